/*
 * Lists immunity-cell blood collection agreements for one status tab as a paged, pull-to-refresh
 * list whose status button opens the record's detail screen. newInstance packs the status value
 * and hospital code into arguments; initView reads them, attaches the adapter to a list it shares
 * with this fragment, and calls autoRefresh, which reaches getBloodData through onRefresh.
 * Refresh, hospital change and search all restart at page 1 and replace the rows, while load-more
 * appends the next page. Each successful response also rewrites one tab title on the host
 * ImmunityBloodTestActivity with the server's count, and matchData posts a match request and
 * reloads the list when it succeeds.
 */
package com.jalrara.umbilicalcord.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodDetailsActivity;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodTestActivity;
import com.jalrara.umbilicalcord.adapter.ImmunityBloodUnTestAdapter;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.api.DriverControllerApi;
import io.swagger.client.model.AgreementCollect;
import io.swagger.client.model.CollectListParam;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.ResponseCollectListVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 未查血
 */
public class ImmunityBloodUnTestFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the ButterKnife binding from onCreateView; unbinding in onDestroyView clears the bound
     * view fields, which is why some callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Filters sent with each list request; the setters below change them and then reload from page
     * 1.
     */
    private String code, likeStr; //医院编码, 搜索关键字
    /**
     * Page requested next; onRefresh and a successful match set it back to 1, and only a response
     * with at least one row moves it forward.
     */
    private long page = 1;
    private AgreementCollectControllerApi api; //协议采集

    private CustomProgressDialog dialog; //提示框
    private ImmunityBloodTestActivity activity;
    private ImmunityBloodUnTestAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<AgreementCollect> agreementCollects = new ArrayList<>();
    /**
     * Status value from the arguments, 0 when absent; it is sent as the collect status and also
     * passed to the adapter.
     */
    private int index;

    @Override
    public int getLayout() {
        return R.layout.fragment_blood;
    }

    @Override
    public void initView() {
        // Assumes the host is ImmunityBloodTestActivity, which both the title updates and the
        // detail navigation rely on.
        activity = (ImmunityBloodTestActivity) getActivity();
        code = getArguments().getString("code");
        index = getArguments().getInt("index",0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        adapter = new ImmunityBloodUnTestAdapter(R.layout.item_immunity_blood_un_test, agreementCollects,index);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        api = new AgreementCollectControllerApi();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Goes through onRefresh so the first request starts at page 1 with the refresh indicator
        // visible.
        refreshLayout.autoRefresh();
    }
    /**
     * 获取血液采集记录
     */
    public void getBloodData() {
        // Each request carries the hospital code, status, page and keyword from the fields, fixed
        // client and agreement types, and the stored user's id and token.
        CollectListParam param = new CollectListParam();
        param.setCollectHospitalCode(code);
        param.setCollectStatus(index + "");
        param.setCurrentPage(page);
        param.setLikeStr(likeStr);
        param.setClientType("2");
        param.setAgreementType("25");
        param.setUserId(SPuUtils.getUser().getUserId());
        api.collectListBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseCollectListVO>() {
            @Override
            public void onResponse(ResponseCollectListVO vo) {
                // Skips all UI work when the activity is no longer live, since the response may
                // arrive after it closed.
                if (DismissUtils.isLive(getActivity())) {
                    if (vo.getCode().equals("200")) {
                        // Clearing happens only in the success branch, so a failed page-1 reload
                        // keeps the rows already shown.
                        if (page == 1) {
                            agreementCollects.clear();
                        }
                        // A null or empty batch leaves page unchanged: with page at 3, an empty
                        // reply keeps it at 3 and the next load-more requests page 3 again.
                        if (vo.getData().getAgreementCollectList() != null && !vo.getData().getAgreementCollectList().isEmpty()) {
                            agreementCollects.addAll(vo.getData().getAgreementCollectList());
                            page++;
                        }
                        // Tab position depends on status: 6 writes tab 0, 10 tab 1, 1 tab 2 and 2
                        // tab 3, each with the server's source count; other values update no
                        // title.
                        switch (index) {
                            case 1://已确认
                                activity.setOnMissionTitle(2, "已确认(" + vo.getData().getSourceNum() + ")");
                                break;
                            case 6://未查血
                                activity.setOnMissionTitle(0, "未查血(" + vo.getData().getSourceNum() + ")");
                                break;
                            case 2://已取血
                                activity.setOnMissionTitle(3, "已取血(" + vo.getData().getSourceNum() + ")");
                                break;
                            case 10://未确认
                                activity.setOnMissionTitle(1, "未确认(" + vo.getData().getSourceNum() + ")");
                                break;
                        }
                    } else {
                        DismissUtils.isLogin(getActivity(), vo.getCode(), vo.getMsg());
                    }
                    // Runs for both success and failure codes, so the adapter is redrawn and the
                    // indicator finished once any live response arrives.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        }, new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // The extra null check skips the indicator when the views have already been
                // unbound.
                if (DismissUtils.isLive(getActivity()) && refreshLayout != null) {
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refreshData(){
        refreshLayout.autoRefresh();
    }


    /**
     * 切换医院
     */
    public void changeHospital(String code){
        // Hospital switch from the host; the auto refresh resets page, so the old hospital's rows
        // go away once the new first page succeeds.
        this.code = code;
        refreshLayout.autoRefresh();
    }

    /**
     * 搜索
     */
    public void setLikeStr(String likeStr){
        // New search keyword; it is sent as likeStr on the reloaded first page and on every
        // load-more after it.
        this.likeStr = likeStr;
        refreshLayout.autoRefresh();
    }

    /**
     * 无限加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps page as it is, so the next batch is appended after the last non-empty one.
        getBloodData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getBloodData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        // Only the status view reacts; other child clicks do nothing.
        AgreementCollect bean = (AgreementCollect) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.status: //打开详情
                Bundle bundle = new Bundle();
                // Passes the whole record plus its agreement code and the collecting hospital's
                // name and code to the detail screen.
                bundle.putSerializable("bean", bean);
                bundle.putString("code", bean.getAgreementCode());
                bundle.putString("hospitalName", bean.getCollectHospitalName());
                bundle.putString("hospitalCode", bean.getCollectHospitalCode());
                activity.startActivityWithExtra(ImmunityBloodDetailsActivity.class, bundle, false, 2);
                break;
        }
    }

    /**
     * 撮合
     */
    public void matchData(AgreementCollect bean) {
        // The progress dialog stays up until a live response or error dismisses it.
        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
        MatchAgreementParam param = new MatchAgreementParam();
        param.setAgreementCode(bean.getAgreementCode());
        param.setUserId(SPuUtils.getUser().getUserId());
        new DriverControllerApi().matchButtonUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(getActivity())) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(getActivity(), R.string.match_s);
                        // Page is reset before the refresh so the reloaded list starts from the
                        // first page; the null check skips the refresh if the views were unbound
                        // in the meantime.
                        page = 1;
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    } else {
                        // Codes other than "200" go to DismissUtils.isLogin along with the server
                        // message.
                        DismissUtils.isLogin(getActivity(), response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (DismissUtils.isLive(getActivity())) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Create through this factory, because initView reads "index" and "code" from the arguments
     * and would fail on a fragment without them.
     */
    public static ImmunityBloodUnTestFragment newInstance(int all, String code) {
        ImmunityBloodUnTestFragment allOfficeModelFragment = new ImmunityBloodUnTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", all);
        bundle.putString("code", code);
        allOfficeModelFragment.setArguments(bundle);
        return allOfficeModelFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; callbacks arriving later see refreshLayout
        // as null.
        unbinder.unbind();
    }
}
