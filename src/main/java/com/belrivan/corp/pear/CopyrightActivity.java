/*
 * Shows a licence web page with a back button that closes the screen.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CopyrightActivity extends BaseActivity {

    @Bind(R.id.wv_copyright)
    WebView mWvCopyright;

    @OnClick({R.id.iv_copyright_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copyright_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under a translucent status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_copyright);

        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Loads a fixed licence page address each time the activity is created.
        mWvCopyright.loadUrl("http://beta.company.example/lic/licence.html");
    }
}
