/*
 * Runs the launch screen. It asks the server for the latest app version while a three-second
 * delayed task waits, then forces an update, offers an optional update dialog, or moves on. The
 * network callback writes hasUpdate, forceUpdate and downloadUrl, and the delayed task posted from
 * onResume reads them. So only a response that arrives within those three seconds affects the
 * choice. Leaving goes through navigateToNextScreen or the forced update screen, and both finish
 * this activity.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.AppLastVersionResponse;
import com.belrivan.corp.pear.fragment.UpdateDialogFragment;
import com.belrivan.corp.pear.fragment.UpdateDialogFragment$OnBtnClickListener;
import com.belrivan.corp.pear.net.ApplicationService;
import com.belrivan.corp.pear.util.GoogleAnalyticsUtil;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.util.UpdateUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    private Call<AppLastVersionResponse> versionCall;
    private ApplicationService applicationService;
    private Handler handler;
    boolean forceUpdate;
    String downloadUrl;
    boolean hasUpdate;
    /**
     * Set in onSaveInstanceState and cleared in onRestoreInstanceState. While it is true,
     * shouldShowUpdateDialog returns false, because showing a dialog fragment after state is saved
     * would throw.
     */
    boolean stateSaved = false;


    /**
     * Returns the i-th underscore-separated number of verStr, or -1 when that part is missing or
     * not numeric. For example, "1_0_3" with i 2 gives 3, and "1_0" with i 2 gives -1.
     */
    private int parseVersionPart(String verStr, int i) {
        int part = -1;
        try {
            part = Integer.parseInt(verStr.split("_")[i]);
        } catch (Exception e) {
            Timber.d("versionName:" + verStr);
            Timber.d(e.toString());
        }
        return part;
    }

    final String getVersionName() throws PackageManager.NameNotFoundException {
        return getPackageManager().
                                          getPackageInfo(getPackageName(), 0).versionName;
    }

    /**
     * Stores the installed version under "version". When it differs from the stored one, showAgain
     * is reset to true. The result is the stored showAgain flag, which defaults to true.
     */
    final boolean shouldShowUpdateDialog() {
        if (stateSaved) {
            return false;
        }
        String storedVersion = SharedPreferenceUtil.getInstance(getApplicationContext(), "version").getString("version", "");
        String appVersion = "";
        try {
            appVersion = getVersionName();
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d(e.toString());
        }
        if (TextUtils.isEmpty(storedVersion)) {
            SharedPreferenceUtil.getInstance(getApplicationContext(), "version")
                                .putString("version", appVersion);
        }
        // storedVersion still holds the value read before the write above. On a first run it is
        // empty, so this branch runs and sets showAgain to true.
        if (!TextUtils.isEmpty(appVersion) &&
            !storedVersion.equals(appVersion)) {
            SharedPreferenceUtil.getInstance(getApplicationContext(), "version")
                                .putBoolean("showAgain",true);
            SharedPreferenceUtil.getInstance(getApplicationContext(), "version")
                                .putString("version", appVersion);
        }
        return SharedPreferenceUtil.getInstance(getApplicationContext(), "version").getBoolean("showAgain",true);
    }

    final void showUpdateDialog() {
        UpdateDialogFragment dialogFragment = UpdateDialogFragment.newInstance(downloadUrl, 0);
        dialogFragment.setOnBtnClickListener(new UpdateDialogFragment$OnBtnClickListener() {

            @Override
            public void onConfirm(DialogInterface dialog, int which) {
                Timber.d(downloadUrl);
                // The download and navigation happen here only when the check reports granted.
                // Otherwise the flow continues in onRequestPermissionsResult for request code 5,
                // if a result arrives.
                if (PermissionCheckUtil.checkPermissionsForRequest(SplashActivity.this, 5) == PackageManager.PERMISSION_GRANTED) {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        UpdateUtil.startDownload(SplashActivity.this, downloadUrl);
                    }
                    navigateToNextScreen();
                }
            }

            @Override
            public void onCancel(DialogInterface dialog, int which) {
                navigateToNextScreen();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "notify_update_dialog");
    }

    final void navigateToNextScreen() {
        String token = SharedPreferenceUtil.getInstance(getApplicationContext(), "userInfo").getString("token", "");
        String corporationId = SharedPreferenceUtil.getInstance(getApplicationContext(), "userInfo").getString("corporationId", "");
        // A missing token or corporation id sends the user to GuideActivity, and otherwise to
        // MainActivity. finish removes the splash from the back stack.
        if(token.equals("") || corporationId.equals("")){
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        }else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole process ends, not just this activity.
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_splash);
        forceUpdate = false;
        applicationService = AttendanceApplication.getApplicationService();
        versionCall = applicationService.getAppVersionName();
        handler = new Handler();
        versionCall.enqueue(new Callback<AppLastVersionResponse>() {
            @Override
            public void onResponse(Response<AppLastVersionResponse> response, Retrofit retrofit) {
                String app_version = null;
                String curr_version = null;
                int isForce = 0;
                // Only a 200 response is read. If the installed version cannot be looked up,
                // curr_version stays null and no update is flagged.
                if (response.code() == 200) {
                    try {
                        app_version = response.body().getVersion();
                        curr_version = getVersionName();
                        downloadUrl = response.body().getDownloadUrl();
                        isForce = response.body().getForce();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Compares the third part of the installed version with the second part of the
                // server version. For example, installed "1_0_3" against server "2_4" gives 3 < 4,
                // so an update is flagged.
                if (!TextUtils.isEmpty(curr_version) && !TextUtils.isEmpty(app_version)
                    && parseVersionPart(curr_version,2) < parseVersionPart(app_version,1)) {
                    hasUpdate = true;
                    // Any nonzero force value makes the update mandatory.
                    if (isForce != 0)
                        forceUpdate = true;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.d("onFailure::" + t.toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateUtil.startDownload(SplashActivity.this, downloadUrl);
                } else {
                    ShowToastUtil.show(SplashActivity.this, "下载失败，请打开SD打写权限再试");
                }
                break;
        }
        // This runs for every request code, so any permission result moves the user off the splash
        // screen.
        navigateToNextScreen();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleAnalyticsUtil.trackScreenView("Splash");
        // Clearing pending callbacks first keeps repeated onResume calls from queuing several
        // navigation tasks.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A forced update takes priority. Next comes the dialog, if shouldShowUpdateDialog
                // allows it, and otherwise the next screen.
                if (hasUpdate) {
                    if(forceUpdate) {
                        ForceToUpdateActivity.start(SplashActivity.this, downloadUrl);
                        finish();
                    }
                    else if(shouldShowUpdateDialog()){
                        showUpdateDialog();
                    }else {
                        navigateToNextScreen();
                    }
                } else {
                    navigateToNextScreen();
                }
            }
        }, 3000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }
}
