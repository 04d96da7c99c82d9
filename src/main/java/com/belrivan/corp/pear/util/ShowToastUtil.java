/*
 * Shows a short message in a custom centred toast built from toast_content_layout. Every entry
 * point ends in showCustomToast, which reuses one static Toast and inflates a fresh view for each
 * message, swapping it in before showing.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivan.corp.pear.R;

public class ShowToastUtil {

    /**
     * Created on the first call with that call's context and kept for every later message.
     */
    private static Toast toast;

    public static void showToastById(Context context, int id) {
        if (context != null) {
            Resources res = context.getResources();
            String toastMessage = res.getString(id);
            // String.format with no arguments still parses format specifiers, so "%%" becomes "%"
            // and a lone "%d" throws MissingFormatArgumentException.
            toastMessage = String.format(toastMessage);
            showToastMessage(context, toastMessage);
        }
    }

    public static void showToastMessage(Context context, String toastMessage) {
        showCustomToast(context, toastMessage, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String toastMessage) {
        showToastMessage(context, toastMessage);
    }

    public static void show(Context context, String toastMessage, int duration) {
        showCustomToast(context, toastMessage, duration);
    }

    public static void showToast(Context context, String toastMessage) {
        showToastMessage(context, toastMessage);
    }

    public static void showToast(Context context, String toastMessage, int duration) {
        showCustomToast(context, toastMessage, duration);
    }

    public static void showToastWithDuration(Context context, String toastMessage, int duration) {
        showCustomToast(context, toastMessage, duration);
    }

    public static void showCustomToast(Context context, String str, int duration) {

        // A null context shows nothing and raises no error.
        if (context != null) {
            if (toast == null) {
                toast = new Toast(context);
            }
            View view = View.inflate(context, R.layout.toast_content_layout, null);
            TextView tv = (TextView)view.findViewById(R.id.tv_showtoast);
            tv.setText(str);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }

    }


}
