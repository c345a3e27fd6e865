/*
 * Lets a user record or update one blood collection entry for an agreement: cord or umbilical
 * blood (two checkboxes that exclude each other), tube count, collection time and hospital
 * sampling point. loading takes an AgreementCollect from the "bean" extra, or fetches it by
 * agreement code through matchData, and setData copies it into the views. On confirm,
 * saveBloodData checks the form and writes it back into bean, bloodConfirm asks the server about a
 * duplicate record, and submitBlood saves and finishes with RESULT_OK. The sure button is turned
 * off while a request runs and turned back on after a failure, and the steps share one progress
 * dialog field.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.UploadVoucherActivity;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.MyDateUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.model.AgreementCollect;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.ResponseCollectInfoVO;
import io.swagger.client.model.SaveCollectRecordParam;

public class ImmunityBloodDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.cord_c)
    CheckBox cordC;
    @BindView(R.id.cord_blood)
    TextView cordBlood;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.cord_v)
    RelativeLayout cordV;
    @BindView(R.id.umbilical_c)
    CheckBox umbilicalC;
    @BindView(R.id.umbilical_blood)
    TextView umbilicalBlood;
    @BindView(R.id.umbilical_v)
    RelativeLayout umbilicalV;
    @BindView(R.id.sure)
    Button sure;
    /**
     * Sent as the type of every save request; nothing shown here changes it.
     */
    String type="1";
    @BindView(R.id.vessel_1_reduce)
    TextView vesselReduce1;
    @BindView(R.id.vessel_1_num)
    TextView vesselNum1;
    @BindView(R.id.vessel_1_add)
    TextView vesselAdd1;
    @BindView(R.id.blood_ps)
    EditText bloodPs;
    @BindView(R.id.child_birth)
    TextView childBirth;
    /**
     * Set in loading; matchData and saveBloodData read the "code" extra from it, so loading must
     * run before they do.
     */
    private Bundle bundle;
    private AgreementCollectControllerApi api;
    private CustomProgressDialog dialog;
    @BindView(R.id.upload_blood_img)
    TextView uploadBloodImg;
    private ShowDialog confirmDialog;
    /**
     * The record being edited. It comes from the intent, from the server, or is created new with
     * match status "0", and saveBloodData writes the form into it before sending.
     */
    private AgreementCollect bean;

    @Override
    public int getLayout() {
        return R.layout.activity_immunity_blood_details;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.blood_details));
        sure.setOnClickListener(this);
        vesselAdd1.setOnClickListener(this);
        vesselReduce1.setOnClickListener(this);
        childBirth.setOnClickListener(this);
        uploadBloodImg.setOnClickListener(this);
        api = new AgreementCollectControllerApi();
        //未选择采血之前 确定 置灰
        sure.setEnabled(false);
        // Checking cord blood unchecks umbilical blood, because `isChecked = !isChecked` evaluates
        // to false. That uncheck fires the other listener with false, which then only recomputes
        // the button state.
        cordC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    umbilicalC.setChecked(isChecked = !isChecked);
                }
                sureColor();
            }
        });
        umbilicalC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cordC.setChecked(isChecked = !isChecked);
                }
                sureColor();
            }
        });
        // Both text watchers call sureColor, but sureColor reads only the checkboxes, so typing
        // alone never changes whether sure is enabled.
        childBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sureColor();
            }
        });
        setCheck();
        bloodPs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sureColor();
            }
        });

    }

    @Override
    public void loading() {
        bundle = getIntent().getExtras();
        // When a bean is passed, the form is filled from it at once and no match request is made.
        bean = bundle == null ? null : (AgreementCollect) bundle.getSerializable("bean");
        if (bean == null) {
            matchData();
        } else {
            allView.setVisibility(View.VISIBLE);
            // The bean's own match status takes the place of the server's isMatch flag.
            setData(bean.getMatchStatus());
        }
    }

    public void matchData() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        MatchAgreementParam matchAgreementParam = new MatchAgreementParam();
        matchAgreementParam.setAgreementCode(bundle.getString("code"));
        matchAgreementParam.setUserId(SPuUtils.getUser().getUserId());
        api.matchAgreementBySalesmanUsingPOST(matchAgreementParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseCollectInfoVO>() {
            @Override
            public void onResponse(ResponseCollectInfoVO response) {
                if (DismissUtils.isLive(ImmunityBloodDetailsActivity.this)) {
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        // If the server has no collect record, a new bean with match status "0" is
                        // created and setData is skipped, so the views keep their layout defaults.
                        bean = response.getData().getAgreementCollect();
                        if (bean == null) {
                            bean = new AgreementCollect();
                            bean.setMatchStatus("0");
                        } else {
                            setData(response.getData().getIsMatch());
                        }
                    } else {
                        DismissUtils.isLogin(ImmunityBloodDetailsActivity.this, response.getCode(), response.getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse());
    }

    public void setCheck() {

    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK; request code 2 is the date picker started from
        // onClick.
        if ((resultCode == -1) && (data != null)) {
            switch (requestCode) {
                case 2: {
                    // The picker's date and time are joined with a space so that the string can be
                    // parsed with the "yyyy-MM-dd HH:mm" pattern below.
                    String timeString = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    // The picked time is kept only when MyDateUtils.isDateOneBigger reports the
                    // current time as the bigger one; otherwise the old text stays and a toast is
                    // shown.
                    if (MyDateUtils.isDateOneBigger(MyDateUtils.getNowTime(), timeString, "yyyy-MM-dd HH:mm")) {
                        childBirth.setText(timeString);
                    } else {
                        ToastUtils.showToast(activity, "采集时间不能大于当前时间");
                    }
                    sureColor();
                    break;
                }
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.child_birth: {
                Intent i = new Intent(this, SingleDateSelectActivity.class);
                // Request code 2 must match the case handled in onActivityResult.
                i.putExtra("index", 4);
                startActivityForResult(i, 2);
                break;
            }
            case R.id.sure: {
                // The save starts only when ToolUtils.isFastClick returns true, which throttles
                // repeated taps.
                if (ToolUtils.isFastClick()) {
                    saveBloodData();
                }
                break;
            }
            case R.id.upload_blood_img: {
                startActivity(new Intent(this, UploadVoucherActivity.class).putExtra("id", bean.getId()).putExtra("index", 1));
                break;
            }
            case R.id.vessel_1_add: {
                // The counter text is always digits here, because it is set only by setData and by
                // these two cases.
                int a = Integer.parseInt(vesselNum1.getText().toString());
                a++;
                vesselNum1.setText(a + "");
                break;
            }
            case R.id.vessel_1_reduce: {
                int b = Integer.parseInt(vesselNum1.getText().toString());
                // The count never falls below 1: 3 becomes 2, and 1 stays 1. Adding has no upper
                // limit.
                if (b != 1) {
                    b--;
                }
                vesselNum1.setText(b + "");
                break;
            }
        }
    }

    public void sureColor() {
        // Sure is enabled exactly when at least one kind of blood is checked.
        if (!cordC.isChecked() && !umbilicalC.isChecked()) {
            sure.setEnabled(false);
        } else {
            sure.setEnabled(true);
        }
    }

    //提交前检查是否已有重复的采集记录
    public void bloodConfirm(SaveCollectRecordParam saveCollectRecordParam) {
        // A null or empty reply means no duplicate was found, so the data is submitted. A reply
        // that equals the local duplicate-hint string stops the flow: the progress dialog closes,
        // sure is turned back on and the user is asked to choose. Any other text is submitted
        // anyway.
        api.checkAlreadySaveCollectRecordUsingPOST(saveCollectRecordParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                LogUtils.e(response.getData());
                if (DismissUtils.isLive(ImmunityBloodDetailsActivity.this)) {
                    if (response.getCode().equals("200")) {
                        if (response.getData() == null || TextUtils.isEmpty((CharSequence) response.getData())) {
                            submitBlood(saveCollectRecordParam);
                        } else {
                            // The server text is compared exactly with the app's string resource,
                            // so the confirm dialog appears only when the two match word for word.
                            if (TextUtils.equals(String.valueOf(response.getData()), getResources().getString(R.string.check_blood_repeat_hint))) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                sure.setEnabled(true);
                                showConfirmDialog(saveCollectRecordParam);
                            } else {
                                submitBlood(saveCollectRecordParam);
                            }
                        }
                    } else {
                        // A non-200 code ends the flow here: sure is turned back on and the server
                        // message is shown.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        sure.setEnabled(true);
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }

            }
        }, saveErrorListener());
    }

    private boolean isValidActivity() {
        // Used by hideLoading so that the dialog is not dismissed after the activity is finishing
        // or destroyed.
        return !isDestroyed() && !isFinishing();
    }

    //更新或者补录信息
    public void saveBloodData() {
        // Collection time and sampling point are both required; only the sampling point is
        // trimmed, so a value of just spaces is rejected.
        if (childBirth.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请选择采集时间");
            return;
        }
        if (TextUtils.isEmpty(bloodPs.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入医院存放点");
            return;
        }
        SaveCollectRecordParam saveCollectRecordParam = new SaveCollectRecordParam();
        // Hospital name and code fall back to the intent extras only when the bean has none.
        bean.setCollectHospitalName(TextUtils.isEmpty(bean.getCollectHospitalName()) ? getIntent().getExtras().getString("hospitalName") : bean.getCollectHospitalName());
        bean.setCollectHospitalCode(TextUtils.isEmpty(bean.getCollectHospitalCode()) ? getIntent().getExtras().getString("hospitalCode") : bean.getCollectHospitalCode());
        bean.setAgreementCode(bundle.getString("code"));
        bean.setBloodCollectionTubesNum(vesselNum1.getText().toString());
        // "1" means taken and "2" means not taken, the same codes setData reads back.
        if (cordC.isChecked()) {
            bean.setHasCordBlood("1");
        } else {
            bean.setHasCordBlood("2");
        }
        if (umbilicalC.isChecked()) {
            bean.setHasUmbilicalBlood("1");
        } else {
            bean.setHasUmbilicalBlood("2");
        }
        bean.setHospitalSamplingPoint(bloodPs.getText().toString());
        // Create and update times are cleared before the bean is sent.
        bean.setCreateTime(null);
        bean.setUpdateTime(null);
        bean.setChildBirthTimeBySalesman(childBirth.getText().toString());
        saveCollectRecordParam.setAgreementCollect(bean);
        saveCollectRecordParam.setType(type);
        saveCollectRecordParam.setUserId(SPuUtils.getUser().getUserId());
        //摁紧张时 避免重复点击
        sure.setEnabled(false);
        dialog = ToastUtils.showProgress(this, dialog, "");
        bloodConfirm(saveCollectRecordParam);
    }

    //设置bean 数据
    public void setData(String isMatch) {
        LogUtils.e(bean);
        allView.setVisibility(View.VISIBLE);
        // With isMatch "0", both checkbox rows are shown and the status is set to "0". Any other
        // value sets status "1", and the rows are shown only when both flags are "2".
        if ("0".equals(isMatch)) {
            cordV.setVisibility(View.VISIBLE);
            umbilicalV.setVisibility(View.VISIBLE);
            bean.setMatchStatus("0");
            // Because the checkboxes exclude each other, restoring them in this order matters: if
            // both flags are "1", checking umbilical unchecks cord, so only umbilical stays
            // checked.
            if (bean.getHasCordBlood() != null) {
                if ("1".equals(bean.getHasCordBlood())) {
                    cordC.setChecked(true);
                } else {
                    cordC.setChecked(false);
                }
            } else {
                cordC.setChecked(false);
            }
            if (bean.getHasUmbilicalBlood() != null) {
                if ("1".equals(bean.getHasUmbilicalBlood())) {
                    umbilicalC.setChecked(true);
                } else {
                    umbilicalC.setChecked(false);
                }
            } else {
                umbilicalC.setChecked(false);
            }
        } else {
            bean.setMatchStatus("1");
            if (bean.getHasCordBlood() != null) {
                if ("1".equals(bean.getHasCordBlood())) {
                    cordC.setChecked(true);
                } else {
                    cordC.setChecked(false);
                }
            } else {
                cordC.setChecked(false);
            }
            if (bean.getHasUmbilicalBlood() != null) {
                if ("1".equals(bean.getHasUmbilicalBlood())) {
                    umbilicalC.setChecked(true);
                } else {
                    umbilicalC.setChecked(false);
                }
            } else {
                umbilicalC.setChecked(false);
            }
            // Both flags "2" means nothing was taken yet, so both rows are shown to let the user
            // choose.
            if ("2".equals(bean.getHasCordBlood())
                    && "2".equals(bean.getHasUmbilicalBlood())) {
                cordC.setChecked(false);
                umbilicalC.setChecked(false);
                cordV.setVisibility(View.VISIBLE);
                umbilicalV.setVisibility(View.VISIBLE);
            }
        }
        String tubesNum = "1";
        // Falls back to a count of 1 when the bean has no tube number, which keeps the counter
        // parseable.
        vesselNum1.setText(!TextUtils.isEmpty(bean.getBloodCollectionTubesNum()) ? bean.getBloodCollectionTubesNum() : tubesNum);
        bloodPs.setText(bean.getHospitalSamplingPoint());
    }

    /**
     * Any earlier confirm dialog is dismissed first. "No" closes the screen without saving; "yes"
     * turns sure off, shows progress again and submits the same parameters.
     */
    public void showConfirmDialog(SaveCollectRecordParam saveCollectRecordParam) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ShowDialog(this);
        confirmDialog.setContent(getResources().getString(R.string.check_blood_repeat_hint));
        confirmDialog.setCancel(R.string.no, new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        confirmDialog.setSure(R.string.yes, new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
                sure.setEnabled(false);
                dialog = ToastUtils.showProgress(ImmunityBloodDetailsActivity.this, dialog, "");
                submitBlood(saveCollectRecordParam);
            }
        });
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Log.e("BloodDestailsActivity", "confirmDialog == null");
        }
    }

    //判断重复后 提交 数据
    public void submitBlood(SaveCollectRecordParam saveCollectRecordParam) {
        // On code "200" the screen shows a toast, returns RESULT_OK (-1) to its caller and
        // finishes. Any other code turns sure back on and shows the server message.
        api.saveImmunityCollectRecordBySalesmanUsingPOST(saveCollectRecordParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            public void onResponse(io.swagger.client.model.Response response) {
                new Gson().toJson(response);
                LogUtils.e("BloodDestailsActivity", response.getCode() + "***" + response.getMsg());
                if (DismissUtils.isLive(ImmunityBloodDetailsActivity.this)) {
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.submit_s);
                        Intent intent = new Intent();
                        setResult(-1, intent);
                        finish();
                    } else {
                        sure.setEnabled(true);
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }
        }, saveErrorListener());
    }

    /**
     * Shared by the duplicate check and the save. After the base handling, sure is re-enabled from
     * the checkbox state and the progress dialog is closed.
     */
    private Response.ErrorListener saveErrorListener() {
        return new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                sureColor();
                hideLoading();
            }
        };
    }

    private void hideLoading() {
        // The dialog is dismissed only while it is showing and the activity is still valid.
        if (dialog != null && dialog.isShowing() && isValidActivity()) {
            dialog.dismiss();
        }
    }
}
