/*
 * Turns a scanned QR string into a join-company request, or rejects it. Either way, the scan
 * activity is finished right after.
 */
package com.belrivan.corp.pear;

import com.github.yoojia.zxing.qrcode.QRCodeSupport;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.ConvertUtil;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Call;

class QrResultListener implements QRCodeSupport.OnResultListener {
    final CodeScanActivity outerActivity;

    QrResultListener(CodeScanActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onScanResult(String s) {
        CorporationsService corporationsService = AttendanceApplication.getCorporationsService();
        // The last token of the scanned text is used as the corporation id.
        String corporationId = ConvertUtil.getLastToken(s);
        // Only text containing the pear token counts as a company code; anything else gets a toast
        // saying it is not a company QR code.
        if (ConvertUtil.containsPearToken(s)) {
            String token = PearUserInfoUtil.getToken();
            String userId = PearUserInfoUtil.getUserId();
            // An empty stored token is replaced by a fixed string before the request is built.
            if ("".equals(token)) token = "DEFAULT_TOKEN_PLACEHOLDER";
            outerActivity.joinCall = corporationsService.getJoinData(token, corporationId, userId);
            outerActivity.joinCallback = new CodeScanActivity$JoinCompanyCallback(outerActivity);
            // A Retrofit call can run only once, so a clone is enqueued and joinCall itself stays
            // unexecuted.
            Call<JoinCompanyResponseBean> call = outerActivity.joinCall.clone();
            call.enqueue(outerActivity.joinCallback);
            outerActivity.finish();
        } else {
            ShowToastUtil.showToastMessage(outerActivity, "您扫描的不是公司二维码O__O... ");
            outerActivity.finish();
        }
    }
}
