/*
 * Shows the user's corporation QR code in a dialog. onCreate prepares a Retrofit call for the QR
 * code info from the stored token and user id, plus a callback that holds this fragment.
 * onCreateDialog runs after onCreate in the fragment lifecycle; it binds the layout views, shows
 * the spinner and enqueues a copy of that call. The callback later fills the image view, and
 * onDestroyView unbinds the views so that a late reply is ignored.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import retrofit.Call;
import retrofit.Callback;

import timber.log.Timber;

public class ShowQrcodeDialogFragment extends DialogFragment {
    /**
     * Package-visible so that the binder can set these two views and the callback can read them.
     */
    @Bind(R.id.iv_dialog_qrcode)
    ImageView mIvDialogQrcode;
    @Bind(R.id.loading_view)
    SpinKitView mLoadingView;
    private Call<CorporationQrcodeInfoResponseBean> corporationQrcodeCall;
    private Callback<CorporationQrcodeInfoResponseBean> qrcodeInfoCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CorporationsService service = AttendanceApplication.getInstance().getCorporationsService();
        String userId = PearUserInfoUtil.getUserId();
        String token = PearUserInfoUtil.getToken();
        qrcodeInfoCallback = new ShowQrcodeDialogFragment$CorporationQrcodeInfoCallback(this);
        corporationQrcodeCall = service.getCorporationQrcodeInfo(token, userId);
        Timber.d("ShowQrcodeDialogFragment  oncreat");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_show_qrcode, null, false);
        ButterKnife.bind(this, view);
        mLoadingView.setVisibility(View.VISIBLE);
        // A Retrofit Call can run only once, so a clone is enqueued; each new dialog, for example
        // after recreation, then sends a fresh request from the same template.
        corporationQrcodeCall.clone().enqueue(qrcodeInfoCallback);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view, 0, 0, 0, 0);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
