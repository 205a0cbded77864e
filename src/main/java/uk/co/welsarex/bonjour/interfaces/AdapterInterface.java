/*
 * Callback for reporting which device in a list the user picked, by its position.
 */
package uk.co.welsarex.bonjour.interfaces;

public interface AdapterInterface {
    void hostSelected(int devicePosition);
}
