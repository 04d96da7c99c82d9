/*
 * Sole button handler of the forced update dialog; it bypasses btnClickListener and calls
 * onUpdateConfirmed, which starts the download from the stored URL.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class UpdateDialogFragment$ForcedUpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$ForcedUpdateConfirmListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onUpdateConfirmed(dialogInterface, i);
    }
}
