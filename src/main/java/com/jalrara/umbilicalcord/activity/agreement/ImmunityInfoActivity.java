/*
 * Collects party A's identity, contact, address and sales-agent details for an immunity contract
 * and submits them in one of three modes set by the "type" extra. Mode 1 starts an empty form and
 * sends it with ImmunityContract; mode 2 fills the form through getInfo and saves through
 * updateInfo; mode 3 fills it through getSignInfo and saves through saveSignInfo. Text watchers on
 * the name and ID fields keep querying the real-name service until realnameStatus becomes 1, and
 * onResume polls any flow that goAuthentication started. The phone counts as verified when it
 * matches the authenticated mobile or passes an SMS code check, with RegisterCodeTimerService
 * driving the resend countdown. confirmInfo checks the fields in a fixed order and stops with a
 * toast at the first one that fails.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.bean.CityBean;
import com.jalrara.library.bean.JsonBean;
import com.jalrara.library.bean.RegionBean;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.service.RegisterCodeTimer;
import com.jalrara.library.service.RegisterCodeTimerService;
import com.jalrara.library.utils.CityUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.EsignH5Activity;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.consent.ProductInfoActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.CheckInfoDialog;
import com.jalrara.umbilicalcord.utils.AllCapTransformationMethod;
import com.jalrara.umbilicalcord.utils.CameraUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.FileUtil;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.ocr.aliocrlibrary.common.EnumOcrFace;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.UserContractControllerApi;
import io.swagger.client.model.AuthorizatonResultVo;
import io.swagger.client.model.AuthorizatonResultVo2;
import io.swagger.client.model.AuthorizatonVo;
import io.swagger.client.model.CheckMobileVO;
import io.swagger.client.model.ComplementIndexParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractFamily;
import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ImmunityInfoParam;
import io.swagger.client.model.ModifyUserInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseComplementIndexVO;
import io.swagger.client.model.SalesInformationVo;
import io.swagger.client.model.SaveComplementParam;
import io.swagger.client.model.SendSmsVO1;
import io.swagger.client.model.UpdateContractParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener, so every tappable view goes through onClick. initView
 * registers those views only when isEdit is true, which leaves a read-only form with no clickable
 * controls.
 */
public class ImmunityInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.mother_name)
    EditText motherName;
    @BindView(R.id.mother_phone)
    EditText motherPhone;
    @BindView(R.id.mother_birth)
    EditText motherBirth;
    @BindView(R.id.motherGender)
    EditText motherGender;
    @BindView(R.id.mother_document)
    EditText motherDocument;
    @BindView(R.id.mother_id)
    EditText motherId;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.mail_province)
    EditText mailProvince;
    @BindView(R.id.mail_email)
    EditText mailEmail;
    @BindView(R.id.mail_email_two)
    EditText mailEmailTwo;
    @BindView(R.id.mail_code)
    EditText mailCode;
    @BindView(R.id.mother_fixed_telephone)
    EditText motherFixedTelephone;
    @BindView(R.id.mother_mailbox)
    EditText motherMailBox;
    @BindView(R.id.mother_area_code)
    EditText motherAreaCode;

    @BindView(R.id.mother_camera)
    ImageView motherCamera;

    @BindView(R.id.forever_mail_address)
    EditText foreverMailAddress;
    @BindView(R.id.forever_mail_province)
    EditText foreverMailProvince;
    @BindView(R.id.forever_mail_code)
    EditText foreverMailCode;

    @BindView(R.id.my_info_male)
    RadioButton myInfoMale;
    @BindView(R.id.my_info_female)
    RadioButton myInfoFemale;
    @BindView(R.id.sale_name)
    EditText saleName;
    @BindView(R.id.sale_phone)
    EditText salePhone;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Chooses which address field the shared region picker writes into. onClick sets it just
     * before showPickerView, and the picker's selection callback reads it when the user confirms.
     */
    private boolean isForever;
    /**
     * These three levels of the region tree are static and are refilled from allBean each time the
     * picker opens. The selection callback indexes them with the chosen positions, so they must
     * stay in step with the lists passed to setPicker.
     */
    static List<JsonBean> options1Items;
    static ArrayList<ArrayList<CityBean>> options2Items;
    static ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items;
    /**
     * initView replaces this with the province, city and district tree from CityUtils. Only
     * showPickerView reads it.
     */
    private JsonBean allBean = new JsonBean();
    /**
     * Only getSignInfo builds this, so it exists only in mode 3. confirmInfo hands it to
     * saveSignInfo, and the go_sign click reads its type to decide whether a save must come first.
     */
    private SaveComplementParam saveComplementParam;
    private ContractFamily contractFamily;
    private UserContractControllerApi userContractControllerApi;
    private CustomProgressDialog customDialog;
    private Intent sendIntent;
    private String hospitalCode;
    private String birthHospitalCode;
    private String birthHospitalName;
    /**
     * initView replaces this with the "healthAnswer" extra. confirmInfo passes it unchanged into
     * ImmunityInfoParam, together with healthAnswerVersion.
     */
    private HashMap<String, Integer> healthAnswer = new HashMap<>();
    private String healthAnswerVersion = "";
    private static String CONTAIN_LETTER_REGEX = ".*[a-z].*";
    private ContractControllerApi api;
    private CustomProgressDialog progressDialog;
    private Family family;
    /**
     * In mode 2 confirmInfo sets this to a wrapper around the loaded family just before
     * updateInfo. createContract also reads it, so it must be assigned before that method runs.
     */
    private CreateContractParam param;
    private ScanRequest scanRequest;
    /**
     * Comes first from the "saleId" extra. initView replaces it with the user's own code for a
     * salesman login, and scanCallback replaces it with the scanned text. getSalesmanInfo sends it
     * to look up the salesman.
     */
    private String saleId = "";
    /**
     * Set only from server data, either by getSalesmanInfo or from the contract loaded in getInfo.
     * confirmInfo refuses to submit while it is empty, so typing a name and phone by hand is not
     * enough.
     */
    private String salesmanCode = "";
    /**
     * getInfo loads this. In mode 2, confirmInfo and updateInfo read its id and family id, and
     * viewSign reads its type and id.
     */
    Contract contract;
    /**
     * The form mode, read from the extras with a default of 0. Values 1, 2 and 3 select the
     * create, edit and supplementary-signing branches in initView, confirmInfo and the watchers. A
     * value of 0 matches none of those branches.
     */
    private int type;
    /**
     * Defaults to true when the extra is missing. When it is false, initView greys out the text
     * fields, disables the submit button and registers no click listeners.
     */
    boolean isEdit;
    CheckInfoDialog dialog;
    /**
     * The next_step click sets this to false and the go_sign click sets it to true, each before
     * confirmInfo. After a mode 3 save succeeds, saveSignInfo reads it to either open the signing
     * screen or finish with RESULT_OK.
     */
    private boolean isGoSign;
    @BindView(R.id.all_view)
    View allView;
    /**
     * The picked region parts are kept apart from the text shown in the field, which joins all
     * three. confirmInfo sends the parts as separate province, city and district values, and
     * getInfo or getSignInfo reload them from the server.
     */
    private String province;
    private String city;
    private String region;
    private String foreverProvince;
    private String foreverCity;
    private String foreverRegion;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.llAuthentication)
    LinearLayout llAuthentication;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    /**
     * Camera results come back under these codes. The other screens use literal request codes: 1
     * for the date, 4 for the document type, 7 and 8 for hospitals, 16 for gender and 1000 for
     * real-name and signing.
     */
    private static final int REQUEST_CODE_CAMERA_MOTHER = 102;
    private static final int REQUEST_CODE_CAMERA_FATHER = 103;

    @Override
    public int getLayout() {
        return R.layout.activity_immunity_info;
    }

    /**
     * Reads every extra and wires all listeners before any network call, because the mode branches
     * below depend on type and isEdit. Registering mHandler1 here means countdown ticks reach the
     * button once the getCode click starts the service.
     */
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.base_info));
        activity = this;
        api = new ContractControllerApi();
        showDialog = new ShowDialog(this);
        allBean = CityUtils.initJsonData(this);
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        // getExtras() is called directly, so this screen needs the starting intent to carry an
        // extras bundle. The "type" value inside it defaults to 0.
        type = getIntent().getExtras().getInt("type", 0);
        saleId = getIntent().getStringExtra("saleId");
        healthAnswer = (HashMap<String, Integer>) getIntent().getSerializableExtra("healthAnswer");
        healthAnswerVersion = getIntent().getStringExtra("healthAnswerVersion");
        scanRequest = QRCodeUtil.getScanConfig();
        sendIntent = new Intent(this, RegisterCodeTimerService.class);
        // The timer service reports progress through this static handler. onDestroy clears it
        // again so the service does not keep referring to a dead activity.
        RegisterCodeTimerService.setHandler(mHandler1);
        RegisterCodeTimerService.setTime(60 * 100);
        // The transformation changes only what is displayed. The stored text keeps the case it was
        // typed in, which is why reads sent to IDCardUtils and the real-name service call
        // toUpperCase.
        motherId.setTransformationMethod(new AllCapTransformationMethod());
        motherId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the ID field is empty the camera button appears, so the number can be
                // filled by OCR instead of typing.
                if (s.toString().equals("")) {
                    motherCamera.setVisibility(View.VISIBLE);
                } else {
                    // Birthday and gender are derived in two cases. The first is an 18-character
                    // number that is marked as an ID card and passes validate_effective. The
                    // second is any number while the document is permanent residence, which has no
                    // length check. A 17-character ID card number therefore fills nothing yet; the
                    // 18th character triggers the derivation.
                    if ((s.toString().length() == 18 && motherDocument.getText().toString().equals(getResources().getString(R.string.id_card)) && IDCardUtils.validate_effective(motherId.getText().toString().toUpperCase())) || motherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {
                        motherBirth.setText(IDCardUtils.getIDCardBirthDay(motherId.getText().toString().toUpperCase()));
                        motherGender.setText(IDCardUtils.getIDCardGender(motherId.getText().toString().toUpperCase()));
                        // The adult check runs on the birthday just derived. The isShowing guard
                        // stops extra keystrokes from stacking more copies of the under-age dialog
                        // while one is open.
                        if (!IDCardUtils.isAdult(motherBirth.getText().toString().trim())) {
                            if (showDialog != null && !showDialog.isShowing()) {
                                showDialog.setTitle("提示");
                                showDialog.setNoCancel();
                                showDialog.setContent("未成年用户无法储存，请变更");
                                showDialog.setSure(R.string.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog.dismiss();
                                    }
                                });
                                showDialog.show();
                            }
                        }
                    }
                    motherCamera.setVisibility(View.GONE);
                }
                // Until real-name status reaches 1, every edit asks the service again.
                // getAuthorizatonResult returns without a request while the name or ID is blank,
                // or while an ID-card number fails the 18-digit check, so partial typing sends
                // nothing.
                if (realnameStatus != 1){
                    getAuthorizatonResult();
                }
            }
        });
        motherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs only in mode 1, and only after a lookup has returned an account
                // mobile. Changing the name away from the authenticated name clears every identity
                // and contact field, sets realnameStatus back to -1 and shows the SMS code entry
                // again. Clearing motherId fires its watcher, which shows the camera; its lookup
                // then stops early because the ID is blank.
                if (!TextUtils.isEmpty(s.toString()) && authResult != null && authResult.getData() != null && authResult.getData().getPsnAccount() != null && authResult.getData().getPsnAccount().getAccountMobile() != null && type == 1) {
                    if (!s.toString().equals(authName)) {
                        realnameStatus = -1;
                        motherDocument.setText("身份证");
                        setIdCardMode(motherId, true);
                        motherDocument.setClickable(true);
                        motherId.setText("");
                        motherId.setEnabled(true);
                        motherBirth.setEnabled(true);
                        motherCamera.setEnabled(true);
                        llAuthentication.setVisibility(View.GONE);
                        motherBirth.setText("");
                        motherGender.setText("");
                        motherPhone.setText("");
                        getCode.setVisibility(View.VISIBLE);
                        llCode.setVisibility(View.VISIBLE);
                        etCode.setText("");
                        motherFixedTelephone.setText("");
                        motherMailBox.setText("");
                    }
                }
                if (realnameStatus != 1){
                    getAuthorizatonResult();
                }
            }
        });
        motherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && authResult != null && authResult.getData() != null && authResult.getData().getPsnAccount() != null && authResult.getData().getPsnAccount().getAccountMobile() != null && type == 1) {
                    // The code entry hides when the typed number equals either the service's
                    // account mobile or the number that checkMobile last verified. Any other
                    // number in mode 1 brings the entry back.
                    if (s.toString().equals(authResult.getData().getPsnAccount().getAccountMobile()) || s.toString().equals(authPhone)) {
                        getCode.setVisibility(View.GONE);
                        llCode.setVisibility(View.GONE);
                    } else {
                        getCode.setVisibility(View.VISIBLE);
                        llCode.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The check runs automatically at exactly 6 characters. Shorter input sends
                    // nothing, and so does a seventh character typed after a 6-character code was
                    // already sent.
                    if (s.toString().length() == 6){
                        checkMobile(s.toString().trim());
                    }
                }
            }
        });
        // Every form starts as an ID card with the restricted keyboard. getInfo, getSignInfo or a
        // real-name result replace this once data arrives.
        motherDocument.setText("身份证");
        setIdCardMode(motherId,true);
        if (type == 1) {
            // A salesman login (login type 1) with a user id uses its own code as saleId and loads
            // its details straight away, so that user does not need to scan a sales QR code.
            if (SPuUtils.getUser().getLogin_type() == 1 && !SPuUtils.getUser().getUserId().isEmpty()) {
                saleId = SPuUtils.getUser().getCode();
                getSalesmanInfo();
            }
            nextStep.setText(R.string.save);
            allView.setVisibility(View.VISIBLE);
            // In create mode the permanent address follows the current address as it is typed.
            // Clearing the current field leaves the permanent text unchanged, because empty text
            // is skipped.
            mailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals("")) {
                        foreverMailAddress.setText(mailAddress.getText().toString());
                    }
                }
            });
            mailCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals("")) {
                        foreverMailCode.setText(mailCode.getText().toString());
                    }
                }
            });
        } else if (type == 2) {
            getCode.setEnabled(false);
            nextStep.setText(R.string.save_sure);
            getInfo();
            getCode.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
        } else if (type == 3) {
            getCode.setEnabled(false);
            getSignInfo();
            nextStep.setText(R.string.save_sure);
            getCode.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
        }
        // Read-only mode keeps every listener above but registers no clicks.
        // ToolUtils.changeEditTextColor receives the fields and restyles them, and the submit
        // button is disabled and greyed.
        if (!isEdit) {
            List<EditText> list = new ArrayList<>();
            list.add(motherName);
            list.add(motherPhone);
            list.add(motherBirth);
            list.add(motherGender);
            list.add(motherDocument);
            list.add(motherId);
            list.add(motherAreaCode);
            list.add(motherFixedTelephone);
            list.add(mailAddress);
            list.add(mailProvince);
            list.add(mailCode);
            list.add(mailEmail);
            list.add(mailEmailTwo);
            list.add(motherMailBox);
            list.add(foreverMailCode);
            list.add(foreverMailProvince);
            list.add(foreverMailAddress);
            list.add(foreverMailCode);
            ToolUtils.changeEditTextColor(this, list);
            nextStep.setEnabled(false);
            nextStep.setBackgroundColor(getResources().getColor(R.color.button_normal));
        } else {
            // Clicks are wired only in edit mode, and onClick dispatches on the view id.
            motherBirth.setOnClickListener(this);
            motherGender.setOnClickListener(this);
            llAuthentication.setOnClickListener(this);
            mailProvince.setOnClickListener(this);
            foreverMailProvince.setOnClickListener(this);
            motherDocument.setOnClickListener(this);
            nextStep.setOnClickListener(this);
            motherCamera.setOnClickListener(this);
            ivScan.setOnClickListener(this);
            getCode.setOnClickListener(this);
        }
    }

    /**
     * Estimates whether the soft keyboard is open. It does this by checking whether the visible
     * frame ends above two-thirds of the window height. Example: a 1800 px window whose visible
     * frame ends at 1000 gives 1800*2/3 = 1200 > 1000, so the result is true. With no keyboard the
     * frame ends near 1800, so the result is false.
     */
    public boolean isShowing() {
        Rect r = new Rect();
        int height = getWindow().getDecorView().getHeight();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        if (height * 2 / 3 > r.bottom) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the field keeps its previous
        // value.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    motherBirth.setText(data.getStringExtra("date"));
                    break;
                case 16:
                    motherGender.setText(data.getStringExtra("data"));
                    break;
                // Choosing ID card shows the camera and limits input to digits and X. Any other
                // document hides the camera, re-enables the birthday field so it can be typed or
                // picked, and allows free text.
                case 4:
                    motherDocument.setText(data.getStringExtra("data"));
                    if (data.getStringExtra("data").equals(getResources().getString(R.string.id_card))) {
                        motherCamera.setVisibility(View.VISIBLE);
                        setIdCardMode(motherId, true);
                    } else {
                        motherCamera.setVisibility(View.GONE);
                        motherBirth.setEnabled(true);
                        setIdCardMode(motherId, false);
                    }
                    break;
                // The camera screen returns the saved file path. An empty contentType means no
                // usable capture, so OCR is skipped.
                case REQUEST_CODE_CAMERA_MOTHER:
                    String filePathMother = data.getStringExtra("outputFilePath");
                    String contentTypeMother = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentTypeMother)) {
                        Bitmap bitmap = FileUtil.getBitmapFromUri(this, Uri.parse("file://" + filePathMother));
                        String str = null;
                        // On Android 10 (API 29) and above the decoded bitmap is saved again under
                        // a timestamp name, and that new path is used. Older versions use the
                        // camera's own file directly. CameraUtils then runs front-face OCR and
                        // writes into motherId, which fires the ID watcher.
                        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                            String date = simpleDateFormat.format(new Date());
                            str = FileUtil.saveBitmapToSDCard(bitmap, date);
                        } else {
                            str = filePathMother;
                        }
                        File file = new File(str);
                        CameraUtils.getOcrResult(activity, file, EnumOcrFace.FACE, motherId, null);
                    }
                    break;
            }
        }

    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        // The whole switch runs only when ToolUtils.isFastClick() returns true. next_step and
        // go_sign also require ClickUtil.isFastClick() to return false.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.forever_mail_province:
                    isForever = true;
                    showPickerView();
                    break;
                case R.id.motherGender:
                    showGenderPickerDialog();
                    break;
                case R.id.mail_province:
                    isForever = false;
                    showPickerView();
                    break;
                case R.id.mother_birth:
                    showDatePickerDialog(1);
                    break;
                case R.id.father_birth:
                    showDatePickerDialog(2);
                    break;
                case R.id.date_birth:
                    showDatePickerDialog(3);
                    break;
                case R.id.mother_document:
                    // Opens a text list with the current document label, under request code 4.
                    // onActivityResult applies the choice and switches the input mode.
                    startActivityWithExtra(TextListActivity.class, "content", motherDocument.getText().toString(), false, 4);
                    break;
                case R.id.prenatal_hospital:
                    if (contract != null) {
                        startActivityForResult(new Intent(activity, SelectHospitalActivity.class).putExtra("birthHospitalType", contract.getBirthHospitalType()).putExtra("currentHospitalName", contract.getBirthHospitalName()), 7);
                    } else {
                        startActivityForResult(new Intent(activity, SelectHospitalActivity.class), 7);
                    }
                    break;
                case R.id.birth_hospital:
                    if (contract != null) {
                        startActivityForResult(new Intent(activity, SelectHospitalActivity.class).putExtra("birthHospitalType", contract.getBirthHospitalType()).putExtra("currentHospitalName", contract.getBirthHospitalName()), 8);
                    } else {
                        startActivityForResult(new Intent(activity, SelectHospitalActivity.class), 8);
                    }
                    break;
                case R.id.mother_camera:
                    // Without the camera permission, a dialog appears and its confirm button opens
                    // the same camera screen. No runtime permission request is made here, and
                    // dismissing the dialog does nothing.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog dialog = new AlertDialog(ImmunityInfoActivity.this).setDialog("申请权限", "拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent intent = new Intent(activity, CameraActivity.class);
                                intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                intent.putExtra("contentType", "IDCardFront");
                                startActivityForResult(intent, REQUEST_CODE_CAMERA_MOTHER);
                            }

                            @Override
                            public void right() {

                            }
                        });
                        dialog.show();
                    } else {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA_MOTHER);
                    }
                    break;
                case R.id.father_camera:
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog dialog = new AlertDialog(ImmunityInfoActivity.this).setDialog("申请权限", "拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent intent = new Intent(activity, CameraActivity.class);
                                intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                intent.putExtra("contentType", "IDCardFront");
                                startActivityForResult(intent, REQUEST_CODE_CAMERA_FATHER);
                            }

                            @Override
                            public void right() {

                            }
                        });
                        dialog.show();
                    } else {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA_FATHER);
                    }
                    break;
                // The scan result arrives asynchronously in scanCallback, which fetches the
                // salesman. The permission branch works the same way as the camera case above.
                case R.id.ivScan:
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog dialog = new AlertDialog(ImmunityInfoActivity.this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                MPScan.startMPaasScanActivity(ImmunityInfoActivity.this, scanRequest, scanCallback);
                            }

                            @Override
                            public void right() {

                            }
                        });
                        dialog.show();
                    } else {
                        MPScan.startMPaasScanActivity(this, scanRequest, scanCallback);
                    }
                    break;
                case R.id.llAuthentication:
                    // Checks the same name and ID rules as confirmInfo, but only these, before
                    // starting real-name authentication.
                    if (TextUtils.isEmpty(motherName.getText().toString().trim())) {
                        ToastUtils.showToast(activity, "请输入甲方的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(motherId.getText().toString().toUpperCase().trim())) {
                        ToastUtils.showToast(activity, "请输入甲方的证件号码");
                        return;
                    }
                    if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
                        if (!RegexUtils.isIDCard18Exact(motherId.getText().toString().trim())) {
                            ToastUtils.showToast(activity, "甲方的身份证不正确，请重新输入");
                            return;
                        }
                    }
                    // This local String hides the int field type inside this case. It carries the
                    // document code sent to the service.
                    String type = "";
                    // Maps the document label to the service code: passport 1, officer certificate
                    // 2, Taiwan compatriot 3, ID card 4, Taiwan pass 5, permanent residence 6,
                    // Hong Kong pass 7, Macau pass 8. An unknown label falls back to 4.
                    if (motherDocument.getText().toString().equals(getResources().getString(R.string.passport))) {
                        type = "1";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.certificate_officers))) {
                        type = "2";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_compatriots))) {
                        type = "3";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
                        type = "4";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_pass))) {
                        type = "5";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {
                        type = "6";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.xianggang_pass))) {
                        type = "7";
                    } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.aomen_pass))) {
                        type = "8";
                    }else{
                        type = "4";
                    }
                    goAuthentication(motherName.getText().toString().trim(), motherId.getText().toString().toUpperCase().trim(), type);
                    break;
                case R.id.getCode:
                    if (TextUtils.isEmpty(motherPhone.getText().toString().trim())) {
                        ToastUtils.showToast(activity, "请输入甲方的手机号");
                        return;
                    }
                    // The length check uses the trimmed text, the same text that is sent.
                    if (motherPhone.getText().toString().trim().length() != 11) {
                        ToastUtils.showToast(activity, "甲方的手机号长度不正确");
                        return;
                    }
                    // After the request is sent, the countdown starts and the button is disabled.
                    // mHandler1 re-enables it when the timer ends, and sendCode re-enables it
                    // early when the server rejects the request.
                    sendCode();
                    startService(sendIntent);
                    getCode.setEnabled(false);
                    break;
                case R.id.next_step:
                    if (!ClickUtil.isFastClick()) {
                        // Set to false so that a mode 3 save finishes the screen instead of
                        // opening the signing page.
                        isGoSign = false;
                        confirmInfo();
                    }
                    break;
                case R.id.look_contract:
                    PdfUtils.downloadAssetsPdfRead(this, "补签变更.pdf");
                    break;
                case R.id.go_sign:
                    if (!ClickUtil.isFastClick()) {
                        // A supplementary record without an id (type "1") must be saved before
                        // signing. One that already exists goes straight to the signing screen.
                        // saveComplementParam is built only in mode 3.
                        if (saveComplementParam.getType().equals("1")) {
                            isGoSign = true;
                            confirmInfo();
                        } else {
                            viewSign(1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the timer service's ticks. msg.obj carries the text to show on the button. The
     * END_RUNNING message also re-enables the button, and the isLive check skips view updates once
     * the activity is gone.
     */
    private Handler mHandler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                return;
            } else {
                if (msg.what == RegisterCodeTimer.END_RUNNING) {
                    getCode.setEnabled(true);
                    getCode.setText("" + msg.obj.toString());
                } else {
                    getCode.setText("" + msg.obj.toString());
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches the static handler, so a running timer no longer posts
        // to this activity's views.
        stopService(sendIntent);
        RegisterCodeTimerService.setHandler(null);
    }

    public void sendCode() {
        AuthorizationControllerApi api = new AuthorizationControllerApi();
        SendSmsVO1 param = new SendSmsVO1();
        param.setMobile(motherPhone.getText().toString().trim());
        // The current button text is captured now so it can be restored if the server rejects the
        // request. A success leaves the countdown running.
        final CharSequence codeText = getCode.getText();
        // A non-200 code in the body stops the countdown; network failures go to ErrorResponse.
        api.sendSmsUsingPOST1(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Any body code other than "200" stops the timer service, re-enables the button
                // with its old text and passes the code to DismissUtils.isLogin.
                if (DismissUtils.isLive(ImmunityInfoActivity.this) && !"200".equals(response.getCode())) {
                    stopService(sendIntent);
                    getCode.setEnabled(true);
                    getCode.setText(codeText);
                    DismissUtils.isLogin(ImmunityInfoActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    public void checkMobile(String code) {
        AuthorizationControllerApi api = new AuthorizationControllerApi();
        CheckMobileVO param = new CheckMobileVO();
        // The number is read from the field when the check is made, not when the code was sent. A
        // code is therefore accepted only for whatever number is in the field at that moment.
        param.setMobile(motherPhone.getText().toString().trim());
        param.setCode(code);
        api.checkMobilePOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (customDialog != null){
                        customDialog.dismiss();
                    }
                    // Success records the number as authPhone. The phone watcher then keeps the
                    // code row hidden, and confirmInfo accepts this number as verified.
                    if (response.getCode().equals("200")) {
                        authPhone = motherPhone.getText().toString().trim();
                        getCode.setVisibility(View.GONE);
                        llCode.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }

    /**
     * One picker serves both address fields. It is built on the first call, and its listener reads
     * isForever at the moment of selection. Later calls reuse it, so setPicker runs only once,
     * with the lists loaded at that time.
     */
    public void showPickerView() {
        if (isShowing()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        options1Items = allBean.getOptions1Items();
        options2Items = allBean.getOptions2Items();
        options3Items = allBean.getOptions3Items();

        if (pvOptions == null) {
            //条件选择器
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    // Each level falls back to an empty string when its list is empty. The area
                    // check tests the second level's size before indexing the third level. The
                    // three names are joined with no separator, so picking "A", "B" and "C" shows
                    // "ABC".
                    String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                    String city = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(option2).getName()
                            : "";

                    String area = options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(option2).size() > 0
                            ? options3Items.get(options1).get(option2).get(options3).getName()
                            : "";

                    tx = province + city + area;
                    if (isForever) {
                        foreverProvince = province;
                        foreverCity = city;
                        foreverRegion = area;
                        foreverMailProvince.setText(tx);
                    } else {
                        ImmunityInfoActivity.this.province = province;
                        ImmunityInfoActivity.this.city = city;
                        ImmunityInfoActivity.this.region = area;
                        mailProvince.setText(tx);
                        // Picking the current address also fills the permanent address, but only
                        // while that field is still empty. A permanent address that was already
                        // set is not overwritten.
                        if (TextUtils.isEmpty(foreverMailProvince.getText().toString())) {
                            foreverProvince = province;
                            foreverCity = city;
                            foreverRegion = area;
                            foreverMailProvince.setText(tx);
                        }
                    }
                }
            })
                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.line))
                    .setLineSpacingMultiplier(2)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16)
                    .setCancelColor(getResources().getColor(R.color.edit_text))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setTitleBgColor(Color.WHITE)
                    .setBackgroundId(getResources().getColor(R.color.trant))
                    .build();

            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * Uses the shared text list screen with index 16 and request code 16. onActivityResult writes
     * the chosen label into motherGender.
     */
    public void showGenderPickerDialog() {
        Intent intent = new Intent(activity, TextListActivity.class);
        intent.putExtra("index", 16);
        intent.putExtra("position", -1);
        intent.putExtra("content", motherGender.getText().toString());
        startActivityForResult(intent, 16);
    }

    /**
     * The index is both an extra and the request code. The current birthday is always passed as
     * the initial date, and onActivityResult handles only code 1.
     */
    public void showDatePickerDialog(int index) {
        String date = motherBirth.getText().toString();
        startActivityForResult(new Intent(activity, SingleDateSelectActivity.class).putExtra("showDate", date).putExtra("index", index), index);
    }

    /*
    提交前的确认资料正确提示
     */
    public void confirmInfo() {
        // The checks run in form order and stop at the first failure. Identity comes first, then
        // phone and verification, contact, addresses and finally the salesman. The request is
        // built only after all of them pass.
        if (TextUtils.isEmpty(motherName.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入甲方的姓名");
            return;
        }
        if (TextUtils.isEmpty(motherId.getText().toString().toUpperCase().trim())) {
            ToastUtils.showToast(activity, "请输入甲方的证件号码");
            return;
        }
        if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
            if (!RegexUtils.isIDCard18Exact(motherId.getText().toString().trim())) {
                ToastUtils.showToast(activity, "甲方的身份证不正确，请重新输入");
                return;
            }
        }
        if (motherBirth.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入甲方的出生日期");
            return;
        }
        // Submission is blocked for anyone under age. The dialog is shown only if none is already
        // open, but the method returns either way.
        if (!IDCardUtils.isAdult(motherBirth.getText().toString().trim())) {
            if (showDialog != null && !showDialog.isShowing()) {
                showDialog.setTitle("提示");
                showDialog.setNoCancel();
                showDialog.setContent("未成年用户无法储存，请变更");
                showDialog.setSure(R.string.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog.dismiss();
                    }
                });
                showDialog.show();
            }
            return;
        }
        if (motherGender.getText().toString().equals("")) {
            ToastUtils.showToast(activity, R.string.please_select_sex);
            return;
        }
        if (TextUtils.isEmpty(motherPhone.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入甲方的手机号");
            return;
        }
        if (motherPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast(activity, "甲方的手机号长度不正确");
            return;
        }
        // When the last lookup carries a person mobile, the typed phone must equal that mobile or
        // the SMS-verified authPhone. Without such a lookup, no phone verification is required
        // here.
        if (authResult != null && authResult.getData() != null && authResult.getData().getPsnInfo() != null && authResult.getData().getPsnInfo().getPsnMobile() != null) {
            if (!motherPhone.getText().toString().trim().equals(authResult.getData().getPsnInfo().getPsnMobile()) && !motherPhone.getText().toString().trim().equals(authPhone)) {
                ToastUtils.showToast(activity, "请验证甲方的手机号");
                return;
            }
        }
        // The area code and number are measured together, without the hyphen added later. A
        // 3-digit area code plus a 14-digit number gives 17 > 16 and is rejected.
        if (motherAreaCode.getText().toString().length() + motherFixedTelephone.getText().toString().length() > 16) {
            ToastUtils.showToast(activity, "甲方固定电话长度不正确");
            return;
        }
        if (TextUtils.isEmpty(motherMailBox.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入甲方邮箱");
            return;
        }
        if (!ToolUtils.isEmail(motherMailBox.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入正确甲方邮箱格式");
            return;
        }

        if (TextUtils.isEmpty(mailProvince.getText().toString())) {
            ToastUtils.showToast(activity, "请选择现居省市");
            return;
        }
        if (TextUtils.isEmpty(mailAddress.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入现居地址");
            return;
        }
        // The zip code is optional. When present it must be six digits with a non-zero first
        // digit, so "100080" passes and "012345" fails.
        if (!TextUtils.isEmpty(mailCode.getText().toString())) {
            if (!RegexUtils.isMatch("[1-9]\\d{5}(?!\\d)", mailCode.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入正确现居邮编");
                return;
            }
        }
        if (TextUtils.isEmpty(foreverMailProvince.getText().toString())) {
            ToastUtils.showToast(activity, "请选择永久省市");
            return;
        }
        if (TextUtils.isEmpty(foreverMailAddress.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入永久地址");
            return;
        }
        if (!TextUtils.isEmpty(foreverMailCode.getText().toString())) {
            if (!RegexUtils.isMatch("[1-9]\\d{5}(?!\\d)", foreverMailCode.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入正确永久邮编");
                return;
            }
        }
        // The three salesman values must come from a scan, a salesman login or a loaded contract.
        // They cannot be entered by hand.
        if (TextUtils.isEmpty(salesmanCode)) {
            ToastUtils.showToast(activity, "请扫描销售二维码");
            return;
        }
        if (TextUtils.isEmpty(saleName.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请扫描获取销售姓名");
            return;
        }
        if (TextUtils.isEmpty(salePhone.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请扫描获取销售手机号");
            return;
        }
        ImmunityInfoParam param = new ImmunityInfoParam();

        param.setPartyAName(motherName.getText().toString().trim());//set甲方姓名
        // Uses the same label-to-code table as the authentication click. Here an unknown label is
        // sent as an empty string instead of "4".
        if (motherDocument.getText().toString().equals(getResources().getString(R.string.passport))) {
            param.setPartyACardType("1");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.certificate_officers))) {
            param.setPartyACardType("2");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_compatriots))) {
            param.setPartyACardType("3");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
            param.setPartyACardType("4");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_pass))) {
            param.setPartyACardType("5");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {
            param.setPartyACardType("6");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.xianggang_pass))) {
            param.setPartyACardType("7");
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.aomen_pass))) {
            param.setPartyACardType("8");
        }else{
            param.setPartyACardType("");
        }// set甲方证件类型
        param.setPartyACardNum(motherId.getText().toString().trim());//set甲方证件号码
        param.setPartyABirthday(motherBirth.getText().toString().trim());//set甲方出生日期
        // Any gender label other than "男" is sent as "2". A blank gender never reaches this point.
        if ("男".equals(motherGender.getText().toString())) {
            param.setPartyAGender("1");
        } else {
            param.setPartyAGender("2");
        }//set甲方性别
        param.setPartyAMobile(motherPhone.getText().toString().trim());//set甲方电话
        // The fixed phone is sent as "area-number" only when the number part is filled. getInfo
        // splits that form back on "-".
        if (!TextUtils.isEmpty(motherFixedTelephone.getText().toString())) {
            param.setPartyAFixedPhone(motherAreaCode.getText().toString() + "-" + motherFixedTelephone.getText().toString());//set甲方固定电话
        }
        param.setEmail(motherMailBox.getText().toString().trim());//set甲方邮箱
        param.setProvince(province);
        param.setCity(city);
        param.setDistrict(region);
        param.setAdress(mailAddress.getText().toString());//set甲方现居地址
        if (!TextUtils.isEmpty(mailCode.getText().toString())) {
            param.setZipCode(mailCode.getText().toString());//set甲方邮编
        } else {
            param.setZipCode(null);//set甲方邮编
        }

        param.setForeverProvince(foreverProvince);
        param.setForeverCity(foreverCity);
        param.setForeverDistrict(foreverRegion);
        param.setForeverAdress(foreverMailAddress.getText().toString());//set甲方永久地址
        if (!TextUtils.isEmpty(foreverMailCode.getText().toString())) {
            param.setForeverZipCode(foreverMailCode.getText().toString());//set甲方邮编
        } else {
            param.setForeverZipCode(null);//set甲方邮编
        }
        param.setSalesmanName(saleName.getText().toString().trim());//set销售人员姓名
        param.setSalesmanPhone(salePhone.getText().toString().trim());//set销售人员联系方式
        param.setSalesmanCode(salesmanCode);//set销售人员编码
        param.setHealthAnswer(healthAnswer);
        param.setHealthQuestionVersion(healthAnswerVersion);
        if (type == 1) {
            customDialog = ToastUtils.showProgress(this, customDialog, "");
            api.ImmunityContract(SPuUtils.getUser().getToken(), param, new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {
                    if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                        return;
                    } else {
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        // A successful create opens ProductInfoActivity with saleId and show=true,
                        // through BaseActivity.startActivityWithExtra.
                        if (response.getCode().equals("200")) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("show", true);
                            bundle.putString("saleId", saleId);
                            ((BaseActivity) activity).startActivityWithExtra(ProductInfoActivity.class, bundle, true, -1);
                        } else {
                            ToastUtils.showToast(activity, response.getMsg());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                    if (!TextUtils.isEmpty(error.toString())) {
                        ToastUtils.showToast(activity, error.toString());
                    }
                }
            });
        } else if (type == 2) {
            // Mode 2 updates the family object that getInfo loaded, changing only contact and
            // address fields. The identity fields stay as loaded. This branch needs getInfo to
            // have set family and contract.
            if (!TextUtils.isEmpty(motherFixedTelephone.getText().toString())) {
                family.setPartyAFixedPhone(motherAreaCode.getText().toString() + "-" + motherFixedTelephone.getText().toString());//set甲方固定电话
            } else {
                family.setPartyAFixedPhone("");
            }
            family.setEmail(motherMailBox.getText().toString().trim());//set甲方邮箱
            family.setProvince(province);
            family.setCity(city);
            family.setDistrict(region);
            family.setAdress(mailAddress.getText().toString());//set甲方现居地址
            if (!TextUtils.isEmpty(mailCode.getText().toString())) {
                family.setZipCode(mailCode.getText().toString());//set甲方邮编
            } else {
                family.setZipCode(null);//set甲方邮编
            }
            family.setForeverProvince(foreverProvince);
            family.setForeverCity(foreverCity);
            family.setForeverDistrict(foreverRegion);
            family.setForeverAdress(foreverMailAddress.getText().toString());//set甲方永久地址
            if (!TextUtils.isEmpty(foreverMailCode.getText().toString())) {
                family.setForeverZipCode(foreverMailCode.getText().toString());//set甲方邮编
            } else {
                family.setForeverZipCode(null);//set甲方邮编
            }
            this.param = new CreateContractParam();
            this.param.setFamily(family);
            // The salesman change goes in a separate update keyed by the contract id. updateInfo
            // sends it before the family.
            UpdateContractParam param1 = new UpdateContractParam();
            param1.setId(contract.getId());
            param1.setSalesmanCode(salesmanCode);
            param1.setSalesmanName(saleName.getText().toString().trim());
            param1.setSalesmanPhone(salePhone.getText().toString().trim());
            updateInfo(this.param, param1);
        } else if (type == 3) {
            // Mode 3 stores the fixed phone in the mother field instead of the party A field. It
            // then saves saveComplementParam, which received this family in getSignInfo.
            if (!TextUtils.isEmpty(motherFixedTelephone.getText().toString())) {
                family.setMotherFixedPhone(motherAreaCode.getText().toString() + "-" + motherFixedTelephone.getText().toString());//set甲方固定电话
            } else {
                family.setMotherFixedPhone("");
            }
            family.setEmail(motherMailBox.getText().toString().trim());//set甲方邮箱
            family.setProvince(province);
            family.setCity(city);
            family.setDistrict(region);
            family.setAdress(mailAddress.getText().toString());//set甲方现居地址
            family.setZipCode(TextUtils.isEmpty(mailCode.getText().toString()) ? null : mailCode.getText().toString());//set甲方邮编
            family.setForeverProvince(foreverProvince);
            family.setForeverCity(foreverCity);
            family.setForeverDistrict(foreverRegion);
            family.setForeverAdress(foreverMailAddress.getText().toString());//set甲方永久地址
            family.setForeverZipCode(TextUtils.isEmpty(foreverMailCode.getText().toString()) ? null : foreverMailCode.getText().toString());//set甲方邮编
            saveSignInfo(saveComplementParam);
        }
    }

    public void createContract() {
        // The progress dialog cannot be dismissed by the user, so it stays until the response
        // arrives.
        progressDialog = ToastUtils.showProgress(this, progressDialog, "");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        List<String> checkList = (List<String>) getIntent().getExtras().getSerializable("checkList");
        // A user with no account is sent with login type "2". Otherwise the stored login type is
        // sent as text.
        if (SPuUtils.getUser().getAccount() == null) {

            param.setLoginType("2");
        } else {
            param.setLoginType(SPuUtils.getUser().getLogin_type() + "");
        }

        param.setSaleUserId(saleId);
        api.createContractUsingPOST(param, SPuUtils.getUser().getToken(), checkList, SPuUtils.getUser().getUserId(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    progressDialog.dismiss();
                    if (response.getCode().equals("200")) {
                        setTitle(getResources().getString(R.string.submit_s));
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show", true);
                        bundle.putString("saleId", saleId);
                        ((BaseActivity) activity).startActivityWithExtra(ProductInfoActivity.class, bundle, true, -1);
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Loads the contract and family for the "id" extra and copies them into the form. Setting the
     * name and ID text fires their watchers, which may start a real-name lookup.
     */
    public void getInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi familyControllerApi = new FamilyControllerApi();
        FamilyInfoParam param = new FamilyInfoParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        familyControllerApi.familyInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    customDialog.dismiss();
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        contract = response.getData().getContract();
                        family = response.getData().getFamily();
                        if (family != null) {
                            motherName.setText(family.getPartyAName());
                            motherId.setText(family.getPartyACardNum());
                            motherBirth.setText(family.getPartyABirthday());
                            if (family.getPartyAGender() != null && !TextUtils.isEmpty(family.getPartyAGender())) {
                                if (family.getPartyAGender().equals("1")) {
                                    motherGender.setText("男");
                                    myInfoMale.setChecked(true);
                                } else {
                                    motherGender.setText("女");
                                    myInfoFemale.setChecked(true);
                                }
                            }
                            motherPhone.setText(family.getPartyAMobile());
                            // Turns the stored card code back into its label using the same 1–8
                            // table. Any other code leaves the field blank.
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
                            }else{
                                motherDocument.setText("");
                            }
                            setIdCardMode(motherId, family.getPartyACardType().equals("4"));
                            // The region text is shown only when all three parts are present. The
                            // parts are still copied into the fields below, so a later save
                            // resends them.
                            if (!TextUtils.isEmpty(family.getProvince()) && !TextUtils.isEmpty(family.getCity()) && !TextUtils.isEmpty(family.getDistrict())) {
                                mailProvince.setText(family.getProvince() + family.getCity() + family.getDistrict());
                            }

                            mailAddress.setText(family.getAdress());
                            mailCode.setText(family.getZipCode());
                            mailEmail.setText(family.getEmail());
                            mailEmailTwo.setText(family.getEmailSecond());
                            hospitalCode = contract.getPreBirthHospitalCode();
                            birthHospitalCode = contract.getBirthHospitalCode();
                            birthHospitalName = contract.getBirthHospitalName();


                            if (!TextUtils.isEmpty(family.getForeverProvince()) && !TextUtils.isEmpty(family.getForeverCity()) && !TextUtils.isEmpty(family.getForeverDistrict())) {
                                foreverMailProvince.setText(family.getForeverProvince() + family.getForeverCity() + family.getForeverDistrict());
                            }
                            foreverMailAddress.setText(family.getForeverAdress());
                            foreverMailCode.setText(family.getForeverZipCode());
                            motherMailBox.setText(family.getEmail());
                            // The fixed phone is split on "-", so "010-12345678" gives area "010"
                            // and number "12345678". Values without a hyphen leave both fields
                            // empty.
                            if (!TextUtils.isEmpty(family.getPartyAFixedPhone()) && !family.getPartyAFixedPhone().equals("") && family.getPartyAFixedPhone().contains("-")) {
                                motherAreaCode.setText(family.getPartyAFixedPhone().split("-")[0]);
                                motherFixedTelephone.setText(family.getPartyAFixedPhone().split("-")[1]);
                            }
                            city = family.getCity();
                            province = family.getProvince();
                            region = family.getDistrict();

                            foreverCity = family.getForeverCity();
                            foreverProvince = family.getForeverProvince();
                            foreverRegion = family.getForeverDistrict();


                            // A loaded ID locks every identity field and the phone, and dims their
                            // text. From here on only contact, address and salesman data can
                            // change in this mode.
                            if (!motherId.getText().toString().equals("")) {
                                motherName.setEnabled(false);
                                motherDocument.setEnabled(false);
                                motherId.setEnabled(false);
                                motherBirth.setEnabled(false);
                                motherGender.setEnabled(false);
                                motherPhone.setEnabled(false);
                                myInfoMale.setEnabled(false);
                                myInfoFemale.setEnabled(false);
                                motherName.setTextColor(getResources().getColor(R.color.edit_text));
                                motherDocument.setTextColor(getResources().getColor(R.color.edit_text));
                                motherId.setTextColor(getResources().getColor(R.color.edit_text));
                                motherBirth.setTextColor(getResources().getColor(R.color.edit_text));
                                motherGender.setTextColor(getResources().getColor(R.color.edit_text));
                                motherPhone.setTextColor(getResources().getColor(R.color.edit_text));
                            }
                            if (mailAddress.isEnabled()) {
                                mailAddress.setSingleLine(true);
                                mailEmail.setSingleLine(true);
                                mailEmailTwo.setSingleLine(true);
                                motherMailBox.setSingleLine(true);
                            }
                            salesmanCode = contract.getSalesmanCode();
                            saleName.setText(contract.getSalesmanName());
                            salePhone.setText(contract.getSalesmanPhone());


                        }
                    } else {
                        DismissUtils.isLogin(ImmunityInfoActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * ID mode allows only digits and X, forces uppercase and uses a visible-password keyboard.
     * Plain mode removes all filters and capitalisation. Document choices, loaders and real-name
     * results call this whenever the document type changes.
     */
    private void setIdCardMode(EditText etx, boolean show) {
        if (show) {
            etx.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etx.setKeyListener(DigitsKeyListener.getInstance("0123456789X"));
            etx.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        } else {
            etx.setInputType(InputType.TYPE_CLASS_TEXT);
            etx.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE,
                    false));
            etx.setFilters(new InputFilter[]{});
        }
    }

    /**
     * Saves in two requests. The salesman update goes first, and only on "200" is the family sent
     * with its timestamps cleared. Success broadcasts an agreement refresh, returns RESULT_OK and
     * finishes. A first-step failure dismisses the progress dialog and shows the message.
     */
    public void updateInfo(CreateContractParam createParam, UpdateContractParam updateParam) {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi familyControllerApi = new FamilyControllerApi();
        familyControllerApi.immunityModifyUserInfoUsingPOST(updateParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (response.getCode().equals("200")) {
                        ModifyUserInfoParam param = new ModifyUserInfoParam();
                        param.setContractId(getIntent().getExtras().getString("id"));
                        family.setUpdateTime(null);
                        family.setCreateTime(null);
                        param.setFamily(family);
                        param.setFamilyId(contract.getFamilyId());
                        param.setChildBirth(createParam.getExpectedDateOfChildbirth());
                        familyControllerApi.modifyUserInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
                            @Override
                            public void onResponse(io.swagger.client.model.Response response) {
                                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                                    return;
                                } else {
                                    customDialog.dismiss();
                                    if (response.getCode().equals("200")) {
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
                    } else {
                        customDialog.dismiss();
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Loads the supplementary-signing data and fills saveComplementParam from it. The same family
     * object is then shown in the form. This mode reads the mother fields instead of the party A
     * fields that getInfo uses.
     */
    public void getSignInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        saveComplementParam = new SaveComplementParam();
        userContractControllerApi = new UserContractControllerApi();
        ComplementIndexParam param = new ComplementIndexParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        userContractControllerApi.complementIndexUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseComplementIndexVO>() {
            @Override
            public void onResponse(ResponseComplementIndexVO response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        contractFamily = response.getData().getContractFamily();
                        saveComplementParam.setChildBirthDate(contractFamily.getChildBirthDate());
                        saveComplementParam.setContractId(getIntent().getExtras().getString("id"));
                        saveComplementParam.setPartyA(contractFamily.getPartA());
                        saveComplementParam.setPreHospitalCode(contractFamily.getPreHospitalCode());
                        saveComplementParam.setPreHospitalName(contractFamily.getPreHospitalName());
                        // Type "1" marks a record with no id yet. The go_sign click uses this to
                        // save before signing.
                        if (contractFamily.getId() == null) {
                            saveComplementParam.setType("1");
                        } else {
                            saveComplementParam.setType("2");
                        }
                        saveComplementParam.setUserId(SPuUtils.getUser().getUserId());

                        family = response.getData().getFamily();
                        saveComplementParam.setFamily(family);
                        motherName.setText(family.getMotherName());
                        motherId.setText(family.getMotherCardNum());
                        motherBirth.setText(family.getMotherBirthday());
                        motherPhone.setText(family.getMotherMobile());
                        if (family.getMotherCardType().equals("1")) {
                            motherDocument.setText(R.string.passport);
                        } else if (family.getMotherCardType().equals("2")) {
                            motherDocument.setText(R.string.certificate_officers);
                        } else if (family.getMotherCardType().equals("3")) {
                            motherDocument.setText(R.string.taiwan_compatriots);
                        } else if (family.getMotherCardType().equals("4")) {
                            motherDocument.setText(R.string.id_card);
                        } else if (family.getMotherCardType().equals("5")) {
                            motherDocument.setText(R.string.taiwan_pass);
                        } else if (family.getMotherCardType().equals("6")) {
                            motherDocument.setText(R.string.permanent_residence);
                        } else if (family.getMotherCardType().equals("7")) {
                            motherDocument.setText(R.string.xianggang_pass);
                        } else if (family.getMotherCardType().equals("8")) {
                            motherDocument.setText(R.string.aomen_pass);
                        }else{
							motherDocument.setText("");
						}
                        setIdCardMode(motherId, family.getMotherCardType().equals("4"));
                        if (!TextUtils.isEmpty(family.getProvince()) && !TextUtils.isEmpty(family.getCity()) && !TextUtils.isEmpty(family.getDistrict())) {
                            mailProvince.setText(family.getProvince() + family.getCity() + family.getDistrict());
                        }
                        mailAddress.setText(family.getAdress());
                        mailCode.setText(family.getZipCode());
                        mailEmail.setText(family.getEmail());
                        mailEmailTwo.setText(family.getEmailSecond());
                        hospitalCode = contractFamily.getPreHospitalCode();

                        city = family.getCity();
                        province = family.getProvince();
                        region = family.getDistrict();

                        foreverCity = family.getForeverCity();
                        foreverProvince = family.getForeverProvince();
                        foreverRegion = family.getForeverDistrict();
                        if (!TextUtils.isEmpty(family.getForeverProvince()) && !TextUtils.isEmpty(family.getForeverCity()) && !TextUtils.isEmpty(family.getForeverDistrict())) {
                            foreverMailProvince.setText(family.getForeverProvince() + family.getForeverCity() + family.getForeverDistrict());
                        }
                        foreverMailAddress.setText(family.getForeverAdress());
                        foreverMailCode.setText(family.getForeverZipCode());
                        motherMailBox.setText(family.getEmail());
                        if (!TextUtils.isEmpty(family.getMotherFixedPhone()) && !family.getMotherFixedPhone().equals("") && family.getMotherFixedPhone().contains("-")) {
                            motherAreaCode.setText(family.getMotherFixedPhone().split("-")[0]);
                            motherFixedTelephone.setText(family.getMotherFixedPhone().split("-")[1]);
                        }
                        // Only document, ID, birthday and phone are locked here. The name and
                        // gender stay editable in this mode.
                        if (!motherId.getText().toString().equals("")) {
                            motherDocument.setEnabled(false);
                            motherId.setEnabled(false);
                            motherBirth.setEnabled(false);
                            motherPhone.setEnabled(false);
                            motherDocument.setTextColor(getResources().getColor(R.color.edit_text));
                            motherId.setTextColor(getResources().getColor(R.color.edit_text));
                            motherPhone.setTextColor(getResources().getColor(R.color.edit_text));
                        }
                        if (mailAddress.isEnabled()) {
                            mailAddress.setSingleLine(true);
                            mailEmail.setSingleLine(true);
                            mailEmailTwo.setSingleLine(true);
                            motherMailBox.setSingleLine(true);
                        }

                    } else {
                        DismissUtils.isLogin(ImmunityInfoActivity.this, response.getCode(), response.getMsg());
                    }
                    // The progress dialog is dismissed after both the success and the failure
                    // branch.
                    customDialog.dismiss();
                }
            }
        }, new ErrorResponse());

    }

    public void saveSignInfo(SaveComplementParam param) {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        userContractControllerApi.saveComplementUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    customDialog.dismiss();
                    if (response.getCode().equals("200")) {
                        // isGoSign decides what happens after a successful save: open the signing
                        // screen, or broadcast a refresh and finish with RESULT_OK.
                        if (isGoSign) {
                            viewSign(1);
                        } else {
                            ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                            ToastUtils.showToast(activity, R.string.modify_s);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Opens the legal provisions screen for the loaded contract under request code 1000. The index
     * argument is not read.
     */
    private void viewSign(int index) {
        Bundle bundle = new Bundle();
        bundle.putString("type", contract.getType());
        bundle.putString("contractId", contract.getId());
        bundle.putBoolean("multiRoom", false);
        startActivityWithExtra(ImmunityLegalProvisionsActivity.class, bundle, false, 1000);
    }

    /**
     * Starts a real-name flow and stores its flow id, then opens the returned URL in
     * EsignH5Activity. On return, onResume sees the stored flow id and polls its result.
     */
    private void goAuthentication(String name, String gmsfzh, String docType) {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        api.authenticationPOST(SPuUtils.getUser().getToken(), name, gmsfzh, docType, new Response.Listener<AuthorizatonVo>() {
            @Override
            public void onResponse(AuthorizatonVo response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (customDialog != null){
                        customDialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null){
                            authFlowId = response.getData().getAuthFlowId();
                            Intent intent = new Intent(ImmunityInfoActivity.this, EsignH5Activity.class);
                            intent.putExtra("title", "实名认证");
                            intent.putExtra("url", response.getData().getAuthUrl());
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
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }
    /**
     * A non-empty authFlowId switches onResume from a lookup by name and ID to polling by flow. It
     * is not cleared once set.
     */
    private String authFlowId = "";
    /**
     * authName is the authenticated name that the name watcher compares against. authPhone is the
     * last number proven through real-name data or an SMS code.
     */
    private String authName = "";
    private String authPhone = "";
    /**
     * Looks up real-name status for the current name, ID and document. It returns without a
     * request while those fields are incomplete. The auth button is shown before the call, and
     * showAuthorizeUserInfo may hide it again.
     */
    private void getAuthorizatonResult(){
        if (TextUtils.isEmpty(motherName.getText().toString().trim())){
            return;
        }
        if (TextUtils.isEmpty(motherId.getText().toString().toUpperCase().trim())){
            return;
        }
        if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
            if (!RegexUtils.isIDCard18Exact(motherId.getText().toString().trim())) {
                return;
            }
        }
        String type = "";
        if (motherDocument.getText().toString().equals(getResources().getString(R.string.passport))) {
            type = "1";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.certificate_officers))) {
            type = "2";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_compatriots))) {
            type = "3";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
            type = "4";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_pass))) {
            type = "5";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {
            type = "6";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.xianggang_pass))) {
            type = "7";
        } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.aomen_pass))) {
            type = "8";
        }else{
            type = "4";
        }
        llAuthentication.setVisibility(View.VISIBLE);
        api.getAuthorizatonResultPOST(SPuUtils.getUser().getToken(), motherName.getText().toString().trim(), motherId.getText().toString().toUpperCase().trim(), type, new Response.Listener<AuthorizatonResultVo>() {
            @Override
            public void onResponse(AuthorizatonResultVo response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (customDialog != null){
                        customDialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null){
                            // Only successful responses with data replace authResult. A failed
                            // lookup keeps the previous one for the watchers and confirmInfo.
                            authResult = response;
                            showAuthorizeUserInfo(response);

                        }
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }

    /**
     * Starts at -1 and becomes 1 once the service reports the user as authenticated. At 1 the
     * watchers and onResume stop querying. The name watcher sets it back to -1 when the name
     * changes.
     */
    private int realnameStatus = -1;
    /**
     * Without an account mobile, mode 1 asks for an SMS code and keeps the auth button visible.
     * With one, the phone is filled and treated as verified. Then, if the person is authenticated,
     * the ID is locked and the document label is set from the credential type.
     */
    private void showAuthorizeUserInfo(AuthorizatonResultVo response){
        if (response.getData().getPsnAccount() == null || response.getData().getPsnAccount().getAccountMobile() == null || TextUtils.isEmpty(response.getData().getPsnAccount().getAccountMobile())) {
            if (type == 1) {
                getCode.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.VISIBLE);
            }
            llAuthentication.setVisibility(View.VISIBLE);
        } else {
            motherPhone.setText(response.getData().getPsnAccount().getAccountMobile());
            authPhone = response.getData().getPsnAccount().getAccountMobile();
            getCode.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
            if (response.getData().getRealnameStatus() == 1) {
                // realnameStatus and authName are set before the fields are written. That way the
                // watchers fired by setText see status 1 and a matching name, so they neither
                // re-query nor reset the form.
                realnameStatus = 1;
                llAuthentication.setVisibility(View.GONE);
                if (response.getData().getPsnInfo() != null) {
                    authName = response.getData().getPsnInfo().getPsnName();
                    motherName.setText(response.getData().getPsnInfo().getPsnName());
                    motherId.setText(response.getData().getPsnInfo().getPsnIDCardNum());
                }
                motherId.setEnabled(false);
                motherBirth.setEnabled(false);
                motherCamera.setEnabled(false);
                if (response.getData().getPsnInfo() != null && response.getData().getPsnInfo().getPsnIDCardType() != null) {
                    if ("CRED_PSN_PASSPORT".equals(response.getData().getPsnInfo().getPsnIDCardType())) {
                        motherDocument.setText(getResources().getString(R.string.passport));
                    } else if ("CRED_PSN_CH_TWCARD".equals(response.getData().getPsnInfo().getPsnIDCardType())) {
                        motherDocument.setText(getResources().getString(R.string.taiwan_compatriots));
                    } else if ("CRED_PSN_CH_IDCARD".equals(response.getData().getPsnInfo().getPsnIDCardType())) {
                        motherDocument.setText(getResources().getString(R.string.id_card));
                        // An ID-card credential whose number starts with "9" is shown as permanent
                        // residence. That label then skips the 18-character check in the ID
                        // watcher.
                        if (motherId.getText().toString().trim().startsWith("9")) {
                            motherDocument.setText(getResources().getString(R.string.permanent_residence));
                        }
                    } else if ("CRED_PSN_CH_HONGKONG".equals(response.getData().getPsnInfo().getPsnIDCardType())) {
                        motherDocument.setText(getResources().getString(R.string.xianggang_pass));
                    } else if ("CRED_PSN_CH_MACAO".equals(response.getData().getPsnInfo().getPsnIDCardType())) {
                        motherDocument.setText(getResources().getString(R.string.aomen_pass));
                    }
                    setIdCardMode(motherId, "CRED_PSN_CH_IDCARD".equals(response.getData().getPsnInfo().getPsnIDCardType()));
                }
                motherDocument.setClickable(false);
            } else {
                llAuthentication.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the latest successful real-name lookup. The name and phone watchers and confirmInfo
     * read it to decide whether the phone is already verified.
     */
    AuthorizatonResultVo authResult = null;
    ShowDialog showDialog = null;

    /**
     * Shows the CheckInfoDialog held in dialog for any message it receives.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dialog.show();
        }
    };

    /**
     * Polls the flow started by goAuthentication. When it reports success, it stores the
     * authenticated name and phone, fills the fields and runs the name-and-ID lookup again to
     * refresh authResult and lock the form. A status other than 1 changes nothing until the next
     * onResume.
     */
    private void getAuthorizatonResult2(){
        api.getAuthorizatonResultPOST2(SPuUtils.getUser().getToken(), authFlowId, new Response.Listener<AuthorizatonResultVo2>() {
            @Override
            public void onResponse(AuthorizatonResultVo2 response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (customDialog != null){
                        customDialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null){
                            if (response.getData().getRealNameStatus() == 1){
                                realnameStatus = 1;
                                if (response.getData().getAuthInfo() != null && response.getData().getAuthInfo().getPerson() != null && response.getData().getAuthInfo().getPerson().getPsnInfo() != null) {
                                    LogUtils.e(response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnMobile());
                                    // The auth values are assigned before setText. This way the
                                    // name and phone watchers treat the new values as already
                                    // authenticated.
                                    authName = response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnName();
                                    authPhone = response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnMobile();
                                    motherPhone.setText(response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnMobile());
                                    motherName.setText(response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnName());
                                    motherId.setText(response.getData().getAuthInfo().getPerson().getPsnInfo().getPsnIDCardNum());
                                }
                                getAuthorizatonResult();
                            }
                        }
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Once authenticated, returning to the screen sends no further requests.
        if (realnameStatus == 1){
            return;
        }
        // After a flow was started, the check waits 5000 ms behind a progress dialog, which the
        // poll's callbacks dismiss. Without a flow it does an immediate lookup by name and ID.
        if (!authFlowId.isEmpty()){
            customDialog = ToastUtils.showProgress(this, customDialog, "");
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAuthorizatonResult2();
                }
            },5000);
        }else{
            getAuthorizatonResult();
        }
    }
    OptionsPickerView pvOptions = null;
    /**
     * Looks up the salesman for saleId and fills salesmanCode, name and phone. These three values
     * are required by confirmInfo.
     */
    private void getSalesmanInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        api.getSalesInformation(saleId, SPuUtils.getUser().getToken(), new Response.Listener<SalesInformationVo>() {
            @Override
            public void onResponse(SalesInformationVo response) {
                if (!DismissUtils.isLive(ImmunityInfoActivity.this)) {
                    return;
                } else {
                    if (customDialog != null){
                        customDialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null){
                            salesmanCode = response.getData().getCode();
                            saleName.setText(response.getData().getName());
                            salePhone.setText(response.getData().getPhone());
                        }
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        });
    }
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(boolean result, final Intent rawData) {
            // A failed or cancelled scan leaves the salesman fields unchanged.
            if (!result) {
                return;
            }
            // Moves to the UI thread before changing views and fields. The scanned text is used as
            // saleId exactly as read, and getSalesmanInfo decides whether it is valid.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rawData != null && rawData.getData() != null) {
                        String text = rawData.getData().toString();
                        Log.e("扫码数据", text + "");
                        if (!TextUtils.isEmpty(text)) {
                            saleId = text;
                            getSalesmanInfo();
                        }
                    }
                }
            });
        }
    };
}
