/*
 * Adapts the number check to a JComboBox. verifyInput validates the selected item when it is a
 * String. On failure it refocuses the box and selects its editor text before throwing.
 */
package de.torbevio.fotorechner.controller;

import de.torbevio.fotorechner.exception.InvalidInputException;

import java.awt.Component;

import javax.swing.JComboBox;

public class ZahlControllerGreaterThanComboBox extends ZahlControllerGreaterThan
                                               implements InputControllerInterface {

    private JComboBox comboBox;

    public ZahlControllerGreaterThanComboBox(JComboBox comboBox, double toLess) {
        super(toLess);
        this.comboBox = comboBox;
    }

    @Override
    public void verifyInput() throws InvalidInputException {
        // A selection that is not a String is never checked and passes silently, and so does no
        // selection at all.
        if (comboBox.getSelectedItem() instanceof String) {
            String text = (String) comboBox.getSelectedItem();
            if (!isValid(text)) {
                comboBox.requestFocusInWindow();
                comboBox.getEditor().selectAll();
                throw new InvalidInputException();
            }
        }
    }

    @Override
    public Component getComponent() {
        return comboBox;
    }
}
