/*
 * Two-state rule item: outside check mode a tap flips the bound entry's value, redraws it and
 * tells an optional listener whether the value is now "2". showValue displays the name of the
 * style entry whose value range equals the current value.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesShowManager;

/**
 * 单选项：值 "1" 与 "2" 之间切换
 */
public class RulesSingleView extends BaseRulesItem {

    private OnMyCheckedChangedListener listener;

    public interface OnMyCheckedChangedListener {
        void onCheckedChanged(boolean ruleMode);
    }

    public RulesSingleView(Context context, RulesShowManager showManager) {
        super(context, showManager);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkMode && entry != null) {
                    // Any value other than "2", null included, becomes "2"; "2" becomes "1".
                    entry.setEntryValue("2".equals(entry.getEntryValue()) ? "1" : "2");
                    showValue();
                    if (listener != null) {
                        listener.onCheckedChanged("2".equals(entry.getEntryValue()));
                    }
                }
            }
        });
    }

    public void setOnMyCheckedChangedListener(OnMyCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void showValue() {
        String value = entry == null ? null : entry.getEntryValue();
        String text = value;
        RulesStyleBean style = getStyle();
        if (style != null && style.getRuleEntries() != null) {
            for (RulesStyleBean option : style.getRuleEntries()) {
                // The loop does not stop at a match, so if several options share the value the
                // last one's name is shown; with no match the raw value shows, and a null value
                // shows as empty text.
                if (value != null && value.equals(option.getEntryValueRange())) {
                    text = option.getEntryName();
                }
            }
        }
        valueView.setText(text == null ? "" : text);
    }
}
