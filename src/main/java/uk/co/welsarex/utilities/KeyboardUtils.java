package uk.co.welsarex.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Method to hide the Virtual Keyboard
     * @param activity The Activity the keyboard is shown
     */
    public static void hideSoftKeyboard(Activity activity) {

        // Does nothing when no view has focus, because hiding the keyboard needs a window token.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Method to hide the Virtual Keyboard
     * @param context The Activity the keyboard is shown
     * @param view The View that currently has the focus
     */
    public static void hideSoftKeyboard(Context context, View view) {

        // A null view is ignored.
        if(view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null){
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

}
