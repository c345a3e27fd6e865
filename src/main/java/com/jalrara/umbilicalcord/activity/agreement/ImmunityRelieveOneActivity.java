/*
 * Shows one contract's agreements and party details, takes a relieve type, a refund type and a
 * reason, checks them, and passes the agreements on to RelieveTwoActivity. initView creates the
 * API client and wires the click listeners. loading fetches the contract by the "id" extra, and
 * showContract stores the contract, its agreement list and its pay phases in fields.
 * onActivityResult writes each picker's result into those stored Agreement objects. The sure
 * button validates them, derives selectIndex from the pay phases, and then either shows a warning
 * dialog or starts the next screen.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsProductAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.BigDecimalUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ResponseAgreementInfoVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImmunityRelieveOneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Payment case set by getContractIndex to 1, 2 or 3 and read by the sure handler to choose
     * between a warning dialog and moving straight on.
     */
    private int selectIndex;
    /**
     * Starts as an empty string rather than null, so the trim check in the sure handler works
     * before the reason screen has replied; it is filled from request code 3.
     */
    private String relieveReason="";
    @BindView(R.id.agree_details_product_v)
    RelativeLayout agreeDetailsProductV;
    LinearLayoutManager manager;
    @BindView(R.id.cord_refund_type)
    TextView cord_refund_type;
    @BindView(R.id.cord_relieve_type)
    TextView cord_relieve_type;
    @BindView(R.id.hospital_v)
    LinearLayout hospitalV;
    @BindView(R.id.info_birth)
    TextView infoBirth;
    @BindView(R.id.info_birth_t)
    TextView infoBirthT;
    @BindView(R.id.info_hospital)
    TextView infoHospital;
    @BindView(R.id.info_hospital_t)
    TextView infoHospitalT;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_no)
    TextView infoNo;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.info_update)
    TextView infoUpdate;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.ll_cord_refund_type)
    LinearLayout ll_cord_refund_type;
    @BindView(R.id.ll_cord_relieve_type)
    LinearLayout ll_cord_relieve_type;
    @BindView(R.id.no_t)
    TextView noT;
    @BindView(R.id.no_t_view)
    LinearLayout noTView;
    @BindView(R.id.phone_t)
    TextView phoneT;
    @BindView(R.id.phone_v)
    LinearLayout phoneV;
    @BindView(R.id.product_update)
    TextView productUpdate;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.title)
    TextView title;
    private int index;
    private AgreementControllerApi api;
    /**
     * Replaced in showContract by the server's list; onActivityResult and the sure handler then
     * edit these Agreement objects in place.
     */
    private List<Agreement> agreementList = new ArrayList<>();
    private Contract contract;
    private ContractPayPhases contractPayPhases;
    /**
     * Both flags are reset on each sure press; isContainAllBack turns on if any agreement has
     * refund status "2", and isContainAllNotBack if any has "1".
     */
    boolean isContainAllBack, isContainAllNotBack;

    private CustomProgressDialog dialog;
    private String hasConsentForm;

    @Override
    public int getLayout() {
        return R.layout.activity_immunity_relieve_one;
    }


    private void showContract(ResponseAgreementInfoVO baseBean) {
        // The fields set here are what getContractIndex, onActivityResult and startActivity read
        // later. The status must be a decimal integer string, or Integer.parseInt throws.
        contract = baseBean.getData().getContract();
        agreementList = baseBean.getData().getAgreementList();
        contractPayPhases = baseBean.getData().getContractPayPhases();

        // The product edit link shows only when AgreementStatusUtil accepts the status, the
        // logged-in user's login type is 1, and the type is neither "9" nor "22". For example, an
        // accepted status, login type 1 and type "14" give VISIBLE plus a click listener.
        if (AgreementStatusUtil.isUpdateInfo(Integer.parseInt(contract.getStatus()))
                && SPuUtils.getUser().getLogin_type() == 1
                && !contract.getType().equals("9")
                && !contract.getType().equals("22")) {
            productUpdate.setVisibility(View.VISIBLE);
            productUpdate.setOnClickListener(this);
        } else {
            productUpdate.setVisibility(View.GONE);
        }

        // The info edit link shows for status 1 or 2 unless the type is "22"; every other case
        // hides it.
        if ((Integer.parseInt(contract.getStatus()) == 2 || Integer.parseInt(contract.getStatus()) == 1)
                && !contract.getType().equals("22")) {
            infoUpdate.setVisibility(View.VISIBLE);
            infoUpdate.setOnClickListener(this);
        } else {
            infoUpdate.setVisibility(View.GONE);
        }

        RecyclerView.Adapter<BaseViewHolder> adapter;
        // This local list shadows the field. After addAll it holds the same Agreement references,
        // so type and refund edits made through the field also reach the adapter's items.
        List<Agreement> agreementList = new ArrayList<>();
        adapter = new AgreeDetailsProductAdapter(R.layout.item_agree_details_product, agreementList, Integer.parseInt(contract.getStatus()), contract, baseBean.getData().getContractPayPhases());
        recycler.setAdapter(adapter);
        agreementList.addAll(baseBean.getData().getAgreementList());
        // The adapter is attached while its list is still empty, then the list is filled and the
        // adapter is told to redraw.
        adapter.notifyDataSetChanged();

        // For these six types the party A name, mobile and card number are shown, masked by
        // PhoneUtils and IDCardUtils; every other type shows the mother's name, mobile and ID card
        // instead.
        if (contract.getType().equals("9")
                || contract.getType().equals("14")
                || contract.getType().equals("15")
                || contract.getType().equals("17")
                || contract.getType().equals("22")
                || contract.getType().equals("25")) {

            infoName.setText(contract.getPartyAName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getPartyAMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getPartyACardNum()));
        } else {
            infoName.setText(contract.getMotherName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract.getMotherMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract.getMotherIdCard()));
        }

        // The same six types also hide the hospital row; other types leave it as the layout sets
        // it.
        if (contract.getType().equals("9")
                || contract.getType().equals("14")
                || contract.getType().equals("15")
                || contract.getType().equals("17")
                || contract.getType().equals("22")
                || contract.getType().equals("25")) {
            hospitalV.setVisibility(View.GONE);
        }

    }


    /**
     * Posts the contract id from the "id" string extra, together with the user's token. It needs
     * api, which initView creates.
     */
    public void getAgreeDetails() {
        // The progress dialog stays up until a live response arrives; network errors are passed to
        // ErrorResponse instead.
        dialog = ToastUtils.showProgress(this, dialog, "");
        ImmunityAgreementInfoParam parma = new ImmunityAgreementInfoParam();
        parma.setContractId(getIntent().getExtras().getString("id"));
        api.getImmunityAgreementInfoUsingPOST(parma, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO baseBean) {
                // Returns early if the activity is no longer live or is finishing, so no view is
                // touched after the screen is gone.
                if (!DismissUtils.isLive(ImmunityRelieveOneActivity.this)) {
                    return;
                }
                if (isFinishing()) return;
                if (dialog != null)
                    dialog.dismiss();
                // The scroll view is shown whatever the code. Only code "200" fills the screen;
                // any other code goes to DismissUtils.isLogin with the server message.
                scroll.setVisibility(View.VISIBLE);
                if (baseBean.getCode().equals("200")) {
                    showContract(baseBean);
                } else {
                    DismissUtils.isLogin(ImmunityRelieveOneActivity.this, baseBean.getCode(), baseBean.getMsg());
                }
            }
        }, new ErrorResponse());
    }


    /**
     * Needs contract and contractPayPhases from showContract. Each amount is turned into a string
     * by concatenation before it is passed to BigDecimalUtils.
     */
    public void getContractIndex() {
        if (contract.getStatus().equals("5"))
        {
            // For status "5", a compareEquals match between the unpaid and real amounts gives case
            // 1.
            if (BigDecimalUtils.compareEquals("" + contractPayPhases.getUnpaidAmount(), "" + contractPayPhases.getRealAmount())) {
                selectIndex = 1;
            } else if (BigDecimalUtils.compare("" + contractPayPhases.getUnpaidAmount(), "0") && BigDecimalUtils.compare("" + contractPayPhases.getRealAmount(), "" + contractPayPhases.getUnpaidAmount())) {
                selectIndex = 2;
            }
        } else
        {
            // For any status other than "5", case 3 is chosen when the unpaid amount compares
            // equal to "0".
            if (BigDecimalUtils.compareEquals("" + contractPayPhases.getUnpaidAmount(), "0")) {
                selectIndex = 3;
            }

        }


    }


    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        // Falls back to index's current value, 0, when there is no int "id" extra.
        index = getIntent().getIntExtra("id", index);
        setTitle(R.string.launch_relieve_agreement);
        //recyclerview 初始化
        manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // The product header row is hidden and the reason row is shown on this screen;
        // productUpdate also starts hidden until showContract decides.
        agreeDetailsProductV.setVisibility(View.GONE);
        reason.setVisibility(View.VISIBLE);
        reason.setOnClickListener(this);
        sure.setOnClickListener(this);
        ll_cord_relieve_type.setOnClickListener(this);
        ll_cord_refund_type.setOnClickListener(this);
        // Created here because getAgreeDetails, run from loading, calls it.
        api = new AgreementControllerApi();
        productUpdate.setVisibility(View.GONE);
    }

    @Override
    public void loading() {
        // Starts the network load; showContract later fills the fields that the sure handler
        // depends on.
        getAgreeDetails();
    }

    /**
     * 选择解约类型、退款类型及填写原因后的回调
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful replies that carry data are used; a cancelled picker leaves the labels
        // and the agreements unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // Index into agreementList of the agreement to update. onClick sends 0, and a missing
            // extra also gives 0, so in those cases the first agreement is changed.
            int position = data.getIntExtra("position", 0);
            switch (requestCode) {
                case 1://解约类型
                    cord_relieve_type.setText("" + data.getStringExtra("data"));
                    // Maps the picked row to an agreement type code: row 0 gives "26", row 1 gives
                    // "27", and so on up to row 4, which gives "30". Any other row only updates
                    // the label.
                    if (data.getIntExtra("dataPosition", 0) == 0) {
                        agreementList.get(position).setAgreementType("26");
                    } else if (data.getIntExtra("dataPosition", 0) == 1) {
                        agreementList.get(position).setAgreementType("27");
                    } else if (data.getIntExtra("dataPosition", 0) == 2) {
                        agreementList.get(position).setAgreementType("28");
                    } else if (data.getIntExtra("dataPosition", 0) == 3) {
                        agreementList.get(position).setAgreementType("29");
                    } else if (data.getIntExtra("dataPosition", 0) == 4) {
                        agreementList.get(position).setAgreementType("30");
                    }
                    break;
                case 2://退款类型
                    cord_refund_type.setText("" + data.getStringExtra("data"));
                    // Row 0 sets refund status "2" and every other row sets "1". The sure handler
                    // reads these values to set isContainAllBack and isContainAllNotBack.
                    if (data.getIntExtra("dataPosition", 0) == 0) {
                        agreementList.get(position).setRefundStatus("2");
                    } else {
                        agreementList.get(position).setRefundStatus("1");
                    }

                    break;

                case 3://原因
                    // Kept only in the field; the sure handler copies it into every agreement.
                    relieveReason = data.getStringExtra("reason");
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Request codes 1 and 2 here, and 3 for the reason screen, match the cases in
            // onActivityResult. Index 15 or 6 is passed to TextListActivity along with the current
            // label text.
            case R.id.ll_cord_relieve_type:
                Intent intent2 = new Intent(this, TextListActivity.class);
                intent2.putExtra("index", 15);
                intent2.putExtra("content", cord_relieve_type.getText().toString());
                // This position comes back in the reply and selects the agreement that
                // onActivityResult updates.
                intent2.putExtra("position", 0);
                startActivityForResult(intent2, 1);
                break;

            case R.id.ll_cord_refund_type:
                Intent intent3 = new Intent(this, TextListActivity.class);
                intent3.putExtra("index", 6);
                intent3.putExtra("content", cord_refund_type.getText().toString());
                intent3.putExtra("position", 0);
                startActivityForResult(intent3, 2);
                break;

            case R.id.reason:
                // Sends the current reason under "reason" with request code 3.
                startActivityWithExtra(EditReasonActivity.class, "reason", relieveReason, false, 3);
                break;


            case R.id.sure:

                // Proceeds only when ToolUtils.isFastClick returns true.
                if (ToolUtils.isFastClick()) {
                    // The list and flags are rebuilt on every press, so an earlier press leaves
                    // nothing behind.
                    relieveBeanList = new ArrayList<>();
                    isContainAllBack = false;
                    isContainAllNotBack = false;
                    for (int i = 0; i < agreementList.size(); i++) {
                        Agreement zPdRepayPlan = agreementList.get(i);
                        // Every agreement needs a type from the accepted set. The first one that
                        // is missing, or outside the set, shows the toast and stops the handler
                        // before the reason is checked. Types 26 to 30 set by onActivityResult are
                        // all accepted.
                        if (TextUtils.isEmpty(zPdRepayPlan.getAgreementType())) {
                            ToastUtils.showToast(activity, "请选择解约类型");
                            return;
                        } else if (!zPdRepayPlan.getAgreementType().equals("2")
                                && !zPdRepayPlan.getAgreementType().equals("3")
                                && !zPdRepayPlan.getAgreementType().equals("11")
                                && !zPdRepayPlan.getAgreementType().equals("13")
                                && !zPdRepayPlan.getAgreementType().equals("14")
                                && !zPdRepayPlan.getAgreementType().equals("15")
                                && !zPdRepayPlan.getAgreementType().equals("26")
                                && !zPdRepayPlan.getAgreementType().equals("27")
                                && !zPdRepayPlan.getAgreementType().equals("28")
                                && !zPdRepayPlan.getAgreementType().equals("29")
                                && !zPdRepayPlan.getAgreementType().equals("30")) {
                            ToastUtils.showToast(activity, "请选择解约类型");
                            return;
                        }
                        // The refund flags only ever turn on inside the loop, so one matching
                        // agreement among many is enough.
                        if ("2".equals(zPdRepayPlan.getRefundStatus())) {
                            isContainAllBack = true;
                        }
                        if ("1".equals(zPdRepayPlan.getRefundStatus())) {
                            isContainAllNotBack = true;
                        }   //每个协议都使用同一个解约原因
                        zPdRepayPlan.setRemoveReason(relieveReason);
                        // Copies each agreement's current code into its original-code field before
                        // the list is handed on.
                        zPdRepayPlan.setOriginalAgrementCode(zPdRepayPlan.getAgreementCode());
                        relieveBeanList.add(agreementList.get(i));
                    }

                    // The reason is checked after the loop, so it only matters once every type is
                    // valid; a reason of only whitespace counts as blank.
                    if (TextUtils.isEmpty(relieveReason.trim())) {
                        ToastUtils.showToast(this, R.string.input_relieve_reason);
                        return;
                    }

                    // This list is empty only when agreementList itself is empty, because every
                    // agreement that passes the check is added.
                    if (relieveBeanList.isEmpty()) {
                        ToastUtils.showToast(activity, "请选择协议");
                        return;
                    }
                    getContractIndex();
                    // Example: status "5" with unpaid equal to the real amount gives case 1, and
                    // if any agreement has refund status "2", dialog 1 shows and nothing is sent.
                    // Case 2 always shows its dialog. Case 3 with any refund status "1" asks for
                    // confirmation. All other combinations go straight to startActivity.
                    if ((selectIndex == 1 && isContainAllBack) || selectIndex == 2 || (selectIndex == 3 && isContainAllNotBack)) {
                        setShowDialog(selectIndex);
                    } else {
                        startActivity();
                    }
                }



                break;
            default:
                break;
        }

    }
    /**
     * Agreements validated by the last sure press; startActivity sends this list.
     */
    List<Agreement> relieveBeanList;

    /**
     * Dialogs 1 and 2 offer only a sure button, which just closes them, so the screen stays here.
     * Dialog 3 also offers cancel, and its sure button goes on to startActivity.
     */
    public void setShowDialog(final int index) {
        ShowDialog showDialog=new ShowDialog(this);
        if (index == 1) {
            showDialog.setNoCancel();
            showDialog.setContent("您暂时没有完成支付，退款类型中不可以选择“全退”");

        } else if(index==2){
            showDialog.setNoCancel();
            showDialog.setContent("请您完成本期的全部支付金额后再进行解除");
        } else if(index==3){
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
        });
        showDialog.show();


    }




    /**
     * Bundles the validated list, the contract and the pay phases, plus index 2 and isRelieve
     * true, for RelieveTwoActivity, which is opened with request code 3.
     */
    public void startActivity(){
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        // The cast holds because relieveBeanList is always built as an ArrayList, which is
        // Serializable.
        bundle.putSerializable("list", (Serializable) relieveBeanList);
        bundle.putSerializable("contract", contract);
        bundle.putSerializable("contractPayPhases", contractPayPhases);
        bundle.putBoolean("isRelieve", true);
        bundle.putString("hasConsentForm", hasConsentForm);
        startActivityWithExtra(RelieveTwoActivity.class, bundle, false, 3);

    }


}
