/*
 * Receives the result that the WeChat client returns after a login request, and turns a successful
 * authorization into a server login. onCreate gives the launch intent to the WeChat SDK, which
 * reports back through onReq or onResp. onResp handles denial and cancellation at once. For a
 * successful auth response it sends the auth code and device details to the user service. The
 * server reply then decides which profile fields are written to the "userInfo" preferences and
 * whether the user goes to the registration screen or the main screen.
 */
package com.belrivan.corp.pear.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belrivan.corp.pear.BaseActivity;
import com.belrivan.corp.pear.LoginAndRegisterActivity;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.WeChatLoginRequestBean;
import com.belrivan.corp.pear.bean.response.WeChatLoginResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 处理微信登录的回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; used only to hand the launch intent to the SDK, which calls back into
     * this activity.
     */
    private IWXAPI wxApi;
    /**
     * Holds the application object, which supplies the user service used for the login call in
     * onResp.
     */
    private AttendanceApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // This cast throws ClassCastException unless the app's Application class is
        // AttendanceApplication.
        application = (AttendanceApplication) getApplication();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Parses the intent the WeChat client started this activity with and hands the result to
        // this activity's onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Declared final so the anonymous callback below can write the profile fields into the
        // "userInfo" store.
        final SharedPreferenceUtil.SPhelper prefHelper = SharedPreferenceUtil.
                getPreferences(getApplicationContext(), "userInfo");

        // Built before the errCode switch but only enqueued in the ERR_OK branch.
        Callback<WeChatLoginResponseBean> callback = new Callback<WeChatLoginResponseBean>() {
            @Override
            public void onResponse(Response<WeChatLoginResponseBean> response, Retrofit retrofit) {
                Intent intent;
                // Code 2 shows the message from the response body, and code 3 shows the HTTP
                // response message; any other code only reaches finish below.
                switch (RetrofitUtils.getResponseCode(response)) {
                    case 0:
                        // With no token, only the WeChat profile and openId are stored and the
                        // user goes to LoginAndRegisterActivity with no extra; return skips the
                        // finish after the switch.
                        if (response.body().getData().getToken() == null){
                            prefHelper.putStringValue("head_img_url",
                                    response.body().getData().getHeadImgUrl());
                            prefHelper.putStringValue("nick_name",
                                    response.body().getData().getNickname());
                            prefHelper.putStringValue("openId",response.body().getData().getOpenId());
                            intent = new Intent(WXEntryActivity.this,LoginAndRegisterActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        } else if (response.body().getData().getCorporationId() ==null){
                            prefHelper.putStringValue("head_img_url",
                                    response.body().getData().getHeadImgUrl());
                            prefHelper.putStringValue("nick_name",
                                    response.body().getData().getNickname());
                            prefHelper.putStringValue("openId",response.body().getData().getOpenId());
                            prefHelper.putStringValue("token",response.body().getData().getToken());
                            intent = new Intent(WXEntryActivity.this,LoginAndRegisterActivity.class);
                            intent.putExtra("err","completeRegister");
                            startActivity(intent);
                            finish();
                        } else {
                            // Token and corporation id both present: the user, corporation and
                            // contact fields are stored before MainActivity starts.
                            prefHelper.putStringValue("head_img_url",
                                    response.body().getData().getHeadImgUrl());
                            prefHelper.putStringValue("nick_name",
                                    response.body().getData().getNickname());
                            prefHelper.putStringValue("userId",
                                    response.body().getData().getUserId());
                            prefHelper.putStringValue("corporationId",
                                    response.body().getData().getCorporationId());
                            prefHelper.putStringValue("token",
                                    response.body().getData().getToken());

                            prefHelper.putStringValue("corporationName",
                                    response.body().getData().getCorporationName());
                            prefHelper.putStringValue("position",
                                    response.body().getData().getPosition());
                            prefHelper.putStringValue("sign",
                                    response.body().getData().getSign());
                            prefHelper.putStringValue("tel",
                                    response.body().getData().getTel());
                            prefHelper.putStringValue("first_name",
                                    response.body().getData().getFirstName());
                            Log.i("wxEntry", "getHeadImgUrl" + response.body().getData().getHeadImgUrl());
                            intent = new Intent(WXEntryActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        ShowToastUtil.showToastMessage(getApplicationContext(), response.body().message);
                        break;
                    case 3:
                        ShowToastUtil.showToastMessage(getApplicationContext(), response.message());
                        break;
                }
                // Reached for every code except the no-token branch, so this activity closes after
                // a reply it does not recognize as well.
                finish();

            }

            @Override
            public void onFailure(Throwable t) {
                // Covers failures where no response arrived; the toast shows the throwable's
                // toString text.
                ShowToastUtil.showToastMessage(getApplicationContext(), t.toString());
                finish();
            }
        };

        // errCode comes from the WeChat client and says how the user answered the authorization
        // prompt.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ShowToastUtil.showToastMessage(getApplicationContext(), "用户未授权");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ShowToastUtil.showToastMessage(getApplicationContext(), "取消微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth response carries an auth code; other successful response types
                // do nothing here.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    // The one-time auth code is exchanged with the server together with device
                    // details; enqueue runs asynchronously and the result arrives in the callback
                    // above.
                    application.getUserService().wechatLogin(new WeChatLoginRequestBean(
                            response.code, new DeviceInfoBean(getApplicationContext())
                    )).enqueue(callback);
                }
                break;
            // Other error codes neither show a message nor close the activity.
            default:
                break;
        }
    }
}
