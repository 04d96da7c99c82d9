/*
 * Runs on its own thread and shares state with CheckInFragment without locks: it reads isAlive,
 * handler, token and the coordinates, and writes into the checkInParams map. The loop ends once
 * isAlive turns false or the thread is interrupted during its sleep.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.application.AttendanceApplication;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Ticks the header status card once a second (message 1000) and, while the user is within the company's
 * range, sends the check-in heartbeat every {@link #heartbeatPeriod} ms.
 */
public class CheckInFragment$TimerThread extends Thread {
    /**
     * Because the field is static, every running timer uses the same period, and a change takes
     * effect on the next loop pass.
     */
    public static long heartbeatPeriod = 30000L;

    final CheckInFragment fragment;

    public CheckInFragment$TimerThread(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long lastHeartbeat = System.currentTimeMillis();
        while (fragment.isAlive) {
            try {
                // Sleeps for at most one second. With the default 30000 ms this gives one tick per
                // second and a heartbeat about every 30 ticks; a period under one second shortens
                // the sleep to match.
                Thread.sleep(Math.min(1000L, heartbeatPeriod));
            } catch (InterruptedException e) {
                return;
            }
            if (fragment.handler != null) {
                fragment.handler.sendEmptyMessage(1000);
            }
            // The timestamp resets even when the user is out of range, so the next attempt waits a
            // full period.
            if (System.currentTimeMillis() - lastHeartbeat >= heartbeatPeriod) {
                lastHeartbeat = System.currentTimeMillis();
                // isAlive is checked again because the fragment may have gone away during the
                // sleep.
                if (AttendanceApplication.inRange && fragment.isAlive) {
                    fragment.checkInParams.put("longitude", fragment.longitude + "");
                    fragment.checkInParams.put("latitude", fragment.latitude + "");
                    fragment.checkInService.heartBeat(fragment.token, fragment.checkInParams)
                            .enqueue(new HeartBeatCallback());
                }
            }
        }
    }

    static class HeartBeatCallback implements Callback<Object> {
        @Override
        public void onResponse(Response<Object> response, Retrofit retrofit) {
        }

        @Override
        public void onFailure(Throwable t) {
        }
    }
}
