/*
 * Shows an update screen whose button starts a background download from the URL passed in by
 * start. If PermissionCheckUtil returns 0 for request code 5, the download begins at once.
 * Otherwise onRequestPermissionsResult repeats the same toast-and-download steps once request 5
 * comes back granted, or shows an error toast if it does not. Both paths share url and do nothing
 * when it is null.
 */
package com.belrivan.corp.pear;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.util.UpdateUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class ForceToUpdateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_group)
    AutoRelativeLayout mTitleGroup;
    private String url;

    /**
     * Launches with a plain startActivity, so no result comes back; the url goes under the
     * url_path extra that onCreate reads.
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context,ForceToUpdateActivity.class);
        intent.putExtra("url_path", url);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.force_to_update);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url_path");
        }
        // When isTranslucentStatusEnabled is true, the title bar is pushed down by the status bar
        // height; the cast assumes its parent is a RelativeLayout.
        if (isTranslucentStatusEnabled()) {
            ((RelativeLayout.LayoutParams) mTitleGroup.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);
        }
    }
    @OnClick({R.id
            .imgBtn_backPreActivity, R.id.btn_update})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回上一界面
            case R.id.imgBtn_backPreActivity:
                finish();
                break;
            case R.id.btn_update:
                if(PermissionCheckUtil.checkPermissionsForRequest(ForceToUpdateActivity.this,5)==0){
                    if (url != null) {
                        ShowToastUtil.show(ForceToUpdateActivity.this, "开始后台下载", Toast.LENGTH_SHORT);
                        UpdateUtil.startDownload(ForceToUpdateActivity.this, url);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 5) {

            // An empty grantResults array counts as a denial, and only the first entry is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (url != null) {
                    ShowToastUtil.show(ForceToUpdateActivity.this, "开始后台下载", Toast.LENGTH_SHORT);
                    UpdateUtil.startDownload(ForceToUpdateActivity.this, url);
                }
            } else {
                ShowToastUtil.show(ForceToUpdateActivity.this,"下载失败，请打开SD打写权限再试");
            }
        }
    }
}
