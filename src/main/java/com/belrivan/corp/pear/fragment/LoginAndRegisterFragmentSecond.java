/*
 * Second step of the login and registration screen, where the user names a new company or opens
 * the join dialog. onAttach caches the host activity and application. onCreate reads the stored
 * token and registers a back-press listener. onCreateView inflates the layout given in the
 * arguments and binds the views. Company creation goes through the user service, and the enabled
 * state of the complete row works as the in-flight flag that CreateCompanyCallback clears.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.LoginAndRegisterActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.request.CorporationCreationRequestBean;
import com.belrivan.corp.pear.bean.response.CorporationCreationResponseBean;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil.SPhelper;

import retrofit.Call;
import retrofit.Callback;

public class LoginAndRegisterFragmentSecond extends BaseFragment {
    private LoginAndRegisterActivity activity;
    /**
     * Read from the arguments in onCreateView; decides whether going back pops the back stack or
     * finishes the activity.
     */
    private boolean addToBackStack;
    private AttendanceApplication application;
    /**
     * Package-visible so the back-press listener can cancel the request in flight.
     */
    Call<CorporationCreationResponseBean> companyCall;
    private Callback<CorporationCreationResponseBean> creationCallback;
    @Bind({R.id.et_company})
    EditText mEtCompany;
    @Bind({R.id.ll_complete_create_corp})
    LinearLayout mLinearComplete;
    @Bind({R.id.tv_join_corp})
    TextView mTvJoinCorp;
    SharedPreferenceUtil.SPhelper preferences;
    /**
     * Read once in onCreate with an empty-string default, so a token stored later is not seen by
     * this instance.
     */
    private String token;

    public static LoginAndRegisterFragmentSecond newInstance(int layoutId, boolean addBackStack) {
        LoginAndRegisterFragmentSecond secondFragment = new LoginAndRegisterFragmentSecond();
        Bundle args = new Bundle();
        args.putInt("LAYOUT_ID", layoutId);
        args.putBoolean("boolean_add_backstack", addBackStack);
        secondFragment.setArguments(args);
        return secondFragment;
    }

    private void submitCompany() {
        // A disabled row means a request is already in flight; both complete views share this
        // guard, so repeat submits are dropped.
        if (!this.mLinearComplete.isEnabled()) {
            return;
        }
        this.companyCall = this.application.getUserService().createCompany(this.token, new CorporationCreationRequestBean(this.activity, this.mEtCompany.getText().toString()));
        this.companyCall.enqueue(this.creationCallback);
        // Disabled only after the enqueue; CreateCompanyCallback re-enables it on response or
        // failure.
        this.mLinearComplete.setEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity. onCreate relies on
        // this field, which is set here because onAttach runs first.
        this.activity = (LoginAndRegisterActivity) context;
        this.application = (AttendanceApplication) this.activity.getApplication();
    }

    @OnClick({R.id.ll_back_step_first, R.id.ll_complete_create_corp, R.id.tv_join_corp, R.id.btn_complete_create_corp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_step_first:
                // Cancels any pending creation request before leaving the step.
                if (this.companyCall != null) {
                    this.companyCall.cancel();
                }
                if (this.addToBackStack) {
                    this.activity.getSupportFragmentManager().popBackStack();
                    return;
                } else {
                    this.activity.finish();
                    return;
                }
            case R.id.ll_complete_create_corp:
            case R.id.btn_complete_create_corp:
                submitCompany();
                return;
            case R.id.tv_join_corp:
                // Shows the join dialog, tagged join_company_fragment, on the activity's fragment
                // manager.
                JoinCompanyFragment.newInstance(R.layout.layout_join_company_dialog).show(this.activity.getSupportFragmentManager(), "join_company_fragment");
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferences = SharedPreferenceUtil.getPreferences(getContext(), "userInfo");
        this.creationCallback = new LoginAndRegisterFragmentSecond$CreateCompanyCallback(this);
        this.token = this.preferences.getStringValue("token", "");
        // Gives the activity a listener bound to this fragment, so a back press cancels its
        // pending request.
        this.activity.setBackPressListener(new LoginAndRegisterFragmentSecond$CancelCreateCompanyOnBackListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is non-null only for instances built by newInstance, and the inflated
        // layout must contain every id the binder requires.
        this.addToBackStack = getArguments().getBoolean("boolean_add_backstack");
        ViewGroup view = (ViewGroup) inflater.inflate(getArguments().getInt("LAYOUT_ID"), container, false);
        ButterKnife.bind(this, view);
        this.mEtCompany.requestFocus();
        // setFlags overwrites every paint flag, so anti-aliasing is turned back on in the next
        // line.
        this.mTvJoinCorp.getPaint().setFlags(8);
        this.mTvJoinCorp.getPaint().setAntiAlias(true);
        return view;
    }
}
