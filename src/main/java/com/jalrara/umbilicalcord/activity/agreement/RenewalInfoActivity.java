/*
 * Shows the party A and related-person details of one contract and lets the user change only the
 * email on it. initView sets which rows are visible and disables the next-step button; loading
 * calls getInfo, which fetches the contract and family for the contract id in the intent extra
 * "id" and fills the form. The family and contract it stores are reused by updateInfo, so
 * updateInfo is reachable only after getInfo has loaded a family and the "isEdit" extra is true. A
 * successful save signals through ReceiverUtils, returns RESULT_OK to the caller and finishes.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.jalrara.library.bean.JsonBean;
import com.jalrara.library.utils.CityUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.model.Contract;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ModifyUserInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity built on BaseActivity: its layout comes from getLayout, its views are bound with
 * ButterKnife, and it runs initView before data arrives and loading to fetch it.
 */
public class RenewalInfoActivity extends BaseActivity {

    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.mother_info_title)
    TextView motherInfoTitle;
    @BindView(R.id.mother_document)
    EditText motherDocument;
    @BindView(R.id.mother_id)
    EditText motherId;
    @BindView(R.id.mother_phone)
    EditText motherPhone;
    @BindView(R.id.mother_camera)
    ImageView motherCamera;
    @BindView(R.id.mother_name)
    EditText motherName;
    @BindView(R.id.relate_cord_code)
    EditText relateCordCode;
    @BindView(R.id.relate_camera)
    ImageView relateCamera;
    @BindView(R.id.relate_name)
    EditText relateName;
    @BindView(R.id.relate_document)
    EditText relateDocument;
    @BindView(R.id.relate_id)
    EditText relateId;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.mail_address_title)
    TextView mailAddressTitle;
    @BindView(R.id.mail_code)
    EditText mailCode;
    @BindView(R.id.mail_province)
    EditText mailProvince;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.mail_email_title)
    TextView mailEmailTitle;
    @BindView(R.id.mail_email)
    EditText mailEmail;
    @BindView(R.id.mail_email_two)
    EditText mailEmailTwo;
    @BindView(R.id.mother_birth)
    EditText motherBirth;
    @BindView(R.id.mail_spare_cell_phone_view)
    View mailSpareCellPhoneView;
    @BindView(R.id.mail_spare_cell_phone)
    EditText mailSpareCellPhone;
    @BindView(R.id.mail_email_two_view)
    View mailEmailTwoView;
    @BindView(R.id.mother_birth_view)
    View motherBirthView;
    @BindView(R.id.mail_main_contact_view)
    View mailMainContactView;
    @BindView(R.id.mail_main_contact)
    TextView mailMainContact;
    @BindView(R.id.mail_province_view)
    View mailProvinceView;
    /**
     * Both set only in a successful getInfo response; updateInfo sends this same family object
     * back and takes the family id from this contract.
     */
    private Family family;
    private Contract contract;
    /**
     * Read in initView from the "isEdit" extra, defaulting to true when the extra is absent; only
     * a true value lets getInfo open the email field and next step.
     */
    boolean isEdit;
    private CustomProgressDialog customDialog;
    private JsonBean allBean = new JsonBean();
    /**
     * Copied from the loaded family in getInfo.
     */
    private String city, province,region;
    private  FamilyControllerApi api = new FamilyControllerApi();

    @Override
    public void initView() {
        setTitle(R.string.base_info);
        motherInfoTitle.setText(R.string.part_a_info);
        mailEmailTitle.setText(R.string.e_mail);
        mailAddressTitle.setText(R.string.communicate_address);
        // This layout serves several screens: the spare phone and main contact rows are shown,
        // while the second email, birth date and province rows are hidden.
        mailSpareCellPhoneView.setVisibility(View.VISIBLE);
        mailMainContactView.setVisibility(View.VISIBLE);
        mailSpareCellPhone.setHint(R.string.input_phone);
        mailEmailTwoView.setVisibility(View.GONE);
        motherBirthView.setVisibility(View.GONE);
        mailProvinceView.setVisibility(View.GONE);
        // Replaces the empty JsonBean created with the field by the data CityUtils.initJsonData
        // loads.
        allBean = CityUtils.initJsonData(this);
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        // The email box is passed to ToolUtils in a one-item list; getInfo later passes it to
        // changeEditTextColorInput when the agreement is editable.
        List<EditText> list = new ArrayList<>();
        list.add(mailEmail);
        ToolUtils.changeEditTextColor(this, list);
        // Next step starts disabled and grey (getInfo enables it with the email for an editable
        // agreement); mail code and both camera buttons stay disabled as well.
        nextStep.setEnabled(false);
        nextStep.setBackgroundColor(getResources().getColor(R.color.button_normal));
        motherCamera.setEnabled(false);
        relateCamera.setEnabled(false);
        mailCode.setEnabled(false);
        // Turning single-line off lets a long address or email wrap onto several lines.
        mailAddress.setSingleLine(false);
        mailEmail.setSingleLine(false);
    }

    /**
     * Compares the bottom of the visible display frame with two thirds of the decor view height;
     * integer maths multiplies first, so a height of 1800 gives 1200, and a visible bottom of 1100
     * returns true while 1500 returns false.
     */
    public boolean isShowing() {
        int screeHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (screeHeight * 2 / 3 > rect.bottom) {
            return true;// 超过2/3超出

        } else {
            return false;
        }
    }

    /**
     * Loading the screen is just the getInfo request; nothing else is fetched.
     */
    @Override
    public void loading() {
        getInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_renewal_info;
    }

    /**
     * Five ids are bound, but only next_step has a case, so taps on the mail code, address and
     * email boxes fall to default and do nothing here.
     */
    @OnClick({R.id.next_step, R.id.mail_code, R.id.mail_address, R.id.mail_email, R.id.mail_email_two})
    public void onViewClick(View view) {
        // Clicks are dropped whenever ToolUtils.isFastClick returns false.
        if (!ToolUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.next_step:
                // An empty email blocks the save with a toast; any non-empty text is accepted,
                // with no format check here.
                if (TextUtils.isEmpty(mailEmail.getText().toString())) {
                    ToastUtils.showToast(this, "请输入邮箱");
                } else {
                    updateInfo();
                }
                break;
            default:
                break;
        }
    }

    //修改个人信息
    public void updateInfo() {
        // The dialog returned by showProgress is stored in the field so the response callback can
        // dismiss it.
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi api = new FamilyControllerApi();
        ModifyUserInfoParam param = new ModifyUserInfoParam();
        // Same contract id that getInfo used, read again from the intent extras.
        param.setContractId(getIntent().getExtras().getString("id"));
        // The family loaded by getInfo is changed in place and reused as the request body: its two
        // timestamps are cleared and only its email is taken from the form, so the other values go
        // back as they were loaded.
        family.setUpdateTime(null);
        family.setCreateTime(null);
        family.setEmail(mailEmail.getText().toString());
        param.setFamily(family);
        // Needs contract from the earlier getInfo response, which is why the button is enabled
        // only after that response.
        param.setFamilyId(contract.getFamilyId());
        api.modifyUserInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // The dialog and views are touched only when DismissUtils.isLive returns true for
                // this activity.
                if (DismissUtils.isLive(RenewalInfoActivity.this)) {
                    customDialog.dismiss();
                    // Success is the string code "200"; any other code just shows the server
                    // message and the screen stays open for another try.
                    if (response.getCode().equals("200")) {
                        // Signals through ReceiverUtils with these two keys before the screen
                        // closes, then hands RESULT_OK back to the activity that started this one
                        // for a result.
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ToastUtils.showToast(activity, R.string.modify_s);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }

                }
            }
        }, new ErrorResponse());
    }

    //合同甲方信息
    public void getInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi api = new FamilyControllerApi();
        // The request pairs the contract id from the intent with the logged-in user's id; the
        // user's token goes as a separate argument.
        FamilyInfoParam param = new FamilyInfoParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        api.familyInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                if (DismissUtils.isLive(RenewalInfoActivity.this)) {
                    customDialog.dismiss();
                    // On a non-"200" code the code and message go to DismissUtils.isLogin and the
                    // form is left unfilled.
                    if (response.getCode().equals("200")) {
                        // The form container is made visible only here, after a successful
                        // response.
                        allView.setVisibility(View.VISIBLE);
                        contract = response.getData().getContract();
                        family = response.getData().getFamily();
                        // A null family leaves every field empty and the next-step button
                        // disabled, since the enabling step sits inside this block.
                        if (family != null) {
                            motherName.setText(family.getPartyAName());
                            motherId.setText(family.getPartyACardNum());
                            motherPhone.setText(family.getPartyAMobile());
                            // Card type codes "1" to "8" each pick a string resource; any other
                            // non-null code blanks the field, and a null code leaves it as it was.
                            if (family.getPartyACardType() != null) {
                                if (family.getPartyACardType().equals("1")) {
                                    motherDocument.setText(R.string.passport);
                                } else if (family.getPartyACardType().equals("2")) {
                                    motherDocument.setText(R.string.certificate_officers);
                                } else if (family.getPartyACardType().equals("3")) {
                                    motherDocument.setText(R.string.taiwan_compatriots);
                                } else if (family.getPartyACardType().equals("4")) {
                                    motherDocument.setText(R.string.id_card);
                                } else if (family.getPartyACardType().equals("5")) {
                                    motherDocument.setText(R.string.taiwan_pass);
                                } else if (family.getPartyACardType().equals("6")) {
                                    motherDocument.setText(R.string.permanent_residence);
                                } else if (family.getPartyACardType().equals("7")) {
                                    motherDocument.setText(R.string.xianggang_pass);
                                } else if (family.getPartyACardType().equals("8")) {
                                    motherDocument.setText(R.string.aomen_pass);
                                } else {
                                    motherDocument.setText("");
                                }
                            }
                            relateName.setText(family.getRelationName());
                            relateId.setText(family.getRelationIdCardNum());
                            relateCordCode.setText(family.getCordBloodNum());
                            // Unlike the party A type, the relation id type is mapped only when
                            // non-empty; TextUtils.isEmpty already covers null, so the other two
                            // checks add nothing, and an empty or null type leaves the field
                            // untouched.
                            if (!TextUtils.isEmpty(family.getRelationIdType()) && family.getRelationIdType() != null && !family.getRelationIdType().equals("")){
                                if (family.getRelationIdType().equals("1")) {
                                    relateDocument.setText(R.string.passport);
                                } else if (family.getRelationIdType().equals("2")) {
                                    relateDocument.setText(R.string.certificate_officers);
                                } else if (family.getRelationIdType().equals("3")) {
                                    relateDocument.setText(R.string.taiwan_compatriots);
                                } else if (family.getRelationIdType().equals("4")) {
                                    relateDocument.setText(R.string.id_card);
                                } else if (family.getRelationIdType().equals("5")) {
                                    relateDocument.setText(R.string.taiwan_pass);
                                } else if (family.getRelationIdType().equals("6")) {
                                    relateDocument.setText(R.string.permanent_residence);
                                } else if (family.getRelationIdType().equals("7")) {
                                    relateDocument.setText(R.string.xianggang_pass);
                                } else if (family.getRelationIdType().equals("8")) {
                                    relateDocument.setText(R.string.aomen_pass);
                                } else {
                                    relateDocument.setText("");
                                }
                            }
                            // Java string concatenation never yields null, so the two middle
                            // checks always pass: the field shows the district when the province
                            // is non-null, and is blank when the province is null.
                            mailProvince.setText(family.getProvince() != null && family.getProvince() + family.getCity() != null
                                    && family.getCity() + family.getDistrict() != null ? family.getDistrict() : "");
                            mailAddress.setText(family.getAdress());
                            mailCode.setText(family.getZipCode());
                            mailEmail.setText(family.getEmail());
                            mailSpareCellPhone.setText(family.getBackupMobile());
                            mailMainContact.setText(family.getPrimaryContactName());
                            city = family.getCity();
                            province = family.getProvince();
                            region = family.getDistrict();
                            // Every filled field except the email is disabled and drawn in the
                            // edit_text color, so the email is the only value the user can change.
                            motherDocument.setEnabled(false);
                            motherId.setEnabled(false);
                            motherPhone.setEnabled(false);
                            motherName.setEnabled(false);
                            relateCordCode.setEnabled(false);
                            relateName.setEnabled(false);
                            relateDocument.setEnabled(false);
                            relateId.setEnabled(false);
                            mailSpareCellPhone.setEnabled(false);
                            mailMainContact.setEnabled(false);
                            mailAddress.setEnabled(false);
                            mailCode.setEnabled(false);
                            motherDocument.setTextColor(getResources().getColor(R.color.edit_text));
                            motherId.setTextColor(getResources().getColor(R.color.edit_text));
                            motherPhone.setTextColor(getResources().getColor(R.color.edit_text));
                            motherName.setTextColor(getResources().getColor(R.color.edit_text));
                            relateCordCode.setTextColor(getResources().getColor(R.color.edit_text));
                            relateName.setTextColor(getResources().getColor(R.color.edit_text));
                            relateDocument.setTextColor(getResources().getColor(R.color.edit_text));
                            relateId.setTextColor(getResources().getColor(R.color.edit_text));
                            mailSpareCellPhone.setTextColor(getResources().getColor(R.color.edit_text));
                            mailMainContact.setTextColor(getResources().getColor(R.color.edit_text));
                            mailAddress.setTextColor(getResources().getColor(R.color.edit_text));
                            mailCode.setTextColor(getResources().getColor(R.color.edit_text));
                            // Once the family it goes back with has loaded, an editable agreement
                            // opens the email and next step that initView disabled.
                            if (isEdit) {
                                ToolUtils.changeEditTextColorInput(RenewalInfoActivity.this, java.util.Collections.singletonList(mailEmail));
                                nextStep.setEnabled(true);
                                nextStep.setBackgroundColor(getResources().getColor(R.color.main_color));
                            }
                        }

                    } else {
                        DismissUtils.isLogin(RenewalInfoActivity.this, response.getCode(), response.getMsg());
                    }

                }

            }
        }, new ErrorResponse());
    }


}
