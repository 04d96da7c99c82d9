/*
 * Holder for one check-in row. It looks up its icons and warning area once, when it is created,
 * and bindData then sets them from a CheckInDataBean. The warning area shows, with the active horn
 * icon, only when the remark text is non-empty. The status icon marks today's entry. The device
 * icon shows the phone image when the device name is iPhone, compared ignoring case, and the PC
 * image otherwise.
 */
package com.belrivan.corp.pear.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.CheckInDataBean;

public class OnedayAttendanceAdapter$MyDailyDataViewHolder extends OnedayAttendanceAdapter$BaseViewHolder {
    private final ImageView statusIcon;
    private final ImageView photoIcon;
    private final ImageView warningIcon;
    private final ImageView markIcon;
    private final ImageView deviceIcon;
    private final LinearLayout warningLayout;

    public OnedayAttendanceAdapter$MyDailyDataViewHolder(View itemView) {
        super(itemView);

        statusIcon = (ImageView) itemView.findViewById(R.id.status);
        photoIcon = (ImageView) itemView.findViewById(R.id.photoIcon);
        warningIcon = (ImageView) itemView.findViewById(R.id.warningIcon);
        markIcon = (ImageView) itemView.findViewById(R.id.mark);
        deviceIcon = (ImageView) itemView.findViewById(R.id.deviceIcon);
        warningLayout = (LinearLayout) itemView.findViewById(R.id.warning_layout);
    }

    public void bindData(CheckInDataBean item) {
        // A null remark and an empty remark both count as no remark.
        if (TextUtils.isEmpty(item.getRemarkText())) {
            warningLayout.setVisibility(View.GONE);
            warningIcon.setImageResource(R.drawable.horn_disable);
        } else {
            warningLayout.setVisibility(View.VISIBLE);
            warningIcon.setImageResource(R.drawable.horn_on);
        }

        if (item.isToday()) {
            statusIcon.setImageResource(R.drawable.calendar_today);
        } else {
            statusIcon.setImageResource(R.drawable.normal);
        }

        // The constant is placed first, so a null device name compares false instead of failing.
        if ("iPhone".equalsIgnoreCase(item.getDevice().getName())) {
            deviceIcon.setImageResource(R.drawable.icon_yellow_phone);
        } else {
            deviceIcon.setImageResource(R.drawable.icon_yellow_pc);
        }
    }
}
