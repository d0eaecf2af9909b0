package de.torbevio.fotorechner.rechner;

import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

public class OptikRechner {

    /**
     * Liefert eine Gegenstandsweite anhand des Abstands Objekt von Bildebene.
     *
     * @param e Entfernung Objekt von Bildebene in m
     * @param d Abstand Linse von Bildebene in m
     * @param f Brennweite in m
     * @return Gegenstandsweite in m
     * @throws InvalidParameterException
     */
    public static double getGegenstandsweiteAnhandEntfernung(double e,
                                                             double d,
                                                             double f)
            throws InvalidParameterException {
        // The check must run first because it guarantees that the square root argument is not
        // negative.
        OptikRechner.checkGegenstandsweiteAnhandEntfernung(e, d, f);

        // Returns the larger root of g^2 - (e - d) g + f (e - d) = 0. Example: e 1, d 0.05 and f
        // 0.05 give 0.475 + sqrt(0.225625 - 0.0475) ≈ 0.897.
        return (e - d) / 2. + Math.sqrt(Math.pow((e - d) / 2., 2.) - f * (e - d));
    }

    private static void checkGegenstandsweiteAnhandEntfernung(double e,
                                                              double d,
                                                              double f)
            throws InvalidParameterException {
        // This radicand test runs before the range checks, so a bad combination reports Optik.0
        // even when a single parameter is also out of range. Equality passes and gives a zero
        // root.
        if (Math.pow((e - d) / 2., 2.) < f * (e - d))
            throw new InvalidParameterException(Messages.getString("Optik.0")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("Optik.1")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(e, f, Messages.getString("Optik.2")); //$NON-NLS-1$
        // A d of zero is allowed.
        ParameterChecker.checkParameterGreaterEquals(d, 0, Messages.getString("Optik.3")); //$NON-NLS-1$
    }

    /**
     * Liefert die förderliche Blende. (Denkt ein Foto ist in verschiedenen Blenden scharf, doch gelten
     * diese Blenden nicht absolut sondern nur bezogen auf eine bestimme Aufnahmesituation.)
     *
     * @param z Auflösungsvermögen des Aufnahmematerials (Mikrometer)
     * @param beta Abbildungsmaßstab
     * @param lambda Lambda im Mittel bei Tageslicht = 0,55 * 10^(-6) m
     * @return förderliche Blende
     * @throws InvalidParameterException
     */
    public static double getFoerderlicheBlende(double z, double beta, double lambda)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(z, 0, Messages.getString("OptikRechner.0")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0, Messages.getString("OptikRechner.1")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(lambda, 0, Messages.getString("OptikRechner.2")); //$NON-NLS-1$

        // z and lambda must share a unit for the ratio to be a pure f-number. Example: z 10,
        // lambda 0.55 and beta 0.1 give 10 / 0.7381 ≈ 13.5.
        return z / (1.22 * lambda * (beta + 1.));
    }

    /**
     * Liefert eine Lichtwert.
     *
     * @param k Blende
     * @param t Belichtungszeit
     * @return Lichtwert
     * @throws InvalidParameterException
     */
    public static double getLichtwert(double k, double t)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(k, 0, Messages.getString("OptikRechner.3")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(t, 0, Messages.getString("OptikRechner.4")); //$NON-NLS-1$

        // This equals log2(k^2 / t). Example: k 8 and t 1/125 give log2(8000) ≈ 12.97.
        return (2. * Math.log(k) - Math.log(t)) / Math.log(2.);
    }

    /**
     * Liefert die nominelle Blendenzahl. Aufgedruckte Blendenzahl in den Umlauftabellen oder Einstellring.
     *
     * @param ke effektive Blendenzahl
     * @param beta Abbildungsmassstab
     * @return die nominelle Blendenzahl
     * @throws InvalidParameterException
     */
    public static double getNominelleBlende(double ke, double beta)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(ke, 0, Messages.getString("OptikRechner.5")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0, Messages.getString("OptikRechner.6")); //$NON-NLS-1$

        // Inverse of getEffektiveBlende(kn, beta). Example: ke 8 and beta 1 give 4.
        return ke / (beta + 1.);
    }

    /**
     * Liefert die effektive Blendenzahl.
     *
     * @param kn nominelle Blendenzahl
     * @param beta Abbildungsmassstab
     * @return die effektive Blendenzahl
     * @throws InvalidParameterException
     */
    public static double getEffektiveBlende(double kn, double beta)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(kn, 0, Messages.getString("OptikRechner.7")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0, Messages.getString("OptikRechner.8")); //$NON-NLS-1$

        // Example: kn 4 and beta 1 give 8.
        return kn * (beta + 1.);
    }

    /**
     * Liefert die effektive Blendenzahl. Wie getEffektiveBlende(kn, beta), nur wird zusätzlich
     * betaP berücksichtigt: kn * (beta / betaP + 1).
     *
     * @param kn nominelle Blendenzahl
     * @param beta Abbildungsmassstab
     * @param betaP Verlängerungsfaktor der Belichtungszeit
     * @return die effektive Blendenzahl
     * @throws InvalidParameterException
     */
    public static double getEffektiveBlende(double kn, double beta, double betaP)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(kn, 0, Messages.getString("OptikRechner.9")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0, Messages.getString("OptikRechner.10")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(betaP, 0, Messages.getString("OptikRechner.11")); //$NON-NLS-1$

        // Example: kn 4, beta 1 and betaP 0.5 give 4 * (2 + 1) = 12.
        return kn * (beta / betaP + 1.);
    }

    /**
     * Liefert die effektive Blendenzahl in Retrostellung. Wie getEffektiveBlende(kn, beta, betaP),
     * nur wird beta mit betaP multipliziert statt dividiert: kn * (beta * betaP + 1).
     *
     * @param kn nominelle Blendenzahl
     * @param beta Abbildungsmassstab
     * @param betaP Verlängerungsfaktor der Belichtungszeit
     * @return die effektive Blendenzahl
     * @throws InvalidParameterException
     */
    public static double getEffektiveBlendeRetro(double kn, double beta, double betaP)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(kn, 0, Messages.getString("OptikRechner.9")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(beta, 0, Messages.getString("OptikRechner.10")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(betaP, 0, Messages.getString("OptikRechner.11")); //$NON-NLS-1$

        // With the same inputs as the non-retro form, the result is 4 * (0.5 + 1) = 6.
        return kn * (beta * betaP + 1.);
    }

    /**
     * Liefert den Abbildungsmaßstab anhand Brennweite und Gegenstandsweite.
     *
     * @param f Brennweite (mm oder m)
     * @param g Gegenstandsweite (in mm oder m)
     * @return Abbildungsmaßstab
     * @throws InvalidParameterException
     */
    public static double getAbbildungsMassStabGegenstandsweite(double f, double g)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("OptikRechner.12")); //$NON-NLS-1$
        // g must exceed f, otherwise the denominator is zero or negative. Example: f 50 and g 550
        // give 0.1.
        ParameterChecker.checkParameterGreaterThan(g, f, Messages.getString("OptikRechner.13")); //$NON-NLS-1$

        return f / (g - f);
    }

    /**
     * Liefert die projizierte Länge auf dem Diapositiv.
     *
     * @param f Brennweite (m)
     * @param g Gegenstandsweite (m)
     * @param lV Länge des Bildes auf dem Diapositiv (m)
     * @return projizierte Länge auf dem Diapositiv (m)
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getProjizierteLaenge(double f, double g, double lV)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("OptikRechner.14")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(g, f, Messages.getString("OptikRechner.15")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(lV, 0, Messages.getString("OptikRechner.16")); //$NON-NLS-1$

        // f, g and lV must share a unit. Example: g 3, lV 0.036 and f 0.09 give 1.2.
        return g * lV / f;
    }

    /**
     * Liefert den Wert für Mired. Mired wird für Farbtemperatur-Konversionsfilter verwendet.
     *
     * @param miredAufnahmeMaterial Mired Farbtemperatur Aufnahmematerial
     * @param miredLichtquelle Mired Farbtemperatur Lichtquelle
     * @return Mired für Konversionsfilter
     * @throws InvalidParameterException
     */
    public static double getMiredKonversionsFilter(
            double miredAufnahmeMaterial,
            double miredLichtquelle)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(miredAufnahmeMaterial, 0, Messages.getString("OptikRechner.17")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(miredLichtquelle, 0, Messages.getString("OptikRechner.18")); //$NON-NLS-1$

        // This is a difference of mired values, not of temperatures, and a negative result is
        // allowed. Example: 181.8 - 312.5 = -130.7.
        return miredAufnahmeMaterial - miredLichtquelle;
    }

    /**
     * Liefert den Wert für Mired für eine Farbtemperatur berechnet.
     *
     * @param kelvin Farbtemperatur
     * @return Mired für Farbtemperatur
     * @throws InvalidParameterException
     */
    public static double getMired(double kelvin)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(kelvin, 0, Messages.getString("OptikRechner.22")); //$NON-NLS-1$
        // Example: 5500 gives about 181.8, and 3200 gives 312.5.
        return 1000000. / kelvin;
    }

    /**
     * Liefert den optimalen Lochdruchmesser. Lochdurchmesser wird für Lochkameras verwendet.
     *
     * @param lambda Wellenlänge des Farbspektrums (= Lambda)
     * @param b Bildweite (m)
     * @param g Gegenstandsweite (m)
     * @return Optimaler Lochdurchmesser
     * @throws InvalidParameterException
     */
    public static double getOptimalenLochdurchmesser(double lambda, double b, double g)
            throws InvalidParameterException {

        ParameterChecker.checkParameterGreaterThan(lambda, 0, Messages.getString("OptikRechner.19")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(b, 0, Messages.getString("OptikRechner.20")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(g, 0, Messages.getString("OptikRechner.21")); //$NON-NLS-1$

        // This equals sqrt(2.56 * lambda * b * g / (b + g)). Example: lambda 0.55e-6, b 0.1 and g
        // 100 give about 3.75e-4.
        return Math.sqrt(2.56 * lambda / (1. / g + 1. / b));
    }

    /**
     * Liefert den Bildwinkel.<p>
     * Objektive mit einem Bildwinkel < 40° sind Teleobjektive.<br>
     * Objektive mit einem Bildwinkel von 40° bis 54° sind Normalobjektive,<br>
     * Objektive mit einem Bildwinkel > 54° sind Weitwinkelobjektive.
     *
     * @param f Brennweite (m)
     * @param l 'Länge' eines Bildeementes (m) oder allgemeiner: Seitenlänge Bildfläche (m)
     * @return Bildwinkel
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getBildwinkel(double f, double l)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("OptikRechner.23")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(l, 0, Messages.getString("OptikRechner.24")); //$NON-NLS-1$

        // f and l must share a unit. Example: f 0.05 and l 0.0432 give 2 * atan(0.432) ≈ 46.8
        // degrees.
        return Math.toDegrees(2. * Math.atan(l / (2. * f)));
    }

    /**
     * Liefert den Abbildungsmaßstab mit Nahlinse anhand Brennweite und Gegenstandsweite.
     *
     * @param f Brennweite (mm oder m)
     * @param g Gegenstandsweite (in mm oder m)
     * @param dioptrien Nahlinse
     * @return Abbildungsmaßstab
     * @throws InvalidParameterException
     */
    public static double getAbbildungsmassStabNahlinse(double f,
                                                       double g,
                                                       double dioptrien)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("AbbmNahlinsenRechner.2")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(g, f, Messages.getString("AbbmNahlinsenRechner.3")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(dioptrien, 0, Messages.getString("AbbmNahlinsenRechner.4")); //$NON-NLS-1$

        // 1 / dioptrien is in metres, so f and g must be in metres too for g + fNahlinse to make
        // sense.
        double fNahlinse = 1. / dioptrien;

        // Example: f 0.05, g 1 and dioptrien 2 give 0.075 / 0.475 ≈ 0.158.
        return f * (g + fNahlinse) / (fNahlinse * (g - f));
    }

    /**
     * Liefert den Abbildungsmaßstab in der Nahlinsenfotografie für die Eingestellung 'Unendlich'.
     *
     * @param f Brennweite (mm oder m)
     * @param dioptrien Nahlinse
     * @return Abbildungsmaßstab
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getAbbildungsMassStabNahlinseUnendlich(double f,
                                                                double dioptrien)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(f, 0, Messages.getString("AbbmNahlinsenRechner.0")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(dioptrien, 0, Messages.getString("AbbmNahlinsenRechner.1")); //$NON-NLS-1$

        // Dioptres are per metre, so f must be in metres. Example: f 0.05 with 2 dioptres gives
        // 0.1.
        return f * dioptrien;
    }

    /**
     * Liefert die Gegenstandsweite anhand der eingestellten Gegenstandsweite und einer Nahlinsenzahl.
     *
     * @param dioptrien Nahlinse
     * @param g eingestellte Gegenstandsweite (m)
     * @return Gegenstandsweite (m)
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getGegenstandsweiteNahlinse(double dioptrien, double g)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(dioptrien, 0, Messages.getString("AbbmNahlinsenRechner.4")); //$NON-NLS-1$
        ParameterChecker.checkParameterGreaterThan(g, 0, Messages.getString("AbbmNahlinsenRechner.3")); //$NON-NLS-1$

        double fNahlinse = 1. / dioptrien;

        // This equals 1 / (1 / g + dioptrien). Example: g 1 and dioptrien 2 give 0.5 / 1.5 ≈
        // 0.333.
        return (fNahlinse * g) / (g + fNahlinse);
    }

    /**
     * Liefert die Gegenstandsweite anhand einer Nahlinsenzahl für die Einstellung 'Unendlich'.
     *
     * @param dioptrien Nahlinse
     * @return Gegenstandsweite (m)
     * @throws InvalidParameterException bei ungültigen Parametern
     */
    public static double getGegenstandsweiteNahlinseUnendlich(double dioptrien)
            throws InvalidParameterException {
        ParameterChecker.checkParameterGreaterThan(dioptrien, 0, Messages.getString("AbbmNahlinsenRechner.4")); //$NON-NLS-1$

        // This is the limit of getGegenstandsweiteNahlinse as g grows. Example: 2 dioptres give
        // 0.5.
        return 1. / dioptrien;
    }
}
