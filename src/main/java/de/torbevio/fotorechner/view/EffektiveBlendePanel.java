/*
 * Builds a four-row form, f-number, image scale, an optional pupil magnification and a
 * reverse-position option, and on calculation chooses one of three OptikRechner variants for the
 * effective f-number. The pupil field is tied to its checkbox in setInputController and read only
 * when the box is ticked. The result shows two paragraphs: the effective f-number for the chosen
 * case and OptikRechner.getNominelleBlende from the same f-number and scale.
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

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Computes the effective f-number for a set one in close-ups, optionally with the pupil
 * magnification and in reverse position, and the f-number to set for a wanted effective one.
 */
public class EffektiveBlendePanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JComboBox comboBoxBlende = new JComboBox(new BlendenComboBoxModel());
    private JTextField textFieldAbbildungsmassstab = new JTextField();
    private JCheckBox checkBoxPupillenmassstab = new JCheckBox();
    private JTextField textFieldPupillenmassstab = new JTextField();
    private JCheckBox checkBoxRetrostellung = new JCheckBox();

    public EffektiveBlendePanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        double k = doubleValue(comboBoxBlende);
        double beta = doubleValue(textFieldAbbildungsmassstab);
        double effektiveBlende;
        // Retrostellung zaehlt nur zusammen mit dem Pupillenmassstab.
        if (checkBoxPupillenmassstab.isSelected()) {
            // Read only here, so an empty pupil field with an unticked box is never parsed.
            double betaP = doubleValue(textFieldPupillenmassstab);
            // Ticked pupil plus ticked reverse position uses getEffektiveBlendeRetro; ticked pupil
            // alone uses the three-argument getEffektiveBlende.
            effektiveBlende = checkBoxRetrostellung.isSelected()
                    ? OptikRechner.getEffektiveBlendeRetro(k, beta, betaP)
                    : OptikRechner.getEffektiveBlende(k, beta, betaP);
        } else {
            // With the pupil box unticked, the two-argument variant uses f-number and scale only.
            effektiveBlende = OptikRechner.getEffektiveBlende(k, beta);
        }
        // Independent of both checkboxes: computed from k and beta alone, so it does not change
        // when pupil or reverse position is ticked.
        double nominelleBlende = OptikRechner.getNominelleBlende(k, beta);
        NumberToStringKonverter konverter = new NumberToStringKonverter(0, 2);
        // Two paragraphs concatenated into one HTML string, the effective value first.
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("EffektiveBlendePanel.9") + konverter.format(effektiveBlende)) + //$NON-NLS-1$
                getFormatiertenAbsatz(
                Messages.getString("EffektiveBlendePanel.10") + konverter.format(nominelleBlende))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("EffektiveBlendePanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanComboBox(comboBoxBlende, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldAbbildungsmassstab, 0));
        // Registered like the other fields; the next line ties it to the checkbox so it may stay
        // empty while the box is unticked.
        addInputController(new ZahlControllerGreaterThanTextField(textFieldPupillenmassstab, 0));
        setCanBeEmptyIfUnchecked(textFieldPupillenmassstab, checkBoxPupillenmassstab);
    }

    private void initGUI() {
        setEingabeLayout(4);
        comboBoxBlende.setEditable(true);
        addEingabeZeile(0, Messages.getString("EffektiveBlendePanel.1"), comboBoxBlende, Messages.getString("EffektiveBlendePanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("EffektiveBlendePanel.3"), textFieldAbbildungsmassstab, Messages.getString("EffektiveBlendePanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
        checkBoxPupillenmassstab.setText(Messages.getString("EffektiveBlendePanel.5")); //$NON-NLS-1$
        // The checkbox takes the label position of row 2, so its text serves as the row's label.
        addEingabeZeile(2, checkBoxPupillenmassstab, textFieldPupillenmassstab, Messages.getString("EffektiveBlendePanel.6")); //$NON-NLS-1$
        checkBoxRetrostellung.setText(Messages.getString("EffektiveBlendePanel.7")); //$NON-NLS-1$
        checkBoxRetrostellung.setToolTipText(Messages.getString("EffektiveBlendePanel.8")); //$NON-NLS-1$
        // Row 3 is added directly rather than through addEingabeZeile, at column 0, anchored east
        // with 5 pixels above and to the right, so it has no second text.
        this.add(checkBoxRetrostellung, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    }
}
