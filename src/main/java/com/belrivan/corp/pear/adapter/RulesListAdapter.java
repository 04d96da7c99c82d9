/*
 * Drives a RecyclerView of rule rows built from one RulesItemsAndValuesBean and shows them in one
 * of three modes. In list mode every row has the type named by the operation's operateEntry and
 * binds one child of the editable values. In full rule mode every rule entry is shown in declared
 * order. In filtered mode only entries whose isShow is not 2 are shown, sorted by order. setData
 * picks the mode from the data, and a "single" row can later switch between full and filtered mode
 * through its listener. getItemViewType maps each row through toViewType, createItemViewHolder
 * builds the matching widget, and bindBaseViewHolder pairs a style with the value entry of the
 * same key.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesItemsAndValuesBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.bean.rules.OptionsBean;
import com.belrivan.corp.pear.interfaces.RulesShowManager;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.widget.BaseRulesItem;
import com.belrivan.corp.pear.widget.RulesAdjustView;
import com.belrivan.corp.pear.widget.RulesContactsSelectView;
import com.belrivan.corp.pear.widget.RulesLabelView;
import com.belrivan.corp.pear.widget.RulesMapLocView;
import com.belrivan.corp.pear.widget.RulesMapRadiusView;
import com.belrivan.corp.pear.widget.RulesNextView;
import com.belrivan.corp.pear.widget.RulesRollView;
import com.belrivan.corp.pear.widget.RulesSingleView;
import com.belrivan.corp.pear.widget.RulesTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RulesListAdapter extends RecyclerView.Adapter {
    /**
     * Values shown in list mode; setData only assigns them when the items carry an operation, so
     * otherwise this stays null and list mode counts zero rows.
     */
    private EditaleRulesDataBean editableValues;
    /**
     * Value tree that findEntry searches by key when binding rows outside list mode.
     */
    private EditaleRulesDataBean values;
    /**
     * Style definitions; in list mode the whole bean is applied to each created holder instead of
     * one entry per row.
     */
    private RulesStyleBean items;
    RulesShowManager showManager;
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    boolean editing;
    private boolean ruleMode;
    /**
     * Rows for filtered mode, rebuilt only when setRuleMode switches to false.
     */
    private List<RulesStyleBean> visibleRules;
    // 绑定数据期间为true，此时单选回调不刷新列表
    boolean binding;
    /**
     * Type string shared by every row in list mode; an empty value makes the count zero.
     */
    private String operateEntry;
    private String entryKey;
    /**
     * "reserve_0" leaves row 0's check mode untouched, and "notnull" blocks deleting every entry.
     */
    private String reserveKey;
    private boolean ready;
    boolean listMode;


    public RulesListAdapter(Context context, RulesShowManager showManager, RulesItemsAndValuesBean data, RecyclerView listView) {
        this.context = context;
        this.showManager = showManager;
        this.recyclerView = listView;
        layoutManager = listView.getLayoutManager();
        editing = false;
        ruleMode = true;
        visibleRules = new ArrayList<>();
        ready = false;

        binding = false;
        // Runs last because setData calls setRuleMode, which compares against ruleMode and fills
        // visibleRules, both initialised above.
        setData(data);
    }

    /**
     * Matches keys case-insensitively among the direct children of values. Returns a new empty
     * bean when the key is empty or nothing matches, so rows without a stored value still bind a
     * non-null entry.
     */
    private EditaleRulesDataBean findEntry(EditaleRulesDataBean values, String key) {
        if (!TextUtils.isEmpty(key)) {
            for (EditaleRulesDataBean editStateEntry : values.getEditStateEntries()) {
                if (key.equalsIgnoreCase(editStateEntry.getEntryKey())) {
                    return editStateEntry;
                }
            }
        }
        return new EditaleRulesDataBean();
    }

    // 返回值与 createItemViewHolder 中的 viewType 对应
    private int toViewType(String type) {
        switch (type) {
            case "label":
                return 1;
            // "next", "shift" and "wifi" share one row type, so all three render as RulesNextView.
            case "next":
            case "shift":
            case "wifi":
                return 2;
            case "multi":
                return 3;
            case "single":
                return 4;
            case "adjust":
                return 5;
            case "text":
                return 6;
            case "text:readonly":
                return 12;
            case "roll":
                return 7;
            case "map:loc":
                return 8;
            case "map:radius":
                return 9;
            case "contacts:select":
                return 10;
        }
        // Any other string maps to -1, which createItemViewHolder renders as a plain
        // BaseRulesItem.
        return -1;
    }

    /**
     * In list mode the result is 0 unless operateEntry is non-empty and editableValues is set.
     * Otherwise it counts all rule entries in full mode or the filtered list in filtered mode.
     */
    private int computeItemCount() {
        if (listMode) {
            if (!TextUtils.isEmpty(operateEntry)) {
                if (editableValues != null) {
                    return editableValues.size();
                }
            }
        } else if (ruleMode) {
            return items.getRuleEntries().size();
        } else return visibleRules.size();

        return 0;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * Types -1 and 3 ("multi") share the plain BaseRulesItem, and a type with no case leaves
     * holder null.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = null;
        BaseRulesItem itemView;
        switch (viewType) {
            case -1:
            case 3:
                itemView = new BaseRulesItem(context, showManager);
                holder = new BaseViewHolder(itemView);
                break;
            case 1:
                itemView = new RulesLabelView(context, showManager);
                holder = new LabelViewHolder((RulesLabelView) itemView);
                break;
            case 2:
                itemView = new RulesNextView(context, showManager);
                holder = new NextViewHolder((RulesNextView) itemView);
                break;
            case 4:
                itemView = new RulesSingleView(context, showManager);
                holder = new SingleViewHolder((RulesSingleView) itemView);
                break;
            case 6:
                // Types 6 and 12 share RulesTextView; "text" passes true and "text:readonly"
                // passes false.
                itemView = new RulesTextView(context, showManager, true);
                holder = new TextViewHolder((RulesTextView) itemView);
                break;
            case 12:
                itemView = new RulesTextView(context, showManager, false);
                holder = new TextViewHolder((RulesTextView) itemView);
                break;
            case 5:
                itemView = new RulesAdjustView(context, showManager);
                holder = new AdjustViewHolder((RulesAdjustView) itemView);
                break;
            case 7:
                itemView = new RulesRollView(context, showManager);
                holder = new RollViewHolder((RulesRollView) itemView);
                break;
            case 8:
                itemView = new RulesMapLocView(context, showManager);
                holder = new MapLocViewHolder((RulesMapLocView) itemView);
                break;
            case 9:
                itemView = new RulesMapRadiusView(context, showManager);
                holder = new MapRadiusViewHolder((RulesMapRadiusView) itemView);
                break;
            case 10:
                itemView = new RulesContactsSelectView(context, showManager);
                holder = new ContactsSelectViewHolder((RulesContactsSelectView) itemView);
                break;
        }
        // List-mode rows get no per-row style in bindBaseViewHolder, so the shared style is set
        // once here at creation.
        if (listMode) {
            holder.bindStyle(items);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBaseViewHolder((BaseViewHolder) holder, position);
    }

    public void bindBaseViewHolder(BaseViewHolder holder, int position) {

        // Skips setCheckMode only for position 0 when reserveKey equals "reserve_0" ignoring case.
        // For example, with "RESERVE_0" row 0 is skipped while row 1 still gets the current
        // editing flag.
        if (!(position == 0 && "reserve_0".equalsIgnoreCase(reserveKey))) {
            holder.setCheckMode(editing);
        }
        if (listMode) {
            // List mode binds the child at this position of editableValues directly, without
            // raising binding.
            holder.bindEntry((EditaleRulesDataBean) editableValues.getEditStateEntries().get(position));
        } else {
            // Raised around both calls because setting the entry of a single row may fire its
            // listener, which then only updates ruleMode.
            binding = true;

            if (ruleMode) {
                holder.bindStyle(items.getRuleEntries().get(position));
                holder.bindEntry(findEntry(values, items.getRuleEntries().get(position).getEntryKey()));
            } else {
                holder.bindStyle(visibleRules.get(position));
                holder.bindEntry(findEntry(values, visibleRules.get(position).getEntryKey()));
            }

            binding = false;
        }
    }


    public void setData(RulesItemsAndValuesBean data) {
        values = data.getValues();
        this.items = data.getItems();
        entryKey = data.getEntryKey();
        // For each "single" rule entry whose key matches a stored value, "2" selects full mode,
        // "1" selects filtered mode and any other value leaves the mode unchanged. With several
        // such entries the last match wins.
        if (items.getRuleEntries() != null) {
            for (RulesStyleBean bean1 : items.getRuleEntries()) {
                if ("single".equalsIgnoreCase(bean1.getEntryType()) && data.getValues().getEditStateEntries() != null) {
                    for (EditaleRulesDataBean bean2 : data.getValues().getEditStateEntries()) {
                        if (bean1.getEntryKey().equalsIgnoreCase(bean2.getEntryKey())) {
                            String entryValue = bean2.getEntryValue();
                            if ("2".equalsIgnoreCase(entryValue)) {
                                setRuleMode(true);
                            } else if ("1".equalsIgnoreCase(entryValue)) {
                                setRuleMode(false);
                            }
                        }
                    }
                }
            }
        }
        if (data.isList()) {
            listMode = true;
        } else {
            listMode = false;
        }
        // Without an operation, operateEntry and editableValues keep what they held before; on the
        // first call both are null.
        OptionsBean operation = data.getItems().getOperation();
        if (operation != null) {
            operateEntry = operation.getOperateEntry();
            editableValues = data.getValues();
        }
    }

    /**
     * Does nothing when the mode is unchanged. Switching to false rebuilds visibleRules from the
     * current items, while switching to true leaves the old list in place because full mode
     * ignores it. The caller must notify the adapter afterwards.
     */
    public void setRuleMode(boolean ruleMode) {
        if (ruleMode != this.ruleMode) {
            if (!ruleMode) {
                visibleRules.clear();
                for (RulesStyleBean bean : items.getRuleEntries()) {
                    if (bean.getIsShow() != 2) {
                        visibleRules.add(bean);
                    }
                }
                Collections.sort(visibleRules, new Comparator<RulesStyleBean>() {
                    @Override
                    public int compare(RulesStyleBean o1, RulesStyleBean o2) {
                        // Sorts ascending by order, e.g. orders 3, 1, 2 become 1, 2, 3;
                        // Collections.sort is stable, so equal orders keep declared order.
                        return o1.getOrder() - o2.getOrder();
                    }
                });
            }
            this.ruleMode = ruleMode;
        }
    }

    /**
     * reserveKey is replaced only when entering edit mode, so leaving edit mode keeps the last
     * key. All rows are redrawn so each holder picks up the new check mode.
     */
    public void setEditing(boolean editing, String reserveKey) {
        if (editing) {
            this.reserveKey = reserveKey;
        }
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * Returns false after a toast when checkIfDelAll is true and reserveKey is "notnull".
     * Otherwise it removes the checked entries, leaves edit mode, redraws and returns true.
     * editableValues must be set, which setData only does when the items carry an operation.
     */
    public boolean deleteChecked(String tip) {
        if (editableValues.checkIfDelAll() && "notnull".equalsIgnoreCase(this.reserveKey)) {
            ShowToastUtil.show(this.context, "\u4e0d\u80fd\u5220\u9664\u6240\u6709\u6761\u76ee", 200);
            return false;
        } else {
            this.editableValues.removeChecked();
            editing = false;
            notifyDataSetChanged();
            return true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listMode) {
            // In list mode every position gets the same type, so position is ignored.
            return toViewType(operateEntry);
        } else if (!ruleMode) {
            return toViewType(visibleRules.get(position).getEntryType());
        } else {
            return toViewType(items.getRuleEntries().get(position).getEntryType());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Drops the references to the view, context, manager and value data. Counting and binding read
     * these fields, so the adapter should not be bound afterwards.
     */
    public void release() {
        recyclerView = null;
        layoutManager = null;
        context = null;
        showManager = null;
        editableValues = null;
        values = null;
    }


    /**
     * Forwards style, entry, check mode and the editable flag straight to the BaseRulesItem
     * widget; subclasses add click or change handling.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseRulesItem itemView;

        public BaseViewHolder(BaseRulesItem itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bindStyle(RulesStyleBean style) {
            itemView.setStyle(style);
        }


        public void bindEntry(EditaleRulesDataBean dataBean) {
            itemView.setEntry(dataBean);
        }

        public void setCheckMode(boolean editable) {
            itemView.setCheckMode(editable);
        }

        public void setEditable(boolean needEdit) {
            itemView.setEditable(needEdit);
        }

    }

    public class NextViewHolder extends BaseViewHolder implements View.OnClickListener {

        /**
         * Holds the same widget typed as RulesNextView so onClick can read its style.
         */
        RulesNextView itemView;


        public NextViewHolder(RulesNextView itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!editing) {
                if (listMode) {
                    showManager.showRule(getAdapterPosition(), "");
                } else
                showManager.showRules(itemView.getStyle().getEntryKey());

            }
        }


    }

    public class SingleViewHolder extends BaseViewHolder {


        public SingleViewHolder(RulesSingleView itemView) {
            super(itemView);
            itemView.setOnMyCheckedChangedListener(new RulesSingleView.OnMyCheckedChangedListener() {
                @Override
                public void onCheckedChanged(boolean ruleMode) {
                    // Switching mode changes which rows exist and how many, so the whole list is
                    // refreshed unless the change came from a bind.
                    setRuleMode(ruleMode);
                    if (!binding) {
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public class LabelViewHolder extends BaseViewHolder {
        public LabelViewHolder(RulesLabelView itemView) {
            super(itemView);
        }
    }

    public class TextViewHolder extends BaseViewHolder {
        public TextViewHolder(RulesTextView itemView) {
            super(itemView);
        }
    }

    public class AdjustViewHolder extends BaseViewHolder {
        public AdjustViewHolder(RulesAdjustView itemView) {
            super(itemView);
        }
    }

    public class RollViewHolder extends BaseViewHolder {
        public RollViewHolder(RulesRollView itemView) {
            super(itemView);
        }
    }

    public class MapLocViewHolder extends BaseViewHolder {
        public MapLocViewHolder(RulesMapLocView itemView) {
            super(itemView);
        }
    }

    public class MapRadiusViewHolder extends BaseViewHolder {
        public MapRadiusViewHolder(RulesMapRadiusView itemView) {
            super(itemView);
        }
    }

    public class ContactsSelectViewHolder extends BaseViewHolder {
        public ContactsSelectViewHolder(RulesContactsSelectView itemView) {
            super(itemView);
        }
    }


}
