/*
 * Loads the agreements of one contract, lets the user enter two maternal vessel codes and
 * per-agreement codes by typing or camera scanning, and saves them all in one request. The
 * contract id comes from the launching intent's "id" extra, and the user id and token come from
 * SPuUtils. The details response builds the list adapter and decides whether editing is allowed.
 * Every scan, from the two image buttons or from a row's icons, goes through the shared
 * scanCallback, which reads isMaternal, isMaternal2, clickType and clickP to decide where the
 * scanned text lands. Saving validates every row, copies the maternal codes into each agreement,
 * and on success returns RESULT_OK and finishes.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.CodeInfoAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.CodeInfoDialog;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.MoneyTextWatcher;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.SaveCodeParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 给每个合同录入区别码等信息
 */
public class CodeInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.maternal_t)
    TextView maternalT;
    @BindView(R.id.maternal_vessel)
    EditText maternalVessel;
    @BindView(R.id.maternal_img)
    ImageView maternalImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.maternal_t_2)
    TextView maternalT2;
    @BindView(R.id.maternal_vessel_2)
    EditText maternalVessel2;
    @BindView(R.id.maternal_img_2)
    ImageView maternalImg2;
    /**
     * Scanner settings built once in initView and reused by every scan launch, so scans need
     * initView to have run first.
     */
    private ScanRequest scanRequest;
    /**
     * Created only when the details request succeeds; until then it is null and uploadCodeInfo
     * returns without doing anything.
     */
    private CodeInfoAdapter adapter;
    /**
     * Which row field a row scan fills: 1 for the agreement code, 2 for a collection code chosen
     * by the row's name.
     */
    private int clickType;
    /**
     * Adapter position of the row whose scan icon was tapped last.
     */
    private int clickP;
    /**
     * Result of the status and type check in getAgreeDetails, passed to the adapter when it is
     * built.
     */
    private boolean isEdit;
    /**
     * Set when a scan is launched from the first or second maternal image; the callback gives them
     * priority over row scans and clears both afterwards.
     */
    boolean isMaternal, isMaternal2;
    /**
     * Progress dialog shared by both network calls; ToastUtils.showProgress receives the current
     * instance, and its result is stored back here.
     */
    private CustomProgressDialog dialog;
    /**
     * Filled from the details response and handed to the adapter, so the rows shown and edited are
     * these Agreement objects.
     */
    private List<Agreement> agreementList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_code_info;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.code_info));
        scanRequest = QRCodeUtil.getScanConfig();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        maternalImg.setOnClickListener(this);
        maternalImg2.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void loading() {
        // Starts the only data load; the adapter and the edit state both depend on its response.
        getAgreeDetails();
    }

    public void getAgreeDetails() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementInfoParam param = new AgreementInfoParam();
        // The contract id must arrive as the intent's "id" extra; uploadCodeInfo reads the same
        // extra.
        param.setContractId(getIntent().getStringExtra("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        AgreementControllerApi api = new AgreementControllerApi();
        api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO response) {
                // The response is dropped when DismissUtils.isLive reports the activity gone, so
                // views and the dialog are not touched after that.
                if (DismissUtils.isLive(CodeInfoActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        List<Agreement> list = response.getData().getAgreementList();
                        if (list != null && !list.isEmpty()) {
                            // Rows are appended to the field list, and both maternal fields are
                            // prefilled from the first agreement only, since saving writes the
                            // same two values into every row.
                            agreementList.addAll(list);
                            maternalVessel.setText(list.get(0).getVeinesCode());
                            maternalVessel2.setText(list.get(0).getVeinesCodeSecond());
                        }
                        // 只有状态为1或2且类型不是9、14、15时才可编辑
                        if (response.getData().getContract().getStatus().equals("1") || response.getData().getContract().getStatus().equals("2")) {
                            if (response.getData().getContract().getType().equals("9") || response.getData().getContract().getType().equals("14") || response.getData().getContract().getType().equals("15")) {
                                // Locked case: ToolUtils recolors the two maternal fields, and
                                // save plus both scan images are disabled; the outer else branch
                                // applies the same lock for every other status.
                                isEdit = false;
                                List<EditText> list1 = new ArrayList<>();
                                list1.add(maternalVessel);
                                list1.add(maternalVessel2);
                                ToolUtils.changeEditTextColor(CodeInfoActivity.this, list1);
                                save.setEnabled(false);
                                maternalImg.setEnabled(false);
                                maternalImg2.setEnabled(false);
                            } else {
                                isEdit = true;
                            }
                        } else {
                            isEdit = false;
                            List<EditText> list1 = new ArrayList<>();
                            list1.add(maternalVessel);
                            list1.add(maternalVessel2);
                            ToolUtils.changeEditTextColor(CodeInfoActivity.this, list1);
                            save.setEnabled(false);
                            maternalImg.setEnabled(false);
                            maternalImg2.setEnabled(false);
                        }
                        // The adapter is built even when the list is empty or editing is locked,
                        // so uploadCodeInfo can rely on it after any successful load.
                        adapter = new CodeInfoAdapter(R.layout.item_code, agreementList, isEdit);
                        recycler.setAdapter(adapter);
                        initAdapter();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200 goes to DismissUtils.isLogin along with the
                        // server message.
                        DismissUtils.isLogin(CodeInfoActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Makes row icon taps start a scan; it must run after the adapter exists, which
     * getAgreeDetails ensures by calling it right after creating one.
     */
    public void initAdapter() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the permission branch so the callback knows which row to update,
                // whichever path launches the scanner.
                clickP = position;
                if (ContextCompat.checkSelfPermission(CodeInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Without the camera permission a prompt is shown first; its left button
                    // launches the same scan, and its right button does nothing.
                    AlertDialog alertDialog = new AlertDialog(CodeInfoActivity.this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消",
                            new AlertDialog.IosDialogListener() {
                                @Override
                                public void left() {
                                    // Example: tapping product_agree_num_img sets clickType to 2,
                                    // so the scanned value becomes a cord or umbilical blood code;
                                    // product_agree_no_img sets 1, for the agreement code. Other
                                    // child views start no scan.
                                    if (view.getId() == R.id.product_agree_num_img) {
                                        MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                                        clickType = 2;
                                    } else if (view.getId() == R.id.product_agree_no_img) {
                                        MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                                        clickType = 1;
                                    }
                                }

                                @Override
                                public void right() {

                                }
                            });
                    alertDialog.show();
                } else {
                    if (view.getId() == R.id.product_agree_num_img) {
                        MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                        clickType = 2;
                    } else if (view.getId() == R.id.product_agree_no_img) {
                        MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                        clickType = 1;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Continues only when ToolUtils.isFastClick returns true; otherwise the tap is ignored.
        if (!ToolUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.maternal_img:
                // Same permission prompt as for rows; the flag is set so that the scan result
                // fills the first maternal field.
                if (ContextCompat.checkSelfPermission(CodeInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog alertDialog = new AlertDialog(this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消",
                            new AlertDialog.IosDialogListener() {
                                @Override
                                public void left() {
                                    MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                                    isMaternal = true;
                                }

                                @Override
                                public void right() {

                                }
                            });
                    alertDialog.show();
                } else {
                    MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                    isMaternal = true;
                }
                break;
            // Mirrors the case above, but for the second maternal field.
            case R.id.maternal_img_2:
                if (ContextCompat.checkSelfPermission(CodeInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog alertDialog = new AlertDialog(this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消",
                            new AlertDialog.IosDialogListener() {
                                @Override
                                public void left() {
                                    MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                                    isMaternal2 = true;
                                }

                                @Override
                                public void right() {

                                }
                            });
                    alertDialog.show();
                } else {
                    MPScan.startMPaasScanActivity(CodeInfoActivity.this, scanRequest, scanCallback);
                    isMaternal2 = true;
                }
                break;
            case R.id.save:
                // Both fields must be non-empty after trimming; the numeric check then applies
                // only to the first field's untrimmed text.
                if (TextUtils.isEmpty(maternalVessel.getText().toString().trim()) || TextUtils.isEmpty(maternalVessel2.getText().toString().trim())) {
                    ToastUtils.showToast(activity, R.string.input_maternal_vessel);
                } else {
                    if (!MoneyTextWatcher.isNumeric(maternalVessel.getText().toString())) {
                        ToastUtils.showToast(activity, "母血管条码只能是数字");
                        return;
                    }
                    uploadCodeInfo();
                }
                break;
        }
    }

    /**
     * Single callback for all scans; the target is chosen from the flags and fields set when the
     * scan was launched.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(boolean b, Intent intent) {
            // An unsuccessful scan clears the target flags and returns here.
            if (!b) { // 扫描不成功
                isMaternal = false;
                isMaternal2 = false;
                return;
            }
            // Posted to the UI thread because it changes views and adapter rows.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null && intent.getData() != null) {
                        // The scanned text is the string form of the returned intent's data; a
                        // null intent, null data or empty string leaves everything unchanged, the
                        // flags included.
                        String code = intent.getData().toString();
                        if (!TextUtils.isEmpty(code)) {
                            // isMaternal wins over isMaternal2, and either one wins over a row, so
                            // a row is updated only when both flags are false.
                            if (isMaternal) {
                                maternalVessel.setText(code);
                            } else if (isMaternal2) {
                                maternalVessel2.setText(code);
                            } else {
                                Agreement bean = (Agreement) adapter.getData().get(clickP);
                                // Example: with clickType 2, a row whose name is "2" stores the
                                // code as its umbilical blood code, while name "1" would store it
                                // as its cord blood code.
                                if (clickType == 1) {
                                    bean.setAgreementCode(code);
                                } else {
                                    if ("1".equals(bean.getName())) {
                                        bean.setCordBloodCode(code);
                                    } else {
                                        bean.setUmbilicalBloodCode(code);
                                    }
                                }
                                // The bean is passed as the payload so that only this row is
                                // refreshed.
                                adapter.notifyItemChanged(clickP, bean);
                            }
                            isMaternal = false;
                            isMaternal2 = false;
                        }
                    }
                }
            });
        }
    };

    /**
     * Shows msg in a CodeInfoDialog whose confirm button just closes it; used for the 1004 save
     * response.
     */
    public void showDialog(String msg) {
        final CodeInfoDialog showDialog = new CodeInfoDialog(this);
        showDialog.setContent(msg);
        showDialog.setSure(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
        showDialog.show();
    }

    /**
     * 上传区别码
     */
    public void uploadCodeInfo() {
        AgreementControllerApi api = new AgreementControllerApi();
        SaveCodeParam param = new SaveCodeParam();
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setContractId(getIntent().getStringExtra("id"));
        // Without a successful load there are no rows, so nothing is sent.
        if (adapter == null) {
            return;
        }
        // This local list hides the field of the same name and is the adapter's own data, so the
        // changes below alter the displayed rows.
        List<Agreement> agreementList = adapter.getData();
        Set<String> hashSet = new HashSet<>();
        // Stops at the first row that fails. Every row needs an agreement code, a row named "1"
        // needs a numeric cord blood code, and a row named "2" needs a numeric umbilical blood
        // code. Rows with other names skip the collection-code checks.
        for (int i = 0; i < agreementList.size(); i++) {
            if (TextUtils.isEmpty(agreementList.get(i).getAgreementCode())) {
                ToastUtils.showToast(activity, "缺少协议号");
                return;
            }
            if ("1".equals(agreementList.get(i).getName()) && TextUtils.isEmpty(agreementList.get(i).getCordBloodCode())) {
                ToastUtils.showToast(activity, "缺少采集器具批号");
                return;
            }
            if ("2".equals(agreementList.get(i).getName()) && TextUtils.isEmpty(agreementList.get(i).getUmbilicalBloodCode())) {
                ToastUtils.showToast(activity, "缺少采集器具批号");
                return;
            }
            if ("1".equals(agreementList.get(i).getName()) && !MoneyTextWatcher.isNumeric(agreementList.get(i).getCordBloodCode())) {
                ToastUtils.showToast(activity, "采集器具批号只能是数字");
                return;
            }
            if ("2".equals(agreementList.get(i).getName()) && !MoneyTextWatcher.isNumeric(agreementList.get(i).getUmbilicalBloodCode())) {
                ToastUtils.showToast(activity, "采集器具批号只能是数字");
                return;
            }
            // Each row that passes is added for the duplicate check, has its timestamps cleared
            // and receives both maternal codes, so these edits are already made even if a later
            // row fails.
            hashSet.add(agreementList.get(i).getAgreementCode());
            agreementList.get(i).setUpdateTime(null);
            agreementList.get(i).setCreateTime(null);
            agreementList.get(i).setVeinesCode(maternalVessel.getText().toString());
            agreementList.get(i).setVeinesCodeSecond(maternalVessel2.getText().toString());
        }
        param.setAgreementList(agreementList);
        // Duplicates are found by size: codes A, B, A give a set of 2 against 3 rows, so the save
        // is refused.
        if (agreementList.size() != hashSet.size()) {
            ToastUtils.showToast(AppContext.mContext, "协议号不能重复");
            return;
        }
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.saveCodeUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Ignored once the activity is no longer live.
                if (DismissUtils.isLive(CodeInfoActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        // On 200 a broadcast with keys "agreement" and "agreementDetails" is sent,
                        // a toast is shown and RESULT_OK is returned before finishing. Code 1004
                        // shows its message in a dialog, and any other code shows it in a toast.
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ToastUtils.showToast(activity, R.string.upload_s);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (response.getCode().equals("1004")) {
                            showDialog(response.getMsg());
                        } else {
                            ToastUtils.showToast(activity, response.getMsg());
                        }
                    }
                }
            }
        }, new ErrorResponse());
    }
}
