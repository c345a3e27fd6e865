package com.jalrara.library.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalrara.library.utils.WheelPicker;

import java.time.Duration;

/** Drags a WheelPicker by whole rows, slowly (no fling), and lets it come to rest. */
final class WheelDrag {
    private WheelDrag() {
    }

    /**
     * rows &gt; 0 moves the wheel on to later items (the finger goes up). visibleRows is the row
     * count the screen gave the wheel, which sets the row height.
     */
    static void drag(WheelPicker wheel, int visibleRows, int rows) {
        float rowHeight = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / (float) visibleRows;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int moves = 10;
        for (int i = 1; i <= moves; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE,
                    x, y - rows * rowHeight * i / moves, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + moves * 100 + 100, MotionEvent.ACTION_UP,
                x, y - rows * rowHeight, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
