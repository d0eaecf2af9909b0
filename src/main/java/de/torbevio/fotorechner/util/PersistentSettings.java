/*
 * Keeps user input across runs in a properties file under the user's home directory, held by one
 * lazily created instance. The constructor first makes sure the directory and file exist, then
 * loads the file. Panels restore their fields with readPersistentInput and save them with
 * writePersistentInput, which also rewrites the file. Fields are found by reflection and keyed by
 * the panel's class name plus field name, so renaming a field or moving the panel class loses its
 * saved value.
 */
package de.torbevio.fotorechner.util;

import de.torbevio.fotorechner.resource.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PersistentSettings {

    private Properties appProperties;
    private static PersistentSettings instance = null;

    /**
     * The instance is created on first use, so the constructor's file access happens then, not
     * when the class loads.
     */
    public static PersistentSettings getInstance() {
        if (instance == null)
            instance = new PersistentSettings();
        return instance;
    }

    public Properties getProperties() {
        return appProperties;
    }

    private PersistentSettings() {
        // Order matters: the directory and an empty file are created before loading, so a first
        // run loads an empty file instead of failing.
        checkExistsFile();
        readFromFile();
    }

    public void readPersistentInput(final JPanel jPanel) {

        PersistentSettings settings = PersistentSettings.getInstance();
        Properties properties = settings.getProperties();
        Class c = jPanel.getClass();
        String panelName = c.getName();
        // getDeclaredFields covers only fields declared in the panel's own class, not its
        // superclasses. The type checks below compare exact types, so fields declared as a
        // subclass or interface type are skipped.
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            String name = field.getName();
            String key = panelName + "."+ name;  //$NON-NLS-1$
            try {
                // Property vorhanden?
                if (properties.containsKey(key)) {
                    String value = properties.getProperty(key);
                    // Feld ist JTextField?
                    if (field.getType().equals(JTextField.class)) {
                        JTextField jTextField = (JTextField) field.get(jPanel);
                        jTextField.setText(value);
                    }
                    else  // Feld ist JComboBox?
                    if (field.getType().equals(JComboBox.class)) {
                        JComboBox jComboBox = (JComboBox) field.get(jPanel);
                        // An editable combo box gets the stored text added as an item when it is
                        // missing. For a non-editable one, setSelectedItem leaves the selection
                        // unchanged if the value is not among the items.
                        if (jComboBox.isEditable()) {
                            if (!ComboBoxUtil.hasItem(jComboBox.getModel(), value))
                                jComboBox.addItem(value);
                        }
                        jComboBox.setSelectedItem(value);
                    }
                    else // Feld ist JCheckBox?
                    if (field.getType().equals(JCheckBox.class)) {
                        JCheckBox jCheckBox = (JCheckBox) field.get(jPanel);
                        // Check boxes are stored as "1" or "0"; any other stored text leaves the
                        // box unselected.
                        jCheckBox.setSelected(value.equals("1")); //$NON-NLS-1$
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void writePersistentInput(final JPanel jPanel) {
        PersistentSettings settings = PersistentSettings.getInstance();
        Properties properties = settings.getProperties();
        Class c = jPanel.getClass();
        String panelName = c.getName();
        Field[] fields = c.getDeclaredFields();
        String value = ""; //$NON-NLS-1$
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            String name = field.getName();
            String key = panelName + "."+ name; //$NON-NLS-1$
            try {
                // Feld ist JTextField?
                if (field.getType().equals(JTextField.class)) {
                    JTextField jTextField = (JTextField) field.get(jPanel);
                    value = jTextField.getText();
                    properties.setProperty(key, value);
                }
                else  // Feld ist JComboBox?
                if (field.getType().equals(JComboBox.class)) {
                    JComboBox jComboBox = (JComboBox) field.get(jPanel);
                    Object selected = jComboBox.getSelectedItem();
                    if (selected instanceof String) {
                        value = (String) selected;
                        properties.setProperty(key, value);
                    }
                    else {
                        // Items that are not Strings are stored as their toString() text and come
                        // back as a String; no selected item is stored as an empty text.
                        value = selected == null ? "" : selected.toString(); //$NON-NLS-1$
                        properties.setProperty(key, value);
                    }
                }
                else // Feld ist JCheckBox?
                if (field.getType().equals(JCheckBox.class)) {
                    JCheckBox jCheckBox = (JCheckBox) field.get(jPanel);
                    value = jCheckBox.isSelected() ?  "1" /*$NON-NLS-1$*/ : "0" ; /*$NON-NLS-1$*/
                    properties.setProperty(key, value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Every call saves the whole property set, including keys that belong to other panels.
        settings.writeToFile();
    }

    public void writeToFile() {
        try {
            // Overwrites the file; an IOException is only printed, so callers never learn that a
            // save failed.
            FileOutputStream out = new FileOutputStream(getPropertyFilePath());
            appProperties.store(out, "---Einstellungen FotoRechner---"); //$NON-NLS-1$
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readFromFile() {
        // A fresh empty set is made before loading, so a read failure leaves no settings rather
        // than a null field.
        appProperties = new Properties();
        try {
            FileInputStream in = new FileInputStream(getPropertyFilePath());
            appProperties.load(in);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getPropertyFilePath() {
        return getDirectory() + File.separator + getFileName();
    }

    private String getFileName() {
        return ("Settings.properties"); //$NON-NLS-1$
    }

    private String getDirectory() {
        String userHome = System.getProperty("user.home"); //$NON-NLS-1$
        // The directory is <user.home>/.de.torbevio/FotoRechner, joined with the platform
        // separator.
        return(userHome + File.separator + ".de.torbevio" + //$NON-NLS-1$ //$NON-NLS-2$
                File.separator + "FotoRechner"); //$NON-NLS-1$
    }

    private void checkExistsFile() {
        try {
            checkExistsDirectory();
            File file =  new File(getPropertyFilePath());
            // createNewFile does nothing when the file already exists, so saved settings are kept.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void checkExistsDirectory() {
        final String dirName = getDirectory();
        File dir = new File (dirName);
        // Shows an error dialog only when the directory is missing and cannot be created.
        // Execution then goes on, and the file creation that follows fails with an IOException,
        // which is printed.
        if (!(dir.exists()) && !(dir.mkdirs()))
            JOptionPane.showMessageDialog(
                    null,
                    Messages.getString("PersistentSettings.11") + dirName + Messages.getString("PersistentSettings.12"), //$NON-NLS-1$ //$NON-NLS-2$
                    Messages.getString("PersistentSettings.13"), //$NON-NLS-1$
                    JOptionPane.ERROR_MESSAGE);
    }
}
