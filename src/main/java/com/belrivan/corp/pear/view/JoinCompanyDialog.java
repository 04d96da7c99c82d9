/*
 * Declares a Dialog subclass with only a protected no-argument constructor.
 */
package com.belrivan.corp.pear.view;

import android.app.Dialog;

public class JoinCompanyDialog extends Dialog {

    protected JoinCompanyDialog() {
        super(null);
    }


}
