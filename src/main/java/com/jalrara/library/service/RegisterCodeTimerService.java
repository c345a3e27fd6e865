package com.jalrara.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs the SMS-code countdown while the screen that asked for a code is open. The screen sets the
 * handler that receives the ticks and the length in milliseconds, then starts the service with an
 * intent; it stops the service when it closes. Each start begins a new countdown, and the service
 * stops itself when the countdown ends.
 */
public class RegisterCodeTimerService extends Service {
    private static Handler mHandler;
    private static long time = 60 * 1000;
    private RegisterCodeTimer mCodeTimer;

    public static void setHandler(Handler handler) {
        mHandler = handler;
    }

    public static void setTime(long millis) {
        time = millis;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        mCodeTimer = new RegisterCodeTimer(time, 1000, mHandler) {
            @Override
            public void onFinish() {
                super.onFinish();
                stopSelf();
            }
        };
        mCodeTimer.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
