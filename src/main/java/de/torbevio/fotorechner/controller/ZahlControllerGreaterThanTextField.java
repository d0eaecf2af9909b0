/*
 * Adapts the number check to a JTextField. verifyInput validates the field's current text. When
 * the check fails after showing its dialog, it refocuses the field and selects all its text, so
 * the user can retype before InvalidInputException is thrown.
 */
package de.torbevio.fotorechner.controller;

import de.torbevio.fotorechner.exception.InvalidInputException;

import java.awt.Component;

import javax.swing.JTextField;

public class ZahlControllerGreaterThanTextField extends ZahlControllerGreaterThan
                                                implements InputControllerInterface {

    private JTextField textField;

    public ZahlControllerGreaterThanTextField(JTextField textField, double toLess) {
        super(toLess);
        this.textField = textField;
    }

    @Override
    public void verifyInput() throws InvalidInputException {
        String text = textField.getText();
        if (!isValid(text)) {
            textField.requestFocusInWindow();
            textField.selectAll();
            throw new InvalidInputException();
        }
    }

    @Override
    public Component getComponent() {
        return textField;
    }
}
