/*
 * Final step of agreement binding: the phone number from the chosen agreement is shown locked, the
 * user requests an SMS code, then submits it to bind the agreement. get_code sends the SMS through
 * sendCode and starts RegisterCodeTimerService, whose messages reach mHandler to update the
 * countdown label and re-enable the button at the end. bindAgree sends the agreement code, ID
 * card, phone and entered SMS code. On success it swaps the form for a result panel listing the
 * bound agreements and broadcasts "bindPhone". The intent extras "code", "id_card" and "phone" are
 * read directly, so the extras bundle must be present.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.jalrara.library.service.RegisterCodeTimer;
import com.jalrara.library.service.RegisterCodeTimerService;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyListView;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.ResponseListstring;
import io.swagger.client.model.SendSmsParam;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneActivity extends BaseActivity {
    private CustomProgressDialog dialog;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code_t)
    TextView codeT;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.bless)
    TextView bless;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.bottom)
    View bottom;
    /**
     * Receives countdown messages from RegisterCodeTimerService; the handler is set in initView
     * and cleared in onDestroy. message.obj carries the label text, and only END_RUNNING
     * re-enables getCode, which was disabled when the countdown started.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (DismissUtils.isLive(BindPhoneActivity.this)) {
                if (message.what == RegisterCodeTimer.END_RUNNING) {
                    getCode.setEnabled(true);
                    getCode.setText("" + message.obj.toString());
                } else {
                    getCode.setText("" + message.obj.toString());
                }
            }
        }
    };
    /**
     * Timer service intent, used to start the countdown and to stop it after a successful bind,
     * after a failed SMS send, and in onDestroy.
     */
    private Intent sendIntent;
    private AgreementControllerApi api;

    public void bindAgree() {
        dialog = ToastUtils.showProgress(BindPhoneActivity.this, dialog, "");
        // The extras are read on every call, and getExtras() must be non-null, which initView
        // already requires.
        api.bindAgreementUsingPOST(getIntent().getExtras().getString("code"), SPuUtils.getUser().getToken(), code.getText().toString(), getIntent().getExtras().getString("id_card"), phone.getText().toString(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseListstring>() {
            @Override
            public void onResponse(ResponseListstring response) {
                if (DismissUtils.isLive(BindPhoneActivity.this)) {
                    if (response.getCode().equals("200")) {
                        setTitle(getResources().getString(R.string.bind_success));
                        stopService(sendIntent);
                        top.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        List<String> list = response.getData();
                        // A null data list is treated as empty, so the message reports zero
                        // agreements instead of failing.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // For example, data ["A","B"] puts the count 2 in the message and shows
                        // both entries as rows built from item_text's text view.
                        bless.setText("恭喜您成功绑定" + list.size() + "份协议");
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(AppContext.mContext, R.layout.item_text, R.id.text, list);
                        listView.setAdapter(adapter);
                        // SelectPhoneActivity registers a receiver under the same "bindPhone" name
                        // and reloads its list when it fires.
                        ReceiverUtils.sendReceiver("bindPhone");
                    } else {
                        // Non-200 codes go to DismissUtils.isLogin with the server message; the
                        // form stays visible so the user can try again.
                        DismissUtils.isLogin(BaseActivity.activity, response.getCode(), response.getMsg());
                    }
                    dialog.dismiss();
                }
            }
        }, new ErrorResponse());
    }

    public void finishActivity() {
        // bottom becomes visible only after a successful bind, so ActivityCollector.finishOther is
        // called only in that case, before this screen finishes.
        if (bottom.getVisibility() == View.VISIBLE) {
            ActivityCollector.finishOther();
        }
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        RegisterCodeTimerService.setHandler(mHandler);
        // 60 * 100 evaluates to 6000, which is passed to the timer service unchanged.
        RegisterCodeTimerService.setTime(60 * 100);
        setTitle(getResources().getString(R.string.bind_phone));
        List<EditText> list = new ArrayList<>();
        list.add(phone);
        list.add(code);
        // nextStep is handed to ToolUtils.addTextListener together with both fields, and it starts
        // disabled.
        ToolUtils.addTextListener(list, nextStep);
        nextStep.setEnabled(false);
        api = new AgreementControllerApi();
        // The number comes from the selected agreement and is locked, so the SMS and the bind
        // request both use it.
        phone.setText(getIntent().getExtras().getString("phone"));
        phone.setEnabled(false);
    }

    @Override
    public void loading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown and clears the service's handler, so the service is not left
        // holding this activity's handler.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    @OnClick({R.id.get_code, R.id.next_step, R.id.continue_bind, R.id.return_main})
    public void onViewClicked(View view) {
        if (!ToolUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_code:
                // The countdown starts before the server answers; sendCode undoes this if the
                // response code is not 200.
                sendCode();
                startService(sendIntent);
                getCode.setEnabled(false);
                break;
            case R.id.next_step:
                bindAgree();
                break;
            case R.id.continue_bind:
                // Returns RESULT_OK so the caller can refresh; SelectPhoneActivity's
                // onActivityResult reloads on RESULT_OK.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.return_main:
                finishActivity();
                break;
        }
    }

    public void sendCode() {
        AuthorizationControllerApi api = new AuthorizationControllerApi();
        SendSmsParam sendSmsParam = new SendSmsParam();
        sendSmsParam.setLoginType(SPuUtils.getUser().getLogin_type() + "");
        sendSmsParam.setMobile(phone.getText().toString());
        sendSmsParam.setType("2");
        // Captures the button label before the countdown rewrites it, so a failed send can restore
        // it.
        final CharSequence codeText = getCode.getText();
        // A non-200 code in the body stops the countdown; network failures go to ErrorResponse.
        api.sendSmsUsingPOST(sendSmsParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {

            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // A 200 reply needs no action, because the countdown is already running.
                if (DismissUtils.isLive(BindPhoneActivity.this) && !"200".equals(response.getCode())) {
                    stopService(sendIntent);
                    getCode.setEnabled(true);
                    getCode.setText(codeText);
                    DismissUtils.isLogin(BaseActivity.activity, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }
}
