/*
 * Shows the gift list of one contract, lets the user fill each gift's code by scanning a QR code,
 * and can save all codes back. initView must run first. It builds the API client, reads the
 * contract id extra and binds the adapter to the shared list, which loading then fills from the
 * gift-list request. Tapping a row's scan button stores that row's index in clickP, and
 * scanCallback writes the scanned text into that row. The save button appears only for login type
 * 1 and posts every row's agreement id and gift code.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.GiftInfoAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.GiftListParam;
import io.swagger.client.model.GiftListVO;
import io.swagger.client.model.ResponseListGiftListVO;
import io.swagger.client.model.SaveGiftDTO;
import io.swagger.client.model.SaveGiftParam;

import java.util.ArrayList;
import java.util.List;

public class GiftInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gift_info_recycler)
    RecyclerView giftInfoRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; loading and onClick both call it, so neither may run before initView.
     */
    private AgreementControllerApi api;
    /**
     * The same list object is handed to the adapter; loading appends to it, and onClick rebinds it
     * to the adapter's data.
     */
    private List<GiftListVO> list;
    private GiftInfoAdapter adapter;
    private String contractId;
    private CustomProgressDialog dialog;
    private Button saveButton;
    private ScanRequest scanRequest;
    /**
     * Index of the row whose scan button was tapped last; scanCallback reads it to pick the row
     * that gets the code, so a later tap before a result arrives sends the result to the later
     * row.
     */
    private int clickP;

    @Override
    public int getLayout() {
        return R.layout.activity_gift_info;
    }

    @Override
    public void initView() {
        setTitle(R.string.gift_info);
        scanRequest = QRCodeUtil.getScanConfig();
        api = new AgreementControllerApi();
        // Both pull gestures are switched off, so the layout offers no pull-to-refresh or
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The starting intent must carry extras; its "id" string is the contract whose gifts are
        // listed.
        contractId = this.getIntent().getExtras().getString("id");
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        giftInfoRecycler.setLayoutManager(manager);
        adapter = new GiftInfoAdapter(R.layout.item_gift_info, list);
        giftInfoRecycler.setAdapter(adapter);
        // Only users with login type 1 get the save button, added as the list footer and wired to
        // onClick.
        if (SPuUtils.getUser().getLogin_type() == 1) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_save_button, null);
            adapter.setFooterView(view);
            saveButton = view.findViewById(R.id.save_button);
            saveButton.setOnClickListener(this);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.gift_info_scan:
                        clickP = position;
                        // Without camera permission a prompt is shown first; its left() callback
                        // starts the scanner and right() does nothing.
                        if (ContextCompat.checkSelfPermission(GiftInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            new AlertDialog(GiftInfoActivity.this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                                @Override
                                public void right() {
                                }

                                @Override
                                public void left() {
                                    MPScan.startMPaasScanActivity(GiftInfoActivity.this, scanRequest, scanCallback);
                                }
                            }).show();
                        } else {
                            // Permission is already held, so scanning starts at once and the
                            // result goes to scanCallback.
                            MPScan.startMPaasScanActivity(GiftInfoActivity.this, scanRequest, scanCallback);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loading() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        GiftListParam param = new GiftListParam();
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setContractId(contractId);
        // The request sends the stored user's id and token with the contract id; the reply is
        // handled only while the activity is still live.
        api.giftListUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseListGiftListVO>() {
            @Override
            public void onResponse(ResponseListGiftListVO response) {
                if (DismissUtils.isLive(GiftInfoActivity.this)) {
                    dialog.dismiss();
                    // Codes are compared as strings, so only the exact text "200" counts as
                    // success; the returned rows are appended after any already in the list.
                    if (response.getCode().equals("200")) {
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any other code is passed with its message to DismissUtils.isLogin.
                        DismissUtils.isLogin(GiftInfoActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void onClick(View view) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        SaveGiftParam param = new SaveGiftParam();
        // Reads the adapter's current rows, which include any codes that scanCallback has written.
        list = adapter.getData();
        List<SaveGiftDTO> saveGiftDTOS = new ArrayList<>();
        // Builds one SaveGiftDTO per row, in list order; rows that were never scanned send the
        // gift code they already had.
        for (int i = 0; i < list.size(); i++) {
            SaveGiftDTO saveGiftDTO = new SaveGiftDTO();
            saveGiftDTO.setAgreementId(list.get(i).getAgreementId());
            saveGiftDTO.setGiftCode(list.get(i).getGiftCode());
            saveGiftDTOS.add(saveGiftDTO);
        }
        param.setGiftList(saveGiftDTOS);
        param.setUserId(SPuUtils.getUser().getUserId());
        api.saveGiftUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(GiftInfoActivity.this)) {
                    dialog.dismiss();
                    // On "200" a toast is shown, the "agreement" broadcast is sent and the screen
                    // closes.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(GiftInfoActivity.this, R.string.save_s);
                        ReceiverUtils.sendReceiver("agreement");
                        finish();
                    } else {
                        DismissUtils.isLogin(GiftInfoActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Receives the scanner's result; if the scan did not succeed, the result is dropped without
     * any message.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(boolean success, Intent scanData) {
            if (!success) {
                return;
            }
            // 从scanData中取结果
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (scanData != null && scanData.getData() != null) {
                        // The scanned text is the Intent's data URI turned into a string; an empty
                        // string leaves the row unchanged.
                        String s = scanData.getData().toString();
                        if (!TextUtils.isEmpty(s)) {
                            GiftListVO giftListVo = adapter.getData().get(clickP);
                            giftListVo.setGiftCode(s);
                            // Passing the row as a payload updates only that row. For example, a
                            // tap on row 2 followed by a scan of "ABC" sets row 2's gift code to
                            // "ABC".
                            adapter.notifyItemChanged(clickP,giftListVo);
                        }
                    }
                }
            });
        }
    };
}
