/*
 * Runs the SMS-code countdown service under Robolectric, with a handler on the main looper that
 * records every message. It sets a 6000 ms time before start, advances the looper clock 7 s, then
 * checks that the first message is a running tick showing 6 seconds, the last is the end message,
 * and the service stopped itself.
 */
package com.jalrara.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The SMS-code countdown as the register screen runs it: 6000 ms, one tick a second, then the end. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCodeTimerServiceTest {

    @Test
    public void countsDownTheSecondsThenEnds() {
        final List<Message> messages = new ArrayList<>();
        // The handler is installed as static state before the service starts, so the service's
        // messages reach it.
        RegisterCodeTimerService.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) keeps a copy, because the looper recycles the original once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        });
        // Set before the service starts so that this run counts down from 6000 ms.
        RegisterCodeTimerService.setTime(6 * 1000);
        ServiceController<RegisterCodeTimerService> service =
                Robolectric.buildService(RegisterCodeTimerService.class, new Intent()).create().startCommand(0, 1);

        // Seven seconds of looper time covers the six one-second ticks plus the final message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        // At least two messages are needed so that the first tick and the end message are
        // different entries.
        assertTrue(messages.size() >= 2);
        assertEquals(RegisterCodeTimer.IN_RUNNING, messages.get(0).what);
        assertEquals("6秒后重新获取", messages.get(0).obj);
        Message last = messages.get(messages.size() - 1);
        assertEquals(RegisterCodeTimer.END_RUNNING, last.what);
        assertEquals("重新获取验证码", last.obj);
        // The service stops itself at the end.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
