/*
 * Holder for one contact row. ButterKnife fills its fields from the row layout, and the adapter's
 * bind step calls the setters to show the avatar, the name, the position badges and the divider.
 * setPositions rebuilds the badge row from scratch each time, because a recycled holder still
 * carries the previous contact's badges. A click on the row looks up the contact by adapter
 * position in the adapter's filtered list and asks PermissionCheckUtil to call that number from
 * the adapter's fragment.
 */
package com.belrivan.corp.pear.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StuffInfoBean;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.widget.UserHeadImageView;

import java.util.List;

class ContactRecyclerViewAdapter$StuffViewHolder
        extends ContactRecyclerViewAdapter$BaseViewHolder implements View.OnClickListener {

    @Bind(R.id.user_head_image_item_contact_fragment)
    UserHeadImageView mUserHeadImage;
    @Bind(R.id.positions_icon_item_contact_fragment)
    LinearLayout mPositions;
    @Bind(R.id.line_item_contact_fragment)
    ImageView mBottomLine;

    /**
     * Set to the same adapter as the base class's field; badge creation and clicks read its
     * fragment and its filtered list.
     */
    final ContactRecyclerViewAdapter adapter;

    public ContactRecyclerViewAdapter$StuffViewHolder(ContactRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        // Fills the @Bind fields and installs the row click listener through the matching
        // ViewBinder.
        ButterKnife.bind(this, itemView);
    }

    public void setHeadImage(String headImgUrl) {
        mUserHeadImage.setImgUrl(headImgUrl);
    }

    public void setPositions(List<StuffInfoBean.Position> positionList) {
        // Clears the old badges first; without this, rebinding a recycled row would append to the
        // previous contact's badges.
        mPositions.removeAllViews();
        for (StuffInfoBean.Position position : positionList) {
            TextView textView = new TextView(adapter.fragment.getActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Left and right margins and padding all use 10 converted by Px2RealPxUtil for the
            // activity; top and bottom are zero.
            params.setMargins((int) Px2RealPxUtil.getRealWidthPxForActivity(adapter.fragment.getActivity(), 10)
                    , 0, (int) Px2RealPxUtil.getRealWidthPxForActivity(adapter.fragment.getActivity(), 10)
                    , 0);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.drawable.rounded_corner_red);
            textView.setPadding((int) Px2RealPxUtil.getRealWidthPxForActivity(adapter.fragment.getActivity(), 10)
                    , 0, (int) Px2RealPxUtil.getRealWidthPxForActivity(adapter.fragment.getActivity(), 10), 0);
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.fragment.getActivity().getResources().getDimension(R.dimen.sub_title));
            textView.setTextColor(Color.WHITE);
            textView.setText(position.getPosition());
            mPositions.addView(textView);
        }
    }

    public void setUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            // A null or empty name shows a fixed placeholder instead.
            mUserHeadImage.setUserName("空");
        } else {
            mUserHeadImage.setUserName(userName);
        }
    }

    public void setBottomLineHidden(boolean hidden) {
        if (hidden) {
            mBottomLine.setVisibility(View.GONE);
        } else {
            mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.item_contact_fragment_recycler)
    @Override
    public void onClick(View view) {
        // getAdapterPosition is negative (NO_POSITION) while the holder is detached or its data is
        // changing, and the click is ignored then.
        int position = this.getAdapterPosition();
        if (position < 0) {
            return;
        }
        PermissionCheckUtil.callPhoneFromFragment(adapter.fragment, adapter.filteredBeans.get(position).getTel());
    }

    public void refreshHeadImage() {
        mUserHeadImage.refresh();
    }
}
