/*
 * Shows a single-choice list taken from one of four string arrays, chosen by the "index" extra. It
 * scrolls to the entry equal to the "content" extra and returns the tapped entry to the caller.
 * The result carries the entry, its position and the caller's own "position" extra.
 */
package com.jalrara.umbilicalcord.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.SelectListAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectListActivity extends BaseActivity {
    @BindView(R.id.select_recycler)
    RecyclerView selectRecycler;
    private SelectListAdapter selectListAdapter;
    private String showText;
    private int showPosition = 0;
    private int index;
    @Override
    public void initView() {

        List<String> selectlist = new ArrayList<>();
        showText = getIntent().getStringExtra("content");
        // Index 1 to 4 picks the title and array; 1 and 2 share a title but use different bank
        // arrays. Any other value leaves the list empty and the title unchanged.
        int selectIndex = getIntent().getIntExtra("index",0);
        switch (selectIndex){
            case 1:
                setTitle(R.string.select_bank);
                selectlist = ToolUtils.changeArray(this, R.array.bank_list);
                break;
            case 2:
                setTitle(R.string.select_bank);
                selectlist = ToolUtils.changeArray(this, R.array.withhold_bank);
                break;
            case 3:
                setTitle(R.string.select_reason_relive);
                selectlist = ToolUtils.changeArray(this, R.array.reason_list);
                break;
            case 4:
                setTitle(R.string.select_refund);
                selectlist = ToolUtils.changeArray(this, R.array.refund_list);
                break;
        }
        // Takes the first exact match. With no match or no "content" extra, showPosition stays 0.
        if (showText != null) {
            for (int i = 0; i < selectlist.size(); i++) {
                if (selectlist.get(i).equals(showText)) {
                    showPosition = i;
                    break;
                }
            }
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        selectRecycler.setLayoutManager(linearLayoutManager);
        selectListAdapter = new SelectListAdapter(R.layout.item_select_list, selectlist);
        selectRecycler.setAdapter(selectListAdapter);
        selectRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        selectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = (String) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", content);
                intent.putExtra("dataPosition", position);
                // Hands back the "position" extra the caller sent, defaulting to 0.
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                // -1 equals RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });
        // Scrolls the current choice to the top, with offset 0.
        linearLayoutManager.scrollToPositionWithOffset(showPosition, 0);
        linearLayoutManager.setStackFromEnd(true);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_list;
    }

    @Override
    public void loading() {

    }
}
