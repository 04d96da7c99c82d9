/*
 * Back-press hook that LoginAndRegisterFragmentSecond registers with its activity in onCreate; it
 * cancels a company-creation request in flight. The null check covers back presses made before any
 * submit.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.LoginAndRegisterActivity$OnBackPressListener;

class LoginAndRegisterFragmentSecond$CancelCreateCompanyOnBackListener implements LoginAndRegisterActivity$OnBackPressListener {
    final LoginAndRegisterFragmentSecond fragment;

    LoginAndRegisterFragmentSecond$CancelCreateCompanyOnBackListener(LoginAndRegisterFragmentSecond loginAndRegisterFragmentSecond) {
        this.fragment = loginAndRegisterFragmentSecond;
    }

    @Override
    public void onBackPress() {
        if (this.fragment.companyCall != null) {
            this.fragment.companyCall.cancel();
        }
    }
}
