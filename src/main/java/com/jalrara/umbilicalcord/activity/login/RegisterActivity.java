/*
 * Runs the sign-up screen: the user enters a phone number, asks for an SMS verification code, then
 * submits phone, code and password through AuthorizationControllerApi. Tapping send disables the
 * send label, starts RegisterCodeTimerService and requests the SMS at the same time. The service
 * reports back through the static handler set in initView, which rewrites the label on each tick
 * and re-enables it at END_RUNNING. initView must run before any click, because it creates api and
 * sendIntent. onDestroy stops the service and detaches the handler so no further messages reach
 * this screen.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalrara.library.service.RegisterCodeTimer;
import com.jalrara.library.service.RegisterCodeTimerService;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.MD5Utils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.SendSmsParam;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.agree_read)
    CheckBox agreeRead;
    @BindView(R.id.read_content)
    TextView readContent;
    private Intent sendIntent;
    private AuthorizationControllerApi api;

    /**
     * Sends the phone field's text as the mobile number, with loginType and type both "0" and an
     * empty token string. A "200" reply shows nothing. Any other code toasts the server message,
     * and only while DismissUtils.isLive reports the screen alive. Transport errors go to
     * ErrorResponse.
     */
    public void getCode() {
        SendSmsParam sendSmsParam = new SendSmsParam();
        sendSmsParam.setMobile(phone.getText().toString());
        sendSmsParam.setLoginType("0");
        sendSmsParam.setType("0");
        api.sendSmsUsingPOST(sendSmsParam, "", new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(RegisterActivity.this)) {
                    if (!response.getCode().equals("200")) {
                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * Receives timer messages from RegisterCodeTimerService through setHandler. The null check on
     * send skips updates if the bound view is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (send != null) {
                // 1001: countdown tick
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
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.register));
        activity = this;
        // The intent is kept in a field so that onDestroy can stop the same service that onClick
        // started.
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        RegisterCodeTimerService.setHandler(handler);
        // Both the countdown value and the handler are set on the service class itself, not on
        // this instance. They therefore apply to whatever run the next startService begins.
        RegisterCodeTimerService.setTime(6 * 1000);
        List<EditText> mData = new ArrayList<>();
        mData.add(phone);
        mData.add(password);
        mData.add(code);
        ToolUtils.addTextListener(mData, register);
        // Register starts disabled. After that its enabled state is left to the text listener
        // attached over the phone, password and code fields.
        register.setEnabled(false);
        send.setOnClickListener(this);
        readContent.setOnClickListener(this);
        register.setOnClickListener(this);
        // getCode and register both use this api instance, so it must exist before the first
        // click.
        api = new AuthorizationControllerApi();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Only an empty phone number is rejected; the format is not checked. Disabling
                // send before starting the service stops repeated taps from restarting the
                // countdown. The countdown still runs even if the SMS request fails.
                if (!phone.getText().toString().equals("")) {
                    send.setEnabled(false);
                    startService(sendIntent);
                    getCode();
                } else {
                    ToastUtils.showToast(AppContext.mContext, R.string.input_phone);
                }
                break;
            case R.id.register:
                // Nothing happens on a register tap unless ToolUtils.isFastClick returns true.
                if (ToolUtils.isFastClick()) {
                    // The length range is inclusive. A 5-character password toasts input_password,
                    // while lengths 6 through 20 go on to the agreement check.
                    if (password.getText().toString().length() >= 6 && password.getText().toString().length() <= 20) {
                        KeyboardUtils.hideKeyBoard(password);
                        // Registration is sent only when the agreement box is ticked; otherwise a
                        // toast asks the user to read the agreement.
                        if (agreeRead.isChecked()) {
                            register();
                        } else {
                            ToastUtils.showToast(AppContext.mContext, "请阅读用户注册协议");
                        }
                    } else {
                        ToastUtils.showToast(AppContext.mContext, R.string.input_password);
                    }
                }
                break;
            case R.id.read_content:
                startActivityWithoutExtra(RegisterAgreeActivity.class, false, -1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the service and clearing the static handler keeps a running countdown from
        // posting to a destroyed activity.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    /**
     * Submits the code and mobile exactly as typed. The password field's text is passed through
     * MD5Utils.md5 before it is put in RegistParam. A "200" reply toasts success and closes the
     * screen; any other code toasts the server message.
     */
    public void register() {
        RegistParam registParam = new RegistParam();
        registParam.setLoginType("0");
        registParam.setCode(code.getText().toString());
        registParam.setMobile(phone.getText().toString());
        registParam.setPassword(MD5Utils.md5(password.getText().toString()));
        api.registUsingPOST(registParam, "", new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(RegisterActivity.this)) {
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(AppContext.mContext, "注册成功");
                        finish();
                    } else {

                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
