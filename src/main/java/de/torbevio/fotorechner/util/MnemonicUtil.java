/*
 * Swing mnemonic helpers. One assigns distinct mnemonics to the items of a menu. The other two
 * remove a marker character from a label or check box text and use the character after it as the
 * mnemonic, sharing getMnemonicIndex, which skips markers preceded by the masking character.
 */
package de.torbevio.fotorechner.util;

import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MnemonicUtil {

    /**
     * For each item, picks the first character of its text not yet used by an earlier item of this
     * menu; keys are char codes, so 'd' and 'D' differ. Example: "Datei" gets 'D', then "Drucken"
     * skips 'D' and gets 'r'. If every character is taken, the last one is used anyway; empty
     * texts get none.
     */
    public static void setMnemonic(final JMenu menu) {
        final HashMap mnemonicsMap = new HashMap();
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            String text = item.getText();
            int textLen = text.length();
            if (textLen > 0) {
                // Init with first character
                char mnemonic = text.charAt(0);
                int position = 1;
                Integer mKey = new Integer(mnemonic);
                boolean mExists = mnemonicsMap.containsKey(mKey);
                while (mExists && position < textLen) {
                    mnemonic = text.charAt(position);
                    mKey = new Integer(mnemonic);
                    mExists = mnemonicsMap.containsKey(mKey);
                    position++;
                }
                item.setMnemonic(mnemonic);
                // Add this mnemonic key to list
                mnemonicsMap.put(mKey, new Boolean(true));
            }
        }
    }

    public static void setDisplayedMnemonic(final JLabel label, final char kennzeichen, final char maskieren) {
        if (kennzeichen==maskieren) return;
        final String labelInhalt = label.getText();
        final int indexMnemonic = getMnemonicIndex(labelInhalt, kennzeichen, maskieren);
        if (indexMnemonic!=-1) {
            label.setDisplayedMnemonic(labelInhalt.charAt(indexMnemonic));
            final StringBuffer neuerText = new StringBuffer(labelInhalt);
            // Removes only the marker just before the mnemonic; masking characters stay in the
            // text. With '&' and '\', "&Datei" becomes "Datei" with 'D', and "A\&B&C" becomes
            // "A\&BC" with 'C'.
            neuerText.replace(indexMnemonic-1, indexMnemonic, ""); //$NON-NLS-1$
            label.setText(neuerText.toString());
        }
    }

    public static void setDisplayedMnemonic(final JCheckBox checkBox, final char kennzeichen, final char maskieren) {
        if (kennzeichen==maskieren) return;
        final String labelInhalt = checkBox.getText();
        final int indexMnemonic = getMnemonicIndex(labelInhalt, kennzeichen, maskieren);
        if (indexMnemonic!=-1) {
            checkBox.setMnemonic(labelInhalt.charAt(indexMnemonic));
            final StringBuffer neuerText = new StringBuffer(labelInhalt);
            neuerText.replace(indexMnemonic-1, indexMnemonic, ""); //$NON-NLS-1$
            checkBox.setText(neuerText.toString());
        }
    }

    /**
     * Returns the position after the first unmasked marker, or -1 when there is none or when the
     * marker is the last character. When indexOf yields -1, istMaskiert is false, which ends the
     * loop.
     */
    private static int getMnemonicIndex(final String string, final char kennzeichen, final char maskieren) {
        int index = string.indexOf(kennzeichen);
        while (isValidIndex(string, index+1) && istMaskiert(string, index, maskieren))
            index = string.indexOf(kennzeichen, index+1);
        return isValidIndex(string, index) && isValidIndex(string, index+1) ? index + 1 : -1;
    }
    
    private static boolean isValidIndex(final String string, final int index) {
        return index>=0 && index<string.length()  ;
    }
    
    private static boolean istMaskiert(final String string, final int indexZeichen, final char maskChar) {
        // A marker at position 0 is never masked.
        return indexZeichen > 0 && isValidIndex(string, indexZeichen) && string.charAt(indexZeichen - 1) == maskChar;
    }

}
