/*
 * Stand-in for aliocrlibrary's AlertDialog (an Aliyun OCR wrapper, not served by any registry):
 * an iOS-style dialog with a title, a message and a left and a right button. A button closes the
 * dialog and then calls its listener method; a button with empty text is hidden.
 */
package com.ocr.aliocrlibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {

    private final TextView mTitle, mMessage, mLeft, mRight;
    private final View mButtonDivider;
    private IosDialogListener mListener;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        mTitle = text(context, 17, 0xFF333333);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setPadding(dp(16), dp(20), dp(16), 0);
        root.addView(mTitle);
        mMessage = text(context, 14, 0xFF666666);
        mMessage.setPadding(dp(16), dp(12), dp(16), dp(20));
        root.addView(mMessage);
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        mLeft = text(context, 16, 0xFF007AFF);
        mLeft.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.left();
            }
        });
        mRight = text(context, 16, 0xFF999999);
        mRight.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.right();
            }
        });
        mButtonDivider = line(context);
        buttons.addView(mLeft, new LinearLayout.LayoutParams(0, dp(46), 1));
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mRight, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons);

        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public AlertDialog setDialog(String title, String message, String left, String right, IosDialogListener listener) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mMessage.setText(message);
        mLeft.setText(left);
        mLeft.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        mRight.setText(right);
        mRight.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        mButtonDivider.setVisibility(TextUtils.isEmpty(left) || TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        mListener = listener;
        return this;
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static View line(Context context) {
        View view = new View(context);
        view.setBackgroundColor(0xFFDDDDDD);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public interface IosDialogListener {
        void left();

        void right();
    }
}
