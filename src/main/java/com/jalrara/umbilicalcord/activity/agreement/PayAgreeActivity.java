/*
 * Loads an agreement's payment data from AgreementControllerApi, shows it, and passes the chosen
 * amount to SelectPayActivity. getAgreeDetails runs on loading and again on every
 * "payAgreeDetails" broadcast. Its answer flows through showInfo (contract, products, party) into
 * showAmount, which stores unpaid and debt as two-decimal strings. Those two fields are the shared
 * state: the check boxes copy one of them into the amount field, and goPay checks the entered
 * amount against unpaid. setAmountEditable runs after each check box change, so the field's lock
 * always follows the boxes.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsProductAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.BigDecimalUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.MoneyTextWatcher;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ResponseAgreementInfoVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付信息页面
 * The payment summary before choosing how to pay: the agreement's products and party, the total,
 * paid and unpaid amounts of its current pay phase, the amount to pay now (sales staff may pay in
 * part), and the arrears-only and benefits options. Pay opens SelectPayActivity.
 * Extras: "id" (contract id, required), "multiRoom" (boolean, multi-copy payment), "phasesId" (the
 * pay phase, from MyContributionFragment; otherwise the phase the server answers is paid).
 */
public class PayAgreeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    //产品信息
    @BindView(R.id.product_update)
    TextView productUpdate;
    @BindView(R.id.agree_details_product_v)
    RelativeLayout agreeDetailsProductV;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    //基本信息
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
    //待支付金额
    @BindView(R.id.pay_money)
    TextView payMoney;
    //协议总金额
    @BindView(R.id.total_price)
    TextView totalPrice;
    //已支付金额
    @BindView(R.id.paid_money)
    TextView paidMoney;
    //本次支付
    @BindView(R.id.amount_paid_t)
    TextView amountPaidT;
    @BindView(R.id.amount_paid)
    EditText amountPaid;
    @BindView(R.id.amount_paid_s)
    TextView amountPaidS;
    //仅支付补缴金额
    @BindView(R.id.arrears_c)
    CheckBox arrearsC;
    @BindView(R.id.amount_arrears)
    TextView amountArrears;
    //使用优惠
    @BindView(R.id.benefits_c)
    CheckBox benefitsC;
    @BindView(R.id.benefits)
    TextView benefits;
    @BindView(R.id.total_price_title)
    TextView totalPriceTitle;
    @BindView(R.id.pay_money_title)
    TextView payMoneyTitle;
    @BindView(R.id.paid_money_title)
    TextView paidMoneyTitle;
    //其中补缴金额
    @BindView(R.id.among)
    TextView among;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.pay)
    Button pay;
    //确认协议及付款信息
    @BindView(R.id.benefits_checkbox)
    CheckBox benefitsCheckBox;
    @BindView(R.id.amount_arrears_v)
    LinearLayout amountArrearsV;
    @BindView(R.id.benefits_v)
    View benefitsV;
    //底部支付栏
    @BindView(R.id.all_view)
    View allView;

    private AgreementControllerApi api = new AgreementControllerApi();
    /**
     * Passed back into ToastUtils.showProgress on each load, and the dialog it returns is kept
     * here, so reloads work with the same field.
     */
    private CustomProgressDialog dialog;
    private AgreeDetailsProductAdapter adapter;
    private List<Agreement> agreementList = new ArrayList<>();
    /**
     * Null until the first answer that carries a contract; goPay returns early while it or
     * payPhases is null.
     */
    private Contract contract;
    //当前支付分期
    private ContractPayPhases payPhases;
    //是否多套房
    private boolean multiRoom = false;
    /**
     * Null when the screen is opened without a phase; the server then picks the phase, and goPay
     * falls back to that phase's id.
     */
    private String phasesId;
    //待支付金额
    private String unpaid = "0";
    //补缴金额
    private String debt = "0";

    /**
     * SelectPayActivity sends "payAgreeDetails" after a payment; the amounts are loaded again.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast can arrive while the screen is finishing, so the reload runs only
            // while it is still live.
            if (DismissUtils.isLive(PayAgreeActivity.this)) {
                getAgreeDetails();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_pay_agree;
    }

    @Override
    public void initView() {
        // Closed with the other screens of the pay flow once SelectPayActivity takes the whole due
        // amount.
        ActivityCollector.addOtherActivity(this);
        setTitle(getResources().getString(R.string.pay));
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        phasesId = getIntent().getStringExtra("phasesId");
        // Paired with the unregister in onDestroy.
        ReceiverUtils.registerReceiver(receiver, "payAgreeDetails");

        // A summary only: products and party are changed on the details screen.
        productUpdate.setVisibility(View.GONE);
        infoUpdate.setVisibility(View.GONE);
        right.setVisibility(View.GONE);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the product list moves with the page's scroll view instead of
        // scrolling by itself.
        recycler.setNestedScrollingEnabled(false);

        amountPaid.addTextChangedListener(new MoneyTextWatcher(amountPaid));
        // Customers pay what is due; sales staff may take part of it.
        amountPaid.setEnabled(SPuUtils.getUser().getLogin_type() == 1);
        // One listener serves both boxes and tells them apart by view id.
        arrearsC.setOnCheckedChangeListener(this);
        benefitsC.setOnCheckedChangeListener(this);
        pay.setOnClickListener(this);
    }

    @Override
    public void loading() {
        getAgreeDetails();
    }

    //获取协议及支付信息
    public void getAgreeDetails() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementInfoParam param = new AgreementInfoParam();
        // The contract id comes from the "id" extra and is sent as it is, even when missing.
        param.setContractId(getIntent().getStringExtra("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setPhasesId(phasesId);
        param.setMultiRoom(multiRoom);
        api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO response) {
                // Once the screen is no longer live, the answer is dropped, including the dialog
                // dismissal.
                if (DismissUtils.isLive(PayAgreeActivity.this)) {
                    if (dialog != null) dialog.dismiss();
                    // Any code other than "200" goes to DismissUtils.isLogin together with the
                    // server's message.
                    if (response.getCode().equals("200")) {
                        showInfo(response);
                    } else {
                        DismissUtils.isLogin(PayAgreeActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    private void showInfo(ResponseAgreementInfoVO response) {
        contract = response.getData().getContract();
        payPhases = response.getData().getContractPayPhases();
        // Without a contract only a toast is shown; the scroll content becomes visible only past
        // this check.
        if (contract == null) {
            ToastUtils.showToast(this, "未查询到协议信息");
            return;
        }
        scroll.setVisibility(View.VISIBLE);

        // Products, as on the details screen but without their action buttons.
        int status = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both give status 0.
            status = Integer.parseInt(contract.getStatus());
        } catch (NumberFormatException e) {
            status = 0;
        }
        // Clearing before adding makes a reload replace the products instead of appending them;
        // the adapter is rebuilt over the same list each time.
        agreementList.clear();
        if (response.getData().getAgreementList() != null) {
            agreementList.addAll(response.getData().getAgreementList());
        }
        adapter = new AgreeDetailsProductAdapter(R.layout.item_agree_details_product, agreementList, status, contract,
                payPhases != null ? payPhases : new ContractPayPhases(), true);
        recycler.setAdapter(adapter);
        // The product section is hidden when the answer lists no agreements.
        agreeDetailsProductV.setVisibility(agreementList.isEmpty() ? View.GONE : View.VISIBLE);

        // Renewal and immunity agreements are signed by party A and have no delivery hospital.
        if (isPartyAType(contract.getType())) {
            infoName.setText(contract.getPartyAName());
            // The phone number and ID number are shown masked.
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getPartyAMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getPartyACardNum()));
            hospitalV.setVisibility(View.GONE);
        } else {
            infoName.setText(contract.getMotherName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getMotherMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getMotherIdCard()));
            infoHospital.setText(contract.getPreBirthHospitalName());
            infoBirth.setText(contract.getExpectedDateOfChildbirth());
            hospitalV.setVisibility(View.VISIBLE);
        }

        showAmount();
    }

    /**
     * Fills the amounts from the pay phase. Without a phase, or with nothing left to pay, the pay
     * bar stays hidden.
     */
    private void showAmount() {
        // With no phase, the totals come from the contract, the paid amount is shown as "--", and
        // the options and pay bar are hidden. unpaid and debt keep their earlier values, which are
        // "0" on the first load.
        if (payPhases == null) {
            totalPrice.setText("￥" + money(contract.getRealAmount()));
            paidMoney.setText("--");
            payMoney.setText("￥" + money(contract.getUnpaidAmount()));
            among.setVisibility(View.GONE);
            amountArrearsV.setVisibility(View.GONE);
            benefitsV.setVisibility(View.GONE);
            allView.setVisibility(View.GONE);
            ToastUtils.showToast(this, "暂无待支付信息");
            return;
        }
        // For example, a phase with 1234.5 unpaid gives "1234.50"; a null amount gives "0.00".
        unpaid = money(payPhases.getUnpaidAmount());
        debt = money(payPhases.getDebt());
        if (!TextUtils.isEmpty(payPhases.getPhases())) {
            // For example, phase "3" gives "第3期待支付"; an empty phase keeps the layout's title.
            payMoneyTitle.setText("第" + payPhases.getPhases() + "期待支付");
        }
        totalPrice.setText("￥" + money(payPhases.getRealAmount()));
        paidMoney.setText("￥" + money(payPhases.getPaidAmount()));
        payMoney.setText("￥" + unpaid);

        // As the checks in goPay show, compare(a, b) is true when a is greater than b, so hasDebt
        // means the debt is above zero.
        boolean hasDebt = BigDecimalUtils.compare(debt, "0");
        if (hasDebt) {
            among.setVisibility(View.VISIBLE);
            among.setText("其中补缴金额：￥" + debt);
        } else {
            among.setVisibility(View.GONE);
        }
        // Paying the arrears alone only makes sense when something else is due as well.
        if (hasDebt && BigDecimalUtils.compare(unpaid, debt)) {
            // For example, with debt 200.00 and unpaid 1000.00 the arrears option shows ￥200.00.
            // With unpaid equal to the debt it is hidden.
            amountArrearsV.setVisibility(View.VISIBLE);
            amountArrears.setText("￥" + debt);
        } else {
            amountArrearsV.setVisibility(View.GONE);
            // Unchecking fires onCheckedChanged, which resets the field to unpaid.
            arrearsC.setChecked(false);
        }

        String discount = getDiscountContent();
        if (TextUtils.isEmpty(discount)) {
            benefitsV.setVisibility(View.GONE);
            benefitsC.setChecked(false);
        } else {
            benefitsV.setVisibility(View.VISIBLE);
            benefits.setText(discount);
        }

        // The field starts at the whole due amount. This runs after the check box listeners above,
        // so any value they wrote is replaced.
        amountPaid.setText(unpaid);
        // Runs after both boxes are settled, so the lock matches their final state.
        setAmountEditable();

        // The pay bar is visible in both branches; only the button's state and label differ.
        if (BigDecimalUtils.compare(unpaid, "0")) {
            allView.setVisibility(View.VISIBLE);
            pay.setEnabled(true);
        } else {
            // Already paid in full.
            allView.setVisibility(View.VISIBLE);
            pay.setEnabled(false);
            pay.setText("已付清");
            pay.setBackgroundColor(getResources().getColor(R.color.button_normal));
        }
    }

    /**
     * The discounts of the agreements, one a line; empty when none has one.
     */
    private String getDiscountContent() {
        StringBuilder sb = new StringBuilder();
        for (Agreement agreement : agreementList) {
            if (!TextUtils.isEmpty(agreement.getDiscountContent())) {
                // A newline goes only between entries; for example, discounts "A", empty and "B"
                // give "A\nB".
                if (sb.length() > 0) sb.append("\n");
                sb.append(agreement.getDiscountContent());
            }
        }
        return sb.toString();
    }

    /**
     * The amount field is fixed to the arrears or to the whole due amount while either option is
     * checked; otherwise sales staff may edit it.
     */
    private void setAmountEditable() {
        boolean fixed = arrearsC.isChecked() || benefitsC.isChecked();
        // Only login_type 1 may edit the amount, and only while both options are off.
        amountPaid.setEnabled(!fixed && SPuUtils.getUser().getLogin_type() == 1);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the arrears and benefits boxes are registered with this listener.
        switch (buttonView.getId()) {
            case R.id.arrears_c:
                if (isChecked) {
                    // Benefits apply to paying everything due, so the two options exclude each other.
                    benefitsC.setChecked(false);
                    // Unchecking benefits above re-enters this method for that box, which sets the
                    // field to unpaid; setting debt afterwards makes it the final value. For
                    // example, with benefits on, checking arrears leaves the field at 200.00, not
                    // 1000.00.
                    amountPaid.setText(debt);
                } else {
                    amountPaid.setText(unpaid);
                }
                break;
            case R.id.benefits_c:
                if (isChecked) {
                    arrearsC.setChecked(false);
                }
                // Checked or not, benefits always pays the whole due amount.
                amountPaid.setText(unpaid);
                break;
        }
        // Also runs at the end of each nested call, so the last call decides the lock.
        setAmountEditable();
    }

    @Override
    public void onClick(View view) {
        // A click counts only when ToolUtils.isFastClick returns true.
        if (ToolUtils.isFastClick()) {
            if (view.getId() == R.id.pay) {
                goPay();
            }
        }
    }

    /**
     * Checks the amount and opens SelectPayActivity with what it reads: id, phasesId, multiRoom,
     * bean (the pay phase), price (paid now), totalPrice (still due) and benefits.
     */
    private void goPay() {
        // Does nothing before the first successful load or when the answer had no phase.
        if (contract == null || payPhases == null) {
            return;
        }
        // The confirmation box must be ticked before any amount check.
        if (!benefitsCheckBox.isChecked()) {
            ToastUtils.showToast(this, "请确认协议及付款信息");
            return;
        }
        String price = amountPaid.getText().toString().trim();
        // A lone "." can be left in the field while a decimal is being typed.
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            ToastUtils.showToast(this, "请输入支付金额");
            return;
        }
        // An amount that is not above zero, such as "0.00", is refused.
        if (!BigDecimalUtils.compare(price, "0")) {
            ToastUtils.showToast(this, "支付金额必须大于0");
            return;
        }
        // Equal to the due amount passes; above it is refused. For example, with unpaid 500.00, an
        // entry of 500 passes and 600 is refused.
        if (BigDecimalUtils.compare(price, unpaid)) {
            ToastUtils.showToast(this, "支付金额不能大于待支付金额");
            return;
        }
        // Passed through BigDecimalUtils.round with two places after the checks, so
        // SelectPayActivity receives the value sent here.
        price = BigDecimalUtils.round(price, 2);
        Bundle bundle = new Bundle();
        bundle.putString("id", contract.getId());
        // The phase from the extra wins when given; otherwise the id of the phase the server
        // answered is used.
        bundle.putString("phasesId", !TextUtils.isEmpty(phasesId) ? phasesId : payPhases.getId());
        bundle.putBoolean("multiRoom", multiRoom);
        bundle.putSerializable("bean", payPhases);
        bundle.putString("price", price);
        bundle.putString("totalPrice", unpaid);
        bundle.putBoolean("benefits", benefitsC.isChecked());
        // Passing false keeps this screen open, so the "payAgreeDetails" broadcast can refresh it
        // after the payment; 1000 is the request code.
        startActivityWithExtra(SelectPayActivity.class, bundle, false, 1000);
    }

    /**
     * A null type matches none of the codes, so it takes the mother branch.
     */
    private static boolean isPartyAType(String type) {
        return "9".equals(type) || "14".equals(type) || "15".equals(type) || "17".equals(type) || "22".equals(type)
                || "25".equals(type) || "26".equals(type) || "27".equals(type) || "28".equals(type) || "29".equals(type)
                || "30".equals(type);
    }

    /**
     * Two decimals; a missing amount is 0.00.
     */
    private static String money(BigDecimal amount) {
        if (amount == null) {
            return "0.00";
        }
        // Half-up rounding: 10.005 becomes "10.01" and 10.004 becomes "10.00".
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered with this context; catching it lets destruction go on.
            AppContext.mContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
        super.onDestroy();
    }
}
