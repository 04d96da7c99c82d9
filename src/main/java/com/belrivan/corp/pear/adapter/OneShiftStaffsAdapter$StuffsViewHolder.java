/*
 * Row holder for one staff member of a shift. Its operation icon acts as a checkbox. In operation
 * mode, a tap on the container flips the icon's selected state and writes the same value into the
 * staff bean at this row's adapter position, so a rebind restores the right state.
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

public class OneShiftStaffsAdapter$StuffsViewHolder extends RecyclerView.ViewHolder {
    @Bind({R.id.iv_operation})
    ImageView mIvOperation;
    final OneShiftStaffsAdapter adapter;

    public OneShiftStaffsAdapter$StuffsViewHolder(OneShiftStaffsAdapter oneShiftStaffsAdapter, View itemView) {
        super(itemView);
        this.adapter = oneShiftStaffsAdapter;
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.container_staff})
    public void onClick(View view) {
        // Only the container id is routed here, so any other id just returns.
        switch (view.getId()) {
            case R.id.container_staff:
                // Selection toggles only while the adapter is in operation mode
                if (this.adapter.operationMode) {
                    StaffsWithShiftBean staffsWithShiftBean = this.adapter.staffs.get(getAdapterPosition());
                    // The icon's current state decides the new value. onBindViewHolder keeps the
                    // icon and the bean equal.
                    if (!this.mIvOperation.isSelected()) {
                        this.mIvOperation.setSelected(true);
                        staffsWithShiftBean.setChecked(true);
                        return;
                    } else {
                        this.mIvOperation.setSelected(false);
                        staffsWithShiftBean.setChecked(false);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
