/*
 * Shows one day's check-in records. start passes the day as epoch millis in the intent. onCreate
 * titles the screen with the month and day, sets up an empty list and asks the attendance service
 * for that day's data. The asynchronous callback fills the adapter on success or shows a toast on
 * network failure.
 */
package com.belrivan.corp.pear;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrivan.corp.pear.adapter.OnedayAttendanceAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.DayAttendanceInfoResponse;
import com.belrivan.corp.pear.util.CalendarUtil;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 单日考勤详情：列出某一天的打卡记录
 */
public class OneDayAttandenceInfoActivity extends BaseActivity implements Callback<DayAttendanceInfoResponse> {

    private static final String EXTRA_DAY_MILLIS = "day_millis";

    private OnedayAttendanceAdapter adapter;

    public static void start(Context context, long dayMillis) {
        Intent intent = new Intent(context, OneDayAttandenceInfoActivity.class);
        intent.putExtra(EXTRA_DAY_MILLIS, dayMillis);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_attendance_info);
        // Without the extra, the screen shows today.
        long dayMillis = getIntent().getLongExtra(EXTRA_DAY_MILLIS, System.currentTimeMillis());

        TextView title = (TextView) findViewById(R.id.tv_one_day_title);
        // Adds one to getMonth, treating it as zero-based like Calendar.MONTH; a value of 4 shows
        // as 5月.
        title.setText((CalendarUtil.getMonth(dayMillis) + 1) + "月" + CalendarUtil.getDayOfMonth(dayMillis) + "日 打卡记录");
        findViewById(R.id.ib_one_day_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_one_day_attendance);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnedayAttendanceAdapter();
        recyclerView.setAdapter(adapter);

        // The request fields carry the user and corporation ids, while the token is passed as its
        // own argument.
        Map<String, String> fields = new ArrayMap<>();
        fields.put("userId", PearUserInfoUtil.getUserId());
        fields.put("corporationId", PearUserInfoUtil.getCorporationId());
        // enqueue runs the call asynchronously, with this activity as its callback.
        AttendanceApplication.getAttendanceService()
                .getOneDayAttendance(PearUserInfoUtil.getToken(), dayMillis, fields).enqueue(this);
    }

    @Override
    public void onResponse(Response<DayAttendanceInfoResponse> response, Retrofit retrofit) {
        // Only a 0 result from checkResponse fills the list; any other result leaves it unchanged.
        if (RetrofitUtils.checkResponse(response, this) == 0) {
            adapter.setItems(response.body().getCheckInData());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure the list stays empty and only a toast is shown.
        ShowToastUtil.showToastMessage(this, "网络出现问题了，查询失败了");
    }
}
