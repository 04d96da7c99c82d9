/*
 * Connects a DepartmentShowListFragment to its inflated layout. bind looks up six views by
 * resource id through the Finder, casts each into the matching fragment field, and attaches click
 * handling to the three buttons. unbind sets the same six fields back to null. The fragment
 * reaches bind through ButterKnife.bind after inflating its view, and reaches unbind through
 * ButterKnife.unbind in onDestroyView, which is why its network callbacks test mLoadingView for
 * null.
 */
package com.belrivan.corp.pear.fragment;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class DepartmentShowListFragment$$ViewBinder<T extends DepartmentShowListFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so each of these six views must exist there. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.attendance_member_list_fragment_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_add_staff_btn, "field 'mAddStaffBtn' and method 'onClick'");
    target.mAddStaffBtn = finder.castView(view, R.id.attendance_member_list_fragment_add_staff_btn, "field 'mAddStaffBtn'");
    // All three buttons route to the same target.onClick, which tells them apart by view id. The
    // debouncing wrapper drops repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_add_department_btn, "field 'mAddDepartmentBtn' and method 'onClick'");
    target.mAddDepartmentBtn = finder.castView(view, R.id.attendance_member_list_fragment_add_department_btn, "field 'mAddDepartmentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_department_setting_btn, "field 'mDepartmentSettingBtn' and method 'onClick'");
    target.mDepartmentSettingBtn = finder.castView(view, R.id.attendance_member_list_fragment_department_setting_btn, "field 'mDepartmentSettingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.attendance_member_list_fragment_loading_view, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.attendance_member_list_fragment_find_btn_field, "field 'mFuncFroup'");
    target.mFuncFroup = finder.castView(view, R.id.attendance_member_list_fragment_find_btn_field, "field 'mFuncFroup'");
  }

  /**
   * Clearing the fields lets the old view hierarchy be released, and lets late callbacks detect
   * the teardown.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mAddStaffBtn = null;
    target.mAddDepartmentBtn = null;
    target.mDepartmentSettingBtn = null;
    target.mLoadingView = null;
    target.mFuncFroup = null;
  }
}
