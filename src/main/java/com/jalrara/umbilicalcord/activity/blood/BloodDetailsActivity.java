/*
 * Shows one agreement's blood-collection record and lets the user fill in the collection time,
 * vessel counts, fridge type, three yes/no blood-check answers, product choice and remarks, then
 * saves it through AgreementCollectControllerApi. loading takes the record from the "bean" intent
 * extra, or fetches it by the "code" extra in matchData, and setData fills the views and switches
 * between the matched and unmatched panels. Every edit calls sureColor, which enables or disables
 * the sure button. Pressing sure runs saveBloodData, which validates and copies view values into
 * bean, then bloodConfirm, which goes to submitBlood directly or through showConfirmDialog. The
 * fields bean, dialog and the sure button's enabled state are shared by all these steps, so bean
 * must be set before any click, result or save uses it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jalrara.library.activity.TextListActivity;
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
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.model.AgreementCollect;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.ResponseCollectInfoVO;
import io.swagger.client.model.SaveCollectRecordParam;

public class BloodDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.yes_details)
    View yesDetails;
    @BindView(R.id.no_details)
    LinearLayout noDetails;
    @BindView(R.id.cord_v)
    RelativeLayout cordV;
    @BindView(R.id.umbilical_v)
    RelativeLayout umbilicalV;
    @BindView(R.id.agree_no)
    TextView agreeNo;
    @BindView(R.id.have_match_name)
    TextView haveMatchName;
    @BindView(R.id.blood_hospital)
    TextView bloodHospital;
    @BindView(R.id.prenatal_hospital)
    TextView prenatalHospital;
    @BindView(R.id.sale_name)
    TextView saleName;
    @BindView(R.id.library_type)
    TextView libraryType;
    @BindView(R.id.blood_product)
    TextView bloodProduct;
    @BindView(R.id.child_birth)
    TextView childBirth;
    @BindView(R.id.vessel_1_reduce)
    TextView vesselReduce1;
    @BindView(R.id.vessel_1_num)
    TextView vesselNum1;
    @BindView(R.id.vessel_1_add)
    TextView vesselAdd1;
    @BindView(R.id.vessel_2_reduce)
    TextView vesselReduce2;
    @BindView(R.id.vessel_2_num)
    TextView vesselNum2;
    @BindView(R.id.vessel_2_add)
    TextView vesselAdd2;
    @BindView(R.id.refrigerator_type)
    TextView refrigeratorType;
    @BindView(R.id.blood_ps)
    EditText bloodPs;

    @BindView(R.id.blood_confirm_one_yes)
    CheckBox bloodConfirmOneYes;
    @BindView(R.id.blood_confirm_one_no)
    CheckBox bloodConfirmOneNo;
    @BindView(R.id.blood_confirm_two_yes)
    CheckBox bloodConfirmTwoYes;
    @BindView(R.id.blood_confirm_two_no)
    CheckBox bloodConfirmTwoNo;
    @BindView(R.id.blood_confirm_three_yes)
    CheckBox bloodConfirmThreeYes;
    @BindView(R.id.blood_confirm_three_no)
    CheckBox bloodConfirmThreeNo;

    @BindView(R.id.cord_c)
    CheckBox cordC;
    @BindView(R.id.umbilical_c)
    CheckBox umbilicalC;

    @BindView(R.id.sure)
    Button sure;

    @BindView(R.id.no_match_name)
    EditText noMatchName;
    @BindView(R.id.cord_blood)
    TextView cordBlood;
    @BindView(R.id.umbilical_blood)
    TextView umbilicalBlood;
    @BindView(R.id.upload_blood_img)
    TextView uploadBloodImg;
    /**
     * Extras read once in loading; matchData reads the "code" value from it again, so loading must
     * run first.
     */
    private Bundle bundle;
    /**
     * Record being edited. It is set in loading or matchData, changed by onActivityResult and
     * saveBloodData, and sent as the whole save payload.
     */
    private AgreementCollect bean;
    @BindView(R.id.blood_product_view)
    View bloodProductView;

    /**
     * Progress dialog shared by the match and save requests. ToastUtils.showProgress receives the
     * old value and its return replaces it, so there is one reference to close.
     */
    private CustomProgressDialog dialog;
    /**
     * Created in initView; matchData and the save calls use it, so initView must run before
     * loading.
     */
    private AgreementCollectControllerApi api;

    /**
     * Sent as the type of every save param; no shown code changes it.
     */
    String type = "1";
    /**
     * 重复采集确认弹出框
     */
    private ShowDialog confirmDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_blood_details;
    }

    /**
     * Only saveErrorListener calls this. The dismiss runs only when the dialog is showing and the
     * activity is neither finishing nor destroyed.
     */
    private void hideLoading() {
        // 判断Activity是否存活
        if (dialog != null && dialog.isShowing() && isValidActivity()) {
            dialog.dismiss();
        }
    }


    /**
     * 判断Activity是否存活
     */
    private boolean isValidActivity() {
        return !isDestroyed() && !isFinishing();
    }

    /**
     * Error listener for the save requests: keeps the usual error handling, then closes progress
     * and enables the button again.
     */
    private Response.ErrorListener saveErrorListener() {
        // super.onErrorResponse keeps the shared ErrorResponse handling before the screen-specific
        // cleanup.
        return new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                hideLoading();
                sure.setEnabled(true);
            }
        };
    }

    /**
     * Asks the server whether a record already exists for this param, then decides the path. Code
     * "200" whose data text equals the check_blood_repeat_hint string closes progress, enables
     * sure again and shows the confirm dialog. Code "200" with null, empty or other data goes
     * straight to submitBlood with the progress still showing, and submitBlood closes it. Any
     * other code closes progress, enables sure and toasts the server message. Nothing happens when
     * DismissUtils.isLive reports the screen gone.
     */
    public void bloodConfirm(SaveCollectRecordParam saveCollectRecordParam) {
        api.checkAlreadySaveCollectRecordUsingPOST(saveCollectRecordParam, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        Log.d("onResponse", "response");
                        if (DismissUtils.isLive(BloodDetailsActivity.this)) {
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null && !TextUtils.isEmpty((CharSequence) response.getData())) {
                                    // The match is by exact text against the same resource string
                                    // that showConfirmDialog shows as its content.
                                    if (TextUtils.equals(String.valueOf(response.getData()), getResources().getString(R.string.check_blood_repeat_hint))) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        sure.setEnabled(true);
                                        showConfirmDialog(saveCollectRecordParam);
                                    } else {
                                        submitBlood(saveCollectRecordParam);
                                    }
                                } else {
                                    submitBlood(saveCollectRecordParam);
                                }
                            } else {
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

    @Override
    public void initView() {
        // Wires the listeners and sets the starting hidden/disabled state; the panels and data
        // come later from loading.
        setTitle(getResources().getString(R.string.blood_details));
        noDetails.setVisibility(View.GONE);

        sure.setOnClickListener(this);
        vesselAdd1.setOnClickListener(this);
        vesselReduce1.setOnClickListener(this);
        vesselAdd2.setOnClickListener(this);
        vesselReduce2.setOnClickListener(this);
        childBirth.setOnClickListener(this);
        uploadBloodImg.setOnClickListener(this);
        refrigeratorType.setOnClickListener(this);

        api = new AgreementCollectControllerApi();

        // Both detail panels start hidden and the button disabled; setData or matchData shows the
        // right panel and sureColor enables the button once its rules are met.
        yesDetails.setVisibility(View.GONE);
        noDetails.setVisibility(View.GONE);
        sure.setEnabled(false);

        // cordC and umbilicalC act as one choice: checking one unchecks the other, which fires
        // that box's listener with false and only reruns sureColor. Unchecking leaves the other
        // alone, so both may end unchecked.
        cordC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    umbilicalC.setChecked(!isChecked);
                }
                sureColor();
            }
        });
        umbilicalC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cordC.setChecked(!isChecked);
                }
                sureColor();
            }
        });

        // Each edit of the unmatched mother name recomputes the button state.
        noMatchName.addTextChangedListener(new TextWatcher() {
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

        // childBirth is a TextView, so this fires on setText from onActivityResult and setData,
        // not on typing.
        childBirth.addTextChangedListener(new TextWatcher() {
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

        // Wires the three yes/no check-box pairs; they use click listeners, so setChecked from
        // code does not reach them.
        setCheck();
        // Remarks edits rerun sureColor because a "no" answer makes remarks required.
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

        // A "bean" extra means the record is already known and no request is made; without it the
        // record is fetched by the "code" extra.
        bundle = getIntent().getExtras();
        bean = bundle == null ? null : (AgreementCollect) bundle.getSerializable("bean");
        if (bean == null) {
            // The agreement number is shown from the extra before the fetch finishes.
            agreeNo.setText(bundle.getString("code"));
            matchData();
        } else {
            allView.setVisibility(View.VISIBLE);
            agreeNo.setText(bean.getAgreementCode());
            // The record's own matchStatus picks the panel, unlike matchData, which uses the
            // server's isMatch value.
            setData(bean.getMatchStatus());
        }
    }

    /**
     * Fetches the record for the "code" extra and the current user. On code "200" an absent
     * AgreementCollect becomes a new empty bean with matchStatus "0" and the unmatched panel
     * shown, without calling setData, so the other views keep their starting values. A present one
     * goes through setData with the response's isMatch. Other codes go to DismissUtils.isLogin
     * with the code and message. In both cases the progress dialog is closed, provided the screen
     * is still live.
     */
    public void matchData() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        MatchAgreementParam param = new MatchAgreementParam();
        param.setAgreementCode(bundle.getString("code"));
        param.setUserId(SPuUtils.getUser().getUserId());
        api.matchAgreementBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseCollectInfoVO>() {
                    @Override
                    public void onResponse(ResponseCollectInfoVO response) {

                        if (DismissUtils.isLive(BloodDetailsActivity.this)) {
                            if (response.getCode().equals("200")) {
                                allView.setVisibility(View.VISIBLE);
                                bean = response.getData().getAgreementCollect();

                                if (bean == null) {
                                    bean = new AgreementCollect();
                                    bean.setMatchStatus("0");
                                    yesDetails.setVisibility(View.GONE);
                                    noDetails.setVisibility(View.VISIBLE);
                                    bloodProductView.setVisibility(View.GONE);
                                } else {
                                    setData(response.getData().getIsMatch());
                                }
                            } else {
                                DismissUtils.isLogin(BloodDetailsActivity.this, response.getCode(), response.getMsg());
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new ErrorResponse());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with a non-null Intent is used; cancelled pickers leave the fields
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            switch (requestCode) {
                // Reply from the fridge-type list opened with request 1. The shown text comes from
                // "data" and the list position is stored as a string, for example position 2
                // becomes "2". A missing position reads as 0.
                case 1:
                    refrigeratorType.setText(data.getStringExtra("data"));
                    bean.setFridgeTypeBySalesman(data.getIntExtra("dataPosition",0) +"");
                    break;
                case 2:
                    // 具体时间
                    String childBirthTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    // The time is kept only when MyDateUtils.isDateOneBigger reports the current
                    // time as the bigger one; otherwise the toast is shown and the old text stays.
                    // sureColor runs either way.
                    if (MyDateUtils.isDateOneBigger(MyDateUtils.getNowTime(), childBirthTime, "yyyy-MM-dd HH:mm")) {
                        childBirth.setText(childBirthTime);
                    } else {
                        ToastUtils.showToast(activity, "采集时间不能大于当前时间");
                    }
                    sureColor();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The whole switch runs only when ToolUtils.isFastClick returns true, so clicks it rejects
        // do nothing.
        if (ToolUtils.isFastClick()) {
            //点击相应的按钮后进行的操作
            switch (v.getId()) {
                case R.id.vessel_1_add:
                    // Counts step by one and stop at the ends: "2" plus add stays "2", "1" plus
                    // add becomes "2". parseInt needs the text to be a whole number, which setData
                    // ensures by writing "0" for empty values.
                    int no1 = Integer.parseInt(vesselNum1.getText().toString());
                    //最多为2
                    if (no1 != 2) {
                        no1 += 1;
                    }
                    vesselNum1.setText(no1 + "");
                    break;
                case R.id.vessel_1_reduce:
                    // Reduce stops at zero: "0" stays "0", "2" becomes "1".
                    int no2 = Integer.parseInt(vesselNum1.getText().toString());
                    if (no2 != 0) {
                        no2 -= 1;
                    }
                    vesselNum1.setText(no2 + "");
                    break;
                case R.id.vessel_2_add:
                    int no3 = Integer.parseInt(vesselNum2.getText().toString());
                    //最多为2
                    if (no3 != 2) {
                        no3 += 1;
                    }
                    vesselNum2.setText(no3 + "");
                    break;
                case R.id.vessel_2_reduce:
                    int no4 = Integer.parseInt(vesselNum2.getText().toString());
                    if (no4 != 0) {
                        no4 -= 1;
                    }
                    vesselNum2.setText(no4 + "");
                    break;
                // Only reachable while sureColor has left the button enabled; saveBloodData
                // repeats its own checks before sending.
                case R.id.sure:
                    //提交前验证
                    saveBloodData();

                    break;
                case R.id.child_birth:
                    // Request 2 comes back through onActivityResult as separate "date" and "time"
                    // extras.
                    startActivityForResult(new Intent(BloodDetailsActivity.this, SingleDateSelectActivity.class).putExtra("index", 4), 2);
                    break;
                case R.id.refrigerator_type:
                    // The current label is passed as "content" so the list can show the present
                    // choice; the reply arrives as request 1.
                    String fridgeType = refrigeratorType.getText().toString();
                    Intent intentSelect = new Intent(activity, TextListActivity.class);
                    intentSelect.putExtra("index", 7);
                    intentSelect.putExtra("content", fridgeType);
                    startActivityForResult(intentSelect, 1);
                    break;
                case R.id.upload_blood_img:
                    // Uses bean.getId, so bean must already be set by loading or matchData.
                    startActivity(new Intent(this, UploadVoucherActivity.class).putExtra("id", bean.getId()).putExtra("index", 1));
                    break;
            }

        }

    }

    /**
     * Checks in this order and stops at the first failure with a toast: collection time, remarks
     * when any "no" is ticked, all three blood-check answers, then a product. It then copies the
     * view values into bean, builds the param, disables sure, shows progress and hands off to
     * bloodConfirm.
     */
    public void saveBloodData() {
        if (childBirth.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请选择采集时间");
            return;
        }

        // A "no" on any of the three checks makes remarks required; here remarks are trimmed
        // before the empty test.
        if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
            if (TextUtils.isEmpty(bloodPs.getText().toString().trim())) {
                ToastUtils.showToast(this, R.string.input_blood_question);
                return;
            }
        }

        // "1" means yes and "2" means no. With neither box of a pair ticked the bean keeps its
        // earlier value, so an answer loaded by setData still passes the next check.
        if (bloodConfirmOneYes.isChecked()) {
            bean.setSearchBloodSureContextLine1("1");
        } else if (bloodConfirmOneNo.isChecked()) {
            bean.setSearchBloodSureContextLine1("2");
        }
        if (bloodConfirmTwoYes.isChecked()) {
            bean.setSearchBloodSureContextLine2("1");
        } else if (bloodConfirmTwoNo.isChecked()) {
            bean.setSearchBloodSureContextLine2("2");
        }
        if (bloodConfirmThreeYes.isChecked()) {
            bean.setSearchBloodSureContextLine3("1");
        } else if (bloodConfirmThreeNo.isChecked()) {
            bean.setSearchBloodSureContextLine3("2");
        }

        // Any line still empty means that question was never answered, neither now nor in the
        // loaded record.
        if (TextUtils.isEmpty(bean.getSearchBloodSureContextLine1())
                || TextUtils.isEmpty(bean.getSearchBloodSureContextLine2())
                || TextUtils.isEmpty(bean.getSearchBloodSureContextLine3())) {
            ToastUtils.showToast(this, "请选择查血确认内容");
            return;
        }

        // Passes when either product box is ticked or either vessel count is not "0"; for example
        // both boxes unticked with counts "0" and "1" still passes.
        if (!cordC.isChecked() && !umbilicalC.isChecked() && vesselNum1.getText().toString().equals("0") && vesselNum2.getText().toString().equals("0")) {
            ToastUtils.showToast(this, "请选择产品");
            return;
        }

        SaveCollectRecordParam param = new SaveCollectRecordParam();

        if (bean.getMatchStatus().equals("0")) {
            bean.setMotherNameBySalesman(noMatchName.getText().toString());
        }

        // Hospital name and code from the record win; the intent extras fill them only when the
        // record's values are empty.
        bean.setCollectHospitalName(TextUtils.isEmpty(bean.getCollectHospitalName()) ? getIntent().getExtras().getString("hospitalName") : bean.getCollectHospitalName());//采血医院 名称
        bean.setCollectHospitalCode(TextUtils.isEmpty(bean.getCollectHospitalCode()) ? getIntent().getExtras().getString("hospitalCode") : bean.getCollectHospitalCode());//采血医院 编码
        // Only a null fridge type becomes "1" here; setData already turns an empty one into "1".
        bean.setFridgeTypeBySalesman(bean.getFridgeTypeBySalesman() == null ? "1" : bean.getFridgeTypeBySalesman());

        bean.setAgreementCode(agreeNo.getText().toString());
        bean.setVernesNumBySalesman(vesselNum1.getText().toString());
        bean.setVernesSecondNumBySalesman(vesselNum2.getText().toString());


        // Final mother name: the typed name for an unmatched record, the matched label otherwise.
        if (bean.getMatchStatus().equals("0")) {
            bean.setMotherNameBySalesman(noMatchName.getText().toString());
        } else {
            bean.setMotherNameBySalesman(haveMatchName.getText().toString());
        }

        // Same "1"/"2" coding that setData reads back when the record is shown again.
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
        //备注
        bean.setRemarks(bloodPs.getText().toString());//备注
        // Both timestamps are cleared before the bean is sent.
        bean.setCreateTime(null);
        bean.setUpdateTime(null);
        //采集时间
        bean.setChildBirthTimeBySalesman(childBirth.getText().toString());
        param.setAgreementCollect(bean);
        param.setType(type);
        param.setUserId(SPuUtils.getUser().getUserId());
        // Disabled to stop a second submit while the requests run; it is enabled again when a
        // request fails or the repeat question is shown.
        sure.setEnabled(false);
        // The progress shown here is closed by bloodConfirm, submitBlood or saveErrorListener,
        // whichever ends the flow.
        dialog = ToastUtils.showProgress(this, dialog, "");
        bloodConfirm(param);
        return;
    }

    /**
     * Makes each yes/no pair behave like one choice. A click toggles the box first, then this
     * listener forces the clicked box on and its partner off, so tapping a ticked box leaves it
     * ticked and a pair cannot be cleared.
     */
    public void setCheck() {
        bloodConfirmOneYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmOneNo.setChecked(false);
                bloodConfirmOneYes.setChecked(true);
                sureColor();
            }
        });

        bloodConfirmOneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmOneNo.setChecked(true);
                bloodConfirmOneYes.setChecked(false);
                sureColor();
            }
        });
        bloodConfirmTwoYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmTwoNo.setChecked(false);
                bloodConfirmTwoYes.setChecked(true);
                sureColor();
            }
        });
        bloodConfirmTwoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmTwoNo.setChecked(true);
                bloodConfirmTwoYes.setChecked(false);
                sureColor();
            }
        });
        bloodConfirmThreeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmThreeNo.setChecked(false);
                bloodConfirmThreeYes.setChecked(true);
                sureColor();
            }
        });
        bloodConfirmThreeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodConfirmThreeNo.setChecked(true);
                bloodConfirmThreeYes.setChecked(false);
                sureColor();
            }
        });
    }

    /**
     * matchStatus "0" shows the unmatched panel; any other value, null included, shows the matched
     * panel. The bean's matchStatus is rewritten to "0" or "1" to match, which saveBloodData later
     * reads to pick the mother name.
     */
    public void setData(String matchStatus) {
        allView.setVisibility(View.VISIBLE);
        if ("0".equals(matchStatus)) {
            cordV.setVisibility(View.VISIBLE);
            umbilicalV.setVisibility(View.VISIBLE);
            yesDetails.setVisibility(View.GONE);
            noDetails.setVisibility(View.VISIBLE);
            bloodProductView.setVisibility(View.GONE);
            bean.setMatchStatus("0");
            // The unmatched panel starts from the ByDriver name, while saving writes the
            // BySalesman name.
            noMatchName.setText(bean.getMotherNameByDriver());

            // Null or any value other than "1" leaves the box unticked.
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
                if (bean.getHasUmbilicalBlood().equals("1")) {
                    umbilicalC.setChecked(true);
                } else {
                    umbilicalC.setChecked(false);
                }
            } else {
                umbilicalC.setChecked(false);
            }
        } else {
            yesDetails.setVisibility(View.VISIBLE);
            noDetails.setVisibility(View.GONE);
            bloodProductView.setVisibility(View.VISIBLE);
            haveMatchName.setText(bean.getMotherNameBySalesman());

            //优先显示传入的医院名称
            if (getIntent().getExtras().getString("hospitalName") == null) {
                bloodHospital.setText(bean.getCollectHospitalName());
            } else {
                bloodHospital.setText(getIntent().getExtras().getString("hospitalName"));
            }

            prenatalHospital.setText(bean.getPreBirthHospitalName());
            saleName.setText(bean.getSalesmanName());
            bean.setMatchStatus("1");


            // TypeUtils maps the keep-type code to the shown library label.
            libraryType.setText(TypeUtils.getLibrary(bean.getKeepType()));

            // In the matched branch a null getHasCordBlood or getHasUmbilicalBlood counts as not
            // recorded. When both are "1" the product label ends as
            // umbilical, because that text is set last.
            if ("1".equals(bean.getHasCordBlood())) {
                cordV.setVisibility(View.VISIBLE);
                cordC.setChecked(true);
                bloodProduct.setText(R.string.cord);
            } else {
                cordV.setVisibility(View.GONE);
            }
            if ("1".equals(bean.getHasUmbilicalBlood())) {
                umbilicalV.setVisibility(View.VISIBLE);
                // Ticking umbilicalC here fires its listener, which unticks cordC, so when both
                // are "1" only the umbilical box ends ticked.
                umbilicalC.setChecked(true);
                bloodProduct.setText(R.string.umbilical);
            } else {
                umbilicalV.setVisibility(View.GONE);
            }

            // Both "2" means neither product: both rows are shown unticked so the user can choose,
            // and the label becomes the vessel text.
            if ("2".equals(bean.getHasCordBlood()) && "2".equals(bean.getHasUmbilicalBlood())) {
                cordC.setChecked(false);
                umbilicalC.setChecked(false);
                cordV.setVisibility(View.VISIBLE);
                umbilicalV.setVisibility(View.VISIBLE);
                bloodProduct.setText(R.string.vessel);
            }
        }
        // Setting this text fires the childBirth watcher, so sureColor runs at this point.
        childBirth.setText(bean.getChildBirthTimeByDriver());
        // Empty counts show "0", which keeps the parseInt calls in onClick working.
        vesselNum1.setText(TextUtils.isEmpty(bean.getVernesNumBySalesman()) ? "0" : bean.getVernesNumBySalesman());
        vesselNum2.setText(TextUtils.isEmpty(bean.getVernesSecondNumBySalesman()) ? "0" : bean.getVernesSecondNumBySalesman());

        // The default "1" is written into the bean, not just the view, so a later save sends it.
        if (TextUtils.isEmpty(bean.getFridgeTypeBySalesman())) {
            bean.setFridgeTypeBySalesman("1");
        }
        refrigeratorType.setText(TypeUtils.getRefrigerator(bean.getFridgeTypeBySalesman()));
        // This setText fires the remarks watcher, the last sureColor run of setData; the
        // blood-check boxes below are set after it and have no change listener, so that run does
        // not see them.
        bloodPs.setText(bean.getRemarks());
        //查血确认
        if (bean.getSearchBloodSureContextLine1() != null) {
            if (bean.getSearchBloodSureContextLine1().equals("1")) {
                bloodConfirmOneYes.setChecked(true);
            } else if (bean.getSearchBloodSureContextLine1().equals("2")) {
                bloodConfirmOneNo.setChecked(true);
            }
        }

        if (bean.getSearchBloodSureContextLine2() != null) {
            if (bean.getSearchBloodSureContextLine2().equals("1")) {
                bloodConfirmTwoYes.setChecked(true);
            } else if (bean.getSearchBloodSureContextLine2().equals("2")) {
                bloodConfirmTwoNo.setChecked(true);
            }
        }

        if (bean.getSearchBloodSureContextLine3() != null) {
            if (bean.getSearchBloodSureContextLine3().equals("1")) {
                bloodConfirmThreeYes.setChecked(true);
            } else if (bean.getSearchBloodSureContextLine3().equals("2")) {
                bloodConfirmThreeNo.setChecked(true);
            }
        }
    }

    /**
     * Asks whether to save again when a record already exists. "No" closes this screen without
     * saving and without calling setResult; "yes" sends the same param unchanged. An earlier
     * dialog is closed first, so only one is open at a time. On "yes" the button is disabled and
     * the progress dialog is shown again.
     */
    public void showConfirmDialog(SaveCollectRecordParam param) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // A new dialog is built on each call, so its listeners hold this call's param.
        confirmDialog = new ShowDialog(this);
        confirmDialog.setContent(getResources().getString(R.string.check_blood_repeat_hint));
        confirmDialog.setCancel(R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        confirmDialog.setSure(R.string.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                sure.setEnabled(false);
                dialog = ToastUtils.showProgress(BloodDetailsActivity.this, dialog, "");
                submitBlood(param);
            }
        });
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            Log.e("BloodDestailsActivity", "confirmDialog == null");
        }
    }

    /**
     * Final save. On code "200" it returns RESULT_OK to the caller and finishes. Otherwise the
     * server message is shown and the screen stays open, with the button enabled again.
     */
    public void submitBlood(SaveCollectRecordParam param) {
        Log.e("BloodDestailsActivity", "submitBlood");
        api.saveCollectRecordBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        Log.d("onResponse", "response");
                        Gson gson = new Gson();
                        String json = gson.toJson(response);
                        Log.e("BloodDestailsActivity", response.getCode() + "***" + response.getMsg());
                        // When the screen is no longer live, neither the result nor the progress
                        // close is handled.
                        if (DismissUtils.isLive(BloodDetailsActivity.this)) {
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(activity, R.string.submit_s);
                                Intent re = new Intent();
                                setResult(RESULT_OK, re);
                                finish();
                            } else {
                                sure.setEnabled(true);
                                ToastUtils.showToast(activity, response.getMsg());
                            }
                            // The progress is closed on both outcomes, after finish on success.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, saveErrorListener());
    }

    /**
     * Recomputes whether sure is enabled; every listener and watcher calls it. The unmatched panel
     * being visible selects the first rule set, otherwise the matched set applies. In both sets,
     * with a collection time present the button is enabled unless some "no" is ticked while
     * remarks are empty; every inner branch under empty remarks ends disabled.
     */
    public void sureColor() {
        // Unmatched rules: a typed mother name is required before anything else; an empty name
        // always disables.
        if (noDetails.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(noMatchName.getText().toString())) {
                // Example: time set, answers "no", "yes", "yes" and remarks empty ends disabled;
                // typing any remark enables it.
                if (!TextUtils.isEmpty(childBirth.getText().toString())) {
                    if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                        if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                            if (cordC.isChecked() && cordV.getVisibility() == View.VISIBLE) {
                                if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                                    if ((bloodConfirmOneNo.isChecked() && bloodConfirmTwoNo.isChecked() && bloodConfirmThreeNo.isChecked())
                                            || TextUtils.isEmpty(bloodPs.getText().toString())) {
                                        sure.setEnabled(false);
                                    } else {
                                        sure.setEnabled(true);
                                    }
                                } else {
                                    sure.setEnabled(true);
                                }
                            } else if (umbilicalC.isChecked() && umbilicalV.getVisibility() == View.VISIBLE) {
                                if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                                    if ((bloodConfirmOneNo.isChecked() && bloodConfirmTwoNo.isChecked() && bloodConfirmThreeNo.isChecked())
                                            || TextUtils.isEmpty(bloodPs.getText().toString())) {
                                        sure.setEnabled(false);
                                    } else {
                                        sure.setEnabled(true);
                                    }
                                } else {
                                    sure.setEnabled(true);
                                }
                            } else {
                                sure.setEnabled(false);
                            }
                        } else {
                            sure.setEnabled(true);
                        }
                    } else {
                        sure.setEnabled(true);
                    }
                } else {
                    // Unmatched with no time yet: an unticked but visible cord row, or failing
                    // that an unticked visible umbilical row, decides. With no "no" ticked it
                    // enables; with some "no" it enables only when not all three are "no" and
                    // remarks are filled. When neither row qualifies it disables.
                    if (!cordC.isChecked() && cordV.getVisibility() == View.VISIBLE) {
                        if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                            if ((bloodConfirmOneNo.isChecked() && bloodConfirmTwoNo.isChecked() && bloodConfirmThreeNo.isChecked())
                                    || TextUtils.isEmpty(bloodPs.getText().toString())) {

                                sure.setEnabled(false);
                            } else {

                                sure.setEnabled(true);
                            }
                        } else {
                            sure.setEnabled(true);
                        }

                    } else if (!umbilicalC.isChecked() && umbilicalV.getVisibility() == View.VISIBLE) {
                        if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                            if ((bloodConfirmOneNo.isChecked() && bloodConfirmTwoNo.isChecked() && bloodConfirmThreeNo.isChecked())
                                    || TextUtils.isEmpty(bloodPs.getText().toString())) {
                                sure.setEnabled(false);
                            } else {
                                sure.setEnabled(true);
                            }
                        } else {
                            sure.setEnabled(true);
                        }

                    } else {
                        sure.setEnabled(false);
                    }
                }
            } else {
                sure.setEnabled(false);
            }
        } else {
            // Matched rules: with a time, the same rule as above; remarks are tested without
            // trimming here.
            if (!TextUtils.isEmpty(childBirth.getText().toString())) {
                if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                    if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                        if (cordC.isChecked()) {
                            if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                                if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                                    sure.setEnabled(false);
                                } else {
                                    sure.setEnabled(true);
                                }
                            } else {
                                sure.setEnabled(true);
                            }
                        } else if (umbilicalC.isChecked()) {
                            if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                                if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                                    sure.setEnabled(false);
                                } else {
                                    sure.setEnabled(true);
                                }
                            } else {
                                sure.setEnabled(true);
                            }
                        } else {
                            sure.setEnabled(false);
                        }
                    } else {
                        sure.setEnabled(true);
                    }
                } else {
                    sure.setEnabled(true);
                }
            } else {
                // Matched with no time: like the unmatched case but without the all-three-"no"
                // test. For example, cord row visible and unticked, one "no" and remarks filled,
                // enables the button.
                if (!cordC.isChecked() && cordV.getVisibility() == View.VISIBLE) {
                    if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                        if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                            sure.setEnabled(false);
                        } else {
                            sure.setEnabled(true);
                        }
                    } else {
                        sure.setEnabled(true);
                    }

                } else if (!umbilicalC.isChecked() && umbilicalV.getVisibility() == View.VISIBLE) {
                    if (bloodConfirmOneNo.isChecked() || bloodConfirmTwoNo.isChecked() || bloodConfirmThreeNo.isChecked()) {
                        if (TextUtils.isEmpty(bloodPs.getText().toString())) {
                            sure.setEnabled(false);
                        } else {
                            sure.setEnabled(true);
                        }
                    } else {
                        sure.setEnabled(true);
                    }

                } else {
                    sure.setEnabled(false);
                }
            }
        }
    }

}
