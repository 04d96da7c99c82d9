/*
 * Connects DepartmentSetFragment's views to its fields and click handler. bind looks up each
 * required view by id in source, casts four of them into the target's fields, and gives eight
 * views a debouncing click listener that calls target.OnClick, which then switches on the view id.
 * unbind clears only those four fields and leaves the listeners on the views. bind must run before
 * the fragment reads any bound field.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

/**
 * ButterKnife 框架生成的控件绑定类，不得随意修改
 */

public class DepartmentSetFragment$$ViewBinder<T extends com.belrivan.corp.pear.fragment.DepartmentSetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click handler, so it is kept in view for
    // both steps; findRequiredView throws if the id is absent, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_department_name, "field 'mTvDepartmentName' and method 'OnClick'");
    target.mTvDepartmentName = finder.castView(view, R.id.tv_department_name, "field 'mTvDepartmentName'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them, so a
    // double tap does not run OnClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The edit box gets a field but no click handler, so it is looked up and cast inline without
    // using view.
    target.mEtDepartmentName = finder.castView(finder.findRequiredView(source, R.id.et_department_name, "field 'mEtDepartmentName'"), R.id.et_department_name, "field 'mEtDepartmentName'");
    view = finder.findRequiredView(source, R.id.iv_department_name_del_all, "field 'mIvDepartmentNameDelAll' and method 'OnClick'");
    target.mIvDepartmentNameDelAll = finder.castView(view, R.id.iv_department_name_del_all, "field 'mIvDepartmentNameDelAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mSuperDepartmentNameTextView = finder.castView(finder.findRequiredView(source, R.id.tv_super_department_name, "field 'mSuperDepartmentNameTextView'"), R.id.tv_super_department_name, "field 'mSuperDepartmentNameTextView'");
    // From here on the views only need click handling, so no cast or field assignment is done.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selected_employee, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_super_department, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_department, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields set in bind are cleared; listeners are not removed.
    target.mTvDepartmentName = null;
    target.mEtDepartmentName = null;
    target.mIvDepartmentNameDelAll = null;
    target.mSuperDepartmentNameTextView = null;
  }
}
