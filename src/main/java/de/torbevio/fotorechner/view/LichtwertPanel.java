/*
 * Builds a two-row form, f-number from an editable list and exposure time as text, and shows
 * OptikRechner.getLichtwert of the two as one result paragraph. Both inputs are registered for a
 * greater-than-zero check in setInputController.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanComboBox;
import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.model.BlendenComboBoxModel;
import de.torbevio.fotorechner.rechner.OptikRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Computes the exposure value from f-number and exposure time.
 */
public class LichtwertPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JComboBox comboBoxBlende = new JComboBox(new BlendenComboBoxModel());
    private JTextField textFieldBelichtungszeit = new JTextField();

    public LichtwertPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // The f-number goes first and the exposure time second; both are plain doubles, so
        // swapping them would still compile but give a wrong value.
        double lichtwert = OptikRechner.getLichtwert(
                doubleValue(comboBoxBlende),
                doubleValue(textFieldBelichtungszeit));
        // Same (2, 2) arguments as FoerderlicheBlendePanel.
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("LichtwertPanel.5") + konverter.format(lichtwert))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("LichtwertPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        // The combo box needs the combo-box controller variant, the time field the text-field one.
        addInputController(new ZahlControllerGreaterThanComboBox(comboBoxBlende, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBelichtungszeit, 0));
    }

    private void initGUI() {
        setEingabeLayout(2);
        // Editable, so an f-number not offered by BlendenComboBoxModel can be typed in.
        comboBoxBlende.setEditable(true);
        addEingabeZeile(0, Messages.getString("LichtwertPanel.1"), comboBoxBlende, Messages.getString("LichtwertPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("LichtwertPanel.3"), textFieldBelichtungszeit, Messages.getString("LichtwertPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
