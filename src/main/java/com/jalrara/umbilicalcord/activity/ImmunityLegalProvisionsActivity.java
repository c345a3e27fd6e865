/*
 * Shows a personal-information notice whose text and layout depend on the user's login type, makes
 * the user tick an agreement box, and then either opens the informed-consent screen or requests an
 * e-signing URL and hands it to EsignH5Activity. initView reads the launch extras into fields,
 * creates the consent API, starts the asynchronous tips request, and wires two check boxes that
 * act as a mutually exclusive agree/disagree pair gating the next-step button. The button's
 * handler picks one of three signing calls from isBuQianDaiKou and type. All three share the
 * dialog field and the same success handling.
 */
package com.jalrara.umbilicalcord.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.ImmunitySignVo;
import io.swagger.client.model.ResponseTipsVo;
import io.swagger.client.model.TipsVO;

public class ImmunityLegalProvisionsActivity extends BaseActivity {
    @BindView(R.id.consent_title)
    TextView consentTitle;
    @BindView(R.id.consent_bottom)
    TextView consentBottom;
    @BindView(R.id.read)
    CheckBox read;
    @BindView(R.id.readFalse)
    CheckBox readFalse;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * One progress dialog reference is shared by the tips request and every signing request. Each
     * showProgress call is passed the current dialog and its return value replaces it, and the
     * listeners dismiss whatever this field then holds.
     */
    private CustomProgressDialog dialog;
    /**
     * Assigned in initView before getTips runs, and getTips uses it without a null check, so that
     * order must be kept.
     */
    private ConsentformControllerApi api;
    /**
     * Assigned only when both the tips response and its data are non-null; it keeps the last
     * payload received.
     */
    private TipsVO tipsVo = null;
    private int isXuCun = 0;
    /**
     * Stays empty unless a type extra was passed; the values "25" through "30" route the click to
     * immunitySignPOST.
     */
    private String type = "";
    /**
     * Read only together with type, so it can become null when the type extra exists but
     * contractId does not. The click handler treats null and empty alike and opens the consent
     * form instead of signing.
     */
    private String contractId = "";
    /**
     * The guardian name, card number and mobile stay empty strings unless a guardianName extra was
     * passed, and only signUsingPOST_Esign sends them.
     */
    private String guardianName = "";

    private String guardianCardNum = "";
    private String guardianMobile = "";

    /**
     * When true, the click skips the type check and always calls signUsingBuQianDaiKouPOST_Esign.
     */
    private boolean isBuQianDaiKou = false;
    /**
     * Sent with immunitySignPOST and signUsingPOST_Esign but not with the BuQianDaiKou call.
     */
    private boolean multiRoom = false;

    @Override
    public int getLayout() {
        return R.layout.activity_legal_provisions;
    }

    /**
     * 获取内容
     */
    private void getTips() {
        // The dialog is shown before the request goes out and is dismissed in whichever listener
        // runs.
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.getTips(SPuUtils.getUser().getToken(), new Response.Listener<ResponseTipsVo>() {
            @Override
            public void onResponse(ResponseTipsVo response) {
                // On success, the dialog is dismissed and the views are updated only while
                // DismissUtils reports the activity as alive.
                if (DismissUtils.isLive(ImmunityLegalProvisionsActivity.this)) {
                    dialog.dismiss();
                    if (response != null) {
                        if (response.getData() != null) {
                            tipsVo = response.getData();

                            // Login type 1 gets the text from getImmunecellSaleLegalNotice with
                            // only the agree box visible. Any other login type shows the bottom
                            // text, the disagree box and the text from
                            // getImmunecellClientLegalNotice.
                            if (SPuUtils.getUser().getLogin_type() == 1) {
                                setTitle("关于合理使用个人信息的提示");
                                consentBottom.setVisibility(View.GONE);
                                readFalse.setVisibility(View.GONE);
                                if (tipsVo != null) {
                                    consentTitle.setText(tipsVo.getImmunecellSaleLegalNotice());
                                    read.setText("本人承诺：我已仔细阅读了《关于合理使用个人信息的提示》，本人承诺履行保密职责，并根据相关法律法规规定合理使用已获取的客户个人信息。");
                                }
                            } else {
                                consentBottom.setVisibility(View.VISIBLE);
                                setTitle("个人信息保护指引");
                                readFalse.setVisibility(View.VISIBLE);
                                if (tipsVo != null) {
                                    consentTitle.setText(tipsVo.getImmunecellClientLegalNotice());
                                    read.setText("我已阅读并充分理解上述内容和《隐私政策》，本人同意星禾公司在《隐私政策》范围内收集、使用和保护我的个人信息，并授权星禾员工在我的授权范围内通过代理、协助等方式使用我的个人信息（包括但不限于代理或协助我填写、输入相关信息或上传相关资料）以实现本服务目的。");
                                }
                            }

                        }

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path dismisses without the liveness check used on success and guards
                // only against a null dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The raw VolleyError text becomes the toast.
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }

    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        // contractId is read only when a type extra exists. A launch without type keeps both at
        // their empty defaults, and the click then opens the consent form.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            contractId = getIntent().getStringExtra("contractId");
        }

        // The card number and mobile are copied only when a guardian name is present, and they may
        // still be null if those extras are absent.
        if (getIntent().getStringExtra("guardianName") != null) {
            guardianName = getIntent().getStringExtra("guardianName");
            guardianCardNum = getIntent().getStringExtra("guardianCardNum");
            guardianMobile = getIntent().getStringExtra("guardianMobile");
        }

        isBuQianDaiKou = getIntent().getBooleanExtra("isBuQianDaiKou", false);
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        // Must come before getTips, which calls api immediately.
        api=new ConsentformControllerApi();


        getTips();
        // Sets the initial state: agree off, disagree on, button disabled. These calls run before
        // the listeners are attached, so they fire no callbacks.
        read.setChecked(false);
        nextStep.setEnabled(false);
        readFalse.setChecked(true);
        // Each box's listener flips the other box, and the nested callback then sets this box to
        // the value it already has, which CompoundButton ignores, so the chain stops after one
        // bounce. For example, ticking read enables nextStep and clears readFalse; readFalse's
        // listener then enables nextStep again and re-sets read to true, which changes nothing.
        read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    nextStep.setEnabled(true);
                    readFalse.setChecked(false);
                } else {
                    nextStep.setEnabled(false);
                    readFalse.setChecked(true);
                }
            }
        });
        // Mirrors the read listener, so nextStep stays enabled exactly when read is ticked and
        // readFalse is not.
        readFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    nextStep.setEnabled(false);
                    read.setChecked(false);
                } else {
                    nextStep.setEnabled(true);
                    read.setChecked(true);
                }
            }
        });
        // The button is enabled only while read is ticked, but the handler still checks read
        // before acting.
        nextStep.setOnClickListener(view -> {
            if (read.isChecked()) {
                // With no contract id, no signing request is sent and the user goes to
                // InformedConsentFormActivity. This screen is not finished on this path.
                if (contractId == null || contractId.isEmpty()) {
                    ActivityUtils.startActivity(InformedConsentFormActivity.class);
                    return;
                }
                // Checked before type, so a BuQianDaiKou launch uses this call whatever the type
                // is.
                if (isBuQianDaiKou) {
                    dialog = ToastUtils.showProgress(this, dialog, "");
                    // This local ContractControllerApi shadows the api field, which is a
                    // ConsentformControllerApi.
                    ContractControllerApi api = new ContractControllerApi();
                    api.signUsingBuQianDaiKouPOST_Esign(SPuUtils.getUser().getToken(), contractId, "123", SPuUtils.getUser().getUserId(), new Response.Listener<ImmunitySignVo>() {
                        @Override
                        public void onResponse(ImmunitySignVo response) {
                            if (DismissUtils.isLive(ImmunityLegalProvisionsActivity.this)) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // A code other than "200" shows the server's msg. A "200" with
                                // null data only dismisses the dialog.
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        // finish() runs before the e-sign screen starts, so this
                                        // screen is removed and the signing page opens with
                                        // request code 1000 and the returned URL.
                                        finish();
                                        Intent intent = new Intent(ImmunityLegalProvisionsActivity.this, EsignH5Activity.class);
                                        intent.putExtra("title", "签署合同");
                                        intent.putExtra("url", response.getData().getUrl());
                                        startActivityForResult(intent, 1000);
                                    }
                                } else {
                                    ToastUtils.showToast(activity, response.getMsg());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Only the exact string form of a Volley TimeoutError gets the timeout
                            // message; any other error shows its raw text.
                            if (!TextUtils.isEmpty(error.toString())
                                    && error.toString().equals("com.android.volley.TimeoutError")) {
                                ToastUtils.showToast(activity, "网络请求超时");
                            } else {
                                ToastUtils.showToast(activity, error.toString());
                            }
                        }
                    });
                } else {
                    // Type values "25" through "30" use immunitySignPOST, which takes multiRoom
                    // but no guardian details.
                    if ("25".equals(type) || "26".equals(type) || "27".equals(type)
                            || "28".equals(type) || "29".equals(type) || "30".equals(type)) {
                        dialog = ToastUtils.showProgress(this, dialog, "");
                        ContractControllerApi api = new ContractControllerApi();
                        api.immunitySignPOST(SPuUtils.getUser().getToken(), contractId, "", SPuUtils.getUser().getUserId(), multiRoom, new Response.Listener<ImmunitySignVo>() {
                            @Override
                            public void onResponse(ImmunitySignVo response) {
                                if (DismissUtils.isLive(ImmunityLegalProvisionsActivity.this)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (response.getCode().equals("200")) {
                                        if (response.getData() != null) {
                                            finish();
                                            Intent intent = new Intent(ImmunityLegalProvisionsActivity.this, EsignH5Activity.class);
                                            intent.putExtra("title", "签署合同");
                                            intent.putExtra("url", response.getData().getUrl());
                                            startActivityForResult(intent, 1000);
                                        }
                                    } else {
                                        ToastUtils.showToast(activity, response.getMsg());
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Unlike the other two signing calls, this error path has no
                                // separate timeout message.
                                if (!TextUtils.isEmpty(error.toString())) {
                                    ToastUtils.showToast(activity, error.toString());
                                }
                            }
                        });
                        // Returning here stops the general signUsingPOST_Esign request below from
                        // also being sent.
                        return;
                    }

                    // Every other type falls through to signUsingPOST_Esign, the only one of the
                    // three calls that carries the guardian name, card number and mobile.
                    dialog = ToastUtils.showProgress(this, dialog, "");
                    ContractControllerApi api = new ContractControllerApi();
                    api.signUsingPOST_Esign(SPuUtils.getUser().getToken(), contractId, "", SPuUtils.getUser().getUserId(), multiRoom, guardianName, guardianCardNum, guardianMobile, new Response.Listener<ImmunitySignVo>() {
                        @Override
                        public void onResponse(ImmunitySignVo response) {
                            if (DismissUtils.isLive(ImmunityLegalProvisionsActivity.this)) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        finish();
                                        Intent intent = new Intent(ImmunityLegalProvisionsActivity.this, EsignH5Activity.class);
                                        intent.putExtra("title", "签署合同");
                                        intent.putExtra("url", response.getData().getUrl());
                                        startActivityForResult(intent, 1000);
                                    }
                                } else {
                                    ToastUtils.showToast(activity, response.getMsg());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (!TextUtils.isEmpty(error.toString())
                                    && error.toString().equals("com.android.volley.TimeoutError")) {
                                ToastUtils.showToast(activity, "网络请求超时");
                            } else {
                                ToastUtils.showToast(activity, error.toString());
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Left empty; the content request is started from initView instead.
     */
    @Override
    public void loading() {

    }

}
