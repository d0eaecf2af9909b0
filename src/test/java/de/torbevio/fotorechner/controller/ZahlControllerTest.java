package de.torbevio.fotorechner.controller;

import javax.swing.JTextField;

import org.junit.Test;

public class ZahlControllerTest {

    // Eine abgelehnte Eingabe oeffnet einen modalen Dialog: dann endet der Test an der Zeitgrenze.
    @Test(timeout = 10000)
    public void grenzeSelbstUndErlaubterTextGelten() throws Exception {
        JTextField textField = new JTextField("0");
        ZahlControllerGreaterThanTextField controller = new ZahlControllerGreaterThanTextField(textField, 0);
        controller.verifyInput();
        controller.setErlaubtenString("unendlich");
        textField.setText("unendlich");
        controller.verifyInput();
    }
}
