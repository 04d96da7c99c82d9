/*
 * Generated ButterKnife binder for the shift-list fragment. bind looks up the RecyclerView and
 * stores it in its field, and sends debounced clicks on the save button to the fragment's onClick.
 * unbind clears the field again.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class AllStaffsShiftFragment$$ViewBinder<T extends AllStaffsShiftFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_stuffs_shift_list, "field 'mRvStuffsShiftList'");
    target.mRvStuffsShiftList = finder.castView(view, R.id.rv_stuffs_shift_list, "field 'mRvStuffsShiftList'");
    view = finder.findRequiredView(source, R.id.bt_save_modification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the RecyclerView field is cleared; the listener set on the save button stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.mRvStuffsShiftList = null;
  }
}
