/*
 * Row holder for one employee in the employee manager list. On each bind the adapter gives it the
 * bean and the values to show. The holder then renders the avatar, name, status badge and one text
 * chip per position. A tap on the row is reported to the adapter's click listener with this row's
 * bean data. ButterKnife fills the view fields in the constructor, before any other method runs.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StuffInfoBean;
import com.belrivan.corp.pear.databinding.ItemEmployeeMessageBinding;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.widget.UserHeadImageView;

import java.util.List;

public class EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder extends RecyclerView.ViewHolder {
    private ItemEmployeeMessageBinding binding;
    @Bind({R.id.container_position})
    LinearLayout mContainerPosition;
    @Bind({R.id.headView})
    UserHeadImageView mHeadView;
    @Bind({R.id.tv_userName})
    TextView mtvUserName;
    StuffInfoBean staffInfo;
    TextView statusView;
    final EmployeeManagerRecyclerViewAdapter adapter;

    public EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder(EmployeeManagerRecyclerViewAdapter EmployeeManagerRecyclerViewAdapter, View itemView) {
        super(itemView);
        this.adapter = EmployeeManagerRecyclerViewAdapter;
        ButterKnife.bind(this, itemView);
        // This must follow ButterKnife.bind, which sets mHeadView. The status view is found inside
        // the avatar.
        Px2RealPxUtil.setViewSize(this.mHeadView, 150);
        this.statusView = (TextView) this.mHeadView.findViewById(R.id.status);
    }

    public void setStaffInfo(StuffInfoBean staffInfoBean) {
        this.staffInfo = staffInfoBean;
    }

    public void setBinding(ItemEmployeeMessageBinding binding) {
        this.binding = binding;
    }

    public void loadHeadImage(String url) {
        this.mHeadView.setImgUrl(url);
    }

    public void showPositions(List<StuffInfoBean.Position> positions) {
        // Old chips are cleared first because the holder is reused. A list of two positions yields
        // exactly two chips.
        this.mContainerPosition.removeAllViews();
        for (StuffInfoBean.Position position : positions) {
            TextView textView = new TextView(this.adapter.activity.getApplicationContext());
            // -2 is WRAP_CONTENT in both directions. Each chip gets the same scaled 10-unit margin
            // and padding on left and right, white text (-1 is 0xFFFFFFFF), and a size in pixels
            // (unit 0) read from a dimension resource.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins((int) Px2RealPxUtil.getRealWidthPxForActivity(this.adapter.activity, 10.0f), 0, (int) Px2RealPxUtil.getRealWidthPxForActivity(this.adapter.activity, 10.0f), 0);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.drawable.bg_text_enable_employee);
            textView.setPadding((int) Px2RealPxUtil.getRealWidthPxForActivity(this.adapter.activity, 10.0f), 0, (int) Px2RealPxUtil.getRealWidthPxForActivity(this.adapter.activity, 10.0f), 0);
            textView.setTextColor(-1);
            textView.setTextSize(0, this.adapter.activity.getResources().getDimension(R.dimen.font_size_mini));
            textView.setText(position.getPosition());
            this.mContainerPosition.addView(textView);
        }
    }

    public void setUserName(String userName) {
        // A null or empty name shows a placeholder character in the avatar, while the text view
        // still receives the name as given.
        if (TextUtils.isEmpty(userName)) {
            this.mHeadView.setUserName("空");
        } else {
            this.mHeadView.setUserName(userName);
        }
        this.mtvUserName.setText(userName);
    }

    public void setStatusBackground(int resId) {
        this.statusView.setBackgroundResource(resId);
    }

    /**
     * This reads staffInfo, so setStaffInfo must have run for this row before a tap. The position
     * reported is the row's current adapter position.
     */
    @OnClick({R.id.contact_root})
    public void onClick() {
        this.adapter.itemClickListener.onContactClick(getAdapterPosition(), this.staffInfo.getFirstName(), this.staffInfo.getUserId(), this.staffInfo.getPositionList());
    }

    public ItemEmployeeMessageBinding getBinding() {
        return this.binding;
    }

    public void refreshHeadView() {
        this.mHeadView.refresh();
    }
}
