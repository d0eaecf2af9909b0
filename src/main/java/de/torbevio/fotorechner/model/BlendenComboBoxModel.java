package de.torbevio.fotorechner.model;

import javax.swing.DefaultComboBoxModel;

public class BlendenComboBoxModel extends DefaultComboBoxModel {

    private static final long serialVersionUID = 1L;

    public BlendenComboBoxModel() {
        addDefaultBlenden();
    }

    /**
     * The values are kept as strings, like typed input, with the decimal comma that
     * StringToNumberKonverter reads. They ascend from 1,4 to 128, and DefaultComboBoxModel selects
     * "1,4" at first.
     */
    private void addDefaultBlenden() {
        this.addElement("1,4"); //$NON-NLS-1$
        this.addElement("2"); //$NON-NLS-1$
        this.addElement("2,8"); //$NON-NLS-1$
        this.addElement("4"); //$NON-NLS-1$
        this.addElement("5,6"); //$NON-NLS-1$
        this.addElement("8"); //$NON-NLS-1$
        this.addElement("11"); //$NON-NLS-1$
        this.addElement("16"); //$NON-NLS-1$
        this.addElement("22"); //$NON-NLS-1$
        this.addElement("32"); //$NON-NLS-1$
        this.addElement("44"); //$NON-NLS-1$
        this.addElement("64"); //$NON-NLS-1$
        this.addElement("128"); //$NON-NLS-1$
    }
}
