/*
 * Binds EditableTextView's five view fields from its inflated hierarchy. Clicks on four of those
 * views are routed to the target's onClick through Butter Knife's debouncing listener.
 * findRequiredView fails with the given description if an id is absent, and castView checks that
 * the view has the field's type. unbind only clears the fields.
 */
package com.belrivan.corp.pear.widget;

import com.belrivan.corp.pear.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class EditableTextView$$ViewBinder<T extends EditableTextView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText' and method 'onClick'");
    target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
    // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.certain_image, "field 'mCertainImage' and method 'onClick'");
    target.mCertainImage = finder.castView(view, R.id.certain_image, "field 'mCertainImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_text_group, "field 'mEditTextGroup' and method 'onClick'");
    target.mEditTextGroup = finder.castView(view, R.id.edit_text_group, "field 'mEditTextGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_view_group gets no click listener because it is not in the @OnClick id list.
    view = finder.findRequiredView(source, R.id.text_view_group, "field 'mTextViewGroup'");
    target.mTextViewGroup = finder.castView(view, R.id.text_view_group, "field 'mTextViewGroup'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mCertainImage = null;
    target.mEditTextGroup = null;
    target.mTextViewGroup = null;
    target.mTextView = null;
  }
}
