// Stand-in for the WeChat SDK (com.tencent.mm.sdk, libammsdk), which no registry serves:
// WeChat itself is not here. sendReq records the sign-in request; the user's answer in WeChat is
// given by a caller (a test, the start script) with consent(code), refuse() or cancel(): the answer
// goes, as WeChat sends it, to the app's <package>.wxapi.WXEntryActivity, started with the answer
// in its Intent, where handleIntent hands it to the activity's onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    private static BaseReq pendingRequest;
    private static Context requestingApp;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    /** The request WeChat is showing the user now, or null (stand-in addition, for tests). */
    public static synchronized BaseReq pendingRequest() {
        return pendingRequest;
    }

    /** The user signs in: WeChat answers the pending request with ERR_OK and this code. */
    public static Intent consent(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return answer(resp);
    }

    /** The user refuses the authorisation: ERR_AUTH_DENIED. */
    public static Intent refuse() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        return answer(resp);
    }

    /** The user backs out of WeChat: ERR_USER_CANCEL. */
    public static Intent cancel() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return answer(resp);
    }

    private static synchronized Intent answer(SendAuth.Resp resp) {
        if (!(pendingRequest instanceof SendAuth.Req)) {
            throw new IllegalStateException("WeChat has no sign-in request to answer");
        }
        SendAuth.Req req = (SendAuth.Req) pendingRequest;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = requestingApp.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context app = requestingApp;
        pendingRequest = null;
        requestingApp = null;
        app.startActivity(intent);
        return intent;
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;
        private boolean registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registered = appId != null && appId.equals(this.appId);
            return registered;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null) return false;
            synchronized (WXAPIFactory.class) {
                pendingRequest = req;
                requestingApp = context;
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getExtras() == null) return false;
            if (intent.getIntExtra("_wxapi_command_type", 0) != SendAuth.COMMAND_SENDAUTH) return false;
            handler.onResp(new SendAuth.Resp(intent.getExtras()));
            return true;
        }
    }
}
