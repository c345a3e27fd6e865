/*
 * Shows one insurance record, fetched for the code passed in the launching intent. initView sets a
 * vertical list layout and creates the API client, and loading delegates to getData. getData shows
 * a progress dialog and requests the record with the stored user's token. On a "200" reply it
 * fills the status, policy number and date texts, builds the claim history list and reveals the
 * content container.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.InsuranceClaimsAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.InsuranceVO;
import io.swagger.client.model.ResponseInsuranceVO;

public class InsuranceClaimsActivity extends BaseActivity {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Content container, made visible only after a successful response.
     */
    @BindView(R.id.all_View)
    NestedScrollView allView;

    private InsuranceClaimsAdapter adapter;
    /**
     * Created in initView and used by getData, so initView has to run before any data load.
     */
    private ContractControllerApi api;
    /**
     * Reused across loads: ToastUtils.showProgress receives the current dialog and returns the one
     * to keep.
     */
    private CustomProgressDialog dialog;

    public void getData() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        // The intent extra "code" selects the record and the stored user's token goes with the
        // request. Failures go to ErrorResponse instead of this listener.
        api.getInsuranceUsingGET(getIntent().getStringExtra("code"), SPuUtils.getUser().getToken(), new Response.Listener<ResponseInsuranceVO>() {
            @Override
            public void onResponse(final ResponseInsuranceVO response) {
                // The reply can arrive after the activity has gone, so the dialog and views are
                // touched only while DismissUtils reports it live.
                if (DismissUtils.isLive(InsuranceClaimsActivity.this)) {
                    dialog.dismiss();
                    // Success is the string "200". Any other code, together with its message, is
                    // passed to DismissUtils.isLogin.
                    if (response.getCode().equals("200")) {
                        allView.setVisibility(View.VISIBLE);
                        InsuranceVO data = response.getData();
                        setStatus(data.getStatus());
                        num.setText("保险单号：" + data.getInsuranceOrderNum());
                        startTime.setText("生效日期：" + data.getValidDate());
                        endTime.setText("截止日期：" + data.getDeadlineDate());
                        // Each successful load builds a fresh adapter from the response's claim
                        // history list, replacing any earlier one.
                        adapter = new InsuranceClaimsAdapter(R.layout.item_insurance_claims, data.getClaimHistoryList());
                        recycler.setAdapter(adapter);
                    } else {
                        DismissUtils.isLogin(InsuranceClaimsActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.insurance_claims));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        api = new ContractControllerApi();
    }

    @Override
    public void loading() {
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_insurance_claims;
    }

    /**
     * Maps the numeric status string to a label and shows it after a fixed prefix. For example,
     * "3" gives the insured string. 4 and any unlisted number leave v empty, so only the prefix
     * shows, and a null or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public void setStatus(String stt) {
        String v = "";
        switch (Integer.parseInt(stt)) {
            case 0:
                v = getResources().getString(R.string.no_pay);
                break;
            case 1:
                v = getResources().getString(R.string.paids);
                break;
            case 2:
                v = getResources().getString(R.string.in_progress);
                break;
            case 3:
                v = getResources().getString(R.string.insured);
                break;
            case 5:
                v = getResources().getString(R.string.withdrawal_insurance);
                break;
        }
        status.setText("保险状态：" + v);
    }

}
