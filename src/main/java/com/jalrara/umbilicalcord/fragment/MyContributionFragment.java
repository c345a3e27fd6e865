/*
 * Shows one user's pay phases for a status chosen at creation, in a pull-to-refresh list with
 * paging. newInstance stores the status and initView reads it. initView then wires the adapter and
 * refresh listeners and posts a handler message whose handling starts an auto refresh. onRefresh
 * resets page to 1 and onLoadMore keeps it; both call getData, whose callback clears or appends to
 * the shared list and advances page. A "phases" broadcast also triggers a refresh, and tapping a
 * row's pay button opens PayAgreeActivity for that phase.
 */
package com.jalrara.umbilicalcord.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.PayAgreeActivity;
import com.jalrara.umbilicalcord.adapter.MyContributionAdapter;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.swagger.client.api.ContractPayPhasesControllerApi;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ListPayPhasesParam;
import io.swagger.client.model.ResponseListContractPayPhases;

import java.util.ArrayList;
import java.util.List;

public class MyContributionFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Status from the arguments, read in initView; the request sends index - 1, so index 1 asks
     * for status "0".
     */
    private int index;

    private MyContributionAdapter adapter;
    private ContractPayPhasesControllerApi api;
    /**
     * Next page to request; it starts at 1, is reset by onRefresh and is advanced only after a
     * "200" reply.
     */
    private long page = 1;
    /**
     * The adapter holds this same list, so getData changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private List<ContractPayPhases> contractPayPhasesList = new ArrayList<>();

    /**
     * The key "status" must match the key initView reads back.
     */
    public static MyContributionFragment newInstance(int index) {
        MyContributionFragment fragment = new MyContributionFragment();
        Bundle args = new Bundle();
        args.putInt("status", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_contribution;
    }

    /**
     * Builds the request from the current page, the stored user's id and token, and index - 1 as
     * the status string; for example, index 2 on a refresh sends page 1 with status "1".
     */
    public void getData() {
        ListPayPhasesParam param = new ListPayPhasesParam();
        param.setCurrentPage(page);
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setStatus((index - 1) + "");

        api.listPayPhasesUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseListContractPayPhases>() {
            @Override
            public void onResponse(ResponseListContractPayPhases s) {
                // Replies can arrive after the host activity is gone, so every view access waits
                // on DismissUtils.isLive.
                if (DismissUtils.isLive(getActivity())) {
                    if (s.getCode().equals("200")) {
                        // Page 1 means a refresh, so old rows are dropped before new ones are
                        // added, while later pages append. page advances on every "200" reply,
                        // even one that brings no rows.
                        if (page == 1) contractPayPhasesList.clear();
                        contractPayPhasesList.addAll(s.getData());
                        page++;
                    } else {
                        // Non-200 codes go with their message to DismissUtils.isLogin; the list
                        // keeps its rows and the indicator is still stopped below.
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
                    // This only stops the refresh or load-more animation; page and list stay as
                    // they were, so the next attempt asks for the same page.
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * A broadcast registered under "phases" reloads from the first page through autoRefresh, which
     * leads to onRefresh.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DismissUtils.isLive(getActivity())) {
                refreshLayout.autoRefresh();

            }
        }
    };

    @Override
    public void initView() {
        ReceiverUtils.registerReceiver(receiver, "phases");
        // getArguments must be set, as newInstance does; without arguments this line throws.
        index = getArguments().getInt("status");
        adapter = new MyContributionAdapter(R.layout.item_my_contribution, contractPayPhasesList, index);
        recycler.setAdapter(adapter);

        api = new ContractPayPhasesControllerApi();

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The first load is posted to the handler, so autoRefresh runs on a later pass of the main
        // looper, after initView has returned.
        handler.sendEmptyMessage(0);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.contribution_pay) {
                    ContractPayPhases payPhases = (ContractPayPhases) adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), PayAgreeActivity.class);
                    intent.putExtra("id", payPhases.getContractId());
                    intent.putExtra("phasesId", payPhases.getId());
                    // A negative request code means no onActivityResult call is made for this
                    // launch.
                    startActivityForResult(intent, -1);
                }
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
        // Pairs with the registration in initView, which runs each time the view is created.
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes getData's callback clear the list before adding page 1.
        page = 1;
        getData();
    }

    /**
     * Handles the message posted in initView; any message, whatever its what value, triggers the
     * auto refresh while the activity is live.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (DismissUtils.isLive(getActivity())) {
                refreshLayout.autoRefresh();

            }
        }
    };
}
