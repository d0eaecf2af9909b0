/*
 * Builds a three-row form for resolution, image scale and wavelength and passes the values in that
 * order to OptikRechner.getFoerderlicheBlende. Each field gets a greater-than-zero controller in
 * setInputController, and the resulting f-number is shown as one paragraph after the text
 * FoerderlicheBlendePanel.7.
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
 * Computes the optimal, diffraction-limited f-number from the resolution of film or sensor, the
 * image scale and the wavelength.
 */
public class FoerderlicheBlendePanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JTextField textFieldAufloesungsvermoegen = new JTextField();
    private JTextField textFieldAbbildungsmassstab = new JTextField();
    private JTextField textFieldWellenlaenge = new JTextField();

    public FoerderlicheBlendePanel() {
        initGUI();
    }

    /**
     * An InvalidParameterException from the calculator is not caught here; ErgebnisPanel shows its
     * message in an error dialog.
     */
    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // Aufloesungsvermoegen und Wellenlaenge haben beide die Einheit Mikrometer.
        double blende = OptikRechner.getFoerderlicheBlende(
                doubleValue(textFieldAufloesungsvermoegen),
                doubleValue(textFieldAbbildungsmassstab),
                doubleValue(textFieldWellenlaenge));
        // Unlike the (0, 2) used by the flash panels, this passes (2, 2), as LichtwertPanel does.
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("FoerderlicheBlendePanel.7") + konverter.format(blende))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("FoerderlicheBlendePanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        // Plain text fields only: this form has no f-number combo box, so every controller is the
        // text-field variant.
        addInputController(new ZahlControllerGreaterThanTextField(textFieldAufloesungsvermoegen, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldAbbildungsmassstab, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldWellenlaenge, 0));
    }

    /**
     * Three rows, matching the indices 0 to 2 passed to addEingabeZeile; each row takes a label
     * text and a second text from consecutive message keys 1 to 6.
     */
    private void initGUI() {
        setEingabeLayout(3);
        addEingabeZeile(0, Messages.getString("FoerderlicheBlendePanel.1"), textFieldAufloesungsvermoegen, Messages.getString("FoerderlicheBlendePanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("FoerderlicheBlendePanel.3"), textFieldAbbildungsmassstab, Messages.getString("FoerderlicheBlendePanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("FoerderlicheBlendePanel.5"), textFieldWellenlaenge, Messages.getString("FoerderlicheBlendePanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
