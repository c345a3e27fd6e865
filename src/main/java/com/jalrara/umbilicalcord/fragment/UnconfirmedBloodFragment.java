/*
 * Lists blood collection records for one hospital code and one collection status inside
 * BloodTestActivity, with pull-to-refresh and paging. newInstance stores both values; initView
 * reads them, wires the adapter and listeners, and starts an auto refresh. onRefresh and
 * onLoadMore call getBloodData, which fills the shared list and writes the total count into one of
 * the host's titles. changeHospital swaps the code and reloads. Tapping a row's status view sends
 * a match request, and a successful match reloads the list.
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
import com.jalrara.umbilicalcord.activity.blood.BloodTestActivity;
import com.jalrara.umbilicalcord.adapter.UnconfirmedBloodAdapter;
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

public class UnconfirmedBloodFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private long page = 1;
    private List<AgreementCollect> agreementCollects = new ArrayList<>();
    private UnconfirmedBloodAdapter adapter;
    private AgreementCollectControllerApi api;

    /**
     * Hospital code sent with each request; it comes from the arguments and is replaced by
     * changeHospital.
     */
    private String code;
    /**
     * Collection status from the arguments, defaulting to 0; the values 1, 2 and 10 also choose
     * which host title gets updated.
     */
    private int index;
    /**
     * Kept across match requests: ToastUtils.showProgress receives the previous dialog, and its
     * result replaces it.
     */
    private CustomProgressDialog dialog;

    /**
     * Set in initView by a cast, so the fragment must be hosted by BloodTestActivity or the cast
     * throws.
     */
    private BloodTestActivity activity;

    public static UnconfirmedBloodFragment newInstance(int index, String code) {
        UnconfirmedBloodFragment fragment = new UnconfirmedBloodFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_blood;
    }

    /**
     * The view must already be bound, because refreshLayout is used here. The new code takes
     * effect on the reload, since autoRefresh leads to onRefresh, which resets page to 1.
     */
    public void changeHospital(String code){
        this.code = code;
        refreshLayout.autoRefresh();
    }

    /**
     * The request carries the hospital code, index as the status string, the current page, client
     * type "0" and the stored user's id and token.
     */
    public void getBloodData(){
        CollectListParam param = new CollectListParam();
        param.setCollectHospitalCode(code);
        param.setCollectStatus(index + "");
        param.setCurrentPage(page);
        param.setClientType("0");
        param.setUserId(SPuUtils.getUser().getUserId());

        api.collectListBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseCollectListVO>() {
            @Override
            public void onResponse(ResponseCollectListVO s) {
                if (DismissUtils.isLive(getActivity())) {

                    if (s.getCode().equals("200")) {
                        // On page 1 old rows are dropped. A null or empty list adds nothing and
                        // keeps page, so the next load-more repeats that page.
                        if (page == 1)  agreementCollects.clear();
                        if (s.getData().getAgreementCollectList() != null && !s.getData().getAgreementCollectList().isEmpty()){
                            agreementCollects.addAll(s.getData().getAgreementCollectList());
                            page++;
                        }

                        // index chooses both the title slot and its label: 1 and 2 update slots 1
                        // and 2, and 10 updates slot 0 (10 - 10). For example, index 10 with
                        // sourceNum 7 sets slot 0 to "未确认(7)". Any other index leaves the titles
                        // unchanged.
                        switch (index){
                            case 1:
                                activity.setOnMissionTitle(index,"已确认(" + s.getData().getSourceNum() + ")");
                                break;
                            case 2:
                                activity.setOnMissionTitle(index,"已取血(" + s.getData().getSourceNum() + ")");
                                break;
                            case 10:
                                activity.setOnMissionTitle(index - 10,"未确认(" + s.getData().getSourceNum() + ")");
                                break;
                        }

                    }else{
                        // Non-200 replies go with their code and message to DismissUtils.isLogin;
                        // the rows remain and the indicator is still stopped.
                        DismissUtils.isLogin(getActivity(), s.getCode(), s.getMsg());

                    }

                    adapter.notifyDataSetChanged();
                    RefreshUtils.dissMissRefresh(refreshLayout);


                }

            }
        }, new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (DismissUtils.isLive(getActivity())) {
                    // Only the indicator stops; page and list stay, so the next attempt asks for
                    // the same page.
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Host, code and index are read on each view creation, before the adapter and the first
        // load use them.
        activity = (BloodTestActivity) getActivity();
        code = getArguments().getString("code");
        index = getArguments().getInt("index",0);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        adapter = new UnconfirmedBloodAdapter(R.layout.item_blood_test, agreementCollects, index);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        api = new AgreementCollectControllerApi();

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // First load; autoRefresh goes through onRefresh, which sets page to 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Shows a progress dialog and sends the row's agreement code with the user id through a
     * DriverControllerApi created for this call.
     */
    public void matchData(AgreementCollect item) {
        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
        MatchAgreementParam param = new MatchAgreementParam();
        param.setAgreementCode(item.getAgreementCode());
        param.setUserId(SPuUtils.getUser().getUserId());
        DriverControllerApi api = new DriverControllerApi();
        api.matchButtonUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response s) {
                if (DismissUtils.isLive(getActivity())) {
                    dialog.dismiss();
                    if (s.getCode().equals("200")) {
                        ToastUtils.showToast(getActivity(), R.string.match_s);
                        // Setting page to 1 here matches the reset that onRefresh performs when
                        // autoRefresh triggers it.
                        page = 1;
                        refreshLayout.autoRefresh();
                    }else{
                        DismissUtils.isLogin(getActivity(), s.getCode(), s.getMsg());

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed only while the activity is live and a dialog exists; the
                // shared ErrorResponse handling runs in either case.
                if (DismissUtils.isLive(getActivity()) && dialog != null) {
                    dialog.dismiss();
                }
                new ErrorResponse().onErrorResponse(error);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the status view sends a match; taps on other child views do nothing.
        AgreementCollect item = (AgreementCollect) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.status) {
            matchData(item);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getBloodData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getBloodData();
    }

    /**
     * Row taps are registered in initView but do nothing; only the status child view acts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


}
