/*
 * Lists the agreements tied to the ID card passed in the "id_card" extra. The user can pick one
 * whose bind status is "1" and bind it by phone. getData fills bindListVOS, the same list the
 * adapter was built on, and then refreshes the adapter. The list is reloaded on first load, when a
 * "bindPhone" broadcast arrives after BindPhoneActivity succeeds, and whenever a child returns
 * RESULT_OK. Tapping an eligible row opens BindPhoneActivity with the ID card, the mother's mobile
 * and the agreement code.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.SelectPhoneAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.NoBindListVO;
import io.swagger.client.model.ResponseListNoBindListVO;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, with
     * notifyDataSetChanged called afterwards.
     */
    private List<NoBindListVO> bindListVOS = new ArrayList<>();
    private SelectPhoneAdapter adapter;
    private CustomProgressDialog dialog;
    private AgreementControllerApi api;

    public void getData() {
        dialog = ToastUtils.showProgress(SelectPhoneActivity.this, dialog, "");
        api.getNoBindListUsingGET(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id_card"), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseListNoBindListVO>() {
            @Override
            public void onResponse(ResponseListNoBindListVO response) {
                if (DismissUtils.isLive(SelectPhoneActivity.this)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        // The list is cleared only on a 200 reply. With other codes the previous
                        // rows stay, and the adapter is refreshed anyway. A null data list leaves
                        // the list empty.
                        bindListVOS.clear();
                        if (response.getData() != null) {
                            bindListVOS.addAll(response.getData());
                        }
                    } else {
                        DismissUtils.isLogin(SelectPhoneActivity.this, response.getCode(), response.getMsg());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_phone;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.select_phone));
        ActivityCollector.addOtherActivity(this);
        ReceiverUtils.registerReceiver(receiver, "bindPhone");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new SelectPhoneAdapter(R.layout.item_select_phone, bindListVOS);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoBindListVO item = (NoBindListVO) adapter.getItem(position);
                String bindStatus = item.getBindStatus();
                // Rows with any other status, including null, ignore the tap.
                if ("1".equals(bindStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id_card", getIntent().getStringExtra("id_card"));
                    // num is the number of rows in the adapter, not a row index; for example,
                    // three rows give 3 whichever row was tapped.
                    bundle.putInt("num", adapter.getItemCount());
                    bundle.putString("phone", item.getMotherMobile());
                    bundle.putString("code", item.getAgreementCode());
                    startActivityWithExtra(BindPhoneActivity.class, bundle, false, -1);
                }
            }
        });
        // getData calls api, so this field must be set before loading runs.
        api = new AgreementControllerApi();
    }

    /**
     * Reload trigger for the "bindPhone" broadcast sent by BindPhoneActivity after a successful
     * bind.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DismissUtils.isLive(SelectPhoneActivity.this)) {
                getData();
            }
        }
    };

    @Override
    public void loading() {
        getData();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered through AppContext.mContext before super.onDestroy, so it
        // stops calling getData on this screen.
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getData();
        }

    }
}
