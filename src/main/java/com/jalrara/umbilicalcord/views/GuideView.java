/*
 * Draws a dimmed full-window overlay on an Activity, cuts a shaped hole over a target view and
 * places an optional hint view beside that hole. The Builder fills the fields, and build() adds
 * the hint view as a child. show() attaches the overlay to the decor view and registers a
 * global-layout listener on the target; hide() removes both. computeHole turns the target's window
 * position into overlay coordinates and runs on every layout and whenever the target moves.
 * onLayout places the hint from the hole, onDraw paints the dim color and erases the hole, and a
 * click runs the callback or, if none is set, hides the overlay.
 */
package com.jalrara.umbilicalcord.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 首次使用的引导蒙层：盖在整个页面上，挖空目标控件处的高亮区域，并在其一侧放提示布局。
 * 点击蒙层任意处回调OnClickCallback（通常是隐藏本层、显示下一步）；没有回调时直接隐藏。
 */
@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {

    /**
     * 提示布局相对高亮区域的方向
     */
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * 高亮区域形状，RECTANGULAR为圆角矩形（圆角setRadius）
     */
    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final Activity activity;
    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    /**
     * ARGB color with alpha 0xcc (about 80% opaque) over black, so the page stays faintly visible
     * around the hole.
     */
    private int bgColor = 0xcc000000;
    private OnClickCallback onClickCallback;
    /**
     * Corner radius of the RECTANGULAR hole in px; Builder.setRadius converts it from dp, and zero
     * gives square corners.
     */
    private float radius;
    /**
     * 高亮区域的宽高（px），以目标控件中心为中心；0时取目标控件自身大小
     */
    private int highlightWidth, highlightHeight;
    /**
     * Hole bounds in this overlay's own coordinates; it is set empty when there is no target, and
     * onDraw then cuts nothing.
     */
    private final RectF hole = new RectF();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for getLocationInWindow, filled first with the target's position and then with
     * the overlay's.
     */
    private final int[] location = new int[2];
    /**
     * Registered on the target's observer in show(). The old and new holes are compared so that
     * relayout happens only on a real move; requestLayout itself fires another global layout, and
     * without the check that would repeat endlessly.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 目标控件位置变化时重新定位高亮区域和提示布局
            RectF old = new RectF(hole);
            computeHole();
            if (!old.equals(hole)) {
                requestLayout();
                invalidate();
            }
        }
    };

    private GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        // FrameLayout skips onDraw by default; this turns it back on so the dim layer and the hole
        // get painted.
        setWillNotDraw(false);
        // A software layer gives the overlay its own bitmap, so the CLEAR paint erases pixels to
        // transparent and the page shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback takes over completely: it must hide this overlay itself if that is
                // wanted.
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    /**
     * 加到页面最上层显示，已显示时不重复添加。
     */
    public void show() {
        // Guards against adding the same view twice, which would throw because it already has a
        // parent.
        if (getParent() != null) {
            return;
        }
        // The decor view is the root of the window, so MATCH_PARENT here covers all activity
        // content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (targetView != null) {
            // Registered only after attaching, so position updates start while the overlay is
            // visible.
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void hide() {
        // Removing the listener before detaching means later target layouts no longer recompute a
        // hole for a removed overlay.
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 以本层坐标计算高亮区域
     */
    private void computeHole() {
        if (targetView == null) {
            hole.setEmpty();
            return;
        }
        // Takes the target's center in window coordinates, then subtracts the overlay's window
        // offset. Example: a 200x80 target at (100,300) gives a center of (200,340); an overlay at
        // (0,0) leaves that unchanged.
        targetView.getLocationInWindow(location);
        float cx = location[0] + targetView.getWidth() / 2f;
        float cy = location[1] + targetView.getHeight() / 2f;
        getLocationInWindow(location);
        cx -= location[0];
        cy -= location[1];
        // A configured size of zero or less falls back to the target's own size.
        float w = highlightWidth > 0 ? highlightWidth : targetView.getWidth();
        float h = highlightHeight > 0 ? highlightHeight : targetView.getHeight();
        if (shape == MyShape.CIRCULAR) {
            // A circle needs equal sides: 200x80 becomes 200x200, so a radius of half the width
            // covers the whole target.
            w = h = Math.max(w, h);
        }
        hole.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places the hint at FrameLayout's default spot; the code below then moves it to its
        // final position.
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed here because the overlay's own window offset is only reliable after layout.
        computeHole();
        if (customGuideView == null) {
            return;
        }
        // The measured size comes from the WRAP_CONTENT params set in build().
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        int x, y;
        // Example for BOTTOM: hole (100,300)-(300,380) and a 240x60 hint give x = 200-120 = 80 and
        // y = 380, so the hint sits just under the hole.
        switch (direction) {
            case LEFT:
                x = (int) hole.left - w;
                y = (int) hole.centerY() - h / 2;
                break;
            case TOP:
                x = (int) hole.centerX() - w / 2;
                y = (int) hole.top - h;
                break;
            case RIGHT:
                x = (int) hole.right;
                y = (int) hole.centerY() - h / 2;
                break;
            default:
                x = (int) hole.centerX() - w / 2;
                y = (int) hole.bottom;
                break;
        }
        // 不超出屏幕
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        customGuideView.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // An empty hole leaves only the dim layer, for example when no target was set.
        if (hole.isEmpty()) {
            return;
        }
        switch (shape) {
            case CIRCULAR:
                // computeHole made the CIRCULAR hole square, so half its width is the radius.
                canvas.drawCircle(hole.centerX(), hole.centerY(), hole.width() / 2, clearPaint);
                break;
            case ELLIPSE:
                canvas.drawOval(hole, clearPaint);
                break;
            default:
                canvas.drawRoundRect(hole, radius, radius, clearPaint);
                break;
        }
    }

    /**
     * Collects settings on one GuideView. Call build() after setCustomGuideView, because build()
     * is the step that attaches the hint view.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            // The context is cast to Activity here, so any other Context type throws
            // ClassCastException.
            guideView = new GuideView((Activity) context);
        }

        /**
         * context须为要显示引导的Activity
         */
        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        /**
         * 圆角半径（dp）
         */
        public Builder setRadius(int radius) {
            // dp to px: a radius of 8 at density 3 gives 24px.
            guideView.radius = radius * guideView.getResources().getDisplayMetrics().density;
            return this;
        }

        /**
         * 高亮区域宽高（dp）
         */
        public Builder setWidthHeight(int width, int height) {
            float density = guideView.getResources().getDisplayMetrics().density;
            // The value is truncated to whole px: 50dp at density 2.75 gives 137.
            guideView.highlightWidth = (int) (width * density);
            guideView.highlightHeight = (int) (height * density);
            return this;
        }

        public GuideView build() {
            if (guideView.customGuideView != null) {
                // WRAP_CONTENT lets onLayout read the hint's natural measured size.
                guideView.addView(guideView.customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return guideView;
        }
    }
}
