/*
 * Receives the JavaScript side's reply to the user info that the fragment sends over the bridge;
 * onCallBack takes the reply string and does nothing with it.
 */
package com.belrivan.corp.pear.fragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class AttendanceStatementFragment$SendUserInfoCallback implements CallBackFunction {
    final  com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment;

    AttendanceStatementFragment$SendUserInfoCallback(com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment) {
        this.fragment = fragment;
    }

    public void onCallBack(String data) {
    }
}
