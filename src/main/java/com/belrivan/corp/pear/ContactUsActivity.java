/*
 * Shows a contact page under a translucent status bar. When the mail view is tapped, it opens a
 * chooser of apps that can send a plain-text message to the address held in string resources.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.util.UIUtils;

public class ContactUsActivity extends AppCompatActivity {


    @Bind(R.id.tv_state)
    TextView mTvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout draw under the status bar; the spacer height set after binding keeps the
        // real content below it.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.contact_us);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since mTvState is null until the binder assigns it.
        mTvState.setHeight(UIUtils.getStatusBarHeight(this));
    }

    @OnClick({R.id.tv_mail,})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.tv_mail:
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in
                // a one-element array.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.cantact_us_email)});
                //主题
                email.putExtra(Intent.EXTRA_SUBJECT, "联系远帆");
                //内容
                email.putExtra(Intent.EXTRA_TEXT, "问题反馈。");
                startActivity(Intent.createChooser(email, "Choose Email Client"));
                break;
        }
    }
}
