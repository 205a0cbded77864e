/*
 * Checked exception whose message these request chains report on failure.
 */
package uk.co.welsarex.models.apiv3.observables;

public class ObservableException extends Exception {
    public ObservableException(String errorMessage) {
        super(errorMessage);
    }
}
