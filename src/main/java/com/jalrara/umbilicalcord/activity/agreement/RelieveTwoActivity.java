/*
 * Shows a read-only details screen for a contract whose agreements are being cancelled, and
 * submits that cancellation to the server. initView reads the contract, its agreement list and
 * display flags from the launching Intent, then fills the party, hospital and status views and
 * wires the two bottom buttons. The first button closes the screen. The second sends the agreement
 * list as a removal request, using the immunity endpoint for contract type "25" and the general
 * one for every other type. Both request paths share the progress dialog field, and on a "200"
 * reply they broadcast a refresh, close the other tracked activities and finish this one.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.Intent;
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
import io.swagger.client.model.ImmunityAgreementForRemoveDTO;
import io.swagger.client.model.ImmunityRemoveAgrementParam;
import io.swagger.client.model.RemoveAgrementParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The view fields below are assigned directly by RelieveTwoActivity_ViewBinding in the same
 * package, so they must stay at least package-visible and keep names that match that class.
 */
public class RelieveTwoActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.birth_hospital)
    TextView birthHospital;
    @BindView(R.id.account_list)
    MyListView accountList;
    @BindView(R.id.upload_voucher)
    TextView uploadVoucher;
    @BindView(R.id.annotation_t)
    TextView annotationT;
    @BindView(R.id.details_warning)
    TextView detailsWarning;
    @BindView(R.id.annotation_v)
    LinearLayout annotationV;
    @BindView(R.id.annotation)
    EditText annotation;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_v)
    LinearLayout moreV;
    @BindView(R.id.expandView)
    ExpandView expandView;
    @BindView(R.id.sales_more)
    LinearLayout salesMore;
    @BindView(R.id.selectGridView)
    MyGridViews selectGridView;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.one_button)
    Button one;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.two_button)
    Button two;
    @BindView(R.id.bottom_v)
    LinearLayout bottomV;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.birth_hospital_t_view)
    View birthHospitalTView;
    private Activity activity;
    /**
     * Only the value "2" matters here: it turns the details warning on, while null, empty or any
     * other value hides it.
     */
    private String hasConsentForm;
    /**
     * Read from the "contract" extra. Its getType() string decides which party is shown and which
     * removal endpoint is called, and initView calls equals on that type, so it must be non-null.
     */
    private Contract contract;
    private ContractPayPhases contractPayPhases;
    /**
     * Read from the "list" extra. Both request builders read this field and make one DTO per
     * entry, in list order.
     */
    private List<Agreement> list;
    /**
     * Read from the "isRelieve" extra, defaulting to false when absent, and only passed on to the
     * product adapter.
     */
    private boolean isRelieve;
    private AgreementSelectAdapter selectAdapter;
    private AgreeDetailsProductAdapter adapter;
    private AgreeDetailsListAdapter listAdapter;
    /**
     * Shown before each request and dismissed in the response callback; showProgress receives the
     * current value and its return value replaces it.
     */
    private CustomProgressDialog dialog;

    /**
     * Writes to the bound views straight away, so the views must be bound first. It also needs the
     * Intent to carry extras, because getExtras() is dereferenced without a check.
     */
    @Override
    public void initView() {

        activity = this;
        list = (List<Agreement>) getIntent().getExtras().getSerializable("list");
        isRelieve = getIntent().getBooleanExtra("isRelieve", false);
        contract = (Contract) getIntent().getExtras().getSerializable("contract");
        hasConsentForm = getIntent().getExtras().getString("hasConsentForm");
        contractPayPhases = (ContractPayPhases) getIntent().getExtras().get("contractPayPhases");

        // Each agreement's code is blanked before the adapters receive the list; the removal
        // requests read getOriginalAgrementCode rather than this value.
        for (int i = 0;i < list.size();i ++){
            list.get(i).setAgreementCode("");
        }

        setTitle(getResources().getString(R.string.agree_details));

        //初始化订单产品
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // Mode 3, the contract, the pay phases and isRelieve go to the product adapter, which
        // works on the same list object this activity later reads when building requests.
        adapter = new AgreeDetailsProductAdapter(R.layout.item_agree_details_product, list, 3, contract, contractPayPhases, isRelieve);
        recycler.setAdapter(adapter);


        //类型 9、14、15、17、22、25 显示甲方信息
        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")|| contract.getType().equals("17")|| contract.getType().equals("22")|| contract.getType().equals("25")) {
            infoName.setText(contract.getPartyAName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getPartyAMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getPartyACardNum()));
            //隐藏院内 计划分娩信息
            infoHospital.setVisibility(View.GONE);
            infoBirth.setVisibility(View.GONE);
        } else {
            infoName.setText(contract.getMotherName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getMotherMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getMotherIdCard()));
        }
        //隐藏院内 计划分娩信息
        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")|| contract.getType().equals("17")|| contract.getType().equals("22")|| contract.getType().equals("25")) {
            hospitalV.setVisibility(View.GONE);
            birthHospitalTView.setVisibility(View.GONE);
        }
        infoHospital.setText(contract.getPreBirthHospitalName());
        birthHospital.setText(contract.getBirthHospitalName());
        infoBirth.setText(contract.getExpectedDateOfChildbirth());
        // The isEmpty check handles null before equals is reached.
        if (!TextUtils.isEmpty(hasConsentForm) && hasConsentForm.equals("2")) {
            detailsWarning.setVisibility(View.VISIBLE);
        } else {
            detailsWarning.setVisibility(View.GONE);
        }
        annotation.setText(contract.getNotes());
        birthHospital.setText(contract.getBirthHospitalName());
        listAdapter = new AgreeDetailsListAdapter(this, contract);
        accountList.setAdapter(listAdapter);
        moreV.setOnClickListener(this);


        //更新订单状态
        expandView.setContentView(AgreementStatusUtil.getSalesAgreeStatus(contract), 1, null, contract, false);


        productUpdate.setVisibility(View.GONE);

        //方案类型
        selectAdapter = new AgreementSelectAdapter(this, AgreementStatusUtil.getAgreementStatus(contract, SPuUtils.getUser().getLogin_type()), contract, false);
        selectGridView.setAdapter(selectAdapter);

        bottomV.setVisibility(View.VISIBLE);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        // Notes are shown but cannot take focus, so the field stays read-only on this screen.
        annotation.setFocusable(false);
        // Only the first button's label is set here; onClick makes that button close the screen.
        one.setText(R.string.update_relieve_agreement);
        scroll.setVisibility(View.VISIBLE);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_agree_details;
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {

        // Every branch below runs only when ToolUtils.isFastClick() returns true; otherwise the
        // click is ignored.
        if (ToolUtils.isFastClick()) {
            // Toggles the status section and keeps the label and arrow in step: collapsed means
            // the "more" label and rotation 0, expanded means the "collapse" label and rotation
            // 180.
            if (v.getId() == R.id.more_v) {
                if (expandView.isExpand()) {
                    expandView.collapse();
                    more.setText(R.string.more);
                    moreImg.setRotation(0);
                } else {
                    expandView.expand();
                    moreImg.setRotation(180);
                    more.setText(R.string.collapse);
                    // After expanding, jumps the scroll view down to y = 2000 px.
                    scroll.scrollTo(0, 2000);
                }

            } else if (v.getId() == R.id.product_update) {
                startActivity(new Intent(activity, ProductSetActivity.class));
            } else if (v.getId() == R.id.one_button) {
                finish();
            } else if (v.getId() == R.id.two_button) {
                // "25".equals is used so a null type does not throw here. That type goes to the
                // immunity endpoint and all others go to the general one.
                if ("25".equals(contract.getType())){
                    takeRelieveImmunity();
                }else {
                    takeRelieve();
                }

            }
        }

    }

    /**
     * 解除 修改协议
     */
    public void takeRelieve() {
        // Builds one AgreementForRemoveDTO per agreement, counts the distinct babies, and posts
        // the request with the stored user's id and token; the reply arrives on the listener
        // below.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementControllerApi api = new AgreementControllerApi();
        RemoveAgrementParam param = new RemoveAgrementParam();
        param.setContractId(contract.getId());
        param.setUserId(SPuUtils.getUser().getUserId());
        // This local list shadows the field, which is why the loop reads the agreements through
        // this.list.
        List<AgreementForRemoveDTO> list = new ArrayList<>();
        Set set = new HashSet<>();
        for (int i = 0; i < this.list.size(); i++) {
            AgreementForRemoveDTO dto = new AgreementForRemoveDTO();
            dto.setBabySort(this.list.get(i).getBabySort());
            dto.setCancelProtocolType(this.list.get(i).getAgreementType());
            dto.setCordBloodCode(this.list.get(i).getCordBloodCode());
            dto.setName(this.list.get(i).getName());
            dto.setOriginalCode(this.list.get(i).getOriginalAgrementCode());
            dto.setOriginalId(this.list.get(i).getId());
            dto.setRefundStatus(this.list.get(i).getRefundStatus());
            dto.setRemoveReason(this.list.get(i).getRemoveReason());
            dto.setUmbilicalBloodCode(this.list.get(i).getUmbilicalBloodCode());
            dto.setVeinesCode(this.list.get(i).getVeinesCode());
            dto.setVeinesCodeSecond(this.list.get(i).getVeinesCodeSecond());
            dto.setIsReNewFamilyDiscount(this.list.get(i).getIsReNewFamilyDiscount());
            // babySort values go into a set so duplicates collapse; a null babySort also counts as
            // one entry.
            set.add(this.list.get(i).getBabySort());
            list.add(dto);
        }
        // babyNum is the count of distinct babySort values, sent as a string. For example,
        // agreements with babySort 1, 1 and 2 give "2".
        param.setBabyNum("" + set.size());
        param.setAgreementList(list);
        api.removeAgrementUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // When DismissUtils.isLive reports the activity is no longer live, the reply is
                // ignored entirely, including the dialog.
                if (DismissUtils.isLive(RelieveTwoActivity.this)) {
                    dialog.dismiss();
                    // Any code other than "200" is passed with its message to
                    // DismissUtils.isLogin; transport failures go to the ErrorResponse listener
                    // instead.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.submited);
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        // The refresh broadcast is sent before the other tracked activities and
                        // this one are closed.
                        ActivityCollector.finishOther();
                        finish();
                    }else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 免疫 解除 修改协议
     */
    public void takeRelieveImmunity() {
        // Same flow as takeRelieve, but with the immunity parameter and DTO types, which carry
        // fewer fields and no baby count.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementControllerApi api = new AgreementControllerApi();
        ImmunityRemoveAgrementParam param = new ImmunityRemoveAgrementParam();
        param.setContractId(contract.getId());
        param.setUserId(SPuUtils.getUser().getUserId());
        // Shadows the field list, as in takeRelieve.
        List<ImmunityAgreementForRemoveDTO> list = new ArrayList<>();
        Set set = new HashSet<>();
        for (int i = 0; i < this.list.size(); i++) {
            ImmunityAgreementForRemoveDTO dto = new ImmunityAgreementForRemoveDTO();
            dto.setCancelProtocolType(this.list.get(i).getAgreementType());
            dto.setName(this.list.get(i).getName());
            dto.setOriginalCode(this.list.get(i).getOriginalAgrementCode());
            dto.setOriginalId(this.list.get(i).getId());
            dto.setRefundStatus(this.list.get(i).getRefundStatus());
            dto.setRemoveReason(this.list.get(i).getRemoveReason());
            set.add(this.list.get(i).getBabySort());
            list.add(dto);
        }
        param.setAgreementList(list);
        // Reply handling matches takeRelieve: a live check first, then either the "200" success
        // path or DismissUtils.isLogin.
        api.immunityRemoveAgrementUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(RelieveTwoActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.submited);
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ActivityCollector.finishOther();
                        finish();
                    }else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
