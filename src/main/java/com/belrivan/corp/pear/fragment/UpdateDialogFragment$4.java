package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class UpdateDialogFragment$4 implements DialogInterface.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$4(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.btnClickListener != null) {
            fragment.btnClickListener.onConfirm(dialogInterface, i);
        }

    }
}
