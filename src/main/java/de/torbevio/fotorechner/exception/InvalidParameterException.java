package de.torbevio.fotorechner.exception;

/**
 * Ein Rechner hat einen ungueltigen Parameter erhalten. Die Meldung ist fuer den Benutzer lesbar.
 */
public class InvalidParameterException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidParameterException(String message) {
        super(message);
    }
}
