/*
 * Settings screen with logout and app update. onClick sends a logout request with the stored user
 * ID and token; when a response comes back it clears the stored user info and opens the guide
 * screen. The update button hands off to UpdateUtil.checkUpdate. onCreate builds a download
 * listener that shows download state on the button and progress bar and registers it with
 * UpdateUtil. onDestroy unregisters the same instance, which is why the listener is kept in a
 * field.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.UpdateUtil;
import com.belrivan.corp.pear.util.UpdateUtil.Downloadlistener;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SettingsActivity extends BaseActivity {
    @Bind(R.id.btn_update) Button mBtnUpdate;
    @Bind(R.id.download_progressbar) ProgressBar mDownloadProgressbar;

    @OnClick({R.id.btn_logout, R.id.btn_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Both values come from the userInfo preferences and fall back to an empty string
                // when absent, so a request is sent even with no stored user.
                application.getUserService().logout(SharedPreferenceUtil.getPreferences(getApplicationContext(),"userInfo").getString("userId",""),SharedPreferenceUtil.getPreferences(getApplicationContext(),"userInfo").getString("token","")).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Response<Object> response, Retrofit retrofit) {
                        // Any HTTP response lands here, not only a success status, so local user
                        // info is cleared whatever the server replied.
                        SharedPreferenceUtil.getPreferences(getApplicationContext(),"userInfo").clear();
                        Toast.makeText(getApplicationContext(),"登出成功",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SettingsActivity.this,GuideActivity.class));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On a network failure the stored user info is kept and the exception text
                        // is shown.
                        Toast.makeText(getApplicationContext(),t.toString(),Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btn_update:
                // The download itself reports back through the downloadListener registered in
                // onCreate.
                UpdateUtil.checkUpdate(this);
            default:
                break;
        }
    }

    private Downloadlistener downloadListener;
    AttendanceApplication application;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        application = (AttendanceApplication) this.getApplication();
        // Binding fills mBtnUpdate and mDownloadProgressbar, which the listener callbacks below
        // rely on.
        ButterKnife.bind(this);
        downloadListener = new Downloadlistener() {
            @Override
            public void onDownloadStart() {
                mBtnUpdate.setText("连接服务器....");
                mBtnUpdate.setEnabled(false);
            }

            @Override
            public void onDownloadProgress(long currentBytesCount) {
                // Progress is in bytes, on the same scale as the max set in onContentLength: with
                // 4,000,000 total and 1,000,000 received, the bar is a quarter full.
                mDownloadProgressbar.setProgress((int)currentBytesCount);
            }

            @Override
            public void onDownloadFailed(Throwable t) {
                Toast.makeText(SettingsActivity.this,"网络断了哟，快去检查一下吧",Toast.LENGTH_SHORT).show();
                // Re-enabling lets the user retry after the button was disabled at start.
                mBtnUpdate.setEnabled(true);
            }

            @Override
            public void onFileCreated() {
                mBtnUpdate.setEnabled(false);
                mBtnUpdate.setText("开始下载....");
            }

            @Override
            public void onContentLength(long contentLength) {
                mDownloadProgressbar.setMax((int)contentLength);
            }

            @Override
            public void onDownloadComplete() {
                // Unlike the other callbacks, this one posts its view changes to the UI thread, so
                // it can be called from a background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBtnUpdate.setEnabled(true);
                        mBtnUpdate.setText("更新应用");
                    }
                });
            }
        };
        UpdateUtil.addDownloadListener(downloadListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateUtil.removeDownloadListener(downloadListener);
    }
}
