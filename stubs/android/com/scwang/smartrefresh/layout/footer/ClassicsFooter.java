/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by any registry): the text row
 * shown under the content while it is pulled up to load more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        onStateChanged(RefreshState.None);
    }

    /** Title text size in dp. */
    public ClassicsFooter setTextSizeTitle(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    /** Shows the text for the layout's state. */
    public void onStateChanged(RefreshState state) {
        if (state == RefreshState.ReleaseToLoad) {
            setText("释放立即加载");
        } else if (state == RefreshState.Loading) {
            setText("正在加载...");
        } else {
            setText("上拉加载更多");
        }
    }
}
