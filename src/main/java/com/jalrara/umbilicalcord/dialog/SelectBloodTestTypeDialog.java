/*
 * Lets the user pick one of two blood test screens, or close. onCreate sets the layout before
 * ButterKnife binds the three clicks to onViewClicked. Each choice starts its activity through the
 * owning BaseActivity and then dismisses. Back and outside touches are turned off, so the close
 * icon is the only way to leave without choosing.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.blood.BloodTestActivity;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodTestActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;

public class SelectBloodTestTypeDialog extends Dialog {
    /**
     * Must be a BaseActivity when a type is tapped, or the casts below throw ClassCastException.
     */
    Activity mContext;

    public SelectBloodTestTypeDialog(@NonNull Activity activity) {
        super(activity, R.style.ShowDialog);
        this.mContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_blood_test_type);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @OnClick({R.id.tvType1, R.id.tvType2, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both type branches pass false and -1 to startActivityWithoutExtra, and differ only
            // in the activity class they start.
            case R.id.tvType1:
                ((BaseActivity) mContext).startActivityWithoutExtra(BloodTestActivity.class, false, -1);
                dismiss();
                break;
            case R.id.tvType2:
                ((BaseActivity) mContext).startActivityWithoutExtra(ImmunityBloodTestActivity.class, false, -1);
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives a 980-pixel-wide dialog.
        params.width = d.getWidth() - 100;
        window.setAttributes(params);
    }
}
