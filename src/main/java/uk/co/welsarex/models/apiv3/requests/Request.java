package uk.co.welsarex.models.apiv3.requests;

/**
 * This class is for requests to send to the api.
 *
 * This should not be used as an attribute in descendant classes.
 *
 */

public class Request {
	/**
	 * transient keeps TAG out of every Gson body; without it each request would carry its class
	 * name as an extra key.
	 */
	public final transient String TAG = this.getClass().getSimpleName();
}
