/*
 * Builds a three-row form for guide number, f-number and distance and shows
 * BlitzlichtRechner.getBlitzanzahlOffenblitz of them, passed in that order, as one paragraph. Each
 * input gets a greater-than-zero controller in setInputController; the f-number box is editable so
 * values outside the list can be typed.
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
 * Computes how many flashes an open-flash exposure needs for guide number, f-number and distance.
 */
public class OffenblitzPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JTextField textFieldLeitzahl = new JTextField();
    private JComboBox comboBoxBlende = new JComboBox(new BlendenComboBoxModel());
    private JTextField textFieldEntfernung = new JTextField();

    public OffenblitzPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // The count is a double; this method does not round it to whole flashes but passes it
        // unchanged to konverter.format.
        double blitzanzahl = BlitzlichtRechner.getBlitzanzahlOffenblitz(
                doubleValue(textFieldLeitzahl),
                doubleValue(comboBoxBlende),
                doubleValue(textFieldEntfernung));
        // Passes (0, 2), as BlitzEntfernungNahaufnahmenPanel does.
        NumberToStringKonverter konverter = new NumberToStringKonverter(0, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("OffenblitzPanel.7") + konverter.format(blitzanzahl))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("OffenblitzPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        // Controllers in row order; guide number and distance are text fields, the f-number uses
        // the combo-box variant.
        addInputController(new ZahlControllerGreaterThanTextField(textFieldLeitzahl, 0));
        addInputController(new ZahlControllerGreaterThanComboBox(comboBoxBlende, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldEntfernung, 0));
    }

    private void initGUI() {
        // Three layout rows for the three addEingabeZeile calls at indices 0 to 2.
        setEingabeLayout(3);
        comboBoxBlende.setEditable(true);
        // Each row takes a label text and a second text; keys 1 to 6 map pairwise to rows 0 to 2,
        // and key 7 is the result prefix.
        addEingabeZeile(0, Messages.getString("OffenblitzPanel.1"), textFieldLeitzahl, Messages.getString("OffenblitzPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("OffenblitzPanel.3"), comboBoxBlende, Messages.getString("OffenblitzPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("OffenblitzPanel.5"), textFieldEntfernung, Messages.getString("OffenblitzPanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
