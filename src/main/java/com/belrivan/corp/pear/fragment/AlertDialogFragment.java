/*
 * A confirm/cancel dialog fragment titled 提示 whose message and button callbacks are supplied from
 * outside. The message set before display is used when the dialog is built, and setMessage2 also
 * updates a dialog already built. Button presses go to an optional listener. With no listener set,
 * a press just closes the dialog, as AlertDialog buttons do by default.
 */
package com.belrivan.corp.pear.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    private AlertDialog dialog;
    private String message;
    public AlertDialogFragment() {
    }

    OnButtonClickListener listener;
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
    /**
     * Stores the text for the next onCreateDialog and, if a dialog already exists, changes it
     * right away.
     */
    public void setMessage2(String message) {
        if(dialog!=null) {
            dialog.setMessage(message);
        }
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The created dialog is kept in a field so setMessage2 can reach it later.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if(listener!=null) {
                            listener.onCancel(dialog, whichButton);
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if(listener!=null) {
                            listener.onConfirm(dialog, whichButton);
                        }
                    }
                })
                .create();
        return dialog;

    }

    /**
     * Both callbacks receive the dialog and the DialogInterface button constant of the pressed
     * button.
     */
    public interface OnButtonClickListener {
        public void onCancel(DialogInterface dialog, int whichButton);
        public void onConfirm(DialogInterface dialog, int whichButton);
    }
}
