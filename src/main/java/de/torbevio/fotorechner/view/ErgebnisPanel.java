/*
 * Holds the calculate button and an HTML result area below it, and runs the calculation of
 * whichever RechnerPanelInterface was last passed to setRechnerPanel. A click clears the old
 * result, runs the input check and then berechne of that panel, which writes its output through
 * setErgebnis. The tabbed pane from setTabbedPaneRechner is used only by formatiere, so
 * setRechnerPanel must be called before the first click and setTabbedPaneRechner before
 * formatiere.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * ErgebnisPanel.
 * Startet den Rechner des gewaehlten Tabs und zeigt sein Ergebnis an.
 */
public class ErgebnisPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private JButton buttonBerechnen = new JButton();
    private JEditorPane editorPaneErgebnis = new JEditorPane();
    private JScrollPane scrollPaneErgebnis = new JScrollPane(editorPaneErgebnis);
    private RechnerPanelInterface rechnerPanel;
    private JTabbedPane tabbedPaneRechner;

    public ErgebnisPanel() {
        initGUI();
    }

    public void setRechnerPanel(RechnerPanelInterface rechnerPanel) {
        this.rechnerPanel = rechnerPanel;
    }

    public void setTabbedPaneRechner(JTabbedPane tabbedPane) {
        tabbedPaneRechner = tabbedPane;
    }

    /**
     * Zeigt das Ergebnis an: HTML-Absaetze aus RechnerPanel.getFormatiertenAbsatz.
     */
    public void setErgebnis(String ergebnis) {
        editorPaneErgebnis.setText(ergebnis);
    }

    public void deleteErgebnis() {
        editorPaneErgebnis.setText(""); //$NON-NLS-1$
    }

    /**
     * Eingaben pruefen, dann rechnen. Ungueltige Eingaben wurden bereits von der Pruefung gemeldet,
     * die Meldung eines Rechners oder einer Zahlumwandlung wird hier angezeigt.
     */
    private void berechne() {
        // Cleared first, so a failed check or calculation leaves an empty area instead of the
        // previous result.
        deleteErgebnis();
        try {
            // The check runs before the calculation; if it throws, berechne is not called.
            rechnerPanel.checkEmptyAndVerifyInput();
            rechnerPanel.berechne();
        } catch (InvalidInputException e) {
            // bereits gemeldet
        } catch (InvalidParameterException e) {
            // The exception message is shown as it is, with this panel as the dialog parent.
            ErrorMessages.showFehler(this, e.getMessage());
        } catch (NumberFormatException e) {
            ErrorMessages.showFehler(this, e.getMessage());
        }
    }

    /**
     * Farben der Tabs und des Ergebnisbereichs
     */
    public void formatiere() {
        // Metal zeichnet den gewaehlten Tab in der Farbe "TabbedPane.selected" seines UI
        UIManager.put("TabbedPane.selected", AppColors.colorBackgroundSelectedTab); //$NON-NLS-1$
        // updateUI reinstalls the tab UI so it reads the new default; the put above must come
        // first.
        tabbedPaneRechner.updateUI();
        tabbedPaneRechner.setForeground(AppColors.colorForegroundTab);
        tabbedPaneRechner.setBackground(AppColors.colorBackgroundTab);
        // Ohne diese Eigenschaft nimmt der HTML-Text die Vordergrundfarbe nicht an
        editorPaneErgebnis.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        editorPaneErgebnis.setForeground(AppColors.colorForegroundEditorPane);
        editorPaneErgebnis.setBackground(AppColors.colorBackgroundEditorPane);
        scrollPaneErgebnis.setBorder(BorderFactory.createLineBorder(AppColors.colorBorderResult));
    }

    private void initGUI() {
        GridBagLayout thisLayout = new GridBagLayout();
        // The button row keeps its height; row 1 gets weight 0.1 and, with fill BOTH, takes all
        // extra space for the result.
        thisLayout.rowWeights = new double[]{0, 0.1};
        thisLayout.rowHeights = new int[]{7, 7};
        thisLayout.columnWeights = new double[]{0.1};
        thisLayout.columnWidths = new int[]{7};
        setLayout(thisLayout);
        buttonBerechnen.setText(Messages.getString("ErgebnisPanel.0")); //$NON-NLS-1$
        buttonBerechnen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                berechne();
            }
        });
        this.add(buttonBerechnen, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // Set before any text arrives, so the strings given to setErgebnis are parsed as HTML; not
        // editable, so the user cannot change the result.
        editorPaneErgebnis.setContentType("text/html"); //$NON-NLS-1$
        editorPaneErgebnis.setEditable(false);
        // Width 0 leaves the width to the layout column; 100 pixels is the preferred height.
        scrollPaneErgebnis.setPreferredSize(new Dimension(0, 100));
        this.add(scrollPaneErgebnis, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
    }
}
