/*
 * Hosts the camera QR scanner used to join a company. onCreate wires QRCodeSupport to the camera
 * view with a QrResultListener, which fills joinCall and joinCallback and finishes the activity.
 * onResume restarts the camera and posts ScanRunnable after 500 ms, and onPause stops the camera
 * and drops that pending post.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.github.yoojia.zxing.qrcode.QRCodeSupport;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil.SPhelper;

import retrofit.Call;
import retrofit.Callback;

public class CodeScanActivity extends BaseActivity {
    QRCodeSupport qrCodeSupport;
    Call<JoinCompanyResponseBean> joinCall;
    Callback<JoinCompanyResponseBean> joinCallback;

    private final Handler handler = new Handler();
    private final Runnable scanRunnable = new ScanRunnable(this);
    /**
     * Opened on the "userInfo" preferences in onCreate; JoinCompanyCallback writes the login data
     * through it.
     */
    SharedPreferenceUtil.SPhelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scaner_qr);
        spHelper = SharedPreferenceUtil.getPreferences(this, "userInfo");
        final SurfaceView cameraView = (SurfaceView) findViewById(R.id.qrcode_camera_view);
        qrCodeSupport = new QRCodeSupport(cameraView, new QrResultListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeSupport.onPause();
        // If the pause comes within 500 ms of resuming, removing the callback keeps a scan from
        // starting after the activity has paused.
        handler.removeCallbacks(scanRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrCodeSupport.onResume();
        handler.postDelayed(scanRunnable, 500);
    }
}
