/*
 * Binds clicks on the toolbar back icon and the organization icon to the fragment's onClick, after
 * the parent binder has bound its own views. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class ModifyParentDepartmentFragment$$ViewBinder<T extends ModifyParentDepartmentFragment> extends OrganizationArchitectureFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_back_ic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.organization_image_view_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * No fields are bound here, so unbind only delegates to the parent binder.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
