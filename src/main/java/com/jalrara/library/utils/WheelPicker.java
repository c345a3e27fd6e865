package com.jalrara.library.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel that shows one column of items with the selected one in the middle. The user drags
 * or flings it, or taps an item; when it comes to rest on an item the OnItemSelectedListener gets
 * that item and its position. Setting the data or the position from code moves the wheel without
 * calling the listener, except when new data no longer holds the selected position: the selection
 * then moves to the last item and the listener is told.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int SNAP_DURATION = 250;
    private List data = new ArrayList();
    private int visibleItemCount = 7;
    private boolean cyclic;
    private boolean curved;
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    // Distance scrolled from the first item: item i is in the middle at offset i * itemHeight.
    private float offset;
    private float downY;
    private float lastY;
    private long lastTime;
    private float velocity;
    private boolean dragged;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                offset = scroller.getFinalY();
                select(Math.round(offset / itemHeight));
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        removeCallbacks(settle);
        int last = Math.max(this.data.size() - 1, 0);
        boolean moved = selectedItemPosition > last;
        selectedItemPosition = Math.min(selectedItemPosition, last);
        offset = selectedItemPosition * itemHeight;
        requestLayout();
        invalidate();
        if (moved && onItemSelectedListener != null && !this.data.isEmpty()) {
            onItemSelectedListener.onItemSelected(this, this.data.get(selectedItemPosition), selectedItemPosition);
        }
    }

    public List getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        removeCallbacks(settle);
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = selectedItemPosition * itemHeight;
        invalidate();
    }

    /**
     * Number of rows shown; the height of a wrap_content wheel follows it.
     */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(count, 1);
        requestLayout();
    }

    /**
     * A cyclic wheel goes round: the first item follows the last.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * A curved wheel draws the rows away from the middle smaller and fainter, like a drum.
     */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int first = (int) Math.floor(offset / itemHeight) - visibleItemCount / 2 - 1;
        int last = first + visibleItemCount + 2;
        float textSize = paint.getTextSize();
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= size)) {
                continue;
            }
            int index = ((i % size) + size) % size;
            float distance = i * itemHeight - offset;
            float ratio = Math.min(Math.abs(distance) / (itemHeight * (visibleItemCount / 2f + 0.5f)), 1f);
            float scale = curved ? 1f - 0.35f * ratio : 1f;
            paint.setTextSize(textSize * scale);
            boolean middle = Math.abs(distance) < itemHeight / 2f;
            paint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha(curved ? (int) (255 * (1f - 0.6f * ratio)) : 255);
            float baseline = centerY + distance - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), centerX, baseline, paint);
        }
        paint.setTextSize(textSize);
        paint.setAlpha(255);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = lastY = y;
                lastTime = event.getEventTime();
                velocity = 0;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(y - downY) < touchSlop) {
                    break;
                }
                dragged = true;
                long time = event.getEventTime();
                if (time > lastTime) {
                    velocity = (lastY - y) / (time - lastTime);
                }
                offset = clamp(offset + lastY - y);
                lastY = y;
                lastTime = time;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float target;
                if (dragged) {
                    // A fling carries on for about as far as it would go in 300 ms.
                    target = offset + (Math.abs(velocity) > 0.3f ? velocity * 300 : 0);
                } else {
                    // A tap brings the tapped row to the middle.
                    target = offset + y - getHeight() / 2f;
                    performClick();
                }
                scrollToItem(Math.round(clamp(target) / itemHeight));
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(Math.round(offset / itemHeight));
                break;
        }
        return true;
    }

    private float clamp(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    private void scrollToItem(int item) {
        int dy = item * itemHeight - (int) offset;
        scroller.startScroll(0, (int) offset, 0, dy, SNAP_DURATION);
        removeCallbacks(settle);
        postOnAnimation(settle);
    }

    /**
     * Comes to rest on item (which may lie beyond the ends of a cyclic wheel) and tells the
     * listener.
     */
    private void select(int item) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        int position = ((item % size) + size) % size;
        // A cyclic wheel is put back within its first round, so the offset stays small.
        offset = position * itemHeight;
        selectedItemPosition = position;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
