package com.belrivan.corp.pear.fragment;

class CheckInFragmentClosure12 implements Runnable {
    final CheckInFragment fragment;

    CheckInFragmentClosure12(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.mDrl.isRefreshing()) {
            this.fragment.mDrl.setRefreshing(true);
        }
    }
}
