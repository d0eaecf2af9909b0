/*
 * Static depth-of-field formulas over beta, f, k and z, plus an aperture formula in getBlende; no
 * state is kept. Each public method passes every input to
 * ParameterChecker.checkParameterGreaterThan, with a bound and its own message, before it
 * evaluates a closed formula. Algebraically, the four-argument getBereich equals getFernpunkt
 * minus getNahpunkt. The two methods whose denominator is zero when f*beta equals k*z call
 * checkNennerBetaFKZ first.
 */
package de.torbevio.fotorechner.rechner;

import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

/**
 * Berechnet Schärfentiefe
 */
public class SchaerfentiefeRechner {

    /**
     * Three-argument form with no f term: 2*k*z*(beta+1)/beta². Example: beta=1, k=8 and z=0.03
     * give 2*8*0.03*2/1 = 0.96.
     */
    public static double getBereich(double beta, double k, double z)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(beta, 0.0, Messages.getString("StiefeAbbmRechner.8")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0.0, Messages.getString("StiefeAbbmRechner.7")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(z, 0.0, Messages.getString("StiefeAbbmRechner.6")); //$NON-NLS-1$

        return 2 * k * z * (beta + 1) / Math.pow(beta, 2);
    }

    /**
     * Version that includes f. For beta=1, f=50, k=8 and z=0.03 the result is 2400/(2500 - 0.0576)
     * ≈ 0.96002, which stays near the three-argument value while k*z is small against f*beta.
     */
    public static double getBereich(double beta, double f, double k, double z) 
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(beta, 0.0, Messages.getString("StiefeAbbmRechner.5")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(f, 0.0, Messages.getString("StiefeAbbmRechner.4")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0.0, Messages.getString("StiefeAbbmRechner.3")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(z, 0.0, Messages.getString("StiefeAbbmRechner.2")); //$NON-NLS-1$
        checkNennerBetaFKZ(beta, f, k, z);

        return 2 * k * z * Math.pow(f, 2) * (beta + 1) /  (Math.pow(f*beta,  2) - Math.pow(k*z,  2));
    }

    public static double getNahpunkt(double beta, double f, double k, double z)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(beta, 0.0, Messages.getString("StiefeAbbmRechner.1")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(f, 0.0, Messages.getString("StiefeAbbmRechner.0")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0.0, Messages.getString("StiefeAbbmRechner.14")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(z, 0.0, Messages.getString("StiefeAbbmRechner.15")); //$NON-NLS-1$

        // Positive inputs keep f*beta + k*z positive, so no denominator check is needed here. For
        // beta=1, f=50, k=8 and z=0.03 the result is 5000/50.24 ≈ 99.52.
        return Math.pow(f, 2)*(beta + 1) / (f*beta + k*z);
    }

    public static double getFernpunkt(double beta, double f, double k, double z)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(beta, 0.0, Messages.getString("StiefeAbbmRechner.16")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(f, 0.0, Messages.getString("StiefeAbbmRechner.17")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(k, 0.0, Messages.getString("StiefeAbbmRechner.18")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(z, 0.0, Messages.getString("StiefeAbbmRechner.19")); //$NON-NLS-1$
        checkNennerBetaFKZ(beta, f, k, z);

        // The same inputs give 5000/49.76 ≈ 100.48; minus the near point this is 0.96, the
        // four-argument getBereich result.
        return  Math.pow(f, 2)*(beta + 1) / (f*beta - k*z);
    }

    /**
     * Uses exact double equality, so only an exactly zero denominator is rejected; the message
     * lists all four inputs.
     */
    private static void checkNennerBetaFKZ(double beta, double f, double k, double z) 
            throws InvalidParameterException {

        if (f*beta == k*z) {
            throw new InvalidParameterException(
                    Messages.getString("StiefeAbbmRechner.9") + //$NON-NLS-1$
                    Messages.getString("StiefeAbbmRechner.10") + Double.toString(beta) + //$NON-NLS-1$
                    Messages.getString("StiefeAbbmRechner.11") + Double.toString(f) + //$NON-NLS-1$
                    Messages.getString("StiefeAbbmRechner.12") + Double.toString(k) + //$NON-NLS-1$
                    Messages.getString("StiefeAbbmRechner.13") + Double.toString(z)); //$NON-NLS-1$
        }
    }

    /**
     * Berechnet die Blende.
     *
     * @param  f  Brennweite
     * @param  g  Subjektivdistanz
     * @param  z  Zerstreuungskreisdurchmesser
     * @param  t  Entfernung, in der eine Fläche scharf abgebildet werden
     *            soll
     * @return    Blende
     */
    public static double getBlende(double f, double g, double z, double t)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(f, 0.0, Messages.getString("SchaerfentiefeRechner.0")); //$NON-NLS-1$
        // Here f, not zero, is the bound passed for g, which matches the g - f factor in the
        // denominator.
        ParameterChecker.checkParameterGreaterThan(g, f, Messages.getString("SchaerfentiefeRechner.1")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(z, 0.0, Messages.getString("SchaerfentiefeRechner.2")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(t, 0.0, Messages.getString("SchaerfentiefeRechner.3")); //$NON-NLS-1$

        // Example: f=50, g=5000, z=0.03 and t=1000 give sqrt(25000000 + 1000000) - 5000 ≈ 99.02, a
        // numerator of 2500*99.02 ≈ 247550, a denominator of 1000*0.03*4950 = 148500, and a result
        // of ≈ 1.667.
        double blende = Math.pow(f, 2)*
                                   (Math.sqrt(Math.pow(g, 2) + Math.pow(t,2)) - g)/
                                   (t*z*(g - f));
        return blende;
    }

}
