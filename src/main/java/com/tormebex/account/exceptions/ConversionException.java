/*
 * Checked exception for a balance that cannot be formatted, carrying only a message.
 */
package com.tormebex.account.exceptions;

public class ConversionException extends Exception {

    public ConversionException(final String message) {
        super(message);
    }
}
