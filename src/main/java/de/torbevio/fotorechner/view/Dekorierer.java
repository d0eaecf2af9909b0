/*
 * Applies the application colours from AppColors to Swing components and turns marked label texts
 * into mnemonics. Menu colours go into the global UIManager defaults, so they also reach
 * components created after the call, while panel components are coloured one by one. Only the
 * direct children of a panel are handled; nested containers keep their own look unless they are
 * passed in themselves.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.util.MnemonicUtil;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Gibt Menues und Panels die Anwendungsfarben und den Beschriftungen ihre Mnemonics.
 */
public class Dekorierer {

    /**
     * Ein Buchstabe hinter diesem Zeichen wird zum Mnemonic, z. B. "&Brennweite".
     */
    public static final char kennzeichenMnemonic = '&';
    /**
     * Ein Kennzeichen hinter diesem Zeichen gilt nicht.
     */
    public static final char maskierenMnemonic = '\\';

    /**
     * Die Farben gehen ueber den UIManager, so erhalten auch spaeter hinzugefuegte Menuepunkte sie.
     */
    public static void dekoriereMenuBar(JMenuBar menuBar) {
        // UIManager.put changes application-wide defaults; existing components pick them up only
        // when their UI is reinstalled, which updateComponentTreeUI at the end does for this menu
        // bar.
        UIManager.put("MenuBar.background", AppColors.colorBackgroundMenuBar); //$NON-NLS-1$
        UIManager.put("MenuBar.foreground", AppColors.colorForegroundMenuBar); //$NON-NLS-1$
        UIManager.put("Menu.background", AppColors.colorBackgroundMenu); //$NON-NLS-1$
        UIManager.put("Menu.foreground", AppColors.colorForegroundMenu); //$NON-NLS-1$
        UIManager.put("Menu.selectionBackground", AppColors.colorBackgroundMenuSelected); //$NON-NLS-1$
        // For each type three keys are built, e.g. MenuItem gives MenuItem.background,
        // MenuItem.foreground and MenuItem.selectionBackground, and all three types get the same
        // menu-item colours.
        String[] menuItemTypen = {"MenuItem", "CheckBoxMenuItem", "PopupMenu"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        for (int index = 0; index < menuItemTypen.length; index++) {
            UIManager.put(menuItemTypen[index] + ".background", AppColors.colorBackgroundMenuItem); //$NON-NLS-1$
            UIManager.put(menuItemTypen[index] + ".foreground", AppColors.colorForegroundMenuItem); //$NON-NLS-1$
            UIManager.put(menuItemTypen[index] + ".selectionBackground", AppColors.colorBackgroundMenuItemSelected); //$NON-NLS-1$
        }
        // Must come after the puts, otherwise the already built menu bar keeps its old colours.
        SwingUtilities.updateComponentTreeUI(menuBar);
    }

    /**
     * Das Panel und seine direkten Komponenten erhalten ihre Farben, Beschriftungen und
     * CheckBoxen ihr Mnemonic.
     */
    public static void dekoriereContainerComponents(JPanel panel) {
        // Children outside the five handled types, such as a JScrollPane, get no colours and keep
        // their own.
        panel.setBackground(AppColors.colorBackgroundDefault);
        Component[] components = panel.getComponents();
        for (int index = 0; index < components.length; index++) {
            Component component = components[index];
            if (component instanceof JLabel) {
                JLabel label = (JLabel) component;
                label.setForeground(AppColors.colorForegroundLabel);
                label.setBackground(AppColors.colorBackgroundLabel);
                MnemonicUtil.setDisplayedMnemonic(label, kennzeichenMnemonic, maskierenMnemonic);
            } else if (component instanceof JCheckBox) {
                JCheckBox checkBox = (JCheckBox) component;
                checkBox.setForeground(AppColors.colorForegroundLabel);
                checkBox.setBackground(AppColors.colorBackgroundLabel);
                MnemonicUtil.setDisplayedMnemonic(checkBox, kennzeichenMnemonic, maskierenMnemonic);
            } else if (component instanceof JTextField) {
                dekoriereEingabe((JTextField) component);
            } else if (component instanceof JComboBox) {
                JComboBox comboBox = (JComboBox) component;
                comboBox.setForeground(AppColors.colorForegroundInput);
                comboBox.setBackground(AppColors.colorBackgroundInput);
                // An editable combo box types into its editor component; that inner field is a
                // child of the combo box, not of the panel, so it is reached only here and is
                // coloured like a plain text field.
                Component editorComponent = comboBox.getEditor().getEditorComponent();
                if (editorComponent instanceof JTextField) {
                    dekoriereEingabe((JTextField) editorComponent);
                }
            } else if (component instanceof JButton) {
                JButton button = (JButton) component;
                button.setForeground(AppColors.colorForegroundButton);
                button.setBackground(AppColors.colorBackgroundButtons);
                // The empty inner border leaves 3 pixels above and below and 10 left and right
                // between the line and the text.
                button.setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(AppColors.colorBorderButtons),
                        BorderFactory.createEmptyBorder(3, 10, 3, 10)));
            }
        }
    }

    private static void dekoriereEingabe(JTextField textField) {
        textField.setForeground(AppColors.colorForegroundInput);
        textField.setBackground(AppColors.colorBackgroundInput);
        textField.setSelectionColor(AppColors.colorBackgroundSelectedInput);
        textField.setSelectedTextColor(AppColors.colorForegroundSelectedInput);
        // Replaces the field's border with a line plus 1 pixel of padding above and below and 2 at
        // the sides.
        textField.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(AppColors.colorBorderInput),
                BorderFactory.createEmptyBorder(1, 2, 1, 2)));
    }
}
