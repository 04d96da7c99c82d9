/*
 * Click forwarder that LoginAndRegisterFragmentSecond's binder attaches to the complete-creation
 * row. After the debouncing base class filters repeat taps, it passes the view to the fragment's
 * onClick, which submits the company.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginAndRegisterFragmentSecond$$ViewBinder$1 extends DebouncingOnClickListener {
    final LoginAndRegisterFragmentSecond$$ViewBinder viewBinder;
    final LoginAndRegisterFragmentSecond target;

    LoginAndRegisterFragmentSecond$$ViewBinder$1(LoginAndRegisterFragmentSecond$$ViewBinder viewBinder, LoginAndRegisterFragmentSecond loginAndRegisterFragmentSecond) {
        this.viewBinder = viewBinder;
        this.target = loginAndRegisterFragmentSecond;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
