/*
 * Lists the current user's babies in a RecyclerView. The list is refetched on every onResume, so
 * returning from BabyDetailActivity shows the edited data. It is also refetched when the search
 * key's IME search action fires, using the typed text as the agreement code. The adapter and this
 * activity share one list instance, which is only cleared and refilled. A tap opens
 * BabyDetailActivity with the tapped item's refBloodProtocolId.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.BabyListAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.BabyControllerApi;
import io.swagger.client.model.BabyInfoBean;
import io.swagger.client.model.BabyListParam;
import io.swagger.client.model.ResponseList;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoListActivity extends BaseActivity {
    private RecyclerView baby_listview;
    private BabyControllerApi api;
    /**
     * Shared with BabyListAdapter and never reassigned, so refills show up after
     * notifyDataSetChanged.
     */
    private List<BabyInfoBean> list = new ArrayList<>();
    private BabyListAdapter babyListAdapter;
    private CustomProgressDialog dialog;
    private SearchView search;
    /**
     * Starts as "", which is the agreement code sent on the first load. It keeps the last search
     * text, so onResume repeats that same filtered query.
     */
    private String searchMsg = "";
    @Override
    public void loading() {
    }

    /**
     * Builds the list query from the stored user id and searchMsg, then posts it with the stored
     * token.
     */
    public void getData() {
        api = new BabyControllerApi();
        BabyListParam babyListParam = new BabyListParam();
        babyListParam.setUserId(SPuUtils.getUser().getUserId());
        babyListParam.setAgreementCode(searchMsg);
        api.getBabyListUsingPOST(babyListParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseList>() {
            @Override
            public void onResponse(ResponseList responseList) {
                if (DismissUtils.isLive(BabyInfoListActivity.this)) {
                    // On success the shared list is replaced in place with the server data.
                    if ("200".equals(responseList.getCode()) && responseList.getCode() != null) {
                        list.clear();
                        list.addAll(responseList.getData());
                    } else {
                        //解决登录
                        DismissUtils.isLogin(BabyInfoListActivity.this, responseList.getCode(), responseList.getMsg());
                    }
                    // Runs after both branches, so after a failed reply the adapter redraws the
                    // previous contents unchanged.
                    babyListAdapter.notifyDataSetChanged();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.baby_data));
        baby_listview = (RecyclerView) findViewById(R.id.baby_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        baby_listview.setLayoutManager(linearLayoutManager);
        babyListAdapter = new BabyListAdapter(this, list);
        baby_listview.setAdapter(babyListAdapter);
        search = (SearchView) findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a query. Returning false leaves the event
                // unconsumed for the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog = ToastUtils.showProgress(BabyInfoListActivity.this, dialog, "");
                    searchMsg = search.getText().toString();
                    getData();
                    KeyboardUtils.hideKeyBoard(search);
                }
                return false;
            }
        });
        babyListAdapter.setOnItemClickListener(new BabyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BabyInfoListActivity.this, BabyDetailActivity.class);
                // position indexes the shared list, so the id comes from the row that was tapped.
                intent.putExtra("refBloodProtocolId", list.get(position).getRefBloodProtocolId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh fetch with a progress dialog runs every time the screen returns to the
        // foreground.
        dialog = ToastUtils.showProgress(this, dialog, "");
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.babylist_layout;
    }
}
