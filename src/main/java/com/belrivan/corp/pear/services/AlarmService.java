/*
 * Cancels the clock-in reminder alarm. It rebuilds a broadcast PendingIntent with request code 0
 * and a fixed action, and it only finds an alarm that was set with an equal intent.
 */
package com.belrivan.corp.pear.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belrivan.corp.pear.application.AttendanceApplication;

/**
 * 上下班打卡提醒的闹钟
 */
public class AlarmService {

    /**
     * 取消打卡提醒
     */
    public static void cancelAlarm() {
        Context context = AttendanceApplication.getAppContext();
        // FLAG_NO_CREATE makes this return null, rather than create a new PendingIntent, when no
        // matching one exists. In that case there is nothing to cancel.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent("com.belrivan.corp.pear.user_set_changed"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            alarm.cancel();
        }
    }
}
