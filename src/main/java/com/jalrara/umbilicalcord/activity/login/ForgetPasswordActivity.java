/*
 * Lets a user reset a forgotten password in two steps. Tapping send posts the typed account to get
 * a code; on success the server's mobile number fills the read-only phone field and its user id is
 * kept. A countdown service runs during that request and reports back through the handler. Tapping
 * sure checks the new password and posts it with the code, the mobile number, the stored user id
 * and the login type. The login type comes from the "index" extra and also decides whether the
 * password is sent as typed or as its MD5.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.service.RegisterCodeTimer;
import com.jalrara.library.service.RegisterCodeTimerService;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.MD5Utils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.ResponseSendSmsVO;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat)
    EditText repeat;
    @BindView(R.id.sure)
    Button sure;
    private Activity activity;
    private Intent sendIntent;
    /**
     * Read from the "index" extra, default 0. LoginActivity passes 0 when the user radio button is
     * checked and 1 otherwise. The value is sent as the login type and picks the password
     * encoding.
     */
    private int index;
    private AuthorizationControllerApi api;
    private CustomProgressDialog loading;
    /**
     * Set only by a successful getCode response. forgetPassword stops with a toast while it is
     * null or empty, so a code must be requested first.
     */
    private String userId;



    @Override
    public void loading() {

    }

    /**
     * Builds RegistParam from the form fields and posts it. On code "200" it shows a success toast
     * and closes the screen; otherwise it shows the server message. The progress dialog is
     * dismissed only if the activity is still live.
     */
    public void forgetPassword() {
        if (null == userId || userId.equals("")) {
            ToastUtils.showToast(activity,"userId为空");
            return;
        }
        loading = ToastUtils.showProgress(ForgetPasswordActivity.this, loading, "");
        RegistParam params = new RegistParam();
        params.setMobile(phone.getText().toString());
        // Index 1 sends the password as typed; any other index sends its MD5. LoginActivity.Login
        // applies the same rule, so a reset password matches later logins of the same type.
        params.setPassword(index==1?
                password.getText().toString():
                MD5Utils.md5(password.getText().toString()));
        params.setCode(code.getText().toString());
        params.setUserId(userId);
        // The int becomes the string form, e.g. 1 gives "1".
        params.setLoginType(index + "");
        api.forgetPasswordUsingPOST(params, "", new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // The reply can arrive after the screen has closed; this guard skips all UI work,
                // including the toast and the dismiss, in that case.
                if (DismissUtils.isLive(ForgetPasswordActivity.this)) {
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(AppContext.mContext, R.string.modify_s);
                        finish();
                    } else {
                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                    loading.dismiss();
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Posts the login type and account text. On code "200" it fills the phone field and userId.
     * Otherwise it undoes what onClick did before the call: it re-enables send, restores its label
     * and stops the countdown service.
     */
    public void getCode() {
        api.getMobileAndSendSmsUsingPOST(index + "", "", account.getText().toString(), new Response.Listener<ResponseSendSmsVO>() {
            @Override
            public void onResponse(ResponseSendSmsVO response) {
                if (DismissUtils.isLive(ForgetPasswordActivity.this)) {
                    if (response.getCode().equals("200")) {
                        phone.setText(response.getData().getMobile());
                        userId = response.getData().getUserId();
                    } else {
                        send.setEnabled(true);
                        send.setText(R.string.get_code);
                        stopService(sendIntent);
                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                }

            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.forget_password));
        index = getIntent().getIntExtra("index", 0);
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        activity = this;
        // The handler is set on the service class itself, so it must be cleared in onDestroy.
        RegisterCodeTimerService.setHandler(handler);
        RegisterCodeTimerService.setTime(6000);
        phone.setVisibility(View.VISIBLE);
        // The phone field is shown but locked, so it holds only the number returned by getCode.
        phone.setEnabled(false);
        account.setHint(R.string.input_phone_account);
        List<EditText> et = new ArrayList<>();
        et.add(repeat);
        et.add(account);
        et.add(password);
        et.add(code);
        et.add(phone);
        ToolUtils.addTextListener(et, sure);
        // The five fields and the sure button are handed to ToolUtils.addTextListener, and sure
        // starts disabled.
        sure.setEnabled(false);
        send.setOnClickListener(this);
        sure.setOnClickListener(this);

        api = new AuthorizationControllerApi();
    }

    // Shows the countdown from the timer service on the send button
    private Handler handler = new Handler() {
        // Message 1001 only updates the send label. END_RUNNING updates the label and re-enables
        // send. Any other code is ignored. send is null once the bindings are cleared.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (send != null) {
                if (msg.what == 1001) {
                    send.setText("" + msg.obj.toString());
                } else if (msg.what == RegisterCodeTimer.END_RUNNING) {
                    send.setText("" + msg.obj.toString());
                    send.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // An empty account is rejected before any request or countdown starts.
                if (account.getText().toString().equals("")) {
                    ToastUtils.showToast(AppContext.mContext, R.string.input_account);
                } else {
                    getCode();
                    // send is disabled before the service starts, so repeated taps cannot start
                    // another request or countdown.
                    send.setEnabled(false);
                    startService(sendIntent);
                }
                break;
            case R.id.sure:
                if (ToolUtils.isFastClick()) {
                    KeyboardUtils.hideKeyboard(this);
                    // The length must be 6 to 20 inclusive: 5 characters are rejected, 20 are
                    // accepted.
                    if (password.getText().toString().length() < 6 || password.getText().toString().length() > 20) {
                        ToastUtils.showToast(activity, R.string.input_password);
                    } else {
                        if (password.getText().toString().equals(repeat.getText().toString())) {
                            forgetPassword();
                        } else {
                            ToastUtils.showToast(AppContext.mContext, R.string.password_different);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches the handler, so the service no longer posts to this
        // destroyed activity.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
    }
}
