package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.view.AutoRelativeLayout;

public abstract class BaseRulesItem extends AutoRelativeLayout {
    protected String path;
    protected RulesSetable rulesSetable;
    private RulesStyleBean rulesStyle;

    public BaseRulesItem(Context context, RulesSetable rulesSetable, RulesStyleBean formItemStyle) {
        super(context);
        this.rulesSetable = rulesSetable;
        this.rulesStyle = formItemStyle;
        setupView(context, null, 0, formItemStyle);
    }

    protected abstract void setupView(Context context,
                                      AttributeSet attrs, int defStyleAttr, RulesStyleBean formItemStyle);

    public String getEntryKey() {
        return rulesStyle.getEntryKey();
    }

    public void setData(RulesDataBean formItemData) {

    }

    public void setRulesStyle(RulesStyleBean formItemStyle) {

    }

    public void setTopCorner(boolean isTop) {

    }

    public void setBottomCorner(boolean isBottom) {

    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public RulesStyleBean getRulesStyle() {
        return this.rulesStyle;
    }
}
