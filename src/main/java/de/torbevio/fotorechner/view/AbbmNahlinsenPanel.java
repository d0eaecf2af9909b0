/*
 * Computes a value abbm and a distance g from a focal length, a close-up lens diopter value and a
 * distance setting, all read from text fields. If the distance setting equals the text under key
 * AbbmNahlinsenPanel.16 (ignoring case), berechne uses OptikRechner's infinity formulas and never
 * parses that field. Otherwise it uses the formulas that take the setting as a number. Both paths
 * end in one setErgebnis, which formats abbm as a ratio and g in its own paragraph.
 * setInputController gives the distance field an extra permitted text besides the
 * greater-than-zero rule.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.ZahlControllerGreaterThanTextField;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.rechner.OptikRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AbbmNahlinsenPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JLabel labelBrennweite;
    /**
     * The fields are created at declaration rather than in initGUI, so setLabelFor can reference
     * them before they are added to the layout.
     */
    private JTextField textFieldEntfernungsEinstellung = new JTextField();
    private JTextField textFieldDioptrienNahlinse = new JTextField();
    private JTextField textFieldBrennweite = new JTextField();
    private JLabel labelEntfernungsEinstellung;
    private JLabel labelDioptrienNahlinse;

    public AbbmNahlinsenPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // The infinity check runs first, so the infinity text never reaches doubleValue and cannot
        // raise a NumberFormatException from that field.
        if (istUnendlich()) {
            berechneFuerUnendlich();
        } else {
            berechneFuerEntfernung();
        }
    }

    private void berechneFuerUnendlich()
            throws InvalidParameterException, NumberFormatException {
        // The focal length is divided by 1000 before use, so 50 becomes 0.05. The diopter value
        // passes unchanged.
        double abbm = OptikRechner.
                getAbbildungsMassStabNahlinseUnendlich(
                doubleValue(textFieldBrennweite) / 1000,
                doubleValue(textFieldDioptrienNahlinse));
        // In the infinity case g depends on the diopter value alone.
        double g = OptikRechner.
                getGegenstandsweiteNahlinseUnendlich(
                doubleValue(textFieldDioptrienNahlinse));
        setErgebnis(abbm, g);
    }

    private void berechneFuerEntfernung()
            throws InvalidParameterException, NumberFormatException {
        // This branch also reads the distance setting, passed without scaling. The focal length is
        // still divided by 1000.
        double abbm = OptikRechner.
                getAbbildungsmassStabNahlinse(
                doubleValue(textFieldBrennweite) / 1000,
                doubleValue(textFieldEntfernungsEinstellung),
                doubleValue(textFieldDioptrienNahlinse));
        double g = OptikRechner.
                getGegenstandsweiteNahlinse(
                doubleValue(textFieldDioptrienNahlinse),
                doubleValue(textFieldEntfernungsEinstellung));
        setErgebnis(abbm, g);

    }

    private void setErgebnis(double abbm, double g) {
        // Values above 1 count as macro and are shown as abbm's plain double text, for example 2.0
        // : 1, without the konverter. A value of 1 or less shows 1 : plus the formatted
        // reciprocal, so 0.25 gives 1 : 4.
        boolean istMakro = abbm > 1;
        // This is floating-point division, so an abbm of 0 gives Infinity here instead of
        // throwing.
        double kehrwert = 1 / abbm;
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        // g gets its own converter with arguments (4, 4), separate from the one used for abbm and
        // the ratio.
        NumberToStringKonverter konverterG = new NumberToStringKonverter(4, 4);
        String kehrwertFormatiert = konverter.format(kehrwert);
        String kehrwertString = istMakro
                ? abbm + " : 1"
                : "1 : " + kehrwertFormatiert;
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("AbbmNahlinsenPanel.12") + konverter.format(abbm) +
                " (" + kehrwertString + ")") +
                getFormatiertenAbsatz(
                Messages.getString("AbbmNahlinsenPanel.5") + konverterG.format(g) +
                Messages.getString("AbbmNahlinsenPanel.4")));
    }

    @Override
    public String getPanelName() {
        return Messages.getString("AbbmNahlinsenPanel.15");
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldDioptrienNahlinse, 0));
        // This controller receives the text under key AbbmNahlinsenPanel.3 through
        // setErlaubtenString, in addition to the greater-than-zero rule shared with the other two
        // fields.
        ZahlControllerGreaterThanTextField controllerEntfernung = new ZahlControllerGreaterThanTextField(textFieldEntfernungsEinstellung, 0);
        controllerEntfernung.setErlaubtenString(
                Messages.getString("AbbmNahlinsenPanel.3"));
        addInputController(controllerEntfernung);
    }

    private boolean istUnendlich() {
        // Case is ignored but surrounding spaces are not. Text with extra spaces does not match
        // and goes to the numeric branch.
        return textFieldEntfernungsEinstellung.getText().equalsIgnoreCase(
                Messages.getString("AbbmNahlinsenPanel.16"));
    }

    /**
     * Test
     */
    public static void main(String[] args) {
        // Shows the panel alone in a packed frame for a quick manual check.
        JFrame frame = new JFrame();
        frame.getContentPane().add(new AbbmNahlinsenPanel());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    private void initGUI() {
        try {
            GridBagLayout thisLayout = new GridBagLayout();
            // Three input rows plus a weighted empty fourth row, which takes the spare height so
            // the inputs stay at the top.
            thisLayout.rowWeights = new double[]{0, 0, 0, 0.1};
            thisLayout.rowHeights = new int[]{7, 7, 7, 7};
            thisLayout.columnWeights = new double[]{0.1, 0.1};
            thisLayout.columnWidths = new int[]{7, 7};
            setLayout(thisLayout);
            {
                labelBrennweite = new JLabel();
                this.add(labelBrennweite, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
                labelBrennweite.setText(Messages.getString("AbbmNahlinsenPanel.7")); // NOI18N
                labelBrennweite.setLabelFor(textFieldBrennweite);
            }
            {
                labelDioptrienNahlinse = new JLabel();
                this.add(labelDioptrienNahlinse, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
                labelDioptrienNahlinse.setText(Messages.getString("AbbmNahlinsenPanel.8")); // NOI18N
                labelDioptrienNahlinse.setLabelFor(textFieldDioptrienNahlinse);
            }
            {
                labelEntfernungsEinstellung = new JLabel();
                this.add(labelEntfernungsEinstellung, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
                labelEntfernungsEinstellung.setLabelFor(textFieldEntfernungsEinstellung);
                labelEntfernungsEinstellung.setText(Messages.getString("AbbmNahlinsenPanel.9")); // NOI18N
            }
            {
                this.add(textFieldBrennweite, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
                textFieldBrennweite.setToolTipText(Messages.getString("AbbmNahlinsenPanel.2")); // NOI18N
            }
            {
                this.add(textFieldDioptrienNahlinse, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
                textFieldDioptrienNahlinse.setToolTipText(Messages.getString("AbbmNahlinsenPanel.1")); // NOI18N
            }
            {
                this.add(textFieldEntfernungsEinstellung, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
                textFieldEntfernungsEinstellung.setToolTipText(Messages.getString("AbbmNahlinsenPanel.0")); // NOI18N
            }
        } catch (Exception e) {
            // An exception is only printed; the constructor still returns a panel that may be
            // partly built.
            e.printStackTrace();
        }
    }
}
