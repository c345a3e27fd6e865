/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout around one content
 * view. Dragging down while the content is at its top, past the header height, refreshes;
 * dragging up while it is at its bottom, past the footer height, loads more. The listener is
 * called and the header or footer stays shown until finishRefresh or finishLoadMore.
 * A ClassicsFooter child is used as the footer; the header is a plain text row.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final TextView mHeader;
    private ClassicsFooter mFooter;
    private View mContent;
    private final int mExtent;
    private final int mTouchSlop;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** Offset of the content: above 0 it is pulled down, below 0 pulled up. */
    private int mSpinner;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExtent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(0xFF666666);
        mHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mExtent));
        updateState(RefreshState.None);
    }

    /** Finds the content and footer among the children, adding a footer when there is none. */
    private void ensureViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (child != mHeader && mContent == null) {
                mContent = child;
            }
        }
        if (mFooter == null) {
            mFooter = new ClassicsFooter(getContext());
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mExtent));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureViews();
        int width = 0, height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int rowWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int rowHeight = MeasureSpec.makeMeasureSpec(mExtent, MeasureSpec.EXACTLY);
        mHeader.measure(rowWidth, rowHeight);
        mFooter.measure(rowWidth, rowHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        mHeader.layout(0, -mExtent, width, 0);
        mFooter.layout(0, height, width, height + mExtent);
        if (mContent != null) {
            int left = getPaddingLeft(), top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        moveSpinner(mSpinner);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void updateState(RefreshState state) {
        mState = state;
        if (state == RefreshState.ReleaseToRefresh) {
            mHeader.setText("释放立即刷新");
        } else if (state == RefreshState.Refreshing) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText("下拉可以刷新");
        }
        if (mFooter != null) {
            mFooter.onStateChanged(state);
        }
    }

    /** True when the view, or a descendant of it, can still scroll in this direction. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag when the finger moved far enough, in a direction the content cannot scroll. */
    private boolean startDragIfNeeded(float y) {
        if (mDragDirection != 0) {
            return true;
        }
        if (mState != RefreshState.None) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(mContent, 1)) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0) {
            mDownY = y;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev.getY())) {
                    // The pull is damped to half the finger's travel and capped at twice the extent.
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    if (mDragDirection > 0) {
                        offset = Math.max(0, Math.min(offset, mExtent * 2));
                        updateState(offset >= mExtent ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        offset = Math.min(0, Math.max(offset, -mExtent * 2));
                        updateState(offset <= -mExtent ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                    moveSpinner(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    if (mState == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        updateState(RefreshState.None);
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        updateState(RefreshState.Refreshing);
        moveSpinner(mExtent);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        updateState(RefreshState.Loading);
        moveSpinner(-mExtent);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Starts a refresh as if pulled, on the next main-loop turn; false when one cannot start. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        ensureViews();
        // This stub shows the header fully open at once. The library animates the header open
        // before it enters the refreshing state.
        updateState(RefreshState.Refreshing);
        moveSpinner(mExtent);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            updateState(RefreshState.None);
            // Here the spinner jumps straight back to 0. The library instead animates the header
            // back into place after a refresh ends.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            updateState(RefreshState.None);
            // The footer also jumps straight back here. The library animates it back when loading
            // more ends.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }
}
