/*
 * Shows three fixed text lines, name, version and purpose, stacked and centred in one column. As a
 * calculator tab it has no inputs, registers no input controllers and computes nothing.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.resource.Messages;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Zeigt Name, Version und Zweck des Programms. Das Panel hat keine Eingaben.
 */
public class AboutPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private JLabel labelName = new JLabel();
    private JLabel labelVersion = new JLabel();
    private JLabel labelZweck = new JLabel();

    public AboutPanel() {
        initGUI();
    }

    /**
     * Empty: when this tab is the active calculator, ErgebnisPanel clears the result area first
     * and this call then sets no new result.
     */
    @Override
    public void berechne() {
    }

    @Override
    public String getPanelName() {
        return Messages.getString("AboutPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
    }

    private void initGUI() {
        GridBagLayout thisLayout = new GridBagLayout();
        // Rows 0 to 2 hold the labels with weight 0; the empty fourth row takes weight 0.1 and so
        // all extra height, which keeps the labels at the top.
        thisLayout.rowWeights = new double[]{0, 0, 0, 0.1};
        thisLayout.rowHeights = new int[]{7, 7, 7, 7};
        // The single column takes all spare width, so the CENTER anchor centres each label
        // horizontally.
        thisLayout.columnWeights = new double[]{0.1};
        thisLayout.columnWidths = new int[]{7};
        setLayout(thisLayout);
        labelName.setText(Messages.getString("AboutPanel.1")); //$NON-NLS-1$
        this.add(labelName, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        labelVersion.setText(Messages.getString("AboutPanel.2")); //$NON-NLS-1$
        this.add(labelVersion, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        labelZweck.setText(Messages.getString("AboutPanel.3")); //$NON-NLS-1$
        this.add(labelZweck, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    }
}
