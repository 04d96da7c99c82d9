/*
 * Handles the reply to the QR code info request started by ShowQrcodeDialogFragment. It checks
 * that the fragment still has an activity and bound views, then lets RetrofitUtils.checkResponse
 * judge the reply. For status 0 it turns the returned code into a URL, encodes that as a square QR
 * bitmap and swaps the spinner for the image. Every other outcome leaves the dialog unchanged, and
 * a failure is only logged.
 */
package com.belrivan.corp.pear.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.github.yoojia.zxing.qrcode.Encoder;
import com.github.yoojia.zxing.qrcode.Encoder.Builder;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

class ShowQrcodeDialogFragment$CorporationQrcodeInfoCallback implements Callback<CorporationQrcodeInfoResponseBean> {
    final ShowQrcodeDialogFragment dialogFragment;

    ShowQrcodeDialogFragment$CorporationQrcodeInfoCallback(ShowQrcodeDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onResponse(Response<CorporationQrcodeInfoResponseBean> response, Retrofit retrofit) {
        // onDestroyView nulls these views through ButterKnife.unbind, so a reply that arrives
        // after the dialog is gone returns here instead of touching released views.
        if (dialogFragment.getActivity() == null || dialogFragment.mIvDialogQrcode == null || dialogFragment.mLoadingView == null) {
            return;
        }
        int checkStatus = RetrofitUtils.checkResponse(response, dialogFragment.getContext());
        switch (checkStatus) {
            case 0:
                String data = response.body().getQrcode();
                if (!data.equals("null")) {

                    AttendanceApplication app = (AttendanceApplication) dialogFragment.getActivity().getApplication();

                    // The link is the base URL followed by "/pear/" and the code, so code abc
                    // gives base + "/pear/abc".
                    String url = (AttendanceApplication.getBaseUrl() + "/pear" + "/" + data);
                    Encoder encoder = new Encoder.Builder().setOutputBitmapPadding(1).build();
                    // Width and height both take this one value, derived by Px2RealPxUtil from
                    // 800, so the bitmap is square.
                    int widget = (int) Px2RealPxUtil.getRealWidthPxForActivity(dialogFragment.getActivity(), 800.0F);
                    Bitmap bitmap = encoder.encode(url, widget, widget);
                    dialogFragment.mIvDialogQrcode.setImageBitmap(bitmap);
                    dialogFragment.mIvDialogQrcode.setVisibility(View.VISIBLE);
                    dialogFragment.mLoadingView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Timber.d("ShowQrcodeDialogFragment  CorporationQrcodeInfoCallback onFailure");
    }
}
