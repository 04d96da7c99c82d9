/*
 * Receives the result of a WeChat login and turns it into an app session. onCreate binds a loading
 * overlay and hands the launching intent to the WeChat API, which calls back onResp. On success,
 * the authorization code and device info go to the server through the application's API service.
 * The callback then stores the returned profile in the userInfo preferences and opens the next
 * screen. Cancel and denial codes show a toast and close the activity, and every server outcome
 * also closes it.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.WeChatLoginRequestBean;
import com.belrivan.corp.pear.bean.response.WeChatLoginResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.widget.LoadingView;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;
import timber.log.Timber;

public class MyWXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Bind(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Cast from getApplication in initView; onResp uses it to reach the API service, so initView
     * must run before any response arrives.
     */
    private AttendanceApplication application;
    private IWXAPI wxApi;

    private void initView() {
        mLoadingView.setState(1);
        mLoadingView.setBackgroundColor(Color.parseColor("#50000000"));
        mLoadingView.setMessage("正在登录...");
        application = (AttendanceApplication) getApplication();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxentry);
        ButterKnife.bind(this);
        Timber.d("WXEntryActivity onCreate()");
        initView();
        // handleIntent parses the intent this activity was started with and calls back onReq or
        // onResp on this handler.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // One helper over the userInfo preference file is shared by every branch of the callback
        // below.
        final SharedPreferenceUtil.SPhelper preferenceHelper = SharedPreferenceUtil.getSPhelper(getApplicationContext(), "userInfo");
        Callback<WeChatLoginResponseBean> callback = new Callback<WeChatLoginResponseBean>() {
            @Override
            public void onResponse(Response<WeChatLoginResponseBean> response, Retrofit retrofit) {
                // checkResponse yields a case number: 0 carries data to store, 2 shows the body's
                // errMsg, 3 shows the HTTP message, and any other value only closes the activity.
                switch (RetrofitUtils.checkResponse(response,MyWXEntryActivity.this)) {
                    case 0:
                        // With no token, only the WeChat profile fields and openId are saved, and
                        // LoginAndRegisterActivity opens with no extras; the return skips the
                        // shared finish below.
                        if(response.body().getData().getToken()==null)
                        {
                            preferenceHelper.put("head_img_url", response.body().getData().getHeadImgUrl());
                            preferenceHelper.put("nick_name", response.body().getData().getNickname());
                            preferenceHelper.put("openId", response.body().getData().getOpenId());
                            startActivity(new Intent(MyWXEntryActivity.this,LoginAndRegisterActivity.class));
                            finish();
                            return;
                        }
                        else{
                            // A token without a corporation id also stores the token and user id
                            // and opens the same screen with err set to completeRegister; the
                            // break still reaches the finish after the switch.
                            if(response.body().getData().getCorporationId() == null){
                                preferenceHelper.put("head_img_url", response.body().getData().getHeadImgUrl());
                                preferenceHelper.put("nick_name", response.body().getData().getNickname());
                                preferenceHelper.put("openId", response.body().getData().getOpenId());
                                preferenceHelper.put("token",response.body().getData().getToken());
                                preferenceHelper.put("userId",response.body().getData().getUserId());
                                Intent intent = new Intent(MyWXEntryActivity.this,LoginAndRegisterActivity.class);
                                intent.putExtra("err","completeRegister");
                                startActivity(intent);
                                finish();
                                break;
                            }
                            // With both token and corporation id, the full user and corporation
                            // profile is stored before MainActivity opens; openId is not written
                            // on this path.
                            preferenceHelper.put("head_img_url", response.body().getData().getHeadImgUrl());
                            preferenceHelper.put("nick_name", response.body().getData().getNickname());
                            preferenceHelper.put("userId",response.body().getData().getUserId());
                            preferenceHelper.put("corporationId",response.body().getData().getCorporationId());
                            preferenceHelper.put("token",response.body().getData().getToken());
                            preferenceHelper.put("corporationName",response.body().getData().getCorporationName());
                            preferenceHelper.put("position",response.body().getData().getPosition());
                            preferenceHelper.put("sign", response.body().getData().getSign());
                            preferenceHelper.put("tel",response.body().getData().getTel());
                            preferenceHelper.put("first_name",response.body().getData().getFirstName());
                            Log.i("wxEntry","getHeadImgUrl"+response.body().getData().getHeadImgUrl());
                            startActivity(new Intent(MyWXEntryActivity.this, MainActivity.class));
                        }
                        break;
                    case 2:
                        ShowToastUtil.show(getApplicationContext(), response.body().errMsg);
                        break;
                    case 3:
                        ShowToastUtil.show(getApplicationContext(), response.message());
                        break;
                }
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                ShowToastUtil.show(getApplicationContext(), t.toString());
                finish();
            }

        };
        String message;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth response carries a code. Its code goes with device info into
                // WeChatLoginRequestBean, and the activity stays open behind the loading overlay
                // until the callback closes it.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendResp = (SendAuth.Resp) baseResp;
                    application.getApiService().wechatLogin(new WeChatLoginRequestBean(sendResp.code, new DeviceInfoBean(getApplicationContext()))).
                            enqueue(callback);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                message = "取消微信登录";
                ShowToastUtil.show(getApplicationContext(), message);
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                message = "用户未授权";
                ShowToastUtil.show(getApplicationContext(), message);
                finish();
                break;
            // Other error codes do nothing here.
            default:
                break;
        }

    }
}
