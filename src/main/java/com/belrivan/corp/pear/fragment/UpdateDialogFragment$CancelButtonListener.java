/*
 * Cancel-button handler of the optional update dialog: it forwards the dialog and the button index
 * to the listener's onCancel, and does nothing when no listener is set.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class UpdateDialogFragment$CancelButtonListener implements DialogInterface.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$CancelButtonListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.btnClickListener != null) {
            fragment.btnClickListener.onCancel(dialogInterface, i);
        }

    }
}
