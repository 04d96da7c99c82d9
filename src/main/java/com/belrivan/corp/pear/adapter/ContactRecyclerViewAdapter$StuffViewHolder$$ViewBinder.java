/*
 * Wires a contact row's views into its StuffViewHolder for ButterKnife. bind looks up three
 * required views by id, casts them into the holder's fields and attaches a click listener to the
 * row container. unbind clears those three fields.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.widget.UserHeadImageView;

public class ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder<T extends ContactRecyclerViewAdapter$StuffViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // If the id is missing from the inflated layout, or the view has another type, the lookup
        // fails with an error that names the quoted field.
        target.mUserHeadImage = (UserHeadImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_head_image_item_contact_fragment, "field \'mUserHeadImage\'"), R.id.user_head_image_item_contact_fragment, "field \'mUserHeadImage\'");
        target.mPositions = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.positions_icon_item_contact_fragment, "field \'mPositions\'"), R.id.positions_icon_item_contact_fragment, "field \'mPositions\'");
        target.mBottomLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.line_item_contact_fragment, "field \'mBottomLine\'"), R.id.line_item_contact_fragment, "field \'mBottomLine\'");
        ((View) finder.findRequiredView(source, R.id.item_contact_fragment_recycler, "method \'onClick\'")).setOnClickListener(new ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mUserHeadImage = null;
        target.mPositions = null;
        target.mBottomLine = null;
    }

}
