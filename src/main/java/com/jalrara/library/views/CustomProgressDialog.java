package com.jalrara.library.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrara.library.R;

/**
 * Loading dialog: a spinner with an optional line of text under it. It is made through
 * ToastUtils.showProgress.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView message;

    public CustomProgressDialog(Context context) {
        super(context, R.style.LibraryProgressDialog);
        setContentView(R.layout.dialog_custom_progress);
        message = findViewById(R.id.progress_message);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty text hides the line.
     */
    public void setMessage(String msg) {
        message.setText(msg);
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
