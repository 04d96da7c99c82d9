package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.github.ybq.android.spinkit.SpinKitView;

public class ShowQrcodeDialogFragment$$ViewBinder<T extends ShowQrcodeDialogFragment> implements ButterKnife$ViewBinder<T> {
  @Override public void bind(final ButterKnife$Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755365, "field 'mIvDialogQrcode'");
    target.mIvDialogQrcode = finder.castView(view, 2131755365, "field 'mIvDialogQrcode'");
    view = finder.findRequiredView(source, 2131755366, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131755366, "field 'mLoadingView'");
  }

  @Override public void unbind(T target) {
    target.mIvDialogQrcode = null;
    target.mLoadingView = null;
  }
}
