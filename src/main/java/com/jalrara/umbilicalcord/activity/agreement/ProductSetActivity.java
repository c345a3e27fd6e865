/*
 * Lets the user edit the product setup of one contract, judged by the requests it sends. It loads
 * the contract's agreements and shows two selectable slots per baby in a RecyclerView. Picker
 * screens change the baby count, storage library, payment type, withholding and storage method,
 * and the checked slots are then posted back as agreements. Control runs loading → getAgreeDetails
 * → setInitData, which builds the rows through setData, and then optionally
 * getUmbilicalCordBloodsList; picker results return through onActivityResult, and save leads to
 * updateProduct. The rows, the agreement list, the contract and the cord blood entries are shared
 * state, while isAllFocus is recomputed by getPayType before each visibility or save decision.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.bean.ProductBean;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.ProductSetAdapter;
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
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseListUmbilicalCordBloods;
import io.swagger.client.model.SetUpProductParam;
import io.swagger.client.model.UmbilicalCordBloodsParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter rows come in pairs per baby: index 2k is slot name 1 and index 2k+1 is slot name 2 of
 * baby k+1. The click handler and updateProduct both depend on this pairing; for example, position
 * 5 is slot 2 of baby 3.
 */
public class ProductSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.child_num)
    TextView childNum;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.library)
    TextView library;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.save)
    Button save;
    /**
     * setInitData stores the baby count times two here and loops over it. A baby-count picker
     * result stores the count itself and doubles it locally instead.
     */
    private int bodyNum;
    private ProductSetAdapter adapter;
    private Activity activity;
    private String libraryType;
    private Contract contract;
    @BindView(R.id.bank_deduction_yes)
    RadioButton bankDeductionYes;
    @BindView(R.id.bank_deduction_no)
    RadioButton bankDeductionNo;
    @BindView(R.id.bank_radioGroup)
    RadioGroup bankRadioGroup;
    @BindView(R.id.bank_upload_view)
    RelativeLayout bankUploadView;
    @BindView(R.id.bank_upload)
    TextView bankUpload;
    @BindView(R.id.left)
    TextView left;
    /**
     * True when no checked row has a payment type other than "3". getPayType and updateProduct
     * recompute it from scratch, while isAllFocusAgreement can only clear it, so read it right
     * after one of those calls.
     */
    boolean isAllFocus;
    /**
     * Row model handed to the adapter in setInitData, which appends to it without clearing. A
     * baby-count result clears and refills it.
     */
    private List<ProductBean> list = new ArrayList<>();


    /**
     * Agreements from the server, replaced on each successful getAgreeDetails. setData matches
     * rows against them by name and babySort.
     */
    private List<Agreement> agreeList = new ArrayList<>();
    private CustomProgressDialog dialog;
    private AgreementBindDialog bindDialog;
    /**
     * Cord blood entries for the contract. An entry counts as bound to a baby when its button is
     * "1" and its babayIndex is that baby's 1-based number; babayIndex 0 means unbound.
     */
    private List<ResponseListUmbilicalCordBloods.DataDTO> umbilicalCordBloodsList = new ArrayList<>();
    private String mRefBloodProtocolCode;
    /**
     * 1-based baby number of the last clicked row, position / 2 + 1, so position 3 gives 2. The
     * bind dialog's callbacks read it later, so they see the baby of the most recent click.
     */
    private int babyIndexRow = 0;


    /**
     * This resets every cord blood entry's button flag to "0", unchecks every row, blanks each
     * row's refBloodProtocolId and hands the list back to the adapter. The entries' babayIndex is
     * reset to 0 as well.
     */
    private void clearBindAllData(List<ProductBean> list) {
        // Any button value other than "0", including null or empty, is replaced by "0", and
        // babayIndex 0 detaches the entry from every baby.
        for (int i = 0; i < umbilicalCordBloodsList.size(); i++) {
            ResponseListUmbilicalCordBloods.DataDTO dto = umbilicalCordBloodsList.get(i);
            if (!TextUtils.isEmpty(dto.getButton()) && dto.getButton().equals("0")) {

            } else {
                dto.setButton("0");
            }
            dto.setBabayIndex(0);
        }
        // updateProduct copies an agreementCode onto a row only when the row's child_num equals an
        // entry's babayIndex, and child_num starts at 1. So after this reset no row regains a
        // reference until an entry is bound again.
        for (int i = 0; i < list.size(); i++) {
            ProductBean bean = list.get(i);
            bean.setCheck(false);
            if (!TextUtils.isEmpty(bean.getRefBloodProtocolId())) {
                bean.setRefBloodProtocolId("");
            }
        }
        // Passes the reset list back so the adapter redraws every row.
        adapter.setNewData(list);
    }


    /**
     * The upload row shows only when "yes" withholding is checked and at least one checked row has
     * a payment type other than "3"; getPayType runs first so isAllFocus matches the current rows.
     * The label reads as uploaded only when the contract's payBankCardStatus is "1".
     */
    public void bankViewVisible() {
        getPayType();
        boolean b = bankDeductionYes.isChecked() && !isAllFocus;
        if (b) {
            if (isAllFocus) {
                bankUploadView.setVisibility(View.GONE);
            } else {
                bankUploadView.setVisibility(View.VISIBLE);
            }
        } else {
            bankUploadView.setVisibility(View.GONE);
        }
        if ("1".equals(contract.getPayBankCardStatus())) {
            bankUpload.setText(R.string.uploaded);
        } else {
            bankUpload.setText("");
        }
    }

    /**
     * Sets the withholding radios from the loaded agreements. The first agreement whose payment
     * type is not "3" clears isAllFocus and supplies its bankWithhold, and "yes" is checked only
     * if that value is "1". For example, types "3" then "1" with bankWithhold "1" on the second
     * checks "yes". The method never sets isAllFocus to true, so it relies on the value left by
     * the bankViewVisible call before it in setInitData. A change of the checked radio fires the
     * group listener set in initView.
     */
    public boolean isAllFocusAgreement() {
        String string = "0";
        for (int i = 0; i < agreeList.size(); i++) {
            if (!agreeList.get(i).getPaymentType().equals("3")) {
                isAllFocus = false;
                string = agreeList.get(i).getBankWithhold();
                break;
            }
        }
        if (isAllFocus) {
            bankDeductionNo.setChecked(true);
        } else {
            if (string.equals("1")) {
                bankDeductionYes.setChecked(true);
            } else {
                bankDeductionNo.setChecked(true);
            }
        }
        return isAllFocus;
    }

    /**
     * 获取协议列表
     */
    public void getAgreeDetails() {
        // showProgress returns the dialog to reuse, and the contract id is read from the "id"
        // intent extra.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementControllerApi api = new AgreementControllerApi();
        AgreementInfoParam param = new AgreementInfoParam();
        param.setContractId(getIntent().getStringExtra("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO response) {
                // The response is dropped once the activity is no longer live. Otherwise it
                // dismisses the progress, treats code "200" as success and passes any other code
                // and message to DismissUtils.isLogin.
                if (DismissUtils.isLive(ProductSetActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        agreeList = response.getData().getAgreementList();
                        contract = response.getData().getContract();
                        // With a null or empty agreement list, allView is shown but no rows or
                        // adapter are built. adapter then stays null, and onActivityResult creates
                        // one on demand.
                        if (agreeList != null && !agreeList.isEmpty()) {
                            library.setText(AgreementStatusUtil.getAgreementType(activity, agreeList.get(0).getAgreementType()));
                            childNum.setText(TypeUtils.getChildNumName(contract.getBabyNumber()));
                            // libraryType comes from the first agreement only. setInitData reads
                            // it to build the rows and the adapter, so it must be set first.
                            libraryType = agreeList.get(0).getAgreementType();
                            //协议重置数据
                            setInitData();
                            // Cord blood entries are fetched only for login type 1 with library
                            // "12", the same condition under which the bind dialog may appear.
                            if (SPuUtils.getUser().getLogin_type() == 1 && !TextUtils.isEmpty(libraryType) && libraryType.equals("12")) {
                                getUmbilicalCordBloodsList();
                            }
                        }
                    } else {
                        DismissUtils.isLogin(ProductSetActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 获取可点击支付方式
     */
    public void getPayType() {
        // Starts as true and becomes false at the first checked row whose pay_type is not "3".
        // Unchecked rows are skipped, so with nothing checked it stays true.
        isAllFocus = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getPay_type().equals("3")) { //选择不是集中付款 并且是开启状态
                if (list.get(i).isCheck()) {
                    isAllFocus = false;
                    break;
                }
            }
        }
    }
    /**
     * Loads the contract's cord blood entries. A "200" reply with null or empty data keeps the
     * entries already held; only a non-empty list replaces them.
     */
    public void getUmbilicalCordBloodsList() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        ContractControllerApi api = new ContractControllerApi();
        UmbilicalCordBloodsParam param = new UmbilicalCordBloodsParam();
        param.setContractId(getIntent().getStringExtra("id"));
        api.listUmbilicalCordBloodsPOST(SPuUtils.getUser().getToken(), param, new Response.Listener<ResponseListUmbilicalCordBloods>() {
            @Override
            public void onResponse(ResponseListUmbilicalCordBloods response) {
                if (DismissUtils.isLive(ProductSetActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            umbilicalCordBloodsList.clear();
                            umbilicalCordBloodsList.addAll(response.getData());
                        }
                    } else {
                        DismissUtils.isLogin(ProductSetActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        // Keeps this activity for the anonymous listeners and the bind dialog.
        activity = this;
        setTitle(getResources().getString(R.string.product_set));
        save.setOnClickListener(this);
        childNum.setOnClickListener(this);


        // Any change of the withholding radio reruns bankViewVisible, including the checks set
        // programmatically by isAllFocusAgreement.
        bankRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bankViewVisible();
            }
        });
    }

    /**
     * Starts the agreement fetch; the rows are built only when it succeeds.
     */
    @Override
    public void loading() {
        getAgreeDetails();
    }

    /**
     * Handles results from the picker screens by request code, ignoring cancelled or data-less
     * results. Request codes 3, 4 and 11 name the target row through the "position" extra, which
     * defaults to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // If agreements never loaded, this creates an adapter over a fresh list with library "0"
        // so the cases below have an adapter to work with. listData holds the adapter's current
        // rows.
        if (adapter == null) {
            list = new ArrayList<>();
            recycler.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ProductSetAdapter(R.layout.item_product_set, list, "0");
            recycler.setAdapter(adapter);
        }
        List<ProductBean> listData = adapter.getData();
        switch (requestCode) {
            case 1://胎儿数量
                String dataExtra = data.getStringExtra("data");
                childNum.setText(data.getStringExtra("data"));
                // TypeUtils decodes the baby count from the first character of the chosen text,
                // and each baby gets two rows. A count of 2 gives four rows with ids "1" to "4",
                // names 1,2,1,2 and child_num 1,1,2,2. All are unchecked, with pay type "3", bank
                // "0" and library "12".
                bodyNum = TypeUtils.getChildNum(dataExtra.substring(0, 1));
                int num = bodyNum * 2;
                list.clear();
                for (int i = 0; i < num; i++) {
                    ProductBean bean = new ProductBean();
                    bean.setId((i + 1) + "");
                    bean.setName(i % 2 + 1);
                    bean.setPay_type("3");
                    bean.setBank("0");
                    bean.setLibrary("12");
                    bean.setChild_num((i / 2) + 1);
                    bean.setCheck(false);
                    list.add(bean);
                }
                // Existing cord blood bindings are cleared because the baby numbers they carry
                // refer to the old row set.
                clearBindAllData(listData);
                adapter.notifyDataSetChanged();
                bankViewVisible();
                break;

            case 2://存储方式
                // The picked position becomes the library code, except position 0, which maps to
                // "12"; position 1 gives "1". Every row then falls back to pay type "3" and bank
                // "0", and all bindings are cleared before the adapter receives the new library.
                libraryType = (data.getIntExtra("dataPosition", 0)) + "";
                if (libraryType.equals("0")) {
                    libraryType = "12";
                }
                library.setText(TypeUtils.getLibrary(libraryType));
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ProductBean bean = (ProductBean) adapter.getData().get(i);
                    bean.setPay_type("3");
                    bean.setBank("0");
                }
                clearBindAllData(listData);
                adapter.updateLibrary(libraryType);
                bankViewVisible();
                break;

            case 3://付款方式

                // Payment picker position 0 maps to "3"; any other position is stored as the type
                // itself, so 2 gives "2".
                ProductBean dataType = (ProductBean) adapter.getData().get(data.getIntExtra("position", 0));
                if (data.getIntExtra("dataPosition", 0) == 0) {
                    dataType.setPay_type("3");
                } else {
                    dataType.setPay_type(data.getIntExtra("dataPosition", 0) + "");
                }

                adapter.notifyItemChanged(data.getIntExtra("position", 0));
                bankViewVisible();
                break;
            case 4://银行代扣
                ProductBean bank = (ProductBean) adapter.getData().get(data.getIntExtra("position", 0));
                // Only the exact answer "是" sets withholding to "1"; any other answer stores "0".
                if (data.getStringExtra("data").equals("是")) {
                    bank.setBank("1");
                } else {
                    bank.setBank("0");
                }
                bankViewVisible();
                adapter.notifyItemChanged(data.getIntExtra("position", 0));
                break;
            case 5://上传代扣银行卡
                // An OK result from WithholdBankActivity is taken as a finished upload, and only
                // the local contract status becomes "1". The upload label and the save check both
                // read that status; nothing is reloaded from the server.
                contract.setPayBankCardStatus("1");
                bankViewVisible();
                break;
            case 11://多室储存方式
                ProductBean num11 = (ProductBean) adapter.getData().get(data.getIntExtra("position", 0));
                int dataPosition11 = data.getIntExtra("dataPosition", 0);
                // Storage-method positions 0, 1 and 2 map to "1", "3" and "5"; any other position
                // leaves the row unchanged. updateProduct sends this value only for slot 1 rows in
                // library "12".
                switch (dataPosition11) {
                    case 0:
                        num11.setStorageMethod("1");
                        break;
                    case 1:
                        num11.setStorageMethod("3");
                        break;
                    case 2:
                        num11.setStorageMethod("5");
                        break;
                }
                adapter.notifyItemChanged(data.getIntExtra("position", 0));
                bankViewVisible();


        }
    }

    /**
     * Clicks proceed only when ToolUtils.isFastClick() returns true. Each picker receives an
     * "index" extra that selects its list, and its result comes back under the request code passed
     * here.
     */
    @Override
    public void onClick(View v) {
        if (!ToolUtils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.child_num://胎儿数量
                intent = new Intent(this, TextListActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("content", childNum.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.library://存储方式
                int showPosition = 0;
                // The library picker is pre-positioned at 0 when the current library is "12" and
                // at 1 for anything else.
                if (!libraryType.equals("12")) {
                    showPosition = 1;
                }
                intent = new Intent(this, TextListActivity.class);
                intent.putExtra("index", 4);
                intent.putExtra("showPosition", showPosition);
                startActivityForResult(intent, 2);
                break;
            case R.id.bank_upload_view://上传代扣银行卡
                intent = new Intent(this, WithholdBankActivity.class);
                // WithholdBankActivity receives the same contract id, and its OK result arrives as
                // request 5.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivityForResult(intent, 5);
                break;
            case R.id.save:
                // getPayType refreshes isAllFocus first. Saving goes ahead directly when every
                // checked row uses type "3" or "no" withholding is selected. Otherwise
                // payBankCardStatus must be "1"; an empty value or any other value only shows the
                // upload prompt.
                getPayType();
                boolean b = isAllFocus || !bankDeductionYes.isChecked();
                if (b) {
                    updateProduct();
                } else {
                    if (TextUtils.isEmpty(contract.getPayBankCardStatus())) {
                        ToastUtils.showToast(AppContext.mContext, "请上传代扣银行卡");
                    } else {
                        if (contract.getPayBankCardStatus().equals("1")) {
                            updateProduct();
                        } else {
                            ToastUtils.showToast(AppContext.mContext, "请上传代扣银行卡");
                        }
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * 设置初始化数据
     */
    public ProductBean setData(int babaySort, int name, ProductBean bean) {
        // Each row starts unchecked, with pay type "3" and the current library. It becomes checked
        // only when an agreement's name and babySort equal the slot and baby numbers as strings;
        // slot 2 of baby 1 matches name "2" and babySort "1". The first match wins and copies id,
        // payment, withholding, cord blood reference, storage method, code, source and type.
        bean.setLibrary(libraryType);
        bean.setCheck(false);
        bean.setPay_type("3");
        for (int i = 0; i < agreeList.size(); i++) {
            Agreement agreementBean = agreeList.get(i);
            int sort = 0;
            if (!TextUtils.isEmpty(agreementBean.getBabySort())) {
                sort = Integer.parseInt(agreementBean.getBabySort());
            }
            if (agreementBean.getName().equals(name + "") && agreementBean.getBabySort().equals(babaySort + "")) {
                //和后台字段对应
                bean.setId(agreementBean.getId());
                bean.setLibrary(libraryType);
                bean.setCheck(true);
                bean.setPay_type(agreeList.get(i).getPaymentType());
                bean.setBank(agreeList.get(i).getBankWithhold());
                bean.setRefBloodProtocolId(agreementBean.getRefBloodProtocolId());
                bean.setStorageMethod(agreementBean.getIntendedMultiRoomStorageType());
                bean.setAgreementCode(agreementBean.getAgreementCode());
                bean.setProtocolSource(agreementBean.getProtocolSource());
                bean.setAgreementType(agreementBean.getAgreementType());
                break;
            }
        }
        return bean;
    }


    /**
     * A null or empty baby number becomes "0", which yields no rows, and babyNumber "3" yields six
     * rows. Rows are added two per baby and filled from matching agreements. bankViewVisible and
     * then isAllFocusAgreement run, in that order, to set isAllFocus and the radios. The library
     * and upload-view listeners are attached only here, so those views do nothing until agreements
     * load.
     */
    public void setInitData() {
        if (contract.getBabyNumber() == null || contract.getBabyNumber().equals("")) {
            contract.setBabyNumber("0");
        }
        bodyNum = Integer.parseInt(contract.getBabyNumber()) * 2;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new ProductSetAdapter(R.layout.item_product_set, list, libraryType);

        recycler.setAdapter(adapter);
        library.setOnClickListener(this);
        bankUploadView.setOnClickListener(this);
        isAllFocus = true;

        Log.e("储存方式", "协议列表数量" + agreeList.size());
        for (int i = 0; i < bodyNum; i++) {
            ProductBean bean = new ProductBean();
            bean.setName(i % 2 + 1);
            //胎
            bean.setChild_num((i / 2) + 1);
            bean.setLibrary(libraryType);
            // Passes the baby number i / 2 + 1 and slot i % 2 + 1, the same values set on the bean
            // just above.
            setData((i / 2 + 1), (i % 2 + 1), bean);
            list.add(bean);
        }
        bankViewVisible();

        isAllFocusAgreement();

        adapter.notifyDataSetChanged();

        // A row click toggles its checked state, then keeps the cord blood bindings consistent
        // with that baby's two slots.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ProductBean> listData = adapter.getData();
                ProductBean bean = (ProductBean) adapter.getData().get(position);
                bean.setCheck(!bean.isCheck());
                bankViewVisible();
                babyIndexRow = position / 2 + 1;
                if (position >= 0) {
                    // An odd position is slot 2, and the row before it is its slot 1 partner.
                    if (position % 2 == 1) {
                        ProductBean bodyOne = (ProductBean) listData.get(position - 1);
                        ProductBean bodyTwo = (ProductBean) listData.get(position);
                        // The dialog opens only when this click checked slot 2 while slot 1 stays
                        // unchecked. It receives the baby number, slot 2's current cord blood
                        // reference and the shared entry list.
                        if (!bodyOne.isCheck() && bodyTwo.isCheck()) {//当手动只选择单个保留框，从未选到选择的时候。
                            Log.d("只选脐带弹窗", position + "");
                            bindDialog = new AgreementBindDialog(activity, babyIndexRow, bodyTwo.getRefBloodProtocolId(), umbilicalCordBloodsList);
                            bindDialog.setCancel();
                            bindDialog.setSure(R.string.sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { //绑定脐带
                                    bindDialog.notifyData(umbilicalCordBloodsList);
                                    bindDialog.dismiss();
                                }
                            });

                            bindDialog.setRecyclerView(R.id.recyclerView, new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    ResponseListUmbilicalCordBloods.DataDTO dto = (ResponseListUmbilicalCordBloods.DataDTO) adapter.getData().get(position);
                                    // Toggling an entry binds it to babyIndexRow or unbinds it.
                                    dto.setCheck(!dto.isCheck());
                                    if (dto.isCheck()) {
                                        //button：0=未选中 1=选中
                                        dto.setButton("1");
                                        dto.setBabayIndex(babyIndexRow);
                                    } else {
                                        dto.setButton("0");
                                        dto.setBabayIndex(0);
                                    }
                                    //单选当前模式
                                    for (int i = 0; i < umbilicalCordBloodsList.size(); i++) {
                                        ResponseListUmbilicalCordBloods.DataDTO d = umbilicalCordBloodsList.get(i);
                                        // && binds tighter than ||, so an entry is reset when it
                                        // is marked "1" and is either bound to this baby or
                                        // carries slot 2's reference, unless it is the clicked
                                        // entry. This keeps one selected entry per baby; only
                                        // button changes here, and the entry's babayIndex stays as
                                        // it was.
                                        if (d.getButton().equals("1") && d.getBabayIndex() == babyIndexRow && position != i || d.getButton().equals("1") && d.getAgreementCode().equals(bodyTwo.getRefBloodProtocolId()) && position != i) {
                                            d.setButton("0");
                                        }
                                    }
                                    adapter.setNewData(umbilicalCordBloodsList);
                                    bindDialog.notifyData(umbilicalCordBloodsList);
                                }
                            });

                            // Shown only when entries exist, the login type is 1, the library is
                            // "12" and the clicked row's pay type is "3".
                            if (umbilicalCordBloodsList.size() > 0 && SPuUtils.getUser().getLogin_type() == 1 && !TextUtils.isEmpty(libraryType) && libraryType.equals("12")) {
                                if (bean.getPay_type().equals("3")) { //集中付款才绑定脐带
                                    bindDialog.show();
                                }
                            }
                        }
                        // Unchecking slot 2 detaches every entry bound to this baby.
                        if (!bodyTwo.isCheck()) {
                            for (int i = 0; i < umbilicalCordBloodsList.size(); i++) {
                                ResponseListUmbilicalCordBloods.DataDTO dto = umbilicalCordBloodsList.get(i);
                                if (dto.getBabayIndex() == babyIndexRow) {
                                    dto.setBabayIndex(0);
                                    dto.setButton("0");
                                }
                            }
                        }
                    } else { //第一个宫位
                        // An even position is slot 1, and its partner is the next row, which
                        // always exists because rows come in pairs.
                        ProductBean bodyOne = (ProductBean) listData.get(position);
                        ProductBean bodyTwo = (ProductBean) listData.get(position + 1);
                        // Checking slot 1 drops this baby's selected cord blood entries.
                        if (bodyOne.isCheck()) {
                            for (int i = 0; i < umbilicalCordBloodsList.size(); i++) {
                                ResponseListUmbilicalCordBloods.DataDTO dto = umbilicalCordBloodsList.get(i);
                                if (dto.getButton().equals("1") && dto.getBabayIndex() == babyIndexRow) {
                                    dto.setButton("0");
                                    dto.setBabayIndex(0);
                                }
                            }
                        }

                        // The dialog is built on every slot 1 click but shown below only when slot
                        // 1 was just unchecked while slot 2 stays checked.
                        bindDialog = new AgreementBindDialog(activity, babyIndexRow, bodyTwo.getRefBloodProtocolId(), umbilicalCordBloodsList);
                        bindDialog.setCancel();
                        bindDialog.setSure(R.string.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //绑定脐带
                                bindDialog.notifyData(umbilicalCordBloodsList);
                                bindDialog.dismiss();
                            }
                        });

                        bindDialog.setRecyclerView(R.id.recyclerView, new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                ResponseListUmbilicalCordBloods.DataDTO dto = (ResponseListUmbilicalCordBloods.DataDTO) adapter.getData().get(position);
                                dto.setCheck(!dto.isCheck());
                                if (dto.isCheck()) {
                                    //button：0=未选中 1=选中
                                    dto.setButton("1");
                                    dto.setBabayIndex(babyIndexRow);
                                } else {
                                    dto.setButton("0");
                                    dto.setBabayIndex(0);
                                }
                                for (int i = 0; i < umbilicalCordBloodsList.size(); i++) {
                                    ResponseListUmbilicalCordBloods.DataDTO d = umbilicalCordBloodsList.get(i);
                                    // Same single-selection rule as in the slot 2 branch, using
                                    // slot 2's reference.
                                    if (d.getButton().equals("1") && d.getBabayIndex() == babyIndexRow && position != i || d.getButton().equals("1") && d.getAgreementCode().equals(bodyTwo.getRefBloodProtocolId()) && position != i) {
                                        d.setButton("0");
                                    }
                                }
                                adapter.setNewData(umbilicalCordBloodsList);
                                bindDialog.notifyData(umbilicalCordBloodsList);
                            }
                        });

                        if (!bodyOne.isCheck() && bodyTwo.isCheck()) {//当手动只选择单个保留框，从未选到选择的时候。
                            Log.d("只选脐带弹窗", position + "");
                            if (umbilicalCordBloodsList.size() > 0 && SPuUtils.getUser().getLogin_type() == 1 && !TextUtils.isEmpty(libraryType) && libraryType.equals("12")) {
                                if (bean.getPay_type().equals("3")) {
                                    bindDialog.show();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 提交产品设置
     */
    public void updateProduct() {
        // Nothing is sent if the rows were never built.
        if (adapter == null) return;
        dialog = ToastUtils.showProgress(this, dialog, "");
        ContractControllerApi api = new ContractControllerApi();
        SetUpProductParam param = new SetUpProductParam();
        List<ProductBean> listProduct = adapter.getData();
        List<Agreement> listAgree = new ArrayList<>();
        Set<String> sets = new HashSet<>();
        String bankStr;
        if (bankDeductionYes.isChecked()) {
            bankStr = "1";
        } else {
            bankStr = "0";
        }
        // Recomputed in the second loop: it ends true unless some checked row has a pay type other
        // than "3", and it also stays true when nothing is checked.
        isAllFocus = true;

        // Copies cord blood references onto the rows. A row takes an entry's agreementCode when
        // the entry's babayIndex equals its child_num, the row pays with type "3" and the library
        // is "12". When several entries match, the last one in the list wins, and rows with no
        // match keep their current reference.
        for (int i = 0; i < listProduct.size(); i++) {
            ProductBean bean = listProduct.get(i);
            for (int j = 0; j < umbilicalCordBloodsList.size(); j++) {
                ResponseListUmbilicalCordBloods.DataDTO dto = umbilicalCordBloodsList.get(j);
                if (dto.getBabayIndex() == bean.getChild_num() && bean.getPay_type().equals("3") && libraryType.equals("12")) {
                    bean.setRefBloodProtocolId(dto.getAgreementCode());
                }
            }
        }

        // Each checked row becomes an Agreement. Type "3" rows always send withholding "0", and
        // other rows send the radio's value. sets collects every baby number that has at least one
        // checked row.
        for (int i = 0; i < listProduct.size(); i++) {
            ProductBean bean = listProduct.get(i);
            if (bean.isCheck()) {
                Agreement agreement = new Agreement();
                agreement.setId(bean.getId());
                agreement.setName(bean.getName() + "");
                agreement.setPaymentType(bean.getPay_type());
                if (bean.getPay_type().equals("3")) { //集中付款银行代扣默认传0
                    agreement.setBankWithhold("0");
                } else {
                    agreement.setBankWithhold(bankStr);
                }
                agreement.setAgreementType(libraryType);
                agreement.setBabySort(bean.getChild_num() + "");
                agreement.setRefBloodProtocolId(bean.getRefBloodProtocolId());
                sets.add(bean.getChild_num() + "");
                if (!bean.getPay_type().equals("3")) { //不是集中付款
                    isAllFocus = false;
                }
                //储存方式
                int storageType = 1;
                if (list.get(i).getName() == 1) {//第一个宫位
                    if ((i + 1) < listProduct.size()) {//判断下一个存不存在存在
                        if (listProduct.get(i).getChild_num() == listProduct.get(i + 1).getChild_num()) {//判读本宫位是不是同一个胎儿
                            if (listProduct.get(i + 1).isCheck()) {
                                storageType = 2;
                            }
                        }
                    }
                } else if (list.get(i).getName() == 2) {//第二个宫位数据
                    if ((i - 1) >= 0) {//判断上一个存不存在存在
                        if (listProduct.get(i).getChild_num() == listProduct.get(i - 1).getChild_num()) {//判读本宫位是不是同一个胎儿
                            if (listProduct.get(i - 1).isCheck()) {
                                storageType = 2;
                            }
                        }
                    }
                }
                agreement.setStorageType(storageType + "");

                // Only slot 1 rows in library "12" send their own storage method, defaulting to
                // "1" when it is null or empty; every other row sends "1".
                if (libraryType.equals("12") && bean.getName() == 1) {
                    if(bean.getStorageMethod()!=null&&!"".equals(bean.getStorageMethod())){
                        agreement.setIntendedMultiRoomStorageType(bean.getStorageMethod());
                    }else {
                        agreement.setIntendedMultiRoomStorageType("1");
                    }

                } else {
                    agreement.setIntendedMultiRoomStorageType("1");
                }


                listAgree.add(agreement);
            }
        }
        // "Yes" withholding is rejected when every checked row uses type "3" or nothing is
        // checked. Each early return dismisses the progress dialog shown above.
        if (isAllFocus && bankStr.equals("1")) {
            ToastUtils.showToast(this, "协议付款方式全是集中，不能选择银行代扣");
            dialog.dismiss();
            return;
        }
        param.setAgreementList(listAgree);
        param.setUserId(SPuUtils.getUser().getUserId());
        // The baby count is decoded from the first character of the baby-count text, as in the
        // request 1 result.
        int i = TypeUtils.getChildNum(childNum.getText().toString().substring(0, 1));
        param.setBabyNum(i + "");
        param.setContractId(getIntent().getStringExtra("id"));
        param.setPayBankStatus(contract.getPayBankCardStatus());
        param.setStoreHouse(libraryType);


        // Every baby needs at least one checked slot. With a count of 2 and only baby 1 checked,
        // sets has size 1 and the save stops.
        if (sets.size() < i) {
            dialog.dismiss();
            ToastUtils.showToast(this, "请完善信息");
            return;
        }
        // When the count decodes to 0, the check above passes, so an empty selection is caught
        // here.
        if (listAgree.isEmpty()) {
            dialog.dismiss();
            ToastUtils.showToast(AppContext.mContext, "请选择产品");
            return;
        }
        param.setMultiRoom(false);


        Log.e("提交产品设置", param.toString());
        // On "200" it shows a toast, broadcasts "agreement" and "agreementDetails", returns
        // RESULT_OK with an empty intent and finishes. Any other code shows the server message and
        // leaves the screen open.
        api.setUpProductUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(ProductSetActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.save_s);
                        ReceiverUtils.sendReceiver("agreement");
                        ReceiverUtils.sendReceiver("agreementDetails");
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

    @Override
    public int getLayout() {
        // Layout resource for this screen, returned to BaseActivity.
        return R.layout.activity_product_set;
    }


}
