/*
 * Collects a bank card for a contract in one of three modes chosen by the "index" extra: 1 is the
 * refund card without a reserved phone, 2 adds a reserved phone and a signing step, and any other
 * value is the deduction card with a reserved phone. Loading calls cardInfoUsingPOST with the
 * contract id from the "id" extra; showInitView then decides whether the form is editable, fills
 * the holder names, card fields and photo, and isEditView enables or locks the controls. A camera
 * photo is compressed, shown, sent to OCR and uploaded, and the upload's returned path is kept in
 * imgUrl, while OCR results only fill the card number and raise mismatch toasts. Saving sends an
 * UploadFileParam list in modes 0 and 1 or a ContractSuppSign in mode 2, and a "bankInfo"
 * broadcast reloads the form while the screen is alive.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ImageTool;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.SelectListActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.OcrBean;
import com.jalrara.umbilicalcord.interfaces.OcrResultListener;
import com.jalrara.umbilicalcord.utils.CameraUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.FileUtil;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.model.BaseInfoIndexVO;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractBankPay;
import io.swagger.client.model.ContractSuppSign;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.UploadFile;
import io.swagger.client.model.UploadFileParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WithholdBankActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.contract_v)
    View contractV;
    @BindView(R.id.go_sign)
    TextView goSign;
    @BindView(R.id.look_contract_view)
    LinearLayout lookContractView;
    @BindView(R.id.bank_phone_view)
    LinearLayout bankPhoneView;
    @BindView(R.id.bank_no)
    EditText bankNo;
    @BindView(R.id.bank)
    EditText bank;
    private Activity activity;
    @BindView(R.id.upload_bank)
    ImageView uploadBank;
    @BindView(R.id.open_bank)
    EditText openBank;
    @BindView(R.id.bank_phone)
    EditText bankPhone;
    @BindView(R.id.one_name)
    RadioButton oneName;
    @BindView(R.id.two_name)
    RadioButton twoName;
    @BindView(R.id.save)
    Button save;
    /**
     * Replaced on every load response; uploadBank reads its partyA, and save is only enabled after
     * showInitView has stored it.
     */
    Contract contract;
    private CustomProgressDialog dialog;
    /**
     * Mode read from the "index" extra with default 0; it drives the title, the visible views,
     * which records showInitView picks and which save request is sent.
     */
    private int index;
    private FileUploadControllerApi api;
    /**
     * False until showInitView decides from the loaded contract, so the isEditView call in
     * initView starts the form locked.
     */
    private boolean isEdit;
    /**
     * Id of the upload record matched for the current mode in showInitView; it stays null when
     * none matched and is sent back as the param id by uploadBank.
     */
    private String fileId;
    /**
     * Null when the load response carries no ContractSuppSign; in mode 2 that leaves the form
     * editable and makes uploadComplexBank send a null id.
     */
    ContractSuppSign suppSign;
    /**
     * Reloads the form on the "bankInfo" action, but only while DismissUtils.isLive reports this
     * screen alive, so a late broadcast does not touch a finished activity.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DismissUtils.isLive(WithholdBankActivity.this)) {
                getBankInfo();
            }
        }
    };
    @BindView(R.id.all_view)
    View allView;
    /**
     * Server path of the card photo, sent by both save methods; it starts empty and is replaced by
     * the matched upload's path in showInitView or by a successful photo upload.
     */
    private String imgUrl = "";
    /**
     * Latest OCR result, null until the first scan, so both mismatch checks do nothing before a
     * photo is taken.
     */
    OcrBean ocrBean;

    /**
     * setText re-enters the card number TextWatcher, and moving the cursor to the end keeps typing
     * after an inserted or removed space.
     */
    private void setContent(StringBuffer content) {
        bankNo.setText(content.toString());
        bankNo.setSelection(content.length());
    }

    /**
     * Request code 1000 has no case in onActivityResult, so whatever that screen returns is
     * ignored here. The guardian name, id number and mobile extras are sent empty.
     */
    private void suppBankViewSign() {
        if (dialog != null) {
            dialog.dismiss();
        }

        Bundle extras = new Bundle();
        extras.putString("type", contract.getType());
        extras.putString("contractId", contract.getId());
        extras.putBoolean("multiRoom", false);
        extras.putString("guardianName", "");
        extras.putString("guardianCardNum", "");
        extras.putString("guardianMobile", "");
        extras.putBoolean("isBuQianDaiKou", true);
        startActivityWithExtra(ImmunityLegalProvisionsActivity.class, extras, false, 1000);
    }


    /**
     * Compares the whole bank field, untrimmed, against the OCR bank name, and only when both are
     * non-empty; a mismatch is just a toast.
     */
    public void bankNameIdentify() {
        if (ocrBean != null && !TextUtils.isEmpty(ocrBean.getBank_name()))
            if (!TextUtils.isEmpty(bank.getText().toString().trim()) && !bank.getText().toString().equals(ocrBean.getBank_name())) {
                //银行名称与识别结果不一致时提示
                ToastUtils.showToast(AppContext.mContext, R.string.identify_inconsistency);
            }
    }

    /**
     * Spaces are stripped before comparing, because the field holds the grouped form made by the
     * TextWatcher or setBankNo. It always returns true, so a mismatch warns but never blocks a
     * save.
     */
    public boolean bankNoIdentify() {
        if (ocrBean != null && !TextUtils.isEmpty(ocrBean.getCard_num())) {
            if (!TextUtils.isEmpty(bankNo.getText().toString().replaceAll(" ", "")) && !bankNo.getText().toString().replaceAll(" ", "").equals(ocrBean.getCard_num())) {
                //银行卡号与识别结果不一致时提示
                ToastUtils.showToast(AppContext.mContext, R.string.identify_no_inconsistency);
            }
        }
        return true;
    }

    /**
     * The contract id comes from the "id" extra and the user id and token from SPuUtils. A "200"
     * code fills the form; any other code goes to DismissUtils.isLogin with the server message.
     * The progress dialog is dismissed in both cases, but only while the screen is still alive.
     */
    public void getBankInfo() {
        FamilyControllerApi apiA = new FamilyControllerApi();
        FamilyInfoParam parma = new FamilyInfoParam();
        parma.setContractId(getIntent().getStringExtra("id"));
        parma.setUserId(SPuUtils.getUser().getUserId());
        parma.setMultiRoom(false);
        apiA.cardInfoUsingPOST(parma, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                if (DismissUtils.isLive(WithholdBankActivity.this)) {
                    if (response.getCode().equals("200")) {
                        showInitView(response.getData());
                    } else {
                        DismissUtils.isLogin(WithholdBankActivity.this, response.getCode(), response.getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        lookContractView.setVisibility(View.GONE);
        ActivityCollector.addOtherActivity(this);//将该页面添加到ActivityCollector中
        IntentFilter filter = new IntentFilter();
        filter.addAction("bankInfo");
        // Registered on the application context rather than on this activity, so it must stay
        // paired with the unregister in onDestroy.
        AppContext.mContext.registerReceiver(receiver, filter);
        index = getIntent().getIntExtra("index", 0);
        api = new FileUploadControllerApi();

        // Only mode 2 shows the contract row with its signing button, and modes 0 and 2 show the
        // reserved phone row that uploadIdentify then requires.
        if (index == 2) {
            setTitle(getResources().getString(R.string.deduction_bank_cards));
            contractV.setVisibility(View.VISIBLE);
            contractV.setOnClickListener(this);
            goSign.setText(R.string.go_sign);
            bankPhoneView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            setTitle(getResources().getString(R.string.refund_bank_card));
        } else {
            setTitle(getResources().getString(R.string.deduction_bank_cards));
            bankPhoneView.setVisibility(View.VISIBLE);
        }
        // isEdit is still false here, so the controls stay locked until showInitView has loaded
        // the contract.
        isEditView();
        oneName.setChecked(true);
        activity = this;
        // Stays up until a load response dismisses it in getBankInfo.
        dialog = ToastUtils.showProgress(this, dialog, "");
        bankNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Groups typed digits in fours. isDelete compares the new length with
                // lastContentLength, the length recorded after the previous change.
                StringBuffer sb = new StringBuffer(s);
                //长度未超过上次的长度则是删除状态，反之为添加状态
                isDelete = s.length() <= lastContentLength;

                //添加操作
                if (!isDelete) {
                    //判断当输入框的长度是加上空格后的位数时，给最后一个空格赋值
                    if (s.length() == 5 || s.length() == 10 || s.length() == 15 || s.length() == 20) {
                        if (s.length() == 5) {
                            // Example: "1234" plus a fifth digit gives "12345" (length 5), the
                            // space goes in at index 4 and the field becomes "1234 5", length 6.
                            // The setText inside setContent re-enters this method with length 6,
                            // which matches no branch.
                            sb.insert(4, " ");
                        } else if (s.length() == 10) {
                            sb.insert(9, " ");
                        } else if (s.length() == 15) {
                            sb.insert(14, " ");
                        } else if (s.length() == 20) {
                            sb.insert(19, " ");
                        }
                        setContent(sb);
                    }
                }

                //删除操作
                if (isDelete && (s.length() == 5 || s.length() == 10 || s.length() == 15 || s.length() == 20)) {
                    // Example: deleting from "1234 5" leaves "1234 " (length 5), and the trailing
                    // space is dropped to give "1234", so the cursor never sits after a space left
                    // on its own.
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);
                }

                // Stores the length after any reformatting, so the next change compares against
                // what is actually in the field and not against the raw input.
                lastContentLength = sb.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The enabled branch also attaches the click listeners for the photo, bank picker, save and
     * sign views, so none of them respond before an editable load. Here the bank field is left out
     * of the input colour list and styled on its own, while the locked branch greys it together
     * with the other fields.
     */
    public void isEditView() {
        if (isEdit) {
            goSign.setEnabled(true);
            save.setEnabled(true);
            save.setBackgroundColor(getResources().getColor(R.color.button_color));
            uploadBank.setEnabled(true);
            bank.setTextColor(getResources().getColor(R.color.black));
            bank.setFocusable(true);
            List<EditText> list = new ArrayList<>();
            list.add(bankNo);
            list.add(openBank);
            list.add(bankPhone);
            ToolUtils.changeEditTextColorInput(this, list);
            Drawable oneChecked = getResources().getDrawable(R.drawable.select_check);
            oneChecked.setBounds(0, 0, oneChecked.getMinimumWidth(), oneChecked.getMinimumHeight());
            Drawable twoChecked = getResources().getDrawable(R.drawable.select_check);
            twoChecked.setBounds(0, 0, twoChecked.getMinimumWidth(), twoChecked.getMinimumHeight());
            oneName.setCompoundDrawables(oneChecked, null, null, null);
            twoName.setCompoundDrawables(twoChecked, null, null, null);
            oneName.setEnabled(true);
            twoName.setEnabled(true);
            oneName.setTextColor(getResources().getColor(R.color.black));
            twoName.setTextColor(getResources().getColor(R.color.black));
            uploadBank.setOnClickListener(this);
            bank.setOnClickListener(this);
            save.setOnClickListener(this);
            goSign.setOnClickListener(this);
        } else {
            goSign.setEnabled(false);
            save.setEnabled(false);
            save.setBackgroundColor(getResources().getColor(R.color.button_normal));
            uploadBank.setEnabled(false);
            List<EditText> list = new ArrayList<>();
            list.add(bank);
            list.add(bankNo);
            list.add(openBank);
            list.add(bankPhone);
            ToolUtils.changeEditTextColor(this, list);
            Drawable oneChecked = getResources().getDrawable(R.drawable.select_gray_check);
            oneChecked.setBounds(0, 0, oneChecked.getMinimumWidth(), oneChecked.getMinimumHeight());
            Drawable twoChecked = getResources().getDrawable(R.drawable.select_gray_check);
            twoChecked.setBounds(0, 0, twoChecked.getMinimumWidth(), twoChecked.getMinimumHeight());
            oneName.setCompoundDrawables(oneChecked, null, null, null);
            twoName.setCompoundDrawables(twoChecked, null, null, null);
            oneName.setEnabled(false);
            twoName.setEnabled(false);
            oneName.setTextColor(getResources().getColor(R.color.edit_text));
            twoName.setTextColor(getResources().getColor(R.color.edit_text));
        }
    }

    /**
     * Loading the form is a single call to getBankInfo.
     */
    @Override
    public void loading() {
        getBankInfo();
    }

    /**
     * State for the card number TextWatcher; it is shared across calls to onTextChanged, including
     * the nested calls that setText triggers.
     */
    int lastContentLength = 0;
    boolean isDelete = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data are ignored, and any request code without a
        // case falls to default.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    // Request 1 comes from SelectListActivity with the chosen bank name in the
                    // "data" extra, which is then compared with the OCR result.
                    bank.setText(data.getStringExtra("data"));
                    bankNameIdentify();
                    break;
                case 102:
                    String contentType = data.getStringExtra("contentType");
                    String filePath = data.getStringExtra("outputFilePath");
                    // Request 102 comes from CameraActivity; the photo is handled only when the
                    // returned contentType is non-empty.
                    if (!TextUtils.isEmpty(contentType)) {
                        Bitmap bankBitmap = FileUtil.getBitmapFromUri(this, Uri.parse("file://" + filePath));
                        Bitmap bankBitmap2 = CameraUtils.comp(bankBitmap);
                        if (dialog != null) {
                            dialog.show();
                        } else {
                            dialog = ToastUtils.showProgress(this, dialog, "");
                        }
                        // The file name is a timestamp to the second, so two captures within the
                        // same second get the same name.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                        Date curDate = new Date();
                        String id = FileUtil.saveBitmapToSDCard(bankBitmap2, formatter.format(curDate));
                        File bankFile = new File(id);
                        ImageTool.show(this, bankFile, uploadBank);
                        // OCR and upload start together and report back separately: OCR fills the
                        // card number, while the upload result reaches handler and sets imgUrl.
                        CameraUtils.getOcrBankResult(activity, bankFile, ocrResultListener);
                        CameraUtils.upLoadImage(bankFile, new Response.Listener<ResponseString>() {
                            @Override
                            public void onResponse(ResponseString response) {
                                // The upload response is passed to handler so it is handled on the
                                // thread that built this activity.
                                Message message = new Message();
                                message.obj = response;
                                handler.sendMessage(message);
                            }
                        }, dialog);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Built as a field with no looper argument, so it uses the looper of the thread that creates
     * the activity. Code "200" stores the returned path in imgUrl; any other code shows the server
     * message, and the dialog is dismissed either way.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ResponseString res = (ResponseString) msg.obj;
            if (res.getCode().equals("200")) {
                imgUrl = res.getData();
            } else {
                ToastUtils.showToast(activity, res.getMsg());
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Keeps the result in ocrBean for the later mismatch checks. An empty card number leaves the
     * field unchanged, but the bank name check still runs.
     */
    private OcrResultListener ocrResultListener = new OcrResultListener() {
        @Override
        public void getOcrResult(OcrBean ocrBeanA) {
            ocrBean = ocrBeanA;
            if (!TextUtils.isEmpty(ocrBean.getCard_num())) {
                //用识别出的卡号填入输入框
                bankNo.setText(ocrBean.getCard_num());
                // Rewrites the digits just set into groups of four.
                setBankNo(ocrBean.getCard_num());
            }
            bankNameIdentify();
        }
    };

    @Override
    public void onClick(View v) {
        // Every click goes through ToolUtils.isFastClick first and is dropped when it returns
        // false.
        if (!ToolUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.upload_bank:
                // Without camera permission a dialog is shown first; its left button opens the
                // camera screen the same way the granted branch does, and its right button does
                // nothing.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog(this).setDialog("申请权限", "拍摄银行卡需要用到相机，为了顺利使用相机功能，" +
                            "请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                        @Override
                        public void left() {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                            intent.putExtra("contentType", "bankCard");
                            startActivityForResult(intent, 102);
                        }

                        @Override
                        public void right() {

                        }
                    }).show();
                } else {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                    intent.putExtra("contentType", "bankCard");
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.bank:
                // The refund mode asks SelectListActivity for list 1 and every other mode for list
                // 2, and both answers come back under request code 1.
                if (index == 1) {
                    Intent intent = new Intent(activity, SelectListActivity.class);
                    intent.putExtra("index", 1);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(activity, SelectListActivity.class);
                    intent.putExtra("index", 2);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.go_sign:
                // Here the card fields are checked before the bank name; save checks the bank name
                // first. A successful save continues to the signing screen.
                if (uploadIdentify()) {
                    if (bank.getText().toString().equals("") || bank.getText().toString().equals("请选择")) {
                        ToastUtils.showToast(activity, R.string.select_bank);
                        return;
                    }
                    uploadComplexBank(true);
                }
                break;
            case R.id.save:
                // Save also needs ClickUtil.isFastClick to return false. Mode 2 saves a
                // ContractSuppSign and finishes without signing; other modes save through
                // uploadBank.
                if (!ClickUtil.isFastClick()) {
                    if (bank.getText().toString().equals("") || bank.getText().toString().equals("请选择")) {
                        ToastUtils.showToast(activity, R.string.select_bank);
                        return;
                    }
                    if (uploadIdentify() == true) {
                        if (index == 2) {
                            uploadComplexBank(false);
                        } else {
                            uploadBank();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All @BindView fields stay null until this bind has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withhold_bank;
    }

    /**
     * Each insert shifts later characters, so the indices 4, 9, 14 and 19 already count the
     * earlier spaces. Example: 19 digits become "1234 5678 9012 3456 789", 23 characters; 16
     * digits take the three-space branch and give 19 characters. Strings of 4 characters or fewer
     * are left as they are.
     */
    public void setBankNo(String bankNos) {
        StringBuffer sb = new StringBuffer(bankNos);
        if (bankNos.length() > 16) {
            sb.insert(4, " ");
            sb.insert(9, " ");
            sb.insert(14, " ");
            sb.insert(19, " ");
        } else if (bankNos.length() > 12) {
            sb.insert(4, " ");
            sb.insert(9, " ");
            sb.insert(14, " ");
        } else if (bankNos.length() > 8) {
            sb.insert(4, " ");
            sb.insert(9, " ");
        } else if (bankNos.length() > 4) {
            sb.insert(4, " ");
        }
        bankNo.setText(sb);
    }

    /**
     * Skipped once the activity is finishing. The form is only made visible here, after a
     * successful load.
     */
    public void showInitView(BaseInfoIndexVO data) {
        if (isFinishing()) {
            return;
        }
        allView.setVisibility(View.VISIBLE);
        contract = data.getContract();
        Family family = data.getFamily();
        suppSign = data.getContractSuppSign();

        // Refund mode is editable for contract status "1" or "2", and otherwise unless the back
        // card status is "1". Mode 0 is editable only for status "1" or "2". Other modes are
        // editable when there is no supplementary record or its sign status is "0".
        if (index == 1) {
            if (contract.getStatus().equals("1") || contract.getStatus().equals("2")) {
                isEdit = true;
            } else {
                if (contract.getBackBankCardStatus().equals("1")) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
            }
        } else if (index == 0) {
            if (contract.getStatus().equals("1") || contract.getStatus().equals("2")) {
                isEdit = true;
            } else {
                isEdit = false;
            }
        } else {
            if (suppSign != null) {
                if (suppSign.getSignStatus().equals("0")) {
                    isEdit = true;
                } else {
                    isEdit = false;
                }
            } else {
                isEdit = true;
            }
        }
        isEditView();
        // Contract types "9", "14" and "15" show only party A's name. Otherwise oneName holds the
        // mother and twoName the father, and a party A of mother or father hides twoName but keeps
        // its space.
        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")) {
            oneName.setText(contract.getPartyAName());
            twoName.setVisibility(View.GONE);
        } else {
            if (index == 1) {
                oneName.setText(family.getMotherName());
                if (!TextUtils.isEmpty(family.getFatherName())) {
                    twoName.setText(family.getFatherName());
                    twoName.setVisibility(View.VISIBLE);
                } else {
                    twoName.setVisibility(View.GONE);
                }
            } else if (index == 0) {
                if (contract.getPartyA().equals(getResources().getString(R.string.mother))) {
                    twoName.setVisibility(View.INVISIBLE);
                    oneName.setText(family.getMotherName());
                } else if (contract.getPartyA().equals(getResources().getString(R.string.father))) {
                    twoName.setVisibility(View.INVISIBLE);
                    oneName.setText(family.getFatherName());
                } else {
                    oneName.setText(family.getMotherName());
                    twoName.setText(family.getFatherName());
                }
            } else if (index == 2) {
                if (contract.getPartyA().equals(getResources().getString(R.string.mother))) {
                    twoName.setVisibility(View.INVISIBLE);
                    oneName.setText(family.getMotherName());
                } else if (contract.getPartyA().equals(getResources().getString(R.string.father))) {
                    twoName.setVisibility(View.INVISIBLE);
                    oneName.setText(family.getFatherName());
                } else {
                    oneName.setText(family.getMotherName());
                    twoName.setText(family.getFatherName());
                }
            }
        }

        // Mode 0 fills from the first pay record of type "2" and refund mode from the first of
        // type "1"; mode 2 uses neither.
        List<ContractBankPay> ContractBankPayList = data.getContractBankPayList();
        if (ContractBankPayList != null && !ContractBankPayList.isEmpty()) {
            ContractBankPay contractBankPay = new ContractBankPay();
            for (int i = 0; i < ContractBankPayList.size(); i++) {
                contractBankPay = ContractBankPayList.get(i);
                if (index == 0) {
                    if (contractBankPay.getType().equals("2")) {
                        bank.setText(contractBankPay.getBankName());
                        bankNo.setText(contractBankPay.getBankNum());
                        openBank.setText(contractBankPay.getBankAddress());
                        // The holder is matched by name against twoName's text; any other name,
                        // including a hidden twoName, selects oneName.
                        if (contractBankPay.getBankPersonName().equals(twoName.getText().toString())) {
                            twoName.setChecked(true);
                        } else {
                            oneName.setChecked(true);
                        }
                        // The raw number set just above is replaced by its grouped form.
                        setBankNo(contractBankPay.getBankNum());
                        bankPhone.setText(contractBankPay.getReservePhone());
                        break;
                    }
                } else if (index == 1) {
                    if (contractBankPay.getType().equals("1")) {
                        bank.setText(contractBankPay.getBankName());
                        bankNo.setText(contractBankPay.getBankNum());
                        openBank.setText(contractBankPay.getBankAddress());
                        if (contractBankPay.getBankPersonName().equals(twoName.getText().toString())) {
                            twoName.setChecked(true);
                        } else {
                            oneName.setChecked(true);
                        }
                        setBankNo(contractBankPay.getBankNum());
                        break;
                    }
                }
            }
        }

        // In mode 2 the supplementary record, when present, fills the form in place of pay
        // records.
        if (index == 2 && suppSign != null) {
            bank.setText(suppSign.getBankName());
            bankNo.setText(suppSign.getBankNum());
            openBank.setText(suppSign.getBankAddress());
            if (suppSign.getBankPersonName().equals(twoName.getText().toString())) {
                twoName.setChecked(true);
            } else {
                oneName.setChecked(true);
            }
            setBankNo(suppSign.getBankNum());
            bankPhone.setText(suppSign.getReservePhone());
        }

        // The photo record is chosen by file type: "6" for mode 0, "2" for refund mode and "5" for
        // mode 2. Its file path goes to imgUrl for saving and its download URL to the preview.
        List<UploadFile> UploadFileList = data.getUploadFileList();
        for (int i = 0; i < UploadFileList.size(); i++) {
            UploadFile uploadFile = UploadFileList.get(i);

            if (index == 0) {
                if (uploadFile.getFileType().equals("6")) {
                    imgUrl = uploadFile.getFilePath();
                    ImageTool.show(activity, uploadFile.getDownUrl(), uploadBank);
                    fileId = uploadFile.getId();
                    break;
                }
            } else if (index == 1) {
                if (uploadFile.getFileType().equals("2")) {
                    fileId = uploadFile.getId();
                    imgUrl = uploadFile.getFilePath();
                    ImageTool.show(activity, uploadFile.getDownUrl(), uploadBank);
                    break;
                }
            } else if (index == 2) {
                if (uploadFile.getFileType().equals("5")) {
                    fileId = uploadFile.getId();
                    imgUrl = uploadFile.getFilePath();
                    ImageTool.show(activity, uploadFile.getDownUrl(), uploadBank);
                    break;
                }
            }
        }
    }

    /**
     * Sends a single UploadFileParam for modes 0 and 1. On code "200" it broadcasts an "agreement"
     * refresh, returns RESULT_OK with the mode and finishes; other codes go to
     * DismissUtils.isLogin.
     */
    public void uploadBank() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        List<UploadFileParam> paramList = new ArrayList<>();
        UploadFileParam param = new UploadFileParam();
        param.setBankAddress(openBank.getText().toString());
        param.setBankName(bank.getText().toString());
        // The spaces added for display are removed before sending.
        param.setBankNum(bankNo.getText().toString().replaceAll(" ", ""));
        if (oneName.isChecked()) {
            param.setBankPersonName(oneName.getText().toString());
        } else {
            param.setBankPersonName(twoName.getText().toString());
        }
        param.setId(fileId);
        param.setFilePath(imgUrl);
        if (index == 1) {
            param.setFileType("2");
        } else {
            param.setFileType("6");
            param.setReservePhone(bankPhone.getText().toString());
            // Gender follows party A when it is mother ("2") or father ("1"); otherwise the
            // checked radio decides, with oneName (mother) giving "2" and twoName (father) giving
            // "1".
            if (contract.getPartyA().equals(getResources().getString(R.string.mother))) {
                param.setGender("2");
            } else if (contract.getPartyA().equals(getResources().getString(R.string.father))) {
                param.setGender("1");
            } else {
                if (oneName.isChecked()) {
                    param.setGender("2");
                } else if (twoName.isChecked()) {
                    param.setGender("1");
                }
            }
        }
        param.setContractId(getIntent().getStringExtra("id"));
        paramList.add(param);
        Log.e("", "上传参数：" + paramList.toString());
        api.saveUploadUsingPOST(paramList, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                dialog.dismiss();
                if (!DismissUtils.isLive(WithholdBankActivity.this)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    ToastUtils.showToast(activity, R.string.upload_s);
                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                    Intent intent = new Intent();
                    intent.putExtra("index", index);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DismissUtils.isLogin(WithholdBankActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Saves the mode 2 card as a ContractSuppSign. With toSign it stays open and goes to the
     * signing screen; without it, it broadcasts a refresh and finishes with RESULT_OK.
     */
    public void uploadComplexBank(boolean toSign) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        FamilyControllerApi apiA = new FamilyControllerApi();
        ContractSuppSign suppBank = new ContractSuppSign();
        suppBank.setBankAddress(openBank.getText().toString());
        suppBank.setBankName(bank.getText().toString());
        suppBank.setBankNum(bankNo.getText().toString().replaceAll(" ", ""));
        if (oneName.isChecked()) {
            suppBank.setBankPersonName(oneName.getText().toString());
        } else {
            suppBank.setBankPersonName(twoName.getText().toString());
        }
        // Reuses the loaded record's id when one exists and sends null otherwise.
        suppBank.setId(suppSign == null ? null : suppSign.getId());
        suppBank.setPhotoUrl(imgUrl);
        suppBank.setContractId(getIntent().getStringExtra("id"));
        suppBank.setReservePhone(bankPhone.getText().toString());
        apiA.saveSuppBankUsingPOST(suppBank, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                dialog.dismiss();
                if (!DismissUtils.isLive(WithholdBankActivity.this)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    ToastUtils.showToast(activity, R.string.upload_s);
                    if (toSign) {
                        suppBankViewSign();
                    } else {
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ToastUtils.showToast(activity, R.string.save_s);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    DismissUtils.isLogin(WithholdBankActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Checks run in order and stop at the first empty required field, each failure showing its own
     * toast. The reserved phone is required in every mode except refund.
     */
    public boolean uploadIdentify() {
        if (bankNo.getText().toString().equals("")) {
            ToastUtils.showToast(activity, R.string.input_bank_no);
            return false;
        }
        if (openBank.getText().toString().equals("")) {
            ToastUtils.showToast(activity, R.string.input_open_bank);
            return false;
        }
        if (index != 1) {
            if (TextUtils.isEmpty(bankPhone.getText().toString().trim())) {
                ToastUtils.showToast(activity, R.string.input_phone);
                return false;
            }
        }
        bank.getText().toString();
        String bankno = bankNo.getText().toString();
        // 19 digits plus the 4 separating spaces
        int length = bankno.length();
        // The length counts the grouping spaces: 19 digits give 23 characters. Above 23 the save
        // is blocked; below 23 there is only a warning, so a 16-digit card (19 characters) still
        // passes.
        if (length > 23) {
            ToastUtils.showToast(activity, "银行卡位数不能超过19位");
            return false;
        } else if (length < 23) {
            ToastUtils.showToast(activity, "银行卡位数小于19位");
        }

        // The result always comes from bankNoIdentify, which never fails.
        return bankNoIdentify();
    }
}
