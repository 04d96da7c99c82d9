package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class UpdateDialogFragment$1 implements DialogInterface.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$1(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onUpdateConfirmed(dialogInterface, i);
    }
}
