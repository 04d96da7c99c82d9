/*
 * Hooks the check-in fragment into the activity's back-press callback, so every back press calls
 * the fragment's cancelRequests.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.MainActivity.OnBackPressListener;

class CheckInFragment$BackPressListener implements OnBackPressListener {
    final CheckInFragment fragment;

    CheckInFragment$BackPressListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPress() {
        this.fragment.cancelRequests();
    }
}
