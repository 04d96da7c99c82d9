package com.belrivan.corp.pear;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class CopyrightActivity$$ViewBinder<T extends CopyrightActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This is a required view. If the layout does not have this id, ButterKnife throws when
        // binding.
        target.mWvCopyright = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_copyright, "field 'mWvCopyright'"), R.id.wv_copyright, "field 'mWvCopyright'");
        View view = (View) finder.findRequiredView(source, R.id.iv_copyright_back, "method 'onClick'");
        view.setOnClickListener(new CopyrightClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared. The click listener stays attached to the back view.
        target.mWvCopyright = null;
    }

}
