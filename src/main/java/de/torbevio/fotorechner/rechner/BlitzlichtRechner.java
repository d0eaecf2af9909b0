package de.torbevio.fotorechner.rechner;

import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

public class BlitzlichtRechner {

    /**
     * Computes lz / (k * (beta + 1)). Example: lz 32, k 8 and beta 1 give 32 / 16 = 2.
     */
    public static double getEntfernungBeiNahaufnahme(double lz, double k, double beta)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(lz, 0., Messages.getString("BlitzlichtRechner.0")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0., Messages.getString("BlitzlichtRechner.1")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0., Messages.getString("BlitzlichtRechner.2")); //$NON-NLS-1$

        return lz / (k * (beta + 1.));
    }

    /**
     * Liefert die Blitzanzahl beim Offenblitzen: (g * k / lz)^2.
     *
     * @param lz Leitzahl
     * @param k Blende
     * @param g Wert g
     * @return Blitzanzahl
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getBlitzanzahlOffenblitz(double lz, double k, double g)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(lz, 0., Messages.getString("BlitzlichtRechner.3")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0., Messages.getString("BlitzlichtRechner.4")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(g, 0., Messages.getString("BlitzlichtRechner.5")); //$NON-NLS-1$
        // Example: g 8, k 8 and lz 32 give (64 / 32)^2 = 4 flashes.
        return Math.pow((g * k) / lz, 2.);
    }
}
