/*
 * Checked exception raised when a book's OPF attributes come back incomplete.
 */
package uk.co.welsarex.models.observables;

@SuppressWarnings("WeakerAccess")
public class OpfParseException extends Exception {

    public OpfParseException(String s) {
        super(s);
    }
}
