package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.util.PersistentSettings;

import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Speichert Lage und Groesse des Fensters in den Einstellungen.
 */
public class PersistentAppSizes {

    private static final String settingsPrefix = "PersistentAppSizes"; //$NON-NLS-1$
    private static final String settingsKeyX = settingsPrefix + ".X"; //$NON-NLS-1$
    private static final String settingsKeyY = settingsPrefix + ".Y"; //$NON-NLS-1$
    private static final String settingsKeyBreite = settingsPrefix + ".Breite"; //$NON-NLS-1$
    private static final String settingsKeyHoehe = settingsPrefix + ".Hoehe"; //$NON-NLS-1$

    /**
     * Ohne gespeicherte Zahlen bleibt die Lage, wie sie ist.
     */
    public static void setPersistentLocation(JFrame frame) {
        try {
            frame.setLocation(getInt(settingsKeyX), getInt(settingsKeyY));
        } catch (NumberFormatException e) {
            // Standardlage
        }
    }

    public static void writePersistentLocation(JFrame frame) {
        write(settingsKeyX, frame.getX(), settingsKeyY, frame.getY());
    }

    /**
     * Die gespeicherte Groesse wird die bevorzugte Groesse des Panels, pack() richtet das Fenster
     * danach.
     */
    public static void setPersistentPreferredSize(JPanel panel) {
        try {
            panel.setPreferredSize(new Dimension(getInt(settingsKeyBreite), getInt(settingsKeyHoehe)));
        } catch (NumberFormatException e) {
            // Standardgroesse
        }
    }

    public static void writePersistentPreferredSize(JPanel panel) {
        write(settingsKeyBreite, panel.getWidth(), settingsKeyHoehe, panel.getHeight());
    }

    /**
     * @throws NumberFormatException wenn der Wert fehlt oder keine Zahl ist
     */
    private static int getInt(String key) throws NumberFormatException {
        return Integer.parseInt(PersistentSettings.getInstance().getProperties().getProperty(key));
    }

    private static void write(String key1, int wert1, String key2, int wert2) {
        Properties properties = PersistentSettings.getInstance().getProperties();
        properties.setProperty(key1, Integer.toString(wert1));
        properties.setProperty(key2, Integer.toString(wert2));
        PersistentSettings.getInstance().writeToFile();
    }
}
