/*
 * Calls ParameterChecker and the calculators with values that must fail and compares the messages
 * of the InvalidParameterException they throw. als wraps a call that throws this checked exception
 * into a Runnable that rethrows it as the cause of a RuntimeException. meldung runs that Runnable
 * and returns the cause's message, and it fails the test when nothing is thrown.
 */
package de.torbevio.fotorechner.rechner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

import org.junit.Test;

/**
 * Grenzen und Meldungen der Parameterpruefung, auf die alle Rechner bauen.
 */
public class RechnerRegelnTest {

    /**
     * If the caught RuntimeException has a cause of another type, the cast throws
     * ClassCastException and the test errors. If it has no cause, getMessage throws
     * NullPointerException.
     */
    private static String meldung(Runnable aufruf) {
        try {
            aufruf.run();
        } catch (RuntimeException e) {
            return ((InvalidParameterException) e.getCause()).getMessage();
        }
        fail("keine InvalidParameterException");
        // Never reached, because fail throws AssertionError; the return only satisfies the
        // compiler.
        return null;
    }

    /**
     * Needed because Runnable.run cannot declare the checked InvalidParameterException.
     */
    private interface Pruefung {
        void pruefe() throws InvalidParameterException;
    }

    private static Runnable als(Pruefung pruefung) {
        return () -> {
            try {
                pruefung.pruefe();
            } catch (InvalidParameterException e) {
                throw new RuntimeException(e);
            }
        };
    }

    @Test
    public void grenzenDerParameterpruefung() throws Exception {
        // The bound is exclusive: 0.1 > 0 passes, while 0 itself fails on the next line.
        ParameterChecker.checkParameterGreaterThan(0.1, 0, "x");
        assertEquals("Brennweite ist ung\u00fcltig: der Wert muss gr\u00f6\u00dfer sein als 0.0",
                meldung(als(() -> ParameterChecker.checkParameterGreaterThan(0, 0, "Brennweite"))));
        // The bound is inclusive: 0 passes and -0.1 fails.
        ParameterChecker.checkParameterGreaterEquals(0, 0, "x");
        assertEquals("d ist ung\u00fcltig: der Wert muss mindestens 0.0 betragen.",
                meldung(als(() -> ParameterChecker.checkParameterGreaterEquals(-0.1, 0, "d"))));
        // Both range ends are inclusive: 1 and 2 pass and 2.5 fails.
        ParameterChecker.checkParameter(1, 1, 2, "x");
        ParameterChecker.checkParameter(2, 1, 2, "x");
        assertEquals("k ist ung\u00fcltig: der Wert muss zwischen 1.0 und 2.0 liegen.",
                meldung(als(() -> ParameterChecker.checkParameter(2.5, 1, 2, "k"))));
    }

    @Test
    public void entfernungZuKurzMeldetVorDenEinzelnenGrenzen() throws Exception {
        // f 50 > e 10 verletzt auch Optik.2, gemeldet wird aber die fehlende Loesung.
        assertEquals(Messages.getString("Optik.0"),
                meldung(als(() -> OptikRechner.getGegenstandsweiteAnhandEntfernung(10, 0, 50))));
        // With a distance of 200 instead of 10, the same call succeeds and returns 100.
        assertEquals(100, OptikRechner.getGegenstandsweiteAnhandEntfernung(200, 0, 50), 1e-9);
    }

    @Test
    public void schaerfentiefeUnbegrenztWennNennerNull() throws Exception {
        // Doubles are printed with Double.toString, so the int argument 8 appears as 8.0.
        String erwartet = Messages.getString("StiefeAbbmRechner.9") + Messages.getString("StiefeAbbmRechner.10") + "0.5"
                + Messages.getString("StiefeAbbmRechner.11") + "0.48" + Messages.getString("StiefeAbbmRechner.12") + "8.0"
                + Messages.getString("StiefeAbbmRechner.13") + "0.03";
        assertEquals(erwartet, meldung(als(() -> SchaerfentiefeRechner.getBereich(0.5, 0.48, 8, 0.03))));
        assertEquals(erwartet, meldung(als(() -> SchaerfentiefeRechner.getFernpunkt(0.5, 0.48, 8, 0.03))));
        // The near point still has a value where range and far point throw: 0.48·0.48·1.5/0.48 =
        // 0.72.
        assertEquals(0.48 * 0.48 * 1.5 / 0.48, SchaerfentiefeRechner.getNahpunkt(0.5, 0.48, 8, 0.03), 1e-12);
    }
}
