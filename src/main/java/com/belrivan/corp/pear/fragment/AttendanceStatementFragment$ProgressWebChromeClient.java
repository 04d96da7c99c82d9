/*
 * Drives the fragment's progress bar from WebView load progress. Values below 100 show the bar and
 * set its level, and 100 hides it again.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AttendanceStatementFragment$ProgressWebChromeClient extends WebChromeClient {
    final  com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment;

    AttendanceStatementFragment$ProgressWebChromeClient(com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The field is null once the views are unbound, so progress events that arrive after
        // teardown are ignored.
        if (fragment.mProgressBar != null) {
            if (newProgress == 100) {
                fragment.mProgressBar.setVisibility(View.GONE);
            } else {
                // The bar is reshown only when it is GONE, so a new load after a finished one, for
                // example progress 100 then 10, brings the bar back.
                if (fragment.mProgressBar.getVisibility() == View.GONE) {
                    fragment.mProgressBar.setVisibility(View.VISIBLE);
                }

                fragment.mProgressBar.setProgress(newProgress);
            }
        }

        super.onProgressChanged(view, newProgress);
    }
}
