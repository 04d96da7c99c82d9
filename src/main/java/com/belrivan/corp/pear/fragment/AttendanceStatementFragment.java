/*
 * Shows one of three web reports inside a bridge-enabled WebView, with a native title, a back
 * button and a refresh button. onCreate caches the application object. onCreateView then inflates
 * and binds the views, and onViewCreated sizes the status bar strip and chains into WebView setup
 * and page loading. The report comes from the "report_type" argument set by newInstance, and its
 * URL is the application's base URL plus a fixed path. The nested client classes read and write
 * the package-private fields mProgressBar and currentUrl directly.
 */
package com.belrivan.corp.pear.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.UserInfoBean;

public class AttendanceStatementFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.pb)
    ProgressBar mProgressBar;
    @Bind(R.id.web_view)
    BridgeWebView mWebView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_state)
    TextView mTvState;


    /**
     * Created empty in onViewCreated and serialized to JSON when the page is loaded.
     */
    UserInfoBean userInfo;
    /**
     * Static, so all instances share it and it holds the type passed to the most recent
     * newInstance call; it is only used when the arguments lack "report_type".
     */
    private static int reportType = 1;

    private AttendanceApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be attached to an activity; the application supplies the base URL
        // used in loadPage.
        application = (AttendanceApplication) getActivity().getApplication();
    }

    /**
     * Written by MyBridgeWebViewClient each time an http or https link is followed inside the
     * WebView.
     */
    String currentUrl;

    @Override
    public View onCreateView(LayoutInflater inflater
            , @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_attendance_statement, container, false);
        // Binding must happen before any view field is read; onViewCreated and both client classes
        // rely on the fields set here.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userInfo = new UserInfoBean();
        // Runs after binding, so mTvState and mWebView are already set; it also starts WebView
        // setup and the first load.
        adjustStatusBarHeight();
    }

    // Sizes the status bar placeholder to the top inset of the visible window frame.
    private void adjustStatusBarHeight() {
        Rect frame = new Rect();
        getActivity().getWindow()
                .getDecorView().getWindowVisibleDisplayFrame(frame);
        // When the window starts at the top of the screen, the visible frame's top edge sits just
        // below the status bar, so for example top = 72 gives the strip a height of 72 pixels.
        int statusBarHeight = frame.top;
        mTvState.setHeight(statusBarHeight);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the bridge and for the report pages' scripts; DOM storage lets
        // those pages use localStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new AttendanceStatementFragment$ProgressWebChromeClient(this));
        // Both clients are set before loadPage, so the first load already reports progress and its
        // links are routed through the bridge client.
        mWebView.setWebViewClient(new AttendanceStatementFragment$MyBridgeWebViewClient(this, mWebView));

        loadPage();
    }

    private void loadPage() {
        Bundle args = getArguments();
        // The argument takes priority over the static fallback; for example, newInstance(2) stores
        // 2 in both places, so case 2 loads report_attd_handle.html.
        int type = args != null ? args.getInt("report_type", reportType) : reportType;
        switch (type) {
            case 1:
                mTvTitle.setText(getResources().getString(R.string.attendance_data_analysis));
                mWebView .loadUrl(application.getBaseUrl() + "/pear/html/report/mobile/report_person.html");
                break;
            case 2:
                mTvTitle.setText(getResources().getString(R.string.report_attd_handle));
                mWebView .loadUrl(application.getBaseUrl() + "/pear/html/report/mobile/report_attd_handle.html");
                break;
            case 3:
                mTvTitle.setText(getResources().getString(R.string.report_title));
                mWebView .loadUrl(application.getBaseUrl() + "/pear/html/report/mobile/report.html");
                break;
            // Any other type leaves the title and the WebView empty but still sends the user info
            // below.
            default:
                break;
        }

        Gson gson = new Gson();
        // Sends userInfo as JSON through the bridge right after starting the load; the callback
        // ignores any reply.
        mWebView.send(gson.toJson(userInfo), new AttendanceStatementFragment$SendUserInfoCallback(this));
    }

    @OnClick({R.id.ib_back, R.id.ib_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ib_refresh:
                // Reloads whatever page is current, which may be a followed link rather than the
                // initial report.
                mWebView.reload();
                break;
            default:
                break;
        }
    }

    // The report type is kept in the fragment arguments and read when the page is loaded.
    public static AttendanceStatementFragment newInstance(int type) {
        // This also overwrites the static fallback that every instance shares.
        reportType = type;
        AttendanceStatementFragment fragment = new AttendanceStatementFragment();
        Bundle args = new Bundle();
        args.putInt("report_type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbinding, while mWebView still refers to it; after
        // unbind the field is null.
        mWebView.destroy();
        ButterKnife.unbind(this);

    }
}
