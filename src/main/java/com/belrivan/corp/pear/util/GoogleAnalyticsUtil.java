/*
 * Sends screen views and events through builders from TrackerManager. API timing and API failure
 * are sent as events under the categories api_timing and api_failure, with the API id as the
 * action.
 */
package com.belrivan.corp.pear.util;

import com.belrivan.corp.pear.manager.TrackerManager;

/**
 * Google Analytics 统计：页面、事件、接口耗时与失败
 */
public class GoogleAnalyticsUtil {

    /**
     * Another name for sendScreenView, with the same result.
     */
    public static void trackScreenView(String screenName) {
        sendScreenView(screenName);
    }

    public static void sendScreenView(String screenName) {
        TrackerManager.newScreenViewBuilder().setScreenName(screenName).send();
    }

    public static void sendEvent(String category, String action, String label) {
        TrackerManager.newEventBuilder().setCategory(category).setAction(action).setLabel(label).send();
    }

    public static void sendApiTiming(String apiId, long millis) {
        // The duration in milliseconds goes in the event value, so timings for one API id are
        // grouped under its action.
        TrackerManager.newEventBuilder().setCategory("api_timing").setAction(apiId).setValue(millis).send();
    }

    public static void sendApiFailure(String apiId) {
        TrackerManager.newEventBuilder().setCategory("api_failure").setAction(apiId).send();
    }
}
