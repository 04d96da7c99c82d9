/*
 * Shows a QR code for joining a company: the intent extra "url" is appended to a fixed base
 * address and encoded as a 600 by 600 bitmap. The status bar is made translucent, and a spacer
 * view is sized to the status bar's height.
 */
package com.belrivan.corp.pear;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.yoojia.zxing.qrcode.Encoder;

public class CorporationQrcodeActivity extends BaseActivity {

    private String url;

    @Bind(R.id.iv_qrcode_corporation_qrcode)
    ImageView ivCorporationQrcode;
    @Bind(R.id.tv_qrcode_state)
    TextView mTvState;

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android 4.4 及以上
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A result of 0 means the platform has no status bar height resource, and the spacer keeps
        // its layout height.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resId);
            mTvState.setHeight(statusBarHeight);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_qrcode);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since it sets the height of mTvState.
        initStatusBar();
        url = "http://alpha.company.example/pear/" + getIntent().getStringExtra("url");

        Bitmap bitmap = new Encoder.Builder().setOutputBitmapPadding(1).build().encode(url, 600, 600);
        ivCorporationQrcode.setImageBitmap(bitmap);
    }
}
