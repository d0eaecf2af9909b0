package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.exception.InvalidInputException;
import de.torbevio.fotorechner.exception.InvalidParameterException;

/**
 * RechnerPanelInterface.
 * Methoden, die die Rechnerpanels besitzen
 */
public interface RechnerPanelInterface {

    /**
     * Ermittelt den Namen des Panels
     */
    public String getPanelName();

    /**
     * Berechnet und zeigt das Ergebnis an
     *
     * @throws InvalidInputException
     * @throws InvalidParameterException
     * @throws NumberFormatException     Ungueltige Eingabe in einem Feld
     */
    public void berechne()
        throws InvalidInputException, InvalidParameterException, NumberFormatException;

    /**
     * Schreibt die Eingaben der Felder die gespeichert werden sollen
     */
    public void writePersistentInput();

    /**
     * Stellt Eingabe der Felder, deren Inhalte gespeichert werden sollen
     * wieder her
     */
    public void readPersistentInput();

    /**
     * Fuegt spezielle Eingabeverifizierer hinzu
     *
     * @see RechnerPanel#verifyInput
     * @see RechnerPanel#addInputController
     */
    public void setInputController();

    /**
     * Setzt Listener, die das Ergebnis loeschen, wenn ein Feld geaendert wird
     */
    public void addInputChangedListener();

    /**
     * Inhalt eines Eingabefelds selektieren, wenn Fokus erhalten
     */
    public void addFocusListener();

    /**
     * Setzt das Panel, das das Ergebnis anzeigt
     *
     * @param panel Ergebnispanel
     */
    public void setErgebnisPanel(ErgebnisPanel panel);

    /**
     * Ueberprueft zuerst, ob die Eingabefelder nicht leer sind und dann,
     * ob der Inhalt erlaubte Eingaben sind.
     *
     * @throws InvalidInputException
     */
    public void checkEmptyAndVerifyInput() throws InvalidInputException;

    /**
     * Formatiert das Panel
     */
    public void formatiere();
}
