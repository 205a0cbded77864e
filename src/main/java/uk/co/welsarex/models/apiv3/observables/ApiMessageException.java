/*
 * Checked exception carrying a displayable message, either a string resource or the server's
 * errormsg.
 */
package uk.co.welsarex.models.apiv3.observables;

public class ApiMessageException extends Exception {


    public ApiMessageException(String message){
        super(message);
    }
}
