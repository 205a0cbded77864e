/*
 * Checked exception raised when a downloaded zip's MD5 differs from its expected checksum.
 */
package uk.co.welsarex.models.observables;

@SuppressWarnings("WeakerAccess")
public class IntegrityCheckException extends Exception {

    public IntegrityCheckException(String s) {
        super(s);
    }
}
