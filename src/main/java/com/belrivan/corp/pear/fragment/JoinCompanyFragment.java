/*
 * Shows a title-less dialog whose scan view starts a barcode scan, with XQCaptureActivity as the
 * capture screen. The scanner result comes back through onActivityResult. Content that passes the
 * containsPearToken check is reduced with getLastToken and sent through CorporationsService,
 * together with the user token and id. JoinCompanyCallback handles the reply and writes the joined
 * corporation into the preferences field.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.XQCaptureActivity;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.ConvertUtil;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Call;
import retrofit.Callback;

public class JoinCompanyFragment extends DialogFragment {

    /**
     * Holds the request built from the latest scan; a new callback bound to this fragment is
     * created for each submission.
     */
    private Call<JoinCompanyResponseBean> joinCall;
    private Callback<JoinCompanyResponseBean> joinCallback;
    SharedPreferenceUtil.SPhelper preferences;

    public JoinCompanyFragment() {
    }

    /**
     * Stores the layout id in the arguments Bundle, which survives fragment re-creation, unlike
     * constructor parameters.
     */
    public static JoinCompanyFragment newInstance(int layoutId) {
        Bundle args = new Bundle();
        args.putInt("layout_id", layoutId);
        JoinCompanyFragment fragment = new JoinCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the join request from the scanned value; PearUserInfoUtil supplies the token and user
     * id at call time.
     */
    private void submitScanResult(final String scanResult) {
        CorporationsService corporationsService = AttendanceApplication.getCorporationsService();
        String token = PearUserInfoUtil.getToken();
        // Without a user token a default token is used
        if ("".equals(token)) {
            token = "YOUR_DEFAULT_TOKEN";
        }
        joinCall = corporationsService.getJoinData(token, scanResult, PearUserInfoUtil.getUserId());
        joinCallback = new JoinCompanyFragment$JoinCompanyCallback(this);
        // A Retrofit Call can run only once, so enqueuing a clone leaves joinCall itself
        // unexecuted.
        joinCall.clone().enqueue(joinCallback);
    }

    //intentResult回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled scan, are dropped and never reach
        // super.
        if (resultCode == Activity.RESULT_OK) {
            /*Scanned content*/
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            // parseActivityResult returns null when the request code is not the scanner's, so such
            // results go to super.
            if (scanResult != null) {
                String content = scanResult.getContents();
                String result = ConvertUtil.getLastToken(content);
                Log.d("qwert", "二维码 = " + scanResult.toString());
                // The last token is only submitted when containsPearToken accepts the full
                // content; otherwise an invalid-token toast is shown.
                if (ConvertUtil.containsPearToken(content)) {
                    submitScanResult(result);
                } else {
                    ShowToastUtil.showToastById(getActivity(), R.string.invalid_token);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @OnClick(R.id.linear_par_scan_code)
    public void onClick(View view) {
        // Only the scan view id starts a scan; the switch ignores any other view.
        switch (view.getId()) {
            case R.id.linear_par_scan_code:
                // forSupportFragment makes the scan result come back to this fragment's
                // onActivityResult.
                IntentIntegrator scanIntegrator = IntentIntegrator.forSupportFragment(this);
                scanIntegrator.setCaptureActivity(XQCaptureActivity.class);
                scanIntegrator.initiateScan();
                break;
            default:
                break;
        }
    }

    /**
     * 去掉Dialog标题
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog gets its content, which DialogFragment
        // sets later from the view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_join_company_dialog, container, false);
        // Binding attaches the debounced scan click listener; bind throws if the layout lacks that
        // id.
        ButterKnife.bind(this, view);
        return view;
    }
}
