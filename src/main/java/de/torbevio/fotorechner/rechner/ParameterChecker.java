/*
 * Static range guards for the calculators. Each compares a value with its bounds and, when the
 * value is outside, throws InvalidParameterException. The message starts with the caller's context
 * text, followed by message-bundle pieces and the bound.
 */
package de.torbevio.fotorechner.rechner;

import de.torbevio.fotorechner.exception.InvalidParameterException;
import de.torbevio.fotorechner.resource.Messages;

public class ParameterChecker {

    public static void checkParameter(double wert, double min, double max, String kontext)
            throws InvalidParameterException {
        // Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass while 0.5
        // throws. NaN passes, since both comparisons with it are false.
        if (wert < min || wert > max)
            throw new InvalidParameterException(
                    kontext +
                    Messages.getString("ParameterChecker.0") + //$NON-NLS-1$
                    Messages.getString("ParameterChecker.1") + //$NON-NLS-1$ 
                    min + 
                    Messages.getString("ParameterChecker.2") + //$NON-NLS-1$
                    max + 
                    Messages.getString("ParameterChecker.3")); //$NON-NLS-1$
    }

    public static void checkParameterGreaterThan(double wert, double toLess, String kontext)
            throws InvalidParameterException {
        // The check is strict: a value equal to toLess fails, so checkParameterGreaterThan(0., 0.,
        // ...) throws.
        if (wert <= toLess) throw new InvalidParameterException(
                kontext +
                Messages.getString("ParameterChecker.4") + //$NON-NLS-1$
                Messages.getString("ParameterChecker.5") + //$NON-NLS-1$
                Double.toString(toLess)
        );
    }

    public static void checkParameterGreaterEquals(double wert, double minimum, String kontext)
            throws InvalidParameterException {
        // Inclusive, unlike the strict check above: a value equal to minimum passes.
        if (wert < minimum) throw new InvalidParameterException(kontext +
                               Messages.getString("ParameterChecker.6") + //$NON-NLS-1$
                               Double.toString(minimum) + 
                               Messages.getString("ParameterChecker.7"));//$NON-NLS-1$
    }
}
