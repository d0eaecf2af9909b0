/*
 * Pairs a light-source label with a colour temperature and turns a combo-box model's selection
 * into that temperature. The label is both the display text and the identity used by equals, so a
 * String equal to a label matches that entry.
 */
package de.torbevio.fotorechner.model;

import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.ComboBoxUtil;
import de.torbevio.fotorechner.util.StringToNumberKonverter;

import javax.swing.ComboBoxModel;

public class FarbTemperatur {

    private double temperatur;
    private String quelle;

    public FarbTemperatur(String quelle, double temperatur) {
        this.temperatur = temperatur;
        this.quelle = quelle;
    }

    /**
     * Resolution order: a FarbTemperatur item gives its own value. A String is first looked up
     * among the model's items through ComboBoxUtil, and without a FarbTemperatur hit it is parsed
     * as a number, so "4000" gives 4000. Any other selection, including null, throws
     * NumberFormatException.
     */
    public static double getFarbtemperatur(ComboBoxModel comboBoxModel) throws NumberFormatException {
        Object selectedItem = comboBoxModel.getSelectedItem();

        if (selectedItem instanceof FarbTemperatur) {
            FarbTemperatur farbTemperatur = (FarbTemperatur) selectedItem;
            return farbTemperatur.doubleValue();
        } else if (selectedItem instanceof String) {
            String selectedString = (String) selectedItem;
            if (ComboBoxUtil.hasItem(comboBoxModel, selectedString)) {
                Object object = ComboBoxUtil.getItem(comboBoxModel, selectedString);
                if (object instanceof FarbTemperatur) {
                    FarbTemperatur ft = (FarbTemperatur) object;
                    return ft.doubleValue();
                }
            }
            return StringToNumberKonverter.doubleValue(selectedString);
        } else throw new NumberFormatException(Messages.getString("FarbTemperatur.0")); //$NON-NLS-1$
    }

    @Override
    public String toString() {
        return quelle;
    }

    public double doubleValue() {
        return temperatur;
    }

    /**
     * Only the label is compared, so two entries with the same label but different temperatures
     * count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof FarbTemperatur) {
            FarbTemperatur farbTemperatur = (FarbTemperatur) object;
            return quelle.equals(farbTemperatur.quelle);
        } else if (object instanceof String) {
            String string = (String) object;
            return string.equals(quelle);
        }
        return false;
    }
}
