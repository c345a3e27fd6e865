package com.jalrara.library.service;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * The SMS-code countdown. Each second it sends the handler an IN_RUNNING message whose obj is the
 * button text with the seconds left; at the end it sends END_RUNNING with the text that offers a
 * new code.
 */
public class RegisterCodeTimer extends CountDownTimer {
    public static final int IN_RUNNING = 1001;
    public static final int END_RUNNING = 1002;
    private final Handler handler;

    public RegisterCodeTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so a 6000 ms countdown shows 6, 5, ... 1.
        send(IN_RUNNING, (millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        send(END_RUNNING, "重新获取验证码");
    }

    private void send(int what, String text) {
        if (handler != null) {
            handler.obtainMessage(what, text).sendToTarget();
        }
    }
}
