/*
 * Shows a pull-to-refresh list of collection follow-up records for one agreement code. initView
 * gives the adapter the same list object held in collectFollowVOList, so getData only changes that
 * list in place and calls notifyDataSetChanged. loading, which also opens a progress dialog, and
 * pull-to-refresh both go through getData; its callbacks stop the refresh spinner and close the
 * dialog on both success and error. Each callback does nothing once DismissUtils.isLive reports
 * the activity gone.
 */
package com.jalrara.umbilicalcord.activity.blood;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.BloodTrackAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.swagger.client.api.UserControllerApi;
import io.swagger.client.model.CollectFollowParam;
import io.swagger.client.model.CollectFollowVO;
import io.swagger.client.model.ResponseListCollectFollowVO;

import java.util.ArrayList;
import java.util.List;

public class BloodTrackActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BloodTrackAdapter adapter;
    private UserControllerApi api;
    private CustomProgressDialog dialog;
    /**
     * The adapter is built on this same list object, so the screen is refreshed by clearing and
     * refilling it; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CollectFollowVO> collectFollowVOList=new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.activity_blood_track;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.take_track_info));
        String[] tracks=getResources().getStringArray(R.array.track_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because getData reloads every record for the code in a
        // single request and does no paging.
        refreshLayout.setEnableLoadMore(false);
        adapter=new BloodTrackAdapter(R.layout.item_blood_track,collectFollowVOList);
        recycler.setAdapter(adapter);
        api=new UserControllerApi();

    }

    @Override
    public void loading() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        getData();
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
    public void getData(){
        CollectFollowParam param=new CollectFollowParam();
        // The agreement code comes from the "code" intent extra; the user id and token are read
        // from the stored user on every call.
        param.setAgreementCode(getIntent().getStringExtra("code"));
        param.setUserId(SPuUtils.getUser().getUserId());
        api.collectFollowRecordUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseListCollectFollowVO>() {
            @Override
            public void onResponse(ResponseListCollectFollowVO response) {
                if (DismissUtils.isLive(BloodTrackActivity.this)) {
                    if(response.getCode().equals("200")){
                        // Clearing before adding makes a refresh replace the list rather than
                        // append to it; null or empty data leaves the list empty. On a non-200
                        // code the list is kept, and the code and message go to
                        // DismissUtils.isLogin.
                        collectFollowVOList.clear();
                        if(response.getData()!=null&&!response.getData().isEmpty()){
                            collectFollowVOList.addAll(response.getData());
                        }
                    }else {
                        DismissUtils.isLogin(activity,response.getCode(),response.getMsg());
                    }
                    // Runs for both the success and the failure code, so the spinner and the
                    // dialog from loading are always closed.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.dissMissRefresh(refreshLayout);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After the base error handling the list stays as it was, and only the spinner and
                // the dialog are closed.
                super.onErrorResponse(error);
                if (DismissUtils.isLive(BloodTrackActivity.this)) {
                    RefreshUtils.dissMissRefresh(refreshLayout);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }
}
