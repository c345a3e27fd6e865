/*
 * Lets the user pick extra storage portions for an existing contract's agreements and save them,
 * or, in sign mode, go on to the signing screen. Each onResume fetches the agreement list and the
 * contract. The first successful fetch that has agreements builds one ProductBean row per
 * qualifying agreement and binds the rows to a BuQianDuoFenAdapter. Picker screens answer through
 * onActivityResult and edit row fields such as storage method, pay type and bank withholding.
 * updateProduct turns checked rows that have a chosen storage method into request DTOs. These go
 * either to the discount query, which stores discountId, discountCode and the discount list for
 * later, or straight to the save call, which finishes the screen.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalrara.library.bean.ProductBean;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.adapter.BuQianDuoFenAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.AgreementBindDialog;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementDiscountInfo;
import io.swagger.client.model.BuQianDuoFenDiscountParam;
import io.swagger.client.model.BuQianDuoFenParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseListDiscountVO;
import io.swagger.client.model.ResponseListUmbilicalCordBloods;
import io.swagger.client.model.UmbilicalCordBloodsParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs in one of two modes chosen by the isSign intent extra. Normal mode shows the bottom buttons
 * for the discount query and for saving. Sign mode shows only the controls that lead to viewSign.
 */
public class BuQianDuoFenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.child_num)
    TextView childNum;
    @BindView(R.id.bankDeduction)
    TextView bankDeduction;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_v)
    LinearLayout bottomV;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.two_button)
    Button two;
    @BindView(R.id.one_button)
    Button one;
    @BindView(R.id.library)
    TextView library;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.tvSign)
    TextView tvSign;//签字
    @BindView(R.id.all_view)
    View allView;
    private BuQianDuoFenAdapter adapter;
    /**
     * Baby count parsed from the child-number picker result; the list is rebuilt in
     * onActivityResult with two rows per baby.
     */
    private int bodyNum;
    /**
     * libraryType starts as the first agreement's type and is compared with "12" when deciding
     * whether a storage type is sent.
     */
    private String libraryType,mRefBloodProtocolCode;
    /**
     * Rows shown by the adapter; setInitData passes this same list object to the adapter's
     * constructor and only then clears and refills it.
     */
    private List<ProductBean> list = new ArrayList<>();
    /**
     * Agreements of the contract, replaced on every successful detail fetch; setInitData filters
     * them into rows and setData matches rows back against them.
     */
    private List<Agreement> agreeList = new ArrayList<>();
    /**
     * Component-blood entries, loaded only for login type 1 with agreement type "12";
     * clearBindAllData resets each entry's button flag to "0".
     */
    private List<ResponseListUmbilicalCordBloods.DataDTO> umbilicalCordBloodsList = new ArrayList<>();
    private int babyIndexRow = 0;
    private Activity activity;
    private boolean isSign = false;//签字模式,默认正常补签模式
    /**
     * True while no agreement (or no checked row, in getPayType) has a payment type other than
     * "3"; setInitData sets it to true before isAllFocusAgreement can lower it.
     */
    boolean isAllFocus;
    /**
     * Shared progress dialog: the current instance is passed to showProgress, the returned one is
     * stored back, and response handlers dismiss it.
     */
    private CustomProgressDialog dialog;
    private Contract contract;
    private AgreementBindDialog bindDialog;
    //优惠id
    private String discountId = "";
    //优惠编码
    private String discountCode = "";
    /**
     * Filled, together with discountId and discountCode, by the last successful discount query.
     * Until then those two stay empty strings, and button two sends them as they are.
     */
    private ArrayList<AgreementDiscountInfo> agreementDiscountInfoList = new ArrayList<>();

    /**
     * Drops every binding: each blood entry's button becomes "0" whatever its earlier value, and
     * each row is unchecked with its refBloodProtocolId emptied. The adapter then receives the
     * given list through setNewData.
     */
    private void clearBindAllData(List<ProductBean> productBeans) {
        for (int i = 0;i<umbilicalCordBloodsList.size();i++){
            ResponseListUmbilicalCordBloods.DataDTO data = umbilicalCordBloodsList.get(i);
            if (TextUtils.isEmpty(data.getButton()) || !data.getButton().equals("0")){
                data.setButton("0");
            }
        }
        for (int i = 0; i < productBeans.size(); i++) {
            ProductBean productBean = productBeans.get(i);
            productBean.setCheck(false);
            if (!TextUtils.isEmpty(productBean.getRefBloodProtocolId())){
                productBean.setRefBloodProtocolId("");
            }
        }
        adapter.setNewData(productBeans);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_buqianduofen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    public void loading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including returns from the discount and picker screens.
        // setInitData only runs on the first fetch that has agreements, so later fetches refresh
        // agreeList and contract but not the rows.
        getAgreeDetails();
    }

    @Override
    public void initView() {
        activity = BuQianDuoFenActivity.this;
        setTitle(getResources().getString(R.string.product_set));
        this.save.setOnClickListener(this);
        this.childNum.setOnClickListener(this);
        this.isSign = getIntent().getBooleanExtra("isSign", false);//签字模式：true，正常补签模式：false
        if (this.isSign) {
            setTitle("补签多份签字");
            this.tvSign.setVisibility(View.VISIBLE);
            this.save.setVisibility(View.VISIBLE);
            this.tvSign.setOnClickListener(v -> {
                this.dialog = ToastUtils.showProgress(this, this.dialog, "");
                viewSign();
            });
            this.save.setText("签字");
            // Replaces the listener set on save at the start of initView, so in sign mode save
            // clicks never reach onClick.
            this.save.setOnClickListener(v -> {
                this.dialog = ToastUtils.showProgress(this, this.dialog, "");
                viewSign();
            });
            this.bottomV.setVisibility(View.GONE);
        } else {
            this.tvSign.setVisibility(View.GONE);
            this.save.setVisibility(View.GONE);
            this.save.setText("保存");
            this.bottomV.setVisibility(View.VISIBLE);
            // Button one queries discounts without saving; a successful query opens
            // DiscountSetActivity.
            this.one.setOnClickListener(v -> {
                updateProduct(true,false);
            });
            this.two.setOnClickListener(v -> {  //签字
                //判断是否选择优惠
                boolean next = true;
                // next becomes false once any row has a non-empty discount type; the loop does not
                // stop early, but the result is the same.
                for (ProductBean productBean : this.list) {
                    if (productBean.getDiscountType() != null && !productBean.getDiscountType().isEmpty()) {
                        next = false;
                    }
                }
                //已选择优惠但接口未返回优惠
                if (!next && agreementDiscountInfoList.size() == 0) {
                    ToastUtils.showToast(this.activity, "请选择优惠");
                } else {
                    // Saves directly with the stored discountId and discountCode, which are empty
                    // strings if no discount query has succeeded.
                    updateProduct(false, true);
                }
            });
        }
    }

    /**
     * 获取合同信息
     */
    public void getAgreeDetails() {
        // Loads the agreements and contract for the contract id passed as the "id" extra.
        this.dialog = ToastUtils.showProgress(this, this.dialog, "");
        AgreementControllerApi api = new AgreementControllerApi();
        api.getBuQianDuoFenPOST(getIntent().getStringExtra("id"), SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseAgreementInfoVO>() {

                    @Override
                    public void onResponse(ResponseAgreementInfoVO agreementINfo) {
                        // A response is handled only when DismissUtils.isLive returns true for
                        // this activity; other codes go to DismissUtils.isLogin with the code and
                        // message.
                        if (DismissUtils.isLive(BuQianDuoFenActivity.this)) {
                            dialog.dismiss();
                            if (agreementINfo.getCode().equals("200")) {
                                allView.setVisibility(View.VISIBLE);
                                agreeList = agreementINfo.getData().getAgreementList();
                                contract = agreementINfo.getData().getContract();
                                // The adapter == null guard makes row building happen once per
                                // activity instance; an empty agreement list leaves the screen
                                // without an adapter.
                                if (adapter == null && agreeList != null && !agreeList.isEmpty()) {
                                    library.setText(AgreementStatusUtil.getAgreementType(activity, agreeList.get(0).getAgreementType()));
                                    childNum.setText(TypeUtils.getChildNumName(contract.getBabyNumber()));
                                    // The first agreement's type stands for the whole list as
                                    // libraryType.
                                    libraryType = agreeList.get(0).getAgreementType();
                                    setInitData();
                                    // Component-blood data is fetched only for login type 1 when
                                    // the agreement type is "12".
                                    if ((SPuUtils.getUser().getLogin_type() == 1 && !TextUtils.isEmpty(libraryType) && libraryType.equals("12"))) {
                                        getUmbilicalCordBloodsList();
                                    }
                                }
                            } else {
                                DismissUtils.isLogin(BuQianDuoFenActivity.this, agreementINfo.getCode(), agreementINfo.getMsg());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }

    /**
     * 查询优惠
     *
     * @param motherIdCard 母亲身份证
     * @param contractId   合同id
     * @param isSave       是否保存
     */
    public void getDiscountData(String motherIdCard, String contractId,
                                ArrayList<BuQianDuoFenParam.AgreementListDTO> agreementList, boolean isSave) {
        // Sends the selected agreements with multiRoom set to true to list the available
        // discounts.
        BuQianDuoFenDiscountParam discount = new BuQianDuoFenDiscountParam();
        discount.setMotherIdCard(motherIdCard);
        discount.setContractId(contractId);
        discount.setAgreementList(agreementList);
        discount.setMultiRoom(true);
        //请求数据
        new ContractControllerApi().listDiscountUsingPOST(SPuUtils.getUser().getToken(), discount,
                new Response.Listener<ResponseListDiscountVO>() {
                    @Override
                    public void onResponse(ResponseListDiscountVO discount) {
                        if (DismissUtils.isLive(BuQianDuoFenActivity.this)) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (discount.getCode().equals("200")) {
                                if (discount.getData() != null) {
                                    //优惠id
                                    discountId = discount.getData().getAgreementDiscount().getId();
                                    discountCode = discount.getData().getAgreementDiscount().getCode();
                                    agreementDiscountInfoList = discount.getData().getAgreementDiscountInfoList();
                                    if (!isSave) {//不保存直接进入查看优惠
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", contract.getId());
                                        bundle.putString("motherIdCard", contract.getMotherIdCard());
                                        bundle.putBoolean("multiRoom", true);
                                        bundle.putParcelableArrayList("agreementList", agreementList);
                                        bundle.putParcelableArrayList("AgreementDiscountInfoList", agreementDiscountInfoList);
                                        startActivityWithExtra(DiscountSetActivity.class, bundle, false, -1);
                                    } else if (discount.getData().getAgreementDiscountInfoList().size() > 0) {
                                        //保存
                                        dialog = ToastUtils.showProgress(activity, dialog, "");
                                        saveBuQianDuoFen(discountCode, discountId, agreementList);
                                    } else {
                                        ToastUtils.showToast(activity, "暂无优惠可保存");
                                    }
                                }
                            } else {
                                DismissUtils.isLogin(BuQianDuoFenActivity.this, discount.getCode(), discount.getMsg());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }

    /**
     * Clears isAllFocus when any checked row has a pay type other than "3". For example, checked
     * rows with "3" and "2" give false, while an unchecked "2" row is ignored.
     */
    public void getPayType() {
        this.isAllFocus = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getPay_type().equals("3") && list.get(i).isCheck()) {
                isAllFocus = false;
                break;
            }
        }
    }

    /**
     * 获取成份血列表
     */
    public void getUmbilicalCordBloodsList() {
        // Replaces umbilicalCordBloodsList only when the response holds entries; an empty or null
        // data list leaves the earlier entries in place.
        this.dialog = ToastUtils.showProgress(this, this.dialog, "");
        ContractControllerApi api = new ContractControllerApi();
        UmbilicalCordBloodsParam param = new UmbilicalCordBloodsParam();
        param.setContractId(getIntent().getStringExtra("id"));
        api.listUmbilicalCordBloodsPOST(SPuUtils.getUser().getToken(), param,
                new Response.Listener<ResponseListUmbilicalCordBloods>() {

                    @Override
                    public void onResponse(ResponseListUmbilicalCordBloods umbilicalCordBloods) {
                        if (DismissUtils.isLive(BuQianDuoFenActivity.this)) {
                            dialog.dismiss();
                            if (umbilicalCordBloods.getCode().equals("200")) {
                                if (umbilicalCordBloods.getData() != null && !umbilicalCordBloods.getData().isEmpty()) {
                                    umbilicalCordBloodsList.clear();
                                    umbilicalCordBloodsList.addAll(umbilicalCordBloods.getData());
                                }
                            } else {
                                DismissUtils.isLogin(BuQianDuoFenActivity.this, umbilicalCordBloods.getCode(), umbilicalCordBloods.getMsg());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }

    /**
     * 更新补签多份信息
     *
     * @param needDiscount 查询优惠
     * @param isSave       签字直接保存
     */
    public void updateProduct(boolean needDiscount, boolean isSave) {
        // Builds one request DTO per row that is checked and has a storage method other than empty
        // or "1". The storage picker's first option writes "1", so that choice is never sent.
        ArrayList<BuQianDuoFenParam.AgreementListDTO> agreementList = new ArrayList<>();
        // 判断是否已经选择过了
        List<ProductBean> data = this.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ProductBean productBean = data.get(i);
            if (!productBean.isCheck() || productBean.getStorageMethod() == null || "".equals(productBean.getStorageMethod()) || "1".equals(productBean.getStorageMethod())) {
                continue;
            }
            BuQianDuoFenParam.AgreementListDTO agreementListDTO = new BuQianDuoFenParam.AgreementListDTO();
            agreementListDTO.setAgreementCode(productBean.getAgreementCode());
            // The intended storage type is sent only for agreement type "12" and first-portion
            // rows (name 1). Every row built in setInitData has name 1, so for those rows the
            // library type alone decides.
            if (this.libraryType.equals("12") && productBean.getName() == 1) {
                agreementListDTO.setIntendedMultiRoomStorageType(productBean.getStorageMethod());
            } else {
                agreementListDTO.setIntendedMultiRoomStorageType("");
            }
            agreementList.add(agreementListDTO);
        }

        // With no qualifying row, nothing is sent and the user is asked to choose a storage
        // method.
        if (agreementList.size() > 0) {
            if (needDiscount) {//查询优惠
                this.dialog = ToastUtils.showProgress(this, this.dialog, "");
                getDiscountData(contract.getMotherIdCard(), contract.getId(), agreementList, isSave);
            } else {//签字保存优惠
                this.dialog = ToastUtils.showProgress(this, this.dialog, "");
                saveBuQianDuoFen(this.discountCode, this.discountId, agreementList);
            }

        } else {
            ToastUtils.showToast(this.activity, "请选择补签的存储方式");
        }
    }

    /**
     * 补签保存
     *
     * @param discountCode  优惠编码
     * @param discountId    优惠id
     * @param agreementList 协议列表
     */
    private void saveBuQianDuoFen(String discountCode, String discountId, ArrayList<BuQianDuoFenParam.AgreementListDTO> agreementList) {
        // Submits the agreement list with the user id, the contract id from the intent and the
        // discount id and code.
        BuQianDuoFenParam param = new BuQianDuoFenParam();
        param.setAgreementList(agreementList);
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setContractId(getIntent().getStringExtra("id"));
        param.setDiscountId(discountId);
        param.setDiscountCode(discountCode);
        ContractControllerApi api = new ContractControllerApi();
        api.setBuQianDuoFenPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(BuQianDuoFenActivity.this)) {
                            // dismiss is called without a null check; both callers show the
                            // progress dialog just before calling this method.
                            dialog.dismiss();
                            if (response.getCode().equals("200")) {
                                // On success, two broadcasts ask other screens to refresh, the
                                // result is set to RESULT_OK with an empty intent, and this screen
                                // finishes.
                                ReceiverUtils.sendReceiver("agreement");//刷新协议列表
                                ReceiverUtils.sendReceiver("agreementDetails");//刷新协议详情
                                ToastUtils.showToast(BuQianDuoFenActivity.this.activity, R.string.save_s);
                                Intent m = new Intent();
                                setResult(RESULT_OK, m);
                                finish();
                            } else {
                                ToastUtils.showToast(activity, response.getMsg());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }

    //查看签字
    private void viewSign() {
        // Uses the contract from the last details fetch, so getAgreeDetails must have succeeded
        // first. It passes the contract type and id, multiRoom true and empty guardian fields to
        // ImmunityLegalProvisionsActivity, then finishes this screen; onActivityResult has no case
        // for request code 1000.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", contract.getType());
        bundle.putString("contractId", contract.getId());
        bundle.putBoolean("multiRoom", true);
        bundle.putString("guardianName", "");
        bundle.putString("guardianCardNum", "");
        bundle.putString("guardianMobile", "");
        startActivityWithExtra(ImmunityLegalProvisionsActivity.class, bundle,
                false, 1000);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (this.list == null && this.adapter == null) {
                this.list = new ArrayList<>();
                this.adapter = new BuQianDuoFenAdapter(R.layout.item_buqianduofen, this.list, "0");
                this.recycler.setAdapter(this.adapter);
            }
            // prductSetBeans is read from the adapter before any case changes the list.
            List<ProductBean> prductSetBeans = this.adapter.getData();
            switch (requestCode) {
                case 1:
                    String strChildNum = data.getStringExtra("data");
                    this.childNum.setText(data.getStringExtra("data"));
                    // The baby count comes from the first character of the returned text, through
                    // TypeUtils.getChildNum.
                    this.bodyNum = TypeUtils.getChildNum(strChildNum.substring(0, 1));
                    int size = this.bodyNum * 2;
                    list.clear();
                    // Builds two rows per baby. With bodyNum 2, rows get ids 1 to 4, names 1,2,1,2
                    // and child numbers 1,1,2,2; all are unchecked, with pay type "3", bank "0"
                    // and library "12".
                    for (int i = 0; i < size; i++) {
                        ProductBean prductSetBean = new ProductBean();
                        prductSetBean.setId(i + 1 + "");
                        prductSetBean.setName(i % 2 + 1);
                        prductSetBean.setPay_type("3");
                        prductSetBean.setBank("0");
                        prductSetBean.setLibrary("12");
                        prductSetBean.setChild_num(i / 2 + 1);
                        prductSetBean.setCheck(false);
                        list.add(prductSetBean);
                    }
                    // clearBindAllData receives the list read from the adapter before the rebuild
                    // and hands that list to setNewData.
                    clearBindAllData(prductSetBeans);
                    this.adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The picker position becomes the library type as text, with 0 mapped to "12":
                    // position 3 gives "3", and position 0 gives "12".
                    this.libraryType = data.getIntExtra("dataPosition", 0) + "";
                    if (this.libraryType.equals("0")){
                        this.libraryType = "12";
                    }
                    library.setText(TypeUtils.getLibrary(libraryType));
                    // Changing the library resets every row to pay type "3" and bank "0"; then
                    // bindings are cleared and the adapter is given the new type.
                    for (int i = 0; i < this.adapter.getData().size(); i++) {
                        ProductBean prductSetBean = this.adapter.getData().get(i);
                        prductSetBean.setPay_type("3");
                        prductSetBean.setBank("0");
                    }
                    clearBindAllData(prductSetBeans);
                    this.adapter.updateLibrary(libraryType);
                    break;
                case 3:
                    ProductBean prductSetBean_pay = (ProductBean) this.adapter.getData().get(data.getIntExtra("position", 0));
                    int dataPosition_pay = data.getIntExtra("dataPosition", 0);
                    // Position 0 maps to pay type "3"; any other position is stored as its own
                    // number, so 2 becomes "2".
                    if (dataPosition_pay == 0) {
                        prductSetBean_pay.setPay_type("3");
                    } else {
                        prductSetBean_pay.setPay_type((data.getIntExtra("dataPosition", 0)) + "");
                    }

                    this.adapter.notifyItemChanged(data.getIntExtra("position", 0));
                    break;
                case 4:

                    ProductBean prductSetBean_bank = (ProductBean) this.adapter.getData().get(data.getIntExtra("position", 0));
                    // Only the exact text "是" sets bank withholding to "1"; any other text sets
                    // "0".
                    prductSetBean_bank.setBank(data.getStringExtra("data").equals("是") ? "1" : "0");
                    this.adapter.notifyItemChanged(data.getIntExtra("position", 0));
                    break;
                case 11:
                    ProductBean prductSetBean = (ProductBean) this.adapter.getData().get(data.getIntExtra("position", 0));
                    int dataPosition = data.getIntExtra("dataPosition", 0);
                    // Storage positions 0, 1 and 2 map to "1", "3" and "5"; any other position
                    // leaves the storage method unchanged.
                    switch (dataPosition) {
                        case 0:
                            prductSetBean.setStorageMethod("1");
                            break;
                        case 1:
                            prductSetBean.setStorageMethod("3");
                            break;
                        case 2:
                            prductSetBean.setStorageMethod("5");
                            break;
                    }
                    this.adapter.notifyItemChanged(data.getIntExtra("position", 0));
                    break;
                case 5:
                    // Marks the contract's pay bank card status as "1" locally; nothing is sent to
                    // the server here.
                    this.contract.setPayBankCardStatus("1");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.save:
                    break;
                case R.id.child_num:
                    break;
                case R.id.library:
                    break;
            }
        }
    }

    /**
     * Uses the first agreement whose payment type is not "3": it clears isAllFocus and takes that
     * agreement's bank withholding flag. bankDeduction shows "是" only when such an agreement
     * exists and its flag is "1". For example, types "3","2" with the second flag "1" give "是",
     * and all "3" gives "否".
     */
    public boolean isAllFocusAgreement() {
        String bank = "0";
        for (int i = 0; i < this.agreeList.size(); i++) {
            if (!this.agreeList.get(i).getPaymentType().equals("3")) {
                this.isAllFocus = false;
                bank = this.agreeList.get(i).getBankWithhold();
                break;
            }
        }
        // isAllFocus is not reset here. If an earlier call left it false and every agreement is
        // now "3", the else branch runs with bank "0" and still shows "否".
        if (this.isAllFocus) {
            this.bankDeduction.setText("否");
        } else {
            if (bank.equals("1")) {
                this.bankDeduction.setText("是");
            } else {
                this.bankDeduction.setText("否");
            }
        }
        return isAllFocus;
    }

    /**
     * Builds the adapter on this.list, refills that list from agreeList, then updates the
     * bank-deduction text and notifies the adapter.
     */
    public void setInitData() {
        // A missing baby number becomes "0" before anything reads it.
        if (this.contract.getBabyNumber() == null || this.contract.getBabyNumber().equals("")) {
            this.contract.setBabyNumber("0");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.recycler.setLayoutManager(manager);
        this.adapter = new BuQianDuoFenAdapter(R.layout.item_buqianduofen, this.list, this.libraryType);
        this.adapter.setSign(this.isSign);
        this.recycler.setAdapter(this.adapter);
        this.library.setOnClickListener(this);
        this.isAllFocus = true;
        list.clear();
        for (int i = 0; i < this.agreeList.size(); i++) {
            if (isSign) {//签字模式，筛选多份来源类型为2的协议
                if (this.agreeList.get(i).getMultiRoomSourceType() != null && this.agreeList.get(i).getMultiRoomSourceType().equals("2")) {
                    ProductBean prductSetBean = new ProductBean();
                    prductSetBean.setName(1);
                    // An empty babySort counts as baby 0, as in ProductSetActivity; otherwise it
                    // has to be a numeric string, because parseInt throws on anything else.
                    prductSetBean.setChild_num(TextUtils.isEmpty(this.agreeList.get(i).getBabySort()) ? 0 : Integer.parseInt(this.agreeList.get(i).getBabySort()));
                    // This library value is overwritten by setData with libraryType.
                    prductSetBean.setLibrary(TypeUtils.getLibrary(this.agreeList.get(i).getAgreementType()));
                    prductSetBean.setAgreementCode(this.agreeList.get(i).getAgreementCode());
                    prductSetBean.setProtocolSource(this.agreeList.get(i).getProtocolSource());
                    prductSetBean.setAgreementType(this.agreeList.get(i).getAgreementType());
                    prductSetBean.setStorageMethod(this.agreeList.get(i).getIntendedMultiRoomStorageType());
                    prductSetBean.setDiscountType(this.agreeList.get(i).getDiscountType());
                    // setData may mark the row checked and fill in its id, pay type, bank and
                    // blood protocol from a matching agreement.
                    setData(prductSetBean.getChild_num(), prductSetBean.getName(), prductSetBean);
                    list.add(prductSetBean);
                }
            } else {//正常补签模式
                Log.e("补签多份" + this.agreeList.get(i).getAgreementCode(), this.agreeList.get(i).getIntendedMultiRoomStorageType() + "》》" + this.agreeList.get(i).getMultiRoomSourceType());
                // Normal mode keeps first-portion agreements (name "1") with content type "6" or
                // "7" whose intended storage type is null, "0" or "1", or whose source type is
                // "2".
                if (this.agreeList.get(i).getName().equals("1") && (this.agreeList.get(i).getIntendedMultiRoomStorageType() == null ||
                        this.agreeList.get(i).getIntendedMultiRoomStorageType().equals("0") || this.agreeList.get(i).getIntendedMultiRoomStorageType().equals("1")
                        || (this.agreeList.get(i).getMultiRoomSourceType() != null && this.agreeList.get(i).getMultiRoomSourceType().equals("2")))
                        && ("6".equals(this.agreeList.get(i).getContentType()) || "7".equals(this.agreeList.get(i).getContentType()))) {
                    ProductBean prductSetBean = new ProductBean();
                    prductSetBean.setName(1);
                    prductSetBean.setChild_num(TextUtils.isEmpty(this.agreeList.get(i).getBabySort()) ? 0 : Integer.parseInt(this.agreeList.get(i).getBabySort()));
                    prductSetBean.setLibrary(TypeUtils.getLibrary(this.agreeList.get(i).getAgreementType()));
                    prductSetBean.setAgreementCode(this.agreeList.get(i).getAgreementCode());
                    prductSetBean.setProtocolSource(this.agreeList.get(i).getProtocolSource());
                    prductSetBean.setAgreementType(this.agreeList.get(i).getAgreementType());
                    prductSetBean.setStorageMethod(this.agreeList.get(i).getIntendedMultiRoomStorageType());
                    prductSetBean.setDiscountType(this.agreeList.get(i).getDiscountType());
                    setData(prductSetBean.getChild_num(), prductSetBean.getName(), prductSetBean);
                    list.add(prductSetBean);
                }
            }
        }
        // With no rows, the save, sign and bottom controls are hidden, so nothing can be
        // submitted.
        if (list.size() == 0) {
            this.save.setVisibility(View.INVISIBLE);
            this.tvSign.setVisibility(View.INVISIBLE);
            this.bottomV.setVisibility(View.GONE);
        }
        // isAllFocus was set to true above, so only the agreements decide the result.
        isAllFocusAgreement();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 设置展示数据
     *
     * @param index         宝宝序号
     * @param name          份数序号
     * @param prductSetBean 展示数据
     * @return 设置后的展示数据
     */
    public ProductBean setData(int index, int name, ProductBean prductSetBean) {
        // Resets the row to libraryType, unchecked and pay type "3". It then copies id, pay type,
        // bank and blood protocol from the first agreement whose name equals name and whose
        // babySort equals index as text, and marks the row checked. That agreement can differ from
        // the one the row was built from: a row with index 2 and name 1 takes the first agreement
        // with name "1" and babySort "2". With no match, the row stays unchecked and updateProduct
        // skips it.
        prductSetBean.setLibrary(this.libraryType);
        prductSetBean.setCheck(false);
        prductSetBean.setPay_type("3");
        for (int i = 0; i < this.agreeList.size(); i++) {
            Agreement agreement = this.agreeList.get(i);
            if (!TextUtils.isEmpty(agreement.getBabySort())) {
                Integer.parseInt(agreement.getBabySort());
            }

            // Matching compares text, so babySort "02" does not match index 2. An empty babySort
            // gives index 0 in setInitData, which matches only an agreement whose babySort is "0".
            if (agreement.getName().equals(name + "") && agreement.getBabySort().equals(index + "")) {
                prductSetBean.setId(agreement.getId());
                prductSetBean.setLibrary(this.libraryType);
                prductSetBean.setCheck(true);
                prductSetBean.setPay_type(this.agreeList.get(i).getPaymentType());
                prductSetBean.setBank(this.agreeList.get(i).getBankWithhold());
                prductSetBean.setRefBloodProtocolId(agreement.getRefBloodProtocolId());
                break;
            }
        }
        return prductSetBean;
    }
}
