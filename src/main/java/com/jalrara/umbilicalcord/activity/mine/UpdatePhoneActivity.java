/*
 * Lets the signed-in user move their account to a new mobile number. initView fills the account
 * and current number from the saved user, then getPhone refreshes the current number from the
 * server. The get-code button checks the new number, starts RegisterCodeTimerService, whose
 * messages reach mHandler to relabel and later re-enable the button, and asks the server to send
 * an SMS. Confirm sends the password, code and new number through uploadPhone; on success the
 * saved user is cleared, Contract.change is broadcast and LoginActivity opens. onDestroy stops the
 * timer and detaches the handler.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.EditMobileParam;
import io.swagger.client.model.GetMobileParam;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.SendSmsParam;

import java.util.ArrayList;
import java.util.List;

public class UpdatePhoneActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled by UpdatePhoneActivity_ViewBinding and nulled by its unbind, which is why mHandler
     * checks getCode for null.
     */
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.new_phone)
    EditText newPhone;
    @BindView(R.id.code_t)
    TextView codeT;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.account)
    EditText account;

    /**
     * Built in initView; onClick starts the timer service with it and onDestroy stops it.
     */
    private Intent sendIntent;
    /**
     * The same dialog reference is handed back to showProgress on each request and dismissed by
     * that request's listeners.
     */
    private CustomProgressDialog loading;
    /**
     * Receives the countdown from RegisterCodeTimerService: every message's obj becomes the button
     * text, and only END_RUNNING re-enables the button that onClick disabled.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getCode!=null){
                if (msg.what==RegisterCodeTimer.END_RUNNING) {
                    getCode.setText("" + msg.obj.toString());
                    getCode.setEnabled(true);
                } else {
                    getCode.setText(""+msg.obj.toString());
                }
            }
        }
    };
    /**
     * Created in initView, so getCode, getPhone and uploadPhone must not run before it.
     */
    private AuthorizationControllerApi api;

    /**
     * Requests an SMS code for the new number with type "3", the saved user's login type and an
     * empty token. Only a non-200 reply is shown as a toast with the server's message, and nothing
     * happens once the activity is no longer live.
     */
    public void getCode(){
        SendSmsParam param=new SendSmsParam();
        param.setLoginType(SPuUtils.getUser().getLogin_type()+"");
        param.setMobile(newPhone.getText().toString());
        param.setType("3");
        api.sendSmsUsingPOST(param, "", new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive( UpdatePhoneActivity.this)){
                    if (!response.getCode().equals("200")){
                        ToastUtils.showToast(AppContext.mContext,response.getMsg());
                    }
                }
            }
        },new ErrorResponse());
    }

    /**
     * Asks the server for the number tied to the typed account, using the saved user id, login
     * type and token. The field is replaced only when data is non-empty, so the locally saved
     * number stays otherwise; non-200 codes go to DismissUtils.isLogin.
     */
    public void getPhone() {
        loading= ToastUtils.showProgress(this,loading,"");
        GetMobileParam getMobileParam = new GetMobileParam();
        getMobileParam.setLoginType(SPuUtils.getUser().getLogin_type()+"");
        getMobileParam.setUserId(SPuUtils.getUser().getUserId());
        getMobileParam.setUserName(account.getText().toString());
        api.getMobileUsingPOST(getMobileParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString responseString) {
                if (DismissUtils.isLive( UpdatePhoneActivity.this)) {
                    if (responseString.getCode().equals("200")) {
                        if (responseString.getData() != null && !"".equals(responseString.getData())) {
                            phone.setText(responseString.getData());
                        }
                    } else {
                        DismissUtils.isLogin(UpdatePhoneActivity.this,responseString.getCode(),responseString.getMsg());
                    }
                }
                // Dismissed whether or not the activity is still live.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new ErrorResponse().onErrorResponse(error);
                loading.dismiss();
            }
        });
    }

    @Override
    public void initView() {
        // ToolUtils.addTextListener gets these three fields and the confirm button, tying the
        // button's state to their contents.
        List<EditText> list=new ArrayList<>();
        list.add(password);
        list.add(code);
        list.add(newPhone);
        ToolUtils.addTextListener(list,confirm);
        setTitle(getResources().getString(R.string.update_phone));
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        // The timer service is configured statically, before any start, so onDestroy must clear
        // the handler again.
        RegisterCodeTimerService.setTime(6000);
        RegisterCodeTimerService.setHandler(mHandler);
        getCode.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Starts disabled until the listed fields are filled.
        confirm.setEnabled(false);
        api=new AuthorizationControllerApi();
        account.setText(SPuUtils.getUser().getAccount());
        phone.setText(SPuUtils.getUser().getPhone());
        // Runs last because it reads api and the account text set above.
        getPhone();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        // Clicks that fail ToolUtils.isFastClick are ignored.
        if (ToolUtils.isFastClick()){
            switch (v.getId()){
                case R.id.get_code:
                    // An empty number shows input_phone; a number PhoneUtils accepts starts the
                    // countdown and the SMS request; anything else shows input_current_account.
                    if (newPhone.getText().toString().equals("")){
                        ToastUtils.showToast(AppContext.mContext,R.string.input_phone);
                    }else if (PhoneUtils.isMobile(newPhone.getText().toString())){
                        // Stays disabled until mHandler receives END_RUNNING.
                        getCode.setEnabled(false);
                        startService(sendIntent);
                        getCode();
                    }else {
                        ToastUtils.showToast(AppContext.mContext,R.string.input_current_account);
                    }
                    break;
                case R.id.confirm:
                    // Only the new number's format is checked here; the other fields rely on
                    // confirm's enabled state.
                    if (PhoneUtils.isMobile(newPhone.getText().toString())) {
                        uploadPhone();
                    }else {
                        ToastUtils.showToast(AppContext.mContext,R.string.input_current_account);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the service and clearing the static handler keep later ticks from reaching this
        // finished activity.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    /**
     * Sends the code, the MD5Utils.md5 hash of the typed password, the new number, the account and
     * the saved user id with the user's token.
     */
    public void uploadPhone() {
        loading= ToastUtils.showProgress(this,loading,"");
        EditMobileParam editMobileParam=new EditMobileParam();
        editMobileParam.setCode(code.getText().toString());
        editMobileParam.setPassword(MD5Utils.md5(password.getText().toString()));
        editMobileParam.setNewMobile(newPhone.getText().toString());
        editMobileParam.setUserAccount(account.getText().toString());
        editMobileParam.setUserId(SPuUtils.getUser().getUserId());
        api.editMobileUsingPOST(editMobileParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if(DismissUtils.isLive(UpdatePhoneActivity.this)) {
                    loading.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.modify_s);
                        // The stored user is cleared before LoginActivity opens, so the next
                        // session starts from a fresh login.
                        SPuUtils.clear(SPuUtils.USER);
                        ReceiverUtils.sendReceiver(Contract.change);
                        startActivityWithoutExtra(LoginActivity.class, true, -1);
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new ErrorResponse().onErrorResponse(error);
                // Unlike the success path, the error path also dismisses the dialog only while the
                // activity is live.
                if (DismissUtils.isLive(UpdatePhoneActivity.this)) {
                    loading.dismiss();
                }
            }
        });
    }
}
