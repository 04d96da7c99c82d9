/*
 * Rule item that calls the base class's editValue when tapped. Both constructors run init after
 * the base constructor, so the listener is set whichever way the item is built.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;

public class RulesRollView extends BaseRulesItem {

    public RulesRollView(Context context, RulesShowManager showManager) {
        super(context, showManager);
        init();
    }

    public RulesRollView(Context context, RulesSetable rulesSetable, RulesStyleBean style) {
        super(context, rulesSetable, style);
        init();
    }

    private void init() {
        // A View holds one click listener, so this replaces any set earlier.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue();
            }
        });
    }
}
