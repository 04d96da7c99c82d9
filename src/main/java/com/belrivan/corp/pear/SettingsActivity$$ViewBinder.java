/*
 * Wires SettingsActivity's views and clicks: bind finds the progress bar and update button in
 * source, stores them in the target's fields, and sends clicks on the update and logout buttons to
 * the target's onClick, while unbind clears those fields.
 */
package com.belrivan.corp.pear;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.download_progressbar, "field 'mDownloadProgressbar'");
    target.mDownloadProgressbar = finder.castView(view, R.id.download_progressbar, "field 'mDownloadProgressbar'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onClick'");
    target.mBtnUpdate = finder.castView(view, R.id.btn_update, "field 'mBtnUpdate'");
    // The debouncing listener drops clicks that arrive too close together, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mDownloadProgressbar = null;
    target.mBtnUpdate = null;
  }
}
