/*
 * A variant of the page bridge whose messages use the loadPage action instead of fireEvent. It
 * also adds a page-change callback. Page helpers in onPreLoad send JSON strings back through the
 * annotated methods to the DigipubListeners given at construction. The request methods build
 * scripts for the caller to evaluate, each posting a loadPage message with a different event type
 * (homework, assignment or missionread) and an activity list. The bridge object must be registered
 * under JsObjectName so the helper functions can reach it.
 */
package uk.co.welsarex.models.Interfaces;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import uk.co.welsarex.utilities.Log;

public class JavascriptInterfaceDigipub2 {
    private static final String TAG = "JSInterfaceDigipub";

    public final String JsObjectName = "JAVASCRIPT_OBJECT";


    /**
     * Unlike the fireEvent variant, startMissionMode passes missionParameters through without
     * splitting it, so the page must already supply the value in the form it expects. setPage
     * forwards page changes to sendPage.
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
            "//set Page\n" +
            "function setPage(payload) {\n" +
            "    " + JsObjectName + ".sendPage(JSON.stringify(payload));\n" +
            "}\n" +
            "\n" +
            "//set contents\n" +
            "function setContents(payload) {\n" +
            "    " + JsObjectName + ".sendContents(JSON.stringify(payload));\n" +
            "}"+
            "function start() { \n" +
            "          var payload = {\n" +
            "           \"action\": \"loadPage\",\n" +
            "           \"eventType\": \"read\"\n" +
            "          }\n" +
            "          window.postMessage(JSON.stringify(payload), '*');\n" +
            " }\n" +
            "function startMissionMode(missionParameters) { \n" +
            "         var payload = {\n" +
            "         \"action\": \"loadPage\",\n" +
            "         \"eventType\": \"mission\",\n" +
            "         \"activities\": missionParameters\n" +
            "         }\n" +
            "          window.postMessage(JSON.stringify(payload), '*');\n" +
            "}"+
            "function startAssignmentMode(assignmentParam) { \n" +
            "         var payload = {\n" +
            "         \"action\": \"loadPage\",\n" +
            "         \"eventType\": \"mission\",\n" +
            "         \"activities\": assignmentParam\n" +
            "         }\n" +
            "         window.postMessage(JSON.stringify(payload), '*');\n" +
            "}";

    private JavascriptInterfaceDigipub2.DigipubListeners mCheckCallback;

    public JavascriptInterfaceDigipub2(JavascriptInterfaceDigipub2.DigipubListeners checkCallback) {
        this.mCheckCallback = checkCallback;
    }

    //annotated classes and functions below will be visible to the page
    @JavascriptInterface
    public void sendActivity(String payload) {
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
     * The listener is notified first and the payload is logged afterwards. Like the other bridge
     * methods, this runs on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void sendPage(String payload) {
        mCheckCallback.onSetPage(payload);
        Log.i("Page changed : ", payload);
    }

    public interface DigipubListeners {
        void onSetActivity(String activity);

        void onSetScore(String score);

        void onSetContents(String contents);

        void onSetPage(String pageNumber);
    }

    /**
     * The list is concatenated through ArrayList.toString, so [3, 7] appears as the JavaScript
     * array literal [3, 7]. An empty list gives [] and a null list gives the literal null.
     */
    public String requestPage(ArrayList<Integer> activities) {
        return "var payload = {" +
                "\"action\": \"loadPage\"," +
                "\"eventType\": \"homework\"," +
                "\"activities\":" + activities +
                "} \n" +
                "window.postMessage(JSON.stringify(payload),'*');";
    }

    /**
     * Same shape as requestPage, with eventType "assignment".
     */
    public String requestAssigment(ArrayList<Integer> activities) {
        return "var payload = {" +
                "\"action\": \"loadPage\"," +
                "\"eventType\": \"assignment\"," +
                "\"activities\":" + activities +
                "} \n" +
                "window.postMessage(JSON.stringify(payload),'*');";
    }

    /**
     * Same shape as requestPage, with eventType "missionread".
     */
    public String requestMissionPage(ArrayList<Integer> activities) {
        return "var payload = {" +
                "\"action\": \"loadPage\"," +
                "\"eventType\": \"missionread\"," +
                "\"activities\": " + activities +
                "} \n" +
                "window.postMessage(JSON.stringify(payload),'*');";
    }


}
