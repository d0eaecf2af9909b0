/*
 * Formats doubles as locale-dependent text, within fraction digit limits fixed at construction.
 */
package de.torbevio.fotorechner.util;

import de.torbevio.fotorechner.view.AppLocale;

import java.text.NumberFormat;

public class NumberToStringKonverter {

    private int minNachkommaStellen;
    private int maxNachkommaStellen;

    public NumberToStringKonverter(final int minNachkomma, final int maxNachkomma) {
        this.minNachkommaStellen = minNachkomma;
        this.maxNachkommaStellen = maxNachkomma;
    }

    public String format(final double zahl) {
        // A new formatter is built on every call, so a changed AppLocale locale applies at once.
        // With limits 0 and 2 in a German locale, 1234.5 becomes "1.234,5".
        NumberFormat formatter = NumberFormat.getInstance(AppLocale.getInstance().getLocale()) ;
        formatter.setMinimumFractionDigits(minNachkommaStellen);
        formatter.setMaximumFractionDigits(maxNachkommaStellen);
        return formatter.format(zahl);
    }
}
