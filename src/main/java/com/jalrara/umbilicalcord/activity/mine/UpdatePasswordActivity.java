/*
 * Password-change form. The account and phone are prefilled from the stored user, the phone is
 * then fetched from the server for the account, an SMS code is requested with a countdown on the
 * get-code button, and the new password is submitted with that code. Countdown updates reach
 * mHandler through a static setter on RegisterCodeTimerService, which onDestroy clears. Every
 * request goes through api, which initView creates, so no request method may run before initView.
 * A successful change clears the stored user, broadcasts Contract.change and opens LoginActivity.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.service.RegisterCodeTimer;
import com.jalrara.library.service.RegisterCodeTimerService;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.MD5Utils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.GetMobileParam;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.SendSmsParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码
 */

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.account_v)
    LinearLayout accountV;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_v)
    LinearLayout phoneV;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.code_t)
    TextView codeT;
    @BindView(R.id.sure)
    Button sure;
    /**
     * One progress dialog shared by getPhone and updatePassword; ToastUtils.showProgress receives
     * the current instance and its return value replaces this field.
     */
    private CustomProgressDialog loading;

    /**
     * Created in initView and used both to start the countdown service and to stop it in
     * onDestroy.
     */
    private Intent sendIntent;
    // 消息处理器
    private Handler mHandler = new Handler() {

        // Handles countdown messages from the timer service. msg.obj's text is shown on the
        // get-code button each tick, and only the END_RUNNING message makes the button clickable
        // again. The null check covers messages that arrive after the view fields were cleared.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 判断getCode是否为空
            if (getCode != null) {
                // 判断倒计时是否结束
                if (msg.what == RegisterCodeTimer.END_RUNNING) {
                    // 设置为可点击
                    getCode.setEnabled(true);
                    // 设置文本内容
                    getCode.setText("" + msg.obj.toString());
                } else {
                    // 设置文本内容
                    getCode.setText(msg.obj.toString() + "");
                }
            }
        }
    };
    /**
     * Assigned in initView; getCode, getPhone, getSales and updatePassword all dereference it.
     */
    private AuthorizationControllerApi api;

    @Override
    public void loading() {

    }

    //发送验证码
    public void getCode() {
        // Requests an SMS code of type "1" for the phone currently shown, using the stored user's
        // login type. Success is silent; any code other than "200" shows the server's message.
        SendSmsParam param = new SendSmsParam();
        param.setLoginType(SPuUtils.getUser().getLogin_type() + "");
        param.setMobile(phone.getText().toString());
        param.setType("1");
        api.sendSmsUsingPOST(param, "", new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Responses that arrive while DismissUtils.isLive reports false are dropped before
                // any toast.
                if (!DismissUtils.isLive(UpdatePasswordActivity.this)) return;
                if (!response.getCode().equals("200"))
                    ToastUtils.showToast(AppContext.mContext, response.getMsg());
            }
        }, new ErrorResponse());
    }

    //获取手机号
    public void getPhone() {
        // Shows the progress dialog, then asks the server for the mobile number of the typed
        // account and the stored userId, sending the stored token.
        loading = ToastUtils.showProgress(this, loading, "");
        GetMobileParam param = new GetMobileParam();
        param.setLoginType(SPuUtils.getUser().getLogin_type() + ""); //String,username,login_type,userId
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setUserName(account.getText().toString());
        api.getMobileUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                if (!DismissUtils.isLive(UpdatePasswordActivity.this)) return;
                if (response.getCode().equals("200")) {
                    // The phone field is overwritten only with non-null, non-empty data, so the
                    // stored phone set in initView survives an empty answer.
                    if (response.getData() != null && !"".equals(response.getData())) {
                        phone.setText(response.getData());
                    }
                } else DismissUtils.isLogin(UpdatePasswordActivity.this, response.getCode(), response.getMsg());
                // Runs after both branches, so the dialog closes whatever code came back.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed only while the activity is live, but the shared
                // ErrorResponse handling runs in every case.
                if (DismissUtils.isLive(UpdatePasswordActivity.this)) loading.dismiss();
                new ErrorResponse().onErrorResponse(error);
            }
        });
    }

    //根据账号获取手机号
    public void getSales() {
        // Same lookup as getPhone, but without the progress dialog. On "200" it sets the phone
        // even when the data is null or empty, and it runs on every non-empty edit of the account
        // field.
        GetMobileParam param = new GetMobileParam();
        param.setLoginType(SPuUtils.getUser().getLogin_type() + ""); //String,username,login_type,userId
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setUserName(account.getText().toString());
        api.getMobileUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                if (DismissUtils.isLive(UpdatePasswordActivity.this)) {
                    if (response.getCode().equals("200")) {
                        phone.setText(response.getData());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.update_password));
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        // The handler and countdown length are static on the service, so they must be set here,
        // before startService in onClick.
        RegisterCodeTimerService.setHandler(mHandler);
        RegisterCodeTimerService.setTime(6000);
        getCode.setOnClickListener(this);
        sure.setOnClickListener(this);
        // Fills the account before api exists and before the TextWatcher below is attached, so
        // this setText triggers no getSales call.
        account.setText(SPuUtils.getUser().getAccount());
        List<EditText> list = new ArrayList<>();
        list.add(password);
        list.add(code);
        list.add(phone);
        // The phone cannot be typed; it comes only from the stored user and the server lookups.
        phone.setEnabled(false);
        list.add(account);
        ToolUtils.addTextListener(list, sure);
        // The submit button starts disabled; the four fields in the list are handed to
        // ToolUtils.addTextListener together with it.
        sure.setEnabled(false);
        api = new AuthorizationControllerApi();
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied account field sends no lookup.
                if (!s.toString().equals("")) {
                    getSales();
                }
            }
        });
        // Shows the stored phone at once; getPhone may replace it with the server's value.
        phone.setText(SPuUtils.getUser().getPhone());
        getPhone();
    }

    @Override
    public void onClick(View view) {
        // Clicks for which ToolUtils.isFastClick() returns false are ignored, for both buttons.
        if (!ToolUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.get_code:
                if (phone.getText().toString().equals("")) {
                    ToastUtils.showToast(BaseActivity.activity, R.string.input_phone);
                } else {
                    // Starts the countdown and disables the button; only the handler's END_RUNNING
                    // message enables it again.
                    startService(sendIntent);
                    // 设置按钮为不可点击
                    getCode.setEnabled(false);
                    getCode();
                }
                break;
            // Checks run in order: phone, code, then password. The password is rejected if empty
            // or if its trimmed length is outside 6 to 20. For example, " abc12 " trims to 5
            // characters and is rejected, while "abcdef" passes.
            case R.id.sure:
                if (phone.getText().toString().equals("")) {
                    ToastUtils.showToast(BaseActivity.activity, R.string.input_phone);
                } else if (code.getText().toString().equals("")) {
                    ToastUtils.showToast(BaseActivity.activity, R.string.input_code);
                } else if (password.getText().toString().equals("") || password.getText().toString().trim().length() < 6
                        || password.getText().toString().trim().length() > 20) {
                    ToastUtils.showToast(BaseActivity.activity, R.string.input_password);
                } else {
                    updatePassword();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and clears the static handler, so the service no longer posts to
        // this finished activity.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    public void updatePassword() {
        // A password change is sent only when the stored userId is non-null and non-empty.
        if (SPuUtils.getUser().getUserId() != null && !SPuUtils.getUser().getUserId().equals("")) {
            loading = ToastUtils.showProgress(this, loading, "");
            RegistParam param = new RegistParam();
            String s = phone.getText().toString();
            // Login type 0 sends the MD5 hash of the untrimmed password; every other type sends
            // the raw text.
            if (SPuUtils.getUser().getLogin_type() == 0) {
                param.setPassword(MD5Utils.md5(password.getText().toString()));
            } else {
                param.setPassword(password.getText().toString());
            }
            param.setMobile(s);
            param.setCode(code.getText().toString());
            param.setLoginType(SPuUtils.getUser().getLogin_type() + "");
            param.setUserId(SPuUtils.getUser().getUserId());

            api.forgetPasswordUsingPOST(param, "", new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {
                    if (!DismissUtils.isLive(UpdatePasswordActivity.this)) return;
                    // On success, the stored user is cleared and Contract.change is broadcast
                    // before LoginActivity opens, so other screens see the logged-out state.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(AppContext.mContext, R.string.modify_s);
                        SPuUtils.clear(SPuUtils.USER);
                        ReceiverUtils.sendReceiver(Contract.change);
                        startActivityWithoutExtra(LoginActivity.class, true, -1);
                    } else
                        DismissUtils.isLogin(BaseActivity.activity, response.getCode(), response.getMsg());
                    // Reached in both branches, so the dialog closes after any server answer.
                    loading.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (DismissUtils.isLive(UpdatePasswordActivity.this)) loading.dismiss();
                    new ErrorResponse().onErrorResponse(error);
                }
            });
        } else ToastUtils.showToast(BaseActivity.activity, "userId为空");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update_password;
    }

}
