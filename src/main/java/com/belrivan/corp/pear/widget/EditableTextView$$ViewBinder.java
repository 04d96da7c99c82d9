package com.belrivan.corp.pear.widget;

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
    view = finder.findRequiredView(source, 2131689765, "field 'mEditText' and method 'onClick'");
    target.mEditText = finder.castView(view, 2131689765, "field 'mEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689766, "field 'mCertainImage' and method 'onClick'");
    target.mCertainImage = finder.castView(view, 2131689766, "field 'mCertainImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689764, "field 'mEditTextGroup' and method 'onClick'");
    target.mEditTextGroup = finder.castView(view, 2131689764, "field 'mEditTextGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689767, "field 'mTextViewGroup'");
    target.mTextViewGroup = finder.castView(view, 2131689767, "field 'mTextViewGroup'");
    view = finder.findRequiredView(source, 2131689768, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, 2131689768, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mCertainImage = null;
    target.mEditTextGroup = null;
    target.mTextViewGroup = null;
    target.mTextView = null;
  }
}
