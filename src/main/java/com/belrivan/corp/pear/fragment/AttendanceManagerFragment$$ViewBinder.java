/*
 * Generated ButterKnife binder for the attendance-manager screen. bind stores the title bar layout
 * in mTitleBar and gives six views a debounced click listener: back, rules settings, shift manager
 * and the three statement entries. Each listener forwards the clicked view to the fragment's
 * single onClick, which tells them apart by id. findRequiredView fails if any of these ids is
 * missing from the inflated layout.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class AttendanceManagerFragment$$ViewBinder<T extends AttendanceManagerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_attendance_manager, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_attendance_manager, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.back_to_check_in_fragment_in_attendance_manager, "method 'onClick'");
    // Every listener is the same forwarder and only the view differs, so each id here needs a
    // matching case in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rules_settings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shifts_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daily_statement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.monthly_statement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_statement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field is cleared; the six click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
