/*
 * Connects a StuffShiftViewHolder to its item view. It fills mIvShiftOperation and sends clicks on
 * rl_add_stuff_shift to the holder's onClick.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class AddStuffShiftAdapter$StuffShiftViewHolder$$ViewBinder<T extends AddStuffShiftAdapter$StuffShiftViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object obj)
    {
        holder.mIvShiftOperation = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_shift_operation, "field 'mIvShiftOperation'"), R.id.iv_shift_operation, "field 'mIvShiftOperation'");
        ((View)finder.findRequiredView(obj, R.id.rl_add_stuff_shift, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener drops a click that follows another too closely, so a quick
            // double tap does not toggle the row twice.
            @Override
            public void doClick(View view)
            {
                holder.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T t)
    {
        // Only the field is cleared here, and the click listener stays attached to the view.
        t.mIvShiftOperation = null;
    }
}
