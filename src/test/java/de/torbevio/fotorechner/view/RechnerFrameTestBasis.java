/*
 * Drives a fully started RechnerFrame from JUnit the way a user would, reaching its private Swing
 * components through reflection by field name. Every call that reads or changes a component is
 * routed through aufEdt, which blocks the test thread until the task has run on the event dispatch
 * thread and hands back its result or exception. A test picks a tab with waehleTab, fills fields
 * with tippe, waehleEintrag or haken, then presses Berechnen and reads either the plain result
 * text or the message of a modal dialog. Each test gets a new frame after the shared settings are
 * emptied, and the frame is disposed afterwards.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.util.PersistentSettings;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Startet RechnerFrame wie main es tut und bedient ihn wie ein Benutzer: Tab waehlen, Felder
 * ausfuellen, Berechnen druecken, Ergebnis oder Meldung lesen.
 */
public abstract class RechnerFrameTestBasis {

    /**
     * Not final, so a test can dispose it and assign a restarted frame.
     */
    protected RechnerFrame frame;

    @Before
    public void starteFrame() throws Exception {
        // Runs before the frame exists, so the new frame starts without properties left in the
        // shared singleton by an earlier test.
        PersistentSettings.getInstance().getProperties().clear();
        frame = starteNeuenFrame();
    }

    @After
    public void beendeFrame() throws Exception {
        aufEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    /**
     * Wartet, bis das Fenster den Fokus hat: der erste Fokus der Tabs loescht das Ergebnis.
     */
    protected static RechnerFrame starteNeuenFrame() throws Exception {
        RechnerFrame neuerFrame = aufEdt(() -> {
            RechnerFrame rechnerFrame = new RechnerFrame();
            rechnerFrame.setVisible(true);
            return rechnerFrame;
        });
        // Polls at most 60 times at 50 ms, about three seconds, with each check done on the EDT;
        // if focus never arrives the loop simply ends and the frame is returned anyway.
        for (int versuch = 0; versuch < 60 && aufEdt(() -> neuerFrame.getFocusOwner() == null); versuch++) {
            Thread.sleep(50);
        }
        // Waits for the events queued up to now, such as the first focus clearing the result, so
        // they cannot wipe a result computed later.
        aufEdt(() -> null);
        return neuerFrame;
    }

    protected static <T> T aufEdt(Callable<T> aufgabe) throws Exception {
        // The FutureTask keeps the callable's value or exception; get rethrows a failure wrapped
        // in an ExecutionException. invokeAndWait must not be called from the EDT itself.
        FutureTask<T> task = new FutureTask<T>(aufgabe);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T feld(Object objekt, String name) throws Exception {
        // getDeclaredField sees only fields declared by the runtime class itself, not inherited
        // ones; a wrong name throws NoSuchFieldException. A wrong target type only fails as
        // ClassCastException where the caller assigns the result.
        Field field = objekt.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(objekt);
    }

    protected JTabbedPane tabs() throws Exception {
        return feld(frame, "tabbedPaneRechner");
    }

    protected <P extends RechnerPanel> P waehleTab(Class<P> klasse) throws Exception {
        return aufEdt(() -> {
            JTabbedPane tabs = tabs();
            for (int index = 0; index < tabs.getTabCount(); index++) {
                // isInstance also accepts subclasses, so the first matching tab wins.
                if (klasse.isInstance(tabs.getComponentAt(index))) {
                    tabs.setSelectedIndex(index);
                    return klasse.cast(tabs.getComponentAt(index));
                }
            }
            throw new AssertionError(klasse.getName());
        });
    }

    /**
     * Text in ein Feld; in einer editierbaren JComboBox so, wie der Editor ihn uebernimmt.
     */
    protected void tippe(Object panel, String feldName, String text) throws Exception {
        Object feld = feld(panel, feldName);
        aufEdt(() -> {
            // Anything that is not a JTextField is taken to be a JComboBox; on an editable combo
            // box setSelectedItem accepts text that is not in the list.
            if (feld instanceof JTextField) {
                ((JTextField) feld).setText(text);
            } else {
                ((JComboBox) feld).setSelectedItem(text);
            }
            return null;
        });
    }

    protected void waehleEintrag(Object panel, String comboBoxName, int index) throws Exception {
        JComboBox comboBox = feld(panel, comboBoxName);
        aufEdt(() -> {
            comboBox.setSelectedIndex(index);
            return null;
        });
    }

    protected void haken(Object panel, String checkBoxName, boolean selektiert) throws Exception {
        JCheckBox checkBox = feld(panel, checkBoxName);
        aufEdt(() -> {
            checkBox.setSelected(selektiert);
            return null;
        });
    }

    /**
     * Drueckt Berechnen, ohne auf einen modalen Dialog zu warten.
     */
    protected void drueckeBerechnen() throws Exception {
        ErgebnisPanel ergebnisPanel = feld(frame, "panelErgebnis");
        javax.swing.JButton button = feld(ergebnisPanel, "buttonBerechnen");
        // invokeLater keeps a modal dialog opened by the click from blocking the test thread; the
        // empty EDT task then returns once the click has run, or once the dialog's own event loop
        // has processed it.
        SwingUtilities.invokeLater(button::doClick);
        aufEdt(() -> null);
    }

    /**
     * Der angezeigte Ergebnistext ohne HTML.
     */
    protected String ergebnis() throws Exception {
        ErgebnisPanel ergebnisPanel = feld(frame, "panelErgebnis");
        JEditorPane editorPane = feld(ergebnisPanel, "editorPaneErgebnis");
        // Document.getText returns only the content without HTML tags; trim drops the surrounding
        // line breaks.
        return aufEdt(() -> editorPane.getDocument().getText(0, editorPane.getDocument().getLength()).trim());
    }

    protected String berechne() throws Exception {
        drueckeBerechnen();
        return ergebnis();
    }

    /**
     * Wartet auf den gezeigten Meldungsdialog, liefert seine Meldung und schliesst ihn.
     */
    protected static String dialogMeldung() throws Exception {
        // Up to 100 attempts at 50 ms, roughly five seconds, before failing.
        for (int versuch = 0; versuch < 100; versuch++) {
            String meldung = aufEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        // Assumes the first showing JDialog holds a JOptionPane as its first
                        // content component.
                        JOptionPane optionPane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                        // Disposing ends the modal loop, so the click handler that opened the
                        // dialog can finish.
                        window.dispose();
                        return String.valueOf(optionPane.getMessage());
                    }
                }
                return null;
            });
            if (meldung != null) {
                // Lets the rest of the click handler run before the caller reads the result.
                aufEdt(() -> null);
                return meldung;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("kein Dialog");
    }
}
