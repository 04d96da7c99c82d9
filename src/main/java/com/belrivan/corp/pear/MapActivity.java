/*
 * Map screen for attendance check-in. A location client delivers a fix every 5000 ms to
 * MyLocationListener. Until the shared application holds the company location, each fix sends a
 * handshake request; the response stores that location, its radius and its address in the
 * application. Later fixes compare the user's distance with that radius to enable or disable the
 * check-in button. A tap on the button sends a check-in request. A background thread refreshes the
 * clock in the title each second through timeHandler. onCreate builds everything, but location and
 * orientation updates only run between onStart and onStop.
 */
package com.belrivan.corp.pear;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.response.CheckInResponseBean;
import com.belrivan.corp.pear.bean.response.HandShakeResponseBean;
import com.belrivan.corp.pear.net.CheckInService;
import com.belrivan.corp.pear.util.MapUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.UserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MapActivity extends BaseActivity {

    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.tv_map_distance_info)
    TextView mTvDistance;
    @Bind(R.id.tv_map_company_info)
    TextView mTvCompanyAddress;
    @Bind(R.id.iv_map_attendance)
    ImageView mIvAttendance;
    @Bind(R.id.tv_map_title)
    TextView mTvMapTitle;
    @Bind(R.id.toolbar_map)
    Toolbar mToolbar;


    /**
     * Taken from mMapView in initMap; every overlay and camera change goes through it, so initMap
     * must run before initLocation.
     */
    BaiduMap baiduMap;

    private LocationClient locationClient;
    private MyLocationListener locationListener;

    private MyOrientationListener orientationListener;

    private AnimationDrawable attendanceAnimation;


    /**
     * Shared state that outlives this screen: inRange, locationReady, the company location,
     * checkInRange and address persist across visits and are read back in initLocation.
     */
    AttendanceApplication application;

    /**
     * Latest fix from MyLocationListener; stays null until the first fix arrives, and checkIn and
     * the show-location button do nothing while it is null.
     */
    BDLocation location;
    /**
     * Heading passed into every MyLocationData built here.
     */
    int direction;


    Map<String, String> userParams;

    CheckInService checkInService;

    String token;


    /**
     * Non-null while a handshake is in flight or after one succeeded; onFailure resets it to null
     * so the next fix retries.
     */
    Call<HandShakeResponseBean> handShakeCall;
    Callback<HandShakeResponseBean> handShakeCallback;


    private Call<CheckInResponseBean> checkInCall;
    Callback<CheckInResponseBean> checkInCallback;


    Call<CheckInResponseBean> forcedCheckInCall;


    /**
     * Cancelled by cancelRequests together with the other calls.
     */
    Call<CheckInResponseBean> pendingCall;

    /**
     * True when the next in-range fix may enable the button. It is cleared after enabling, so
     * later in-range fixes do not restart the animation every 5 s, and set again on any
     * out-of-range fix.
     */
    boolean enabled = true;


    /**
     * Created as a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch the title view; TimeThread sends what 1 once per
     * second.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String time = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    mTvMapTitle.setText("打卡地图" + " | " + time);
                    break;
            }
        }
    };
    /**
     * Read by TimeThread on its own thread, hence volatile; false ends that thread's loop.
     */
    volatile boolean visible = true;

    TimeThread timeThread;

    /**
     * Makes only the first fix move the camera, so later fixes don't pull the map away from where
     * the user panned.
     */
    boolean locationPending = true;

    /**
     * Zero until the first fix; the handshake response computes its distance from these values.
     */
    double currentLatitude = 0.000d;
    double currentLongitude = 0.000d;

    /**
     * Maps a distance in metres to a zoom level, one level per band: 5000 and above gives 14, 2500
     * gives 17, 1200 gives 18, and anything under 500 gives 20.
     */
    private float zoomForDistance(int distance) {
        float zoom = 20.0f;
        if (distance >= 5000) {
            zoom = 14.0f;
        } else if (distance >= 4000 && distance < 5000) {
            zoom = 15.0f;
        } else if (distance >= 3000 && distance < 4000) {
            zoom = 16.0f;
        } else if (distance >= 2000 && distance < 3000) {
            zoom = 17.0f;
        } else if (distance >= 1000 && distance < 2000) {
            zoom = 18.0f;
        } else if (distance >= 500 && distance < 1000) {
            zoom = 19.0f;
        }
        return zoom;
    }

    /**
     * Converts dp to pixels using the screen density; on a density-3.0 screen 1 dp gives 3 px,
     * with any fraction truncated by the cast.
     */
    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Disables tilt gestures, turns on the my-location layer with the default icon, hides the
     * built-in zoom controls, and sets the toolbar as an action bar with its home, title and logo
     * turned off.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        mMapView.showZoomControls(false);
        // The map's second child is hidden only when it is an image or zoom control, so a
        // different layout of children is left untouched.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }

    private void showCurrentTime() {
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
        mTvMapTitle.setText("打卡地图" + " | " + time);
    }

    /**
     * Records inRange in the application so the next visit restores the same state, then swaps in
     * the animated background and starts it; the null check skips the view work when the view is
     * not bound.
     */
    final void enableAttendanceButton() {
        application.inRange = true;
        if (mIvAttendance != null) {
            mIvAttendance.setEnabled(true);
            mIvAttendance.setBackgroundResource(R.drawable.anim_attendance_button);
            attendanceAnimation = (AnimationDrawable) mIvAttendance.getBackground();
            attendanceAnimation.start();
        }
    }

    /**
     * Stops the animation only if it is running, then sets the static disabled image; the
     * application flag is updated even when the view is absent.
     */
    final void disableAttendanceButton() {
        application.inRange = false;
        if (mIvAttendance != null) {
            mIvAttendance.setEnabled(false);
            if (attendanceAnimation != null && attendanceAnimation.isRunning()) {
                attendanceAnimation.stop();
                attendanceAnimation = null;
            }
            mIvAttendance.setBackgroundResource(R.mipmap.ic_attendance_disabled);
        }
    }

    /**
     * First restores the button from the saved inRange flag. If an earlier handshake already
     * stored the company location, it redraws the marker and a circle whose radius is checkInRange
     * truncated to whole metres, for example 300.7 becomes 300.
     */
    private void initLocation() {
        if (application.inRange) {
            enableAttendanceButton();
        } else {
            disableAttendanceButton();
        }
        if (application.location != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_company_marker);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions().position(application.location).icon(bitmap).zIndex(4);
            CircleOptions circle = new CircleOptions().fillColor(Color.parseColor("#30f75556")).
                    center(application.location).stroke(new Stroke(dpToPx(getApplicationContext(), 1), Color.parseColor("#f75556"))).radius((int) application.checkInRange).zIndex(5);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.addOverlay(circle);
            mTvCompanyAddress.setText(String.format(getResources().getString(R.string.company_address_format), application.address));
        }
        // The client is only configured here; it starts in onStart, after onCreate has set
        // checkInService and the callbacks that the listener uses.
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll gives coordinates in the datum the map expects; address output is needed because
        // checkIn sends getAddrStr.
        option.setCoorType("bd09ll");
        // One fix every 5000 ms, so distance and button state refresh at that rate.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        initOrientation();
    }

    /**
     * Does nothing without a fix. After enqueueing, the button is disabled so a second tap cannot
     * send another request while this one is pending.
     */
    private void checkIn() {
        if (location != null) {
            checkInCall = checkInService.doCheckIn(token,
                    new CheckInRequestBean(getApplicationContext(), location.getAddrStr(), null, "N", "N", location.getLongitude() + "", location.getLatitude() + ""
                            , new DeviceInfoBean(getApplicationContext())));
            checkInCall.enqueue(checkInCallback);
            mIvAttendance.setEnabled(false);
        }
    }

    /**
     * Cancels whichever of the four calls has been created; called before the screen is left by
     * back or close.
     */
    private void cancelRequests() {
        if (handShakeCall != null) {
            handShakeCall.cancel();
        }
        if (checkInCall != null) {
            checkInCall.cancel();
        }
        if (forcedCheckInCall != null) {
            forcedCheckInCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    private void initOrientation() {
        orientationListener = new MyOrientationListener(getApplicationContext());
        orientationListener.setOnOrientationListener(new MapActivity$OrientationChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        cancelRequests();
        super.onBackPressed();
    }

    @OnClick(value = {R.id.iv_map_attendance, R.id.iv_map_show_location, R.id.iv_map_back, R.id.iv_map_close, R.id.iv_map_zoom_in, R.id.iv_map_zoom_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_attendance:
                // Checks in only when the mock-location setting reads 0; any other value makes the
                // tap do nothing.
                if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 0) {
                    checkIn();
                }
                break;
            case R.id.iv_map_show_location:
                // Asks for a fresh fix but recenters at once on the last known one; the new fix
                // arrives later through MyLocationListener.
                locationClient.requestLocation();
                if (location != null) {
                    MyLocationData data = new MyLocationData.Builder().accuracy(
                            location.getRadius()
                    )
                            .direction(direction).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    baiduMap.setMyLocationData(data);
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                            location.getLongitude()));
                    baiduMap.animateMapStatus(update);
                }
                break;
            case R.id.iv_map_back:
                cancelRequests();
                finish();
                break;
            case R.id.iv_map_close:
                cancelRequests();
                finish();
                break;
            case R.id.iv_map_zoom_in:
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.iv_map_zoom_out:
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (AttendanceApplication) getApplication();
        userParams = new HashMap<>();
        userParams.put("userId", UserInfoUtil.getUserId(getApplicationContext()));
        userParams.put("corporationId", UserInfoUtil.getCorporationId(getApplicationContext()));
        token = SharedPreferenceUtil.getPreferences(getApplicationContext(), "userInfo").getString("token", "");
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        initMap();
        initLocation();
        checkInService = application.getCheckInService();
        handShakeCallback = new Callback<HandShakeResponseBean>() {
            @Override
            public void onResponse(Response<HandShakeResponseBean> response, Retrofit retrofit) {
                // Only result code 0 is handled; any other code leaves handShakeCall non-null, so
                // no further handshake is sent while this activity lives.
                switch (RetrofitUtils.getResultCode(response)) {
                    case 0:
                        // Setting locationReady makes MyLocationListener switch from sending
                        // handshakes to comparing distances on every later fix.
                        application.locationReady = true;
                        application.location = new LatLng(response.body().data.latitude, response.body().data.longitude);
                        application.checkInRange = response.body().data.radius;
                        application.address = response.body().data.address;
                        application.timestamp = response.body().data.timestamp;
                        application.deviceId = response.body().data.deviceId;
                        application.district = response.body().data.district;
                        mTvCompanyAddress.setText(String.format(getResources().getString(R.string.company_address_format), application.address));
                        // Example: a distance of 1234.9 m within a 1500 m range shows as 1234 in
                        // range, enables the button, and later zooms the map to level 18.
                        double distance = MapUtil.calculateDistance(application.location.longitude, application.location.latitude,
                                currentLongitude, currentLatitude);
                        if (distance <= application.checkInRange) {
                            mTvDistance.setText(String.format(getResources().getString(R.string.map_distance_format), "" + (int) distance, getResources().getString(R.string.in_range)));
                            enableAttendanceButton();
                        } else {
                            mTvDistance.setText(String.format(getResources().getString(R.string.map_distance_format), "" + (int) distance, getResources().getString(R.string.out_of_range)));
                            disableAttendanceButton();
                        }
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_company_location);
                        //构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions().position(application.location).icon(bitmap).zIndex(4);
                        CircleOptions circle = new CircleOptions().fillColor(Color.parseColor("#30f75556")).
                                center(application.location).stroke(new Stroke(dpToPx(getApplicationContext(), 1), Color.parseColor("#f75556"))).radius(500).zIndex(5);
                        //在地图上添加Marker，并显示
                        baiduMap.addOverlay(option);
                        baiduMap.addOverlay(circle);
                        // The zoom is applied instantly, then the camera animates to the user's
                        // current position so the company circle is likely in view.
                        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(zoomForDistance((int) distance));
                        baiduMap.setMapStatus(update);
                        MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLng(new LatLng(currentLatitude, currentLongitude));
                        baiduMap.animateMapStatus(update1);
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                handShakeCall = null;
            }
        };
        checkInCallback = new MapActivity$CheckInCallback(this);
        showCurrentTime();
        timeThread = new TimeThread();
        timeThread.start();
    }

    /**
     * Runs once per fix. The guard skips null fixes and fixes arriving when no map view is bound.
     */
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mMapView == null) {
                return;
            }
            location = bdLocation;
            currentLatitude = bdLocation.getLatitude();
            currentLongitude = bdLocation.getLongitude();
            MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(direction).latitude(currentLatitude).longitude(currentLongitude).build();
            baiduMap.setMyLocationData(data);
            if (locationPending) {
                locationPending = false;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(currentLatitude, currentLongitude)));
            }
            // Before the company location is known, each fix refreshes the coordinates in
            // userParams, but a handshake is sent only when none is outstanding.
            if (!application.locationReady) {
                userParams.put("longitude", currentLongitude + "");
                userParams.put("latitude", currentLatitude + "");
                if (handShakeCall == null) {
                    handShakeCall = checkInService.handShake(token, userParams);
                    handShakeCall.enqueue(handShakeCallback);
                }
            } else if (application.location != null) {
                double distance = MapUtil.calculateDistance(application.location.longitude, application.location.latitude,
                        currentLongitude, currentLatitude);
                if (distance <= application.checkInRange) {
                    mTvDistance.setText(String.format(getResources().getString(R.string.map_distance_format), "" + (int) distance, getResources().getString(R.string.in_range)));
                    if (enabled) {
                        enableAttendanceButton();
                        enabled = false;
                    }
                } else {
                    mTvDistance.setText(String.format(getResources().getString(R.string.map_distance_format), "" + (int) distance, getResources().getString(R.string.out_of_range)));
                    disableAttendanceButton();
                    enabled = true;
                }
            }
        }
    }

    /**
     * Sleeps one second and then posts a tick, until visible is false. An interrupt during sleep
     * ends the thread at once, so onStop does not wait for the loop check.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            while (visible) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                timeHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets the destroy callback, and the my-location layer is turned off
        // afterwards.
        mMapView.onDestroy();
        baiduMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the map view so it tracks the activity lifecycle.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location client is started only if not already running; orientation updates resume
        // alongside it.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        orientationListener.start();
        // On the first start visible is still true and onCreate's thread is already running, so a
        // new clock thread is made only after onStop has ended the old one.
        if (!visible) {
            visible = true;
            timeThread = new TimeThread();
            timeThread.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location and orientation updates while hidden; clearing visible and interrupting
        // ends the clock thread whether it is sleeping or between sleeps.
        locationClient.stop();
        orientationListener.stop();
        visible = false;
        if (timeThread != null) {
            timeThread.interrupt();
        }
    }

}
