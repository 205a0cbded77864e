/*
 * Checked exception used to end a local file download when the user cancels it.
 */
package uk.co.welsarex.bonjour.receiver;

public class CanceledException extends Exception {
}
