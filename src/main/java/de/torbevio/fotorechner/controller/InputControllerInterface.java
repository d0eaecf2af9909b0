package de.torbevio.fotorechner.controller;

import de.torbevio.fotorechner.exception.InvalidInputException;

import java.awt.Component;

/**
 * Implementations shown here report the error in a dialog before throwing, so a caller does not
 * need to show its own message.
 */
public interface InputControllerInterface {

    /**
     * Prüft, ob die Eingabe korrekt ist. Wenn ja, kehrt die Methode stillschweigend zurück. Ist
     * sie nicht korrekt, wird aufgrund der Implementierung wahrsch. eine Meldung dem Benutzer
     * angezeigt - und anschließend eine Exception ausgelöst.
     *
     * @exception InvalidInputException wenn keine korrekte Eingabe vorliegt
     */
    public void verifyInput() throws InvalidInputException;

    /**
     * Liefert die Komponente, deren Eingaben geprüft werden.
     *
     * @return Komponente
     */
    public Component getComponent();
}
