package com.jalrara.library.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a picture above it, used for the tab and menu buttons.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the picture above the text with a drawable resource.
     */
    public void setTopImage(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setTextString(String text) {
        setText(text);
    }
}
