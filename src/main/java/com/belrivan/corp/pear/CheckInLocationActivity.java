/*
 * Lets the user pick a check-in point and radius on a Baidu map, then hands them back to the
 * calling activity. start launches it for a result with an initial latitude, longitude, radius,
 * zoom value and place name. onCreate copies these into the current* fields, draws one circle and
 * centers the map. Dragging the map reverse-geocodes the new center into currentPlace, the seek
 * bar sets currentRadius, and typing in the search box fills a suggestion dropdown. Each redraw
 * clears the map and adds a single circle built from currentLocation and currentRadius, and the
 * confirm buttons return those values.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the geocoder, POI and suggestion searches, but only the reverse-geocode
 * and suggestion callbacks do any work.
 */
public class CheckInLocationActivity extends AutoLayoutActivity implements OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener {

    private ArrayAdapter<String> sugAdapter = null;
    /**
     * 百度地图相关
     */
    LatLng currentLocation;
    /**
     * The current* fields hold what a confirm click sends back. They start as copies of the
     * initial* values and change as the user drags the map or moves the seek bar.
     */
    String currentPlace;
    int currentRadius;
    double initialLatitude;
    double initialLongitude;
    int initialRadius;
    String initialPlace;
    @Bind(R.id.dropdown_map)
    MapView mMapView;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;
    BaiduMap mBaiduMap;
    private LocationClient mLocationClient = null;
    private PoiSearch mPoiSearch = null;
    private List<String> suggest;
    boolean radiusFromSeekBar;
    @Bind(R.id.suggestionAuto)
    AutoCompleteTextView mTvSuggest;
    SuggestionSearch mSuggestionSearch = null;
    String keyWord = null;
    @Bind(R.id.seekBarRadius)
    SeekBar mRadiusBar;
    /**
     * Cleared just before a reverse-geocode result is written into the search box.
     */
    boolean flag = true;
    boolean suggestEnabled = true;
    GeoCoder geoCoder = null;
    static final String logTag = CheckInLocationActivity.class.getSimpleName();
    /**
     * When true, the next finished map move is not reverse-geocoded and currentLocation is kept;
     * the flag resets after that one move.
     */
    boolean offState;

    @Bind(R.id.set_radius)
    EditText mEtRadius;
    @Bind(R.id.checkin_place)
    TextView mTvCheckinPlace;

    @Bind(R.id.checkin_radius)
    TextView mTvCheckinRadius;
    @Bind(R.id.textviewsymbol)
    TextView mSymbol;
    @Bind(R.id.textviewmeter)
    TextView mMeter;

    @OnClick({R.id.bt_small, R.id.bt_big, R.id.bt_location, R.id.zoomin, R.id.zoomout, R.id.localAddress,
            R.id.localRadius})
    public void onClick(View view) {
        // bt_location and localRadius set RESULT_OK with a Bundle under the extra "data" holding
        // latitude, longitude, radius and place. localAddress and bt_big finish without calling
        // setResult, so the caller receives RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.localAddress:
                this.finish();
                break;
            case R.id.bt_location:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", currentLocation.latitude);
                bundle.putDouble("longitude", currentLocation.longitude);
                bundle.putInt("radius", currentRadius);
                bundle.putString("place", currentPlace);
                intent.putExtra("data", bundle);
                this.setResult(RESULT_OK, intent);
                Log.d(logTag, currentLocation.latitude + "latitude" + currentLocation.longitude + "longitude"
                        + currentRadius + "radius");
                this.finish();
                break;
            case R.id.bt_big:
                this.finish();
                break;
            case R.id.localRadius:
                // TODO: ValidityCheck
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putDouble("latitude", currentLocation.latitude);
                bundle1.putDouble("longitude", currentLocation.longitude);
                bundle1.putInt("radius", currentRadius);
                bundle1.putString("place", currentPlace);
                intent1.putExtra("data", bundle1);
                this.setResult(RESULT_OK, intent1);
                this.finish();
                break;
            case R.id.bt_small:
                // Asks for a fresh fix; the result arrives through the location listener
                // registered in onCreate.
                mLocationClient.requestLocation();
                break;
            case R.id.zoomin:
                // Zooming goes through the map status because the built-in zoom controls are
                // hidden in onCreate.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.zoomout:
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
            default:
                break;
        }
    }

    /**
     * Extras go out as flat values, while the result comes back nested under "data". Request code
     * 1 is what the caller sees in onActivityResult. The zoom argument becomes the seek bar's
     * maximum and limits the radius field's length.
     */
    public static void start(Activity activity, double latitude, double longitude, int radius, int zoom, String
            place, String name) {
        Intent intent = new Intent(activity, CheckInLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("radius", radius);
        intent.putExtra("zoom", zoom);
        intent.putExtra("place", place);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_check_in_location);
        ButterKnife.bind(this);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.setMyLocationEnabled(true);
        //设置不显示缩放控件
        mMapView.showZoomControls(false);
        // The child at index 1 of the map view is also hidden, but only when it is an ImageView or
        // ZoomControls; any other child there is left visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        //获取初始状态经纬度，用于进行地址解析
        mBaiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener());
        //设置toolbar
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        //通过LocationClientOption设置LocationClient相关参数
        mLocationClient.registerLocationListener(new CheckInLocationActivity$MyLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式,高精度
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);
        option.setOpenGps(true); // 打开gps
        option.setLocationNotify(true); // 设置当GPS有效时输出GPS结果
        option.setIgnoreKillProcess(true); // 设置在stop的时候不杀死定位进程
        option.setEnableSimulateGps(false); // 设置过滤GPS仿真结果
        //设置需要返回位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置需要返回位置POI信息
        option.setIsNeedLocationPoiList(true);
        // Applied here, before onStart starts the client, so fixes use high accuracy and bd09ll
        // coordinates from the start.
        mLocationClient.setLocOption(option);
        //获取百度地图发起请求
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        //实例化geoCoder
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        //获取初始值
        Intent intent = getIntent();
        // Missing extras default to 0, and place to null, so a launch without them centers on
        // latitude 0, longitude 0 with radius 0.
        initialLatitude = intent.getDoubleExtra("latitude", 0);
        initialLongitude = intent.getDoubleExtra("longitude", 0);
        initialRadius = intent.getIntExtra("radius", 0);
        int zoom = intent.getIntExtra("zoom", 0);
        initialPlace = intent.getStringExtra("place");
        currentPlace = initialPlace;
        currentRadius = initialRadius;
        currentLocation = new LatLng(initialLatitude, initialLongitude);
        // The hint shows the initial radius whenever the field is empty.
        mEtRadius.setHint("" + initialRadius);
        //设置直接输入半径的editText的最大长度
        String sZoom = String.valueOf(zoom);
        // Caps typed input at as many characters as zoom has digits. For example, zoom 500 gives a
        // limit of 3, which still admits 999.
        mEtRadius.setFilters(new InputFilter[]{new InputFilter.LengthFilter(sZoom.length())});
        //创建OverlayOptions属性
        CircleOptions circleOptions = new CircleOptions()
                .fillColor(Color.parseColor("#30f75556"))
                .center(new LatLng(initialLatitude, initialLongitude))
                .stroke(new Stroke(3, Color.parseColor("#f75556")))
                .radius(initialRadius)
                .zIndex(5);
        //在地图上显示Overlay
        mBaiduMap.addOverlay(circleOptions);
        //设置地图中心点
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(initialLatitude,
                initialLongitude));
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // Progress runs from 0 to zoom. Progress 0 restores initialRadius instead of meaning a
        // radius of zero.
        mRadiusBar.setMax(zoom);
        mRadiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bo) {
                radiusFromSeekBar = true;
                if (radiusFromSeekBar) {
                    // Clearing the field lets the hint, the initial radius, show again, and the
                    // circle is redrawn at the current center with initialRadius.
                    if (progress == 0) {
                        currentRadius = initialRadius;
                        mEtRadius.setText(null);
                        mBaiduMap.clear();
                        //创建OverlayOptions属性
                        CircleOptions circleOptions = new CircleOptions()
                                .fillColor(Color.parseColor("#30f75556"))
                                .center(new LatLng(currentLocation.latitude, currentLocation.longitude))
                                .stroke(new Stroke(3, Color.parseColor("#f75556")))
                                .radius(currentRadius)
                                .zIndex(5);
                        //在地图上显示Overlay
                        mBaiduMap.addOverlay(circleOptions);
                    } else {
                        // setText also notifies the radius text watcher attached below. The cursor
                        // then moves to the end, so progress 120 puts it at position 3.
                        mEtRadius.setText("" + progress);
                        mEtRadius.setSelection(String.valueOf(progress).length());
                        mSymbol.setTextColor(Color.parseColor("#189382"));
                        mMeter.setTextColor(Color.parseColor("#189382"));
                        mTvCheckinRadius.setTextColor(Color.parseColor("#189382"));
                        currentRadius = progress;
                        // clear removes every overlay, so exactly one circle remains after the add
                        // below.
                        mBaiduMap.clear();
                        Log.d(logTag, "" + currentRadius + "mSetRadius");
                        //创建OverlayOptions属性
                        CircleOptions circleOptions = new CircleOptions()
                                .fillColor(Color.parseColor("#30f75556"))
                                .center(new LatLng(currentLocation.latitude, currentLocation.longitude))
                                .stroke(new Stroke(3, Color.parseColor("#f75556")))
                                .radius(currentRadius)
                                .zIndex(5);
                        //在地图上显示Overlay
                        mBaiduMap.addOverlay(circleOptions);
                        Log.d(logTag, "" + progress + "progress" + currentRadius + "setRadius");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mEtRadius.addTextChangedListener(new CheckInLocationActivity$RadiusTextWatcher(this));
        //设置搜索输入框
        mTvSuggest.setHint(initialPlace);
        // With threshold 1, the dropdown can open after a single typed character.
        mTvSuggest.setThreshold(1);
        mTvSuggest.setDropDownVerticalOffset(50);
        // Each edit of the search box goes to this watcher, while suggestion results come back
        // asynchronously through onGetSuggestionResult.
        mTvSuggest.addTextChangedListener(new CheckInLocationActivity$PlaceSearchTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当不需要定位图层时关闭
        mMapView.onDestroy();
        mBaiduMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Starts the client each time the screen becomes visible, guarded so a running client is
        // not started twice. onStop stops it, so no fixes arrive while the screen is hidden.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stop();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null or failed result is ignored, and currentPlace and the search box keep their old
        // values.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
        } else {
            // On success the address becomes currentPlace. The circle is redrawn at
            // currentLocation, which onMapStatusChangeFinish set when it issued this request.
            currentPlace = reverseGeoCodeResult.getAddress();
            // Cleared before setText, which notifies the search box's text watchers.
            flag = false;
            mTvSuggest.setText(currentPlace);
            mBaiduMap.clear();
            //创建OverlayOptions属性
            CircleOptions circleOptions = new CircleOptions()
                    .fillColor(Color.parseColor("#30f75556"))
                    .center(new LatLng(currentLocation.latitude, currentLocation.longitude))
                    .stroke(new Stroke(3, Color.parseColor("#f75556")))
                    .radius(currentRadius)
                    .zIndex(5);
            //在地图上显示Overlay
            mBaiduMap.addOverlay(circleOptions);
            Log.d(logTag, "" + reverseGeoCodeResult.getAddress() + "address");
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or null list leaves the previous dropdown in place.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
        } else {
            // A fresh list of the non-null keys backs a new adapter on every result, replacing the
            // old one.
            suggest = new ArrayList<String>();
            for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                if (info.key != null) {
                    suggest.add(info.key);
                }
            }
            sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggest);
            mTvSuggest.setAdapter(sugAdapter);
            // The item click listener receives the activity and the whole result, not just the key
            // strings.
            mTvSuggest.setOnItemClickListener(new CheckInLocationActivity$SuggestionClickListener(this, suggestionResult));
            //当输入关键字变化时，动态更新建议列表
            sugAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tracks the map center. Each time a map move finishes, the new center is reverse-geocoded, so
     * currentLocation and currentPlace follow what is visible.
     */
    class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LatLng mCenterLatLng = mapStatus.target;
            Log.d(logTag, "finishLoadMap");
            if (geoCoder != null) {
                // currentLocation is updated right after the request is sent, while the address
                // only arrives later through onGetReverseGeoCodeResult. Nothing happens while
                // geoCoder is null.
                if (!offState) {
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));
                    currentLocation = mCenterLatLng;
                } else {
                    offState = false;
                }
                Log.d(logTag, "reverseGeoCode");
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }
    }
}
