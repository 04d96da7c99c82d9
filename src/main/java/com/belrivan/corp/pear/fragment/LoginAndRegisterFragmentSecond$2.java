package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.LoginAndRegisterActivity$OnBackPressListener;

class LoginAndRegisterFragmentSecond$2 implements LoginAndRegisterActivity$OnBackPressListener {
    final LoginAndRegisterFragmentSecond fragment;

    LoginAndRegisterFragmentSecond$2(LoginAndRegisterFragmentSecond loginAndRegisterFragmentSecond) {
        this.fragment = loginAndRegisterFragmentSecond;
    }

    @Override
    public void onBackPress() {
        if (this.fragment.companyCall != null) {
            this.fragment.companyCall.cancel();
        }
    }
}
