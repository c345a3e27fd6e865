package com.jalrara.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

import com.jalrara.library.views.CustomProgressDialog;

/**
 * Short toasts and the shared loading dialog.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog with msg ("" shows the spinner alone) and returns it. The dialog
     * passed in is reused when it belongs to the same context, so repeated calls update one
     * dialog; callers keep the result and dismiss it when the work ends. Nothing is shown over a
     * finishing activity.
     */
    public static CustomProgressDialog showProgress(Context context, CustomProgressDialog dialog, String msg) {
        // The dialog's own context is a theme wrapper around the one it was made with.
        if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
            dialog = new CustomProgressDialog(context);
        }
        dialog.setMessage(msg);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
}
