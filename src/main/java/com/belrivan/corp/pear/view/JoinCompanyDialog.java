/*
 * Dialog subclass that only forwards construction to the base Dialog.
 */
package com.belrivan.corp.pear.view;

import android.app.Dialog;
import android.content.Context;

public class JoinCompanyDialog extends Dialog {

    /**
     * Protected: only subclasses or same-package code can construct it.
     */
    protected JoinCompanyDialog(Context context) {
        super(context);
    }


}
