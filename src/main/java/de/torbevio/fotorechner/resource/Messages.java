package de.torbevio.fotorechner.resource;

import de.torbevio.fotorechner.view.AppLocale;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Liefert die Texte der Anwendung aus messages.properties fuer das App-Locale.
 */
public class Messages {

    private static final String BUNDLE_NAME = "de.torbevio.fotorechner.resource.messages"; //$NON-NLS-1$

    private Messages() {
    }

    /**
     * Ein unbekannter Schluessel liefert "!Schluessel!" statt einer Exception.
     */
    public static String getString(String key) {
        try {
            return ResourceBundle.getBundle(BUNDLE_NAME, AppLocale.getInstance().getLocale()).getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
