/*
 * Handles the corporation QR reply. It turns the returned code into a URL, draws that URL as a QR
 * bitmap and shows it in a new dialog. Result codes other than 0, failures and a code equal to the
 * text "null" show nothing.
 */
package com.belrivan.corp.pear.fragment;

import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.yoojia.zxing.qrcode.Encoder;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonCenterInfoFragment$CorporationQrcodeInfoCallback implements Callback<CorporationQrcodeInfoResponseBean> {
    final PersonCenterInfoFragment fragment;

    PersonCenterInfoFragment$CorporationQrcodeInfoCallback(final PersonCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onResponse(final Response<CorporationQrcodeInfoResponseBean> response, final Retrofit retrofit) {
        switch (RetrofitUtils.getResultCode(response)) {
            case 0:
                this.fragment.qrcodeText = response.body().getQrcode();
                // The text "null" is also the fragment field's starting value, and both are
                // treated as having no code.
                if (!this.fragment.qrcodeText.equals("null")) {
                    final View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.dialog_qrcode, null);
                    final ImageView ivQRCode = (ImageView) view.findViewById(R.id.iv_qrcode_dialog_qrcode);
                    // Overwrites the field with the full URL, which the encoder then receives:
                    // base URL B and code abc become B/pear/abc.
                    this.fragment.qrcodeText = AttendanceApplication.getBaseUrl() + "/pear/" + this.fragment.qrcodeText;
                    // Encodes a 600 by 600 bitmap with the output padding set to 2.
                    final Bitmap bitmap = new Encoder.Builder().setOutputBitmapPadding(2).build().encode(this.fragment.qrcodeText, 600, 600);
                    ivQRCode.setImageBitmap(bitmap);
                    /* 创建 builder */
                    this.fragment.qrcodeDialogBuilder = new AlertDialog.Builder(this.fragment.getActivity());
                    this.fragment.qrcodeDialogBuilder.setView(view);
                    this.fragment.qrcodeDialogBuilder.create().show();
                    break;
                }
                break;
        }
    }
}
