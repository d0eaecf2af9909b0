package de.torbevio.fotorechner.util;

import javax.swing.ComboBoxModel;

public class ComboBoxUtil {

    /**
     * Das Element wird mit dem Text verglichen (element.equals(text)), so findet ein Text auch ein
     * Element, dessen equals Strings vergleicht, wie FarbTemperatur.
     */
    public static boolean hasItem(ComboBoxModel model, String text) {
        return getItem(model, text) != null;
    }

    /**
     * @return das erste Element, das dem Text gleicht, sonst null
     */
    public static Object getItem(ComboBoxModel model, String text) {
        for (int index = 0; index < model.getSize(); index++) {
            Object element = model.getElementAt(index);
            if (element != null && element.equals(text)) {
                return element;
            }
        }
        return null;
    }
}
