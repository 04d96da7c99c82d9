/*
 * Bootstraps the app process: onCreate initializes the map SDK, plants a Timber tree that forwards
 * logs to CrashLibrary, and starts Crashlytics. It then builds one OkHttp client and one Retrofit
 * instance against a fixed base URL and creates every REST service interface from them. The
 * services and the current location and check-in state live in static fields, so any screen can
 * reach them through the static getters without holding the Application. The order in onCreate
 * matters: baseUrl must be assigned before initHttpClient reads it, and initServices must follow
 * initHttpClient because it dereferences retrofit.
 */
package com.belrivan.corp.pear.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.belrivan.corp.pear.log.CrashLibrary;
import com.belrivan.corp.pear.net.ApplicationService;
import com.belrivan.corp.pear.net.AttendanceService;
import com.belrivan.corp.pear.net.CheckInService;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.net.RulesService;
import com.belrivan.corp.pear.net.StaffsService;
import com.belrivan.corp.pear.net.UpdateService;
import com.belrivan.corp.pear.net.UserService;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import timber.log.Timber;

public class AttendanceApplication extends Application {

	/**
	 * Shared location and check-in state kept in statics. resetState clears these fields, but
	 * checkInRange, checkInRule and workday are not cleared there and survive a reset.
	 */
	public static LatLng location;
	public static boolean locationReady;
	public static long locationTime;
	public static String address;//地址信息
	public static boolean inRange;//范围信息
	public static String city;
	public static double checkInRange;//考勤范围
	public static String checkInRule;
	public static String workday;
	public static String district;

	public static long timestamp;
    public static String deviceId;

	/**
	 * These service proxies stay null until onCreate has run initServices.
	 */
	public static AttendanceService attendanceService;
	private static UpdateService updateService;
	private static RulesService rulesService;
	private static StaffsService staffsService;
	private static ApplicationService applicationService;
	public static CheckInService checkInService;
	public static UserService  userService;
	private static String baseUrl;
	/**
	 * Built once per Application instance; the null checks in initHttpClient keep repeated calls
	 * from replacing them.
	 */
	private Retrofit retrofit;
	private OkHttpClient httpClient;
	public static CorporationsService  corporationsService;
	public static Context appContext;
	/**
	 * Assigned in onCreate, so getInstance and getAppContext return null before the Application is
	 * created.
	 */
	private static AttendanceApplication instance;

	public static Context getAppContext() {
		return appContext;
	}

	public static Context getContext() {
		return appContext;
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	public static AttendanceApplication getInstance() {
		return instance;
	}

	public static void resetState() {
		location = null;
		locationReady = false;
		locationTime = 0;
		address = null;
		inRange  = false;
		district = null;
		city = null;
		timestamp = 0;
        deviceId = null;
	}

	public static CheckInService getCheckInService(){
		return checkInService;
	}

	public static UserService getUserService(){
		return userService;
	}

	public UserService getApiService(){
		return userService;
	}

	public static void refreshState() {
		resetState();
	}

	/**
	 * Needs a Context to reach the "userInfo" preferences, so unlike resetState it is an instance
	 * method. It wipes both the static state and that preference store.
	 */
	public void clearUserInfo() {
		resetState();
		SharedPreferenceUtil.getPreferences(this, "userInfo").clear();
	}

	public static CorporationsService getCorporationsService() { return  corporationsService;};

	public static AttendanceService getAttendanceService(){
		return attendanceService;
	}
	public static UpdateService getUpdateService() {
		return updateService;
	}
	public static RulesService getRulesService(){
		return rulesService;
	}

	public static ApplicationService getApplicationService() {
		return applicationService;
	}

	public static StaffsService getStaffsService() {
		return staffsService;
	}

	/**
	 * Every proxy is created from the same Retrofit instance, so they share its base URL, Gson
	 * converter and HTTP client.
	 */
	private void initServices() {
		checkInService = retrofit.create(CheckInService.class);
		userService = retrofit.create(UserService.class);
		corporationsService = retrofit.create(CorporationsService.class);
		attendanceService = retrofit.create(AttendanceService.class);
		updateService = retrofit.create(UpdateService.class);
		rulesService = retrofit.create(RulesService.class);
		staffsService = retrofit.create(StaffsService.class);
		applicationService =retrofit.create(ApplicationService.class);
	}

	/**
	 * Debuggable builds (FLAG_DEBUGGABLE set) get Stetho and its network interceptor so requests
	 * can be inspected; other builds skip both. Connect and read timeouts are 5 seconds each. Gson
	 * parses dates shaped like yyyy-MM-dd'T'HH:mm:ss followed by a numeric zone offset such as
	 * +0800.
	 */
	private void initHttpClient(){
		//设置网络连接
		boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		if (debuggable) {
			Stetho.initializeWithDefaults(this);
		}
		if (httpClient == null) {
			httpClient = new OkHttpClient();
			if (debuggable) {
				httpClient.networkInterceptors().add(new StethoInterceptor());
			}
			// Configure timeouts.
			httpClient.setConnectTimeout(5, TimeUnit.SECONDS);
			httpClient.setReadTimeout(5, TimeUnit.SECONDS);
		}
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.create();
		// Because retrofit is reused once built, changing baseUrl after the first call does not
		// affect requests.
		if (retrofit == null) {
			retrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create(gson))
					.client(httpClient)
					.build();
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this.getApplicationContext();
		instance = this;

		SDKInitializer.initialize(this);
		Timber.tag("RELEASE");
		Timber.plant(new CrashReportingTree());
		Fabric.with(this, new Crashlytics());
		baseUrl = "http://beta.example";
		initHttpClient();
		initServices();
	}

	/** A tree which logs important information for crash reporting. */
	private static class CrashReportingTree extends Timber.Tree {
		/**
		 * Drops VERBOSE and DEBUG and forwards every other level's message to CrashLibrary. A
		 * throwable is passed on only for ERROR (as a stack trace) or WARN; a throwable logged at
		 * INFO or ASSERT is not forwarded.
		 */
		@Override protected void log(int priority, String tag, String message, Throwable t) {
			if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG) {
				return;
			}

			CrashLibrary.log(priority, tag, message);

			if (t != null) {
				if (priority == android.util.Log.ERROR) {
					CrashLibrary.logStackTrace(t);
				} else if (priority == android.util.Log.WARN) {
					CrashLibrary.logThrowable(t);
				}
			}
		}
	}
}
