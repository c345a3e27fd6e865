/*
 * Shows one contract's details, fetched by the id and type extras, and lets the user act on it
 * according to login type and the contract's status, sign status and type codes. getAgreeDetails
 * posts to one of two detail endpoints and hands a 200 response to showContract. showContract
 * stores the contract, recomputes multiRoom, decides which controls are shown or editable, and
 * rebuilds the adapters and the list tap handler. Handlers that read the contract field need at
 * least one loaded response, because the field is null until then. Details reload on every
 * onResume, when the agreementDetails broadcast arrives and after a successful review. The sign
 * paths share the isClick guard and the guardian fields, and they lead to viewSign, which opens
 * the legal provisions screen.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.library.views.MyListView;
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.mine.MyContributionActivity;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsListAdapter;
import com.jalrara.umbilicalcord.adapter.AgreeDetailsProductAdapter;
import com.jalrara.umbilicalcord.adapter.AgreeSelectSecondAdapter;
import com.jalrara.umbilicalcord.adapter.AgreementSelectAdapter;
import com.jalrara.umbilicalcord.adapter.SelectAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.SelectBean;
import com.jalrara.umbilicalcord.dialog.PartyAInfoDialog;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.PhoneUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.ExpandView;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.CheckContractStatusParam;
import io.swagger.client.model.CheckContractStatusVO;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractParam;
import io.swagger.client.model.ContractRefIdParam;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ImmunityPassContractParam;
import io.swagger.client.model.PassContractParam;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseCheckContractStatusVO;
import io.swagger.client.model.ResponseContractRefIdVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.VerificationInformationParam;

import java.util.ArrayList;
import java.util.List;

public class AgreeDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.details_warning)
    TextView detailsWarning;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.info_no)
    TextView infoNo;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.account_list)
    MyListView accountList;
    @BindView(R.id.annotation)
    EditText annotation;
    @BindView(R.id.selectGridView)
    MyGridViews selectGridView;
    @BindView(R.id.info_birth)
    TextView infoBirth;
    @BindView(R.id.birth_hospital)
    TextView birthHospital;
    @BindView(R.id.info_hospital)
    TextView infoHospital;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.info_birth_t)
    TextView infoBirthT;
    @BindView(R.id.annotation_t)
    TextView annotationT;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.info_hospital_t)
    TextView infoHospitalT;
    @BindView(R.id.scroll)
    MyScrollview scroll;
    @BindView(R.id.expandView)
    ExpandView expandView;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_v)
    LinearLayout moreV;
    @BindView(R.id.one_button)
    Button one;
    @BindView(R.id.two_button)
    Button two;
    @BindView(R.id.bottom_v)
    LinearLayout bottomV;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.phone_t)
    TextView phoneT;
    @BindView(R.id.phone_v)
    LinearLayout phoneV;
    @BindView(R.id.annotation_view)
    View annotationView;
    @BindView(R.id.no_t)
    TextView noT;
    @BindView(R.id.annotation_v)
    LinearLayout annotationV;
    @BindView(R.id.sales_more)
    LinearLayout salesMore;
    @BindView(R.id.info_update)
    TextView infoUpdate;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.upload_voucher)
    TextView uploadVoucher;
    @BindView(R.id.hospital_v)
    LinearLayout hospitalV;
    @BindView(R.id.product_update)
    TextView productUpdate;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agree_details_product_v)
    RelativeLayout agreeDetailsProductV;
    @BindView(R.id.birth_hospital_t_view)
    View birthHospitalTView;
    /**
     * Consent form flag taken from each detail response. When it is "2", the warning text shows
     * and the two_button review stops while the annotation is blank. It is null until the first
     * response, and both checks treat null as not "2".
     */
    private String hasConsentForm = null;

    /**
     * Reloads the details when an agreementDetails broadcast arrives, first scrolling to the top
     * so the rebuilt content is seen from its start. It is registered on the application context
     * in initView and unregistered in onDestroy, because that context outlives this screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (activity != null) {
                if (scroll != null) {
                    scroll.scrollTo(0, 0);
                }
                getAgreeDetails();
            }

        }
    };
    /**
     * Rebuilt on each showContract call from the latest contract, its numeric status and its pay
     * phases.
     */
    private AgreeDetailsProductAdapter adapter;
    /**
     * Rebuilt on each render. Its items are the strings that adapterClick compares against
     * resource strings to choose an action.
     */
    private AgreeDetailsListAdapter listAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_agree_details;
    }

    /**
     * Assigned in initView. getAgreeDetails calls through it, so it must be set before the first
     * reload.
     */
    private AgreementControllerApi api;
    /**
     * Shared by copyAgreement and deleteAgreement. The other requests build their own
     * ContractControllerApi.
     */
    private ContractControllerApi agreementApi = new ContractControllerApi();

    /**
     * Last contract rendered by showContract. It stays null until a detail request succeeds, yet
     * the click handlers, adapterClick, checkContract, toExamine and viewSign dereference it, so
     * those paths rely on a loaded response.
     */
    private Contract contract;
    /**
     * Progress dialog shared by the requests here. Each request start reassigns it from
     * ToastUtils.showProgress, so when two requests overlap the field holds the one started last.
     */
    private CustomProgressDialog dialog;

    /**
     * Starts from the multiRoom intent extra and is sent with the general detail request.
     * showContract then overwrites it from the contract, so later reloads, viewSign and the
     * discount screen all receive the computed value.
     */
    private boolean multiRoom = false;

    /**
     * Sets up what does not depend on the contract: the multiRoom extra, ActivityCollector
     * registration, the broadcast receiver, the detail API, the list layout and the annotation
     * field's input rules. Contract-dependent controls are set later by showContract.
     */
    @Override
    public void initView() {
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        ActivityCollector.addOtherActivity(this);
        IntentFilter filter = new IntentFilter();
        // Same action string that the list's sign item passes to ReceiverUtils.sendReceiver.
        filter.addAction("agreementDetails");
        //注册广播
        AppContext.mContext.registerReceiver(receiver, filter);
        api = new AgreementControllerApi();

        setTitle(getResources().getString(R.string.agree_details));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        uploadVoucher.setOnClickListener(this);

        // Login type 0 gets the read-only annotation row instead of the editable field, and no
        // sales area or voucher upload. Any other login type gets both, plus the more row that
        // expands the status panel. showContract can still hide the sales area later.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            annotation.setVisibility(View.GONE);
            annotationV.setVisibility(View.VISIBLE);
            salesMore.setVisibility(View.GONE);
            uploadVoucher.setVisibility(View.GONE);
        } else {
            salesMore.setVisibility(View.VISIBLE);
            uploadVoucher.setVisibility(View.VISIBLE);

            moreV.setOnClickListener(this);
        }
        // Done, or an Enter key event, hides the soft keyboard and returns true, so the editor
        // action is consumed here.
        annotation.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });
        // Returning true for every Enter key event keeps hardware Enter from reaching the field's
        // own key handling.
        annotation.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        annotation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the annotation at 80 characters. Example: pasting text that makes it 95
                // characters long shows one toast and keeps the first 80.
                if (s.length() > 80) {
                    ToastUtils.showToast(activity, "请输入80字以内备注");
                    // The watcher removes itself before replace because editing s calls
                    // afterTextChanged again. It is added back once the text is cut.
                    annotation.removeTextChangedListener(this);
                    s.replace(80, s.length(), "");
                    annotation.addTextChangedListener(this);
                }
            }
        });

    }


    /**
     * Only calls super. Fresh data after returning from a screen started with request code 1000 or
     * 100 comes from the onResume reload instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs on first display and on each return to this screen. It re-arms the sign guard, then
     * reloads so the screen shows changes made in the edit, sign and pay screens started from
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isClick = true;

        getAgreeDetails();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView on the same application context. Without it, the
        // receiver, an inner class holding this activity, would stay registered after the screen
        // is destroyed.
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Grid adapter for the action entries, rebuilt on each render from the filtered status list.
     */
    private AgreementSelectAdapter selectAdapter;

    /**
     * Type 17 sign pre-check that posts the contract's refContractId and the user id. A 200
     * response with status true opens the contract via viewSign, and status false shows the server
     * message. Any other code only dismisses the progress and re-arms isClick. Callers show the
     * progress dialog and clear isClick before calling.
     */
    private void getAgreementInfo() {
        AgreementControllerApi api1 = new AgreementControllerApi();
        ContractRefIdParam agreement = new ContractRefIdParam();
        agreement.setRefContractId(contract.getRefContractId());
        agreement.setUserId(SPuUtils.getUser().getUserId());
        api1.supplementaryAgreementSignUsingPOST(agreement, SPuUtils.getUser().getToken(), new Response.Listener<ResponseContractRefIdVO>() {
            @Override
            public void onResponse(ResponseContractRefIdVO response) {
                isClick = true;
                // Null check because callers create the dialog only while the activity is live.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if ("200".equals(response.getCode())) {
                    // isClick was cleared by the caller and is set again above, so signing can be
                    // tried again when the status is false.
                    if (response.getData().getStatus()) {
                        viewSign();
                    } else {
                        ToastUtils.showToast(AgreeDetailsActivity.activity, response.getData().getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path re-arms the guard too, then hands the error to ErrorResponse.
                isClick = true;
                new ErrorResponse().onErrorResponse(error);
            }
        });
    }

    /**
     * Renders a 200 detail response: stores the contract, recomputes multiRoom, and sets which
     * controls are shown or editable from status, login type and type codes. It also fills the
     * party and hospital fields, rebuilds the product, list and action adapters, and reattaches
     * the list tap handler. It runs on every reload, so a view hidden here stays hidden unless a
     * later branch shows it again.
     */
    private void showContract(ResponseAgreementInfoVO response) {
        Contract contract1 = response.getData().getContract();
        contract = contract1;

        // multiRoom is true only when status is 6 or 7, multiRoomStatus is 1 or 2, type is 12 and
        // productType is not 2. Example: status "7", multiRoomStatus "2", type "12", productType
        // "1" gives true; the same with productType "2" gives false.
        if ((("6".equals(contract1.getStatus()) || "7".equals(contract1.getStatus())) && ("1".equals(contract1.getmultiRoomStatus()) || "2".equals(contract1.getmultiRoomStatus())) && "12".equals(contract1.getType())) && !("2".equals((contract1.getProductType())))) {
            multiRoom = true;
        } else {
            multiRoom = false;
        }
        // Status must be a numeric string, because Integer.parseInt throws on anything else. The
        // int form drives the product edit and button checks below.
        int i = Integer.parseInt(contract1.getStatus());
        // Product editing appears only for login type 1, when AgreementStatusUtil.isUpdateInfo
        // accepts the status and the type is neither 9 nor 22. productUpdate gets its listener
        // only in that case.
        if (AgreementStatusUtil.isUpdateInfo(i) && SPuUtils.getUser().getLogin_type() == 1 && !contract1.getType().equals("9") && !contract1.getType().equals("22")) {
            productUpdate.setVisibility(View.VISIBLE);
            productUpdate.setOnClickListener(this);
        } else {
            productUpdate.setVisibility(View.GONE);
        }
        // The bottom bar shows only for login type 1 with status 1, 2 or 10. Status 1 gives the
        // approve label, enabled, on the main color. Status 2 gives save, enabled. Status 10 gives
        // save, disabled, on the normal button color, so only one_button can be tapped.
        if ((i == 1 || i == 2 || i == 10) && SPuUtils.getUser().getLogin_type() == 1) {
            bottomV.setVisibility(View.VISIBLE);
            one.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);

            one.setOnClickListener(this);
            two.setOnClickListener(this);
            if (i == 1) {
                two.setText(R.string.examine_adopt);
                two.setEnabled(true);
                two.setBackgroundColor(getResources().getColor(R.color.main_color));
            } else if (i == 2) {
                two.setEnabled(true);
                two.setText(R.string.save);
            } else {
                two.setText(R.string.save);
                two.setEnabled(false);
                two.setBackgroundColor(getResources().getColor(R.color.button_normal));
            }
        } else {
            bottomV.setVisibility(View.GONE);
        }
        // Info editing is offered for status 1 or 2 on any type except 22.
        if ((i == 1 || i == 2) && !"22".equals(contract1.getType())) {
            infoUpdate.setVisibility(View.VISIBLE);
            infoUpdate.setOnClickListener(this);
        } else {
            infoUpdate.setVisibility(View.GONE);
        }

        hasConsentForm = response.getData().getHasConsentForm();
        if (!TextUtils.isEmpty(hasConsentForm) && "2".equals(hasConsentForm)) {
            detailsWarning.setVisibility(View.VISIBLE);
        } else {
            detailsWarning.setVisibility(View.GONE);
        }

        List<Agreement> adapterList = new ArrayList<>();
        // The product adapter receives the numeric status, the contract and the pay phases. The
        // agreement list is then added and the adapter notified.
        adapter = new AgreeDetailsProductAdapter(R.layout.item_agree_details_product, adapterList, Integer.parseInt(contract1.getStatus()), contract1, response.getData().getContractPayPhases());
        recycler.setAdapter(adapter);
        adapterList.addAll(response.getData().getAgreementList());
        adapter.notifyDataSetChanged();

        // For types 9, 14, 15, 17, 22 and 25 to 30, the identity block shows party A's name, phone
        // and ID number; other types show the mother's. Phone and ID number pass through
        // PhoneUtils.getPhoneStar and IDCardUtils.getCardStarUtils before display.
        if ("9".equals(contract1.getType()) || "14".equals(contract1.getType()) || "15".equals(contract1.getType()) || "17".equals(contract1.getType()) || "22".equals(contract1.getType())
        || "25".equals(contract1.getType()) || "26".equals(contract1.getType()) || "27".equals(contract1.getType()) || "28".equals(contract1.getType()) || "29".equals(contract1.getType())
        || "30".equals(contract1.getType())) {
            infoName.setText(contract1.getPartyAName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract1.getPartyAMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract1.getPartyACardNum()));
        } else {
            infoName.setText(contract1.getMotherName());
            infoPhone.setText(PhoneUtils.getPhoneStar(contract1.getMotherMobile()));
            infoNo.setText(IDCardUtils.getCardStarUtils(contract1.getMotherIdCard()));
        }



        // The same type set hides the hospital rows. No branch in showContract shows them again,
        // so they stay hidden for the rest of this screen's life.
        if ("9".equals(contract1.getType()) || "14".equals(contract1.getType()) || "15".equals(contract1.getType()) || "17".equals(contract1.getType()) || "22".equals(contract1.getType())
        || "25".equals(contract1.getType()) || "26".equals(contract1.getType()) || "27".equals(contract1.getType()) || "28".equals(contract1.getType()) || "29".equals(contract1.getType())
        || "30".equals(contract1.getType())) {
            hospitalV.setVisibility(View.GONE);
            birthHospitalTView.setVisibility(View.GONE);
        }

        // These three fields are filled for every type, including types whose hospital rows were
        // just hidden.
        infoHospital.setText(contract1.getPreBirthHospitalName());
        birthHospital.setText(contract1.getBirthHospitalName());
        infoBirth.setText(contract1.getExpectedDateOfChildbirth());
        // Built from the contract. Its item strings decide what adapterClick does on a tap.
        listAdapter = new AgreeDetailsListAdapter(AgreeDetailsActivity.activity, contract1);
        accountList.setAdapter(listAdapter);

        // selectClickListener is passed in, and it routes index 1 to copyAgreement and index 2 to
        // deleteAgreement.
        expandView.setContentView(AgreementStatusUtil.getSalesAgreeStatus(contract1), 1, selectClickListener, contract1, true);
        annotation.setText(contract1.getNotes());

        // The read-only annotation text is shown only to login type 0, and only when the contract
        // has notes. It is filled with the notes either way.
        if (SPuUtils.getUser().getLogin_type() == 0 && !TextUtils.isEmpty(contract1.getNotes())) {
            annotationT.setVisibility(View.VISIBLE);
        } else {
            annotationT.setVisibility(View.GONE);
        }
        annotationT.setText(contract1.getNotes());

        List<SelectBean> selectBeanList = new ArrayList<>();
        // Types 25 to 30, or a contract with displayButton set, keep the full action list from
        // AgreementStatusUtil. Otherwise the base info, refund account, view insurance and
        // multiple storage entries are removed by name. Example: a type 12 contract with
        // displayButton false loses those four entries.
        List<SelectBean> listAll = AgreementStatusUtil.getAgreementStatus(contract1, SPuUtils.getUser().getLogin_type());

        if ("25".equals(contract1.getType()) || "26".equals(contract1.getType()) || "27".equals(contract1.getType()) || "28".equals(contract1.getType()) || "29".equals(contract1.getType())
        || "30".equals(contract1.getType()) || contract1.getDisplayButton()) {
            selectBeanList = listAll;
        } else {
            for (int j = 0; j < listAll.size(); j++) {
                if (!getResources().getString(R.string.base_info).equals(listAll.get(j).getName())
                        && !getResources().getString(R.string.refund_account).equals(listAll.get(j).getName())
                        && !getResources().getString(R.string.view_insurance).equals(listAll.get(j).getName())
                        && !getResources().getString(R.string.multiple_storage).equals(listAll.get(j).getName())
                ) {
                    selectBeanList.add(listAll.get(j));
                }
            }
        }


        // The grid gets a fresh adapter on every render, so the entries always match the latest
        // status.
        selectAdapter = new AgreementSelectAdapter(
                activity,
                selectBeanList,
                contract1, true);
        selectGridView.setAdapter(selectAdapter);

        // The editable annotation accepts input only while status is 1 or 2 and signStatus is 0.
        // toExamine sends whatever text it holds.
        if (("1".equals(contract1.getStatus()) || "2".equals(contract1.getStatus())) && "0".equals(contract1.getSignStatus())) {
            annotation.setEnabled(true);
        } else {
            annotation.setEnabled(false);
        }

        // protocolSource "2" hides the sales area, the hospital rows and the annotation block.
        // None of them is shown again by later reloads.
        if (contract1.getProtocolSource()!=null && "2".equals(contract1.getProtocolSource())){
            salesMore.setVisibility(View.GONE);
            birthHospitalTView.setVisibility(View.GONE);
            hospitalV.setVisibility(View.GONE);
            annotationView.setVisibility(View.GONE);
        }
        // Reattached on each render. The handler reads listAdapter and contract when tapped, so it
        // acts on the latest response.
        adapterClick();


    }

    /**
     * Routes panel actions by index: 1 copies and 2 deletes by the given id. Any other index is
     * ignored, and the first argument is not used.
     */
    public SelectAdapter.SelectClickListener selectClickListener = new SelectAdapter.SelectClickListener() {
        @Override
        public void selectAgreeClick(int i, String id, int index) {
            if (index == 1) {
                copyAgreement(id);
            } else if (index == 2) {
                deleteAgreement(id);
            }
        }
    };

    /**
     * Sets the list tap handler. The tapped item's text picks the action by exact match against
     * resource strings or one literal label, so the adapter's strings and these resources must
     * stay identical. Checks run in order: pay, the literal label, any item while status is 2 or 3
     * with signStatus 1, then the per-item branches.
     */
    public void adapterClick() {
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap is handled only when ClickUtil.isFastClick returns false.
                if (!ClickUtil.isFastClick()) {
                    String item = (String) listAdapter.getItem(position);
                    // For pay, protocolSource "2" shows status_unedit to login type 1 and sends
                    // other login types to MyContributionActivity. Otherwise checkContract and
                    // getAgreeDetails both start at once, each reassigning the shared dialog
                    // field.
                    if (item.equals(getResources().getString(R.string.pay))) {
                        if (!TextUtils.isEmpty(contract.getProtocolSource()) && "2".equals(contract.getProtocolSource()) && SPuUtils.getUser().getLogin_type() == 1){
                            ToastUtils.showToast(activity, R.string.status_unedit);
                        }else if (!TextUtils.isEmpty(contract.getProtocolSource()) && "2".equals(contract.getProtocolSource())){
                            startActivityWithoutExtra(MyContributionActivity.class, false, 1000);
                        } else {
                            checkContract();
                            getAgreeDetails();
                        }
                    } else if (item.equals("健康征询")) {
                        // The literal-label item opens the immunity consent screen with index 1,
                        // the contract id and its stored health answers, whatever the status.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", contract.getId());
                        bundle.putInt("index", 1);
                        bundle.putString("healthAnswer", contract.getHealthAnswer());
                        startActivityWithExtra(ImmunityInformedConsentActivity.class, bundle, false, 1000);
                    } else if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus()) && !item.equals(getResources().getString(R.string.pay))) {
                        if (item.equals(getResources().getString(R.string.sign))) {
                            if ("0".equals(contract.getSignStatus())) {
                                // Sign prerequisites are checked in order: product, user info
                                // (null counts as missing), consent except for types 9, 14, 15, 17
                                // and 22, then bar code. The first one missing is toasted and
                                // stops the flow.
                                if ("0".equals(contract.getProductStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_product_info);
                                } else if (contract.getUserInfoStatus() == null || "0".equals(contract.getUserInfoStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_user_info);
                                } else if ((!"9".equals(contract.getType()) && !"14".equals(contract.getType()) && !"15".equals(contract.getType()) && !"17".equals(contract.getType()) && !"22".equals(contract.getType())) && "0".equals(contract.getConsentStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_consent_info);
                                } else if ("0".equals(contract.getBarCodeStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_code_info);
                                } else if ("17".equals(contract.getType())) {
                                    // Type 17 asks the server through getAgreementInfo first. The
                                    // guard stops a second tap from sending another request while
                                    // the first is pending.
                                    if (isClick) {
                                        if (DismissUtils.isLive(activity)) {
                                            dialog = ToastUtils.showProgress(activity, dialog, "");
                                        }
                                        getAgreementInfo();
                                        isClick = false;
                                    }
                                } else if ("9".equals(contract.getType())) {
                                    // A type 9 contract whose party A birthday is present and
                                    // fails IDCardUtils.isAdult needs a guardian. The dialog
                                    // collects name, ID number and phone into the guardian fields
                                    // and then opens viewSign. A missing, empty or adult birthday
                                    // signs directly.
                                    LogUtils.e(contract.getPartyABirthday());
                                    if (contract.getPartyABirthday() != null && !"".equals(contract.getPartyABirthday()) && !IDCardUtils.isAdult(contract.getPartyABirthday())) {
                                        // Created on first need and reused on later taps.
                                        if (partyAInfoDialog == null) {
                                            partyAInfoDialog = new PartyAInfoDialog(activity, new PartyAInfoDialog.PartyAInfoInputListener() {
                                                @Override
                                                public void partyAInfoInput(String name, String cardNum, String phone) {
                                                    LogUtils.e(name, cardNum, phone);
                                                    guardianName = name;
                                                    guardianCardNum = cardNum;
                                                    guardianMobile = phone;
                                                    if (isClick) {
                                                        if (DismissUtils.isLive(activity)) {
                                                            dialog = ToastUtils.showProgress(activity, dialog, "");
                                                        }
                                                        viewSign();
                                                        isClick = false;
                                                    }
                                                }
                                            });
                                        }
                                        if (partyAInfoDialog != null)
                                            partyAInfoDialog.show();
                                    } else if (isClick) {
                                        if (DismissUtils.isLive(activity)) {
                                            dialog = ToastUtils.showProgress(activity, dialog, "");
                                        }
                                        viewSign();
                                        isClick = false;
                                    }
                                } else if (isClick) {
                                    if (DismissUtils.isLive(activity)) {
                                        dialog = ToastUtils.showProgress(activity, dialog, "");
                                    }
                                    viewSign();
                                    isClick = false;
                                }
                            } else {
                                // Passes the agreementDetails action that this screen's receiver
                                // filters on, so a delivered broadcast scrolls this screen to the
                                // top and reloads it.
                                if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                                } else {
                                    ToastUtils.showToast(activity, R.string.sign_success);
                                }
                            }
                        } else {
                            ToastUtils.showToast(activity, R.string.signing_hint);
                        }

                    } else {
                        // The remaining branches key on the status string. status is dereferenced
                        // directly, so the contract must carry one.
                        String status = contract.getStatus();
                        if (item.equals(getResources().getString(R.string.deduction_account))) {
                            // The deduction account is editable only for status 1 or 2, and even
                            // then bankDaikou asks the server before opening it.
                            if (status.equals("1") || status.equals("2")) {
                                bankDaikou();
                            } else {
                                ToastUtils.showToast(activity, R.string.status_unedit);
                            }

                        }else if (item.equals(getResources().getString(R.string.refund_account))) {
                                // The refund account opens for any status but is read-only for 3,
                                // 4 and 10. Example: status "5" opens it editable, status "4"
                                // read-only.
                                boolean isEdit = !(status.equals("3") || status.equals("4") || status.equals("10"));
                                Intent intent1 = new Intent(activity, WithholdBankActivity.class);
                                intent1.putExtra("id", contract.getId());
                                intent1.putExtra("index", 1);
                                intent1.putExtra("isEdit", isEdit);
                                startActivityForResult(intent1, 1000);
                        } else if (item.equals(getResources().getString(R.string.informed_consent))) {
                            // Consent is editable only for status 1 or 2. Other statuses open the
                            // same screen for viewing.
                            boolean isEdit = status.equals("1") || status.equals("2");
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", 1);
                            bundle.putString("id", contract.getId());
                            bundle.putBoolean("isEdit", isEdit);
                            startActivityWithExtra(InformedConsentActivity.class, bundle, false, 1000);

                        } else if (item.equals(getResources().getString(R.string.sign))) {
                            // Same prerequisite order and type routing as the signing-in-progress
                            // block above, reached when the contract is not in that state.
                            if ("0".equals(contract.getSignStatus())) {
                                if (contract.getProductStatus().equals("0")) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_product_info);
                                } else if (contract.getUserInfoStatus() == null || "0".equals(contract.getUserInfoStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_user_info);
                                } else if ((!contract.getType().equals("9") && !contract.getType().equals("14") && !contract.getType().equals("15") && !contract.getType().equals("17") && !contract.getType().equals("22")) && "0".equals(contract.getConsentStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_consent_info);

                                } else if ("0".equals(contract.getBarCodeStatus())) {
                                    ToastUtils.showToast(AppContext.mContext, R.string.input_code_info);
                                } else {
                                    if (contract.getType().equals("17")) {
                                        if (isClick) {
                                            if (DismissUtils.isLive(activity)) {
                                                dialog = ToastUtils.showProgress(activity, dialog, "");
                                            }
                                            getAgreementInfo();
                                            isClick = false;
                                        }
                                    } else if ("9".equals(contract.getType())) {
                                        LogUtils.e(contract.getPartyABirthday());
                                        // A missing or empty birthday skips the adult check and
                                        // signs directly, as an adult birthday does. Only a minor
                                        // opens the guardian dialog.
                                        if (contract.getPartyABirthday() != null && !"".equals(contract.getPartyABirthday())) {
                                            if (IDCardUtils.isAdult(contract.getPartyABirthday())) {
                                                if (isClick) {
                                                    if (DismissUtils.isLive(activity)) {
                                                        dialog = ToastUtils.showProgress(activity, dialog, "");
                                                    }
                                                    viewSign();
                                                    isClick = false;
                                                }
                                            } else {
                                                if (partyAInfoDialog == null) {
                                                    partyAInfoDialog = new PartyAInfoDialog(activity, new PartyAInfoDialog.PartyAInfoInputListener() {
                                                        @Override
                                                        public void partyAInfoInput(String name, String cardNum, String phone) {
                                                            LogUtils.e(name, cardNum, phone);
                                                            guardianName = name;
                                                            guardianCardNum = cardNum;
                                                            guardianMobile = phone;
                                                            if (isClick) {
                                                                if (DismissUtils.isLive(activity)) {
                                                                    dialog = ToastUtils.showProgress(activity, dialog, "");
                                                                }

                                                                viewSign();
                                                                isClick = false;
                                                            }
                                                        }
                                                    });
                                                }
                                                if (partyAInfoDialog != null)
                                                    partyAInfoDialog.show();
                                            }
                                        } else {
                                            if (isClick) {
                                                if (DismissUtils.isLive(activity)) {
                                                    dialog = ToastUtils.showProgress(activity, dialog, "");
                                                }
                                                viewSign();
                                                isClick = false;
                                            }
                                        }
                                    } else {
                                        if (isClick) {
                                            if (DismissUtils.isLive(activity)) {
                                                dialog = ToastUtils.showProgress(activity, dialog, "");
                                            }
                                            // isClick is cleared before viewSign here, and
                                            // viewSign sets it back to true, so this path leaves
                                            // the guard armed. Paths that clear it after viewSign
                                            // leave it off until onResume.
                                            isClick = false;
                                            viewSign();
                                        }
                                    }

                                }
                            } else {
                                if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");

                                } else {
                                    ToastUtils.showToast(activity, R.string.sign_success);
                                }
                            }
                        } else if (item.equals(getResources().getString(R.string.id_info))) {
                            // ID info is editable for status 1 or 2, or whenever idCardStatus is
                            // not "1". Example: status "5" with idCardStatus "0" is editable, and
                            // with "1" it is view-only. Types 9, 14 and 15 use the renewal ID
                            // screen.
                            boolean isEdit = contract.getStatus().equals("1") || contract.getStatus().equals("2") || !contract.getIdCardStatus().equals("1");
                            Intent intent;
                            if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15")) {
                                intent = new Intent(activity, RenewalIdCardActivity.class);
                            } else {
                                intent = new Intent(activity, IdCardInfoActivity.class);
                            }
                            intent.putExtra("id", contract.getId());
                            intent.putExtra("isEdit", isEdit);
                            startActivityForResult(intent, 1000);

                        } else if (item.equals(getResources().getString(R.string.code_info))) {
                            // Bar code info is editable only for status 1 or 2.
                            boolean isEdit = contract.getStatus().equals("1") || contract.getStatus().equals("2");
                            Intent intent = new Intent(activity, CodeInfoActivity.class);
                            intent.putExtra("id", contract.getId());
                            intent.putExtra("isEdit", isEdit);
                            startActivityForResult(intent, 1000);

                        }
                    }
                }
            }
        });
    }

    /**
     * Created lazily by the type 9 sign paths and reused. Its listener writes the guardian fields
     * that viewSign sends.
     */
    PartyAInfoDialog partyAInfoDialog = null;


    /**
     * Asks the server whether the deduction account may be edited for this contract. With code
     * 200, data "1" opens the bank screen as editable, any other non-empty data shows the server
     * message, and empty data only closes the progress. Other codes show the message.
     */
    public void bankDaikou() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        ContractControllerApi contractControllerApi = new ContractControllerApi();
        ContractParam contractParam = new ContractParam();
        contractParam.setContractId(contract.getId());
        contractControllerApi.ifHaveSuppButtonUsingPOST(contractParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                // Dismissed before the liveness check, so the progress closes whether or not the
                // screen is still live.
                dialog.dismiss();
                if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                    if (response.getCode().equals("200")) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            if (response.getData().equals("1")) {
                                Intent intent = new Intent(activity, WithholdBankActivity.class);
                                intent.putExtra("id", contract.getId());
                                intent.putExtra("isEdit", true);
                                startActivityForResult(intent, 1000);
                            } else {
                                ToastUtils.showToast(AppContext.mContext, response.getMsg());
                            }
                        }
                    } else {
                        ToastUtils.showToast(AppContext.mContext, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Pre-check for the pay item. Server signStatus 0 refuses with a toast. A loaded contract in
     * status 2 or 3 with signStatus 1 also refuses. Otherwise server contract status 4, 5 or 10
     * opens payment, any other status shows status_unedit, and non-200 codes go to
     * DismissUtils.isLogin.
     */
    public void checkContract() {

        dialog = ToastUtils.showProgress(this, dialog, "");
        ContractControllerApi controllerApi = new ContractControllerApi();
        CheckContractStatusParam param = new CheckContractStatusParam();
        param.setContractId(contract.getId());
        param.setUserId(SPuUtils.getUser().getUserId());
        controllerApi.checkContractStatusUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseCheckContractStatusVO>() {
            @Override
            public void onResponse(ResponseCheckContractStatusVO response) {

                if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        CheckContractStatusVO data = response.getData();
                        // The first test reads the response, while the second reads the locally
                        // loaded contract, so it reflects the last details shown rather than this
                        // response.
                        if ("0".equals(data.getSignStatus())) {
                            ToastUtils.showToast(AppContext.mContext, "合同未签字，无法支付");
                        } else if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                            ToastUtils.showToast(AppContext.mContext, "合同签字中，无法支付");
                        } else {
                            if (data.getContractStaus().equals("4") || data.getContractStaus().equals("5") || data.getContractStaus().equals("10")) {
                                Bundle bundle = new Bundle();
                                // Payment receives the contract's includeMultiRoom value, not the
                                // computed multiRoom field.
                                bundle.putBoolean("multiRoom", contract.getIncludeMultiRoom());
                                bundle.putString("id", contract.getId());
                                startActivityWithExtra(PayAgreeActivity.class, bundle, false, 1000);
                            } else {
                                ToastUtils.showToast(AppContext.mContext, R.string.status_unedit);
                            }
                        }
                    } else {
                        DismissUtils.isLogin(AgreeDetailsActivity.activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Copies the contract by id on the server. On 200 it sends the agreement broadcast, toasts and
     * closes this screen; other codes go to DismissUtils.isLogin.
     */
    public void copyAgreement(String id) {
        if (DismissUtils.isLive(activity)) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
        }

        agreementApi.copyContractUsingPOST(SPuUtils.getUser().getToken(), id, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                dialog.dismiss();
                if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                    if (response.getCode().equals("200")) {
                        ReceiverUtils.sendReceiver("agreement");
                        ToastUtils.showToast(activity, R.string.copy_s);
                        finish();
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Deletes the contract by id. As with copy, a 200 sends the agreement broadcast and closes the
     * screen, and other codes go to DismissUtils.isLogin.
     */
    public void deleteAgreement(String id) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        agreementApi.deleteContractUsingPOST(SPuUtils.getUser().getToken(), id, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {

                if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ReceiverUtils.sendReceiver("agreement");
                        ToastUtils.showToast(activity, R.string.delete_s);
                        finish();
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Loads the contract named by the id extra and needs the extras bundle to be present. Type
     * extra "25" uses the immunity endpoint with only the contract id. Any other type sends the
     * id, the user id and the current multiRoom value.
     */
    public void getAgreeDetails() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        if ("25".equals(getIntent().getExtras().getString("type"))) {
            ImmunityAgreementInfoParam param = new ImmunityAgreementInfoParam();
            param.setContractId(getIntent().getExtras().getString("id"));
            api.getImmunityAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
                @Override
                public void onResponse(ResponseAgreementInfoVO response) {
                    if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                        // A finishing activity returns before touching any view, so nothing
                        // renders after finish.
                        if (AgreeDetailsActivity.this.isFinishing()) {
                            return;
                        }
                        if (dialog != null)
                            dialog.dismiss();
                        // The scroll content is made visible whether or not the code is 200. Only
                        // a 200 reaches showContract.
                        scroll.setVisibility(View.VISIBLE);
                        if (response.getCode().equals("200")) {
                            showContract(response);
                        } else {
                            DismissUtils.isLogin(AgreeDetailsActivity.this, response.getCode(), response.getMsg());
                        }
                    }
                }
            }, new ErrorResponse());
        } else {
            AgreementInfoParam param = new AgreementInfoParam();
            param.setContractId(getIntent().getExtras().getString("id"));
            param.setUserId(SPuUtils.getUser().getUserId());
            param.setMultiRoom(multiRoom);
            api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
                @Override
                public void onResponse(ResponseAgreementInfoVO response) {
                    if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                        if (AgreeDetailsActivity.this.isFinishing()) {
                            return;
                        }
                        if (dialog != null)
                            dialog.dismiss();
                        scroll.setVisibility(View.VISIBLE);
                        if (response.getCode().equals("200")) {
                            showContract(response);
                        } else {
                            DismissUtils.isLogin(AgreeDetailsActivity.this, response.getCode(), response.getMsg());
                        }
                    }
                }
            }, new ErrorResponse());
        }
    }

    /**
     * Approves or saves the contract, sending the current annotation as notes and using the id
     * extra rather than contract.getId(). On 200 the toast is save_s for status 2 and examine_s
     * otherwise. The agreement broadcast is then sent and the details reload.
     */
    public void toExamine() {
        if (DismissUtils.isLive(activity)) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
        }
        ContractControllerApi api = new ContractControllerApi();
        // The endpoint follows the loaded contract's type: type 25 goes to passImmunityContract,
        // and the rest to passContract.
        if ("25".equals(contract.getType())) {
            ImmunityPassContractParam param = new ImmunityPassContractParam();
            param.setContractId(getIntent().getExtras().getString("id"));
            param.setUserId(SPuUtils.getUser().getUserId());
            param.setNotes(annotation.getText().toString());
            api.passImmunityContractUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {
                    if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                        dialog.dismiss();
                        if (response.getCode().equals("200")) {
                            if (contract.getStatus().equals("2")) {
                                ToastUtils.showToast(activity, R.string.save_s);
                            } else {
                                ToastUtils.showToast(activity, R.string.examine_s);
                            }
                            // The reload that follows brings in the status the server now reports,
                            // which changes the bottom buttons.
                            ReceiverUtils.sendReceiver("agreement");
                            getAgreeDetails();
                        } else {
                            DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                        }
                    }
                }
            }, new ErrorResponse());
        } else {
            PassContractParam param = new PassContractParam();
            param.setContractId(getIntent().getExtras().getString("id"));
            param.setUserId(SPuUtils.getUser().getUserId());
            param.setNotes(annotation.getText().toString());
            api.passContractUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {
                    if (DismissUtils.isLive(AgreeDetailsActivity.this)) {
                        dialog.dismiss();
                        if (response.getCode().equals("200")) {
                            if (contract.getStatus().equals("2")) {
                                ToastUtils.showToast(activity, R.string.save_s);
                            } else {
                                ToastUtils.showToast(activity, R.string.examine_s);
                            }
                            ReceiverUtils.sendReceiver("agreement");
                            getAgreeDetails();
                        } else {
                            DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                        }
                    }
                }
            }, new ErrorResponse());
        }
    }

    /**
     * Guards the sign flow against starting twice from repeated taps. Each sign path checks it,
     * starts its request or screen, and clears it. viewSign, onResume and the type 17 server check
     * set it back to true.
     */
    private boolean isClick = true;

    /**
     * Overrides the base hook with nothing. Loading is done by getAgreeDetails from onResume.
     */
    @Override
    public void loading() {

    }

    /**
     * Posts the guardian name, ID number and mobile for verification. On 200 it opens viewSign
     * under the isClick guard, and other codes go to DismissUtils.isLogin.
     */
    private void verificationInformation() {
        if (DismissUtils.isLive(activity)) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
        }
        AgreementControllerApi passportControllerApi = new AgreementControllerApi();
        VerificationInformationParam parameter = new VerificationInformationParam();
        parameter.setName(guardianName);
        parameter.setIdNo(guardianCardNum);
        parameter.setMobileNo(guardianMobile);

        passportControllerApi.verificationInformationPOST(parameter, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if ("200".equals(response.getCode())) {
                    if (isClick) {
                        viewSign();
                        isClick = false;
                    }
                } else {
                    DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }


    /**
     * Guardian details from PartyAInfoDialog. They stay empty until the dialog is confirmed, and
     * viewSign sends them as they stand, so later signs on this screen carry whatever was last
     * confirmed.
     */
    private String guardianName = "";
    private String guardianCardNum = "";
    private String guardianMobile = "";

    /**
     * Opens ImmunityLegalProvisionsActivity with type, contract id, multiRoom and the guardian
     * fields under request code 1000. It re-arms isClick first, releasing the guard as soon as the
     * screen is launched.
     */
    private void viewSign() {
        // 查看电子合同
        isClick = true;
        Bundle bundle = new Bundle();
        bundle.putString("type", contract.getType());
        bundle.putString("contractId", contract.getId());
        bundle.putBoolean("multiRoom", multiRoom);
        //监护人信息传递
        bundle.putString("guardianName", guardianName);
        bundle.putString("guardianCardNum", guardianCardNum);
        bundle.putString("guardianMobile", guardianMobile);
        startActivityWithExtra(ImmunityLegalProvisionsActivity.class, bundle, false, 1000);
    }

    /**
     * Handles the six registered views by id, and acts only when ToolUtils.isFastClick returns
     * true. The product, info and bottom button branches first refuse with signing_hint while
     * status is 2 or 3 with signStatus 1.
     */
    @Override
    public void onClick(View v) {
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {

                // Toggles the status panel. On expand the arrow turns 180 degrees and the scroll
                // moves to a y offset of 2000, which the scroll view limits to its range, bringing
                // the opened panel into view.
                case R.id.more_v:
                    if (expandView.isExpand()) {
                        expandView.collapse();
                        more.setText(R.string.more);
                        moreImg.setRotation(0);
                    } else {
                        expandView.expand();
                        moreImg.setRotation(180);
                        more.setText(R.string.collapse);
                        scroll.scrollTo(0, 2000);
                    }
                    break;
                case R.id.upload_voucher:
                    // Voucher upload is refused for status 1 or 2 and opens for every other
                    // status.
                    if (contract.getStatus().equals("1") || contract.getStatus().equals("2")) {
                        ToastUtils.showToast(activity, R.string.status_unedit);
                    } else {
                        startActivityWithExtra(UploadVoucherActivity.class, "id", contract.getId(), false, -1);
                    }
                    break;
                // Product edit opens the immunity product screen for type 25 and the general one
                // otherwise, both with the id extra and request code 100.
                case R.id.product_update:
                    if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                        ToastUtils.showToast(this, R.string.signing_hint);
                    } else {
                        if ("25".equals(contract.getType())) {
                            startActivityWithExtra(ImmunityProductSetActivity.class, "id", getIntent().getExtras().getString("id"), false, 100);
                        } else {
                            startActivityWithExtra(ProductSetActivity.class, "id", getIntent().getExtras().getString("id"), false, 100);
                        }
                    }
                    break;
                case R.id.info_update:
                    if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                        ToastUtils.showToast(this, R.string.signing_hint);
                    } else {
                        // Info is editable for status 1 or 2 unless type is 22. Types 9, 14, 15,
                        // 17 and 22 use the renewal info screen. Type 25 uses the immunity info
                        // screen with type 2, and the others use the general info screen with type
                        // 2.
                        boolean isEdit = (contract.getStatus().equals("1") || contract.getStatus().equals("2")) && !contract.getType().equals("22");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", contract.getId());
                        bundle.putBoolean("isEdit", isEdit);
                        if (contract.getType().equals("9") || contract.getType().equals("14") || contract.getType().equals("15") || contract.getType().equals("17") || contract.getType().equals("22")) {
                            startActivityWithExtra(RenewalInfoActivity.class, bundle, false, 1000);
                        } else if ("25".equals(contract.getType())){
                            bundle.putInt("type", 2);
                            startActivityWithExtra(ImmunityInfoActivity.class, bundle, false, 1000);

                        } else {
                            bundle.putInt("type", 2);
                            bundle.putString("id", contract.getId());
                            startActivityWithExtra(InfoActivity.class, bundle, false, 100);
                        }

                    }
                    break;
                case R.id.one_button:
                    if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                        ToastUtils.showToast(this, R.string.signing_hint);
                    } else {
                        // For login type 1 on a type 12 contract in status 6 or 7 whose
                        // productType is not 2, discount setting opens only when multiRoomStatus
                        // is 1 and shows signing_hint otherwise. Every other case opens it
                        // directly, passing party A's ID number and the type for type 25 and the
                        // mother's ID number for the rest.
                        if ((contract.getStatus().equals("6") || contract.getStatus().equals("7")) && "12".equals(contract.getType()) && !"2".equals(contract.getProductType()) && SPuUtils.getUser().getLogin_type() == 1) {
                            if ("1".equals(contract.getmultiRoomStatus())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putString("motherIdCard", contract.getMotherIdCard());
                                bundle.putBoolean("multiRoom", multiRoom);
                                startActivityWithExtra(DiscountSetActivity.class, bundle, false, -1);
                            } else {
                                ToastUtils.showToast(this, R.string.signing_hint);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", contract.getId());
                            if ("25".equals(contract.getType())) {
                                bundle.putString("motherIdCard", contract.getPartyACardNum());
                                bundle.putString("type", contract.getType());
                            } else {
                                bundle.putString("motherIdCard", contract.getMotherIdCard());
                            }
                            bundle.putBoolean("multiRoom", multiRoom);
                            startActivityWithExtra(DiscountSetActivity.class, bundle, false, -1);
                        }
                    }
                    break;
                case R.id.two_button:
                    if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                        ToastUtils.showToast(this, R.string.signing_hint);
                    } else {
                        // 捐献意向书提交审核的条件
                        if ("1".equals(contract.getType()) && getResources().getString(R.string.father).equals(contract.getPartyA())) {
                            // Type 1 contracts whose party A equals the father string get this
                            // refusal before any confirmation.
                            ToastUtils.showToast(this, "捐献意向书甲方仅限新生儿母亲，请核对甲方信息后重新提交审核");

                        } else {
                            // With a consent form flag of "2", a blank or whitespace-only
                            // annotation stops the review before the dialog opens.
                            if (!TextUtils.isEmpty(hasConsentForm) && "2".equals(hasConsentForm)) {
                                if (TextUtils.isEmpty(annotation.getText().toString().trim())){
                                    ToastUtils.showToast(this, "请填写批注");
                                    return;
                                }
                            }
                            // The confirmation text follows the status: status 2 asks to save, and
                            // other statuses ask to approve. Confirming runs toExamine and then
                            // closes the dialog.
                            ShowDialog showDialog = new ShowDialog(this);
                            if (contract.getStatus().equals("2")) {
                                showDialog.setContent("确认保存?");
                            } else {
                                showDialog.setContent("确认审核通过?");
                            }
                            showDialog.setCancel();
                            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toExamine();
                                    showDialog.dismiss();
                                }
                            });
                            showDialog.show();
                        }
                    }


                    break;
            }
        }
    }
    /**
     * Downloads and opens a contract PDF through PdfUtils, keyed by the loaded contract's id. An
     * empty address only shows a toast.
     */
    private AgreeSelectSecondAdapter.AgreementPdfDownListener pdfDownListener = new AgreeSelectSecondAdapter.AgreementPdfDownListener() {
        @Override
        public void downPdf(String pdfAddress) {
            // 下载PDF功能
            if (!TextUtils.isEmpty(pdfAddress)) {
                PdfUtils.downloadPdfRead(AgreeDetailsActivity.this, pdfAddress, contract.getId());
            } else {
                ToastUtils.showToast(AgreeDetailsActivity.this, "pdf地址不能为空");
            }
        }
    };

}
