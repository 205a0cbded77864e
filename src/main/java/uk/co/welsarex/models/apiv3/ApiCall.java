/*
 * Sends requests to the backend over HTTP and returns the response body as a string. The POST path
 * takes an IRequest, lets it write its own body into the connection, and on a non-200 status
 * returns a small JSON error object instead of a body. The GET path returns null for any non-200
 * status. Both paths disconnect in finally and return null when an exception ends the call.
 */
package uk.co.welsarex.models.apiv3;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.requests.IRequest;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class ApiCall {

    private static String TAG = "APICall";
    /**
     * Milliseconds used for both the connect timeout and the read timeout. The read timeout bounds
     * each blocking read, not the whole exchange.
     */
    private static int WAIT_TIME = 60000;

    public static String APICall(IRequest request, URL Url) {
        return getServerResponse(request, Url);
    }

    private static String getServerResponse(IRequest request, URL Url) {

        HttpsURLConnection urlConnection = null;
        try {
            Log.d("URL : ", Url.toString());
            // The cast needs an HTTPS URL. Any other connection type throws ClassCastException,
            // which lands in the general catch and yields null.
            urlConnection = (HttpsURLConnection) Url.openConnection();
            urlConnection.setReadTimeout(WAIT_TIME);
            urlConnection.setConnectTimeout(WAIT_TIME);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // getOutputStream opens the connection itself, so the body is sent here and the later
            // connect() call has no further effect.
            request.body(urlConnection.getOutputStream());
            urlConnection.connect();

            int statuscode = urlConnection.getResponseCode();
            // A 500 reply, for example, returns a JSON string whose connectionStatusCode is 500
            // and whose errormessage is the server's status text, so callers receive a string
            // rather than null.
            if (statuscode != HttpURLConnection.HTTP_OK) {
                JSONObject jObject = new JSONObject();
                jObject.put("connectionStatusCode", statuscode)
                        .put("errormessage", urlConnection.getResponseMessage());
                return jObject.toString();
            }

            InputStream responseStream = urlConnection.getInputStream();
            return ExternalStorageUtils.streamToString(responseStream);

        } catch (SocketTimeoutException | ConnectException e) {
            Log.e(TAG, "Server does not respond.");
            // On this path, timeouts and refused connections return null without a Firebase
            // report.
            return null; //no response
        } catch (SSLException sslException) {
            FirebaseUtils.logNonFatalError(sslException);
        } catch (Exception e) {
            FirebaseUtils.logNonFatalError(e);
            Log.e(TAG, "" + e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }


    // Plain GET request, returns the response body or null
    public static String APICall(URL Url) {
        HttpURLConnection urlConnection = null;
        try {
            Log.d("URL : ", Url.toString());
            urlConnection = (HttpURLConnection) Url.openConnection();
            urlConnection.setReadTimeout(WAIT_TIME);
            urlConnection.setConnectTimeout(WAIT_TIME);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "document");
            urlConnection.connect();

            int statuscode = urlConnection.getResponseCode();
            // Any other status falls through to the final return null with nothing logged.
            if (statuscode == HttpURLConnection.HTTP_OK) {

                InputStream responseStream = urlConnection.getInputStream();
                return ExternalStorageUtils.streamToString(responseStream);
            }

        } catch (SocketTimeoutException e) {
            FirebaseUtils.logNonFatalError(e);
            Log.e(TAG, "Server does not respond.");
            return null; //no response
        } catch (Exception e) {
            FirebaseUtils.logNonFatalError(e);
            Log.e(TAG, e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

}
