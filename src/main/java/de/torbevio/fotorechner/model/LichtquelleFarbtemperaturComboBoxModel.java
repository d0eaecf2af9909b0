/*
 * Combo box model of eighteen light sources, each a message-bundle label with a colour temperature
 * between 2790 and 11000 kelvin, added in a fixed order. getSelectedFarbtemperatur hands the model
 * to FarbTemperatur.getFarbtemperatur. A selected entry therefore yields its stored temperature. A
 * String selection is matched by label or parsed as a number, and NumberFormatException is thrown
 * otherwise.
 */
package de.torbevio.fotorechner.model;

import de.torbevio.fotorechner.resource.Messages;

import javax.swing.DefaultComboBoxModel;

public class LichtquelleFarbtemperaturComboBoxModel extends DefaultComboBoxModel {

    private static final long serialVersionUID = 1L;

    public LichtquelleFarbtemperaturComboBoxModel() {
        addLichtquellen();
    }

    /**
     * With nothing selected this throws NumberFormatException, because a null selection is neither
     * a FarbTemperatur nor a String.
     */
    public double getSelectedFarbtemperatur() throws NumberFormatException {
        return FarbTemperatur.getFarbtemperatur(this);
    }

    private void addLichtquellen() {
        // The first entry, 2790, becomes the initial selection. The list is not sorted by
        // temperature, and several entries share a value: 3400 twice and 5500 four times. Only the
        // label tells such entries apart, because FarbTemperatur.equals compares labels alone.
        this.addElement(new FarbTemperatur(Messages.getString("LichtquelleFarbtemperaturComboBoxModel.0"), 2790.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.1"),3000.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.2"),3200.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.3"),3400.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.4"), 3400.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.5"), 3500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.6"), 4120.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.7"), 5000.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.8"), 5500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.9"), 5500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.10"), 5500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.11"), 5200.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.12"), 5600.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.13"), 6000.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.14"), 6700.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.15"), 7500.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.16"), 11000.)); //$NON-NLS-1$
        this.addElement(new FarbTemperatur( Messages.getString("LichtquelleFarbtemperaturComboBoxModel.17"), 5500.)); //$NON-NLS-1$
    }
}
