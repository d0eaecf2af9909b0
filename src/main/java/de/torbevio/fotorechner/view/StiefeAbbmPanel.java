/*
 * Reads image scale, an f-number from an editable combo box and a circle of confusion, and shows
 * depth-of-field figures from SchaerfentiefeRechner. When the check box is ticked, the focal
 * length field is read as well, and the four-argument methods give range, near point and far point
 * as three paragraphs. Otherwise only the three-argument getBereich is called. getAbsatz formats
 * every value with the same converter and trailing message. setInputController puts bound-0
 * controllers on all four inputs and pairs the focal length field with the check box.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanComboBox;
import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.model.BlendenComboBoxModel;
import de.torbevio.fotorechner.rechner.SchaerfentiefeRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Computes the depth of field from the image scale. With the focal length ticked, the near and
 * far limits are shown too, as distances on the subject's side in the focal length's unit.
 */
public class StiefeAbbmPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JTextField textFieldAbbildungsmassstab = new JTextField();
    /**
     * FarbTemperaturTest shows this model listing 1.4 up to 128. The box is made editable in
     * initGUI, so RechnerFrameTest can type 9,5, which is not in the list.
     */
    private JComboBox comboBoxBlende = new JComboBox(new BlendenComboBoxModel());
    private JTextField textFieldZerstreuungskreis = new JTextField();
    /**
     * Decides in berechne whether textFieldBrennweite is read and which SchaerfentiefeRechner
     * overloads are called.
     */
    private JCheckBox checkBoxBrennweite = new JCheckBox();
    private JTextField textFieldBrennweite = new JTextField();

    public StiefeAbbmPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        double beta = doubleValue(textFieldAbbildungsmassstab);
        double k = doubleValue(comboBoxBlende);
        double z = doubleValue(textFieldZerstreuungskreis);
        // Das Feld Brennweite wird nur gelesen, wenn die CheckBox selektiert ist.
        if (checkBoxBrennweite.isSelected()) {
            // f is parsed only in this branch, so an empty focal length field never reaches
            // doubleValue while the box is unticked.
            double f = doubleValue(textFieldBrennweite);
            // The three calls run left to right, and the first InvalidParameterException aborts
            // before setErgebnis. With beta 0.5, f 0.48, k 8 and z 0.03, getBereich throws (see
            // RechnerRegelnTest), so nothing is shown even though getNahpunkt alone would return
            // 0.72.
            setErgebnis(
                    getAbsatz("StiefeAbbmPanel.9", SchaerfentiefeRechner.getBereich(beta, f, k, z)) + //$NON-NLS-1$
                    getAbsatz("StiefeAbbmPanel.11", SchaerfentiefeRechner.getNahpunkt(beta, f, k, z)) + //$NON-NLS-1$
                    getAbsatz("StiefeAbbmPanel.12", SchaerfentiefeRechner.getFernpunkt(beta, f, k, z))); //$NON-NLS-1$
        } else {
            // Uses the same text key 9 as the first paragraph of the ticked case.
            setErgebnis(getAbsatz("StiefeAbbmPanel.9", SchaerfentiefeRechner.getBereich(beta, k, z))); //$NON-NLS-1$
        }
    }

    /**
     * Ein Absatz: Text vor der Zahl, die Zahl, " mm".
     */
    private String getAbsatz(String keyText, double mm) {
        // Created per call with the arguments 2, 2 for every paragraph, so range, near point and
        // far point are formatted alike.
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        return getFormatiertenAbsatz(
                Messages.getString(keyText) + konverter.format(mm) +
                Messages.getString("StiefeAbbmPanel.10")); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("StiefeAbbmPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldAbbildungsmassstab, 0));
        addInputController(new ZahlControllerGreaterThanComboBox(comboBoxBlende, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldZerstreuungskreis, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        // Registered after the controller for the same field. It pairs the focal length field with
        // the check box, matching berechne, which reads that field only when the box is ticked.
        setCanBeEmptyIfUnchecked(textFieldBrennweite, checkBoxBrennweite);
    }

    private void initGUI() {
        // Four rows: three labelled inputs plus the check box row at index 3.
        setEingabeLayout(4);
        // Lets the user type an f-number not in the list. The typed text is what doubleValue reads
        // and what the settings restore.
        comboBoxBlende.setEditable(true);
        addEingabeZeile(0, Messages.getString("StiefeAbbmPanel.1"), textFieldAbbildungsmassstab, Messages.getString("StiefeAbbmPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("StiefeAbbmPanel.3"), comboBoxBlende, Messages.getString("StiefeAbbmPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(2, Messages.getString("StiefeAbbmPanel.5"), textFieldZerstreuungskreis, Messages.getString("StiefeAbbmPanel.6")); //$NON-NLS-1$ //$NON-NLS-2$
        // RechnerFrameTest expects this check box to end up with mnemonic W and no '&' in its
        // text.
        checkBoxBrennweite.setText(Messages.getString("StiefeAbbmPanel.7")); //$NON-NLS-1$
        addEingabeZeile(3, checkBoxBrennweite, textFieldBrennweite, Messages.getString("StiefeAbbmPanel.8")); //$NON-NLS-1$
    }
}
