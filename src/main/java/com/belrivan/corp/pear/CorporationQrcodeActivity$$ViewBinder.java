/*
 * Binds the two views of the company QR code screen into their fields and nulls them again on
 * unbind. Each lookup uses findRequiredView, so a layout lacking either id fails at bind time
 * rather than leaving a null field.
 */
package com.belrivan.corp.pear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CorporationQrcodeActivity$$ViewBinder<T extends CorporationQrcodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivCorporationQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode_corporation_qrcode, "field 'ivCorporationQrcode'"), R.id.iv_qrcode_corporation_qrcode, "field 'ivCorporationQrcode'");
        target.mTvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qrcode_state, "field 'mTvState'"), R.id.tv_qrcode_state, "field 'mTvState'");
    }

    @Override
    public void unbind(T target) {
        target.ivCorporationQrcode = null;
        target.mTvState = null;
    }

}
