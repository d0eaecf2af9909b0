/*
 * Starts the main frame through RechnerFrameTestBasis and checks it from outside. It covers title,
 * icon, tab and menu counts at start, and menu items that select tabs and move the check mark. It
 * checks that Beenden writes inputs, tab, size and location to the settings file and that a new
 * frame restores them. It also covers colours and mnemonics, and confirms that three panels' main
 * methods each open their own window. Every Swing access goes through aufEdt, which runs it on the
 * event dispatch thread and hands the value back to the test.
 */
package de.torbevio.fotorechner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.torbevio.fotorechner.util.PersistentSettings;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Hauptfenster: Start, Navigation, Einstellungen, Aussehen, Testfenster der Panels.
 */
public class RechnerFrameTest extends RechnerFrameTestBasis {

    @Test
    public void startZeigtTitelMenuesTabsUndErgebnisPanel() throws Exception {
        assertEquals("FotoRechner - Bildwinkel", frame.getTitle());
        assertNotNull(frame.getIconImage());
        // There is one tab more than the Rechner menu has items; the Hilfe menu's first item
        // selects AboutPanel, as the next test shows.
        assertEquals(14, tabs().getTabCount());
        JMenuBar menuBar = frame.getJMenuBar();
        assertEquals("Datei", menuBar.getMenu(0).getText());
        assertEquals("Rechner", menuBar.getMenu(1).getText());
        assertEquals("Hilfe", menuBar.getMenu(2).getText());
        assertEquals(13, menuBar.getMenu(1).getItemCount());
        // The first Rechner item starts checked, matching the Bildwinkel title.
        assertTrue(menuBar.getMenu(1).getItem(0).isSelected());
        assertTrue(SwingUtilities.isDescendingFrom(feld(frame, "panelErgebnis"), frame));
    }

    @Test
    public void menuepunktWaehltTabUndHakenUndTitel() throws Exception {
        JMenu menuRechner = frame.getJMenuBar().getMenu(1);
        // Index 4 is the Lichtwert item; the loop below expects exactly this item checked.
        JMenuItem lichtwert = menuRechner.getItem(4);
        aufEdt(() -> {
            lichtwert.doClick();
            return null;
        });
        assertTrue(tabs().getSelectedComponent() instanceof LichtwertPanel);
        assertEquals("FotoRechner - Lichtwert", frame.getTitle());
        for (int index = 0; index < menuRechner.getItemCount(); index++) {
            assertEquals(index == 4, menuRechner.getItem(index).isSelected());
        }
        JMenuItem about = frame.getJMenuBar().getMenu(2).getItem(0);
        aufEdt(() -> {
            about.doClick();
            return null;
        });
        assertTrue(tabs().getSelectedComponent() instanceof AboutPanel);
        assertEquals("FotoRechner - \u00dcber FotoRechner", frame.getTitle());
        // AboutPanel has no Rechner item, so selecting it must leave every Rechner item unchecked.
        for (int index = 0; index < menuRechner.getItemCount(); index++) {
            assertFalse(menuRechner.getItem(index).isSelected());
        }
    }

    @Test
    public void beendenSpeichertEingabenTabGroesseUndLage() throws Exception {
        // Sets inputs in two panels, a ticked check box and a typed combo value not in its list,
        // and ends with StiefeAbbmPanel selected so the restored tab can be checked.
        BildwinkelPanel panel = waehleTab(BildwinkelPanel.class);
        tippe(panel, "textFieldBrennweite", "35");
        StiefeAbbmPanel stiefeAbbm = waehleTab(StiefeAbbmPanel.class);
        haken(stiefeAbbm, "checkBoxBrennweite", true);
        tippe(stiefeAbbm, "comboBoxBlende", "9,5");
        JPanel content = feld(frame, "panelContent");
        // The content panel's size is captured after validate, because that size, not the frame's,
        // is what comes back on restart.
        Dimension groesse = aufEdt(() -> {
            frame.setBounds(40, 30, 900, 500);
            frame.validate();
            return content.getSize();
        });
        JMenuItem beenden = frame.getJMenuBar().getMenu(0).getItem(0);
        aufEdt(() -> {
            beenden.doClick();
            return null;
        });
        // Beenden must dispose the frame.
        assertFalse(frame.isDisplayable());
        Properties datei = new Properties();
        // Compares the whole file with the in-memory properties, so everything held in memory must
        // also have been written.
        FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".de.torbevio/FotoRechner/Settings.properties"));
        datei.load(in);
        in.close();
        assertEquals(PersistentSettings.getInstance().getProperties(), datei);

        // The frame variable is replaced, so later helpers such as tabs and feld work on the new
        // frame.
        frame = starteNeuenFrame();
        assertTrue(tabs().getSelectedComponent() instanceof StiefeAbbmPanel);
        assertEquals(new Point(40, 30), frame.getLocation());
        // The content panel size is compared, because the restored size is applied to it and pack
        // then sizes the frame.
        assertEquals(groesse, ((JPanel) feld(frame, "panelContent")).getSize());
        RechnerPanel neuesPanel = (RechnerPanel) tabs().getComponentAt(0);
        assertEquals("35", ((JTextField) feld(neuesPanel, "textFieldBrennweite")).getText());
        StiefeAbbmPanel neuesStiefeAbbm = (StiefeAbbmPanel) tabs().getSelectedComponent();
        assertTrue(((javax.swing.JCheckBox) feld(neuesStiefeAbbm, "checkBoxBrennweite")).isSelected());
        // 9,5 is restored as the selected item even though the f-number list does not contain it.
        assertEquals("9,5", ((javax.swing.JComboBox) feld(neuesStiefeAbbm, "comboBoxBlende")).getSelectedItem());
    }

    @Test
    public void farbenUndMnemonics() throws Exception {
        BildwinkelPanel panel = waehleTab(BildwinkelPanel.class);
        JTextField brennweite = feld(panel, "textFieldBrennweite");
        JLabel label = feld(panel, "labelBrennweite");
        assertEquals("Brennweite (mm):", label.getText());
        assertEquals(KeyEvent.VK_B, label.getDisplayedMnemonic());
        assertEquals(AppColors.colorForegroundLabel, label.getForeground());
        assertEquals(AppColors.colorBackgroundInput, brennweite.getBackground());
        assertEquals(AppColors.colorForegroundInput, brennweite.getForeground());
        assertEquals(AppColors.colorBackgroundDefault, panel.getBackground());
        assertEquals(AppColors.colorBackgroundTab, tabs().getBackground());
        JMenuBar menuBar = frame.getJMenuBar();
        assertEquals(AppColors.colorBackgroundMenuBar, menuBar.getBackground());
        // Die Rechner-Menuepunkte entstehen erst nach dem Dekorieren der Menueleiste.
        assertEquals(AppColors.colorBackgroundMenuItem, menuBar.getMenu(1).getItem(0).getBackground());
        StiefeAbbmPanel stiefeAbbm = waehleTab(StiefeAbbmPanel.class);
        javax.swing.JCheckBox checkBox = feld(stiefeAbbm, "checkBoxBrennweite");
        // W comes from the check box text, and the '&' marker must be gone from the text.
        assertEquals(KeyEvent.VK_W, checkBox.getMnemonic());
        assertFalse(checkBox.getText().contains("&"));
    }

    @Test
    public void testfensterZeigenJeEinPanel() throws Exception {
        // The three panel classes whose static main is invoked. Each must open its own test
        // window.
        Class<?>[] panels = {BildwinkelPanel.class, AbbmEntfernungPanel.class, AbbmNahlinsenPanel.class};
        for (Class<?> panelKlasse : panels) {
            aufEdt(() -> {
                panelKlasse.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
                return null;
            });
            JFrame testFenster = aufEdt(() -> {
                // Looks for a showing JFrame other than the main frame whose first content
                // component is an instance of the panel class.
                for (Window window : Window.getWindows()) {
                    if (window instanceof JFrame && window.isShowing() && !(window instanceof RechnerFrame)
                            && panelKlasse.isInstance(((JFrame) window).getContentPane().getComponent(0))) {
                        return (JFrame) window;
                    }
                }
                return null;
            });
            // The class name is the failure message, so a missing window names its panel.
            assertNotNull(panelKlasse.getName(), testFenster);
            aufEdt(() -> {
                // Each test window is disposed before the next panel is tried, so no window stays
                // open after the test.
                testFenster.dispose();
                return null;
            });
        }
    }
}
