package com.belrivan.corp.pear.fragment;

class CheckInFragmentClosure5 implements Runnable {
    final CheckInFragment fragment;

    CheckInFragmentClosure5(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mDrl.setRefreshing(true);
    }
}
