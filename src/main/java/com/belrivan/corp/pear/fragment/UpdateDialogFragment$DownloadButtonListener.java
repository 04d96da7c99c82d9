/*
 * Download-button handler of the optional update dialog. It passes the click to the listener's
 * onConfirm and starts no download itself, so with no listener set the click only closes the
 * dialog.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class UpdateDialogFragment$DownloadButtonListener implements DialogInterface.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$DownloadButtonListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.btnClickListener != null) {
            fragment.btnClickListener.onConfirm(dialogInterface, i);
        }

    }
}
