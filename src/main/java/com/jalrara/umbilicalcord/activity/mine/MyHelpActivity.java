/*
 * Lists help questions and answers from the Q&A API, filtered by the search box text, and lets the
 * user phone customer service through a confirmation dialog. The adapter is built over qaList
 * itself, so getHelp() refreshes the view by clearing and refilling that list and then notifying
 * the adapter. loading() fetches with the current search text, and the keyboard's search action
 * fetches again.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.MyHelpAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.CallUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.QaControllerApi;
import io.swagger.client.model.Qa;
import io.swagger.client.model.ResponseListQa;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class MyHelpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MyHelpAdapter adapter;
    @BindView(R.id.call)
    Button call;
    /**
     * The adapter holds this list by reference; reassigning it instead of mutating it would leave
     * the adapter showing the old list.
     */
    private List<Qa> qaList = new ArrayList<>();
    private Activity activity;

    public void getHelp() {
        QaControllerApi api = new QaControllerApi();
        // The query is read from the search box at call time, so each search uses whatever the
        // user has typed.
        api.getQAListUsingPOST(SPuUtils.getUser().getToken(), search.getText().toString(), new Response.Listener<ResponseListQa>() {
            @Override
            public void onResponse(ResponseListQa  response) {
                if (DismissUtils.isLive(MyHelpActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // The list is cleared only on a 200 code, so a 200 with null or empty data
                        // empties it, while any other code keeps the previous results.
                        qaList.clear();
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            qaList.addAll(response.getData());
                        }
                    } else {
                        DismissUtils.isLogin(MyHelpActivity.this, response.getCode(), response.getMsg());
                    }
                    // This runs on both branches while the activity is live, so the view is
                    // redrawn from qaList either way.
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        setTitle(R.string.help_service);
        activity = this;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new MyHelpAdapter(R.layout.item_help, qaList);
        recycler.setAdapter(adapter);
        call.setOnClickListener(this);
        search.setHint("请输入问题");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a fetch; other editor actions are ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getHelp();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard, which is open while typing, so it closes after a
                    // search.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false also leaves the action to the default handling.
                return false;
            }
        });
    }

    @Override
    public void loading() {
        getHelp();
    }

    @Override
    public void onClick(View v) {
        // The dialog is built and shown only when ToolUtils.isFastClick() returns true; the same
        // customer_service string is shown and dialed.
        if (ToolUtils.isFastClick()) {
            ShowDialog showDialog = new ShowDialog(activity);
            showDialog.setNoTitle();
            showDialog.setContent(getResources().getString(R.string.customer_service));
            showDialog.setCancel();
            showDialog.setSure(R.string.call_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallUtils.callPhone(activity, getResources().getString(R.string.customer_service));
                    showDialog.dismiss();
                }
            });
            showDialog.show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_help;
    }
}
