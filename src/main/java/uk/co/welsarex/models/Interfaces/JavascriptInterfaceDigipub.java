/*
 * Two-way bridge between a WebView page and native code. The onPreLoad script is meant to run in
 * the page. Its helper functions forward JSON strings to the annotated send methods, which pass
 * them on to the DigipubListeners given at construction. Its start functions, and any script
 * returned by requestPage, post fireEvent messages to the page with window.postMessage. The object
 * must be exposed to the page under JsObjectName for the forwarding calls to resolve.
 */
package uk.co.welsarex.models.Interfaces;

import android.webkit.JavascriptInterface;

public class JavascriptInterfaceDigipub {
    private static final String TAG = "JSInterfaceDigipub";

    /**
     * The script below calls sendActivity, sendScore and sendContents through this global name, so
     * it must match the name this object is registered under in the WebView.
     */
    public final String JsObjectName = "JAVASCRIPT_OBJECT";


    /**
     * The set functions serialise their argument with JSON.stringify before crossing the bridge,
     * so the listener always receives a string. startMissionMode turns a comma-separated string
     * into numbers, so "3,7" becomes [3,7]. startAssignmentMode passes its argument through
     * unchanged.
     */
    public final String onPreLoad = "//set current activity\n" +
            "function setActivity(payload) {\n" +
            "    " + JsObjectName + ".sendActivity(JSON.stringify(payload));\n" +
            "}\n" +
            "\n" +
            "//set score\n" +
            "function setScore(payload) {\n" +
            "    " + JsObjectName + ".sendScore(JSON.stringify(payload));\n" +
            "}\n\n" +
            "//set contents\n" +
            "function setContents(payload) {\n" +
            "    " + JsObjectName + ".sendContents(JSON.stringify(payload));\n" +
            "}"+
            "function start() { \n" +
            "          var payload = {\n" +
            "           \"action\": \"fireEvent\",\n" +
            "           \"eventType\": \"read\"\n" +
            "          }\n" +
            "          window.postMessage(JSON.stringify(payload), '*');\n" +
            " }\n" +
            "function startMissionMode(missionParameters) { \n" +
            "          var payload = {\n" +
            "           \"action\": \"fireEvent\",\n" +
            "           \"eventType\": \"mission\",\n" +
            "           \"activities\": missionParameters.split(\",\").map(Number)\n" +
            "           }\n" +
            "window.postMessage(JSON.stringify(payload), '*');\n" +
            "}"+
            "function startAssignmentMode(assignmentParam) { \n" +
            "          var payload = {\n" +
            "          \"action\": \"fireEvent\",\n" +
            "          \"eventType\": \"mission\",\n" +
            "          \"activities\": assignmentParam\n" +
            "          }\n" +
            "window.postMessage(JSON.stringify(payload), '*');\n" +
            "}";

    private DigipubListeners mCheckCallback;

    public JavascriptInterfaceDigipub(DigipubListeners checkCallback) {
        this.mCheckCallback = checkCallback;
    }

    //annotated classes and functions below will be visible to the page
    @JavascriptInterface
    public void sendActivity(String payload) {
        // WebView calls bridge methods on a background thread rather than the main thread, so
        // listener code that touches views must post to the UI thread.
        mCheckCallback.onSetActivity(payload);
    }

    @JavascriptInterface
    public void sendScore(String payload) {
        mCheckCallback.onSetScore(payload);
    }

    @JavascriptInterface
    public void sendContents(String payload) {
        mCheckCallback.onSetContents(payload);
    }

    /**
     * Receives the raw JSON text produced in the page, unparsed, one method per page helper.
     */
    public interface DigipubListeners {
        void onSetActivity(String activity);

        void onSetScore(String score);

        void onSetContents(String contents);
    }

    /**
     * Returns script text only, which the caller must evaluate in the page. The activities are
     * inserted inside brackets as given, so "4,9" gives [4,9] and an empty string gives [].
     */
    public String requestPage(String activities) {
        return "var payload = {" +
                "\"action\": \"fireEvent\"," +
                "\"eventType\": \"read\"," +
                "\"activities\": [" + activities + "]" +
                "} \n" +
                "window.postMessage(JSON.stringify(payload),'*');";
    }

}
