/*
 * Checks how the colour-temperature and f-number combo box models turn their selection into
 * numbers. It covers a fresh model's default, an entry restored as its text, a decimal-comma
 * number, an unparsable text and an empty model, each with the expected value or exception
 * message. It also checks that every BlendenComboBoxModel entry parses to its listed f-number.
 */
package de.torbevio.fotorechner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.StringToNumberKonverter;

import javax.swing.DefaultComboBoxModel;

import org.junit.Test;

public class FarbTemperaturTest {

    @Test
    public void eintragTextOderZahl() {
        LichtquelleFarbtemperaturComboBoxModel model = new LichtquelleFarbtemperaturComboBoxModel();
        // A fresh model already has a selection worth exactly 2790, since the delta is 0.
        assertEquals(2790, model.getSelectedFarbtemperatur(), 0);
        // Wiederhergestellt kommt ein Eintrag als sein Text zurueck.
        model.setSelectedItem(Messages.getString("LichtquelleFarbtemperaturComboBoxModel.16"));
        assertEquals(11000, model.getSelectedFarbtemperatur(), 0);
        // A typed number with a decimal comma is accepted: 4500,5 becomes 4500.5.
        model.setSelectedItem("4500,5");
        assertEquals(4500.5, model.getSelectedFarbtemperatur(), 0);
        // An unparsable text throws NumberFormatException whose message wraps the text between
        // StringToNumberKonverter messages 1 and 2.
        model.setSelectedItem("warm");
        try {
            model.getSelectedFarbtemperatur();
            fail();
        } catch (NumberFormatException e) {
            assertEquals(Messages.getString("StringToNumberKonverter.1") + "warm" + Messages.getString("StringToNumberKonverter.2"), e.getMessage());
        }
        try {
            // An empty model has no selection and must throw with FarbTemperatur.0 rather than a
            // parse message.
            FarbTemperatur.getFarbtemperatur(new DefaultComboBoxModel());
            fail();
        } catch (NumberFormatException e) {
            assertEquals(Messages.getString("FarbTemperatur.0"), e.getMessage());
        }
    }

    @Test
    public void blendenDerListeWerdenAlsIhrWertGelesen() {
        BlendenComboBoxModel model = new BlendenComboBoxModel();
        double[] erwartet = {1.4, 2, 2.8, 4, 5.6, 8, 11, 16, 22, 32, 44, 64, 128};
        // The size is checked first, so the loop below cannot index past the expected array's
        // thirteen values.
        assertEquals(erwartet.length, model.getSize());
        for (int index = 0; index < model.getSize(); index++) {
            assertEquals(erwartet[index], StringToNumberKonverter.doubleValue((String) model.getElementAt(index)), 1e-9);
        }
    }
}
