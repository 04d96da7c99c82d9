/*
 * Holds one row of AddStuffShiftAdapter and toggles its selection on tap. It keeps the row icon's
 * selected state equal to the item's checked flag.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;

class AddStuffShiftAdapter$StuffShiftViewHolder extends RecyclerView.ViewHolder {

    @Bind({R.id.iv_shift_operation})
    public ImageView mIvShiftOperation;
    /**
     * The owning adapter. Each click reads its staffShifts list by position.
     */
    final AddStuffShiftAdapter adapter;

    public AddStuffShiftAdapter$StuffShiftViewHolder(AddStuffShiftAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.rl_add_stuff_shift})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;

            case R.id.rl_add_stuff_shift:
                // getAdapterPosition gives the row's current position in the adapter, so the
                // matching item is looked up at click time.
                StaffsWithShiftBean data = adapter.staffShifts.get(getAdapterPosition());
                // The icon's selected state decides the direction: unselected becomes selected and
                // checked, and selected becomes unselected and unchecked.
                if (!mIvShiftOperation.isSelected()) {
                    mIvShiftOperation.setSelected(true);
                    data.setChecked(true);
                    return;
                } else {
                    mIvShiftOperation.setSelected(false);
                    data.setChecked(false);
                    return;
                }
        }
    }

}
