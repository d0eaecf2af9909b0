/*
 * Reads focal length, projection distance and a length on the slide. The focal length and the
 * slide length are converted from millimetres to metres. The projected length returned by
 * OptikRechner.getProjizierteLaenge is shown as a single paragraph. The constructor builds three
 * input rows, and setInputController attaches a ZahlControllerGreaterThanTextField with the bound
 * 0 to every field.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.rechner.OptikRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JTextField;

/**
 * Computes the length on the screen of a length on the slide for a projector lens and a
 * projection distance.
 */
public class ProjizierteLaengePanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    /**
     * Divided by 1000 in berechne, so a typed 50 reaches the calculator as 0.05.
     */
    private JTextField textFieldBrennweite = new JTextField();
    /**
     * Passed on unscaled, so the calculator takes the typed number as metres.
     */
    private JTextField textFieldEntfernung = new JTextField();
    /**
     * Divided by 1000 in berechne, so a slide length of 24 reaches the calculator as 0.024.
     */
    private JTextField textFieldLaenge = new JTextField();

    public ProjizierteLaengePanel() {
        initGUI();
    }

    /**
     * Any NumberFormatException or calculator exception propagates before setErgebnis, so no
     * partial result is written.
     */
    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // Der Rechner rechnet in m: Brennweite und Laenge auf dem Dia werden in mm eingegeben.
        double laenge = OptikRechner.getProjizierteLaenge(
                doubleValue(textFieldBrennweite) / 1000,
                doubleValue(textFieldEntfernung),
                doubleValue(textFieldLaenge) / 1000);
        // The result is formatted without scaling, so it stays in the calculator's unit. UtilTest
        // shows this converter writing 1234.5 as 1.234,5.
        NumberToStringKonverter konverter = new NumberToStringKonverter(0, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("ProjizierteLaengePanel.7") + konverter.format(laenge) + //$NON-NLS-1$
                Messages.getString("ProjizierteLaengePanel.8"))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("ProjizierteLaengePanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldEntfernung, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldLaenge, 0));
    }

    /**
     * Three rows at indices 0 to 2, matching setEingabeLayout(3). Each row has a leading message
     * text, the field and a trailing message text.
     */
    private void initGUI() {
        setEingabeLayout(3);
        addEingabeZeile(0, Messages.getString("ProjizierteLaengePanel.1"), textFieldBrennweite, Messages.getString("ProjizierteLaengePanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("ProjizierteLaengePanel.3"), textFieldEntfernung, Messages.getString("ProjizierteLaengePanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("ProjizierteLaengePanel.5"), textFieldLaenge, Messages.getString("ProjizierteLaengePanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
