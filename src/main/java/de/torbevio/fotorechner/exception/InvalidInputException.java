package de.torbevio.fotorechner.exception;

/**
 * Eine Eingabe ist leer oder keine erlaubte Zahl. Die Meldung wurde dem Benutzer bereits
 * angezeigt, bevor die Exception ausgeloest wird.
 */
public class InvalidInputException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidInputException() {
        super();
    }
}
