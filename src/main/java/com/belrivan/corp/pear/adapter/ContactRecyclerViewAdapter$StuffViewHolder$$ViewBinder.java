package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.widget.UserHeadImageView;

public class ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder<T extends ContactRecyclerViewAdapter$StuffViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mUserHeadImage = (UserHeadImageView) finder.castView((View) finder.findRequiredView(source, 2131689817, "field \'mUserHeadImage\'"), 2131689817, "field \'mUserHeadImage\'");
        target.mPositions = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131689821, "field \'mPositions\'"), 2131689821, "field \'mPositions\'");
        target.mBottomLine = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131689822, "field \'mBottomLine\'"), 2131689822, "field \'mBottomLine\'");
        ((View) finder.findRequiredView(source, 2131689816, "method \'onClick\'")).setOnClickListener(new ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mUserHeadImage = null;
        target.mPositions = null;
        target.mBottomLine = null;
    }

}
