/*
 * Drives the running frame through the RechnerFrameTestBasis helpers to check what happens before
 * and after a calculation. An empty field, a non-number, a value too small and a calculator's own
 * InvalidParameterException must each give the expected dialog message and leave the result empty.
 * Typing into a field or switching tabs must clear an existing result. Focus gained must select a
 * field's text.
 */
package de.torbevio.fotorechner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.torbevio.fotorechner.resource.Messages;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * Pruefungen vor dem Rechnen und das Loeschen des Ergebnisses.
 */
public class EingabePruefungTest extends RechnerFrameTestBasis {

    /**
     * Fills the Bildwinkel panel with the given focal length and a 36 × 24 sensor, so only the
     * focal length varies between tests.
     */
    private BildwinkelPanel fuelleBildwinkel(String brennweite) throws Exception {
        BildwinkelPanel panel = waehleTab(BildwinkelPanel.class);
        tippe(panel, "textFieldBrennweite", brennweite);
        tippe(panel, "textFieldSensorBreite", "36");
        tippe(panel, "textFieldSensorHoehe", "24");
        return panel;
    }

    @Test
    public void leeresFeldMeldetUndErhaeltDenFokus() throws Exception {
        BildwinkelPanel panel = fuelleBildwinkel("");
        drueckeBerechnen();
        assertEquals(Messages.getString("ErrorMessages.0"), dialogMeldung());
        JTextField brennweite = feld(panel, "textFieldBrennweite");
        // Focus transfer in Swing is asynchronous, so the loop polls up to 40 × 50 ms = 2 s before
        // asserting.
        for (int versuch = 0; versuch < 40 && !brennweite.isFocusOwner(); versuch++) {
            Thread.sleep(50);
        }
        assertSame(brennweite, frame.getFocusOwner());
        assertEquals("", ergebnis());
    }

    @Test
    public void keineZahlUndZuKleinMeldetDerController() throws Exception {
        fuelleBildwinkel("abc");
        drueckeBerechnen();
        assertEquals(Messages.getString("ZahlControllerGreaterThan.0") + "abc" + Messages.getString("ZahlControllerGreaterThan.1"), dialogMeldung());
        fuelleBildwinkel("-5");
        drueckeBerechnen();
        // The bound appears as 0.0 because it is printed as a double.
        assertEquals(Messages.getString("ZahlControllerGreaterThan.3") + "0.0" + Messages.getString("ZahlControllerGreaterThan.4"), dialogMeldung());
        assertEquals("", ergebnis());
    }

    @Test
    public void meldungDesRechnersErreichtDenBenutzer() throws Exception {
        AbbmEntfernungPanel panel = waehleTab(AbbmEntfernungPanel.class);
        tippe(panel, "textFieldBrennweite", "50");
        // The values 50 and 0,01 are accepted by the field controllers but rejected by the
        // calculator with Optik.0, the key RechnerRegelnTest checks for too short a distance.
        tippe(panel, "textFieldEntfernung", "0,01");
        tippe(panel, "comboBoxEntfernungIst", Messages.getString("AbbmEntfernungPanel.1"));
        drueckeBerechnen();
        assertEquals(Messages.getString("Optik.0"), dialogMeldung());
        assertEquals("", ergebnis());
    }

    @Test
    public void tippenUndTabwechselLoeschenDasErgebnis() throws Exception {
        BildwinkelPanel panel = fuelleBildwinkel("50");
        // With 50 mm on 36 × 24 the diagonal angle is 46,79°.
        assertEquals("Bildwinkel (Diagonale): 46,79\u00b0", berechne());
        JTextField brennweite = feld(panel, "textFieldBrennweite");
        aufEdt(() -> {
            // A single KEY_TYPED event is enough to clear the result. The field then reads 505,
            // which gives 4,91°.
            brennweite.dispatchEvent(new KeyEvent(brennweite, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '5'));
            return null;
        });
        assertEquals("", ergebnis());
        assertEquals("Bildwinkel (Diagonale): 4,91\u00b0", berechne());
        // Switching to another tab must also clear the result.
        waehleTab(LichtwertPanel.class);
        assertEquals("", ergebnis());
    }

    @Test
    public void fokusSelektiertDenText() throws Exception {
        BildwinkelPanel panel = fuelleBildwinkel("50");
        JTextField brennweite = feld(panel, "textFieldBrennweite");
        String selektiert = aufEdt(() -> {
            // The selection is cleared first, so any selected text afterwards can only come from
            // the focus handler.
            brennweite.select(0, 0);
            brennweite.dispatchEvent(new FocusEvent(brennweite, FocusEvent.FOCUS_GAINED));
            return brennweite.getSelectedText();
        });
        assertEquals("50", selektiert);
    }
}
