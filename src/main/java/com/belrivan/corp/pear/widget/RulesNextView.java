/*
 * Rule item whose click opens further rules through the base class's openRules. Only the
 * constructor taking a RulesSetable and a style installs that click listener; one built with a
 * RulesShowManager gets no listener here.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;

public class RulesNextView extends BaseRulesItem {

    public RulesNextView(Context context, RulesShowManager showManager) {
        super(context, showManager);
    }

    public RulesNextView(Context context, RulesSetable rulesSetable, RulesStyleBean style) {
        super(context, rulesSetable, style);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRules();
            }
        });
    }
}
