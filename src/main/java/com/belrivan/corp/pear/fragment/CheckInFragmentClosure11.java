package com.belrivan.corp.pear.fragment;

import android.os.Handler;
import android.os.Message;

class CheckInFragmentClosure11 extends Handler {
    final CheckInFragment fragment;

    CheckInFragmentClosure11(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1000) {
            if (this.fragment.cycleCount == 1 && this.fragment.needReload) {
                this.fragment.enableHeaderCard(this.fragment.headerCardProvider.getHeaderPosition(5), this.fragment.statusText + "(" + this.fragment.cycleCount + ")", true);
            } else {
                this.fragment.enableHeaderCard(this.fragment.headerCardProvider.getHeaderPosition(5), this.fragment.statusText + "(" + this.fragment.cycleCount + ")", false);
            }
            this.fragment.cycleCount = this.fragment.cycleCount + 1;
            if (this.fragment.cycleCount == 6) {
                this.fragment.cycleCount = 1;
                this.fragment.needReload = false;
            }
        }
    }
}
