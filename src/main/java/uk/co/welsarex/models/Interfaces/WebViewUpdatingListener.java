/*
 * A single callback signalling that a web view is updating.
 */
package uk.co.welsarex.models.Interfaces;

public interface WebViewUpdatingListener {
    void isUpdating();
}
