/*
 * Checked exception BaseCall throws, with a localized message, when no connection is available.
 */
package uk.co.welsarex.models.apiv3.retrofit;

public class NoInternetException extends Exception {
    public NoInternetException(String message) {
        super(message);
    }
}
