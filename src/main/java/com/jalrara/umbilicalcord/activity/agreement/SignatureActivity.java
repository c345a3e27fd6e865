/*
 * Collects handwritten contract signatures, either on one adult pad or on separate guardian and
 * own pads, and turns each into a white-backed PNG. Each PNG is uploaded, and the comma-joined
 * image URLs are then submitted to one of three endpoints, chosen by the "index" extra. On create,
 * a handler message loads either the contract with its family and agreements or the complement
 * record, fills the labels and may open a SignatureDialog. Pressing save re-fetches the contract
 * status and checks it against the login type before asking for confirmation. The own signature is
 * written and uploaded first; for a non-adult the guardian's follows from that upload's callback,
 * and the submit is fired only after the last upload. The isCommit flag blocks a second save while
 * a request chain is running, signImg collects the URLs, and myRunnable finishes the screen once a
 * submit succeeds.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.dialog.SignatureDialog;
import com.jalrara.umbilicalcord.utils.CameraUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.TypeUtils;
import com.jalrara.umbilicalcord.views.PaintOrignalView;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.api.UserContractControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.ComplementSignIndexParam;
import io.swagger.client.model.ComplementSignParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseComplementSignIndexVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.UploadFileParam;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the clear, save and left views; the three tap-to-sign overlays use their own
 * anonymous listeners set in onCreate.
 */
public class SignatureActivity extends Activity implements View.OnClickListener {
    /**
     * 右边
     */
    @BindView(R.id.right)
    TextView right;
    /**
     * 清除
     */
    @BindView(R.id.clear)
    TextView clear;
    /**
     * 点击签字
     */
    @BindView(R.id.click_sign)
    TextView clickSign;

    /**
     * Overlay shown over the single adult pad; tapping it only hides it (GONE) and, unlike the two
     * child overlays, does not change signNum.
     */
    @BindView(R.id.click_v)
    RelativeLayout clickV;
    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * 保存
     */
    @BindView(R.id.save)
    TextView save;
    /**
     * 签名
     */
    @BindView(R.id.paintView)
    PaintOrignalView paintView;
    /**
     * 底部布局
     */
    @BindView(R.id.bottom_v)
    RelativeLayout bottomV;
    /**
     * 左边
     */
    @BindView(R.id.left)
    TextView left;
    /**
     * 签名view
     */
    @BindView(R.id.name_v)
    LinearLayout nameV;
    /**
     * 签名说明
     */
    @BindView(R.id.part_info)
    TextView partInfo;
    /**
     * 协议号
     */
    @BindView(R.id.no)
    TextView no;
    /**
     * 甲方
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * 存储方式
     */
    @BindView(R.id.saveType)
    TextView saveType;

    /**
     * Root content view, made visible only when getData or getComplementData gets a "200"
     * response.
     */
    @BindView(R.id.all_view)
    View allView;

    /**
     * Shows the payment-method line, built from TypeUtils mappings of the contract or agreement
     * payment codes.
     */
    @BindView(R.id.pay_type)
    TextView payType;

    /**
     * Overlay over the guardian pad; one tap makes it INVISIBLE and adds one to signNum.
     */
    @BindView(R.id.guardian_click_v)
    RelativeLayout guardianClickV;//监护人点击签字
    @BindView(R.id.guardian_click_sign)
    TextView guardianClickSign;//监护人点击签字

    @BindView(R.id.guardianPaintView)
    PaintOrignalView guardianPaintView;

    /**
     * Holds the two child overlays; shown together with twoPaintView when isFindAdultOrNot is
     * false, in place of clickV and paintView.
     */
    @BindView(R.id.two_click_v)
    LinearLayout twoClickV;

    /**
     * Container for the guardian and own pads used when the signer is not an adult.
     */
    @BindView(R.id.twoPaintView)
    LinearLayout twoPaintView;

    @BindView(R.id.guardian_part_info)
    TextView guardianPartInfo;//监护人


    @BindView(R.id.oneself_click_v)
    RelativeLayout oneselfClickV;//本人点击签字
    @BindView(R.id.oneself_click_sign)
    TextView oneselfClickSign;//本人点击签字

    @BindView(R.id.oneselfPaintView)
    PaintOrignalView oneselfPaintView;

    @BindView(R.id.oneself_part_info)
    TextView oneselfPartInfo;//本人

    /**
     * Same object as this, kept so that callbacks and anonymous listeners can pass it as the
     * Context for toasts and dialogs.
     */
    private Activity activity;
    private FamilyControllerApi api;
    private FileUploadControllerApi fileApi;
    private ContractControllerApi contractApi;
    /**
     * Progress dialog shared by the whole save chain. It is created in onClick or in UploadSignImg
     * when null, and every request callback dismisses it.
     */
    private CustomProgressDialog dialog;
    /**
     * Set true when the confirm dialog is accepted and set false again as soon as either image
     * starts being written.
     */
    private boolean isClick;
    /**
     * Selects the flow, read from the "index" extra with a default of 0. Values 0 and 2 load
     * through getData, and any other value loads through getComplementData. On submit, 0 goes to
     * saveSignFile and then uploadSign, 1 to uploadSaveComplement and 2 to uploadBankComplex. Any
     * other value uploads the images but submits nothing.
     */
    private int index;
    /**
     * 是否成人签名
     */
    private boolean isFindAdultOrNot;

    /**
     * Set true in setInitData when any agreement's name is "1" (isUmbility when it is "2").
     * Neither flag is ever reset, and together they decide type 1, 2 or 3.
     */
    boolean isBlood;
    boolean isUmbility;

    /**
     * guardianBitmap must outlive the asynchronous upload of the own image, because it is written
     * and uploaded only from that upload's success callback. Both fields are nulled after being
     * recycled.
     */
    private Bitmap guardianBitmap, oneSelfBitmap;

    /**
     * Hold the URL returned by the latest successful upload for each signer; they start as empty
     * strings.
     */
    private String guardianUrl = "";
    private String oneSelfUrl = "";

    /**
     * Intent extras. Every request reads the contract id from it with getString("id").
     */
    private Bundle bundle;

    /**
     * Accumulates uploaded image URLs, each followed by a comma, and is emptied when the confirm
     * dialog is accepted. Each submit method strips one trailing comma, so "u1,u2," is sent as
     * "u1,u2".
     */
    private StringBuilder signImg = new StringBuilder();
    /**
     * Point to myPic/guardian.png and myPic/oneself.png under the app's external Documents
     * directory; each save overwrites the same file.
     */
    File guardianFile, oneSelfFile;

    /**
     * Becomes false when the loaded data has hasConsentForm "2" and an empty remark or notes. In
     * that state the confirm dialog refuses to start any upload.
     */
    private boolean isHasConsentForm = true;//false：健康调查有异常且批注为空，不能提交

    /**
     * Must equal exactly 2 for the non-adult branch of makeSureSignature to pass. An INVISIBLE
     * view receives no clicks, so each child overlay can add at most 1. Clearing the pads leaves
     * the count unchanged.
     */
    private int signNum = 0;//监护人+本人  如果有两个就需要全部都签完才可以提交

    /**
     * 是否多胎签名提交
     */
    private boolean multiRoom = false;

    /**
     * Re-entry lock for the save button. Every failure path sets it back to false. On success it
     * stays true until the activity finishes.
     */
    private boolean isCommit = false;//是否正在提交，true提交中false未操作
    /**
     * Family agreement id from the complement load, sent by uploadSaveComplement; it stays null if
     * that load did not return "200".
     */
    private String complementId;//补款签字的家庭协议id

    /**
     * 监护人信息
     */
    private String guardianName = "";
    /**
     * The card number and mobile are read only when the intent has a guardianName; otherwise all
     * three stay empty. They are passed to signUsingPOST.
     */
    private String guardianCardNum = "";
    private String guardianMobile = "";

    /**
     * Created only in the handler's non-zero, non-2 branch, which is the branch where index is 1,
     * the only index that later calls uploadSaveComplement.
     */
    private UserContractControllerApi userControllerApi;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. The message sent in onCreate therefore runs after onCreate has
     * returned.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Contract and bank-supplement screens read the full contract; every other index reads
            // the complement record.
            if (index == 0 || index == 2) {
                getData();

            } else {
                //补款签字
                userControllerApi = new UserContractControllerApi();
                getComplementData();
            }
        }
    };

    /**
     * 获取补款签字信息
     */
    public void getComplementData() {
        // The complement request is keyed by the contract id extra plus the logged-in user id.
        ComplementSignIndexParam complementSignIndexParam = new ComplementSignIndexParam();
        complementSignIndexParam.setContractId(bundle.getString("id"));
        complementSignIndexParam.setUserId(SPuUtils.getUser().getUserId());
        userControllerApi.complementSignIndexUsingPOST(complementSignIndexParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseComplementSignIndexVO>() {
            @Override
            public void onResponse(ResponseComplementSignIndexVO response) {
                // If the activity is already finishing, the response is dropped without touching
                // the progress dialog.
                if (isFinishing()) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    allView.setVisibility(View.VISIBLE);
                    //判断ContractRemark异常注释是否为空
                    if (response.getData().getHasConsentForm().equals("2") && TextUtils.isEmpty(response.getData().getContractRemark())) {
                        isHasConsentForm = false;//false需要点击查看无法提交
                    } else {
                        isHasConsentForm = true;
                    }
                    // Stored for uploadSaveComplement, which sends it as the family agreement id.
                    complementId = response.getData().getContractFamilyId();
                    name.setText("甲方：" + response.getData().getPartAWithName());
                    String sign_content = getResources().getString(R.string.sign_content);
                    // The sign_content resource is used as a format string, with party A's name
                    // filled in.
                    partInfo.setText(String.format(sign_content, response.getData().getPartAWithName()));
                    no.setText("协议号：" + response.getData().getAgreementCode());
                    payType.setText("付款方式：" + TypeUtils.getSignPayType(response.getData().getPayType()));
                } else {
                    // A non-"200" code and its message are passed to DismissUtils.isLogin.
                    DismissUtils.isLogin(SignatureActivity.this, response.getCode(), response.getMsg());
                }
                // Dismissed after any response handled while the activity is live, whether the
                // code was "200" or not.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Sends the same FamilyInfoParam request that the save button sends again before signing. Here
     * it only fills the screen and the consent flag through setInitData.
     */
    public void getData() {


        FamilyInfoParam familyInfoParam = new FamilyInfoParam();
        familyInfoParam.setUserId(SPuUtils.getUser().getUserId());
        familyInfoParam.setContractId(bundle.getString("id"));
        familyInfoParam.setMultiRoom(multiRoom);

        api.cardInfoUsingPOST(familyInfoParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                // Logs the whole response before the finishing check, so a response that arrives
                // late is still logged.
                Log.i("getData", response.toString());
                if (isFinishing()) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    allView.setVisibility(View.VISIBLE);
                    //判断异常注释是否为空
                    if (response.getData().getHasConsentForm().equals("2") && TextUtils.isEmpty(response.getData().getContract().getNotes())) {
                        isHasConsentForm = false;//false需要点击查看无法提交
                    } else {
                        isHasConsentForm = true;
                    }
                    // Passes the contract, family and agreement list on together; setInitData
                    // reads all three without null checks.
                    setInitData(response.getData().getContract(), response.getData().getFamily(), response.getData().getAgreementList());
                } else {
                    DismissUtils.isLogin(SignatureActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 合并图片
     */
    private Bitmap mergeBitmap(Bitmap b1, Bitmap b2) {
        // The result is as wide as both images together but only as tall as b1. For example,
        // 300x100 and 200x150 give 500x100, and b2 is cut to its top 100 rows on the right.
        Bitmap result = Bitmap.createBitmap(b1.getWidth() + b2.getWidth(), b1.getHeight(), b1.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(b1, new Matrix(), null);
        canvas.drawBitmap(b2, b1.getWidth(), 0, null);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces landscape orientation for the whole signing screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        // The guardian's card number and mobile are taken from the intent only when a guardian
        // name is present. getStringExtra returns null for an absent key.
        if (getIntent().getStringExtra("guardianName") != null) {
            guardianName = getIntent().getStringExtra("guardianName");
            guardianCardNum = getIntent().getStringExtra("guardianCardNum");
            guardianMobile = getIntent().getStringExtra("guardianMobile");
        }
        ActivityCollector.addActivity(this);
        View v = LayoutInflater.from(SignatureActivity.this).inflate(R.layout.activity_signature, null);
        setContentView(v);
        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout; until then they are null.
        ButterKnife.bind(this);
        activity = this;
        title.setText(getResources().getString(R.string.sign));
        clear.setOnClickListener(this);
        save.setOnClickListener(this);

        // The label texts that came from the layout are passed through ToolUtils.setColorType with
        // the edit_text colour and a start and end character position.
        name.setText(ToolUtils.setColorType(name.getText().toString(), getResources().getColor(R.color.edit_text), 0, 5));
        no.setText(ToolUtils.setColorType(no.getText().toString(), getResources().getColor(R.color.edit_text), 0, 4));
        saveType.setText(ToolUtils.setColorType(saveType.getText().toString(), getResources().getColor(R.color.edit_text), 0, 4));
        payType.setText(ToolUtils.setColorType(payType.getText().toString(), getResources().getColor(R.color.edit_text), 0, 5));


        clickV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickV.setVisibility(View.GONE);
            }
        });


        guardianClickV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//监护人
                // INVISIBLE keeps the pad's layout space and stops this overlay taking further
                // taps, so each signer is counted once.
                guardianClickV.setVisibility(View.INVISIBLE);
                signNum++;
            }
        });


        oneselfClickV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//本人
                oneselfClickV.setVisibility(View.INVISIBLE);
                signNum++;
            }
        });

        left.setOnClickListener(this);
        api = new FamilyControllerApi();
        fileApi = new FileUploadControllerApi();
        // Bundle, index and the API clients must be set before the load message runs; the handler
        // reads them in getData and getComplementData.
        bundle = getIntent().getExtras();

        // A missing extras bundle falls back to index 0.
        index = bundle == null ? 0 : bundle.getInt("index", 0);

        // The load is queued rather than run directly, so isFindAdultOrNot and the pad visibility
        // below are set before any response arrives.
        handler.sendEmptyMessage(0);

        // True shows the single adult overlay and pad. False shows the paired guardian and own
        // overlays and pads.
        isFindAdultOrNot = bundle.getBoolean("isFindAdultOrNot");
        if (!isFindAdultOrNot) {//不是成人
            twoClickV.setVisibility(View.VISIBLE);
            twoPaintView.setVisibility(View.VISIBLE);
            clickV.setVisibility(View.GONE);
            paintView.setVisibility(View.GONE);
        } else {
            twoClickV.setVisibility(View.GONE);
            twoPaintView.setVisibility(View.GONE);
            clickV.setVisibility(View.VISIBLE);
            paintView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops myRunnable, which re-posts itself every second after a successful submit.
        myHandler.removeCallbacks(myRunnable);
    }

    private Handler myHandler = new Handler();
    /**
     * Runs one second after a submit succeeds. It broadcasts to the agreement receiver, queues the
     * save_s toast, sets RESULT_OK, dismisses the dialog and finishes. It then re-posts itself
     * every second until onDestroy removes it.
     */
    public Runnable myRunnable = new Runnable() {
        public void run() {
            ReceiverUtils.sendReceiver("agreement", "agreementDetails");
            Message msg = new Message();
            // Uses the application context's resources, so the text is read even while the
            // activity is finishing.
            msg.obj = AppContext.mContext.getResources().getString(R.string.save_s);
            mToastHandler.sendMessage(msg);
            Intent intent1 = new Intent();
            setResult(Activity.RESULT_OK, intent1);
            if (null != dialog) {
                dialog.dismiss();
            }
            finish();
            myHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Clicks are acted on only when ToolUtils.isFastClick returns true; other taps are dropped
        // without feedback.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.clear://清除
                    // Clearing wipes the strokes and sets the pads' sign flags to false. The
                    // tap-to-sign overlays stay hidden and signNum keeps its value.
                    if (isFindAdultOrNot) {//成人签字
                        paintView.clear();
                        paintView.setSign(false);
                    } else {
                        guardianPaintView.clear();
                        guardianPaintView.setSign(false);
                        oneselfPaintView.clear();
                        oneselfPaintView.setSign(false);
                    }
                    break;
                case R.id.save://保存按钮
                    // While a save chain is running, another press only shows a toast.
                    if (isCommit) {//正在提交
                        ToastUtils.showToast(activity, "正在保存，请勿重复提交");
                    } else {
                        isCommit = true;
                        // The progress dialog is shown before the status check and stays up while
                        // the image uploads run.
                        dialog = ToastUtils.showProgress(this, dialog, "");
                        //重新获取合同状态
                        FamilyInfoParam familyInfoParam = new FamilyInfoParam();
                        familyInfoParam.setUserId(SPuUtils.getUser().getUserId());
                        familyInfoParam.setContractId(bundle.getString("id"));
                        familyInfoParam.setMultiRoom(multiRoom);

                        // The contract is fetched again so that the signing rules below use the
                        // server's current status, not the status loaded when the screen opened.
                        api.cardInfoUsingPOST(familyInfoParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
                            @Override
                            public void onResponse(ResponseBaseInfoIndexVO response) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // A finished activity still releases the lock and passes the code
                                // to DismissUtils.isLogin, but does nothing else.
                                if (isFinishing()) {
                                    isCommit = false;
                                    DismissUtils.isLogin(SignatureActivity.this, response.getCode(), response.getMsg());
                                    return;
                                }
                                if (response.getCode().equals("200")) {
                                    Contract contract = response.getData().getContract();
                                    Log.i("签字", contract.toString());
                                    // Multi-room case: status 6 or 7, multiRoomStatus "1", type
                                    // "12" and productType other than "2". It sets type to 12,
                                    // which makes uploadSign send true, and it skips the
                                    // login-type rules.
                                    if (("6".equals(contract.getStatus()) || "7".equals(contract.getStatus())) && "1".equals(contract.getmultiRoomStatus()) && "12".equals(contract.getType()) && !"2".equals(contract.getProductType())) {
                                        type = 12;
                                        makeSureSignature();
                                        return;
                                    } else if (SPuUtils.getUser().getLogin_type() == 0 && !contract.getType().equals("9") && ("5".equals(contract.getStatus()) || "6".equals(contract.getStatus()) || "7".equals(contract.getStatus()) || "8".equals(contract.getStatus()) || "9".equals(contract.getStatus()) || "11".equals(contract.getStatus()) || "17".equals(contract.getType()))
                                            && !"17".equals(contract.getType())) {
                                        // Login type 0 reaches here when the type is neither 9 nor
                                        // 17 and the status is 5, 6, 7, 8, 9 or 11. The "type 17"
                                        // alternative inside the parentheses is cancelled by the
                                        // trailing "not 17" clause.
                                        makeSureSignature();
                                        return;
                                    } else if (SPuUtils.getUser().getLogin_type() == 1) {
                                        if ("5".equals(contract.getStatus()) || "6".equals(contract.getStatus())) {
                                            if (!contract.getType().equals("9") && !contract.getType().equals("14")
                                                    && !contract.getType().equals("15") && !"17".equals(contract.getType())) {
                                                makeSureSignature();
                                                return;
                                            }
                                        } else if ("7".equals(contract.getStatus()) || "8".equals(contract.getStatus()) || "9".equals(contract.getStatus()) || "11".equals(contract.getStatus())) {
                                            if (!contract.getType().equals("9") && !contract.getType().equals("14") && !contract.getType().equals("15")
                                                    && !"17".equals(contract.getType())) {
                                                makeSureSignature();
                                                return;
                                            }
                                        }
                                    }
                                    // Fallback for every case not already accepted. Status 2, 3 or
                                    // 10 is allowed, except type 17 with status 3 or 10. For
                                    // example, login type 1 with status 6 and type 14 reaches
                                    // here, fails the status check and is refused.
                                    if ("2".equals(contract.getStatus()) || "3".equals(contract.getStatus()) || "10".equals(contract.getStatus())) {
                                        if ("17".equals(contract.getType()) && "3".equals(contract.getStatus())) {
                                            isCommit = false;
                                            ToastUtils.showToast(SignatureActivity.this, "此合同已不能提交签名，请返回协议列表查看");
                                        } else if ("17".equals(contract.getType()) && "10".equals(contract.getStatus())) {
                                            isCommit = false;
                                            ToastUtils.showToast(SignatureActivity.this, "此合同已不能提交签名，请返回协议列表查看");
                                        } else {
                                            makeSureSignature();
                                        }
                                    } else {
                                        isCommit = false;
                                        ToastUtils.showToast(SignatureActivity.this, "此合同已不能提交签名，请返回协议列表查看");
                                    }
                                } else {
                                    // Any non-"200" code on the status check frees the lock before
                                    // the code is passed to DismissUtils.isLogin.
                                    isCommit = false;
                                    DismissUtils.isLogin(SignatureActivity.this, response.getCode(), response.getMsg());
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // A network failure on the status check shows the error text and
                                // frees the lock.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (!TextUtils.isEmpty(volleyError.toString())) {
                                    ToastUtils.showToast(activity, volleyError.toString());
                                }
                                isCommit = false;
                            }
                        });

                    }
                    break;
                case R.id.left:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows whatever string a message carries. Callbacks queue toasts here through the handler
     * instead of showing them directly.
     */
    public Handler mToastHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String string = (String) msg.obj;
            ToastUtils.showToast(activity, string);
        }
    };

    /**
     * 保存签名文件
     */
    public void saveSignFile() {
        // Records every uploaded signature URL as one UploadFileParam with file type "4". Code
        // "200" moves on to uploadSign. Code "3103" is handled like a finished signing: the
        // agreement receiver is notified, RESULT_OK is set and the screen closes. Any other code
        // frees the lock.
        List<UploadFileParam> uploadFileParams = new ArrayList<>();
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setContractId(bundle.getString("id"));

        String str = signImg.toString();
        // Drops the single trailing comma that UploadSignImg leaves after the last URL; an empty
        // builder is sent as an empty string.
        if (str.length() > 0 && ',' == str.charAt(str.length() - 1)) {
            str = str.substring(0, str.length() - 1);
        }

        uploadFileParam.setFilePath(str);
        uploadFileParam.setFileType("4");
        uploadFileParams.add(uploadFileParam);
        fileApi.saveUploadUsingPOST(uploadFileParams, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Responses that arrive after DismissUtils.isLive reports the activity gone are
                // ignored.
                if (!DismissUtils.isLive(SignatureActivity.this)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    uploadSign();
                } else if (response.getCode().equals("3103")) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                    Message msg = new Message();
                    msg.obj = response.getMsg();
                    mToastHandler.sendMessage(msg);
                    Intent intent1 = new Intent();
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                } else {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    isCommit = false;
                    Message msg = new Message();
                    msg.obj = response.getMsg();
                    mToastHandler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(volleyError.toString())) {
                    ToastUtils.showToast(activity, volleyError.toString());
                }
                isCommit = false;
            }
        });


        // Runs as soon as the upload request is queued, without waiting for its response.
        SPuUtils.checkToken(this);
    }

    /**
     * 提交签字
     */
    public void uploadSign() {
        // The boolean flag sent with the signature is true only when type is 12, which is set by
        // the multi-room status rule in onClick or in setInitData.
        contractApi = new ContractControllerApi();
        boolean bo = false;
        if (type == 12) {
            bo = true;
        }
        String str = signImg.toString();
        if (str.length() > 0 && ',' == str.charAt(str.length() - 1)) {
            str = str.substring(0, str.length() - 1);
        }
        // The guardian's name, card number and mobile go with the request; they are empty strings
        // unless the intent supplied a guardian name.
        contractApi.signUsingPOST(SPuUtils.getUser().getToken(), bundle.getString("id"), str, SPuUtils.getUser().getUserId(), bo, guardianName, guardianCardNum, guardianMobile, new Response.Listener<io.swagger.client.model.Response>() {
            @Override

            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(SignatureActivity.this)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    // Success leaves the progress dialog up and the lock set; myRunnable dismisses
                    // the dialog and finishes the screen one second later.
                    myHandler.postDelayed(myRunnable, 1000);
                } else if (response.getCode().equals("3103")) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                    // Any exception thrown while showing the toast is caught and ignored, so the
                    // code still sets the result and finishes.
                    try {
                        ToastUtils.showToast(activity, response.getMsg());
                    } catch (Exception e) {

                    }
                    Intent intent1 = new Intent();
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                } else {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(activity, response.getMsg());
                    isCommit = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Throwable.toString gives the bare class name only when the error has no message,
                // so only a TimeoutError without a message gets the timeout toast; every other
                // error shows its own text.
                if (!TextUtils.isEmpty(volleyError.toString()) && volleyError.toString().equals("com.android.volley.TimeoutError")) {
                    ToastUtils.showToast(activity, "网络请求超时");
                } else {
                    ToastUtils.showToast(activity, volleyError.toString());
                }
                isCommit = false;
            }
        });
    }

    /**
     * 提交补款签字
     */
    public void uploadSaveComplement() {
        // Complement signing sends the family agreement id from getComplementData, the contract
        // id, the trimmed URL list and the user id.
        ComplementSignParam complementSignParam = new ComplementSignParam();
        complementSignParam.setContractFamilyId(complementId);//家庭协议id
        complementSignParam.setContractId(bundle.getString("id"));
        String str = signImg.toString();
        if (str.length() > 0 && ',' == str.charAt(str.length() - 1)) {
            str = str.substring(0, str.length() - 1);
        }

        complementSignParam.setPicUrl(str);
        complementSignParam.setUserId(SPuUtils.getUser().getUserId());
        // Relies on userControllerApi, which only the handler's complement branch creates.
        userControllerApi.complementSignUsingPOST(complementSignParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(SignatureActivity.this)) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    // Unlike uploadSign, the dialog is dismissed right away below, and myRunnable
                    // still finishes the screen one second later.
                    myHandler.postDelayed(myRunnable, 1000);
                } else {
                    isCommit = false;
                    Message msg = new Message();
                    msg.obj = response.getMsg();
                    mToastHandler.sendMessage(msg);
                }
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(volleyError.toString()) && volleyError.toString().equals("com.android.volley.TimeoutError")) {
                    ToastUtils.showToast(activity, "网络请求超时");
                } else {
                    ToastUtils.showToast(activity, volleyError.toString());
                }
                isCommit = false;
            }
        });
    }

    /**
     * 给签名图片加上背景色
     *
     * @param bm  签名bitmap
     * @param clr 背景色
     */
    private Bitmap getBitmapByBg(Bitmap bm, int clr) {
        // Makes an ARGB_4444 copy of the same size, fills it with the colour and draws the
        // signature on top, so the transparent areas of the pad come out in that colour.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.drawColor(clr);
        canvas.drawBitmap(bm, 0, 0, new Paint());
        return resizedBitmap;
    }

    /**
     * 最后确认
     */
    public void makeSureSignature() {
        // The adult pad's sign flag is checked first. Otherwise both child pads must report signed
        // and signNum must be 2. Either way a confirm dialog opens, and cancelling it frees the
        // lock.
        if (paintView.isSign) {// 是成人，只需要本人签字
            ShowDialog showDialog = new ShowDialog(this);
            showDialog.setContent("所有甲方是否已完成签字？");
            showDialog.setCancel(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isCommit = false;
                    showDialog.dismiss();
                }
            });

            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the health survey has an abnormal result with no remark, the confirm
                    // button frees the lock and shows a toast instead of uploading.
                    if (isHasConsentForm) {//true没有异常可以点击提交
                        isClick = true;
                        // Emptied so that a repeated save starts with a fresh URL list.
                        signImg.setLength(0);//清空
                        if (isFindAdultOrNot) {
                            Bitmap bitmap = paintView.buildBitmap();
                            Bitmap alacrityBitmap = getBitmapByBg(bitmap, getResources().getColor(R.color.white));
                            saveOneSelfImage(alacrityBitmap);
                            // Safe to recycle here, because saveOneSelfImage has already
                            // compressed the bitmap into the file; the upload reads the file.
                            alacrityBitmap.recycle();
                        } else {
                            // Kept in the field, because the guardian image is saved only after
                            // the own image's upload succeeds.
                            guardianBitmap = guardianPaintView.buildBitmap();
                            guardianBitmap = getBitmapByBg(guardianBitmap, getResources().getColor(R.color.white));
                            oneSelfBitmap = oneselfPaintView.buildBitmap();
                            oneSelfBitmap = getBitmapByBg(oneSelfBitmap, getResources().getColor(R.color.white));

                            // Saves and uploads the own signature first; UploadSignImg then saves
                            // and uploads the guardian's from its success callback.
                            saveOneSelfImage(oneSelfBitmap);//先保存本人签名，上传成功后再保存监护人签名

                            oneSelfBitmap.recycle();
                            oneSelfBitmap = null;
                        }
                    } else {
                        isCommit = false;
                        ToastUtils.showToast(SignatureActivity.this, "健康调查有异常，批注不能为空");
                    }
                    showDialog.dismiss();
                }
            });
            showDialog.show();
        } else if (signNum == 2 && guardianPaintView.isSign && oneselfPaintView.isSign) { //两个都签上了
            ShowDialog showDialog = new ShowDialog(this);
            showDialog.setContent("所有甲方是否已完成签字？");
            showDialog.setCancel(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isCommit = false;
                    showDialog.dismiss();
                }
            });

            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isHasConsentForm) {//true没有异常可以点击提交
                        isClick = true;
                        signImg.setLength(0);//清空
                        if (isFindAdultOrNot) {
                            Bitmap bitmap = paintView.buildBitmap();
                            Bitmap alacrityBitmap = getBitmapByBg(bitmap, getResources().getColor(R.color.white));
                            saveOneSelfImage(alacrityBitmap);
                            alacrityBitmap.recycle();
                        } else {
                            guardianBitmap = guardianPaintView.buildBitmap();
                            guardianBitmap = getBitmapByBg(guardianBitmap, getResources().getColor(R.color.white));
                            oneSelfBitmap = oneselfPaintView.buildBitmap();
                            oneSelfBitmap = getBitmapByBg(oneSelfBitmap, getResources().getColor(R.color.white));

                            saveOneSelfImage(oneSelfBitmap);//先保存本人签名，上传成功后再保存监护人签名

                            oneSelfBitmap.recycle();
                            oneSelfBitmap = null;
                        }
                    } else {
                        isCommit = false;
                        ToastUtils.showToast(SignatureActivity.this, "健康调查有异常，批注不能为空");
                    }
                    showDialog.dismiss();
                }
            });

            showDialog.show();
        } else {
            // Neither condition held, so nothing is uploaded and the lock is freed.
            isCommit = false;
            ToastUtils.showToast(SignatureActivity.this, "请完善所有签名信息");
        }
    }

    /**
     * 保存监护人图片
     */
    public void saveGuardianImage(Bitmap alacrityBitmap) {
        // Writes the guardian's signature to myPic/guardian.png and starts its upload with
        // signIndex 0, which later triggers the submit.
        isClick = false;
        StringBuilder stringBuilder = new StringBuilder();
        // The directory is the app-specific external Documents folder plus "myPic".
        stringBuilder.append(AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("myPic");
        stringBuilder.append(File.separator);

        File dir = new File(stringBuilder.toString());
        // mkdirs creates any missing parent directories; the exists check then tries mkdir once
        // more if the directory is still missing.
        dir.mkdirs();
        if (!dir.exists()) {//判断文件目录是否存在
            dir.mkdir();
        }
        guardianFile = new File(dir, "guardian.png");
        try {
            guardianFile.createNewFile();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            FileOutputStream fos = new FileOutputStream(guardianFile);
            // 把位图输出到指定的文件中
            alacrityBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            CameraUtils.comp(alacrityBitmap);
            fos.flush();
            fos.close();
            // The upload starts only after the stream is flushed and closed, so the file is
            // complete when it is read.
            UploadSignImg(0, guardianFile);
        } catch (FileNotFoundException e) {
            // A write failure frees the lock, and no upload is started.
            isCommit = false;
            e.printStackTrace();
        } catch (IOException e) {
            isCommit = false;
            e.printStackTrace();
        }
    }

    /**
     * 保存本人图片
     */
    public void saveOneSelfImage(Bitmap alacrityBitmap) {
        // Same steps as saveGuardianImage, but writes oneself.png and uploads it with signIndex 1.
        isClick = false;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("myPic");
        stringBuilder.append(File.separator);

        File dir = new File(stringBuilder.toString());
        dir.mkdirs();
        if (!dir.exists()) {//判断文件目录是否存在
            dir.mkdir();
        }
        oneSelfFile = new File(dir, "oneself.png");
        try {
            oneSelfFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(oneSelfFile);
            // 把位图输出到指定的文件中
            alacrityBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            CameraUtils.comp(alacrityBitmap);
            fos.flush();
            fos.close();
            UploadSignImg(1, oneSelfFile);
        } catch (FileNotFoundException e) {
            isCommit = false;
            e.printStackTrace();
        } catch (IOException e) {
            isCommit = false;
            e.printStackTrace();
        }
    }

    /**
     * Deletes the guardian file only when it has been set and exists as a regular file.
     */
    public void deleteGuardianFile() {
        if (guardianFile != null && guardianFile.exists() && guardianFile.isFile()) {
            guardianFile.delete();
        }
    }

    public void deleteOneSelfFile() {
        if (oneSelfFile != null && oneSelfFile.exists() && oneSelfFile.isFile()) {
            oneSelfFile.delete();
        }
    }

    /**
     * signIndex 0：监护人  1：本人
     */
    public void UploadSignImg(int signIndex, File fileSign) {
        // A progress dialog is created only when none exists, and it is made non-cancelable so
        // that the user cannot dismiss it during the upload.
        if (dialog == null) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        // The shared dialog is passed along with the file and the listener.
        CameraUtils.upLoadImage(fileSign, new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                // A response that arrives after the activity starts finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                if (response.getCode().equals("200")) {
                    //0为监护人图片   1为本人图片
                    if (signIndex == 1) {
                        oneSelfUrl = response.getData();
                    }

                    if (signIndex == 0) {
                        guardianUrl = response.getData();
                    }

                    // Each uploaded URL is appended with a trailing comma. Because the own image
                    // always uploads first, a non-adult list reads own then guardian, such as
                    // "o.png,g.png,".
                    if (isFindAdultOrNot) {
                        signImg.append(response.getData());
                        signImg.append(",");
                    } else {
                        if (signIndex == 1) {
                            signImg.append(oneSelfUrl);
                            signImg.append(",");
                        } else if (signIndex == 0) {
                            signImg.append(guardianUrl);
                            signImg.append(",");
                        }
                    }

                    // The submit is fired once: after the single upload for an adult, or after the
                    // guardian upload (signIndex 0) for a non-adult. The choice of submit follows
                    // index, and any index other than 0, 1 or 2 submits nothing.
                    if (isFindAdultOrNot) {//成人的直接保存
                        if (index == 0) {
                            saveSignFile();
                        } else if (index == 1) {
                            uploadSaveComplement();
                        } else if (index == 2) {
                            uploadBankComplex();
                        }
                    } else {//不是成人
                        if (signIndex == 0) {//监护人签名上传完成后再提交
                            if (index == 0) {
                                saveSignFile();
                            } else if (index == 1) {
                                uploadSaveComplement();
                            } else if (index == 2) {
                                uploadBankComplex();
                            }
                        }
                    }

                    // After the own image uploads, the guardian image is written and uploaded.
                    // That nested upload arrives later with signIndex 0 and fires the submit.
                    if (signIndex == 1 && !isFindAdultOrNot) {//保存监护人图片
                        saveGuardianImage(guardianBitmap);
                        guardianBitmap.recycle();
                        guardianBitmap = null;
                    }

                } else {
                    // A failed upload frees the lock and shows the server message; signImg keeps
                    // any URL gathered so far until the next confirm clears it.
                    isCommit = false;
                    Message msg = new Message();
                    msg.obj = response.getMsg();
                    mToastHandler.sendMessage(msg);
                    dialog.dismiss();
                }
            }
        }, dialog);
    }

    /**
     * Contract from the latest getData response; it is replaced whenever setInitData runs.
     */
    Contract contract = null;

    /**
     * 设置数据
     */
    public void setInitData(Contract data, Family family, List<Agreement> agreementList) {
        // Chooses party A's display name, fills the header labels and joins the agreement codes
        // and payment types into single lines. It then derives type and may open the
        // SignatureDialog.
        contract = data;
        String partName = "";
        // Contract types 9, 14, 15, 17, 22 and 25 show the contract's own party A name. Other
        // types map partyA to the mother's name, the father's name, or both joined by "、".
        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")
                || contract.getType().equals("17") || contract.getType().equals("22") || contract.getType().equals("25")) {
            /*这些类型使用合同的甲方名称*/
            partName = contract.getPartyAName();
        } else {
            if (contract.getPartyA().equals(getResources().getString(R.string.mother))) {
                partName = family.getMotherName();
            } else if (contract.getPartyA().equals(getResources().getString(R.string.father))) {
                partName = family.getFatherName();
            } else {
                partName = family.getMotherName() + "、" + family.getFatherName();
            }
        }
        name.setText("甲方：" + partName);
        String sign_content = getResources().getString(R.string.sign_content);
        partInfo.setText(String.format(sign_content, partName));
        // The own pad's caption uses the same formatted text as the adult caption.
        oneselfPartInfo.setText(String.format(sign_content, partName));
        // Type 25 stops here, so its payment line, agreement codes and type-based dialog are all
        // skipped.
        if ("25".equals(data.getType())) {
            //不设置协议号、付款方式
            return;
        }

        //付款方式
        payType.setText("付款方式：" + TypeUtils.payType(contract.getPaymentStatus()));

        String str = "";
        String MultiRoomStorageType = "";

        String agreementCode = "";
        String PaymentType = "";
        String PaymentTypeString = "";

        // Agreement codes are joined with commas. Payment types are removed from the list if
        // already seen, using String.contains on a running concatenation of the raw codes. A null
        // payment type becomes "", which every string contains, so it is never added.
        for (int i = 0; i < agreementList.size(); i++) {

            agreementCode += agreementList.get(i).getAgreementCode() + ",";
            /** 付款方式 ** PaymentType   */
            if (!PaymentType.contains(agreementList.get(i).getPaymentType() == null ? "" : agreementList.get(i).getPaymentType())) {
                PaymentType += (agreementList.get(i).getPaymentType() == null ? "" : agreementList.get(i).getPaymentType());
                PaymentTypeString += TypeUtils.payType(agreementList.get(i).getPaymentType()) + "、";
            }

            // The name code "1" marks a blood agreement and "2" an umbilical one; a null name sets
            // neither.
            if (agreementList.get(i).getName() != null ? agreementList.get(i).getName().equals("1") : false) isBlood = true;
            else if (agreementList.get(i).getName() != null ? agreementList.get(i).getName().equals("2") : false) isUmbility = true;
        }


        // Each join left one trailing separator, which is removed here when the string is not
        // empty.
        if (!agreementCode.equals("")) {
            agreementCode = agreementCode.substring(0, agreementCode.length() - 1);
        }

        if (!PaymentTypeString.equals("")) {
            PaymentTypeString = PaymentTypeString.substring(0, PaymentTypeString.length() - 1);
        }

        no.setText("协议号：" + agreementCode);
        payType.setText("付款方式：" + PaymentTypeString);

        // For a non-empty type other than "1", type becomes 3 with both agreement kinds, 1 with
        // blood only, and 2 otherwise. It is then overridden to 4 for contract types 9 and 17 and
        // to 5 for 14 and 15. For example, contract type 14 with status 2 gives type 5, opens the
        // dialog with the party name and returns.
        if (!TextUtils.isEmpty(data.getType()) && !data.getType().equals("1")) {
            if (this.isBlood && this.isUmbility) this.type = 3;
            else if (this.isBlood) this.type = 1;
            else this.type = 2;

            if (this.contract.getType().equals("9") || this.contract.getType().equals("17")) {
                this.type = 4;
            }
            if (this.contract.getType().equals("14") || this.contract.getType().equals("15")) {
                this.type = 5;
            }
            //类型22和5不判断合同状态，直接弹窗
            if ("22".equals(data.getType())) {
                type = 22;
                showHintMoney(type, partName);
                return;
            } else if (type == 5) {
                showHintMoney(type, partName);
                return;
            } else if (contract.getStatus().equals("2")) {
                // At status 2 the dialog gets the party name only for type 4 or 6; other types get
                // null content.
                showHintMoney(type, type == 4 || type == 6 ? partName : null);
                return;
            }
        }
        Log.e("签字数据contract", "Status：" + data.getStatus()
                + "\nmultiRoomStatus:" + data.getmultiRoomStatus()
                + "\nType:" + data.getType()
                + "\nProductType:" + data.getProductType());
        // Applies the same multi-room rule as the save check and rebuilds the labels from
        // multi-room agreements only. An agreement is skipped when its intended storage type is
        // null, "0" or "1", or when its source type is anything other than "2".
        if (("6".equals(contract.getStatus()) || "7".equals(contract.getStatus())) && "1".equals(contract.getmultiRoomStatus()) && "12".equals(contract.getType()) && !"2".equals(contract.getProductType())) {
            saveType.setVisibility(View.VISIBLE);

            String agreementCodes = "";
            String payTypes = "";

            for (int i = 0; i < agreementList.size(); i++) {

                Log.e("签字数据agreementList", "IntendedMultiRoomStorageType：" + agreementList.get(i).getIntendedMultiRoomStorageType()
                        + "\nAgreementCode:" + agreementList.get(i).getAgreementCode()
                        + "\nMultiRoomSourceType:" + agreementList.get(i).getMultiRoomSourceType());
                if (agreementList.get(i).getIntendedMultiRoomStorageType() == null || agreementList.get(i).getIntendedMultiRoomStorageType().equals("0") || agreementList.get(i).getIntendedMultiRoomStorageType().equals("1")
                        || agreementList.get(i).getMultiRoomSourceType() == null || !agreementList.get(i).getMultiRoomSourceType().equals("2")) {
                    continue;
                }

                agreementCodes += agreementList.get(i).getAgreementCode() + ",";
                payTypes += TypeUtils.payType(agreementList.get(i).getPaymentType()) + "、";

                // Storage code "3" adds three shares and "5" adds five; any other code adds a
                // single share, each followed by "、".
                switch (agreementList.get(i).getIntendedMultiRoomStorageType()) {
                    case "1":
                        MultiRoomStorageType += "单份、";
                        break;
                    case "3":
                        MultiRoomStorageType += "三份、";
                        break;
                    case "5":
                        MultiRoomStorageType += "五份、";
                        break;
                    default:
                        MultiRoomStorageType += "单份、";
                        break;
                }
            }
            // If no agreement passed the filter, saveType is still visible with its layout text,
            // and the earlier code and payment lines stay as they were.
            if (!MultiRoomStorageType.isEmpty()) {
                str = MultiRoomStorageType.substring(0, MultiRoomStorageType.length() - 1);
                saveType.setText("存储方式：" + str);
                no.setText("协议号：" + agreementCodes.substring(0, agreementCodes.length() - 1));
                payType.setText("付款方式：" + payTypes.substring(0, payTypes.length() - 1));
            }
            // Sets type to 12 here as well, so the signing flag is true even if the save check
            // takes another branch.
            type = 12;
            showHintMoney(type, partName);
        }
    }

    /**
     * Signature hint dialog; the field keeps the last one created.
     */
    SignatureDialog showDialog;
    /**
     * Signing type, derived in setInitData and set to 12 in onClick. uploadSign reads it, sending
     * true only for 12.
     */
    int type;

    /**
     * Works as a toggle. If a dialog is already showing and the activity is live, the call only
     * dismisses it; otherwise a new dialog is built with the type and content and shown. Two calls
     * in a row therefore open the dialog and then close it.
     */
    public void showHintMoney(int type, String partAName) {
        if (showDialog != null && showDialog.isShowing() && !isFinishing()) {
            showDialog.dismiss();
        } else {
            showDialog = new SignatureDialog(SignatureActivity.this);
            showDialog.showType(type);
            showDialog.setContent(partAName);
            if (showDialog != null && !showDialog.isShowing() && !isFinishing()) {
                showDialog.show();
            }
        }
    }


    /**
     * 提交银行补签签名
     */
    public void uploadBankComplex() {
        // Bank supplementary signing uses a new FamilyControllerApi and sends the trimmed URL list
        // with the contract id and user id.
        FamilyControllerApi mHCFamilyModel = new FamilyControllerApi();
        String str = signImg.toString();
        if (str.length() > 0 && ',' == str.charAt(str.length() - 1)) {
            str = str.substring(0, str.length() - 1);
        }
        mHCFamilyModel.suppBankSignUsingPOST(SPuUtils.getUser().getToken(), bundle.getString("id"), str, SPuUtils.getUser().getUserId(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (!DismissUtils.isLive(SignatureActivity.this)) {
                    return;
                }
                // Success keeps the lock set and the dialog up; myRunnable closes both one second
                // later.
                if (response.getCode().equals("200")) {
                    //完成功能
                    myHandler.postDelayed(myRunnable, 1000);
                } else {
                    // A failed response here releases the submit lock.
                    isCommit = false;
                    dialog.dismiss();
                    DismissUtils.isLogin(SignatureActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(volleyError.toString())) {
                    ToastUtils.showToast(activity, volleyError.toString());
                }
                isCommit = false;
            }
        });
    }
}
