/*
 * A plain View subclass that adds no drawing, state or behaviour.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.view.View;

public class RulesFooterView extends View {

    public RulesFooterView(Context context) {
        super(context);
    }
}
