/*
 * Consumes the handshake reply that the location listener requests. On success it copies the
 * server's check-in settings into the shared application object: reference point, allowed range,
 * address, rule, city, timestamp and workday flag. It also sets locationReady, so the listener
 * sends no further handshakes. It fills the header card from the server time and enables or
 * disables the attendance button by comparing the fragment's stored coordinates with the reference
 * point. Finally it starts the status-card cycle through needReload and reloadPage and sets
 * statusText.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.response.HandShakeResponseBean;
import com.belrivan.corp.pear.util.ConvertUtil;
import com.belrivan.corp.pear.util.MapUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.Calendar;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CheckInFragment$HandShakeCallback implements Callback<HandShakeResponseBean> {
    final CheckInFragment fragment;

    CheckInFragment$HandShakeCallback(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<HandShakeResponseBean> response, Retrofit retrofit) {
        Log.d(CheckInFragment.TAG, "handShakeResponse");
        // Only the transport-level code is checked. Any non-zero code leaves locationReady false,
        // so the next usable location fix sends another handshake.
        switch (RetrofitUtils.getResponseCode(response)) {
            case 0:
                // Setting location here moves MyLocationListener into its distance-checking branch
                // for later fixes.
                this.fragment.application.locationReady = true;
                this.fragment.application.location = new LatLng(response.body().getData().getLatitude(), response.body().getData().getLongitude());
                this.fragment.application.checkInRange = response.body().getData().getRange();
                this.fragment.application.address = response.body().data.address;
                this.fragment.application.checkInRule = response.body().data.checkInRule;
                this.fragment.application.city = response.body().data.city;
                this.fragment.application.timestamp = response.body().data.timestamp;
                this.fragment.application.workday = response.body().data.workday;
                // The header date comes from the server timestamp, not the device clock. For a
                // timestamp on 9 March, status becomes "9" from DAY_OF_MONTH and location becomes
                // "3月", because MONTH is zero-based and 1 is added.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(response.body().data.timestamp);
                // workday is compared with the exact string "true". Any other value takes the
                // second branch.
                if (this.fragment.application.workday.equals("true")) {
                    this.fragment.headerData.setNote("上班");
                } else {
                    this.fragment.headerData.setNote("放假");
                }
                this.fragment.headerData.setDate(ConvertUtil.getWeekdayName(calendar));
                this.fragment.headerData.setStatus(calendar.get(5) + "");
                this.fragment.headerData.setLocation((calendar.get(2) + 1) + "月");
                this.fragment.headerData.setSubtitle(this.fragment.application.checkInRule);
                this.fragment.headerData.setUpdateTime(response.body().data.timestamp);
                this.fragment.itemAnimator.setSupportsChangeAnimations(false);
                this.fragment.recordsAdapter.notifyItemChanged(0);
                // handShakePending is cleared only on this success path.
                this.fragment.handShakePending = false;
                // A distance exactly equal to checkInRange still enables the button.
                double distance = MapUtil.calculateDistance(this.fragment.application.location.longitude, this.fragment.application.location.latitude, this.fragment.longitude, this.fragment.latitude);
                if (distance <= this.fragment.application.checkInRange) {
                    this.fragment.enableAttendanceButton();
                } else {
                    this.fragment.disableAttendanceButton();
                }
                // The rule card and the next-day card are addressed by the ids at header positions
                // 1 and 4.
                this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(1), "打卡规则为" + this.fragment.application.checkInRule);
                if (this.fragment.application.workday.equals("true")) {
                    this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(4), "明日上班");
                } else {
                    this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(4), "明日放假");
                }
                double currentDistance = MapUtil.calculateDistance(this.fragment.application.location.longitude, this.fragment.application.location.latitude, this.fragment.longitude, this.fragment.latitude);
                // needReload with reloadPage 1 makes the next StatusCardHandler step pass true,
                // which starts a new five-step cycle.
                this.fragment.needReload = true;
                this.fragment.reloadPage = 1;
                // The status text uses the not_in_range resource with the server's address text,
                // the distance truncated by the int cast (152.8 gives "152"), and an empty third
                // argument.
                this.fragment.statusText = String.format(this.fragment.getResources().getString(R.string.not_in_range), new Object[]{response.body().data.getAddressText(), (int) currentDistance + "", ""});
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
