/*
 * Shows a contract's discount rows in a landscape list and saves the chosen discount. In
 * single-room mode, onCreate fetches rows from one of two endpoints picked by the "type" extra
 * ("25" selects the immunity one). Each response callback replaces bean and discountList and
 * rebuilds the adapter with the save footer. The save button posts bean's discount code and id to
 * the matching save endpoint, then on success broadcasts "agreementDetails" and closes. In
 * multi-room mode the rows come from the intent, and saving only closes the screen.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalrara.library.adapter.TitleAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.DiscountSetAdapter;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.AgreementDiscountInfo;
import io.swagger.client.model.BuQianDuoFenDiscountParam;
import io.swagger.client.model.BuQianDuoFenParam;
import io.swagger.client.model.ImmunityDiscountParam;
import io.swagger.client.model.ListDiscountVO;
import io.swagger.client.model.ResponseListDiscountVO;
import io.swagger.client.model.SavaDiscountImmunityParam;
import io.swagger.client.model.SavaDiscountNewParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscountSetActivity extends Activity implements View.OnClickListener
{

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.discount_no)
    TextView discountNo;
    @BindView(R.id.title_list)
    MyGridViews titleList;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Button save;
    private Activity activity;
    /**
     * Progress dialog shared by fetching and saving; the fetch methods create it only while it is
     * null, while the save methods always pass it back through ToastUtils.showProgress.
     */
    private CustomProgressDialog dialog;
    private DiscountSetAdapter adapter;
    private ContractControllerApi api;
    /**
     * Data from the last successful fetch; both save methods read the discount code and id from
     * it, so a save relies on an earlier fetch having returned data.
     */
    private ListDiscountVO bean;
    /**
     * Rows shown in the recycler; it starts empty, so save reports no conditions until a fetch or
     * the intent fills it, and a response whose list is null leaves the previous rows in place.
     */
    private List<AgreementDiscountInfo> discountList = new ArrayList<>();
    /**
     * Read once from the intent; decides whether rows come from intent extras or from the server,
     * and whether save posts anything at all.
     */
    private boolean multiRoom = false;
    private TitleAdapter titleAdapter;
    /**
     * Stays empty when the intent has no "type" extra; the value "25" routes both fetching and
     * saving to the immunity endpoints.
     */
    private String type="";
    private ArrayList<BuQianDuoFenParam.AgreementListDTO> agreements=null;
    /**
     * Footer holding the save button; it is inflated once and attached to every adapter built
     * later, so the button survives each list rebuild.
     */
    private View bottomView;

    /**
     * Single-room rows are requested from here, and once from onCreate. Type "25" uses the
     * immunity endpoint and any other type the regular one. Each load rebuilds the adapter.
     * Multi-room rows are never refetched.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(!multiRoom){
            if("25".equals(type)){
                getImmunityDiscountData();
            }else {
                getDiscountData();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_discount_set, null);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(inflate);
        ButterKnife.bind(this);
        // Defaults to single-room mode when the extra is absent.
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        // The null check keeps type as the empty string instead of null, so the "25".equals
        // comparisons stay valid.
        if(getIntent().getStringExtra("type")!=null){
            type =  getIntent().getStringExtra("type");
        }
        title.setText(R.string.discount_set);
        left.setOnClickListener(this);
        activity = this;

        // Header cells for titleList come from the discount_list string array, not from server
        // data.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.discount_list));

        titleAdapter = new TitleAdapter(this, list);
        titleList.setAdapter(titleAdapter);
        // Load-more and pull-to-refresh are both off, so the list changes only through the fetch
        // calls.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);


        String s = discountNo.getText().toString(); //获取内容
        // Passes the current label text, the deep_text colour and the range 4 to the text length
        // to ToolUtils.setColorType; fetch responses later overwrite this label with plain text.
        discountNo.setText(ToolUtils.setColorType(s, getResources().getColor( R.color.deep_text), 4, discountNo.length()));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        bottomView = View.inflate(this, R.layout.include_bottom, null);
        save = bottomView.findViewById(R.id.save);
        save.setOnClickListener(this);
        api = new ContractControllerApi();
        // The token is checked before any request below reads it through SPuUtils.getUser().
        SPuUtils.checkToken(this);

        // This listener replaces the one set on save just above, so save clicks are handled here
        // and never reach onClick.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Covers both a null list, possible in multi-room mode, and an empty one.
                if (discountList == null || discountList.size() <= 0) {
                    ToastUtils.showToast(AppContext.mContext, "无优惠条件");
                    return;
                }
                // Multi-room rows were supplied by the caller, so this path sends no request and
                // just closes.
                if (multiRoom) {
                    finish();
                } else {
                    if ("25".equals(type)) {
                        saveDiscountImmunity();
                        return;
                    }
                    saveDiscount();

                }

            }
        });

        if (multiRoom) {
            // Both lists come from parcelable extras; discountList becomes null if its extra is
            // missing, which the save check above treats as empty.
            agreements = getIntent().getParcelableArrayListExtra("agreementList");
            discountList = getIntent().getParcelableArrayListExtra("AgreementDiscountInfoList");
            adapter = new DiscountSetAdapter(R.layout.item_discount_set, discountList);
            recycler.setAdapter(adapter);
            adapter.setFooterView(bottomView);

        } else if ("25".equals(type)) {
            getImmunityDiscountData();
        } else {
            getDiscountData();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by ToolUtils.isFastClick are dropped; only the left view closes the
        // screen.
        if (ToolUtils.isFastClick())
            switch (v.getId()) {
                case R.id.left:
                    finish();
                    break;
            }

    }

    /**
     * 获取优惠信息
     */
    public void getDiscountData() {

        // Once the dialog exists it is not shown again here, so a reload after the first dismissal
        // runs without a progress indicator.
        if (dialog == null) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
        }
        BuQianDuoFenDiscountParam param = new BuQianDuoFenDiscountParam();
        // Assumes the intent carries extras; "motherIdCard" and "id" identify the contract on the
        // server.
        param.setMotherIdCard(getIntent().getExtras().getString("motherIdCard"));
        param.setContractId(getIntent().getExtras().getString("id"));
        api.listDiscountUsingPOST(SPuUtils.getUser().getToken(), param, new Response.Listener<ResponseListDiscountVO>() {

            @Override
            public void onResponse(final ResponseListDiscountVO response) {
                // Responses that arrive after the activity is no longer live are ignored, so no
                // views are touched.
                if (DismissUtils.isLive(DiscountSetActivity.this)) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            bean = response.getData();
                            if (bean.getAgreementDiscountInfoList() != null) {
                                discountList = bean.getAgreementDiscountInfoList();
                            }

                            // Shows "--" when the discount code is empty;
                            // bean.getAgreementDiscount() itself is used without a null check.
                            String discount = TextUtils.isEmpty( bean.getAgreementDiscount().getCode()) ? "--" : bean.getAgreementDiscount().getCode();
                            discountNo.setText("优惠信息  "+discount);
                        }
                    } else {
                        // Any code other than "200" goes to DismissUtils.isLogin along with the
                        // server message.
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                    // The adapter is rebuilt even after a failure code, showing whatever
                    // discountList held before, and the footer is attached again.
                    adapter = new DiscountSetAdapter(R.layout.item_discount_set, discountList);
                    recycler.setAdapter(adapter);
                    adapter.setFooterView(bottomView);

                }

            }

        }, new ErrorResponse());
    }


    /**
     * 获取免疫优惠信息
     */
    public void getImmunityDiscountData() {

        if (dialog == null) {
            dialog = ToastUtils.showProgress(activity, dialog, "");
        }
        ImmunityDiscountParam param = new ImmunityDiscountParam();
        // Same contract identifiers as getDiscountData, except the mother ID card goes into the
        // party A card number field.
        param.setPartyACardNum(getIntent().getExtras().getString("motherIdCard"));
        param.setContractId(getIntent().getExtras().getString("id"));
        // The response is handled exactly as in getDiscountData, filling bean, discountList and
        // the label the same way.
        api.listImmunityDiscountUsingPOST(SPuUtils.getUser().getToken(), param, new Response.Listener<ResponseListDiscountVO>() {

            @Override
            public void onResponse(final ResponseListDiscountVO response) {
                if (DismissUtils.isLive(DiscountSetActivity.this)) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            bean = response.getData();
                            if (bean.getAgreementDiscountInfoList() != null) {
                                discountList = bean.getAgreementDiscountInfoList();
                            }

                            String discount = TextUtils.isEmpty( bean.getAgreementDiscount().getCode()) ? "--" : bean.getAgreementDiscount().getCode();
                            discountNo.setText("优惠信息  "+discount);
                        }
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                    adapter = new DiscountSetAdapter(R.layout.item_discount_set, discountList);
                    recycler.setAdapter(adapter);
                    adapter.setFooterView(bottomView);

                }

            }

        }, new ErrorResponse());
    }


    /**
     * 保存优惠信息
     */
    public void saveDiscount() {

        // Unlike the fetch methods, the dialog is shown on every save.
        dialog = ToastUtils.showProgress(activity, dialog, "");
        SavaDiscountNewParam param = new SavaDiscountNewParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        // Code and id come from bean, so they reflect the last fetch, not any selection held in
        // the adapter.
        param.setDiscountCode(bean.getAgreementDiscount().getCode());
        param.setDiscountId(bean.getAgreementDiscount().getId());
        // Always false here, because the save button calls this only in single-room mode.
        param.setMultiRoom(multiRoom);
        api.saveDiscountUsingPOST(param,SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {

            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(DiscountSetActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(DiscountSetActivity.this, R.string.save_s);
                        // Broadcasts "agreementDetails" before closing so that receivers of that
                        // action can react to the change.
                        ReceiverUtils.sendReceiver("agreementDetails");
                        finish();
                    } else {
                        // On failure the server message is shown and the screen stays open, so the
                        // user can press save again.
                        ToastUtils.showToast(DiscountSetActivity.this, response.getMsg());
                    }
                }

            }

        }, new ErrorResponse());
    }

    /**
     * 保存优惠信息
     */
    public void saveDiscountImmunity() {

        dialog = ToastUtils.showProgress(activity, dialog, "");
        SavaDiscountImmunityParam param = new SavaDiscountImmunityParam();
        param.setContractId(getIntent().getExtras().getString("id"));
        param.setDiscountCode(bean.getAgreementDiscount().getCode());
        param.setDiscountId(bean.getAgreementDiscount().getId());
        // Takes the id of the first row in bean's list; the save button's empty check looks at
        // discountList, which equals this list after a fetch that returned one.
        param.setDiscountInfoId(bean.getAgreementDiscountInfoList().get(0).getId());
        api.saveImmunityDiscountUsingPOST(param,SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {

            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(DiscountSetActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(DiscountSetActivity.this, R.string.save_s);
                        ReceiverUtils.sendReceiver("agreementDetails");
                        finish();
                    } else {
                        ToastUtils.showToast(DiscountSetActivity.this, response.getMsg());
                    }
                }

            }

        }, new ErrorResponse());
    }

}
