/*
 * Drives phone-number login: it validates the number, then requests an SMS code while a 60-second
 * countdown locks the request button, then sends the code together with device details and any
 * stored WeChat details. A successful check stores the returned identity in the "userInfo"
 * preferences. When no company is attached, it moves the host activity to its second step;
 * otherwise it opens MainActivity. Both network calls are kept so that onDestroyView can cancel
 * them along with the timer, and every callback first checks isAdded.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivan.corp.pear.LoginAndRegisterActivity;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.VerifyRequestBean;
import com.belrivan.corp.pear.bean.response.VerifyResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 手机号登录/注册：输入手机号，获取短信验证码，验证后登录
 */
public class LoginAndRegisterFragmentFirst extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach; the host must be a LoginAndRegisterActivity, or the cast throws.
     */
    private LoginAndRegisterActivity activity;
    private SharedPreferenceUtil.SPhelper preferences;
    private EditText mEtPhoneNumber;
    private EditText mEtAuthCode;
    private TextView mTvErrorPhone;
    private TextView mTvErrorCode;
    private TextView mTvGetAuthCode;
    private TextView mTvCount;
    private View mRlGetAuthCode;
    private View mLlComplete;
    private CountDownTimer countDownTimer;
    private Call<RetrofitUtils.BaseResponse> authCodeCall;
    private Call<VerifyResponseBean> verifyCall;

    /**
     * layoutId selects the layout inflated in onCreateView, so any layout that has the expected
     * view ids can be used.
     */
    public static LoginAndRegisterFragmentFirst newInstance(int layoutId) {
        LoginAndRegisterFragmentFirst firstFragment = new LoginAndRegisterFragmentFirst();
        Bundle args = new Bundle();
        args.putInt("LAYOUT_ID", layoutId);
        firstFragment.setArguments(args);
        return firstFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (LoginAndRegisterActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferences = SharedPreferenceUtil.getPreferences(getContext(), "userInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt("LAYOUT_ID"), container, false);
        mEtPhoneNumber = (EditText) view.findViewById(R.id.et_phone_number);
        mEtAuthCode = (EditText) view.findViewById(R.id.et_auth_code);
        mTvErrorPhone = (TextView) view.findViewById(R.id.tv_login_and_register_error_phone);
        mTvErrorCode = (TextView) view.findViewById(R.id.tv_login_and_register_error_code);
        mTvGetAuthCode = (TextView) view.findViewById(R.id.tv_get_auth_code);
        mTvCount = (TextView) view.findViewById(R.id.tv_count);
        mRlGetAuthCode = view.findViewById(R.id.rl_get_auth_code);
        mLlComplete = view.findViewById(R.id.ll_complete);
        mRlGetAuthCode.setOnClickListener(this);
        mLlComplete.setOnClickListener(this);
        view.findViewById(R.id.ll_back_load).setOnClickListener(this);
        mEtPhoneNumber.requestFocus();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_load:
                // Back closes the whole activity, not just this fragment.
                activity.finish();
                break;
            case R.id.rl_get_auth_code:
                if (checkPhoneNumber()) {
                    sendAuthCode();
                }
                break;
            case R.id.ll_complete:
                // The non-short-circuit & runs both checks, so both error labels update in one tap
                // even when the phone number is already wrong.
                if (checkPhoneNumber() & checkAuthCode()) {
                    verifyAuthCode();
                }
                break;
            default:
                break;
        }
    }

    private String getPhoneNumber() {
        // Trimmed so that stray spaces do not fail the pattern check.
        return mEtPhoneNumber.getText().toString().trim();
    }

    private boolean checkPhoneNumber() {
        String tel = getPhoneNumber();
        if (TextUtils.isEmpty(tel)) {
            showError(mTvErrorPhone, R.string.login_phone_empty);
            return false;
        }
        // Accepts exactly 11 digits starting with 1: "10000000000" passes, while a 10-digit input
        // or one with a letter fails.
        if (!tel.matches("^1\\d{10}$")) {
            showError(mTvErrorPhone, R.string.login_phone_invalid);
            return false;
        }
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when an
        // error appears.
        mTvErrorPhone.setVisibility(View.INVISIBLE);
        return true;
    }

    private boolean checkAuthCode() {
        String code = mEtAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showError(mTvErrorCode, R.string.login_code_empty);
            return false;
        }
        // Accepts 4 to 6 digits: "1234" passes, while "123" and "12a4" fail.
        if (!code.matches("^\\d{4,6}$")) {
            showError(mTvErrorCode, R.string.login_code_invalid);
            return false;
        }
        mTvErrorCode.setVisibility(View.INVISIBLE);
        return true;
    }

    private void showError(TextView errorView, int stringId) {
        errorView.setText(stringId);
        errorView.setVisibility(View.VISIBLE);
    }

    private void sendAuthCode() {
        // The countdown starts before the request so the button locks at once; an error result or
        // a failure unlocks it early.
        startCountDown();
        authCodeCall = AttendanceApplication.getUserService().sendAuthCode(getPhoneNumber(), System.currentTimeMillis());
        authCodeCall.enqueue(new Callback<RetrofitUtils.BaseResponse>() {
            @Override
            public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                if (!isAdded()) return;
                // Only a zero result from checkResponse counts as sent; any other result ends the
                // countdown so the user can retry.
                if (RetrofitUtils.checkResponse(response, getContext()) == 0) {
                    ShowToastUtil.showToastById(getContext(), R.string.login_code_sent);
                } else {
                    stopCountDown();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) return;
                stopCountDown();
                ShowToastUtil.showToastById(getContext(), R.string.network_unavailable);
            }
        });
    }

    private void startCountDown() {
        mRlGetAuthCode.setEnabled(false);
        mTvGetAuthCode.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        // Counts 60 s in 1 s steps, and onTick shows whole seconds left; for example, 59400 ms
        // left displays 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCount.setText(getString(R.string.login_count_down, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Finishing restores the request button, just as an early stop does.
                stopCountDown();
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        // Null when no countdown has been started yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mRlGetAuthCode.setEnabled(true);
        mTvGetAuthCode.setVisibility(View.VISIBLE);
        mTvCount.setVisibility(View.GONE);
    }

    private void verifyAuthCode() {
        // Stays disabled until a reply or failure arrives, so repeated taps cannot send a second
        // verification.
        mLlComplete.setEnabled(false);
        // openId, nickname and avatar come from preferences and are each null when never stored.
        VerifyRequestBean request = new VerifyRequestBean(mEtAuthCode.getText().toString().trim(), getPhoneNumber(),
                new DeviceInfoBean(getContext()), preferences.getStringValue("openId", null),
                preferences.getStringValue("nick_name", null), preferences.getStringValue("head_img_url", null));
        verifyCall = AttendanceApplication.getUserService().verifyAuthCode(request);
        verifyCall.enqueue(new Callback<VerifyResponseBean>() {
            @Override
            public void onResponse(Response<VerifyResponseBean> response, Retrofit retrofit) {
                if (!isAdded()) return;
                // Re-enabled before the result is checked, so a rejected code can be retried.
                mLlComplete.setEnabled(true);
                if (RetrofitUtils.checkResponse(response, getContext()) != 0) {
                    return;
                }
                // Every identity value in the reply is written, replacing the stored WeChat values
                // that were just sent.
                VerifyResponseBean.Data data = response.body().getData();
                preferences.putStringValue("token", data.getToken());
                preferences.putStringValue("userId", data.getUserId());
                preferences.putStringValue("tel", data.getTel());
                preferences.putStringValue("first_name", data.getFirstName());
                preferences.putStringValue("head_img_url", data.getHeadImgUrl());
                preferences.putStringValue("nick_name", data.getNickname());
                preferences.putStringValue("sign", data.getSign());
                preferences.putStringValue("openId", data.getOpenId());
                // A null corporationId means the user has no company yet: the activity moves to
                // its second step, and any stored company keys are left unchanged.
                if (data.getCorporationId() == null) {
                    activity.showSecondFragment(true);
                    return;
                }
                preferences.putStringValue("corporationId", data.getCorporationId());
                preferences.putStringValue("corporationName", data.getCorporationName());
                preferences.putStringValue("position", data.getPosition());
                // With a company, MainActivity opens and the login activity closes, so back does
                // not return here.
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) return;
                mLlComplete.setEnabled(true);
                ShowToastUtil.showToastById(getContext(), R.string.network_unavailable);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and any request still running, since their callbacks update views that
        // belong to this view hierarchy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (authCodeCall != null) {
            authCodeCall.cancel();
        }
        if (verifyCall != null) {
            verifyCall.cancel();
        }
    }
}
