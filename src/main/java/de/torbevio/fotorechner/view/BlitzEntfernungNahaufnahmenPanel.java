/*
 * Builds a three-row input form for guide number, f-number and image scale, and on calculation
 * passes the three values in that order to BlitzlichtRechner.getEntfernungBeiNahaufnahme. Each
 * input gets a greater-than-zero controller in setInputController, and ErgebnisPanel runs the
 * input check before it calls berechne. The distance is written as one result paragraph between
 * two message texts.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanComboBox;
import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.model.BlendenComboBoxModel;
import de.torbevio.fotorechner.rechner.BlitzlichtRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Computes the flash-to-subject distance for a close-up from guide number, f-number and image
 * scale.
 */
public class BlitzEntfernungNahaufnahmenPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JTextField textFieldLeitzahl = new JTextField();
    private JComboBox comboBoxBlende = new JComboBox(new BlendenComboBoxModel());
    private JTextField textFieldAbbildungsmassstab = new JTextField();

    public BlitzEntfernungNahaufnahmenPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // Arguments are evaluated left to right, so if reading the guide number fails, the other
        // fields are not read; an InvalidParameterException from the calculator passes on to
        // ErgebnisPanel, which shows its message.
        double entfernung = BlitzlichtRechner.getEntfernungBeiNahaufnahme(
                doubleValue(textFieldLeitzahl),
                doubleValue(comboBoxBlende),
                doubleValue(textFieldAbbildungsmassstab));
        // Same (0, 2) arguments as OffenblitzPanel and EffektiveBlendePanel; LichtwertPanel and
        // FoerderlicheBlendePanel use (2, 2).
        NumberToStringKonverter konverter = new NumberToStringKonverter(0, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("BlitzEntfernungNahaufnahmenPanel.7") + konverter.format(entfernung) + //$NON-NLS-1$
                Messages.getString("BlitzEntfernungNahaufnahmenPanel.8"))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("BlitzEntfernungNahaufnahmenPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        // One controller per input, in row order; the f-number gets the combo-box variant because
        // its value comes from an editable JComboBox rather than a text field.
        addInputController(new ZahlControllerGreaterThanTextField(textFieldLeitzahl, 0));
        addInputController(new ZahlControllerGreaterThanComboBox(comboBoxBlende, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldAbbildungsmassstab, 0));
    }

    private void initGUI() {
        setEingabeLayout(3);
        // Editable, so an f-number missing from BlendenComboBoxModel can be typed in.
        comboBoxBlende.setEditable(true);
        addEingabeZeile(0, Messages.getString("BlitzEntfernungNahaufnahmenPanel.1"), textFieldLeitzahl, Messages.getString("BlitzEntfernungNahaufnahmenPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("BlitzEntfernungNahaufnahmenPanel.3"), comboBoxBlende, Messages.getString("BlitzEntfernungNahaufnahmenPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        // Rows 0 to 2 match setEingabeLayout(3); each row takes a label text and a second text,
        // keys 1 to 6 taken pairwise, while keys 7 and 8 frame the result.
        addEingabeZeile(2, Messages.getString("BlitzEntfernungNahaufnahmenPanel.5"), textFieldAbbildungsmassstab, Messages.getString("BlitzEntfernungNahaufnahmenPanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
