/*
 * Two-button confirmation dialog: setDialog stores title, message, optional button labels and the
 * listener, and onCreate, which runs on the first show, copies them into the layout. show() dims
 * the host window to 0.4 alpha through Tools, and the dismiss listener set in onCreate restores it
 * to 1. Either button dismisses the dialog and then calls left() or right().
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.Tools;

public class AlertDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private String title, msg, left, right;
    private Button leftBtn, rightBtn;
    private Context context;

    /**
     * Button callbacks: left() for the left button, right() for the right one.
     */
    public interface IosDialogListener {

        void left();

        void right();
    }
    private IosDialogListener listener;

    /**
     * 带两个按钮的IOS dialog
     *
     * @param context 上下文
     */
    public AlertDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * listener is called without a null check, so setDialog must be called before a button can be
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                AlertDialog.this.dismiss();
                listener.left();
                break;
            case R.id.right:
                AlertDialog.this.dismiss();
                listener.right();
                break;
        }
    }

    /**
     * Runs once, on the first show; values passed to setDialog after that do not reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_dialog);
        TextView titleTv =  findViewById(R.id.title);
        TextView msgTv =  findViewById(R.id.msg);
        leftBtn =  findViewById(R.id.left);
        rightBtn =  findViewById(R.id.right);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // The three-argument setDialog leaves left and right null; the layout's button labels
        // are kept then.
        if (left != null) leftBtn.setText(left);
        if (right != null) rightBtn.setText(right);
        titleTv.setText(title);
        msgTv.setText(msg);
        // Every dismissal, including back press or touch outside, runs onDismiss and restores the
        // alpha that show() lowered.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tools.getInstance().setBackgroundAlpha(1f, context);
    }

    /**
     * 设置dialog标题、内容和回调
     * @param title     标题
     * @param msg       内容
     * @param listener  回调
     * @return 当前dialog
     */
    public AlertDialog setDialog(String title, String msg, IosDialogListener listener) {
        this.title = title;
        this.msg = msg;
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Tools.getInstance().setBackgroundAlpha(0.4f, context);
    }

    /**
     * 设置dialog标题、内容、按钮文字和回调
     * @param title     标题
     * @param msg       内容
     * @param left      左边按钮文字
     * @param right     右边按钮文字
     * @param listener  回调
     * @return 当前dialog
     */
    public AlertDialog setDialog(String title, String msg, String left, String right, IosDialogListener listener) {
        this.title = title;
        this.msg = msg;
        this.left = left;
        this.right = right;
        this.listener = listener;
        return this;
    }
}
