/*
 * Reads focal length, distance, circle of confusion and wanted depth of field, and scales distance
 * and depth from metres to millimetres. The f-number returned by SchaerfentiefeRechner.getBlende
 * is shown as one paragraph made of message 9 and the number. The constructor lays out four rows,
 * and setInputController registers a ZahlControllerGreaterThanTextField with the bound 0 on every
 * field.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.rechner.SchaerfentiefeRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JTextField;

/**
 * Computes the f-number that gives a wanted depth of field at the distance focused on.
 */
public class StiefeBlendePanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    /**
     * Passed to the calculator unscaled, as millimetres.
     */
    private JTextField textFieldBrennweite = new JTextField();
    /**
     * Multiplied by 1000 in berechne, so a typed 2,5 reaches the calculator as 2500.
     */
    private JTextField textFieldEntfernung = new JTextField();
    /**
     * Passed unscaled, like the focal length.
     */
    private JTextField textFieldZerstreuungskreis = new JTextField();
    /**
     * Multiplied by 1000 like the distance, so a wanted depth of 0.4 becomes 400.
     */
    private JTextField textFieldSchaerfentiefe = new JTextField();

    public StiefeBlendePanel() {
        initGUI();
    }

    /**
     * Parse and parameter exceptions leave berechne before setErgebnis, so a failed input writes
     * no result.
     */
    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // Entfernung und Schaerfentiefe werden in m eingegeben, der Rechner rechnet in mm.
        double blende = SchaerfentiefeRechner.getBlende(
                doubleValue(textFieldBrennweite),
                doubleValue(textFieldEntfernung) * 1000,
                doubleValue(textFieldZerstreuungskreis),
                doubleValue(textFieldSchaerfentiefe) * 1000);
        // Unlike the other paragraphs, no trailing message follows the number, since an f-number
        // has no unit text.
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("StiefeBlendePanel.9") + konverter.format(blende))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("StiefeBlendePanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldEntfernung, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldZerstreuungskreis, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldSchaerfentiefe, 0));
    }

    /**
     * Rows 0 to 3 fill the four places set by setEingabeLayout(4), in the order berechne passes
     * the values.
     */
    private void initGUI() {
        setEingabeLayout(4);
        addEingabeZeile(0, Messages.getString("StiefeBlendePanel.1"), textFieldBrennweite, Messages.getString("StiefeBlendePanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("StiefeBlendePanel.3"), textFieldEntfernung, Messages.getString("StiefeBlendePanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("StiefeBlendePanel.5"), textFieldZerstreuungskreis, Messages.getString("StiefeBlendePanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(3, Messages.getString("StiefeBlendePanel.7"), textFieldSchaerfentiefe, Messages.getString("StiefeBlendePanel.8")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
