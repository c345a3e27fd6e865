/*
 * Lists the user's push messages in a pull-to-refresh list with paging, under a header bar whose
 * left view is hidden. initView wires the adapter and listeners and loads page 1 directly.
 * onRefresh resets page to 1 and onLoadMore keeps it; both call getData, whose callback fills the
 * shared list. The list also reloads whenever the fragment is shown again after being hidden.
 */
package com.jalrara.umbilicalcord.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.NoticeAdapter;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.swagger.client.api.PushMessageControllerApi;
import io.swagger.client.model.ListMessageParam;
import io.swagger.client.model.MessageVO;
import io.swagger.client.model.ResponseListMessageVO;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private NoticeAdapter adapter;
    private PushMessageControllerApi api;
    /**
     * The adapter receives this list by reference; getData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MessageVO> messageVOList = new ArrayList<>();
    /**
     * Next page to request; it is reset by onRefresh and advanced only when a "200" reply brings
     * at least one message.
     */
    private long page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_notice;
    }

    /**
     * Sends the current page with the stored user's id and token; no status filter is set.
     */
    public void getData(){
        ListMessageParam param = new ListMessageParam();
        param.setCurrentPage(page);
        param.setUserId(SPuUtils.getUser().getUserId());
        api.getMessageListUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseListMessageVO>() {
            @Override
            public void onResponse(ResponseListMessageVO response) {
                if (DismissUtils.isLive(getActivity())){
                    if (response.getCode().equals("200")){
                        // On page 1 the list is cleared first, so a refresh that returns no
                        // messages leaves it empty. On later pages a null or empty reply adds
                        // nothing and leaves page unchanged, so the next load-more asks for the
                        // same page.
                        if (page == 1) messageVOList.clear();
                        if (response.getData() != null && !response.getData().isEmpty()){
                            messageVOList.addAll(response.getData());
                            page++;
                        }
                    }else{
                        // A failed code on page 1 still empties the list rather than leaving old
                        // rows, while later pages keep their rows. Here the code and message are
                        // not passed to DismissUtils.
                        if (page ==1) messageVOList.clear();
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
                    // This only stops the indicator; list and page are unchanged.
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recycler.setLayoutManager(manager);
        adapter = new NoticeAdapter(R.layout.item_notice, messageVOList);
        recycler.setAdapter(adapter);
        left.setVisibility(View.GONE);
        title.setText("消息");
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        api = new PushMessageControllerApi();
        // The first load is a direct call, so no refresh animation shows; page is still 1 at this
        // point.
        getData();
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

    /**
     * Runs on hide and show transactions, not on the first display. Showing the fragment again
     * calls autoRefresh, which leads to onRefresh and a reload from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
