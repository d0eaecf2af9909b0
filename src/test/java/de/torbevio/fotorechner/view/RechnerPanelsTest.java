/*
 * Runs one worked example per calculator tab in a live RechnerFrame, typing values with German
 * decimal commas exactly as a user would and comparing the shown result text. Several tests then
 * change one input and calculate again, checking how a checkbox or a selection changes the output.
 * Invalid or incomplete input is checked through the text of the error dialog, and in one case the
 * cleared result. Expected texts use Unicode escapes for umlauts, the degree sign and the dash.
 */
package de.torbevio.fotorechner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.torbevio.fotorechner.resource.Messages;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Je Rechner ein Beispiel, eingegeben wie von einem Benutzer, im gestarteten RechnerFrame.
 */
public class RechnerPanelsTest extends RechnerFrameTestBasis {

    @Test
    public void bildwinkel() throws Exception {
        BildwinkelPanel panel = waehleTab(BildwinkelPanel.class);
        tippe(panel, "textFieldBrennweite", "50");
        tippe(panel, "textFieldSensorBreite", "36");
        tippe(panel, "textFieldSensorHoehe", "24");
        // Sensor diagonal is √(36²+24²) ≈ 43,27 mm, and 2·atan(43,27/100) ≈ 46,79°.
        assertEquals("Bildwinkel (Diagonale): 46,79\u00b0", berechne());
    }

    @Test
    public void abbildungsmassstabMitNahlinseBeiEntfernungUndUnendlich() throws Exception {
        AbbmNahlinsenPanel panel = waehleTab(AbbmNahlinsenPanel.class);
        tippe(panel, "textFieldBrennweite", "50");
        tippe(panel, "textFieldDioptrienNahlinse", "2");
        tippe(panel, "textFieldEntfernungsEinstellung", "1");
        String ergebnis = berechne();
        // contains checks only these lines; the ratio 1 : 6,33 is not 1/0,16 = 6,25, so it comes
        // from the unrounded scale.
        assertTrue(ergebnis, ergebnis.contains("Abbildungsma\u00dfstab: 0,16 (1 : 6,33)"));
        assertTrue(ergebnis, ergebnis.contains("Gegenstandsweite: 0,3333 m"));
        tippe(panel, "textFieldEntfernungsEinstellung", "unendlich");
        ergebnis = berechne();
        // At infinity the figures fit a 2-dioptre lens alone: 1/2 = 0,5 m and 50 mm / 500 mm =
        // 0,10.
        assertTrue(ergebnis, ergebnis.contains("Abbildungsma\u00dfstab: 0,10 (1 : 10,00)"));
        assertTrue(ergebnis, ergebnis.contains("Gegenstandsweite: 0,5000 m"));
    }

    @Test
    public void blendeFuerSchaerfentiefe() throws Exception {
        StiefeBlendePanel panel = waehleTab(StiefeBlendePanel.class);
        tippe(panel, "textFieldBrennweite", "50");
        tippe(panel, "textFieldEntfernung", "1");
        tippe(panel, "textFieldZerstreuungskreis", "0,03");
        tippe(panel, "textFieldSchaerfentiefe", "0,1");
        assertEquals("Blende: 4,38", berechne());
    }

    @Test
    public void foerderlicheBlende() throws Exception {
        FoerderlicheBlendePanel panel = waehleTab(FoerderlicheBlendePanel.class);
        tippe(panel, "textFieldAufloesungsvermoegen", "10");
        tippe(panel, "textFieldAbbildungsmassstab", "0,1");
        tippe(panel, "textFieldWellenlaenge", "0,55");
        assertEquals("F\u00f6rderliche Blende: 13,55", berechne());
    }

    @Test
    public void lichtwertUndBlendeKeineZahl() throws Exception {
        LichtwertPanel panel = waehleTab(LichtwertPanel.class);
        tippe(panel, "comboBoxBlende", "8");
        tippe(panel, "textFieldBelichtungszeit", "0,008");
        // log2(8²/0,008) = log2(8000) ≈ 12,97.
        assertEquals("Lichtwert: 12,97", berechne());
        tippe(panel, "comboBoxBlende", "f8");
        drueckeBerechnen();
        // The message quotes the rejected input, and the earlier result must be cleared.
        assertTrue(dialogMeldung().contains("\"f8\""));
        assertEquals("", ergebnis());
    }

    @Test
    public void schaerfentiefeAusAbbildungsmassstabOhneUndMitBrennweite() throws Exception {
        StiefeAbbmPanel panel = waehleTab(StiefeAbbmPanel.class);
        tippe(panel, "textFieldAbbildungsmassstab", "0,5");
        tippe(panel, "comboBoxBlende", "8");
        tippe(panel, "textFieldZerstreuungskreis", "0,03");
        tippe(panel, "textFieldBrennweite", "");
        // The focal length field is emptied first, so only the scale-based depth of field is
        // expected.
        haken(panel, "checkBoxBrennweite", false);
        // 2·0,03·8·(1+0,5)/0,5² = 0,72/0,25 = 2,88 mm.
        assertEquals("Sch\u00e4rfentiefe: 2,88 mm", berechne());
        haken(panel, "checkBoxBrennweite", true);
        drueckeBerechnen();
        // With the checkbox on and the focal length empty, the calculation is refused with this
        // exact message.
        assertEquals(Messages.getString("ErrorMessages.0"), dialogMeldung());
        tippe(panel, "textFieldBrennweite", "50");
        // Near and far points lie around 150 mm, which equals 50·(1+1/0,5).
        assertEquals("Sch\u00e4rfentiefe: 2,88 mm\nNahpunkt: 148,57 mm\nFernpunkt: 151,45 mm", berechne());
    }

    @Test
    public void abbildungsmassstabAusEntfernungOderGegenstandsweite() throws Exception {
        AbbmEntfernungPanel panel = waehleTab(AbbmEntfernungPanel.class);
        tippe(panel, "textFieldBrennweite", "50");
        tippe(panel, "textFieldEntfernung", "0,075");
        tippe(panel, "comboBoxEntfernungIst", Messages.getString("AbbmEntfernungPanel.2"));
        // The expected value equals 50/(75−50) = 2,00 when the 0,075 m entry is read as 75 mm.
        assertEquals("Abbildungsma\u00dfstab: 2,00\nVerh\u00e4ltnis: 2,00 : 1 (Vergr\u00f6\u00dferung)", berechne());
        tippe(panel, "textFieldEntfernung", "0,3");
        tippe(panel, "comboBoxEntfernungIst", Messages.getString("AbbmEntfernungPanel.1"));
        // 0,26795 equals 2−√3, the ratio 63,4/236,6 of the two distances that add up to 300 mm
        // with 50 mm focal length.
        assertEquals("Abbildungsma\u00dfstab: 0,26795\nVerh\u00e4ltnis: 1 : 3,73205 (Verkleinerung)", berechne());
    }

    @Test
    public void effektiveBlendeInDenDreiFormen() throws Exception {
        EffektiveBlendePanel panel = waehleTab(EffektiveBlendePanel.class);
        tippe(panel, "comboBoxBlende", "4");
        tippe(panel, "textFieldAbbildungsmassstab", "1");
        tippe(panel, "textFieldPupillenmassstab", "0,5");
        // The three runs switch pupil scale and retro position; the expected values equal 4·(1+1)
        // = 8, 4·(1+1/0,5) = 12 and 4·(1+0,5) = 6.
        haken(panel, "checkBoxPupillenmassstab", false);
        haken(panel, "checkBoxRetrostellung", true);
        String nominell = "\nEinzustellende Blende, wenn die Blende effektiv wirken soll: 2";
        assertEquals("Effektive Blende, wenn die Blende eingestellt ist: 8" + nominell, berechne());
        haken(panel, "checkBoxPupillenmassstab", true);
        haken(panel, "checkBoxRetrostellung", false);
        assertEquals("Effektive Blende, wenn die Blende eingestellt ist: 12" + nominell, berechne());
        haken(panel, "checkBoxRetrostellung", true);
        assertEquals("Effektive Blende, wenn die Blende eingestellt ist: 6" + nominell, berechne());
    }

    @Test
    public void projizierteLaenge() throws Exception {
        ProjizierteLaengePanel panel = waehleTab(ProjizierteLaengePanel.class);
        tippe(panel, "textFieldBrennweite", "90");
        tippe(panel, "textFieldEntfernung", "3");
        tippe(panel, "textFieldLaenge", "36");
        // 36 mm · 3 m / 90 mm = 1,2 m.
        assertEquals("Projizierte L\u00e4nge: 1,2 m", berechne());
    }

    @Test
    public void konversionsfilterMitEintraegenGetipptUndNachNeustart() throws Exception {
        KonversionsFilterPanel panel = waehleTab(KonversionsFilterPanel.class);
        waehleEintrag(panel, "comboBoxAufnahmeMaterial", 0);
        waehleEintrag(panel, "comboBoxLichtquelle", 2);
        assertEquals("Konversionsfilter: -130,7 Mired", berechne());
        // Settings are not cleared this time, so the second frame must restore the tab and both
        // selections for the same result to appear without input.
        beendeFrame();
        frame = starteNeuenFrame();
        assertEquals("Konversionsfilter: -130,7 Mired", berechne());
        panel = waehleTab(KonversionsFilterPanel.class);
        waehleEintrag(panel, "comboBoxAufnahmeMaterial", 2);
        tippe(panel, "comboBoxLichtquelle", "5500");
        // A typed 5500 with another film entry reverses the sign of the conversion.
        assertEquals("Konversionsfilter: 130,7 Mired", berechne());
        tippe(panel, "comboBoxLichtquelle", "warm");
        drueckeBerechnen();
        // The error text is assembled from two message parts around the rejected input.
        assertEquals(Messages.getString("StringToNumberKonverter.1") + "warm" + Messages.getString("StringToNumberKonverter.2"), dialogMeldung());
    }

    @Test
    public void blitzentfernungMitBlendeAusDerListe() throws Exception {
        BlitzEntfernungNahaufnahmenPanel panel = waehleTab(BlitzEntfernungNahaufnahmenPanel.class);
        tippe(panel, "textFieldLeitzahl", "32");
        tippe(panel, "textFieldAbbildungsmassstab", "1");
        // The aperture is taken by list index, not typed, so the expected distance depends on the
        // list order.
        waehleEintrag(panel, "comboBoxBlende", 4);
        assertEquals("Entfernung Blitz \u2013 Objekt: 2,86 m", berechne());
    }

    @Test
    public void optimalerLochdurchmesser() throws Exception {
        OptimalerLochdurchmesserPanel panel = waehleTab(OptimalerLochdurchmesserPanel.class);
        tippe(panel, "textFieldWellenlaenge", "0,55");
        tippe(panel, "textFieldBildweite", "100");
        tippe(panel, "textFieldGegenstandsweite", "100");
        assertEquals("Optimaler Lochdurchmesser: 0,375 mm", berechne());
    }

    @Test
    public void offenblitz() throws Exception {
        OffenblitzPanel panel = waehleTab(OffenblitzPanel.class);
        tippe(panel, "textFieldLeitzahl", "20");
        tippe(panel, "comboBoxBlende", "5,6");
        tippe(panel, "textFieldEntfernung", "10");
        // (5,6·10/20)² = 2,8² = 7,84 flashes.
        assertEquals("Anzahl der Blitze: 7,84", berechne());
    }

    @Test
    public void aboutZeigtNameUndVersion() throws Exception {
        // The About tab is found like any other panel, and its labels are read without pressing
        // Berechnen.
        AboutPanel panel = waehleTab(AboutPanel.class);
        JLabel name = feld(panel, "labelName");
        JLabel version = feld(panel, "labelVersion");
        assertEquals("FotoRechner", name.getText());
        assertEquals("Version 1.0", version.getText());
    }
}
