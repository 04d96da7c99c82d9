/*
 * Header bar with two modes: browsing shows add and delete, editing shows confirm and cancel, and
 * setEditing is the only place those visibilities change. The constructor takes the add and delete
 * titles from the style's operation header when present and starts in browsing mode. Each click
 * goes to one OnButtonClickListener with the operation type: delete enters editing, cancel leaves
 * it, and confirm leaves it only when the listener accepts.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.bean.rules.ButtonsBean;
import com.belrivan.corp.pear.bean.rules.OptionsBean;

/**
 * 列表型规则的头部：添加、删除（确定/取消）
 */
public class RulesHeaderView extends FrameLayout implements View.OnClickListener {

    private OnButtonClickListener listener;
    private final RulesStyleBean style;
    private final TextView addBtn;
    private final TextView delBtn;
    private final TextView sureBtn;
    private final TextView cancelBtn;

    /**
     * Callbacks for the header's buttons; the two boolean methods together decide whether confirm
     * may leave editing mode.
     */
    public interface OnButtonClickListener {
        void onItemAction(View anchorView, String actionType);

        void onValueSelected(View anchorView, String value);

        void onCancelClick(View anchorView);

        boolean isSureClickSuccess(String paramType);

        boolean onSureClick(View anchorView, String paramType);
    }

    public RulesHeaderView(Context context, RulesStyleBean style) {
        super(context);
        this.style = style;
        inflate(context, R.layout.rules_header_view, this);
        addBtn = (TextView) findViewById(R.id.tv_rules_header_add);
        delBtn = (TextView) findViewById(R.id.tv_rules_header_del);
        sureBtn = (TextView) findViewById(R.id.tv_rules_header_sure);
        cancelBtn = (TextView) findViewById(R.id.tv_rules_header_cancel);
        OptionsBean operation = style.getOperation();
        // Any level of the style may be missing; in that case, or when a button entry is null,
        // that button keeps the title from the layout.
        if (operation != null && operation.getHeader() != null && operation.getHeader().getButtonsBean() != null) {
            ButtonsBean buttons = operation.getHeader().getButtonsBean();
            if (buttons.getAdd() != null) {
                addBtn.setText(buttons.getAdd().getTitle());
            }
            if (buttons.getDel() != null) {
                delBtn.setText(buttons.getDel().getTitle());
            }
        }
        addBtn.setOnClickListener(this);
        delBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Applies browsing mode in code, whatever visibilities the layout declares.
        setEditing(false);
    }

    private void setEditing(boolean editing) {
        addBtn.setVisibility(editing ? View.GONE : View.VISIBLE);
        delBtn.setVisibility(editing ? View.GONE : View.VISIBLE);
        sureBtn.setVisibility(editing ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public String getType() {
        OptionsBean operation = style.getOperation();
        // With no operation the type is an empty string rather than null.
        return operation == null ? "" : operation.getType();
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing at all, including the mode changes, so the
        // header stays in browsing mode.
        if (listener == null) {
            return;
        }
        if (v == addBtn) {
            listener.onItemAction(v, getType());
        } else if (v == delBtn) {
            // The mode switches before the callback, so the listener already sees confirm and
            // cancel visible.
            setEditing(true);
            listener.onValueSelected(v, getType());
        } else if (v == sureBtn) {
            // && short-circuits: onSureClick runs only after isSureClickSuccess returns true, and
            // a false from either keeps editing mode.
            if (listener.isSureClickSuccess(getType()) && listener.onSureClick(v, getType())) {
                setEditing(false);
            }
        } else if (v == cancelBtn) {
            setEditing(false);
            listener.onCancelClick(v);
        }
    }
}
