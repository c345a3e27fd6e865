/*
 * Loads one contract's agreements from the server and lets the user check which ones to end, pick
 * an end type and a refund type for each, and enter a reason. It then checks those choices against
 * the payment state and passes them to RelieveTwoActivity. initView must run first, because it
 * creates the API client and the list layout that getAgreeDetails uses. The response fills
 * contract, contractPayPhases, agreementList and the adapter, which onClick, getContractIndex and
 * startActivity all read afterwards. Per-row choices come back through onActivityResult and are
 * written straight into the adapter's Agreement objects, so the sure button reads them from there.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.RelieveOneAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.BigDecimalUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ResponseAgreementInfoVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 解约 申请退款和解除本期协议
 */

public class RelieveOneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.product_update)
    TextView productUpdate;
    @BindView(R.id.agree_details_product_v)
    RelativeLayout agreeDetailsProductV;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.info_update)
    TextView infoUpdate;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.phone_t)
    TextView phoneT;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.phone_v)
    LinearLayout phoneV;
    @BindView(R.id.no_t)
    TextView noT;
    @BindView(R.id.info_no)
    TextView infoNo;
    @BindView(R.id.info_hospital_t)
    TextView infoHospitalT;
    @BindView(R.id.info_hospital)
    TextView infoHospital;
    @BindView(R.id.info_birth_t)
    TextView infoBirthT;
    @BindView(R.id.info_birth)
    TextView infoBirth;
    @BindView(R.id.hospital_v)
    LinearLayout hospitalV;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.no_t_view)
    LinearLayout noTView;
    /**
     * Created only when the details request succeeds and null until then, so onClick and
     * onActivityResult rely on that response having arrived.
     */
    private RelieveOneAdapter oneAdapter;
    LinearLayoutManager manager;
    private AgreementControllerApi api;
    private Contract contract;
    private ContractPayPhases contractPayPhases;
    private CustomProgressDialog dialog;
    /**
     * Rebuilt from the checked rows on every sure tap; this is the list handed to the next screen.
     */
    List<Agreement> relieveBeanList;
    /**
     * Starts empty and is replaced by the text that the reason editor returns under request code
     * 3.
     */
    private String relieveReason = "";
    private int index;
    private List<Agreement> agreementList = new ArrayList<>();
    /**
     * Copied from the details response and forwarded unchanged to the next screen.
     */
    private String hasConsentForm;

    /**
     * Sends the contract id from the string extra "id" with the stored user id and token. On a
     * "200" reply it stores the response parts and shows the party's details. Other codes go to
     * DismissUtils.isLogin with the server message, and transport errors go to ErrorResponse.
     */
    public void getAgreeDetails() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementInfoParam param = new AgreementInfoParam();
        param.setContractId(getIntent().getStringExtra("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO response) {
                // The reply can arrive after the screen is gone, so views are touched only while
                // the activity is still live, and the progress dialog is dismissed only inside
                // this check.
                if(DismissUtils.isLive(RelieveOneActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        hasConsentForm = response.getData().getHasConsentForm();
                        contract = response.getData().getContract();
                        agreementList = response.getData().getAgreementList();
                        contractPayPhases = response.getData().getContractPayPhases();
                        // A new adapter is built for each response, so row checks and choices
                        // start fresh.
                        oneAdapter = new RelieveOneAdapter(R.layout.item_agree_details_product, agreementList, contract, contractPayPhases);
                        recycler.setAdapter(oneAdapter);
                        oneAdapter.notifyDataSetChanged();
                        // Types "9", "14" and "15" show party A's name and masked card number in
                        // the phone row, relabel that row as a certificate number, and hide the ID
                        // and hospital rows. Any other type shows the mother's name, masked mobile
                        // and masked ID number.
                        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")) {
                            infoName.setText(contract.getPartyAName());
                            infoPhone.setText(IDCardUtils.getCardStarUtils(contract.getPartyACardNum()));
                            infoNo.setVisibility(View.GONE);
                            infoHospital.setVisibility(View.GONE);
                            hospitalV.setVisibility(View.GONE);
                            noTView.setVisibility(View.GONE);
                            phoneT.setText(R.string.certificate_no);
                        } else {
                            infoName.setText(contract.getMotherName());
                            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getMotherMobile()));
                            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getMotherIdCard()));
                        }
                        // This is still set when the row is hidden. A null name is shown as
                        // empty text.
                        infoHospital.setText(contract.getPreBirthHospitalName() == null ? "" : contract.getPreBirthHospitalName());
                        infoBirth.setText(contract.getExpectedDateOfChildbirth());
                    } else {
                        DismissUtils.isLogin(RelieveOneActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Set during a sure tap: isContainAllBack becomes true when any checked row has refund status
     * "2", and isContainAllNotBack when any has "1".
     */
    boolean isContainAllNotBack;
    boolean isContainAllBack;
    /**
     * Set to 1, 2 or 3 by getContractIndex. It is 0 until a branch there matches and is not reset
     * between taps.
     */
    private int selectIndex;

    /**
     * Classifies the current payment phase for the sure-button routing. With status "5", an unpaid
     * amount equal to the real amount gives 1. An unpaid amount that passes
     * BigDecimalUtils.compare against "0", while the real amount passes it against the unpaid one,
     * gives 2. Any other status gives 3 only when unpaid equals "0". The amounts become strings by
     * concatenation, so a null amount is passed as the text "null". When no branch matches, the
     * earlier value stays.
     */
    public void getContractIndex() {
        if (contract.getStatus().equals("5")) {
            if (BigDecimalUtils.compareEquals("" + contractPayPhases.getUnpaidAmount(), "" + contractPayPhases.getRealAmount())) {
                selectIndex = 1;
            } else if (BigDecimalUtils.compare("" + contractPayPhases.getUnpaidAmount(), "0") && BigDecimalUtils.compare("" + contractPayPhases.getRealAmount(), "" + contractPayPhases.getUnpaidAmount())) {
                selectIndex = 2;
            }
        } else {
            if (BigDecimalUtils.compareEquals("" + contractPayPhases.getUnpaidAmount(), "0")) {
                selectIndex = 3;
            }
        }
    }

    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        index = getIntent().getIntExtra("id", index);
        setTitle(R.string.launch_relieve_agreement);
        manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        agreeDetailsProductV.setVisibility(View.GONE);
        reason.setVisibility(View.VISIBLE);
        reason.setOnClickListener(this);
        sure.setOnClickListener(this);
        // Must exist before loading calls getAgreeDetails, which uses it.
        api = new AgreementControllerApi();
        productUpdate.setVisibility(View.GONE);
    }

    @Override
    public void loading() {
        getAgreeDetails();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_relieve_one;
    }

    /**
     * Applies choices returned by other screens to the adapter rows. Code 1 sets the end type on
     * the row at "position", code 2 sets its refund status, and code 3 takes the reason text.
     * Results that are not RESULT_OK, or that carry no data, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Agreement bean = oneAdapter.getData().get(data.getIntExtra("position", 0));
            // Contract type "9" always maps to type "14". Otherwise dataPosition 0 gives "3", 1
            // gives "2", and any other value leaves the type as it was.
            if (contract.getType().equals("9")) {
                bean.setAgreementType("14");
            } else {
                if (data.getIntExtra("dataPosition", 0) == 0) {
                    bean.setAgreementType("3");
                } else if (data.getIntExtra("dataPosition", 0) == 1) {
                    bean.setAgreementType("2");
                }
            }
            Log.e("volley", bean.getAgreementType() + "***");
            // The changed object is passed as the payload for just that row.
            oneAdapter.notifyItemChanged(data.getIntExtra("position", 0), bean);
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Agreement bean = oneAdapter.getData().get(data.getIntExtra("position", 0));
            // dataPosition 0 becomes refund status "2"; any other value becomes "1".
            if (data.getIntExtra("dataPosition", 0) == 0) {
                bean.setRefundStatus("2");
            } else {
                bean.setRefundStatus("1");
            }
            oneAdapter.notifyItemChanged(data.getIntExtra("position", 0), bean);
        } else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            relieveReason = data.getStringExtra("reason");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are handled only when isFastClick returns true.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.reason:
                    // Opens the reason editor with the current text under request code 3;
                    // onActivityResult stores its result in relieveReason.
                    startActivityWithExtra(EditReasonActivity.class, "reason", relieveReason, false, 3);
                    break;
                case R.id.sure:
                    relieveBeanList = new ArrayList<>();
                    // The flags and the list are reset so that choices from an earlier tap do not
                    // carry over.
                    isContainAllNotBack = isContainAllBack = false;
                    List<Agreement> data = new ArrayList<>();
                    data.addAll(oneAdapter.getData());
                    for (int i = 0; i < data.size(); i++) {
                        // The check list is read by the same index as the data list, so the two
                        // must stay the same length and order.
                        if (oneAdapter.getCheckList().get(i)) {
                            Agreement bean = data.get(i);
                            if (TextUtils.isEmpty(bean.getAgreementType())) {
                                ToastUtils.showToast(activity, "请选择解约类型");
                                return;
                            }
                            // Accepted end types are "2", "3", "11", "13", "14" and "15". Any
                            // other value stops with the same prompt as an empty one.
                            if (!bean.getAgreementType().equals("2") && !bean.getAgreementType().equals("3")
                                    && !bean.getAgreementType().equals("11") && !bean.getAgreementType().equals("13")) {
                                if (!bean.getAgreementType().equals("14") && !bean.getAgreementType().equals("15")) {
                                    ToastUtils.showToast(activity, "请选择解约类型");
                                    return;
                                }
                            }
                            if (TextUtils.isEmpty(bean.getRefundStatus())) {
                                ToastUtils.showToast(activity, "请选择退款类型");
                                return;
                            }
                            if (!isContainAllBack && data.get(i).getRefundStatus().equals("2")) {
                                isContainAllBack = true;
                            }
                            if (!isContainAllNotBack && data.get(i).getRefundStatus().equals("1")) {
                                isContainAllNotBack = true;
                            }
                            // These writes go into the adapter's own objects and happen before the
                            // reason and empty-selection checks below. They remain even when a
                            // later check, or a later row's error, stops the submit.
                            bean.setRemoveReason(relieveReason);
                            bean.setOriginalAgrementCode(bean.getAgreementCode());
                            relieveBeanList.add(oneAdapter.getData().get(i));
                        }
                    }
                    // The reason is checked only after the loop, so a row error is reported before
                    // a missing reason.
                    if (TextUtils.isEmpty(relieveReason.trim())) {
                        ToastUtils.showToast(this, R.string.input_relieve_reason);
                        return;
                    }
                    if (relieveBeanList.isEmpty()) {
                        ToastUtils.showToast(activity, "请选择协议");
                        return;
                    }
                    // Example: under selectIndex 1, rows with refund "1" and "2" set both flags,
                    // so dialog 1 is shown and nothing proceeds; rows with only "1" go straight
                    // on, and rows with neither flag do nothing. Index 2 always stops at dialog 2.
                    // Under index 3, any "1" row asks for confirmation first, while only "2" rows
                    // go straight on.
                    getContractIndex();
                    if (selectIndex == 1) {
                        if (isContainAllNotBack && !isContainAllBack) {
                            startActivity();
                        } else if (isContainAllBack) {
                            setShowDialog(1);
                        }
                    } else if (selectIndex == 2) {
                        setShowDialog(2);
                    } else if (selectIndex == 3) {
                        if (isContainAllNotBack) {
                            setShowDialog(3);
                        } else if (isContainAllBack && !isContainAllNotBack) {
                            startActivity();
                        }
                    } else {
                        startActivity();
                    }
                    break;
            }
        }
    }

    /**
     * Dialogs 1 and 2 offer only the sure button, which just closes them. Dialog 3 also shows a
     * cancel button and continues to startActivity on sure. The parameter hides the index field,
     * and the listener reads this parameter.
     */
    public void setShowDialog(int index) {
        ShowDialog showDialog = new ShowDialog(this);
        if (index == 1) {
            showDialog.setNoCancel();
            showDialog.setContent("您暂时没有完成支付，退款类型中不可以选择“全退”");
        } else if (index == 2) {
            showDialog.setNoCancel();
            showDialog.setContent("请您完成本期的全部支付金额后再进行解除");
        } else if (index == 3) {
            showDialog.setShowCancel();
            showDialog.setCancel();
            showDialog.setContent("您已完成该协议的支付，确定退款类型选择“无需退款”吗？");
        }
        showDialog.setSure(R.string.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog.dismiss();
                        if (index == 3) {
                            startActivity();
                        }
                    }
                }
        );
        showDialog.show();
    }

    /**
     * Packs the checked agreements, contract, payment phase and consent flag with index 2 and
     * isRelieve true, then opens RelieveTwoActivity.
     */
    public void startActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        // The cast holds because relieveBeanList is only ever created as an ArrayList.
        bundle.putSerializable("list", (Serializable) relieveBeanList);
        bundle.putSerializable("contract", contract);
        bundle.putSerializable("contractPayPhases", contractPayPhases);
        bundle.putBoolean("isRelieve", true);
        bundle.putString("hasConsentForm", hasConsentForm);
        // Uses request code 3, the same as the reason editor, so an OK result with data from the
        // next screen is read by onActivityResult as a new reason.
        startActivityWithExtra(RelieveTwoActivity.class, bundle, false, 3);
    }
}
