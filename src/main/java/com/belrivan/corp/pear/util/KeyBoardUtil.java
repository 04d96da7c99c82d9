/*
 * Shows the soft keyboard for a given text field, or hides it for whichever view in an activity
 * has focus.
 */
package com.belrivan.corp.pear.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    public static void showSoftInput(EditText editText, Context context) {
        // Focus is requested first because the input method shows for the focused view.
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        // The keyboard is hidden through the focused view's window token. With no focused view,
        // nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
