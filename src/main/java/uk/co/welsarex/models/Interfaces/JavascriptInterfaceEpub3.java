/*
 * Captures exercise scores from an EPUB page. JsInjection adds a document-wide click listener in
 * the page. When a check button is clicked, it reads the displayed score and calls
 * saveScoreFromWebView through JsObjectName. That method logs the score and hands it to the
 * CheckExerciseListener supplied at construction.
 */
package uk.co.welsarex.models.Interfaces;

import android.webkit.JavascriptInterface;

import uk.co.welsarex.utilities.Log;

public class JavascriptInterfaceEpub3 {
    private static final String TAG = "JavascriptInterfaceEpub3";

    public final String JsObjectName = "JAVASCRIPT_OBJECT";
    /**
     * className is compared with ===, so only elements whose class attribute is exactly "check" or
     * "qaa-set-check" trigger scoring. The score comes from the first "score" element inside the
     * first results container, or from the whole document if no container exists. The first "%" is
     * stripped, so "80%" becomes "80".
     */
    public final String JsInjection = "\t//listen for score event\n" +
            "\tdocument.addEventListener('click', function(e) {\n" +
            "\t\tif ((e.target.className === 'check' || e.target.className === 'qaa-set-check')){\n" +
            "\t\t\tvar scoreClasses = document.getElementsByClassName('qaa-set-results-rw');\n" +
            "\t\tif(scoreClasses.length == 0) {\n" +
            "\t\t\tscoreClasses = document.getElementsByClassName('score');\n" +
            "\t\t}else{\n" +
            "\t\t\tscoreClasses = scoreClasses[0].getElementsByClassName('score');\n" +
            "\t\t}\n" +
            "\t\tvar MyScore = scoreClasses[0].innerHTML.replace('%', '');\n" +
            "\t\t//This is where you pass the score ' into your native method\n" +
            "\t\t" + JsObjectName + ".saveScoreFromWebView(MyScore);\n" +
            "\t\t}\n" +
            "\t});\n";

    private CheckExerciseListener mCheckCallback;

    public JavascriptInterfaceEpub3(CheckExerciseListener checkCallback) {
        this.mCheckCallback = checkCallback;
    }

    //annotated classes and functions below will be visible to the page
    //This function will be passed the data when the user clicks to check exercise
    @JavascriptInterface
    public void saveScoreFromWebView(String score) {
        // The score stays a string, exactly as read from the page; parsing it is left to the
        // listener.
        Log.d(TAG, score);
        mCheckCallback.onCheckExercise(score);
    }

    public interface CheckExerciseListener {
        void onCheckExercise(String score);
    }
}
