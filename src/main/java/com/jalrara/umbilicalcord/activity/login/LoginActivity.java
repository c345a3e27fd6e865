/*
 * Login screen with an account field, a password field, user and sales role buttons and an
 * agreement check. Login posts the credentials with the role as login type; on code "200" it saves
 * a UserBean, creates the notification channel, opens MainActivity and closes other screens
 * through ActivityCollector. Login type 1 sends the password as typed, and 0 sends its MD5. Forgot
 * password passes the same 0 or 1 to ForgetPasswordActivity as "index". The policy and statement
 * links open RegisterAgreeActivity with a title and a url.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.UserBean;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.MD5Utils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.LoginParam;
import io.swagger.client.model.ResponseRegistVO;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.user)
    RadioButton user;
    @BindView(R.id.sales)
    RadioButton sales;
    @BindView(R.id.password_eye)
    ImageView passwordEye;
    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;
    @BindView(R.id.legal_statement)
    TextView legalStatement;
    @BindView(R.id.login_sure)
    TextView login_sure;

    private LoginActivity activity;
    private AuthorizationControllerApi api;
    /**
     * Set in onClick just before Login: 0 when user is checked, 1 otherwise.
     */
    private int loginType = 0;
    private CustomProgressDialog loading;
    /**
     * True while the password is shown as plain text.
     */
    private boolean isShowPw = false;
    /**
     * Toggled by login_sure; the login button is refused while it is false.
     */
    private boolean is_sure = false;

    @Override
    public void loading() {

    }

    /**
     * Encodes the password by loginType, sends the trimmed username and a fixed app version, and
     * handles the reply only while the activity is live.
     */
    public void Login() {
        loading = ToastUtils.showProgress(LoginActivity.this, loading,"");
        LoginParam params = new LoginParam();
        if (loginType == 1) {
            params.setPassword(password.getText().toString());
        } else {
            params.setPassword(MD5Utils.md5(password.getText().toString()));
        }
        params.setUsername(phone.getText().toString().trim());
        params.setLoginType(loginType + "");
        params.setAppVersion("Android");
        api.loginUsingPOST(params, "", new Response.Listener<ResponseRegistVO>() {
            @Override
            public void onResponse(ResponseRegistVO response) {
                if (DismissUtils.isLive(LoginActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // Mixes local values (login type and typed account) with the ids, token
                        // and profile returned by the server before saving through SPuUtils.
                        UserBean userBean = new UserBean();
                        userBean.setLogin_type(loginType);
                        userBean.setUserId(response.getData().getUserId());
                        userBean.setToken(response.getData().getToken());
                        userBean.setAccount(phone.getText().toString());
                        userBean.setPhone(response.getData().getPhoneMobile());
                        userBean.setIdCard(response.getData().getPersonNumber());
                        userBean.setName(response.getData().getUserName());
                        SPuUtils.setUser(userBean);
                        AppContext.createNotificationChannel();
                        // MainActivity is started before the collector calls close the remaining
                        // screens.
                        startActivityWithoutExtra(MainActivity.class, true, -1);
                        ActivityCollector.finishOther();
                        ActivityCollector.finishAll();
                    } else {
                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                    loading.dismiss();
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        activity = this;
        setTitle(getResources().getString(R.string.login));
        register.setOnClickListener(this);
        user.setOnClickListener(this);
        sales.setOnClickListener(this);
        login.setOnClickListener(this);
        forget.setOnClickListener(this);
        passwordEye.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        legalStatement.setOnClickListener(this);
        login_sure.setOnClickListener(this);
        // The check image starts at check_n to match is_sure being false.
        login_sure.setBackgroundResource(R.mipmap.check_n);
        List<EditText> et = new ArrayList<>();
        et.add(phone);
        et.add(password);
        ToolUtils.addTextListener(et, login);
        // login starts disabled after the two fields are given to ToolUtils.addTextListener.
        login.setEnabled(false);
        // User is the default role, so both loginType and the forget index start as 0.
        user.setChecked(true);
        api = new AuthorizationControllerApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // The agreement check runs before the fast-click gate, so the toast appears on
                // every tap.
                if (!is_sure) {
                    ToastUtils.showToast(AppContext.mContext, R.string.logine_sure);
                    return;
                }
                if (ToolUtils.isFastClick()) {
                    if (phone.getText().toString().equals("")) {
                        ToastUtils.showToast(AppContext.mContext, R.string.input_phone);
                    } else if (password.getText().toString().equals("")) {
                        ToastUtils.showToast(AppContext.mContext, R.string.input_password);
                    } else {
                        // Role is read at tap time, e.g. sales checked gives loginType 1 and a
                        // plain-text password.
                        if (user.isChecked()) {
                            loginType = 0;
                        } else {
                            loginType = 1;
                        }
                        Login();
                    }
                }
                break;
            case R.id.forget:
                if (ToolUtils.isFastClick()) {
                    // Passes 0 for user and 1 for sales, matching the loginType rule.
                    startActivityWithExtra(ForgetPasswordActivity.class, "index", user.isChecked() ? 0 : 1, false, -1);
                }
                break;
            case R.id.register:
                if (ToolUtils.isFastClick()) {
                    startActivityWithoutExtra(RegisterActivity.class, false, -1);
                }
                break;
            case R.id.user:
                // The two buttons are kept mutually exclusive by setting both states by hand on
                // each tap.
                user.setChecked(true);
                sales.setChecked(false);
                break;
            case R.id.sales:
                user.setChecked(false);
                sales.setChecked(true);
                break;
            case R.id.password_eye:
                // Flips between masked and plain text and swaps the eye icon to match.
                if (isShowPw) {
                    passwordEye.setImageResource(R.mipmap.eye_open);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPw = false;
                } else {
                    isShowPw = true;
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEye.setImageResource(R.mipmap.eye_close);
                }
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(LoginActivity.this, RegisterAgreeActivity.class).putExtra("title", getResources().getString(R.string.privacy_policy)).putExtra("url", "https://www.sample-site.example/user/common_problem.html"));
                break;
            case R.id.legal_statement:
                startActivity(new Intent(LoginActivity.this, RegisterAgreeActivity.class).putExtra("title", getResources().getString(R.string.legal_statement)).putExtra("url", "https://www.sample-site.example/user/legal_statement.html"));
                break;
            case R.id.login_sure:
                // Flips is_sure and its check image together so they stay in step.
                if (is_sure) {
                    is_sure = false;
                    login_sure.setBackgroundResource(R.mipmap.check_n);
                } else {
                    is_sure = true;
                    login_sure.setBackgroundResource(R.mipmap.check_f);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // activity is set only in initView; the text is cleared only when both it and the views
        // are still bound.
        if(activity!=null && phone!=null){
            phone.setText("");
            password.setText("");
        }

    }
}
