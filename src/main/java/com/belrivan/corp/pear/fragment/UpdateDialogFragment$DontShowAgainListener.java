/*
 * Saves the inverse of the checkbox in the "version" preferences under "showAgain": ticking the
 * box stores false and unticking it stores true, on each change.
 */
package com.belrivan.corp.pear.fragment;

import android.widget.CompoundButton;

import com.belrivan.corp.pear.util.SharedPreferenceUtil;

class UpdateDialogFragment$DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final UpdateDialogFragment fragment;

    UpdateDialogFragment$DontShowAgainListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SharedPreferenceUtil.getInstance(fragment.getContext(), "version").put("showAgain", !b);
    }
}
