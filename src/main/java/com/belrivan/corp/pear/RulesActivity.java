/*
 * Shows and saves attendance rules. onCreate shows the loading page and requests the rules
 * version. The callbacks then chain the version, style and data requests, each sent only after the
 * previous one succeeds, and the data callback finally shows the rules fragment and the content
 * page. Each stored Call stays unexecuted and only clones are enqueued, so a request can be sent
 * again on a failed-page tap or another done press. Saving sends the put call built by the data
 * callback, and the back paths pop the fragment back stack or finish the activity.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.bean.response.RulesDataResponse;
import com.belrivan.corp.pear.bean.response.RulesStyleResponse;
import com.belrivan.corp.pear.bean.response.RulesVersionResponseBean;
import com.belrivan.corp.pear.fragment.RulesShowFragment;
import com.belrivan.corp.pear.net.RulesService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class RulesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Save request and its callback, assigned by RulesDataCallback once the rules have loaded and
     * null until then.
     */
    Call<RetrofitUtils.BaseResponse> putCall;
    Callback<RetrofitUtils.BaseResponse> putCallback;
    /**
     * Rules data request and callback, created in loadRules but enqueued only by
     * RulesStyleCallback after the styles arrive.
     */
    Call<RulesDataResponse> dataCall;
    Callback<RulesDataResponse> dataCallback;
    private Call<RulesStyleResponse> styleCall;
    private Callback<RulesStyleResponse> styleCallback;
    private Call<RulesVersionResponseBean> versionCall;
    private Callback<RulesVersionResponseBean> versionCallback;
    @Bind(value={R.id.failed_page_rules_activity}) FrameLayout mFailedPage;
    @Bind(value={R.id.fragment_container_rules_activity}) FrameLayout mFragmentContainer;
    @Bind(value={R.id.loading_page_rules_activity}) FrameLayout mLoadingPage;
    /**
     * Filled by the style callback and the data callback respectively.
     */
    List<RulesStyleBean> styleBeans;
    List<RulesDataBean> rulesBeans;
    /**
     * Highest rules version accepted so far; it starts at 0, so any positive server version
     * triggers a load.
     */
    int currentVersion;
    @Bind(value={R.id.text_failed_page}) TextView mTextFailed;
    @Bind(value={R.id.tv_rules_state}) TextView mTvState;
    /**
     * Page codes taken by showPage; pageState holds the last code set, or -1 before any.
     */
    private final int stateContent = 1;
    private final int stateFailed = 2;
    private final int stateLoading = 3;
    private int pageState;
    private FragmentManager fragmentManager;
    private GoogleApiClient googleApiClient;
    /**
     * onActivityResult forwards request-code-1 results to this listener only when it is non-null.
     */
    RulesActivity$OnMapActivityResultListener activityResultListener;

    public RulesActivity() {
        super();
        this.currentVersion = 0;
        this.pageState = -1;
        this.activityResultListener = null;
    }

    /**
     * Makes one of the three frames visible (1 the fragment container, 2 the failed page, 3 the
     * loading page) and records the code in pageState. Any other code is treated as 2.
     */
    private void showPage(int page) {
        switch(page) {
            case 1: {
                this.mFragmentContainer.setVisibility(0);
                this.mLoadingPage.setVisibility(8);
                this.mFailedPage.setVisibility(8);
                this.pageState = 1;
                break;
            }
            case 2: {
                this.mFragmentContainer.setVisibility(8);
                this.mLoadingPage.setVisibility(8);
                this.mFailedPage.setVisibility(0);
                this.pageState = 2;
                break;
            }
            case 3: {
                this.mFragmentContainer.setVisibility(8);
                this.mLoadingPage.setVisibility(0);
                this.mFailedPage.setVisibility(8);
                this.pageState = 3;
                break;
            }
            default: {
                this.mFragmentContainer.setVisibility(8);
                this.mLoadingPage.setVisibility(8);
                this.mFailedPage.setVisibility(0);
                this.pageState = 2;
            }
        }
    }

    /**
     * Static entry points through which the callback classes reach the private showPage and
     * loadRules.
     */
    static void access$3600(RulesActivity activity, int page) {
        activity.showPage(page);
    }

    static void access$3700(RulesActivity activity, Response response) {
        activity.loadRules(response);
    }

    /**
     * Builds the style and data requests for the given version but sends only the style request;
     * the data request waits for RulesStyleCallback. RulesVersionCallback calls this right after
     * raising currentVersion.
     */
    private void loadRules(Response<RulesVersionResponseBean> response) {
        RulesService service = AttendanceApplication.getRulesService();
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        String corporationId = PearUserInfoUtil.getCorporationId();
        // An empty stored token is swapped for a fixed constant here; requestRulesVersion makes no
        // such swap.
        if("".equals(token)) {
            token = "00000000-0000-0000-0000-000000000000";
        }

        // Reads the version from the response, which equals currentVersion because the caller has
        // just copied it over.
        int version = response.body().getVersionInfo().getVersion();
        this.styleCall = service.getRulesStyle(token, version, userId, corporationId);
        this.styleCallback = new RulesActivity$RulesStyleCallback(this);
        this.styleCall.clone().enqueue(this.styleCallback);
        this.dataCall = service.getRules(token, version, userId, corporationId);
        this.dataCallback = new RulesActivity$RulesDataCallback(this);
    }

    private void setupViews() {
    }

    private void initFragmentManager() {
        this.fragmentManager = this.getSupportFragmentManager();
    }

    /**
     * Builds the version request once and enqueues a clone; the failed-page retry in onClick
     * reuses the stored call and callback.
     */
    private void requestRulesVersion() {
        RulesService service = AttendanceApplication.getRulesService();
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        String corporationId = PearUserInfoUtil.getCorporationId();
        this.versionCall = service.getRulesVersion(token, userId, corporationId);
        this.versionCallback = new RulesActivity$RulesVersionCallback(this);
        // Only the state code is set here; onCreate has already shown the loading frame through
        // showPage(3).
        this.pageState = 3;
        this.versionCall.clone().enqueue(this.versionCallback);
    }

    /**
     * With one or zero back-stack entries it pops and finishes the activity; with more it only
     * pops. For example, after a single showRulesFragment the count is 1, so going back leaves the
     * screen.
     */
    final void goBack() {
        if(this.fragmentManager.getBackStackEntryCount() <= 1) {
            this.fragmentManager.popBackStack();
            this.finish();
        }
        else {
            this.fragmentManager.popBackStack();
        }
    }

    private void saveRules() {
        Log.e("RulesActicity", this.pageState + "");
        // Sends only on the content page and only after RulesDataCallback has built putCall. Each
        // press sends a fresh clone.
        if(this.pageState == 1 && this.putCall != null) {
            Log.e("RulesActicity", "#####");
            this.putCall.clone().enqueue(this.putCallback);
        }
        else {
            Log.e("RulesActicity", "@@@@@@@");
        }
    }

    private void adjustStatusBar() {
        // The window flag is added only on API level 19 and above.
        if(Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(67108864);
        }

        // If the platform's status bar height dimension exists, mTvState takes that height in
        // pixels; otherwise it keeps its layout height.
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(identifier > 0) {
            int height = this.getResources().getDimensionPixelSize(identifier);
            this.mTvState.setHeight(height);
        }
    }

    /**
     * Replaces the container's fragment and adds the transaction to the back stack that goBack
     * counts. commitAllowingStateLoss lets the commit proceed even after the activity state has
     * been saved, as when a network reply arrives late.
     */
    public void showRulesFragment(String style, String url) {
        RulesShowFragment rulesFragment = RulesShowFragment.newInstance(style, url);
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container_rules_activity, rulesFragment);
        fragmentTransaction.addToBackStack(((String)null));
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch(requestCode) {
            case 1: {
                // Forwards the Intent only when resultCode is -1, a listener is set and the Intent
                // is non-null; other request codes are ignored.
                if(resultCode == -1 && this.activityResultListener != null && intent != null) {
                    this.activityResultListener.handleResult(intent);
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same pop-or-finish rule as the back view.
        this.goBack();
    }

    @Override
    @OnClick(value={R.id.tv_rules_back, R.id.tv_rules_done, R.id.failed_page_rules_activity}) public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_rules_back: {
                this.goBack();
                return;
            }
            case R.id.tv_rules_done: {
                this.saveRules();
                return;
            }
            // Retry: goes back to the loading page and sends a clone of the stored version
            // request, which restarts the whole chain.
            case R.id.failed_page_rules_activity: {
                this.showPage(3);
                this.versionCall.clone().enqueue(this.versionCallback);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rules);
        // Views must be bound before adjustStatusBar and showPage, because both use the bound
        // fields.
        ButterKnife.bind(this);
        this.adjustStatusBar();
        this.showPage(3);
        // Enqueued before initFragmentManager runs; the fragment manager is used only when
        // RulesDataCallback calls showRulesFragment.
        this.requestRulesVersion();
        this.setupViews();
        this.initFragmentManager();
        // App indexing client, connected in onStart and disconnected in onStop.
        this.googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects before starting the view action; onStop ends the action before disconnecting.
        this.googleApiClient.connect();
        AppIndex.AppIndexApi.start(this.googleApiClient, Action.newAction("http://schema.org/ViewAction", "Rules Page", Uri.parse("http://host/path"), Uri.parse("android-app://com.belrivan.corp.pear/http/host/path")));
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(this.googleApiClient, Action.newAction("http://schema.org/ViewAction", "Rules Page", Uri.parse("http://host/path"), Uri.parse("android-app://com.belrivan.corp.pear/http/host/path")));
        this.googleApiClient.disconnect();
    }
}
