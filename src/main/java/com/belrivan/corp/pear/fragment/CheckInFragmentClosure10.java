package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.MainActivity.OnBackPressListener;

class CheckInFragmentClosure10 implements OnBackPressListener {
    final CheckInFragment fragment;

    CheckInFragmentClosure10(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPress() {
        this.fragment.cancelRequests();
    }
}
