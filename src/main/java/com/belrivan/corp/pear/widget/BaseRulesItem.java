/*
 * Shows one rule as a row with a title, a value and an optional checkbox, inflated from
 * rules_item_view. The value comes from one of two sources. With an EditaleRulesDataBean set
 * through setEntry, the entry holds the value and checked state. Without one, a RulesSetable is
 * read and written under the style's entry key. editValue opens an input dialog and writes the
 * confirmed text back to whichever source applies. openRules asks the RulesShowManager to show the
 * rules stored under the style's key. Check mode shows the checkbox and blocks both actions; both
 * are protected and are not called from within this class.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.fragment.InputTextDialogFragment;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;
import com.belrivan.corp.pear.view.AutoRelativeLayout;

public class BaseRulesItem extends AutoRelativeLayout {
    protected String path;
    protected RulesSetable rulesSetable;
    protected RulesShowManager showManager;
    private RulesStyleBean rulesStyle;
    protected EditaleRulesDataBean entry;
    /**
     * When true, the checkbox is visible, and editValue and openRules do nothing.
     */
    protected boolean checkMode;
    protected boolean editable = true;
    protected CheckBox checkBox;
    protected TextView titleView;
    protected TextView valueView;

    public BaseRulesItem(Context context, RulesShowManager showManager) {
        super(context);
        this.showManager = showManager;
        // No style or setter here, so the title and value keep their layout defaults until
        // setStyle or setEntry is called.
        setupView(context, null, 0, null);
    }

    public BaseRulesItem(Context context, RulesSetable rulesSetable, RulesStyleBean formItemStyle) {
        super(context);
        this.rulesSetable = rulesSetable;
        // A setter that also implements RulesShowManager serves as the navigation target too,
        // which lets openRules work with this constructor.
        if (rulesSetable instanceof RulesShowManager) {
            this.showManager = (RulesShowManager) rulesSetable;
        }
        setupView(context, null, 0, formItemStyle);
        // The style is set before the value is shown so that formatValue can append its unit.
        setStyle(formItemStyle);
        if (rulesSetable != null && formItemStyle != null) {
            valueView.setText(formatValue(rulesSetable.getRulesValue(formItemStyle.getEntryKey())));
        }
    }

    /**
     * Any layout inflated here must contain the three ids, because the results are used without
     * null checks.
     */
    protected void setupView(Context context, AttributeSet attrs, int defStyleAttr, RulesStyleBean formItemStyle) {
        inflate(context, R.layout.rules_item_view, this);
        checkBox = (CheckBox) findViewById(R.id.cb_rules_item_check);
        titleView = (TextView) findViewById(R.id.tv_rules_item_title);
        valueView = (TextView) findViewById(R.id.tv_rules_item_value);
        // setEntry assigns the new entry before calling setChecked, so the callback triggered
        // there writes the entry's own state back to it instead of to the previous entry.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (entry != null) {
                    entry.setChecked(isChecked);
                }
            }
        });
    }

    public void setStyle(RulesStyleBean style) {
        this.rulesStyle = style;
        if (style != null) {
            titleView.setText(style.getEntryName());
        }
    }

    public RulesStyleBean getStyle() {
        return rulesStyle;
    }

    public void setEntry(EditaleRulesDataBean entry) {
        this.entry = entry;
        // A null entry leaves the box unchecked.
        checkBox.setChecked(entry != null && entry.isCheck());
        showValue();
    }

    public EditaleRulesDataBean getEntry() {
        return entry;
    }

    protected void showValue() {
        String value = entry == null ? null : entry.getEntryValue();
        // When the entry's own value is null or empty, the first edit-state entry supplies the
        // display value, e.g. "" with a first edit state of "5" shows "5" plus any unit.
        if ((value == null || value.length() == 0) && entry != null && entry.getEditStateEntries().size() > 0) {
            value = entry.getEditStateEntries().get(0).getEntryValue();
        }
        valueView.setText(formatValue(value));
    }

    /**
     * Null becomes an empty string. The unit is appended with no separator, e.g. "30" with unit
     * "min" gives "30min".
     */
    protected String formatValue(String value) {
        if (value == null) {
            return "";
        }
        if (rulesStyle != null && rulesStyle.getEntryValueUnit() != null) {
            return value + rulesStyle.getEntryValueUnit();
        }
        return value;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        checkBox.setVisibility(checkMode ? View.VISIBLE : View.GONE);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 通过输入框修改本项的值
     */
    protected void editValue() {
        // The dialog needs a support FragmentManager, so any context other than a FragmentActivity
        // means no edit.
        if (checkMode || !editable || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        String name = rulesStyle == null ? "" : rulesStyle.getEntryName();
        // The starting text comes from the entry if there is one, otherwise from the setter by the
        // style's key, and otherwise it is empty.
        String value = entry != null ? entry.getEntryValue()
                : rulesSetable != null && rulesStyle != null ? rulesSetable.getRulesValue(rulesStyle.getEntryKey()) : "";
        // The hint is a fixed prompt prefix followed by the rule's name.
        InputTextDialogFragment dialog = InputTextDialogFragment.newInstance(name, "请输入" + name, value);
        dialog.setOnButtonClickListener(new InputTextDialogFragment.OnButtonClickListener() {
            @Override
            public void onDialogConfirm(DialogInterface dialog, int which, String value) {
                // Saving follows the same priority as reading: the entry first, then the setter
                // keyed by the style.
                if (entry != null) {
                    entry.setEntryValue(value);
                    showValue();
                } else if (rulesSetable != null && rulesStyle != null) {
                    rulesSetable.saveRule(rulesStyle.getEntryKey(), value);
                    // The typed text is shown directly rather than being read back from the
                    // setter.
                    valueView.setText(formatValue(value));
                }
            }

            @Override
            public void onDialogCancel(DialogInterface dialog, int which) {
            }
        });
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "input_text_dialog_fragment");
    }

    /**
     * 打开下一级规则页
     */
    protected void openRules() {
        if (!checkMode && showManager != null && rulesStyle != null) {
            showManager.showRules(rulesStyle.getEntryKey());
        }
    }

    /**
     * Requires a style to have been set; rulesStyle is dereferenced without a check.
     */
    public String getEntryKey() {
        return rulesStyle.getEntryKey();
    }

    public void setData(RulesDataBean formItemData) {

    }

    /**
     * Same as setStyle.
     */
    public void setRulesStyle(RulesStyleBean formItemStyle) {
        setStyle(formItemStyle);
    }

    /**
     * Does nothing in this class; the same holds for setBottomCorner and setData.
     */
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
