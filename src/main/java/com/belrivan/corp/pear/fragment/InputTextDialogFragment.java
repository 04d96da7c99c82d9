/*
 * A dialog with one text field, whose title, hint and label come from the arguments bundle built
 * by newInstance. The two buttons report to an optional listener: confirm passes the typed text,
 * and cancel passes nothing. With no listener set, both buttons only close the dialog.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivan.corp.pear.R;

/**
 * 输入文字的对话框
 */
public class InputTextDialogFragment extends DialogFragment {

    /**
     * The listener lives only in this field, not in the arguments, so it is lost if the dialog is
     * recreated and has to be set again.
     */
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onDialogConfirm(DialogInterface dialog, int which, String value);

        void onDialogCancel(DialogInterface dialog, int which);
    }

    /**
     * Any argument may be null; the dialog then shows no hint, label or title for it.
     */
    public static InputTextDialogFragment newInstance(String hint, String title, String text) {
        InputTextDialogFragment fragment = new InputTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putString("title", title);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_input_text, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_input_text);
        TextView label = (TextView) view.findViewById(R.id.tv_input_text_label);
        // The "text" argument fills the label above the field, not the field itself, so the input
        // starts empty.
        label.setText(getArguments().getString("text"));
        editText.setHint(getArguments().getString("hint"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The text is passed exactly as typed, without trimming, and may be
                            // empty.
                            listener.onDialogConfirm(dialog, which, editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDialogCancel(dialog, which);
                        }
                    }
                })
                .create();
    }
}
