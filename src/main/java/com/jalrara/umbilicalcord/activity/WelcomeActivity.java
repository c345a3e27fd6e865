package com.jalrara.umbilicalcord.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.InstallDialog;
import com.ocr.aliocrlibrary.http.OcrApi;

/**
 * 启动页
 * The launcher. On the first run (no "1" under Convention.KEY_FIRST_INSTALL in the "install"
 * preferences) it shows InstallDialog; agreeing there stores the flag, sets the OCR key and calls
 * agree(), disagreeing ends the process. Later runs go straight on to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    private InstallDialog installDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

    }

    /**
     * Runs after onCreate (BaseActivity posts it), so the dialog is shown over a created window.
     */
    @Override
    public void loading() {
        if (isFinishing()) {
            return;
        }
        if (isInstalled()) {
            // The dialog sets the key only when the user agrees, so later runs set it here.
            OcrApi.getInstance().setKey(Convention.OCR_APP_ID, Convention.OCR_APPSECRET);
            goMain();
        } else {
            installDialog = new InstallDialog(this);
            installDialog.show();
        }
    }

    /**
     * 是否已同意隐私政策
     */
    public boolean isInstalled() {
        SharedPreferences sharedPref = getSharedPreferences("install", Context.MODE_PRIVATE);
        return "1".equals(sharedPref.getString(Convention.KEY_FIRST_INSTALL, ""));
    }

    /**
     * 同意隐私政策，InstallDialog 调用
     */
    public void agree() {
        goMain();
    }

    /**
     * Opens the home screen and closes this one.
     */
    private void goMain() {
        startActivityWithoutExtra(MainActivity.class, true, -1);
    }

    @Override
    protected void onDestroy() {
        if (installDialog != null && installDialog.isShowing()) {
            installDialog.dismiss();
        }
        super.onDestroy();
    }
}
