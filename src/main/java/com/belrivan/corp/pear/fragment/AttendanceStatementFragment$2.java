package com.belrivan.corp.pear.fragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class AttendanceStatementFragment$2 implements CallBackFunction {
    final  com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment;

    AttendanceStatementFragment$2(com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment) {
        this.fragment = fragment;
    }

    public void onCallBack(String data) {
    }
}
