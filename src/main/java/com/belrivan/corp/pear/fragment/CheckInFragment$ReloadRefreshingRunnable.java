/*
 * Turns on the mDrl refresh indicator only when it is not already showing. A run during a refresh
 * leaves the indicator untouched.
 */
package com.belrivan.corp.pear.fragment;

class CheckInFragment$ReloadRefreshingRunnable implements Runnable {
    final CheckInFragment fragment;

    CheckInFragment$ReloadRefreshingRunnable(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.mDrl.isRefreshing()) {
            this.fragment.mDrl.setRefreshing(true);
        }
    }
}
