/*
 * Shows a list of shifts where only one can be picked at a time. Each row is bound to its bean
 * through data binding, and its checkbox mirrors the bean's modified flag. Tapping a row sets
 * modified on the tapped bean, clears it on every other bean, then redraws the whole list so the
 * checkboxes follow. The adapter and its holders work on the caller's list itself, so the modified
 * flags are written straight into the caller's beans.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShiftListExceptIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SimpleShiftInfoBean> shiftList;

    public ShiftListExceptIdAdapter(List<SimpleShiftInfoBean> shiftList) {
        this.shiftList = shiftList;
    }

    @Override
    public int getItemCount() {
        return shiftList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is looked up on every bind and gets the row's bean through the numeric
        // variable id; that id has to match the variable declared in item_shift_info.
        DataBindingUtil.bind(holder.itemView).setVariable(23, shiftList.get(position));
        ShiftInfoViewHolder viewHolder = (ShiftInfoViewHolder) holder;
        // The checkbox is set both ways because holders are recycled; without the false branch, a
        // reused row would keep the tick of the shift it showed before.
        if (shiftList.get(position).getModified()) {
            viewHolder.getIvShiftInfo().setChecked(true);
        } else {
            viewHolder.getIvShiftInfo().setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_shift_info, parent, false);
        // AutoUtils rescales the inflated row's sizes once, before the row is wrapped in a holder,
        // so recycled rows keep the scaled sizes.
        AutoUtils.autoSize(view);
        return new ShiftInfoViewHolder(view);
    }

    public class ShiftInfoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_shift_info)
        CheckBox mIvShiftInfo;

        public ShiftInfoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The checkbox takes no taps of its own, so taps reach the row's click handler and the
            // tick only ever comes from the bean's flag.
            mIvShiftInfo.setClickable(false);
        }

        @OnClick({R.id.shift_item_rl})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shift_item_rl:
                    // only the tapped shift stays marked
                    for (SimpleShiftInfoBean shiftInfo :
                            shiftList) {
                        // The beans are compared by reference to the bean at the holder's current
                        // position; with three shifts and the second tapped, only the second ends
                        // up true.
                        if (shiftInfo == shiftList.get(getAdapterPosition())) {
                            shiftInfo.setModified(true);
                        } else {
                            shiftInfo.setModified(false);
                        }
                    }
                    // Every row is rebound because the row that was ticked before can be anywhere
                    // in the list.
                    ShiftListExceptIdAdapter.this.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        public CheckBox getIvShiftInfo() {
            return mIvShiftInfo;
        }
    }
}
