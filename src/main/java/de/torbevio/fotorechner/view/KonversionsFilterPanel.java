package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.model.AufnahmeMaterialFarbtemperaturComboBox;
import de.torbevio.fotorechner.model.LichtquelleFarbtemperaturComboBoxModel;
import de.torbevio.fotorechner.rechner.OptikRechner;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.NumberToStringKonverter;

import javax.swing.JComboBox;

/**
 * Computes the mired shift of the conversion filter between the colour temperature of the film and
 * that of the light source. Each is a listed entry or a typed temperature in K.
 */
public class KonversionsFilterPanel extends RechnerPanel
        implements RechnerPanelInterface {

    private static final long serialVersionUID = 1L;
    private AufnahmeMaterialFarbtemperaturComboBox modelAufnahmeMaterial = new AufnahmeMaterialFarbtemperaturComboBox();
    private LichtquelleFarbtemperaturComboBoxModel modelLichtquelle = new LichtquelleFarbtemperaturComboBoxModel();
    private JComboBox comboBoxAufnahmeMaterial = new JComboBox(modelAufnahmeMaterial);
    private JComboBox comboBoxLichtquelle = new JComboBox(modelLichtquelle);

    public KonversionsFilterPanel() {
        initGUI();
    }

    /**
     * Kein ZahlController: ein Eintrag kommt als FarbTemperatur oder, wiederhergestellt, als sein
     * Text; was weder Eintrag noch Zahl ist, endet in der NumberFormatException.
     */
    @Override
    public void berechne()
            throws InvalidInputException, InvalidParameterException,
            NumberFormatException {
        double miredAufnahmeMaterial = OptikRechner.getMired(modelAufnahmeMaterial.getSelectedFarbtemperatur());
        double miredLichtquelle = OptikRechner.getMired(modelLichtquelle.getSelectedFarbtemperatur());
        double mired = OptikRechner.getMiredKonversionsFilter(miredAufnahmeMaterial, miredLichtquelle);
        NumberToStringKonverter konverter = new NumberToStringKonverter(1, 1);
        setErgebnis(
                getFormatiertenAbsatz(
                Messages.getString("KonversionsFilterPanel.5") + konverter.format(mired) + //$NON-NLS-1$
                Messages.getString("KonversionsFilterPanel.6"))); //$NON-NLS-1$
    }

    @Override
    public String getPanelName() {
        return Messages.getString("KonversionsFilterPanel.0"); //$NON-NLS-1$
    }

    @Override
    public void setInputController() {
    }

    private void initGUI() {
        setEingabeLayout(2);
        comboBoxAufnahmeMaterial.setEditable(true);
        comboBoxLichtquelle.setEditable(true);
        addEingabeZeile(0, Messages.getString("KonversionsFilterPanel.1"), comboBoxAufnahmeMaterial, Messages.getString("KonversionsFilterPanel.2")); //$NON-NLS-1$ //$NON-NLS-2$
        addEingabeZeile(1, Messages.getString("KonversionsFilterPanel.3"), comboBoxLichtquelle, Messages.getString("KonversionsFilterPanel.4")); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
