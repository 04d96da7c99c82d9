/*
 * Specialises the rules adapter for a shift list owned by a ShiftManagerFragment, which also
 * serves as its show manager. Rows of type 2 become ShiftItem holders whose click opens that
 * shift's detail in the fragment, and other types are built by the parent. Every row is made
 * non-editable before the parent binds it.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesItemsAndValuesBean;
import com.belrivan.corp.pear.fragment.ShiftManagerFragment;
import com.belrivan.corp.pear.widget.RulesNextView;

public class ShiftListAdapter extends RulesListAdapter {

    private Context context2;
    ShiftManagerFragment fragment;
    /**
     * Kept so a click can look up the tapped entry's values.
     */
    RulesItemsAndValuesBean data;

    public ShiftListAdapter(Context paramContext, ShiftManagerFragment paramShiftManagerFragment, RulesItemsAndValuesBean paramRulesItemsAndValuesBean, RecyclerView paramListView) {
        super(paramContext, paramShiftManagerFragment, paramRulesItemsAndValuesBean, paramListView);
        context2 = paramContext;
        fragment = paramShiftManagerFragment;
        data = paramRulesItemsAndValuesBean;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 2:
                RulesNextView itemView = new RulesNextView(this.context2, fragment);
                ShiftItem baseViewHolder = new ShiftItem(itemView);
                // Styled once here with the whole items bean, as the parent does in list mode.
                baseViewHolder.bindStyle(data.getItems());
                holder = baseViewHolder;
                break;
            default:
                holder = super.createItemViewHolder(viewGroup, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void bindBaseViewHolder(BaseViewHolder holder, int position) {
        // Set before the parent binds, so the check mode and entry land on a non-editable row.
        holder.setEditable(false);
        super.bindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ShiftItem extends NextViewHolder {

        public ShiftItem(RulesNextView paramRulesNextView) {
            super(paramRulesNextView);
        }

        /**
         * Unlike the parent, this responds even while editing and skips clicks when the holder has
         * no adapter position (-1). The name comes from the last child keyed SHIFT_NAME ignoring
         * case, or is empty if there is none, and is sent with the entry's valueId to
         * showShiftDetail.
         */
        public void onClick(View paramView) {
            int index = getAdapterPosition();
            if (index >= 0) {
                RulesItemsAndValuesBean data = ShiftListAdapter.this.data;
                RulesItemsAndValuesBean bean = data;
                EditaleRulesDataBean dataBean = bean.getValues();
                if (dataBean != null) {
                    EditaleRulesDataBean entry = dataBean.getEditStateEntries().get(index);
                    int valueID = entry.getValueId();
                    String name = "";
                    for (EditaleRulesDataBean bean2 : entry.getEditStateEntries()) {


                        if ("SHIFT_NAME".equalsIgnoreCase(bean2.getEntryKey())) {
                            name = bean2.getEntryValue();
                        }
                    }

                    ShiftListAdapter.this.fragment.showShiftDetail(name, valueID);
                }

            }
        }
    }


}
