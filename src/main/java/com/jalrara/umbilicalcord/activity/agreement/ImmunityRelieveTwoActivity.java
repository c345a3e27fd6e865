/*
 * Shows a read-only detail screen for one contract's agreements and submits a request to remove
 * them. initView takes the agreement list, contract, pay phase and consent flag from the launching
 * Intent, then fills the product list, party details, account list, status panel and selection
 * grid, and wires the two bottom buttons. The first button only closes the screen. The second
 * calls takeRelieve when ToolUtils.isFastClick() returns true; takeRelieve turns each agreement in
 * the list into a removal entry and posts them with the stored user's token. A "200" reply sends a
 * refresh broadcast and closes this and other collected activities; any other code goes to
 * DismissUtils.isLogin.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.library.views.MyListView;
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsListAdapter;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsProductAdapter;
import com.jalrara.umbilicalcord.adapter.AgreementSelectAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.ExpandView;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementForRemoveDTO;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.RemoveAgrementParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description: 退保免疫责任
 **/
public class ImmunityRelieveTwoActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.birth_hospital)
    TextView birthHospital;
    @BindView(R.id.account_list)
    MyListView accountList;
    @BindView(R.id.upload_voucher)
    TextView uploadVoucher;
    @BindView(R.id.annotation_t)// 备注
            TextView annotationT;
    @BindView(R.id.details_warning)
    TextView detailsWarning;
    @BindView(R.id.annotation_v)
    LinearLayout annotationV;
    @BindView(R.id.annotation)
    EditText annotation;
    @BindView(R.id.one_button)
    Button one;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_v)
    LinearLayout moreV;
    @BindView(R.id.sales_more)
    LinearLayout salesMore;
    @BindView(R.id.selectGridView)
    MyGridViews selectGridView;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.product_update)
    TextView productUpdate;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.bottom_v)
    LinearLayout bottomV;
    @BindView(R.id.expandView)
    ExpandView expandView;
    @BindView(R.id.reason)// 退保原因
            TextView reason;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.two_button)
    Button two;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.birth_hospital_t_view)
    View birthHospitalTView;

    /**
     * Product list adapter built in initView from the same list that takeRelieve later reads.
     */
    private AgreeDetailsProductAdapter adapter;
    private AgreeDetailsListAdapter listAdapter;// 账户分配明细
    private Activity activity;
    private Contract contract;// 订单详情数据
    /**
     * Read from the "list" extra; initView blanks each agreement's code, and takeRelieve reads
     * these same objects when building the request.
     */
    private List<Agreement> list;// 协议数据
    private ContractPayPhases contractPayPhases;// 支付阶段
    /**
     * Only the value "2" shows detailsWarning; null, empty or any other value hides it.
     */
    private String hasConsentForm;
    /**
     * Passed into and returned from ToastUtils.showProgress, and dismissed in the response
     * callback.
     */
    private CustomProgressDialog dialog;// 加载框
    private AgreementSelectAdapter selectAdapter;// 选择框
    /**
     * Read from the "isRelieve" extra with default false; it is only handed to the product
     * adapter.
     */
    private boolean isRelieve;


    @Override
    public int getLayout() {
        // Every @BindView id in this class must exist in this layout, because the binding class
        // looks each one up as required.
        return R.layout.activity_agree_details;
    }

    /**
     * Nothing is fetched here; everything the screen shows comes from Intent extras read in
     * initView.
     */
    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        activity = this;
        // The "list" and "contract" extras must be present, since both are dereferenced below
        // without null checks.
        Bundle bundle = getIntent().getExtras();
        list = (List<Agreement>) bundle.getSerializable("list");
        isRelieve = getIntent().getBooleanExtra("isRelieve", false);
        contract = (Contract) getIntent().getExtras().getSerializable("contract");
        hasConsentForm = getIntent().getExtras().getString("hasConsentForm");
        contractPayPhases = (ContractPayPhases) getIntent().getExtras().get("contractPayPhases");
        // takeRelieve sends getOriginalAgrementCode, not this blanked code, so the request still
        // carries each original agreement number.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setAgreementCode("");
        }

        setTitle(getResources().getString(R.string.agree_details));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new AgreeDetailsProductAdapter(R.layout.item_agree_details_product, list, 3, contract, contractPayPhases, isRelieve);
        recycler.setAdapter(adapter);

        // For type codes "9", "14" and "15" the party A name, mobile and card number replace the
        // mother's, and getType() must not be null here.
        if (!contract.getType().equals("9") && !contract.getType().equals("14") && !contract.getType().equals("15")) {
            infoName.setText(contract.getMotherName());// 母亲信息
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getMotherMobile()));// 母亲信息
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getMotherIdCard()));// 身份证
        } else {
            infoName.setText(contract.getPartyAName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getPartyAMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getPartyACardNum()));
            infoHospital.setVisibility(View.GONE);
            infoBirth.setVisibility(View.GONE);
        }

        // The same three type codes also hide the whole hospital row, so the hospital and birth
        // texts set just below are not shown for them.
        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")) {
            hospitalV.setVisibility(View.GONE);
        }

        infoHospital.setText(contract.getPreBirthHospitalName());// 产检医院
        // Concatenating with "" turns the value into text, so a null date shows as "null".
        infoBirth.setText(contract.getExpectedDateOfChildbirth() + "");// 预产期

        // TextUtils.isEmpty covers null before equals is called.
        if (!TextUtils.isEmpty(hasConsentForm) && hasConsentForm.equals("2")) {
            detailsWarning.setVisibility(View.VISIBLE);
        } else {
            detailsWarning.setVisibility(View.GONE);
        }
        annotation.setText(contract.getNotes());// 备注
        birthHospital.setText(contract.getBirthHospitalName());// 生产医院

        listAdapter = new AgreeDetailsListAdapter(this, contract);// 账户分配
        accountList.setAdapter(listAdapter);

        moreV.setOnClickListener(this);
        // The status panel content comes from the contract's sales status; the final false
        // argument is passed through unchanged.
        expandView.setContentView(AgreementStatusUtil.getSalesAgreeStatus(contract), 1, null, contract, false);
        productUpdate.setVisibility(View.GONE);// 更改产品

        // Grid items depend on the contract and the login type of the stored user, so
        // SPuUtils.getUser() must return a user here.
        selectAdapter = new AgreementSelectAdapter(this, AgreementStatusUtil.getAgreementStatus(contract, SPuUtils.getUser().getLogin_type()), contract, false);// 选择框
        selectGridView.setAdapter(selectAdapter);

        bottomV.setVisibility(View.VISIBLE);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        // Making the notes field unfocusable keeps the existing notes read-only on this screen.
        annotation.setFocusable(false);
        one.setText(R.string.update_relieve_agreement);
        scroll.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Toggles the status panel, keeping the label text and arrow rotation (0 or 180 degrees)
        // in step with its state.
        if (v.getId() == R.id.more_v) {
            if (expandView.isExpand()) {
                expandView.collapse();
                more.setText(R.string.more);
                moreImg.setRotation(0);
            } else {
                expandView.expand();
                moreImg.setRotation(180);
                more.setText(R.string.collapse);
                // After expanding, jumps the scroll view down by a fixed 2000 pixels so the opened
                // content comes into view.
                scroll.scrollTo(0, 2000);
            }
        } else if (v.getId() == R.id.product_update) {
            startActivity(new Intent(activity, ProductSetActivity.class));
        } else if (v.getId() == R.id.one_button) {
            // The first button, labelled update_relieve_agreement in initView, only closes this
            // screen.
            finish();
        } else if (v.getId() == R.id.two_button) {
            // Submission starts only when ToolUtils.isFastClick() returns true.
            if (ToolUtils.isFastClick())
                takeRelieve();
        }
    }

    /**
     * 确认退保
     */
    public void takeRelieve() {
        // The progress dialog stays up until the success listener dismisses it.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementControllerApi agreementControalApi = new AgreementControllerApi();
        RemoveAgrementParam param = new RemoveAgrementParam();
        param.setContractId(contract.getId());
        param.setUserId(SPuUtils.getUser().getUserId());
        // One removal entry is built per agreement, copying its codes, type, baby sort, refund
        // status and removal reason; the agreement id becomes the entry's original id.
        List<AgreementForRemoveDTO> mDtos = new ArrayList<>();
        // Collects babySort values so duplicates count once: three agreements with babySort 1, 1
        // and 2 give a set of {1, 2} and a babyNum of "2".
        Set setUtil = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            AgreementForRemoveDTO dtos = new AgreementForRemoveDTO();
            dtos.setBabySort(list.get(i).getBabySort());
            dtos.setCancelProtocolType(list.get(i).getAgreementType());
            dtos.setCordBloodCode(list.get(i).getCordBloodCode());
            dtos.setName(list.get(i).getName());
            dtos.setOriginalCode(list.get(i).getOriginalAgrementCode());// 协议编号
            dtos.setOriginalId(list.get(i).getId());
            dtos.setRefundStatus(list.get(i).getRefundStatus());
            dtos.setRemoveReason(list.get(i).getRemoveReason());// 退保理由
            dtos.setUmbilicalBloodCode(list.get(i).getUmbilicalBloodCode());
            dtos.setVeinesCode(list.get(i).getVeinesCode());
            dtos.setVeinesCodeSecond(list.get(i).getVeinesCodeSecond());
            dtos.setIsReNewFamilyDiscount(list.get(i).getIsReNewFamilyDiscount());
            setUtil.add(list.get(i).getBabySort());
            mDtos.add(dtos);
        }
        // The API takes the baby count as a string, so the set size is concatenated with "".
        param.setBabyNum(setUtil.size() + "");
        param.setAgreementList(mDtos);
        // Success replies arrive in the listener below; failures go to ErrorResponse, and in that
        // case this code does not dismiss the dialog.
        agreementControalApi.removeAgrementUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Skips all UI work if the activity is no longer live when the reply arrives.
                if (DismissUtils.isLive(ImmunityRelieveTwoActivity.this)) {
                    dialog.dismiss();
                    // Only the code string "200" counts as success; any other code, together with
                    // its message, is passed to DismissUtils.isLogin.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.submited);

                        // The broadcast goes out before other activities are finished, and then
                        // this screen closes itself.
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ActivityCollector.finishOther();
                        finish();
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }


}
