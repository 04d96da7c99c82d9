/*
 * Callback that LoginAndRegisterActivity runs after its own back-press handling.
 */
package com.belrivan.corp.pear;

public interface LoginAndRegisterActivity$OnBackPressListener {
    void onBackPress();
}
