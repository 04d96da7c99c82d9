/*
 * Rule item that starts value editing on tap. The constructor taking a RulesShowManager also sets
 * editability before init, while the other does not call setEditable; both install the same
 * listener calling editValue.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;

public class RulesTextView extends BaseRulesItem {

    public RulesTextView(Context context, RulesShowManager showManager, boolean editable) {
        super(context, showManager);
        setEditable(editable);
        init();
    }

    public RulesTextView(Context context, RulesSetable rulesSetable, RulesStyleBean style) {
        super(context, rulesSetable, style);
        init();
    }

    private void init() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue();
            }
        });
    }
}
