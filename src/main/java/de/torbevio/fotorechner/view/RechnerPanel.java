package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.controller.InputControllerInterface;
import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.PersistentSettings;
import de.torbevio.fotorechner.util.StringToNumberKonverter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * RechnerPanel.
 * Basisklasse fuer die Rechner-TabbedPanes.
 */
public class RechnerPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private ErgebnisPanel ergebnisPanel = null; // Darin wird das Rechenergebnis angezeigt
    // Liste der Eingabeverifizierer
    private Vector inputControllers = new Vector();
    // Map der Felder deren Inhalt leer sein kann
    private HashMap canBeEmptyMap = new HashMap();

    public void setErgebnisPanel(ErgebnisPanel panel) {
        ergebnisPanel = panel;
    }

    /**
     * Liest den Double-Wert eines JTextFields.
     *
     * @param textField JTextField fuer das der Wert bestimmt wird
     * @return Double-Wert
     * @throws NumberFormatException
     * @see StringToNumberKonverter#doubleValue(JTextField)
     */
    protected double doubleValue(JTextField textField) throws NumberFormatException {
        return StringToNumberKonverter.doubleValue(textField);
    }

    protected double doubleValue(JComboBox comboBox) throws NumberFormatException {
        return StringToNumberKonverter.doubleValue(comboBox);
    }

    /**
     * Zeigt das Ergebnis an
     */
    protected void setErgebnis(String ergebnis) {
        // Until setErgebnisPanel has been called, results and deletions are silently ignored.
        if (ergebnisPanel != null) {
            ergebnisPanel.setErgebnis(ergebnis);
        }
    }

    /**
     * Liefert einen formatierten Absatz.
     *
     * @param string Absatz
     * @return Formatierter Absatz
     */
    protected static String getFormatiertenAbsatz(String string) {
        // Wraps the text between two message strings, for example "A" + text + "B".
        return Messages.getString("RechnerPanel.0") + string + Messages.getString("RechnerPanel.1");
    }

    /**
     * Loescht das Ergebnis
     */
    protected void deleteErgebnis() {
        if (ergebnisPanel != null) {
            ergebnisPanel.deleteErgebnis();
        }
    }

    /**
     * Formatiert das Panel
     */
    public void formatiere() {
    }

    //=================================================
    // Aufbau der Eingabezeilen
    //=================================================

    /**
     * GridBagLayout mit der Anzahl Eingabezeilen und einer leeren letzten Zeile, die die ganze
     * zusaetzliche Hoehe nimmt.
     */
    protected void setEingabeLayout(int anzahlZeilen) {
        GridBagLayout thisLayout = new GridBagLayout();
        thisLayout.rowWeights = new double[anzahlZeilen + 1];
        thisLayout.rowWeights[anzahlZeilen] = 0.1;
        thisLayout.rowHeights = new int[anzahlZeilen + 1];
        Arrays.fill(thisLayout.rowHeights, 7);
        thisLayout.columnWeights = new double[]{0.1, 0.1};
        thisLayout.columnWidths = new int[]{7, 7};
        setLayout(thisLayout);
    }

    /**
     * Fuegt eine Zeile mit einem Label und dem Feld hinzu, das Label wird mit dem Feld verbunden.
     */
    protected void addEingabeZeile(int zeile, String labelText, JComponent feld, String toolTip) {
        JLabel label = new JLabel(labelText);
        label.setLabelFor(feld);
        addEingabeZeile(zeile, label, feld, toolTip);
    }

    /**
     * Die Beschriftung (ein Label oder eine CheckBox) steht rechtsbuendig in Spalte 0, das Feld
     * in Spalte 1.
     */
    protected void addEingabeZeile(int zeile, JComponent beschriftung, JComponent feld, String toolTip) {
        int oben = zeile == 0 ? 10 : 5;
        this.add(beschriftung, new GridBagConstraints(0, zeile, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(oben, 0, 0, 5), 0, 0));
        this.add(feld, new GridBagConstraints(1, zeile, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(oben, 0, 0, 0), 0, 0));
        feld.setToolTipText(toolTip);
    }

    //=================================================
    // Ueberpruefung, ob alles ausgefuellt wurde
    //=================================================

    /**
     * Ueberprueft, ob nur die Textfelder ausgefuellt wurden, die nicht leer
     * sein duerfen.
     *
     * @exception InvalidInputException
     */
    protected void checkEmpty() throws InvalidInputException {
        // Only direct children of this panel are checked, so fields inside nested containers are
        // never tested. A field holding only spaces counts as filled.
        boolean isEmpty = false;
        // Nur alle JTextFields und JComboBoxes
        Component[] components = this.getComponents();
        for (int index = 0; index < components.length; index++) {
            Component component = components[index];
            boolean isContentComponent = false;
            if (component instanceof JTextField) {
                JTextField textField = (JTextField) component;
                String tfText = textField.getText();
                isEmpty = tfText.length() <= 0;
                isContentComponent = true;
            } else if (component instanceof JComboBox) {
                JComboBox comboBox = (JComboBox) component;
                // Eine editierbare JComboBox liefert als Selected Item einen String
                if (comboBox.getSelectedItem() instanceof String) {
                    String cbText = (String) comboBox.getSelectedItem();
                    isEmpty = cbText.length() <= 0;
                    isContentComponent = true;
                }
            }
            // The first empty required field gets the focus, the message is shown once, and the
            // check stops with the exception.
            if (isContentComponent && !canBeEmpty(component) && isEmpty) {
                component.requestFocusInWindow();
                ErrorMessages.showAlleFelderAusfuellen(this);
                throw new InvalidInputException();
            }
        }
    }

    /**
     * Setzt ein Feld dessen Inhalt leer sein kann, wenn die angegebene
     * JCheckBox nicht selektiert ist.
     *
     * @param component Component dessen Inhalt leer sein kann
     * @param checkBox  Wenn JCheckBox nicht selektiert, kann das Feld leer sein.
     * @see #canBeEmpty(Component)
     */
    protected void setCanBeEmptyIfUnchecked(Component component, JCheckBox checkBox) {
        // One checkbox per field. A later call for the same field replaces the earlier checkbox.
        canBeEmptyMap.put(component, checkBox);
    }

    /**
     * Ermittelt, ob das Feld leer sein darf.
     *
     * @param component Feld das gefragt wird
     * @return true, wenn Feld leer sein darf, wenn in der Map ein
     *         Feld-CheckBox-Paar existiert und die CheckBox nicht selektiert ist.
     */
    private boolean canBeEmpty(Component component) {
        // Fields never registered via setCanBeEmptyIfUnchecked may never be empty.
        if (canBeEmptyMap.containsKey(component)) {
            // The cast holds because values are only put into the map by setCanBeEmptyIfUnchecked.
            JCheckBox checkBox = (JCheckBox) canBeEmptyMap.get(component);
            return !checkBox.isSelected();
        } else {
            return false;
        }
    }

    //=================================================
    // Aenderungsevents
    //=================================================

    /**
     * KeyListener's, ItemListener's, ActionListener's hinzufuegen fuer das Loeschen des Ergebnisses,
     * wenn ein Feld geaendert wurde.
     */
    public void addInputChangedListener() {
        // Alle JTextFields, JComboBoxes und JCheckBoxes
        Component[] components = this.getComponents();
        // Each call adds another set of listeners, so this is meant to run once per panel.
        for (int index = 0; index < components.length; index++) {
            Component component = components[index];
            if (component instanceof JTextField) {
                JTextField textField = (JTextField) component;
                textField.addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent evt) {
                        deleteErgebnis(evt);
                    }
                });
            } else if (component instanceof JComboBox) {
                JComboBox comboBox = (JComboBox) component;
                // Die Editor-Komponente der JComboBox erhaelt einen KeyListener
                comboBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent evt) {
                        deleteErgebnis(evt);
                    }
                });
                comboBox.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        deleteErgebnis(evt);
                    }
                });
            } else if (component instanceof JCheckBox) {
                JCheckBox checkBox = (JCheckBox) component;
                checkBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent evt) {
                        deleteErgebnis(evt);
                    }
                });
            }
        }
    }

    /**
     * Loescht das Ergebnis, wenn ein Feld direkt geaendert wurde
     */
    private void deleteErgebnis(KeyEvent evt) {
        deleteErgebnis();
    }

    /**
     * Loescht das Ergebnis, wenn eine CheckBox geaendert wurde
     */
    private void deleteErgebnis(ItemEvent evt) {
        deleteErgebnis();
    }

    /**
     * Loescht das Ergebnis, wenn Werte in einer JComboBox geaendert wurden
     */
    private void deleteErgebnis(ActionEvent evt) {
        deleteErgebnis();
    }

    //=================================================
    // Inputueberpruefung
    //=================================================

    /**
     * Fuegt einen InputController hinzu.
     *
     * @param controller InputController
     */
    protected void addInputController(InputControllerInterface controller) {
        inputControllers.add(controller);
    }

    /**
     * Ueberprueft, ob der Inhalt der Felder erlaubte Eingaben sind.
     * Es wird jeder InputController durchlaufen.
     *
     * @throws InvalidInputException
     */
    protected void verifyInput() throws InvalidInputException {
        // Controllers run in the order they were added, and the first failing one ends the check.
        for (Enumeration el = inputControllers.elements(); el.hasMoreElements();) {
            InputControllerInterface controller = (InputControllerInterface) el.nextElement();
            // Ueberspringe Felder, die leer sein koennen
            if (!canBeEmpty(controller.getComponent())) {
                controller.verifyInput();
            }
        }
    }

    /**
     * Ueberprueft zuerst, ob die Eingabefelder nicht leer sind und dann,
     * ob der Inhalt erlaubte Eingaben sind.
     *
     * @throws InvalidInputException
     */
    public void checkEmptyAndVerifyInput() throws InvalidInputException {
        // The empty check runs first so that the controllers never see an empty required field.
        checkEmpty();
        verifyInput();
    }

    /**
     * Inhalt des Eingabefelds selektieren, wenn Fokus erhalten
     */
    public void addFocusListener() {
        Component[] components = this.getComponents();
        for (int index = 0; index < components.length; index++) {
            Component component = components[index];
            JTextField textField = null;
            if (component instanceof JTextField) {
                textField = (JTextField) component;
            } else if (component instanceof JComboBox) {
                // Das JTextfield einer editierbaren JComboBox ermitteln
                JComboBox comboBox = (JComboBox) component;
                // For a combo box, the focus listener is attached to its editor's text field,
                // because that field receives the focus.
                Component editorComponent = comboBox.getEditor().getEditorComponent();
                if (editorComponent instanceof JTextField) {
                    textField = (JTextField) editorComponent;
                }
            }
            if (textField != null) {
                textField.addFocusListener(new TextFieldFocusListener(textField));
            }
        }
    }

    /**
     * Schreibt die Eingaben der Felder die gespeichert werden sollen
     */
    public void writePersistentInput() {
        PersistentSettings.getInstance().writePersistentInput(this);
    }

    /**
     * Stellt die Eingaben der Felder die gespeichert werden sollen
     * wieder her
     */
    public void readPersistentInput() {
        PersistentSettings.getInstance().readPersistentInput(this);
    }

}
