/*
 * Checked exception whose message explains why a book's PDF could not be opened.
 */
package uk.co.welsarex.models.observables;

@SuppressWarnings("WeakerAccess")
public class LoadPdfException extends Exception {
    public LoadPdfException(String s) {
        super(s);
    }
}
