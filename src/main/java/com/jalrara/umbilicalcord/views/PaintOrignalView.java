/*
 * Gathers finger strokes into a Path while a finger is down and commits the finished stroke onto
 * an offscreen ARGB bitmap when the finger lifts or the gesture is cancelled. onDraw shows the
 * committed bitmap plus the stroke in progress. onSizeChanged keeps the bitmap the same size as
 * the view, and buildBitmap hands out a copy of it.
 */
package com.jalrara.umbilicalcord.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指轨迹以黑色圆头线画在与控件同尺寸的透明位图上。
 * isSign在画过至少一笔后为true，clear()清空笔迹，buildBitmap()取出签名位图（透明底，调用方再铺白底保存）。
 */
public class PaintOrignalView extends View {
    /**
     * Public, and set both by setSign and by touch handling; a single tap with no movement still
     * sets it at ACTION_UP.
     */
    public boolean isSign = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX, lastY;

    public PaintOrignalView(Context context) {
        this(context, null);
    }

    public PaintOrignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // An 8dp stroke converted to px, for example 24px at density 3.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size can come before layout, and createBitmap rejects zero dimensions, so the old
        // bitmap is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        // 尺寸变化（如横竖屏）时保留已有笔迹
        Bitmap old = bitmap;
        // Old strokes are copied to the top-left of the new bitmap, so shrinking crops them and
        // growing leaves transparent space.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
            // The old bitmap is recycled only after it has been copied, freeing its pixel memory
            // at once.
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke in progress is not yet in the bitmap, so it is drawn on top of it.
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 签名时不让外层滚动控件抢走手势
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint, using the last touch point as the control point, to
                // smooth the line. Example: from (10,10) to a new point (20,30), the curve ends at
                // (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                isSign = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // lineTo finishes the segment from the last midpoint to the lift point; the path
                // is then baked into the bitmap and reset.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                isSign = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                // Other actions, such as a second finger, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * 清空笔迹，isSign不变，由调用方setSign(false)。
     */
    public void clear() {
        path.reset();
        if (bitmapCanvas != null) {
            // CLEAR wipes every pixel to fully transparent, the same state as a newly created
            // bitmap.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    /**
     * 签名位图的副本，调用方可自行回收；控件未布局时为1x1的透明位图。
     */
    public Bitmap buildBitmap() {
        if (bitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // A copy, so the caller can recycle it without affecting the view's own bitmap.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
