/*
 * Paints a rounded rectangle twice within its bounds: first with a paint that carries a shadow
 * layer, then in the same color without a shadow over it, so only the shadow shows around the
 * edges. The rectangle is inset by shadowRadius on each side and shifted against the shadow offset
 * to leave room for the blur. setShadowDrawable installs it as a view background after switching
 * the view to a software layer.
 */
package com.jalrara.umbilicalcord.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆角背景。阴影由Paint.setShadowLayer绘制，需要软件绘制层。
 */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private RectF rect = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(bgColor);
        // The shadow paint also fills with bgColor; its fill is covered by the second draw, which
        // leaves only the shadow visible.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * 给view设置阴影背景，单位均为px：圆角shapeRadius，阴影模糊半径shadowRadius，阴影偏移offsetX/offsetY。
     * 背景四周留出shadowRadius宽的阴影区域。
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds (0,0,200,100) with shadowRadius 10, offsetX 0 and offsetY 4 give
        // (10,6)-(190,86). The shadow, drawn 4px lower, ends at 90, and its 10px blur reaches
        // exactly 100.
        rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        // Drawn second, so it hides the shadow paint's own fill.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the rounded corners and the blurred shadow leave partly transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
