/*
 * Turns text from fields and combo boxes into doubles using the application's current locale, and
 * reports any failure as a NumberFormatException.
 */
package de.torbevio.fotorechner.util;

import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.view.AppLocale;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class StringToNumberKonverter {

    public static double doubleValue(final String value) throws NumberFormatException {
        NumberFormat formatter = NumberFormat.getInstance(AppLocale.getInstance().getLocale());
        try {
            // parse reads from the start and ignores trailing text, so in a German locale "2,8"
            // gives 2.8 and "12abc" gives 12.
            Number zahl = formatter.parse(value);
            return zahl.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new NumberFormatException(Messages.getString("StringToNumberKonverter.1") + value +Messages.getString("StringToNumberKonverter.2")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    public static double doubleValue(final JTextField textField) throws NumberFormatException {
        return doubleValue(textField.getText());
    }

    /**
     * Only String selections are parsed; any other item, or no selection at all, fails with a
     * NumberFormatException.
     */
    public static double doubleValue(final JComboBox jComboBox) throws NumberFormatException {
        Object selected = jComboBox.getSelectedItem();
        if (selected instanceof String) {
            String value = (String) jComboBox.getSelectedItem();
            return doubleValue(value);
        }
        else throw new NumberFormatException(Messages.getString("StringToNumberKonverter.0")); //$NON-NLS-1$
    }
}
