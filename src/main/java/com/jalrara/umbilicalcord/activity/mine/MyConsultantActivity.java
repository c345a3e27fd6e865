/*
 * Shows the signed-in user's consultants in a list and offers a dialog for phoning customer
 * service. initView() wires up the adapter, the API client and the tip's click handler. loading()
 * then fetches consultants with the stored token and user id and appends any non-empty result to
 * the adapter. A response that arrives after the activity is no longer live skips the UI updates.
 * A non-200 code goes to DismissUtils.isLogin.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.MyAllConsultantAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.CallUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.HospitalSalesmanControllerApi;
import io.swagger.client.model.ResponseListMyConsultantVO;

/**
 * 我的顾问
 */
public class MyConsultantActivity extends BaseActivity {

    @BindView(R.id.consultant_listView)
    ListView consultantListView;
    private Activity activity;
    private MyAllConsultantAdapter adapter;
    private HospitalSalesmanControllerApi api;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * The progress dialog is reused across requests: ToastUtils.showProgress receives the current
     * instance, and its return value replaces it.
     */
    CustomProgressDialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_my_consultant;
    }

    @Override
    public void initView() {
        activity = this;
        setTitle(getResources().getString(R.string.my_consultant));
        adapter = new MyAllConsultantAdapter(this);
        consultantListView.setAdapter(adapter);
        api = new HospitalSalesmanControllerApi();
        tvTip.setOnClickListener(v -> {
            // The dialog opens only when ToolUtils.isFastClick() returns true.
            if (ToolUtils.isFastClick()) {
                ShowDialog showDialog = new ShowDialog(activity);
                showDialog.setNoTitle();
                showDialog.setContent(getResources().getString(R.string.customer_service));
                showDialog.setCancel();
                showDialog.setSure(R.string.call_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The customer_service string is both the dialog text and the number
                        // dialed.
                        CallUtils.callPhone(activity, getResources().getString(R.string.customer_service));
                        showDialog.dismiss();
                    }
                });
                showDialog.show();
            }

        });
    }

    public void getMyConsultant() {
        // api is created in initView(), so this method must not run before it.
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.myConsultantUsingPOST(SPuUtils.getUser().getToken(),
                SPuUtils.getUser().getUserId(), new Response.Listener<ResponseListMyConsultantVO>() {
                    @Override
                    public void onResponse(ResponseListMyConsultantVO response) {
                        if (DismissUtils.isLive(MyConsultantActivity.this)) {
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null && !response.getData().isEmpty()) {
                                    // Data is appended and does not replace earlier rows; a null
                                    // or empty list leaves the adapter untouched.
                                    adapter.add(response.getData());
                                }
                            } else {
                                DismissUtils.isLogin(MyConsultantActivity.this, response.getCode(), response.getMsg());
                            }
                        }
                        // The progress dialog is dismissed on every response that reaches this
                        // listener, whether or not the activity is live; the ErrorResponse
                        // listener does not reach this line.
                        dialog.dismiss();
                    }
                }, new ErrorResponse());
    }

    @Override
    public void loading() {
        getMyConsultant();
    }

}
