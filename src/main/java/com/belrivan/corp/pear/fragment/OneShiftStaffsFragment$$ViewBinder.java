/*
 * Binds the fragment's recycler view, operation bar, delete label and blank view by id. Clicks on
 * the delete label, the add and delete rows and the modify button all go to the fragment's single
 * OnClick, which switches on the view id. findRequiredView fails with the given description if a
 * view is missing from the layout. unbind clears only the four view fields and leaves the click
 * listeners attached.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class OneShiftStaffsFragment$$ViewBinder<T extends OneShiftStaffsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_staffs, "field 'mRv'"), R.id.rv_staffs, "field 'mRv'");
    target.mStaffsShiftOperation = finder.castView((View) finder.findRequiredView(source, R.id.ll_staffs_shift_operation, "field 'mStaffsShiftOperation'"), R.id.ll_staffs_shift_operation, "field 'mStaffsShiftOperation'");
    // One lookup of the delete label serves both the field and its click listener.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'OnClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mBlankView = finder.findRequiredView(source, R.id.blank_view, "field 'mBlankView'");
    view = finder.findRequiredView(source, R.id.ll_add_staffs, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete_staffs, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify_shift, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mStaffsShiftOperation = null;
    target.mTvDelete = null;
    target.mBlankView = null;
  }
}
