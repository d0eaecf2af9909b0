/*
 * Reads wavelength, image distance and object distance from three text fields and converts the
 * first two to metres. It passes all three to OptikRechner.getOptimalenLochdurchmesser and shows
 * the returned diameter, times 1000, as the panel's result paragraph. The constructor lays out the
 * three input rows, and setInputController gives each field a ZahlControllerGreaterThanTextField
 * with the bound 0.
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
 * Computes the best pinhole diameter of a pinhole camera from wavelength, image distance and
 * object distance.
 */
public class OptimalerLochdurchmesserPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    /**
     * Read in micrometres and multiplied by 1e-6 in berechne, so a typed 550 reaches the
     * calculator as 5.5e-7.
     */
    private JTextField textFieldWellenlaenge = new JTextField();
    /**
     * Divided by 1000 in berechne, so a typed 50 reaches the calculator as 0.05.
     */
    private JTextField textFieldBildweite = new JTextField();
    /**
     * Passed on without scaling, so its number goes to the calculator exactly as typed.
     */
    private JTextField textFieldGegenstandsweite = new JTextField();

    public OptimalerLochdurchmesserPanel() {
        initGUI();
    }

    /**
     * Parse errors from doubleValue and parameter errors from the calculator propagate to the
     * caller, and setErgebnis is reached only when every step succeeds, so a failing input leaves
     * no new result.
     */
    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // Der Rechner rechnet in m: Wellenlaenge in Mikrometer, Bildweite in mm; das Ergebnis
        // wird in mm angezeigt.
        double durchmesser = OptikRechner.getOptimalenLochdurchmesser(
                doubleValue(textFieldWellenlaenge) * 1e-6,
                doubleValue(textFieldBildweite) / 1000,
                doubleValue(textFieldGegenstandsweite));
        // The calculator returns metres and the factor 1000 gives the millimetres shown, so 0.0003
        // is formatted as 0.3.
        NumberToStringKonverter konverter = new NumberToStringKonverter(3, 3);
        // The paragraph is message 7, the formatted number and message 8 joined in that order.
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("OptimalerLochdurchmesserPanel.7") + konverter.format(durchmesser * 1000) + //$NON-NLS-1$
                Messages.getString("OptimalerLochdurchmesserPanel.8"))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("OptimalerLochdurchmesserPanel.0"); //$NON-NLS-1$
    }

    /**
     * There is one controller per input field, all with the bound 0. EingabePruefungTest shows
     * that this controller type reports both a non-number and -5 with its own message.
     */
    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldWellenlaenge, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBildweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldGegenstandsweite, 0));
    }

    /**
     * Three rows at indices 0 to 2, matching setEingabeLayout(3). Each row is a leading message
     * text, the field and a trailing message text.
     */
    private void initGUI() {
        setEingabeLayout(3);
        addEingabeZeile(0, Messages.getString("OptimalerLochdurchmesserPanel.1"), textFieldWellenlaenge, Messages.getString("OptimalerLochdurchmesserPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("OptimalerLochdurchmesserPanel.3"), textFieldBildweite, Messages.getString("OptimalerLochdurchmesserPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("OptimalerLochdurchmesserPanel.5"), textFieldGegenstandsweite, Messages.getString("OptimalerLochdurchmesserPanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
