/*
 * Turns a focal length and a distance into the value beta from
 * OptikRechner.getAbbildungsMassStabGegenstandsweite and shows it as formatted text. A combo box
 * decides how the distance field is read: either it is first converted through
 * getGegenstandsweiteAnhandEntfernung, or it is used directly as the object distance. berechne
 * reads both fields through doubleValue from RechnerPanel and passes beta to the private
 * setErgebnis, which builds two paragraphs. The constructor runs initGUI, which creates the
 * widgets, so setInputController only works after construction.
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

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AbbmEntfernungPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    /**
     * Holds only the two texts under keys AbbmEntfernungPanel.1 and .2. The selected one decides
     * how berechne treats the distance field.
     */
    private JComboBox comboBoxEntfernungIst;
    private JTextField textFieldBrennweite;
    private JTextField textFieldEntfernung;
    private JLabel labelBrennweite;

    public AbbmEntfernungPanel() {
        initGUI();
    }

    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        double f = doubleValue(textFieldBrennweite);
        double e = doubleValue(textFieldEntfernung);
        // Both branches multiply the entry by 1000, so an entry of 2 becomes 2000. With the first
        // combo entry selected, the scaled value goes through getGegenstandsweiteAnhandEntfernung
        // with 0 as its second argument. Otherwise it is taken as g directly.
        double g = istEntfernung()
                ? OptikRechner.getGegenstandsweiteAnhandEntfernung(e * 1000, 0, f)
                : e * 1000;
        double beta = OptikRechner.getAbbildungsMassStabGegenstandsweite(f, g);
        setErgebnis(beta);
    }

    private void setErgebnis(double beta) {
        NumberToStringKonverter konverter = new NumberToStringKonverter(2, 5);
        // Builds two paragraphs: the formatted beta, then a ratio line. Below 1 the ratio line
        // shows the reciprocal between keys 6 and 7, so beta 0.25 prints 4. At 1 or above it shows
        // beta itself followed by key 8.
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("AbbmEntfernungPanel.4") + konverter.format(beta)) +
                getFormatiertenAbsatz(
                Messages.getString("AbbmEntfernungPanel.5") +
                (beta < 1
                ? Messages.getString("AbbmEntfernungPanel.6") + konverter.format(1 / beta) +
                Messages.getString("AbbmEntfernungPanel.7")
                : konverter.format(beta) + Messages.getString("AbbmEntfernungPanel.8"))));
    }

    /**
     * @return true, wenn gewählt ist, dass die Eingabe die Entfernung ist,
     * sonst false wenn Gegenstandsweite
     */
    private boolean istEntfernung() {
        // The cast holds because the model from initGUI contains only Strings.
        // DefaultComboBoxModel selects its first entry, key 1, at the start, so distance mode is
        // the initial state.
        String selected = (String) comboBoxEntfernungIst.getSelectedItem();
        return selected.equals(Messages.getString("AbbmEntfernungPanel.1"));
    }

    @Override
    public String getPanelName() {
        return Messages.getString("AbbmEntfernungPanel.3");
    }

    @Override
    public void setInputController() {
        addInputController(new ZahlControllerGreaterThanTextField(textFieldBrennweite, 0));
        addInputController(new ZahlControllerGreaterThanTextField(textFieldEntfernung, 0));
    }

    /**
     * Test
     */
    public static void main(String[] args) {
        // Shows the panel alone in a packed frame; DISPOSE_ON_CLOSE releases only this window when
        // it is closed.
        JFrame frame = new JFrame();
        frame.getContentPane().add(new AbbmEntfernungPanel());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    private void initGUI() {
        try {
            GridBagLayout thisLayout = new GridBagLayout();
            // Three rows and two columns. Only the empty third row has weight, so spare height
            // collects below the inputs and they stay at the top.
            thisLayout.rowWeights = new double[]{0, 0, 0.1};
            thisLayout.rowHeights = new int[]{7, 7, 7};
            thisLayout.columnWeights = new double[]{0.1, 0.1};
            thisLayout.columnWidths = new int[]{7, 7};
            setLayout(thisLayout);
            {
                labelBrennweite = new JLabel();
                this.add(labelBrennweite, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
                labelBrennweite.setText(Messages.getString("AbbmEntfernungPanel.0")); // NOI18N
            }
            {
                ComboBoxModel comboBoxEntfernungIstModel =
                        new DefaultComboBoxModel(
                        new String[]{
                            Messages.getString("AbbmEntfernungPanel.1"),
                            Messages.getString("AbbmEntfernungPanel.2")
                        });
                comboBoxEntfernungIst = new JComboBox();
                // The combo box sits in the label column of row 1, so it serves as the caption of
                // the distance field beside it.
                this.add(comboBoxEntfernungIst,
                        new GridBagConstraints(0, 1, 1, 1, 0, 0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 0, 0, 5), 0, 0));
                comboBoxEntfernungIst.setModel(comboBoxEntfernungIstModel);
                comboBoxEntfernungIst.setToolTipText(Messages.getString("AbbmEntfernungPanel.9")); // NOI18N
            }
            {
                textFieldBrennweite = new JTextField();
                {
                    // This must come after the field is created a few lines above; earlier,
                    // textFieldBrennweite would still be null.
                    labelBrennweite.setLabelFor(textFieldBrennweite);
                }
                this.add(textFieldBrennweite, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
                textFieldBrennweite.setToolTipText(Messages.getString("AbbmEntfernungPanel.10")); // NOI18N
            }
            {
                textFieldEntfernung = new JTextField();
                this.add(textFieldEntfernung, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
                textFieldEntfernung.setToolTipText(Messages.getString("AbbmEntfernungPanel.11")); // NOI18N
            }
        } catch (Exception e) {
            // An exception here is only printed, so construction continues and the panel may hold
            // fewer components than laid out.
            e.printStackTrace();
        }
    }
}
