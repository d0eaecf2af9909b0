/*
 * Checks that a text is a number no smaller than a bound and shows a Swing error dialog whenever
 * it is not. The combo-box and text-field subclasses pass their component's text in through
 * isValid and turn a false result into an InvalidInputException.
 */
package de.torbevio.fotorechner.controller;

import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.StringToNumberKonverter;

import javax.swing.JOptionPane;

public class ZahlControllerGreaterThan {

    private double toLess;
    private String erlaubterString = ""; // ohne Bedeutung, wenn Lenge = 0

    protected ZahlControllerGreaterThan(double toLess) {
        this.toLess = toLess;
    }

    protected boolean isValid(String string) {
        boolean valueOk = false;

        // An exact match with the allowed string passes without parsing and without a dialog. The
        // length test means the empty default never matches, so by default every input must parse.
        if (erlaubterString.length() > 0 && string.equals(erlaubterString)) return true;

        try {
            double value = StringToNumberKonverter.doubleValue(string);
            // The bound is inclusive: with toLess 0, "0" passes, while "-0.5" fails and shows the
            // range dialog.
            valueOk = value >= toLess;
            if (!valueOk) {
                showErrorMessage();
            }
        } catch (NumberFormatException x) {
            x.printStackTrace();
            // An unparsable text shows the format dialog instead, and valueOk stays false.
            showErrorMessageNumberFormat(string);
        }
        return valueOk;
    }

    public void setErlaubtenString(String string) {
        erlaubterString = string;
    }

    private void showErrorMessageNumberFormat(String string) {
        JOptionPane.showMessageDialog(null,
                Messages.getString("ZahlControllerGreaterThan.0") + //$NON-NLS-1$
                string +
                Messages.getString("ZahlControllerGreaterThan.1"), //$NON-NLS-1$
                Messages.getString("ZahlControllerGreaterThan.2"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }

    private void showErrorMessage() {
        JOptionPane.showMessageDialog(null,
                Messages.getString("ZahlControllerGreaterThan.3") + //$NON-NLS-1$
                Double.toString(toLess) +
                Messages.getString("ZahlControllerGreaterThan.4"), //$NON-NLS-1$
                Messages.getString("ZahlControllerGreaterThan.5"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }
}
