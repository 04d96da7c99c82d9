/*
 * Rule item that adds nothing to BaseRulesItem: both constructors pass their arguments to the base
 * class, and init sets no listener, so this class installs no click handling of its own.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;

public class RulesLabelView extends BaseRulesItem {

    public RulesLabelView(Context context, RulesShowManager showManager) {
        super(context, showManager);
        init();
    }

    public RulesLabelView(Context context, RulesSetable rulesSetable, RulesStyleBean style) {
        super(context, rulesSetable, style);
        init();
    }

    private void init() {

    }
}
