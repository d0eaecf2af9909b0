/*
 * Exercises the util classes. PersistentSettings writes and reads panel fields under keys made of
 * class name, dot and field name. MnemonicUtil picks mnemonics from a marker character and from
 * menu texts. The number converters and the Messages fallback for unknown keys are checked too.
 * The settings object is the shared singleton, so properties written in one step are what the next
 * read sees.
 */
package de.torbevio.fotorechner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.torbevio.fotorechner.resource.Messages;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class UtilTest {

    /**
     * One field of each component kind the settings code distinguishes. The field names are what
     * the settings keys end in.
     */
    @SuppressWarnings("unused")
    static class TestPanel extends JPanel {
        private static final long serialVersionUID = 1L;
        private JTextField textField = new JTextField();
        private JFormattedTextField formattedTextField = new JFormattedTextField();
        private JComboBox editierbar = new JComboBox(new String[]{"1", "2"});
        private JComboBox fest = new JComboBox(new String[]{"a", "b"});
        private JCheckBox checkBox = new JCheckBox();

        TestPanel() {
            // Only this combo box is editable, so a typed value that is not in its list can be
            // stored and restored.
            editierbar.setEditable(true);
        }
    }

    @Test
    public void einstellungenNurFuerDieGenauenFeldtypen() throws Exception {
        TestPanel panel = new TestPanel();
        panel.textField.setText("12,5");
        panel.formattedTextField.setText("x");
        panel.editierbar.setSelectedItem("7");
        panel.fest.setSelectedItem("b");
        panel.checkBox.setSelected(true);
        PersistentSettings settings = PersistentSettings.getInstance();
        settings.writePersistentInput(panel);
        String prefix = TestPanel.class.getName() + ".";
        // A JFormattedTextField is a JTextField subclass but must not be stored, so matching is on
        // the exact type.
        assertFalse(settings.getProperties().containsKey(prefix + "formattedTextField"));
        // A ticked check box is stored as "1".
        assertEquals("1", settings.getProperties().getProperty(prefix + "checkBox"));

        // The value z is not an entry of the non-editable box, so reading leaves its default "a"
        // selected.
        settings.getProperties().setProperty(prefix + "fest", "z");
        TestPanel neu = new TestPanel();
        settings.readPersistentInput(neu);
        assertEquals("12,5", neu.textField.getText());
        assertEquals("7", neu.editierbar.getSelectedItem());
        // The restored value 7 is added as a third item next to 1 and 2.
        assertEquals(3, neu.editierbar.getItemCount());
        assertEquals("a", neu.fest.getSelectedItem());
        assertTrue(neu.checkBox.isSelected());
        // Any stored text other than "1", such as ja, reads as unticked.
        settings.getProperties().setProperty(prefix + "checkBox", "ja");
        settings.readPersistentInput(neu);
        assertFalse(neu.checkBox.isSelected());
        // With no selection, the value is written as an empty string rather than left out.
        neu.fest.setSelectedIndex(-1);
        settings.writePersistentInput(neu);
        assertEquals("", settings.getProperties().getProperty(prefix + "fest"));
    }

    @Test
    public void mnemonicsAusKennzeichenUndMenuetexten() {
        // The Java literal is A\&B &Cd. The escaped & stays in the text, while the marker before C
        // sets VK_C and is removed.
        JLabel label = new JLabel("A\\&B &Cd");
        MnemonicUtil.setDisplayedMnemonic(label, '&', '\\');
        assertEquals(KeyEvent.VK_C, label.getDisplayedMnemonic());
        assertEquals("A\\&B Cd", label.getText());
        // A marker with no following character changes nothing, and the text keeps its &.
        JLabel amEnde = new JLabel("Ende&");
        MnemonicUtil.setDisplayedMnemonic(amEnde, '&', '\\');
        assertEquals("Ende&", amEnde.getText());
        JMenu menu = new JMenu();
        menu.add("Bildwinkel");
        menu.add("Blende");
        menu.add("Bl");
        // Expected are B for the first item, l in either case for the second and L for the third.
        MnemonicUtil.setMnemonic(menu);
        assertEquals('B', menu.getItem(0).getMnemonic());
        assertEquals('l', Character.toLowerCase((char) menu.getItem(1).getMnemonic()));
        assertEquals('L', menu.getItem(2).getMnemonic());
    }

    @Test
    public void zahlenMitDezimalkommaUndUnbekannteTexte() {
        assertEquals(12.5, StringToNumberKonverter.doubleValue("12,5"), 0);
        // The only item is an Integer, not a String, so doubleValue throws with
        // StringToNumberKonverter.0.
        JComboBox ohneText = new JComboBox(new Object[]{Integer.valueOf(3)});
        try {
            StringToNumberKonverter.doubleValue(ohneText);
            fail();
        } catch (NumberFormatException e) {
            assertEquals(Messages.getString("StringToNumberKonverter.0"), e.getMessage());
        }
        // The output uses German grouping and decimal signs, and the trailing zero is dropped.
        assertEquals("1.234,5", new NumberToStringKonverter(0, 2).format(1234.5));
        // An unknown key comes back wrapped in exclamation marks instead of throwing.
        assertEquals("!Gibt.es.nicht!", Messages.getString("Gibt.es.nicht"));
    }
}
