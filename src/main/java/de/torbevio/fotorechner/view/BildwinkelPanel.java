/*
 * Computes a picture angle from a focal length and a sensor width and height, each typed into a
 * text field. The width and height are first combined into a diagonal with Pythagoras, and that
 * diagonal goes to OptikRechner.getBildwinkel together with the unscaled focal length. The result
 * is shown as one formatted paragraph between keys 14 and 15. setInputController gives each of the
 * three fields a greater-than-zero controller. The fields exist from declaration on, so initGUI
 * can link the labels to them.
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

public class BildwinkelPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JLabel labelBrennweite;
    private JTextField textFieldSensorHoehe = new JTextField();
    private JLabel labelSensorHoehe;
    private JTextField textFieldSensorBreite = new JTextField();
    private JLabel labelSensorBreite;
    private JTextField textFieldBrennweite = new JTextField();

    public BildwinkelPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        // The focal length goes in unscaled, unlike AbbmNahlinsenPanel, which divides it by 1000.
        // Any NumberFormatException from the three fields passes straight to the caller.
        double bildwinkel = OptikRechner.getBildwinkel(doubleValue(textFieldBrennweite), getSensorDiagonale());
        setErgebnis(bildwinkel);
    }

    private void setErgebnis(double bildwinkel) {
        // Two arguments for the converter, the same as used for abbm in AbbmNahlinsenPanel.
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 2);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("BildwinkelPanel.14") + konverter.format(bildwinkel) +
                Messages.getString("BildwinkelPanel.15")));
    }

    /**
     * Pythagoras on the two sensor sides: 36 and 24 give sqrt(1296 + 576) = sqrt(1872), about
     * 43.27. The width field is read before the height field.
     */
    private double getSensorDiagonale() throws NumberFormatException {
        return Math.sqrt(Math.pow(doubleValue(textFieldSensorBreite), 2) +
                Math.pow(doubleValue(textFieldSensorHoehe), 2));
    }

    @Override
    public String getPanelName() {
        return Messages.getString("BildwinkelPanel.12");
    }

    @Override
    public void setInputController() {
        // All three inputs get the same greater-than-zero controller, with no extra permitted
        // text.
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldSensorBreite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldSensorHoehe, 0));
    }

    /**
     * Test
     */
    public static void main(String[] args) {
        // Shows the panel alone in a packed frame for a quick manual check.
        JFrame frame = new JFrame();
        frame.getContentPane().add(new BildwinkelPanel());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    private void initGUI() {
        try {
            GridBagLayout thisLayout = new GridBagLayout();
            // Here the empty fourth row has weight 1 instead of 0.1, but as the only weighted row
            // it still takes all spare height below the three inputs.
            thisLayout.rowWeights = new double[]{0, 0, 0, 1};
            thisLayout.rowHeights = new int[]{7, 7, 7, 7};
            thisLayout.columnWeights = new double[]{0.1, 0.1};
            thisLayout.columnWidths = new int[]{7, 7};
            setLayout(thisLayout);
            {
                labelBrennweite = new JLabel();
                // Each row puts a right-aligned label in column 0 and a horizontally stretched
                // field in column 1. The first row gets a top inset of 10, the later rows 5.
                this.add(labelBrennweite, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
                labelBrennweite.setText(Messages.getString("BildwinkelPanel.7")); // NOI18N
                labelBrennweite.setLabelFor(textFieldBrennweite);
            }
            {
                this.add(textFieldBrennweite, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
                textFieldBrennweite.setToolTipText(Messages.getString("BildwinkelPanel.6")); // NOI18N
            }
            {
                labelSensorBreite = new JLabel();
                this.add(labelSensorBreite, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
                labelSensorBreite.setText(Messages.getString("BildwinkelPanel.8")); // NOI18N
                labelSensorBreite.setLabelFor(textFieldSensorBreite);
            }
            {
                this.add(textFieldSensorBreite, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
                textFieldSensorBreite.setToolTipText(Messages.getString("BildwinkelPanel.5")); // NOI18N
            }
            {
                labelSensorHoehe = new JLabel();
                this.add(labelSensorHoehe, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
                labelSensorHoehe.setText(Messages.getString("BildwinkelPanel.9")); // NOI18N
                labelSensorHoehe.setLabelFor(textFieldSensorHoehe);
            }
            {
                this.add(textFieldSensorHoehe, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
                textFieldSensorHoehe.setToolTipText(Messages.getString("BildwinkelPanel.4")); // NOI18N
            }
        } catch (Exception e) {
            // An exception is only printed, so construction goes on and the panel may be partly
            // built.
            e.printStackTrace();
        }
    }
}
