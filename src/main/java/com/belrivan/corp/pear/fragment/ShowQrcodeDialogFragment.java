package com.belrivan.corp.pear.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog$Builder;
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
        String corporationId = PearUserInfoUtil.getCorporationId();
        String token = PearUserInfoUtil.getToken();
        // Fall back to a default corporation when none is stored
        String requestCorporationId = "".equals(corporationId) ? "5e522458-8036-4760-8c3b-d8cf7785cb54" : corporationId;
        qrcodeInfoCallback = new ShowQrcodeDialogFragment$CorporationQrcodeInfoCallback(this);
        corporationQrcodeCall = service.getCorporationQrcodeInfo(requestCorporationId, token);
        Timber.c("ShowQrcodeDialogFragment  oncreat");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_show_qrcode, null, false);
        ButterKnife.bind(this, view);
        mLoadingView.setVisibility(View.VISIBLE);
        corporationQrcodeCall.clone().enqueue(qrcodeInfoCallback);
        AlertDialog$Builder builder = new AlertDialog$Builder(getActivity());
        builder.a(view, 0, 0, 0, 0);
        return builder.b();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
