package com.belrivan.corp.pear.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AttendanceStatementFragment$1 extends WebChromeClient {
    final  com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment;

    AttendanceStatementFragment$1(com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (fragment.mProgressBar != null) {
            if (newProgress == 100) {
                fragment.mProgressBar.setVisibility(8);
            } else {
                if (fragment.mProgressBar.getVisibility() == 8) {
                    fragment.mProgressBar.setVisibility(0);
                }

                fragment.mProgressBar.setProgress(newProgress);
            }
        }

        super.onProgressChanged(view, newProgress);
    }
}
