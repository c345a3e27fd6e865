/*
 * Loads the agreements of one immunity contract, shows them in an editable list and posts the
 * edited list back to the server. The contract id comes from the starting intent's "id" extra.
 * loading() fetches the agreement info; a successful reply fills agreeList and libraryType, and
 * then setInitData builds the adapter over that list. Child screens return edits through
 * onActivityResult, which changes adapter items in place. Tapping save sends the adapter's items,
 * and on success the screen broadcasts refresh events, returns RESULT_OK and closes.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.ImmunityProductSetAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ImmunitySetUpProductParam;
import io.swagger.client.model.ResponseAgreementInfoVO;

import java.util.ArrayList;
import java.util.List;

public class ImmunityProductSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.all_view)
    View allView;

    private CustomProgressDialog dialog;
    /**
     * Replaced wholesale by the server's list on a successful load, so it may become null; the
     * adapter is built over this same list object.
     */
    private List<Agreement> agreeList = new ArrayList<>();
    private ImmunityProductSetAdapter adapter;
    private Activity activity;

    /**
     * Agreement type of the first agreement in the reply, passed to the adapter; stays null until
     * a reply arrives with at least one agreement.
     */
    private String libraryType;
    private Contract contract;


    @Override
    public int getLayout() {
        return R.layout.activity_immunity_product_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after the superclass call, so the content view must already be set by then
        // for the required view lookups to succeed.
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        activity = this;
        setTitle(getResources().getString(R.string.product_set));
        save.setOnClickListener(this);
    }

    @Override
    public void loading() {
        getAgreeDetails();
    }

    /**
     * 查询合同详情
     */
    public void getAgreeDetails() {
        // The returned dialog is kept in the field so the response handler can dismiss it;
        // updateProduct reuses the same field.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementControllerApi api = new AgreementControllerApi();
        ImmunityAgreementInfoParam param = new ImmunityAgreementInfoParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        api.getImmunityAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO vo) {
                // The reply is ignored once the activity is no longer live, so no views are
                // touched after the screen goes away.
                if (DismissUtils.isLive(ImmunityProductSetActivity.this)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (vo.getCode().equals("200")) {
                        // The content becomes visible only on a "200" code.
                        allView.setVisibility(View.VISIBLE);
                        //合同对象中的协议集合
                        agreeList = vo.getData().getAgreementList();
                        contract = vo.getData().getContract();
                        // With a null or empty list no adapter is created, so a later save does
                        // nothing.
                        if (agreeList != null && !agreeList.isEmpty()) {
                            //取第一个协议的类型显示
                            tvProduct.setText(AgreementStatusUtil.getAgreementType(activity, agreeList.get(0).getAgreementType()));
                            //后台获取的该合同协议类型
                            libraryType = agreeList.get(0).getAgreementType();
                            setInitData();
                        }
                    } else {
                        // Any other code is passed, with its message, to DismissUtils.isLogin.
                        DismissUtils.isLogin(ImmunityProductSetActivity.this, vo.getCode(), vo.getMsg());
                    }
                }

            }
        }, new ErrorResponse());
    }

    /**
     * Builds the list from the current agreeList and libraryType; it is called only after a
     * successful load with at least one agreement.
     */
    public void setInitData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new ImmunityProductSetAdapter(R.layout.item_immunity_product_set, agreeList, libraryType);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when ToolUtils.isFastClick returns true; initView registers only
        // the save button with this listener.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.save:
                    updateProduct();
                    break;
            }
        }
    }

    public void updateProduct() {
        // Nothing is sent until a load has built the adapter.
        if (adapter == null) return;
        dialog = ToastUtils.showProgress(this, dialog, "");
        ContractControllerApi api = new ContractControllerApi();
        ImmunitySetUpProductParam param = new ImmunitySetUpProductParam();
        // Clears both timestamps on every item before sending, so the request body carries no
        // update or create time for any agreement.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setUpdateTime(null);
            adapter.getData().get(i).setCreateTime(null);
        }
        // The adapter's own item list is sent, so the edits made in onActivityResult are included.
        param.setAgreementList(adapter.getData());
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setContractId(getIntent().getStringExtra("id"));
        LogUtils.e("提交产品设置", GsonUtils.toJson(param));
        api.setImmunityUpProductUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(ImmunityProductSetActivity.this)) {
                    if (dialog != null) dialog.dismiss();
                    // On "200", other screens are told to refresh through the "agreement" and
                    // "agreementDetails" events, and then this screen returns RESULT_OK with an
                    // empty intent and finishes. On any other code the server message is shown and
                    // the screen stays open.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.save_s);
                        ReceiverUtils.sendReceiver("agreement");
                        ReceiverUtils.sendReceiver("agreementDetails");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }

            }
        }, new ErrorResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data change an item; position defaults to 0 when it
        // is absent.
        if (resultCode != RESULT_OK) return;
        if (data != null) {
            int position = data.getIntExtra("position", 0);
            switch (requestCode) {
                //续期产品设置信息回填
                case 12:
                    // Appending "" turns a missing "data" extra into the text "null" instead of
                    // null.
                    adapter.getItem(position).setRenew(data.getStringExtra("data") + "");
                    break;
                //隔室存储协议信息反馈
                case 13:
                    // A fixed value is set, whatever the returned data holds.
                    adapter.getItem(position).setIntendedMultiRoomStorageType("8");
                    break;
                //付款方式回填，选项0对应类型"3"
                case 14:
                    // Example: dataPosition 2 stores "2", while 0 (which is also the default)
                    // stores "3".
                    int payType = data.getIntExtra("dataPosition", 0);
                    if (payType == 0) {
                        adapter.getItem(position).setPaymentType("3");
                    } else {
                        adapter.getItem(position).setPaymentType(payType + "");
                    }
            }
            // Runs for any request code that carries data, including codes that match no case, so
            // that row is redrawn even when nothing changed.
            adapter.notifyItemChanged(position);
        }
    }

}
