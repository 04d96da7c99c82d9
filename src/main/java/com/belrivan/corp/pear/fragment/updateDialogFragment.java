/*
 * Shows a non-cancellable update prompt. Its confirm button starts a download from the URL given
 * to newInstance and then shows a ForbidenDialogFragment. The message is kept in a field so it can
 * be set before or after the AlertDialog exists. onCreateView always sets the fixed upgrade text.
 */
package com.belrivan.corp.pear.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.util.UpdateUtil;

public class updateDialogFragment extends DialogFragment {
    public static int KIND_FORCED = 10;
    public static int KIND_OPTIONAL = 11;
    private String urlPath;
    private AlertDialog dialog;
    private String message;

    public static updateDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url_path", url);
        updateDialogFragment fragment = new updateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onUpdateConfirmed(DialogInterface dialog, int which) {
        // With no URL, the button does nothing here beyond the AlertDialog's own dismissal on
        // click.
        if (this.urlPath != null) {
            UpdateUtil.startDownload(getActivity(), this.urlPath);
            new ForbidenDialogFragment().show(getFragmentManager(), "forbiden_dialog");
        }
    }

    public void setDialogMessage(String message) {
        // Updates a dialog that is already built, and stores the text for onCreateDialog in case
        // the dialog is built later.
        if (this.dialog != null)
            this.dialog.setMessage(message);
        this.message = message;
    }
    public void dismiss()
    {
        super.dismiss();
    }
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null)
            this.urlPath = arguments.getString("url_path");
    }
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialog = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(this.message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                onUpdateConfirmed(dialogInterface, which);
            }
        }).create();
        return dialog;
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        // In DialogFragment the dialog is created before onCreateView, so this call normally
        // reaches the live dialog and replaces any message set earlier.
        setDialogMessage("您的应用需要升级\n确认进入下载后将自动关闭");
        return super.onCreateView(inflater, group, bundle);
    }
}
