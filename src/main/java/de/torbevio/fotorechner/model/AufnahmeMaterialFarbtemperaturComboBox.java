/*
 * Combo box model listing three recording-material colour temperatures, 5500, 3400 and 3200
 * kelvin, each labelled from the message bundle. getSelectedFarbtemperatur resolves the selection
 * through FarbTemperatur, so a String selection such as typed text is also handled.
 */
package de.torbevio.fotorechner.model;

import de.torbevio.fotorechner.resource.Messages;

import javax.swing.DefaultComboBoxModel;

public class AufnahmeMaterialFarbtemperaturComboBox extends DefaultComboBoxModel {

    private static final long serialVersionUID = 1L;

    public AufnahmeMaterialFarbtemperaturComboBox() {
        addLichtquellen();
    }

    public double getSelectedFarbtemperatur() throws NumberFormatException {
        return FarbTemperatur.getFarbtemperatur(this);
    }

    private void addLichtquellen() {
        // DefaultComboBoxModel selects the first element added, so the 5500 entry is the initial
        // selection.
        this.addElement(new FarbTemperatur(Messages.getString("AufnahmeMaterialFarbtemperaturComboBox.0"), 5500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur(Messages.getString("AufnahmeMaterialFarbtemperaturComboBox.1"), 3400.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur(Messages.getString("AufnahmeMaterialFarbtemperaturComboBox.2"), 3200.)); //$NON-NLS-1$
    }
}
