/*
 * Binds the two views of the QR code dialog: bind looks up the image view and the spinner in the
 * inflated layout and stores them in the target's fields, and unbind clears those fields.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ShowQrcodeDialogFragment$$ViewBinder<T extends ShowQrcodeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dialog_qrcode, "field 'mIvDialogQrcode'");
    target.mIvDialogQrcode = finder.castView(view, R.id.iv_dialog_qrcode, "field 'mIvDialogQrcode'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
  }

  /**
   * Nulling the fields lets a late network callback see that the views are gone.
   */
  @Override public void unbind(T target) {
    target.mIvDialogQrcode = null;
    target.mLoadingView = null;
  }
}
