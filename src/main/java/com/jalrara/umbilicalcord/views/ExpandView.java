/*
 * A FrameLayout that holds one non-scrolling GridView and slides it open or closed by animating
 * its layout height. The setContent methods replace the grid and reset the panel to collapsed.
 * expand measures the content at the current width and animates the height from 0 up to it;
 * collapse animates from the current height down to 0. The expand flag is shared with the
 * animator's listener, which reads it at the end of each animation. If expanded, the height
 * returns to WRAP_CONTENT so later content can resize; if collapsed, the view goes GONE.
 */
package com.jalrara.umbilicalcord.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.jalrara.umbilicalcord.adapter.PayAdapter;
import com.jalrara.umbilicalcord.adapter.SelectAdapter;
import com.jalrara.umbilicalcord.bean.PayBean;
import com.jalrara.umbilicalcord.bean.SelectBean;

import io.swagger.client.model.Contract;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开/收起的面板：销售的"更多"操作按钮（SelectAdapter）或支付方式列表（PayAdapter）。
 * 初始为收起（GONE），展开时高度从0动画到内容高度。
 */
public class ExpandView extends FrameLayout {
    /**
     * Animation length in milliseconds, used for both directions.
     */
    private static final long DURATION = 200;
    /**
     * Target state. It is set as soon as expand or collapse is called, before the animation
     * finishes.
     */
    private boolean expand = false;
    /**
     * Kept so a new animation or a content replacement can cancel one that is still running.
     */
    private ValueAnimator animator;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden so nothing shows until expand is called.
        setVisibility(GONE);
    }

    /**
     * 放入协议的操作按钮（每行4个），并恢复为收起状态。p和listener原样交给SelectAdapter，
     * 复制/删除确认后由listener处理；click为false时按钮只显示不响应。
     */
    public void setContentView(List<SelectBean> list, int p, SelectAdapter.SelectClickListener listener,
                               Contract contract, boolean click) {
        GridView grid = newGrid(4);
        grid.setAdapter(new SelectAdapter(getContext(), list, p, listener, contract, click));
        replaceContent(grid);
    }

    /**
     * 放入支付方式列表（img[i]图标，titles[i]名称），返回列表的PayAdapter供调用方读取选中项。
     */
    public PayAdapter setContentViewPay(int[] img, String[] titles, PayAdapter.SelectPayListener listener) {
        List<PayBean> list = new ArrayList<>();
        // img and titles are paired by index. img must be at least as long as titles, or the loop
        // indexes past the end of img.
        for (int i = 0; i < titles.length; i++) {
            list.add(new PayBean(img[i], titles[i]));
        }
        PayAdapter adapter = new PayAdapter(getContext(), list, listener);
        GridView grid = newGrid(1);
        grid.setAdapter(adapter);
        replaceContent(grid);
        return adapter;
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        expand = true;
        setVisibility(VISIBLE);
        // Falls back to the parent's width when this view is GONE and has never been laid out.
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        if (width <= 0) {
            // 尚未布局时直接展开
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        // An exact width with an unspecified height lets the grid report its full content height,
        // which becomes the animation target.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animate(0, getMeasuredHeight());
    }

    public void collapse() {
        expand = false;
        // If the view was never laid out or is already at zero height, there is nothing to
        // animate, so it is hidden at once.
        if (getHeight() <= 0) {
            setVisibility(GONE);
            return;
        }
        animate(getHeight(), 0);
    }

    private void animate(int from, final int to) {
        // Cancelling a running animator first stops two animators from writing the height at the
        // same time.
        if (animator != null) {
            animator.cancel();
        }
        // Setting the start height first makes the first frame begin at from rather than at the
        // current, possibly WRAP_CONTENT, height.
        setHeight(from);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt delivers the exact end value on the final update, so the value == to
                // branch runs once, at the end.
                int value = (int) animation.getAnimatedValue();
                setHeight(value);
                // 结束时展开恢复自适应高度，收起隐藏
                if (value == to) {
                    if (expand) {
                        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        setVisibility(GONE);
                    }
                }
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view with no parent has no LayoutParams yet, so height changes are skipped until it is
        // added.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    private void replaceContent(View content) {
        if (animator != null) {
            animator.cancel();
        }
        removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Replacing content always returns the panel to the initial collapsed, hidden state, so
        // callers must call expand again afterwards.
        expand = false;
        setVisibility(GONE);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 不滚动、按全部内容计算高度的GridView，可放进ScrollView和列表项里。
     */
    private GridView newGrid(int columns) {
        GridView grid = new GridView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A very large AT_MOST limit makes the GridView measure every row instead of only
                // the visible area. It therefore never scrolls and reports its full height.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        grid.setNumColumns(columns);
        // 8 dp converted to pixels by screen density; for example, density 2.0 gives 16 px.
        int space = (int) (8 * getResources().getDisplayMetrics().density);
        grid.setVerticalSpacing(space);
        grid.setHorizontalSpacing(space);
        grid.setPadding(space, space, space, space);
        // A transparent selector removes the default highlight on pressed items.
        grid.setSelector(android.R.color.transparent);
        return grid;
    }
}
