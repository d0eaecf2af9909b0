/*
 * Keeps one process-wide Locale, German until setLocale changes it, behind a lazily created
 * singleton. The private constructor forces all access through getInstance.
 */
package de.torbevio.fotorechner.view;

import java.util.Locale;

/**
 * Speichert das App-Locale.
 * <p>
 * Standard: <code>Locale.GERMAN</code>.
 */
public class AppLocale {

    private Locale locale = Locale.GERMAN;
    private static AppLocale instance = null;

    public void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    public static AppLocale getInstance() {
        if (instance == null) {
            instance = new AppLocale();
        }
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    private AppLocale() {
    }
}
