package de.torbevio.fotorechner.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Selektiert den ganzen Text eines Eingabefelds, wenn es den Fokus erhaelt.
 */
public class TextFieldFocusListener extends FocusAdapter {

    private JTextField textField;

    public TextFieldFocusListener(JTextField textField) {
        this.textField = textField;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        textField.selectAll();
    }
}
