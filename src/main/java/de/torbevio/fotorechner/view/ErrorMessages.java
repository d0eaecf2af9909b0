/*
 * Shows modal JOptionPane dialogs centred on the given parent: a warning whose text and title both
 * come from the message bundle, and an error whose text the caller supplies.
 */
package de.torbevio.fotorechner.view;

import de.torbevio.fotorechner.resource.Messages;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Fehlermeldungen an den Benutzer.
 */
public class ErrorMessages {

    public static void showAlleFelderAusfuellen(Component parent) {
        JOptionPane.showMessageDialog(parent,
                Messages.getString("ErrorMessages.0"), //$NON-NLS-1$
                Messages.getString("ErrorMessages.1"), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
    }

    public static void showFehler(Component parent, String meldung) {
        JOptionPane.showMessageDialog(parent, meldung,
                Messages.getString("ErrorMessages.2"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }
}
