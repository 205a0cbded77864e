/*
 * Checked exception for unzip failures; its message may be null.
 */
package uk.co.welsarex.models.observables;

@SuppressWarnings("WeakerAccess")
public class UnzipException extends Exception {

    public UnzipException(String s) {
        super(s);
    }
}
