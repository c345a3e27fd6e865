package com.jalrara.umbilicalcord.utils;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.base.BaseActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 网络请求的统一错误处理
 * Toasts why a request failed: a timeout, no network, or the server's message. A lost login (HTTP
 * 401/403, or a body whose code is 3001–3004) goes through DismissUtils.isLogin, which clears the
 * user and opens the login screen.
 */
public class ErrorResponse implements Response.ErrorListener {

    private static final String TAG = "ErrorResponse";

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(TAG, "request failed", error);
        if (AppContext.mContext == null) {
            return;
        }
        // NoConnectionError is a NetworkError, so it is tested before the generic network case.
        if (error instanceof TimeoutError) {
            ToastUtils.showToast(AppContext.mContext, "网络请求超时，请稍后重试");
            return;
        }
        if (error instanceof NoConnectionError) {
            ToastUtils.showToast(AppContext.mContext, "网络连接失败，请检查网络");
            return;
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            String code = "";
            String msg = "";
            // The backend answers errors with the same {"code","msg"} body as its replies.
            if (response.data != null && response.data.length > 0) {
                try {
                    JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                    code = body.optString("code", "");
                    msg = body.optString("msg", "");
                } catch (Exception e) {
                    // Not JSON: only the HTTP status is known.
                }
            }
            if (response.statusCode == 401 || response.statusCode == 403) {
                // A rejected token counts as a lost login whatever the body says.
                if (!"3001".equals(code) && !"3002".equals(code) && !"3003".equals(code) && !"3004".equals(code)) {
                    code = "3001";
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = "登录已失效，请重新登录";
                }
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "服务器异常（" + response.statusCode + "）";
            }
            showMessage(code, msg);
            return;
        }
        if (error.getCause() != null && error.getCause() instanceof java.io.IOException) {
            ToastUtils.showToast(AppContext.mContext, "网络连接失败，请检查网络");
            return;
        }
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = "请求失败，请稍后重试";
        }
        ToastUtils.showToast(AppContext.mContext, message);
    }

    /**
     * Codes 3001–3004 go through DismissUtils with the screen on top, which also toasts the
     * message; any other code is only toasted.
     */
    private void showMessage(String code, String msg) {
        boolean lostLogin = "3001".equals(code) || "3002".equals(code) || "3003".equals(code) || "3004".equals(code);
        if (lostLogin && BaseActivity.activity != null) {
            DismissUtils.isLogin(BaseActivity.activity, code, msg);
        } else {
            ToastUtils.showToast(AppContext.mContext, msg);
        }
    }
}
