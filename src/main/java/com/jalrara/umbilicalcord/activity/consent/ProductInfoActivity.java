/*
 * Runs the product selection step of contract signing. The user chooses a baby count and one or
 * both storage products, then submits the CreateContractParam passed in from the previous screen.
 * initView reads the "show" extra: when it is true only the success panel appears, otherwise it
 * reads "saleId" and "bean" and fills the form from them. Confirm works out the product type, then
 * either posts the contract through createContract or, when offline, saves the param and the
 * "checkList" extra as JSON with SaveData. The show flag is shared state: once it is set, back and
 * confirm both restart MainActivity and close every collected activity.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.NetworkUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.SaveData;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.CreateContractParam;

import java.util.List;

import org.json.JSONArray;

public class ProductInfoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.child_num)
    TextView childNum;
    @BindView(R.id.cord_c)
    CheckBox cordC;
    @BindView(R.id.cord_blood)
    TextView cordBlood;
    @BindView(R.id.umbilical_c)
    CheckBox umbilicalC;
    @BindView(R.id.umbilical_cord)
    TextView umbilicalCord;
    @BindView(R.id.info_v)
    LinearLayout infoV;
    @BindView(R.id.sign_status)
    ImageView signStatus;
    @BindView(R.id.sign_result)
    TextView signResult;
    @BindView(R.id.success)
    LinearLayout success;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cord_view)
    View cordView;
    @BindView(R.id.umbilical_view)
    View umbilicalView;

    /**
     * Set to this in initView and used as the context for toasts and the progress dialog,
     * including inside the network callbacks.
     */
    private Activity activity;
    /**
     * True while the success panel is on screen, either from the "show" extra or after a 200
     * response. It switches back and confirm from "leave the form" to "return to MainActivity".
     */
    private boolean show = false;
    /**
     * Created only in initView's non-show branch, as is param, so createContract and the confirm
     * submit path depend on that branch having run.
     */
    private ContractControllerApi api;
    private CustomProgressDialog dialog;
    private CreateContractParam param;
    /**
     * Starts as an empty string but is replaced by the "saleId" extra, which can be null when the
     * extra is absent.
     */
    private String saleId = "";

    /**
     * Shows a progress dialog that cannot be dismissed, completes param with the login type and
     * sale user, and posts it with the stored token, the "checkList" extra and the user id. A 200
     * reply swaps the form for the success panel, sets show and retitles the screen; any other
     * code shows the server message.
     */
    public void createContract() {
        dialog = ToastUtils.showProgress(activity, dialog, "");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        List checkList = (List) getIntent().getExtras().getSerializable("checkList");
        // With no stored account the login type is sent as "2"; otherwise the stored login type is
        // sent as a string.
        if (SPuUtils.getUser().getAccount() == null)
            param.setLoginType("2");
        else
            param.setLoginType(SPuUtils.getUser().getLogin_type() + "");
        param.setSaleUserId(saleId);
        api.createContractUsingPOST(param, SPuUtils.getUser().getToken(), checkList, SPuUtils.getUser().getUserId(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // UI updates run only while the activity is still alive, so a late response cannot
                // touch a finished screen.
                if (DismissUtils.isLive(ProductInfoActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        success.setVisibility(View.VISIBLE);
                        infoV.setVisibility(View.GONE);
                        show = true;
                        setTitle(getResources().getString(R.string.submit_s));
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            private final ErrorResponse errorResponse = new ErrorResponse();

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed only if the activity is alive, but the error is always
                // passed on to ErrorResponse.
                if (DismissUtils.isLive(ProductInfoActivity.this)) {
                    dialog.dismiss();
                }
                errorResponse.onErrorResponse(error);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product_info;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.product_info));
        activity = this;
        confirm.setOnClickListener(this);
        show = getIntent().getBooleanExtra("show",false);
        if (show) {
            infoV.setVisibility(View.GONE);
            success.setVisibility(View.VISIBLE);
        } else {
            saleId = getIntent().getStringExtra("saleId");
            param = (CreateContractParam) getIntent().getExtras().getSerializable("bean");
            infoV.setVisibility(View.VISIBLE);
            childNum.setOnClickListener(this);
            cordView.setOnClickListener(this);
            umbilicalView.setOnClickListener(this);
            api = new ContractControllerApi();
            // Cord blood is ticked by default. The prefill below overrides it only when a
            // non-empty baby number came in: product type "2" means umbilical cord only and "1"
            // means cord blood only. Any other type keeps the default.
            cordC.setChecked(true);
            if (param.getBabyNumber() != null && !param.getBabyNumber().equals("")) {
                // The count is shown with a one-character suffix. Confirm later reads back only
                // the first character, so a count of 2 shows as "2胎" and parses from "2".
                childNum.setText(param.getBabyNumber()+ "胎");
                if (param.getProductType().equals("2")) {
                    cordC.setChecked(false);
                    umbilicalC.setChecked(true);
                } else if (param.getProductType().equals("1")) {
                    cordC.setChecked(true);
                    umbilicalC.setChecked(false);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data replaces the baby count text with its "data" extra. The
        // request code is not checked, so this currently serves only the TextListActivity request
        // (code 1).
        if (resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("data");
            childNum.setText(content);
        }
    }

    /**
     * The superclass handling runs first. The screen then either just finishes or, after success,
     * starts MainActivity and finishes every activity held by ActivityCollector.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!show) finish();
        else {
            startActivityWithoutExtra(MainActivity.class, true, -1);
            ActivityCollector.finishAll();
        }
    }

    /**
     * Toolbar back uses the same two-way rule as the system back key.
     */
    @Override
    public void onBack(View view) {
        super.onBack(view);
        if (!show) finish();
        else {
            startActivityWithoutExtra(MainActivity.class, true, -1);
            ActivityCollector.finishAll();
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when ToolUtils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (ToolUtils.isFastClick()) {
            if (v.getId() == R.id.confirm) {
                if (!show) {
                    int type = 1;
                    String child = childNum.getText().toString();
                    // Only the first character of the displayed count is mapped through
                    // TypeUtils.getChildNum. For "2胎" the substring is "2".
                    param.setBabyNumber(TypeUtils.getChildNum(child.substring(0, 1)) + "");
                    param.setStoreHouse("12");
                    // Product type comes from the check boxes: both ticked gives 3, cord blood
                    // only gives 1, umbilical cord only gives 2. With neither ticked a toast is
                    // shown and nothing is submitted.
                    if (cordC.isChecked() && umbilicalC.isChecked()) type = 3;
                    else if (cordC.isChecked() && !umbilicalC.isChecked()) type = 1;
                    else if (!cordC.isChecked() && umbilicalC.isChecked()) type = 2;
                    else {
                        ToastUtils.showToast(activity,R.string.select_product);
                        return;
                    }
                    param.setProductType(type+"");
                    // The check list is turned into JSON before the network check, but the JSON is
                    // used only when the contract is saved offline.
                    JSONArray jsonArray = new JSONArray((List) getIntent().getExtras().getSerializable("checkList"));
                    if (NetworkUtils.isNetworkConnected(this)) {
                        createContract();
                    }else {
                        // Offline, the param and JSON are stored locally. show stays false, so the
                        // form remains and confirm can be pressed again.
                        ToastUtils.showToast(activity,"暂无网络连接,协议数据已缓存在本地,在协议列表可再次提交");
                        SaveData.insertData(param,jsonArray.toString());
                    }
                }else {
                    startActivityWithoutExtra(MainActivity.class, true, -1);
                    ActivityCollector.finishAll();
                }
            } else if (v.getId() == R.id.child_num) {
                // Opens a list picker with index 1 and the current text. onActivityResult receives
                // the chosen value.
                Intent intent = new Intent(this, TextListActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("content", childNum.getText().toString());
                startActivityForResult(intent, 1);
            }else if (v.getId() == R.id.cord_view) {
                // Both product links open PDFs bundled in the app's assets.
                PdfUtils.downloadAssetsPdfRead(this, "脐带血存储.pdf");
            }else if (v.getId() == R.id.umbilical_view) {
                PdfUtils.downloadAssetsPdfRead(this, "脐带存储.pdf");
            }
        }
    }
}
