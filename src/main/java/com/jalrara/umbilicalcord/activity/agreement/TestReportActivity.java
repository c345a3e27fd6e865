/*
 * Fetches a protocol record by the "code" intent extra and the saved user token, shows its
 * pictures in a grid, and opens its report PDF on click. The first load (loading) and
 * pull-to-refresh (onRefresh) both go through getData. The callbacks of getData close the progress
 * dialog and stop the refresh indicator. The record is kept in report, which the click handler
 * needs before it can open anything.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.TestReportImgAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.ProtocolStoragePictureAndReportVO;
import io.swagger.client.model.ResponseProtocolStoragePictureAndReportVO;

import java.util.ArrayList;
import java.util.List;

public class TestReportActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.test_report)
    TextView testReport;
    @BindView(R.id.blood_time)
    TextView bloodTime;
    @BindView(R.id.report_result)
    TextView reportResult;
    @BindView(R.id.gridView)
    MyGridViews gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Client created in initView. getData dereferences it, so getData may only run after initView.
     */
    private ContractControllerApi api;
    private CustomProgressDialog dialog;
    private TestReportImgAdapter adapter;
    /**
     * One list is reused across loads. It is cleared before each refill so that a refresh never
     * duplicates pictures.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Null until the first response with code "200". Only that branch assigns it, so a failed
     * refresh keeps the last good record.
     */
    private ProtocolStoragePictureAndReportVO report;

    @Override
    public int getLayout() {
        return R.layout.activity_test_report;
    }

    public void getData() {
        // The current dialog is passed in and the returned one is stored. Both callbacks dismiss
        // whatever this field then holds.
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.getProtocolStoragePictureAndReportUsingGET(getIntent().getStringExtra("code"),
                SPuUtils.getUser().getToken(), new Response.Listener<ResponseProtocolStoragePictureAndReportVO>() {
                    @Override
                    public void onResponse(ResponseProtocolStoragePictureAndReportVO vo) {
                        // No UI work happens when isLive returns false for this activity.
                        if (DismissUtils.isLive(TestReportActivity.this)) {
                            dialog.dismiss();
                            // Only the code "200" counts as success. Any other code goes to
                            // DismissUtils.isLogin together with the response message.
                            if (vo.getCode().equals("200")) {
                                report = vo.getData();
                                picList.clear();
                                // A null or empty picture list leaves picList empty. The grid then
                                // gets an adapter with no items instead of the previous pictures.
                                if (report.getPicturelist() != null && !report.getPicturelist().isEmpty())
                                    picList.addAll(vo.getData().getPicturelist());
                                // A fresh adapter over the same picList is built for each
                                // successful response.
                                adapter = new TestReportImgAdapter(activity, picList);
                                gridView.setAdapter(adapter);
                            } else {
                                DismissUtils.isLogin(TestReportActivity.this,
                                        vo.getCode(), vo.getMsg());
                            }
                            // This runs after both branches, so the refresh indicator stops
                            // whatever the code was.
                            RefreshUtils.dissMissRefresh(refreshLayout);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (DismissUtils.isLive(TestReportActivity.this)) {
                            dialog.dismiss();
                            RefreshUtils.dissMissRefresh(refreshLayout);
                        }
                        // This sits outside the liveness check, so ErrorResponse receives the
                        // error even when the activity is no longer live.
                        new ErrorResponse().onErrorResponse(error);
                    }
                });
    }

    @Override
    public void initView() {
        setTitle(R.string.storage_detection);

        api = new ContractControllerApi();
        testReport.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled, so only the pull-to-refresh gesture triggers onRefresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void loading() {
        getData();
    }

    @Override
    public void onClick(View view) {
        // The whole handler is skipped whenever isFastClick returns false.
        if (ToolUtils.isFastClick()) {
            if (report != null) {
                // The file name is a fixed prefix followed by the same code extra used for the
                // fetch. For example, code "A1" yields the prefix plus "A1".
                PdfUtils.downloadPdfRead(this, report.getReportUrl(), "储存检测报告" + getIntent().getStringExtra("code"));
            } else {
                // This branch is reached only while no response with code "200" has arrived.
                ToastUtils.showToast(this, "储存检测报告pdf不能为空");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
}
