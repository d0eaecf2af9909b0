/*
 * Builds the main window of a set of photo calculators: a tabbed pane with one panel per
 * calculator, a shared result panel beneath it, and a menu bar whose Rechner menu has a check item
 * for each calculator tab. The constructor runs initGUI, which creates menus and tabs and then
 * wires each tab panel to the result panel, its listeners, input controllers and stored inputs.
 * Tab changes, focus on the tabs and menu clicks all go through neuerRechnerAusgewaehlt and
 * selectRechnerMenuItem, which keep the title, the result panel and the checked menu item in step
 * with the selected tab. dispose saves every panel's inputs, the selected tab index and the window
 * size and location before the window closes.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.resource.Messages;
import de.torbevio.fotorechner.util.MnemonicUtil;
import de.torbevio.fotorechner.util.PersistentSettings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * RechnerFrame.
 * Hauptfenster.
 */
public class RechnerFrame extends JFrame implements ActionListener {
    private static final long serialVersionUID = 1L;
    private JTabbedPane tabbedPaneRechner;
    /**
     * Holds the tabbed pane in row 0 and the result panel in row 1; its preferred size is the one
     * restored and saved through PersistentAppSizes, so after pack the window size follows it.
     */
    private JPanel panelContent = new JPanel(); // inkl. Ergebniszeile
    // Rechnerpanels
    private BildwinkelPanel panelBildwinkel = new BildwinkelPanel();
    /**
     * Each calculator panel is cast to RechnerPanelInterface in the tab loops and to JPanel for
     * decoration, so every tab component must be both.
     */
    private AbbmNahlinsenPanel panelAbbmNahlinsen = new AbbmNahlinsenPanel();
    private StiefeBlendePanel panelStiefeBlende = new StiefeBlendePanel();
    private FoerderlicheBlendePanel panelFoerderlicheBlende = new FoerderlicheBlendePanel();
    private LichtwertPanel panelLichtwert = new LichtwertPanel();
    private StiefeAbbmPanel panelStiefeAbbm = new StiefeAbbmPanel();
    private AbbmEntfernungPanel panelAbbmEntfernung = new AbbmEntfernungPanel();
    private EffektiveBlendePanel panelEffektiveBlende = new EffektiveBlendePanel();
    private ProjizierteLaengePanel panelProjizierteLaenge = new ProjizierteLaengePanel();
    private KonversionsFilterPanel panelKonversionsFilter = new KonversionsFilterPanel();
    private BlitzEntfernungNahaufnahmenPanel panelBlitzEntfernungNahaufnahmen = new BlitzEntfernungNahaufnahmenPanel();
    private OptimalerLochdurchmesserPanel panelOptimalerLochdurchmesser = new OptimalerLochdurchmesserPanel();
    private OffenblitzPanel panelOffenblitz = new OffenblitzPanel();
    /**
     * Gets the last tab but no Rechner menu item; the Hilfe menu reaches it by its panel name
     * through actionPerformed.
     */
    private AboutPanel panelAbout = new AboutPanel();
    // Andere Panels
    private ErgebnisPanel panelErgebnis = new ErgebnisPanel();
    // Prefix fuer die Schluessel der Einstellungen dieses Fensters
    private static final String settingsPrefix = "RechnerFrame";
    /**
     * The same key is used for writing and reading, so renaming it makes a stored index unreadable
     * and the first tab is shown on the next start.
     */
    private static final String settingsKeySelectedIndex = settingsPrefix + ".SeletedIndex";
    /**
     * The Beenden item has its own anonymous listener, so this command never reaches
     * actionPerformed.
     */
    private static final String actionCommandBeenden = "Beenden";
    private JMenuItem menuItemAbout;
    private JMenuItem menuItemDateiBeenden;
    private JMenu menuHilfe;
    private JMenu menuRechner;
    private JMenu menuDatei;
    private JMenuBar menuBarRechnerFrame;


    /**
     * All construction work happens in initGUI; the icon is set first and may be null if the image
     * resource is missing.
     */
    public RechnerFrame() {
        setIconImage(getFrameIcon());
        initGUI();
    }

    /**
     * Needs menuRechner, tabbedPaneRechner and panelErgebnis to exist already, so initGUI calls it
     * only after building them; location and preferred size are restored here, before initGUI's
     * pack, so pack uses the restored size.
     */
    private void initRechnerFrame() {
        PersistentAppSizes.setPersistentLocation(this);
        PersistentAppSizes.setPersistentPreferredSize(panelContent);
        dekoriereContainerKomponenten();
        initRechnerPanel();
    }

    /**
     * Looks the icon up on the classpath; a missing resource is reported on stderr and yields null
     * instead of an exception.
     */
    public Image getFrameIcon() {
        String path = "/de/torbevio/fotorechner/resource/frameicon.png";
        URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL).getImage();
        } else {
            System.err.println("Datei nicht gefunden: " + path);
            return null;
        }
    }

    /**
     * Fuegt einen Menuepunkt ein
     */
    private void addRechnerToMenue(RechnerPanelInterface rechnerPanel) {
        // The About panel is left out because it has its own item in the Hilfe menu; the mnemonics
        // of the Rechner menu are still reassigned on every call, once for each tab.
        if (rechnerPanel != panelAbout) {
            JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem();
            menuRechner.add(menuItem);
            menuItem.setText(rechnerPanel.getPanelName());
            menuItem.setActionCommand(rechnerPanel.getPanelName());
            menuItem.addActionListener(this);
        }
        MnemonicUtil.setMnemonic(menuRechner);
    }

    /**
     * Schreibt den Index des selektierten Tabs
     */
    private void writePersistentSelectedIndex() {
        // The index is stored as a decimal string, e.g. the fifth tab is written as "4", and the
        // settings file is written right away.
        Integer selectedIndex = new Integer(tabbedPaneRechner.getSelectedIndex());
        PersistentSettings.getInstance().getProperties().setProperty(settingsKeySelectedIndex, selectedIndex.toString());
        PersistentSettings.getInstance().writeToFile();
    }

    /**
     * Selektiert den gespeicherten Tab
     *
     * @see #writePersistentSelectedIndex
     */
    private void setPersistentSelectedIndex() {
        Properties properties = PersistentSettings.getInstance().getProperties();
        // Defaults to the first tab when the key is missing or the stored text is not a number; a
        // number beyond the tab count, e.g. "20" with 14 tabs, makes setSelectedIndex throw, and
        // initGUI's catch reports it.
        int selectedIndex = 0;
        if (properties.containsKey(settingsKeySelectedIndex)) {
            try {
                Integer storedIndex = new Integer(properties.getProperty(settingsKeySelectedIndex));
                selectedIndex = storedIndex.intValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Choosing a tab other than the current one fires the change listener, which updates the
        // title, the result panel and the checked menu item.
        tabbedPaneRechner.setSelectedIndex(selectedIndex);
    }

    private void writePersistentSizesAndLocation() {
        PersistentAppSizes.writePersistentPreferredSize(panelContent);
        PersistentAppSizes.writePersistentLocation(this);
    }

    /**
     * Runs on window close (DISPOSE_ON_CLOSE) and on Beenden; settings are written before
     * super.dispose, while the panels and their sizes still exist.
     */
    public void dispose() {
        writePersistent();
        super.dispose();
    }

    /**
     * Inputs first, then the tab index, then size and location; each part is saved separately
     * through PersistentSettings or PersistentAppSizes.
     */
    private void writePersistent() {
        writePersistentInput();
        writePersistentSelectedIndex();
        writePersistentSizesAndLocation();
    }

    /**
     * Schreibt alle Rechnereingaben
     */
    private void writePersistentInput() {
        // Durch alle Tabs der TabbedPane
        for (int tabIndex = 0; tabIndex < tabbedPaneRechner.getTabCount(); tabIndex++) {
            // Rechnerpanel ermitteln
            try {
                // A tab that is not a RechnerPanelInterface is reported and skipped, so the inputs
                // of the remaining tabs are still saved.
                RechnerPanelInterface rechnerPanel = (RechnerPanelInterface) tabbedPaneRechner.getComponentAt(tabIndex);
                rechnerPanel.writePersistentInput();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialisiert die TabbedPane mit den Rechnerpanels
     */
    private void initRechnerPanel() {
        // Durch alle Tabs der TabbedPane
        for (int tabIndex = 0; tabIndex < tabbedPaneRechner.getTabCount(); tabIndex++) {
            // Rechnerpanel ermitteln
            try {
                // The order matters: the result panel is linked before anything can clear a
                // result, and the change listeners are added only after readPersistentInput, so
                // restoring stored values does not fire them.
                RechnerPanelInterface rechnerPanel = (RechnerPanelInterface) tabbedPaneRechner.getComponentAt(tabIndex);
                // Ergebnispanel verbinden
                rechnerPanel.setErgebnisPanel(panelErgebnis);
                // Focuslistener hinzufuegen
                rechnerPanel.addFocusListener();
                // Controller setzen
                rechnerPanel.setInputController();
                // Eingaben lesen
                rechnerPanel.readPersistentInput();
                // Aenderungslistener hinzufuegen
                rechnerPanel.addInputChangedListener();
                // Menuepunkte fuer Rechner
                addRechnerToMenue(rechnerPanel);
                // GUI formatieren
                Dekorierer.dekoriereContainerComponents((JPanel) rechnerPanel);
                // Runs after the general decoration, so the panel's own formatting is applied
                // last.
                rechnerPanel.formatiere();

            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wenn die TabbedPane den Fokus erhaelt, wird der aktuelle Rechner
     * neu gesetzt.
     */
    final void tabbedPaneRechnerFocusGained(FocusEvent evt) {
        // Re-running the selection handler also clears the shown result each time the tab strip
        // gains focus.
        neuerRechnerAusgewaehlt();
    }

    /**
     * Beenden
     */
    private void menuItemDateiBeendenActionPerformed(ActionEvent evt) {
        // Goes through dispose so quitting from the menu saves the settings just as closing the
        // window does.
        dispose();
    }

    /**
     * Waehlt ein Tab mit dem angegebenen Panelnamen
     *
     * @param name Panelname
     */
    private void selectTab(String name) {
        // Durch alle Tabs der TabbedPane
        for (int tabIndex = 0; tabIndex < tabbedPaneRechner.getTabCount(); tabIndex++) {
            // Rechnerpanel ermitteln
            try {
                // Tabs are matched by panel name, so names must be unique; the first match wins,
                // and an unknown name leaves the selection unchanged.
                RechnerPanelInterface panel = (RechnerPanelInterface) tabbedPaneRechner.getComponentAt(tabIndex);
                // Wenn das der gesuchte Panel ist, selektiere ihn
                if (name.equals(panel.getPanelName())) {
                    tabbedPaneRechner.setSelectedIndex(tabIndex);
                    break;
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ein Menuepunkt wurde gewaehlt: den entsprechenden Rechnertab selektieren.
     */
    public void actionPerformed(ActionEvent e) {
        // The Rechner checkbox items and the About item both reach this handler. Beenden has its
        // own listener. A click on the item of the tab already shown toggles it off and changes no
        // tab, so the items are checked here again.
        if (e.getSource() instanceof JMenuItem) {
            // For the About item this selects the About tab, and because no Rechner item carries
            // its name, every Rechner check item ends up unchecked.
            selectTab(e.getActionCommand());
            selectRechnerMenuItem(e.getActionCommand());
        }
    }

    /**
     * Selektiert den Menuepunkt mit dem angegebenen Text.
     *
     * @param itemText Text des Menuepunkts
     */
    private void selectRechnerMenuItem(String itemText) {
        // Item text equals the panel name set in addRechnerToMenue, so at most the matching check
        // item stays selected and all others are cleared; getItem may return null, which the
        // instanceof test skips.
        for (int index = 0; index < menuRechner.getItemCount(); index++) {
            JMenuItem item = menuRechner.getItem(index);
            if (item instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem checkBoxMenuItem = (JCheckBoxMenuItem) item;
                checkBoxMenuItem.setSelected(checkBoxMenuItem.getText().equals(itemText));
            }
        }
    }

    /**
     * Der Rechnertab wurde geaendert.
     * Ergebnispanel aktualisieren und Menuepunkt
     * selektieren.
     */
    private void tabbedPaneRechnerStateChanged(ChangeEvent evt) {
        // The event is not used, so initGUI can call this with null.
        neuerRechnerAusgewaehlt();
        // The selected tab's panel name picks the menu item; a tab of another type is reported and
        // leaves the checks as they were.
        try { // Bestimme den Rechner der gewaehlt wurde und selektiere den
            // entsprechenden Menuepunkt
            selectRechnerMenuItem(((RechnerPanelInterface) tabbedPaneRechner.getSelectedComponent()).getPanelName());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Neuen Rechner ausgewaehlt.
     * Ergebnis loeschen und Rechner im Ergebnispanel setzen.
     */
    private void neuerRechnerAusgewaehlt() {
        try {
            // The old result is cleared before the result panel is pointed at the newly selected
            // calculator, so a result never appears under the wrong calculator.
            RechnerPanelInterface rechnerPanel = (RechnerPanelInterface) tabbedPaneRechner.getSelectedComponent();
            // Ergebnis loeschen
            panelErgebnis.deleteErgebnis();
            // Rechner setzen
            panelErgebnis.setRechnerPanel(rechnerPanel);
            // Rechner dem Titel hinzufuegen
            setCurrentRechnerToTitle();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bestimmt den Titel und zeigt den Rechner im Titel an.
     */
    private void setCurrentRechnerToTitle() {
        // Stays empty if the cast fails, so the title then ends in " - " with no calculator name.
        String rechnerName = "";

        try {
            rechnerName = ((RechnerPanelInterface) tabbedPaneRechner.getSelectedComponent()).getPanelName();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // E.g. base title "T" and selected panel "P" give the title "T - P".
        setTitle(Messages.getString("RechnerFrame.0") + " - " + rechnerName);
    }

    /**
     * Panels dekorieren
     */
    private void dekoriereContainerKomponenten() {
        // Only the menu bar and the result panel are decorated here; the calculator panels are
        // decorated one by one in initRechnerPanel.
        Dekorierer.dekoriereMenuBar(menuBarRechnerFrame);
        Dekorierer.dekoriereContainerComponents(panelErgebnis);
        panelErgebnis.formatiere();
    }

    /**
     * Builds and shows the frame on the calling thread; persisted size, location and tab are
     * applied during construction.
     */
    public static void main(String[] args) {
        RechnerFrame inst = new RechnerFrame();
        inst.setVisible(true);
    }

    /**
     * Initialisiert die GUI-Komponenten.
     */
    private void initGUI() {
        try {
            setTitle(Messages.getString("RechnerFrame.0"));
            GridBagLayout thisLayout = new GridBagLayout();
            // A single cell that takes all extra space, holding panelContent.
            thisLayout.rowWeights = new double[]{0.1};
            thisLayout.rowHeights = new int[]{7};
            thisLayout.columnWeights = new double[]{0.1};
            thisLayout.columnWidths = new int[]{7};
            getContentPane().setLayout(thisLayout);
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            {
                GridBagLayout contentPanelLayout = new GridBagLayout();
                // Row 0 holds the tabs and row 1 the result panel; with these weights and the
                // component constraints, most extra height goes to the result row.
                contentPanelLayout.rowWeights = new double[]{0.0, 1.0};
                contentPanelLayout.rowHeights = new int[]{7, 7};
                contentPanelLayout.columnWeights = new double[]{0.1};
                contentPanelLayout.columnWidths = new int[]{1};
                panelContent.setLayout(contentPanelLayout);
                {
                    menuBarRechnerFrame = new JMenuBar();
                    setJMenuBar(menuBarRechnerFrame);
                    {
                        menuDatei = new JMenu();
                        menuBarRechnerFrame.add(menuDatei);
                        menuDatei.setText(Messages.getString("RechnerFrame.6"));
                        menuDatei.setMnemonic(KeyEvent.VK_D);
                        {
                            menuItemDateiBeenden = new JMenuItem();
                            menuDatei.add(menuItemDateiBeenden);
                            menuItemDateiBeenden.setText("Beenden");
                            menuItemDateiBeenden.setBounds(0, 0, 14, 21);
                            menuItemDateiBeenden.setMnemonic(KeyEvent.VK_B);
                            menuItemDateiBeenden.setActionCommand(actionCommandBeenden);
                            menuItemDateiBeenden.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    menuItemDateiBeendenActionPerformed(evt);
                                }
                            });
                        }
                    }
                    {
                        menuRechner = new JMenu();
                        menuBarRechnerFrame.add(menuRechner);
                        menuRechner.setText(Messages.getString("RechnerFrame.7"));
                        menuRechner.setMnemonic(KeyEvent.VK_R);
                    }
                    {
                        menuHilfe = new JMenu();
                        menuBarRechnerFrame.add(menuHilfe);
                        menuHilfe.setText(Messages.getString("RechnerFrame.8"));
                        menuHilfe.setMnemonic(KeyEvent.VK_H);
                        {
                            menuItemAbout = new JMenuItem();
                            menuHilfe.add(menuItemAbout);
                            menuItemAbout.setText(panelAbout.getPanelName());
                            menuItemAbout.setActionCommand(panelAbout.getPanelName());
                            menuItemAbout.setMnemonic(KeyEvent.VK_B);
                            menuItemAbout.addActionListener(this);
                        }
                    }
                }
                {
                    // Scroll layout keeps all 14 tabs in one row with scroll arrows instead of
                    // wrapping them into several rows.
                    tabbedPaneRechner = new JTabbedPane();
                    tabbedPaneRechner.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                    // The order of addTab calls defines the tab indices, and the selected index is
                    // persisted by number, so reordering these lines changes which tab a stored
                    // index restores.
                    tabbedPaneRechner.addTab(panelBildwinkel.getPanelName(), panelBildwinkel);
                    tabbedPaneRechner.addTab(panelAbbmNahlinsen.getPanelName(), panelAbbmNahlinsen);
                    tabbedPaneRechner.addTab(panelStiefeBlende.getPanelName(), panelStiefeBlende);
                    tabbedPaneRechner.addTab(panelFoerderlicheBlende.getPanelName(), panelFoerderlicheBlende);
                    tabbedPaneRechner.addTab(panelLichtwert.getPanelName(), panelLichtwert);
                    tabbedPaneRechner.addTab(panelStiefeAbbm.getPanelName(), panelStiefeAbbm);
                    tabbedPaneRechner.addTab(panelAbbmEntfernung.getPanelName(), panelAbbmEntfernung);
                    tabbedPaneRechner.addTab(panelEffektiveBlende.getPanelName(), panelEffektiveBlende);
                    tabbedPaneRechner.addTab(panelProjizierteLaenge.getPanelName(), panelProjizierteLaenge);
                    tabbedPaneRechner.addTab(panelKonversionsFilter.getPanelName(), panelKonversionsFilter);
                    tabbedPaneRechner.addTab(panelBlitzEntfernungNahaufnahmen.getPanelName(), panelBlitzEntfernungNahaufnahmen);
                    tabbedPaneRechner.addTab(panelOptimalerLochdurchmesser.getPanelName(), panelOptimalerLochdurchmesser);
                    tabbedPaneRechner.addTab(panelOffenblitz.getPanelName(), panelOffenblitz);
                    tabbedPaneRechner.addTab(panelAbout.getPanelName(), panelAbout);

                    panelContent.add(
                        tabbedPaneRechner,
                        new GridBagConstraints(
                            0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 10, 0, 10),
                            10, 10));
                    // The listeners are attached after all tabs are added, so the automatic
                    // selection of the first added tab reaches no handler.
                    tabbedPaneRechner.addChangeListener(new ChangeListener() {
                        public void stateChanged(ChangeEvent evt) {
                            tabbedPaneRechnerStateChanged(evt);
                        }
                    });
                    tabbedPaneRechner.addFocusListener(new FocusAdapter() {
                        public void focusGained(FocusEvent evt) {
                            tabbedPaneRechnerFocusGained(evt);
                        }
                    });
                    panelErgebnis.setTabbedPaneRechner(tabbedPaneRechner);
                    panelContent.add(
                        panelErgebnis,
                        new GridBagConstraints(
                            0, 1, 1, 1, 0.0, 8D, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                }
                getContentPane().add(
                    panelContent,
                    new GridBagConstraints(
                        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            }

            // Initialisierungen
            initRechnerFrame();
            // Selecting index 0 while tab 0 is already selected fires no change event, so the
            // first tab is announced here directly: title, result panel and menu item.
            tabbedPaneRechnerStateChanged(null);
            // pack runs after initRechnerFrame so the restored preferred size of panelContent sets
            // the window size; the stored tab is selected only after packing.
            pack();
            setPersistentSelectedIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
