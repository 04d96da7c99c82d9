/*
 * Process-wide singleton that keeps Google Analytics trackers in a SparseArray keyed by trackerId,
 * plus a current trackerId that selects which one the event and screen-view builders send through.
 */
package com.belrivan.corp.pear.manager;

import android.util.SparseArray;

import com.google.android.gms.analytics.Tracker;

import java.util.Objects;

/**
 * Google Analytics的封装类，按trackerId保存多个tracker
 */
public class TrackerManager {

    // 单例
    private static TrackerManager instance = null;
    // tracker容器
    private SparseArray<Tracker> trackers = new SparseArray<>();
    // 当前使用的trackerId
    int trackerId = -1;

    private TrackerManager() {
    }

    public static TrackerManager getInstance() {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }

    // 创建tracker后调这个方法保存
    public static void setTracker(Tracker tracker) {
        // Keyed by the current trackerId, which stays -1 until a
        // TrackerManager$TrackerBuilder.build() runs. A second tracker set under the same id
        // replaces the first.
        getInstance().trackers.append(getInstance().trackerId, tracker);
    }

    public static TrackerManager$EventBuilder newEventBuilder() {
        return new TrackerManager$EventBuilder(Objects.requireNonNull(getInstance()));
    }

    public static TrackerManager$ScreenViewBuilder newScreenViewBuilder() {
        return new TrackerManager$ScreenViewBuilder(Objects.requireNonNull(getInstance()));
    }

    final Tracker getTracker() {
        // Returns null when nothing is stored under the current id.
        return trackers.get(trackerId);
    }
}
