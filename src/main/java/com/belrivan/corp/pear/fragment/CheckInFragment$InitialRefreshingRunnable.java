/*
 * Turns on the mDrl refresh indicator when run, without checking whether it is already refreshing.
 */
package com.belrivan.corp.pear.fragment;

class CheckInFragment$InitialRefreshingRunnable implements Runnable {
    final CheckInFragment fragment;

    CheckInFragment$InitialRefreshingRunnable(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mDrl.setRefreshing(true);
    }
}
