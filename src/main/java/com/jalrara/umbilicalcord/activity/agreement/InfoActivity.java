/*
 * Collects parent, address, expected-delivery and hospital details, checks them in confirmInfo and
 * sends them to the server in a mode chosen by the "type" extra. Type 1 posts a new contract after
 * a confirmation dialog, or caches it locally when offline. Type 2 loads family data with getInfo
 * and saves edits through updateInfo. Type 3 loads supplementary data with getSignInfo and saves
 * it through saveSignInfo, optionally opening the signing view afterwards. Picker and camera
 * screens return through onActivityResult, and the loaders and pickers fill shared fields such as
 * family, contract and the address parts that confirmInfo later reads.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.content.Context;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.bean.CityBean;
import com.jalrara.library.bean.JsonBean;
import com.jalrara.library.bean.RegionBean;
import com.jalrara.library.utils.CityUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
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
import com.jalrara.umbilicalcord.utils.MyDateUtils;
import com.jalrara.umbilicalcord.utils.NetworkUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.SaveData;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.ocr.aliocrlibrary.common.EnumOcrFace;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.UserContractControllerApi;
import io.swagger.client.model.ComplementIndexParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractFamily;
import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ModifyUserInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseComplementIndexVO;
import io.swagger.client.model.SaveComplementParam;
import io.swagger.client.model.ViewSignVo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * A single onClick serves every clickable view, but initView registers it only when the screen is
 * editable, so in read-only mode no picker, camera or submit action can start.
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the three-level province, city and district lists that CityUtils.initJsonData builds
     * in initView; showPickerView copies them into the static option lists each time it opens the
     * picker.
     */
    private JsonBean allBean = new JsonBean();
    /**
     * Together with father, marks who is party A: confirmInfo turns mother alone into "0", father
     * alone into "1" and both into "2", and the loaders decode the stored value back into these
     * two boxes.
     */
    @BindView(R.id.mother)
    CheckBox mother;
    @BindView(R.id.father)
    CheckBox father;
    /**
     * Holds the expected delivery date picked under request code 3, not a parent's birthday;
     * confirmInfo requires it and sends it as the expected or child birth date.
     */
    @BindView(R.id.date_birth)
    EditText dateBirth;
    @BindView(R.id.mother_name)
    EditText motherName;
    @BindView(R.id.father_name)
    EditText fatherName;
    @BindView(R.id.mother_birth)
    EditText motherBirth;
    @BindView(R.id.father_birth)
    EditText fatherBirth;
    /**
     * Shows the document type as its display label; the ID-card checks compare it with
     * R.string.id_card, and confirmInfo maps the label to a card-type code from "1" to "8".
     */
    @BindView(R.id.mother_document)
    EditText motherDocument;
    @BindView(R.id.father_document)
    EditText fatherDocument;
    @BindView(R.id.mother_id)
    EditText motherId;
    @BindView(R.id.father_id)
    EditText fatherId;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.mail_province)
    EditText mailProvince;
    @BindView(R.id.mail_code)
    EditText mailCode;
    @BindView(R.id.mother_phone)
    EditText motherPhone;
    @BindView(R.id.father_phone)
    EditText fatherPhone;
    /**
     * Filled from the loaded family's first email but never read back; confirmInfo takes the saved
     * emails from motherMailBox and fatherMailBox instead.
     */
    @BindView(R.id.mail_email)
    EditText mailEmail;
    @BindView(R.id.mail_email_two)
    EditText mailEmailTwo;
    @BindView(R.id.mother_mailbox)
    EditText motherMailBox;
    @BindView(R.id.father_mailbox)
    EditText fatherMailBox;
    /**
     * The three forever fields form the permanent address; in type 1 the watchers copy the current
     * address and postcode into them, and a current-address pick seeds the permanent region when
     * it is still empty.
     */
    @BindView(R.id.forever_mail_code)
    EditText foreverMailCode;
    @BindView(R.id.forever_mail_province)
    EditText foreverMailProvince;
    @BindView(R.id.forever_mail_address)
    EditText foreverMailAddress;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * City part of the current address, set by the picker or copied from the loaded family, and
     * written to family.setCity in confirmInfo; the province and region fields below follow the
     * same path.
     */
    private String city;
    /**
     * Static lists that showPickerView reassigns from allBean each time; the selection listener
     * reads them by index when the user confirms a choice.
     */
    static List<JsonBean> options1Items;
    static ArrayList<ArrayList<CityBean>> options2Items;
    static ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items;

    /**
     * Made visible only in type 3, the supplementary-data mode.
     */
    @BindView(R.id.info_signature)
    View infoSignature;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    private String province;
    private String region;
    /**
     * Parts of the permanent address, filled by the picker or loaders and written to the family's
     * forever fields in confirmInfo.
     */
    private String foreverCity;
    private String foreverProvince;
    private String foreverRegion;
    /**
     * Camera request codes are kept apart from 1 to 8, which the date, document and hospital
     * pickers use, so onActivityResult can tell every caller apart.
     */
    private static final int REQUEST_CODE_CAMERA_MOTHER = 102;
    private static final int REQUEST_CODE_CAMERA_FATHER = 103;
    private static String CONTAIN_LETTER_REGEX = ".*[a-z].*";
    @BindView(R.id.mother_camera)
    ImageView motherCamera;
    @BindView(R.id.father_camera)
    ImageView fatherCamera;
    @BindView(R.id.left)
    TextView left;
    /**
     * Area code and number are saved together as "area-number" and split on the first "-" when
     * loaded; confirmInfo rejects the pair when their combined length exceeds 16.
     */
    @BindView(R.id.mother_area_code)
    EditText motherAreaCode;
    @BindView(R.id.mother_fixed_telephone)
    EditText motherFixedTelephone;
    @BindView(R.id.father_area_code)
    EditText fatherAreaCode;
    @BindView(R.id.father_fixed_telephone)
    EditText fatherFixedTelephone;
    /**
     * Shown at once in type 1, and in types 2 and 3 only after the loader's request succeeds.
     */
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.look_contract)
    TextView lookContract;
    @BindView(R.id.go_sign)
    TextView goSign;
    /**
     * The birth hospital row starts hidden and getInfo shows it only when the stored user's login
     * type is 1; its pick arrives under request code 8.
     */
    @BindView(R.id.birth_hospital)
    TextView birthHospital;
    @BindView(R.id.birth_hospital_view)
    View birthHospitalView;
    @BindView(R.id.prenatal_hospital)
    TextView prenatalHospital;
    /**
     * Request body built by confirmInfo for types 1 and 2; createContract and updateInfo both read
     * it.
     */
    private CreateContractParam param;
    /**
     * Created at the end of initView and used by createContract.
     */
    private ContractControllerApi api;
    /**
     * Progress dialog for contract creation; customDialog serves the load and save requests of
     * types 2 and 3.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Mode from the "type" extra: 1 create, 2 edit, 3 supplementary data; any other value runs
     * none of the mode branches.
     */
    private int type;
    private CustomProgressDialog customDialog;
    /**
     * Supplementary record returned by getSignInfo; a null id makes saveComplementParam's type
     * "1", otherwise "2".
     */
    private ContractFamily contractFamily;
    /**
     * Family record shared by the loaders and confirmInfo; in type 3 confirmInfo takes it from
     * saveComplementParam, and updateInfo sends it as set by confirmInfo.
     */
    private Family family;
    /**
     * Created in getSignInfo, so it exists only in type 3; the go-sign click reads its type and
     * confirmInfo fills it before saveSignInfo posts it.
     */
    private SaveComplementParam saveComplementParam;
    Contract contract;
    /**
     * Created only in getSignInfo, so saveSignInfo depends on getSignInfo having run first.
     */
    private UserContractControllerApi userContractControllerApi;
    /**
     * Code of the prenatal hospital picked under request code 7 or loaded from the server;
     * confirmInfo sends it without checking it, only the hospital name is required.
     */
    private String hospitalCode;
    /**
     * Defaults to true when the extra is absent; false turns the screen read-only.
     */
    boolean isEdit;
    private String saleId = "";
    /**
     * Set just before confirmInfo by the next-step and go-sign clicks; after a successful
     * saveSignInfo it decides between opening the signing view and finishing.
     */
    private boolean isGoSign;
    /**
     * Birth hospital code and name come from request code 8 or from getInfo, and only updateInfo
     * sends them.
     */
    private String birthHospitalCode;
    private String birthHospitalName;
    /**
     * While true, checking the father box shows no warning dialog, so the loaders can check it
     * from saved data without prompting; it starts false when there is no "id" extra and each
     * loader clears it after its response.
     */
    private boolean isFrist = true;
    /**
     * Confirmation dialog created in confirmInfo for type 1; mHandler shows it and viewSign
     * dismisses it when it exists.
     */
    CheckInfoDialog dialog;

    @Override
    public void loading() {
    }

    /**
     * Reads the extras, wires the party-A boxes and ID watchers, sets the default document type,
     * runs the mode-specific setup, then either locks the screen or registers the click listeners,
     * and finally creates the contract API client.
     */
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.base_info));
        // Sets the base class's activity field, which the toasts, camera intents, hospital picker
        // and result handlers below use as their context.
        activity = this;
        allBean = CityUtils.initJsonData(this);
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        mother.setChecked(true);
        type = getIntent().getExtras().getInt("type", 0);
        saleId = getIntent().getStringExtra("saleId");
        // Without an "id" extra this is a new agreement, so isFrist becomes false at once and
        // picking the father shows the warning straight away.
        if (getIntent().getExtras().getString("id") == null) {
            isFrist = false;
        }
        // Checking mother clears father, but checking father does not clear mother, so both boxes
        // can be ticked and confirmInfo then sends party A as "2".
        mother.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    father.setChecked(false);
                }
            }
        });
        // After loading, ticking father opens a dialog whose left callback clears mother, leaving
        // father alone, and whose right callback clears father again; unticking father does
        // nothing.
        father.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!isFrist) {
                        new AlertDialog(InfoActivity.this).setDialog("提醒", "脐带血捐献意向书甲方仅支持新生儿母亲，请选择母亲作为甲方", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                mother.setChecked(false);
                            }

                            @Override
                            public void right() {
                                father.setChecked(false);
                            }
                        }).show();
                    }
                }

            }
        });


        // A transformation method changes only how the text is drawn, not the stored text, which
        // is why every read of these ID fields applies toUpperCase itself.
        motherId.setTransformationMethod(new AllCapTransformationMethod());
        fatherId.setTransformationMethod(new AllCapTransformationMethod());
        // Keeps the camera button visible only while the mother's ID is empty and derives her
        // birth date from a complete ID-card number.
        motherId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    motherCamera.setVisibility(View.VISIBLE);
                } else {
                    // Only an 18-character value under the ID-card document type that passes
                    // IDCardUtils.validate_effective fills the birth date; at 17 characters, or
                    // for a passport, the birth field is left alone.
                    if (s.toString().length() == 18 && motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
                        if (IDCardUtils.validate_effective(motherId.getText().toString().toUpperCase())) {
                            motherBirth.setText(IDCardUtils.getIDCardBirthDay(motherId.getText().toString().toUpperCase()));
                        }
                    }

                    // Any non-empty ID hides the camera button, including text set by OCR or by
                    // the loaders.
                    motherCamera.setVisibility(View.GONE);
                }
            }
        });

        // Same rules as the mother's watcher, applied to the father's ID, camera button and birth
        // date.
        fatherId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    fatherCamera.setVisibility(View.VISIBLE);
                } else {
                    if (s.toString().length() == 18 && fatherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {
                        if (IDCardUtils.validate_effective(fatherId.getText().toString().toUpperCase())) {
                            fatherBirth.setText(IDCardUtils.getIDCardBirthDay(fatherId.getText().toString().toUpperCase()));
                        }
                    }

                    fatherCamera.setVisibility(View.GONE);
                }
            }
        });
        // The default label that the ID watchers and the validation compare with R.string.id_card;
        // the loaders replace it only when the stored card type is set.
        motherDocument.setText("身份证");// 设置默认证件类型为身份证
        fatherDocument.setText("身份证"); // 设置默认证件类型为身份证
        // In create mode the watchers copy each non-empty change of the current address and
        // postcode into the permanent fields, overwriting what was there; clearing the current
        // field leaves the permanent one unchanged.
        if (type == 1) {
            nextStep.setText(R.string.next_step);
            allView.setVisibility(View.VISIBLE);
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
            // Edit mode loads the existing family and contract; the save button then goes through
            // updateInfo.
            nextStep.setText(R.string.save_sure);
            getInfo();
        } else if (type == 3) {
            // Supplementary mode loads the contract's supplementary record and shows the signature
            // section.
            getSignInfo();
            nextStep.setText(R.string.save_sure);
            infoSignature.setVisibility(View.VISIBLE);
        }
        // Read-only mode greys the fields and hospital labels, disables both party boxes and the
        // submit button, and registers no click listeners.
        if (!isEdit) {
            List<EditText> editTexts = new ArrayList<>();
            editTexts.add(motherName);
            editTexts.add(motherPhone);
            editTexts.add(motherBirth);
            editTexts.add(motherDocument);
            editTexts.add(motherId);
            editTexts.add(fatherName);
            editTexts.add(fatherPhone);
            editTexts.add(fatherBirth);
            editTexts.add(fatherDocument);
            editTexts.add(fatherId);
            editTexts.add(mailAddress);
            editTexts.add(mailProvince);
            editTexts.add(mailCode);
            editTexts.add(mailEmail);
            editTexts.add(mailEmailTwo);
            editTexts.add(motherMailBox);
            editTexts.add(fatherMailBox);
            editTexts.add(foreverMailCode);
            editTexts.add(foreverMailProvince);
            editTexts.add(foreverMailAddress);
            editTexts.add(foreverMailCode);
            editTexts.add(motherAreaCode);
            editTexts.add(fatherAreaCode);
            editTexts.add(motherFixedTelephone);
            editTexts.add(fatherFixedTelephone);
            editTexts.add(dateBirth);
            ToolUtils.changeEditTextColor(this, editTexts);
            prenatalHospital.setTextColor(getResources().getColor(R.color.edit_text));
            birthHospital.setTextColor(getResources().getColor(R.color.edit_text));
            mother.setEnabled(false);
            father.setEnabled(false);
            mother.setButtonDrawable(R.drawable.select_gray_check);
            father.setButtonDrawable(R.drawable.select_gray_check);
            nextStep.setEnabled(false);
            nextStep.setBackgroundColor(getResources().getColor(R.color.button_normal));
        } else {
            prenatalHospital.setOnClickListener(this);
            motherBirth.setOnClickListener(this);
            fatherBirth.setOnClickListener(this);
            dateBirth.setOnClickListener(this);
            mailProvince.setOnClickListener(this);
            foreverMailProvince.setOnClickListener(this);
            motherDocument.setOnClickListener(this);
            fatherDocument.setOnClickListener(this);
            nextStep.setOnClickListener(this);
            motherCamera.setOnClickListener(this);
            fatherCamera.setOnClickListener(this);
            lookContract.setOnClickListener(this);
            goSign.setOnClickListener(this);
            birthHospital.setOnClickListener(this);
        }
        // Created last; only createContract uses it, and that call happens after the user
        // confirms.
        api = new ContractControllerApi();
    }

    /**
     * Treats the soft keyboard as open when the visible frame ends above two thirds of the window
     * height; for a 1920-pixel decor view the limit is 1280, so a visible bottom of 1100 returns
     * true.
     */
    public boolean isShowing() {
        int screenHeight = getWindow().getDecorView().getHeight();//获取屏幕的高度
        Rect rect = new Rect();
        getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(rect);//获取可见区域
        // Multiplying before dividing keeps integer precision: 1000 * 2 / 3 gives 666.
        int softHeight = screenHeight * 2; //屏幕高度的三分之二
        softHeight = softHeight/3;

        return softHeight > rect.bottom;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_info;
    }

    //选择结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request codes 1 to 3 equal the index passed to showDatePickerDialog: mother's
                // birthday, father's birthday, expected delivery date.
                case 1: //选择出生日期
                    motherBirth.setText(data.getStringExtra("date"));
                    break;
                case 2:
                    fatherBirth.setText(data.getStringExtra("date"));
                    break;
                // The picked delivery date is kept even when it triggers a warning toast, whether
                // for being more than 150 days ahead or not later than today; confirmInfo only
                // checks that a date is present.
                case 3:
                    String showSelectDate = data.getStringExtra("date");
                    dateBirth.setText(showSelectDate);
                    if (MyDateUtils.isDateOneBigger(showSelectDate, MyDateUtils.getNowTime(), "yyyy-MM-dd") == true) {
                        if (MyDateUtils.isTimeDay(MyDateUtils.getNowTime("yyyy-MM-dd"), data.getStringExtra("date")) == true) {
                            ToastUtils.showToast(AppContext.mContext, "预产期在150天外");
                        }
                    } else {
                        ToastUtils.showToast(AppContext.mContext, "预产期要大于当前时间");
                    }
                    break;
                // Request codes 4 and 5 return a document label from TextListActivity; the ID-card
                // type shows the camera button, any other type hides it and enables the birth-date
                // field for manual entry.
                case 4: //选择证件类型
                    motherDocument.setText(data.getStringExtra("data"));
                    if (data.getStringExtra("data").equals(getResources().getString(R.string.id_card))) {
                        motherCamera.setVisibility(View.VISIBLE);
                    } else {
                        motherCamera.setVisibility(View.GONE);
                        motherBirth.setEnabled(true);
                    }
                    break;
                case 5:
                    fatherDocument.setText(data.getStringExtra("data"));
                    if (data.getStringExtra("data").equals(getResources().getString(R.string.id_card))) {
                        fatherCamera.setVisibility(View.VISIBLE);
                    } else {
                        fatherCamera.setVisibility(View.GONE);
                        fatherBirth.setEnabled(true);
                    }
                    break;
                // The camera returns its output path and content type; an empty content type means
                // nothing was captured and the result is ignored.
                case REQUEST_CODE_CAMERA_FATHER:
                    String outputFilePathNative = data.getStringExtra("outputFilePath");
                    String contentTypeNative = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentTypeNative)) {
                        Uri uri = Uri.parse("file://" + outputFilePathNative);
                        Bitmap bitmap = FileUtil.getBitmapFromUri(this, uri);
                        String path = null;
                            // From Android Q onward the bitmap is saved again under a timestamped
                            // name, such as "2024-01-31_09-15-00", and that new path is used;
                            // older versions use the camera's own file.
                            path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtil
                                    .saveBitmapToSDCard(
                                            bitmap,
                                            new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date())
                                    ) : outputFilePathNative;
                            File f = new File(path);
                        // Sends the photo to OCR with the ID field as the target; text written
                        // there fires the watcher, which can fill the father's birth date and
                        // hides his camera button.
                        CameraUtils.getOcrResult(activity, f, EnumOcrFace.FACE, fatherId,null);
                    }
                    break;
                // Mirrors the father's branch for the mother's photo and ID field.
                case REQUEST_CODE_CAMERA_MOTHER:
                    String motherPath = data.getStringExtra("outputFilePath");
                    String cameraPathContentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(cameraPathContentType)) {
                        Uri uri = Uri.parse("file://" + motherPath);
                        Bitmap bitmap = FileUtil.getBitmapFromUri(this, uri);
                        String path = null;
                            path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtil
                                    .saveBitmapToSDCard(
                                            bitmap,
                                            new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date())
                                    ) : motherPath;
                        File f = new File(path);
                        CameraUtils.getOcrResult(activity, f, EnumOcrFace.FACE, motherId,null);
                    }
                    break;
                // Stores the prenatal hospital name for display and its code in hospitalCode,
                // which confirmInfo sends with the request.
                case 7://预产医院
                    prenatalHospital.setText(data.getStringExtra("name"));
                    hospitalCode = data.getStringExtra("code");
                    break;
                // Stores the birth hospital label, name and code; only updateInfo sends the name
                // and code.
                case 8://分娩医院
                    birthHospital.setText(data.getStringExtra("name"));
                    birthHospitalName = data.getStringExtra("name");
                    birthHospitalCode = data.getStringExtra("code");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Built on the first showPickerView call and reused, so its selection listener and option
     * lists are fixed at that first build.
     */
    OptionsPickerView pvOptions = null;

    /**
     * Clicks go through only when ToolUtils.isFastClick returns true; next step and go sign also
     * require ClickUtil.isFastClick to return false.
     */
    @Override
    public void onClick(View v) {
        if (ToolUtils.isFastClick()) {//防止快速点击
            switch (v.getId()) {
                case R.id.mother_birth: //选择母亲出生日期
                    showDatePickerDialog(1);
                    break;
                case R.id.father_birth: //选择父亲出生日期
                    showDatePickerDialog(2);
                    break;
                case R.id.date_birth: //选择预产期
                    showDatePickerDialog(3);
                    break;
                // isForever must be set before the picker opens because the shared listener reads
                // it at selection time to choose which address it fills.
                case R.id.forever_mail_province: //是永久邮寄
                    isForever = true;
                   showPickerView();
                    break;
                // Clearing isGoSign makes a successful type 3 save finish the screen instead of
                // opening the signing view.
                case R.id.next_step: //下一步
                    if (!ClickUtil.isFastClick()) {
                        isGoSign = false;
                        confirmInfo();
                    }

                    break;
                case R.id.mail_province://邮寄省份
                    isForever = false;
                   showPickerView();
                    break;
                case R.id.mother_document: //选择母亲证件类型
                    // Passes the current label as "content" so the list can show it; the choice
                    // returns under request code 4, or 5 for the father.
                    startActivityWithExtra(TextListActivity.class, "content", motherDocument.getText().toString(), false, 4);
                    break;
                case R.id.father_document:
                    startActivityWithExtra(TextListActivity.class, "content", fatherDocument.getText().toString(), false, 5);
                    break;
                // Without camera permission an explanation dialog appears first; its left callback
                // starts the same camera intent and its right callback does nothing. The camera
                // writes to FileUtil's save file and is asked for the ID card front.
                case R.id.mother_camera: //母亲上传证件
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        new AlertDialog(this).setDialog("申请权限", "拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent nativeCameraIntent = new Intent(BaseActivity.activity, CameraActivity.class);
                                nativeCameraIntent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                nativeCameraIntent.putExtra("contentType", "IDCardFront");
                                startActivityForResult(nativeCameraIntent, REQUEST_CODE_CAMERA_MOTHER);
                            }

                            @Override
                            public void right() {
                            }
                        }).show();
                    } else {
                        Intent nativeCameraIntent = new Intent(BaseActivity.activity, CameraActivity.class);
                        nativeCameraIntent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        nativeCameraIntent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(nativeCameraIntent, REQUEST_CODE_CAMERA_MOTHER);
                    }
                    break;
                // Same flow as the mother's camera, returning under the father's request code.
                case R.id.father_camera://父亲上传证件
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        new AlertDialog(this).setDialog("申请权限", "拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent nativeCameraIntent = new Intent(BaseActivity.activity, CameraActivity.class);
                                nativeCameraIntent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                nativeCameraIntent.putExtra("contentType", "IDCardFront");
                                startActivityForResult(nativeCameraIntent, REQUEST_CODE_CAMERA_FATHER);
                            }

                            @Override
                            public void right() {
                            }
                        }).show();
                    } else {
                        Intent nativeCameraIntent = new Intent(BaseActivity.activity, CameraActivity.class);
                        nativeCameraIntent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        nativeCameraIntent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(nativeCameraIntent, REQUEST_CODE_CAMERA_FATHER);
                    }
                    break;
                // Opens a PDF bundled in the app's assets.
                case R.id.look_contract://查看补充变更协议
                    PdfUtils.downloadAssetsPdfRead(this, "补签变更.pdf");
                    break;
                // A type "1" supplementary record has no saved id yet, so the form is validated
                // and saved first with isGoSign set, and the save then opens the signing view;
                // otherwise the signing view opens directly.
                case R.id.go_sign://前往签署
                    if (!ClickUtil.isFastClick()) {
                        if (saveComplementParam.getType().equals("1")) {
                            isGoSign = true;
                            confirmInfo();
                        } else {
                            viewSign(1);
                        }

                    }
                    break;
                // With a loaded contract the hospital picker receives its birth-hospital type and
                // current birth-hospital name; the choice returns under request code 8.
                case R.id.birth_hospital:
                    if (contract != null) {
                        startActivityForResult(new Intent(BaseActivity.activity, SelectHospitalActivity.class).putExtra("birthHospitalType", contract.getBirthHospitalType()).putExtra("currentHospitalName", contract.getBirthHospitalName()), 8);
                    }else {
                        startActivityForResult(new Intent(BaseActivity.activity, SelectHospitalActivity.class), 8);
                    }
                    break;
                // Receives the same birth-hospital extras as the birth-hospital picker, but
                // returns under request code 7 and fills the prenatal hospital.
                case R.id.prenatal_hospital:
                    if (contract != null) {
                        startActivityForResult(new Intent(BaseActivity.activity, SelectHospitalActivity.class).putExtra("birthHospitalType", contract.getBirthHospitalType()).putExtra("currentHospitalName", contract.getBirthHospitalName()), 7);
                    }else {
                        startActivityForResult(new Intent(BaseActivity.activity, SelectHospitalActivity.class), 7);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //显示选择时间
    public void showDatePickerDialog(int index) {// 此方法用来显示日期选择框
        String date = "";
        if (index == 1 || index == 2) {
            if (index == 1) {//母亲
                date = motherBirth.getText().toString();
            } else {//父亲
                date = fatherBirth.getText().toString();
            }
        } else {

            date = dateBirth.getText().toString();
        }
        startActivityForResult(new Intent(BaseActivity.activity, SingleDateSelectActivity.class).putExtra("showDate", date).putExtra("index", index), index);
    }
    //选择邮寄地址
    public void showPickerView() {// 弹出选择器
        if (isShowing() == true){
            InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
        options1Items = allBean.getOptions1Items();
        options2Items = allBean.getOptions2Items();
        options3Items = allBean.getOptions3Items();
        if (pvOptions == null) {
            // The three indices address the province, city and district lists; each level is read
            // only when its list has entries, otherwise its part stays "".
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = null;
                    String province = "";
                    String city = "";
                    String region = "";

                    if (options1Items.size() > 0) {
                        province = options1Items.get(options1).getPickerViewText();
                    }
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                        city = options2Items.get(options1).get(options2).getName();
                    }

                    if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                        region = options3Items.get(options1).get(options2).get(options3).getName();
                    }

                    // Parts are joined without a separator: province "X", city "Y" and no district
                    // give "XY" with region "".
                    tx = province + city + region;
                    // Permanent-address picks change only the permanent fields; a current-address
                    // pick also fills the permanent fields when their label is still empty.
                    if (isForever) {
                        foreverProvince = province;
                        foreverCity = city;
                        foreverRegion = region;
                        foreverMailProvince.setText(tx);
                    } else {
                        InfoActivity.this.province = province;
                        InfoActivity.this.city = city;
                        InfoActivity.this.region = region;
                        mailProvince.setText(tx);
                        if (TextUtils.isEmpty(foreverMailProvince.getText().toString())) {
                            foreverProvince = province;
                            foreverCity = city;
                            foreverRegion = region;
                            foreverMailProvince.setText(tx);
                        }
                    }
                }
            })
                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.line))
                    .setLineSpacingMultiplier(2.0f)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16)//字体大小
                    .setCancelColor(getResources().getColor(R.color.edit_text))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setTitleBgColor(Color.WHITE)
                    .setBackgroundId(getResources().getColor(R.color.trant)) //设置外部遮罩颜色
                    .build();

            // Set only at first build; later reassignments of the static lists do not reach this
            // picker.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * Chooses which address the picker's result fills; set by the click that opened it.
     */
    private boolean isForever;

    /**
     * Runs the checks in a fixed order, stopping at the first failure with its own toast, then
     * fills family, works out party A and passes the result to the mode's send step.
     */
    public void confirmInfo() {

        // At least one party box must be ticked, otherwise only the choose-party toast appears.
        if (mother.isChecked() || father.isChecked()) {

            // With father as party, all of his details are required; with mother alone, all five
            // filled triggers the full check, some filled asks for the rest, none filled skips
            // him. Filling only the father's name, for example, stops here.
            if (father.isChecked()) {
                if (!checkFatherInfo()) return;
            } else {
                if (!TextUtils.isEmpty(fatherName.getText().toString().trim())
                        && !TextUtils.isEmpty(fatherBirth.getText().toString())
                        && !TextUtils.isEmpty(fatherId.getText().toString().toUpperCase().trim())
                        && !TextUtils.isEmpty(fatherPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(fatherMailBox.getText().toString())) {
                    if (!checkFatherInfo()) return;
                } else if (!TextUtils.isEmpty(fatherName.getText().toString().trim())
                        || !TextUtils.isEmpty(fatherBirth.getText().toString())
                        || !TextUtils.isEmpty(fatherId.getText().toString().toUpperCase().trim())
                        || !TextUtils.isEmpty(fatherPhone.getText().toString().trim())
                        || !TextUtils.isEmpty(fatherMailBox.getText().toString())) {
                    ToastUtils.showToast(activity, "请将父亲信息补全");
                    return;
                }
            }

            if (TextUtils.isEmpty(motherName.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入母亲的姓名");
                return;
            }

            if (TextUtils.isEmpty(motherId.getText().toString().toUpperCase().trim())) {
                ToastUtils.showToast(activity, "请输入母亲的证件号码");
                return;
            }

            // For an ID-card type on an editable field, a value of 50 or more characters is
            // rejected; the exact ID format is checked further down.
            if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card)) && motherId.isEnabled() && motherId.getText().toString().toUpperCase().length() >= 50) {
                ToastUtils.showToast(activity, "母亲的身份证位数不正确，请重新输入");
                return;

            }

            if (motherBirth.getText().toString().equals("")) {
                ToastUtils.showToast(activity, "请输入母亲的出生日期");
                return;
            }

            if (TextUtils.isEmpty(motherPhone.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入母亲的手机号");
                return;
            }

            // Exact length: the trimmed mobile number, which is the one stored, must have exactly
            // 11 characters.
            if (motherPhone.getText().toString().trim().length() != 11) {
                ToastUtils.showToast(activity, "母亲的手机号长度不正确");
                return;
            }

            // Both parts are measured as typed: a 4-character area code with a 12-character number
            // totals 16 and passes, with 13 characters it fails.
            if (motherAreaCode.getText().toString().length()+motherFixedTelephone.getText().toString().length()>16) {
                ToastUtils.showToast(activity, "母亲固定电话长度不正确");
                return;
            }

            // The mother's email is required and must pass ToolUtils.isEmail; both checks use the
            // trimmed text.
            if (TextUtils.isEmpty(motherMailBox.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入母亲邮箱");
                return;
            }

            if (!ToolUtils.isEmail(motherMailBox.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入正确母亲邮箱格式");
                return;
            }

            // Only the region label is checked; the province, city and region fields behind it
            // come from the picker or the loaders.
            if (TextUtils.isEmpty(mailProvince.getText().toString())) {
                ToastUtils.showToast(activity, "请输入现居省市");
                return;
            }

            if (TextUtils.isEmpty(mailAddress.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入现居地址");
                return;
            }

            // The postcode is optional and only values longer than 6 are rejected, so "1234"
            // passes.
            if (!TextUtils.isEmpty(mailCode.getText().toString())) {
                if (mailCode.getText().toString().length() > 6) {
                    ToastUtils.showToast(activity, "现居邮编长度为6位");
                    return;
                }
            }

            // The permanent region, address and postcode follow the same rules as the current
            // address.
            if (TextUtils.isEmpty(foreverMailProvince.getText().toString())) {
                ToastUtils.showToast(activity, "请输入永久省市");
                return;
            }

            if (TextUtils.isEmpty(foreverMailAddress.getText().toString().trim())) {
                ToastUtils.showToast(activity, "请输入永久地址");
                return;
            }

            if (!TextUtils.isEmpty(foreverMailCode.getText().toString())) {
                if (foreverMailCode.getText().toString().length() > 6) {
                    ToastUtils.showToast(activity, "永久邮编长度为6位");
                    return;
                }
            }

            // When the father's details were skipped, his email still has to be well formed if one
            // was entered.
            if (!TextUtils.isEmpty(fatherMailBox.getText().toString().trim())) {
                if (!ToolUtils.isEmail(fatherMailBox.getText().toString().trim())) {
                    ToastUtils.showToast(activity, "请输入正确父亲邮箱格式");
                    return;
                }
            }

            if (TextUtils.isEmpty(dateBirth.getText().toString())) {
                ToastUtils.showToast(activity, "请输入预产期");
                return;
            }
            // Only the hospital name is required; hospitalCode may still be null.
            if (TextUtils.isEmpty(prenatalHospital.getText().toString())) {
                ToastUtils.showToast(activity, "请输入预产医院");
                return;
            }
            //父亲母亲的证件相同
            if (!TextUtils.isEmpty(motherId.getText().toString().toUpperCase()) && !TextUtils.isEmpty(fatherId.getText().toString().toUpperCase())) {
                if (motherId.getText().toString().toUpperCase().equals(fatherId.getText().toString().toUpperCase())) {
                    ToastUtils.showToast(activity, "父亲、母亲证件号不能相同！");
                    return;
                }
            }
            // The full ID-card format check runs only on enabled fields; the loaders disable ID
            // fields holding saved numbers, so those skip it.
            if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card)) && motherId.isEnabled() && !TextUtils.isEmpty(motherId.getText().toString().toUpperCase())) {
                if (!IDCardUtils.validate_effective(motherId.getText().toString().toUpperCase())) {
                    ToastUtils.showToast(activity, "母亲的身份证号格式不正确");
                    return;
                }
            }

            if (fatherDocument.getText().toString().equals(getResources().getString(R.string.id_card)) && !TextUtils.isEmpty(fatherId.getText().toString().toUpperCase()) && fatherId.isEnabled()) {
                if (!IDCardUtils.validate_effective(fatherId.getText().toString().toUpperCase())) {
                    ToastUtils.showToast(activity, "父亲的身份证号格式不正确");
                    return;
                }
            }
            // In type 2 family is still the object getInfo loaded, or a new one when none came
            // back. That means edit mode needs a successful getInfo before confirming.
            if (type == 1 || (type == 2 && family == null)) {
                // Types 1 and 2 without loaded data start from an empty Family, while type 3
                // reuses the family that getSignInfo stored in saveComplementParam.
                family = new Family();
            } else if (type == 3) {
                family = saveComplementParam.getFamily();
            }
            // Every field is overwritten from the form, including the father's details when he was
            // left out, which are then sent empty.
            family.setAdress(mailAddress.getText().toString());
            family.setCity(city);
            // Creator is the stored user's account.
            family.setCreateBy(SPuUtils.getUser().getAccount());
            family.setProvince(province);
            family.setDistrict(region);
            family.setZipCode(mailCode.getText().toString());
            family.setEmail(motherMailBox.getText().toString().replace(" ", ""));
            family.setEmailSecond(fatherMailBox.getText().toString().replace(" ", ""));
            family.setFatherName(fatherName.getText().toString());
            family.setFatherMobile(fatherPhone.getText().toString().trim());
            family.setFatherBirthday(fatherBirth.getText().toString());
            family.setFatherCardNum(fatherId.getText().toString().toUpperCase());
            // The fixed phone is stored only when the number is filled; for example "010" and
            // "12345678" become "010-12345678", and an area code with no number is dropped.
            if (!TextUtils.isEmpty(fatherFixedTelephone.getText().toString())) {
                family.setFatherFixedPhone(fatherAreaCode.getText().toString() + "-" + fatherFixedTelephone.getText().toString());
            } else {
                family.setFatherFixedPhone("");
            }
            // Document labels map to codes "1" to "8" and an unknown label to ""; the loaders
            // decode the same codes back into labels.
            if (fatherDocument.getText().toString().equals(getResources().getString(R.string.passport))) {//护照

                family.setFatherCardType("1");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.certificate_officers))) {//军官证

                family.setFatherCardType("2");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_compatriots))) {//港澳台同胞证

                family.setFatherCardType("3");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {//身份证

                family.setFatherCardType("4");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_pass))) {//台湾通行证

                family.setFatherCardType("5");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {//永久居留证

                family.setFatherCardType("6");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.xianggang_pass))) {//香港通行证

                family.setFatherCardType("7");
            } else if (fatherDocument.getText().toString().equals(getResources().getString(R.string.aomen_pass))) {//澳门通行证

                family.setFatherCardType("8");
            } else {
                family.setFatherCardType("");
            }

            family.setMotherName(motherName.getText().toString());
            family.setMotherMobile(motherPhone.getText().toString().trim());
            family.setMotherBirthday(motherBirth.getText().toString());
            family.setMotherCardNum(motherId.getText().toString().toUpperCase());
            if (!TextUtils.isEmpty(motherFixedTelephone.getText().toString())) {
                family.setMotherFixedPhone(motherAreaCode.getText().toString() + "-" + motherFixedTelephone.getText().toString());
            } else {
                family.setMotherFixedPhone("");
            }
            if (motherDocument.getText().toString().equals(getResources().getString(R.string.passport))) {//护照

                family.setMotherCardType("1");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.certificate_officers))) {//军官证

                family.setMotherCardType("2");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_compatriots))) {//港澳台同胞证

                family.setMotherCardType("3");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.id_card))) {//身份证

                family.setMotherCardType("4");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.taiwan_pass))) {//台湾通行证

                family.setMotherCardType("5");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.permanent_residence))) {//永久居留证

                family.setMotherCardType("6");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.xianggang_pass))) {//香港通行证

                family.setMotherCardType("7");
            } else if (motherDocument.getText().toString().equals(getResources().getString(R.string.aomen_pass))) {//澳门通行证

                family.setMotherCardType("8");
            } else {
                family.setMotherCardType("");
            }
            family.setForeverAdress(foreverMailAddress.getText().toString());
            family.setForeverProvince(foreverProvince);
            family.setForeverCity(foreverCity);
            family.setForeverDistrict(foreverRegion);
            family.setForeverZipCode(foreverMailCode.getText().toString());

            // Mother alone gives 0, father alone 1, both 2; the case with neither box ticked
            // cannot reach here because of the party check above.
            int partA = 0;
            if (mother.isChecked() && father.isChecked()) {
                partA = 2;
            } else if (mother.isChecked() && !father.isChecked()) {
                partA = 0;
            } else {
                partA = 1;
            }
            // Types 1 and 2 build a fresh CreateContractParam; type 3 updates saveComplementParam
            // and puts the family back into it.
            if (type == 1 || type == 2) {
                param = new CreateContractParam();
                param.setFamily(family);
                param.setPartyA(partA + "");
                param.setPreBirthHospitalCode(hospitalCode);
                param.setPreBirthHospitalName(prenatalHospital.getText().toString());
                param.setExpectedDateOfChildbirth(dateBirth.getText().toString());
            } else {
                saveComplementParam.setPartyA(partA + "");
                saveComplementParam.setPreHospitalName(prenatalHospital.getText().toString());
                saveComplementParam.setPreHospitalCode(hospitalCode);
                saveComplementParam.setChildBirthDate(dateBirth.getText().toString());
                // Both timestamps are cleared before the family goes back to the server, as
                // updateInfo also does.
                family.setCreateTime(null);
                family.setUpdateTime(null);
                saveComplementParam.setFamily(family);
            }

            // Creation waits for the confirmation dialog, whose callback adds fixed baby number,
            // store house and product type values and either posts the contract or, offline,
            // stores the param with the check list as JSON for a later retry from the agreement
            // list.
            if (type == 1) {//创建合同
                dialog = new CheckInfoDialog(this, () -> {
                    param.setBabyNumber("1");
                    param.setStoreHouse("12");
                    param.setProductType("1");
                    // The "checkList" extra is read as a List and turned into a JSONArray, whose
                    // text is what gets cached offline.
                    JSONArray checkArray = new JSONArray((List) getIntent().getExtras().getSerializable("checkList"));
                    if (NetworkUtils.isNetworkConnected(InfoActivity.this)) {
                        createContract();
                    } else {
                        ToastUtils.showToast(activity, "暂无网络连接,协议数据已缓存存在本地,在协议列表可再次提交");
                        SaveData.insertData(param, checkArray.toString());
                    }
                });
                // The dialog receives the param and check list to display, and is shown through
                // mHandler rather than directly.
                dialog.setInfo(param, (List) getIntent().getExtras().getSerializable("checkList"));
                mHandler.sendEmptyMessage(0);
            } else if (type == 2) {//修改信息
                // Edit mode passes the freshly built param, and updateInfo copies its party,
                // hospital and date values into its own request.
                updateInfo(param);
            } else if (type == 3) {
                saveSignInfo(saveComplementParam);
            }
        } else {
            ToastUtils.showToast(activity, "请选择甲方");
        }
    }

    /**
     * Ignores the message content and shows the dialog field, so dialog must be set before any
     * message is sent.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dialog.show();
        }
    };


    /**
     * Returns false at the first missing or malformed father detail, after showing a toast naming
     * it; returns true only when name, document type, ID, birth date, 11-character mobile,
     * fixed-phone length and email all pass.
     */
    public boolean checkFatherInfo() {
        if (TextUtils.isEmpty(fatherName.getText().toString())) {
            ToastUtils.showToast(activity, "请输入父亲的姓名");
            return false;
        }

        // The document label can be empty only when a loader met an unknown card-type code.
        if (TextUtils.isEmpty(fatherDocument.getText().toString())) {
            ToastUtils.showToast(activity, "请选择父亲的证件类型");
            return false;
        }
        if (TextUtils.isEmpty(fatherId.getText().toString())) {
            ToastUtils.showToast(activity, "请输入父亲的证件号码");
            return false;
        }
        if (fatherDocument.getText().toString().equals(getResources().getString(R.string.id_card)) && fatherId.isEnabled() && fatherId.getText().toString().toUpperCase().length() >= 50) {
            ToastUtils.showToast(activity, "父亲的身份证号位数不正确，请重新输入");
            return false;
        }
        if (TextUtils.isEmpty(fatherBirth.getText().toString())) {
            ToastUtils.showToast(activity, "请输入父亲的出生日期");
            return false;
        }

        if (TextUtils.isEmpty(fatherPhone.getText().toString())) {
            ToastUtils.showToast(activity, "请输入父亲的手机号");
            return false;
        }
        if (fatherPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast(activity, "父亲的手机号长度不正确");
            return false;
        }

        if (fatherAreaCode.getText().toString().length()+fatherFixedTelephone.getText().toString().length()>16) {
            ToastUtils.showToast(activity, "父亲固定电话长度不正确");
            return false;
        }

        if (TextUtils.isEmpty(fatherMailBox.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入父亲邮箱");
            return false;
        }

        if (!ToolUtils.isEmail(fatherMailBox.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入正确父亲邮箱格式");
            return false;
        }

        return true;
    }

    //创建合同
    public void createContract() {
        progressDialog = ToastUtils.showProgress(this, progressDialog, "");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        List list = (List) getIntent().getExtras().getSerializable("checkList");
        if (SPuUtils.getUser().getAccount() == null) {
            param.setLoginType("2");
        } else {
            param.setLoginType(SPuUtils.getUser().getLogin_type() + "");
        }
        param.setSaleUserId(saleId);
        api.createContractUsingPOST(
                param, SPuUtils.getUser().getToken(), list, SPuUtils.getUser().getUserId(), new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        // Callbacks touch the dialog and views only when DismissUtils.isLive
                        // reports the activity; otherwise the response is dropped.
                        if (DismissUtils.isLive(InfoActivity.this)) {
                            progressDialog.dismiss();
                            // Code "200" moves on to the product screen with the sale id and a
                            // show flag; any other code shows the server message and keeps the
                            // form for another try.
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
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a transport failure the progress dialog is closed when the activity
                        // is live, and the error goes to ErrorResponse.
                        if (DismissUtils.isLive(InfoActivity.this)) {
                            progressDialog.dismiss();
                        }
                        new ErrorResponse().onErrorResponse(error);
                    }
                });

    }

    /**
     * Builds the modify request from the param plus the "id" extra, birth hospital and family;
     * contract.getFamilyId() needs the contract that getInfo loaded.
     */
    public void updateInfo(CreateContractParam createContractParam) {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi familyControllerApi = new FamilyControllerApi();
        ModifyUserInfoParam modifyUserInfoParam = new ModifyUserInfoParam();
        modifyUserInfoParam.setPartyA(createContractParam.getPartyA());
        modifyUserInfoParam.setPreBirthHospital(createContractParam.getPreBirthHospitalName());
        modifyUserInfoParam.setPreBirthHospitalCode(createContractParam.getPreBirthHospitalCode());
        modifyUserInfoParam.setContractId(getIntent().getExtras().getString("id"));
        modifyUserInfoParam.setBirthHospital(birthHospitalName);
        modifyUserInfoParam.setBirthHospitalCode(birthHospitalCode);
        family.setUpdateTime(null);
        family.setCreateTime(null);
        modifyUserInfoParam.setFamily(family);
        modifyUserInfoParam.setFamilyId(contract.getFamilyId());
        modifyUserInfoParam.setChildBirth(createContractParam.getExpectedDateOfChildbirth());
        familyControllerApi.modifyUserInfoUsingPOST(modifyUserInfoParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(InfoActivity.this)) {
                    customDialog.dismiss();
                    if (response.getCode().equals("200")) {
                        // After a successful update the "agreement" broadcast is sent, then
                        // RESULT_OK is returned and the screen closes.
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

    /**
     * Loads the family and contract for the "id" extra and the current user, then fills the form
     * from them.
     */
    public void getInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        FamilyControllerApi familyControllerApi = new FamilyControllerApi();
        FamilyInfoParam familyInfoParam = new FamilyInfoParam();
        familyInfoParam.setContractId(getIntent().getExtras().getString("id"));
        familyInfoParam.setUserId(SPuUtils.getUser().getUserId());
        familyControllerApi.familyInfoUsingPOST(familyInfoParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                if (DismissUtils.isLive(InfoActivity.this)) {
                    customDialog.dismiss();
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        contract = response.getData().getContract();
                        family = response.getData().getFamily();
                        // When no family comes back the form stays empty apart from becoming
                        // visible, and confirmInfo later creates a new Family.
                        if (family != null) {
                            // The party is compared with the mother and father label strings, and
                            // anything else ticks both boxes. Ticking mother clears father through
                            // its listener, so mother is set before father; isFrist is still true,
                            // so ticking father shows no warning.
                            if (contract.getPartyA().equals(getResources().getString(R.string.mother))) {
                                mother.setChecked(true);
                                father.setChecked(false);
                            } else if (contract.getPartyA().equals(getResources().getString(R.string.father))) {
                                mother.setChecked(false);
                                father.setChecked(true);
                            } else { //父母双方
                                mother.setChecked(true);
                                father.setChecked(true);
                            }
                            motherName.setText(family.getMotherName());
                            // Setting the ID fires its watcher, which may fill the birth date from
                            // it; the stored birthday is set right after, so it wins.
                            motherId.setText(family.getMotherCardNum());
                            motherBirth.setText(family.getMotherBirthday());
                            motherPhone.setText(family.getMotherMobile());
                            // A null card type leaves the default ID-card label from initView;
                            // codes outside 1 to 8 clear the label.
                            if (family.getMotherCardType() != null) {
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
                                } else {
                                    motherDocument.setText("");
                                }
                            }
                            fatherName.setText(family.getFatherName());
                            fatherId.setText(family.getFatherCardNum());
                            fatherBirth.setText(family.getFatherBirthday());
                            fatherPhone.setText(family.getFatherMobile());
                            if (!TextUtils.isEmpty(family.getFatherCardType())) {
                                if (family.getFatherCardType() != null) {
                                    if (family.getFatherCardType().equals("1")) {
                                        fatherDocument.setText(R.string.passport);
                                    } else if (family.getFatherCardType().equals("2")) {
                                        fatherDocument.setText(R.string.certificate_officers);
                                    } else if (family.getFatherCardType().equals("3")) {
                                        fatherDocument.setText(R.string.taiwan_compatriots);
                                    } else if (family.getFatherCardType().equals("4")) {
                                        fatherDocument.setText(R.string.id_card);
                                    } else if (family.getFatherCardType().equals("5")) {
                                        fatherDocument.setText(R.string.taiwan_pass);
                                    } else if (family.getFatherCardType().equals("6")) {
                                        fatherDocument.setText(R.string.permanent_residence);
                                    } else if (family.getFatherCardType().equals("7")) {
                                        fatherDocument.setText(R.string.xianggang_pass);
                                    } else if (family.getFatherCardType().equals("8")) {
                                        fatherDocument.setText(R.string.aomen_pass);
                                    } else {
                                        fatherDocument.setText("");
                                    }
                                }
                            }

                            // The region label is shown only when province, city and district are
                            // all non-empty; otherwise it stays blank and confirmInfo asks for a
                            // pick.
                            if (!TextUtils.isEmpty(family.getProvince()) && !TextUtils.isEmpty(family.getCity()) && !TextUtils.isEmpty(family.getDistrict())) {
                                mailProvince.setText(family.getProvince() + family.getCity() + family.getDistrict());
                            }
                            mailAddress.setText(family.getAdress());
                            mailCode.setText(family.getZipCode());
                            mailEmail.setText(family.getEmail());
                            mailEmailTwo.setText(family.getEmailSecond());
                            dateBirth.setText(contract.getExpectedDateOfChildbirth());
                            prenatalHospital.setText(contract.getPreBirthHospitalName());
                            hospitalCode = contract.getPreBirthHospitalCode();
                            birthHospitalCode = contract.getBirthHospitalCode();
                            birthHospitalName= contract.getBirthHospitalName();
                            if (!TextUtils.isEmpty(family.getForeverProvince()) && !TextUtils.isEmpty(family.getForeverCity()) && !TextUtils.isEmpty(family.getForeverDistrict())) {
                                foreverMailProvince.setText(family.getForeverProvince() + family.getForeverCity() + family.getForeverDistrict());
                            }
                            foreverMailAddress.setText(family.getForeverAdress());
                            foreverMailCode.setText(family.getForeverZipCode());
                            motherMailBox.setText(family.getEmail());
                            fatherMailBox.setText(family.getEmailSecond());

                            // Only values containing "-" are split, and the first two pieces are
                            // used: "0571-88886666" gives "0571" and "88886666".
                            if (!TextUtils.isEmpty(family.getMotherFixedPhone())&&!family.getMotherFixedPhone().equals("")&&family.getMotherFixedPhone().contains("-")) {
                                motherAreaCode.setText(family.getMotherFixedPhone().split("-")[0]);
                                motherFixedTelephone.setText(family.getMotherFixedPhone().split("-")[1]);

                            }

                            if (!TextUtils.isEmpty(family.getFatherFixedPhone())&&!family.getFatherFixedPhone().equals("")&&family.getFatherFixedPhone().contains("-")) {
                                fatherAreaCode.setText(family.getFatherFixedPhone().split("-")[0]);
                                fatherFixedTelephone.setText(family.getFatherFixedPhone().split("-")[1]);

                            }
                            // Only users with login type 1 see and can change the birth hospital.
                            if (SPuUtils.getUser().getLogin_type() == 1) {
                                birthHospitalView.setVisibility(View.VISIBLE);
                                birthHospital.setText(contract.getBirthHospitalName());
                            }

                            // Copies the address parts so confirmInfo sends them back unchanged
                            // unless the user picks a new region.
                            city = family.getCity();
                            province = family.getProvince();
                            region = family.getDistrict();
                            foreverCity = family.getForeverCity();
                            foreverProvince = family.getForeverProvince();
                            foreverRegion = family.getForeverDistrict();
                            // Once a saved ID is shown, the document type, ID and mobile are
                            // locked and greyed; locked ID fields also skip the format checks in
                            // confirmInfo.
                            if (!motherId.getText().toString().equals("")) {
                                motherDocument.setEnabled(false);
                                motherId.setEnabled(false);
                                motherPhone.setEnabled(false);
                                motherDocument.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                                motherId.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                                motherPhone.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            }
                            if (!fatherId.getText().toString().equals("")) {
                                fatherId.setEnabled(false);
                                fatherDocument.setEnabled(false);
                                fatherPhone.setEnabled(false);
                                fatherDocument.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                                fatherId.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                                fatherPhone.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            }
                            // Keeps the editable address and email fields on one line.
                            if (mailAddress.isEnabled()){
                                mailAddress.setSingleLine(true);
                                mailEmail.setSingleLine(true);
                                mailEmailTwo.setSingleLine(true);
                                motherMailBox.setSingleLine(true);
                                fatherMailBox.setSingleLine(true);
                            }
                        }

                    } else {
                        // Non-"200" codes go to DismissUtils.isLogin along with the server
                        // message.
                        DismissUtils.isLogin(InfoActivity.this, response.getCode(), response.getMsg());
                    }
                }
                // Cleared after every response, including failures and responses that arrive after
                // the activity has gone.
                isFrist = false;
            }
        }, new ErrorResponse());
    }

    /**
     * Creates saveComplementParam and the user-contract API before sending, so both exist even if
     * the request fails, though contract then stays null.
     */
    public void getSignInfo() {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        saveComplementParam = new SaveComplementParam();
        userContractControllerApi = new UserContractControllerApi();
        ComplementIndexParam complementIndexParam = new ComplementIndexParam();
        complementIndexParam.setContractId(getIntent().getExtras().getString("id"));
        complementIndexParam.setUserId(SPuUtils.getUser().getUserId());
        userContractControllerApi.complementIndexUsingPOST(complementIndexParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseComplementIndexVO>() {
            @Override
            public void onResponse(ResponseComplementIndexVO response) {
                if (DismissUtils.isLive(InfoActivity.this)) {
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        contract = response.getData().getContract();
                        contractFamily = response.getData().getContractFamily();
                        saveComplementParam.setChildBirthDate(contractFamily.getChildBirthDate());
                        saveComplementParam.setContractId(getIntent().getExtras().getString("id"));
                        saveComplementParam.setPartyA(contractFamily.getPartA());
                        saveComplementParam.setPreHospitalCode(contractFamily.getPreHospitalCode());
                        saveComplementParam.setPreHospitalName(contractFamily.getPreHospitalName());
                        // A supplementary record without an id marks the save as type "1", which
                        // the go-sign click treats as needing a save before signing.
                        saveComplementParam.setType(contractFamily.getId() == null ? "1" : "2");
                        saveComplementParam.setUserId(SPuUtils.getUser().getUserId());
                        family = response.getData().getFamily();
                        saveComplementParam.setFamily(family);
                        // Decodes party A with the same numbering confirmInfo encodes: "0" mother,
                        // "1" father, anything else both.
                        if (contractFamily.getPartA().equals("0")) {
                            mother.setChecked(true);
                            father.setChecked(false);
                        } else if (contractFamily.getPartA().equals("1")) {
                            mother.setChecked(false);
                            father.setChecked(true);
                        } else { //父母双方
                            mother.setChecked(true);
                            father.setChecked(true);
                        }
                        motherName.setText(family.getMotherName());
                        motherId.setText(family.getMotherCardNum());
                        motherBirth.setText(family.getMotherBirthday());
                        motherPhone.setText(family.getMotherMobile());
                        if (family.getMotherCardType() != null) {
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
                            } else {
                                motherDocument.setText("");
                            }
                        }
                        fatherName.setText(family.getFatherName());
                        fatherId.setText(family.getFatherCardNum());
                        fatherBirth.setText(family.getFatherBirthday());
                        fatherPhone.setText(family.getFatherMobile());
                        // Unlike getInfo, this decodes the father's card type directly once it is
                        // non-empty; an empty type leaves the default label.
                        if (!TextUtils.isEmpty(family.getFatherCardType())) {
                            if (family.getFatherCardType().equals("1")) {
                                fatherDocument.setText(R.string.passport);
                            } else if (family.getFatherCardType().equals("2")) {
                                fatherDocument.setText(R.string.certificate_officers);
                            } else if (family.getFatherCardType().equals("3")) {
                                fatherDocument.setText(R.string.taiwan_compatriots);
                            } else if (family.getFatherCardType().equals("4")) {
                                fatherDocument.setText(R.string.id_card);
                            } else if (family.getFatherCardType().equals("5")) {
                                fatherDocument.setText(R.string.taiwan_pass);
                            } else if (family.getFatherCardType().equals("6")) {
                                fatherDocument.setText(R.string.permanent_residence);
                            } else if (family.getFatherCardType().equals("7")) {
                                fatherDocument.setText(R.string.xianggang_pass);
                            } else if (family.getFatherCardType().equals("8")) {
                                fatherDocument.setText(R.string.aomen_pass);
                            } else {
                                fatherDocument.setText("");
                            }
                        }

                        if (!TextUtils.isEmpty(family.getProvince()) && !TextUtils.isEmpty(family.getCity()) && !TextUtils.isEmpty(family.getDistrict())) {
                            mailProvince.setText(family.getProvince() + family.getCity() + family.getDistrict());
                        }
                        mailAddress.setText(family.getAdress());
                        mailCode.setText(family.getZipCode());
                        mailEmail.setText(family.getEmail());
                        mailEmailTwo.setText(family.getEmailSecond());
                        // Date and prenatal hospital come from the supplementary record, not from
                        // the contract.
                        dateBirth.setText(contractFamily.getChildBirthDate());
                        prenatalHospital.setText(contractFamily.getPreHospitalName());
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
                        fatherMailBox.setText(family.getEmailSecond());
                        if (!TextUtils.isEmpty(family.getMotherFixedPhone())&&!family.getMotherFixedPhone().equals("")&&family.getMotherFixedPhone().contains("-")) {
                            motherAreaCode.setText(family.getMotherFixedPhone().split("-")[0]);
                            motherFixedTelephone.setText(family.getMotherFixedPhone().split("-")[1]);

                        }

                        if (!TextUtils.isEmpty(family.getFatherFixedPhone())&&!family.getFatherFixedPhone().equals("")&&family.getFatherFixedPhone().contains("-")) {
                            fatherAreaCode.setText(family.getFatherFixedPhone().split("-")[0]);
                            fatherFixedTelephone.setText(family.getFatherFixedPhone().split("-")[1]);
                        }

                        if (!motherId.getText().toString().equals("")) {
                            motherDocument.setEnabled(false);
                            motherId.setEnabled(false);
                            motherPhone.setEnabled(false);
                            motherDocument.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            motherId.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            motherPhone.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                        }
                        if (!fatherId.getText().toString().equals("")) {
                            fatherId.setEnabled(false);
                            fatherDocument.setEnabled(false);
                            fatherPhone.setEnabled(false);
                            fatherDocument.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            fatherId.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                            fatherPhone.setTextColor(InfoActivity.this.getResources().getColor(R.color.edit_text));
                        }
                        if (mailAddress.isEnabled()){
                            mailAddress.setSingleLine(true);
                            mailEmail.setSingleLine(true);
                            mailEmailTwo.setSingleLine(true);
                            motherMailBox.setSingleLine(true);
                            fatherMailBox.setSingleLine(true);
                        }
                    } else {
                        DismissUtils.isLogin(InfoActivity.this, response.getCode(), response.getMsg());
                    }
                    // Closed after either outcome, but only when the activity is live.
                    customDialog.dismiss();
                }
                isFrist = false;
            }
        }, new ErrorResponse());
    }

    /**
     * Posts the supplementary data through the client made in getSignInfo; on "200" it opens the
     * signing view when isGoSign is set, otherwise broadcasts, returns RESULT_OK and closes.
     */
    public void saveSignInfo(SaveComplementParam saveComplementParam) {
        customDialog = ToastUtils.showProgress(this, customDialog, "");
        userContractControllerApi.saveComplementUsingPOST(saveComplementParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(InfoActivity.this)) {
                    customDialog.dismiss();
                    if (response.getCode().equals("200")) {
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
                        // Other codes show the server message and leave the form open.
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Asks the server for the signing view of the loaded contract; success opens
     * ContractReadActivity with the index, the "id" extra, the contract type and multiRoom false.
     */
    private void viewSign(int index) {
        new ContractControllerApi().viewSignPOST(SPuUtils.getUser().getToken(), contract.getId(), "", SPuUtils.getUser().getUserId(), false, new Response.Listener<ViewSignVo>() {
            @Override
            public void onResponse(ViewSignVo response) {
                // Any open confirmation dialog is closed first on both success and failure.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index);
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    bundle.putString("type", contract.getType());
                    bundle.putBoolean("multiRoom",false);
                    startActivityWithExtra(ContractReadActivity.class, bundle, false, -1);
                } else {
                    ToastUtils.showToast(InfoActivity.this, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // On failure the error's text is shown as a toast when it is not empty.
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(InfoActivity.this, error.toString());
                }
            }
        });
    }
}
