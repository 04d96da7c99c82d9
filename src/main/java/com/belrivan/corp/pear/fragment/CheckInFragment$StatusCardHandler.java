/*
 * Handles message 1000. It re-shows the status header card with statusText plus a counter suffix,
 * then advances that counter through a five-step cycle. The location listener and the handshake
 * callback restart the cycle.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Handler;
import android.os.Message;

class CheckInFragment$StatusCardHandler extends Handler {
    final CheckInFragment fragment;

    CheckInFragment$StatusCardHandler(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1000) {
            // The third argument is true only on the first step of a cycle that needReload has
            // armed. Every other step passes false.
            if (this.fragment.reloadPage == 1 && this.fragment.needReload) {
                this.fragment.enableHeaderCard(this.fragment.headerCardProvider.getItemId(5), this.fragment.statusText + "(" + this.fragment.reloadPage + ")", true);
            } else {
                this.fragment.enableHeaderCard(this.fragment.headerCardProvider.getItemId(5), this.fragment.statusText + "(" + this.fragment.reloadPage + ")", false);
            }
            // reloadPage runs from 1 to 5. After the step that shows "(5)", it wraps to 1 and
            // needReload is cleared, so one armed cycle shows (1) through (5) once.
            this.fragment.reloadPage = this.fragment.reloadPage + 1;
            if (this.fragment.reloadPage == 6) {
                this.fragment.reloadPage = 1;
                this.fragment.needReload = false;
            }
        }
    }
}
