/*
 * Shows a list of umbilical cord blood agreements for one baby and draws each row as bound,
 * bindable or locked. The layout is inflated in the constructor, so the set* methods can configure
 * buttons, title and list before the dialog is shown; onCreate only installs that view.
 * setRecyclerView builds the adapter from the list passed in, and notifyData later swaps the list.
 * While binding, the adapter writes each row's check flag back into its item, so callers read the
 * chosen rows from those same list objects.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;

import io.swagger.client.model.ResponseListUmbilicalCordBloods;

import java.util.ArrayList;
import java.util.List;

public class AgreementBindDialog extends Dialog implements View.OnClickListener {
    /**
     * Rows shown by the adapter; the constructor and notifyData assign the caller's list object
     * itself.
     */
    private List<ResponseListUmbilicalCordBloods.DataDTO> umbilicalCordBloodsList = new ArrayList<>();
    TextView cancel, title, sure;
    View allView, line, sure_v;
    RecyclerView recyclerView;
    Context context;
    ProductListAdapter productListAdapter;
    /**
     * Baby this dialog binds for; rows whose babayIndex equals it, or is 0, may stay editable.
     */
    private int mBabyIndex;
    /**
     * Agreement code treated as already referenced; an unassigned row with button "1" and this
     * code is shown selected.
     */
    private String mRefBloodProtocolId;

    public AgreementBindDialog(@NonNull Context context, int babyIndex, String refBloodProtocolId, List<ResponseListUmbilicalCordBloods.DataDTO> umbilicalCordBloodsList) {
        super(context, R.style.ShowDialog);
        this.context = context;
        allView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_bind, null);
        this.umbilicalCordBloodsList = umbilicalCordBloodsList;
        this.mBabyIndex = babyIndex;
        this.mRefBloodProtocolId = refBloodProtocolId;
    }

    /**
     * Registered only by setCancel() and setCancel(int); any click just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(allView);
    }

    public void setCancel() {
        cancel = allView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * Hides cancel and its divider so sure stands alone with its own background.
     */
    public void setNoCancel() {
        cancel = allView.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        sure = allView.findViewById(R.id.sure);
        line = allView.findViewById(R.id.line);
        line.setVisibility(View.GONE);
        sure.setBackgroundResource(R.drawable.quarter_bottom);
    }

    public void setNoTitle() {
        title = allView.findViewById(R.id.title);
        title.setVisibility(View.GONE);
    }

    /**
     * Must run for the list to appear; the adapter is built here with the current rows, and child
     * clicks on a row's product_name reach onItemClickListener only for rows convert marks
     * editable.
     */
    public void setRecyclerView(int spanCount, BaseQuickAdapter.OnItemChildClickListener onItemClickListener) {
        recyclerView = allView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        productListAdapter = new ProductListAdapter(R.layout.dialog_item_agreement_bind);
        recyclerView.setAdapter(productListAdapter);
        productListAdapter.setNewData(umbilicalCordBloodsList);
        productListAdapter.setOnItemChildClickListener(onItemClickListener);
    }

    public void setShowCancel() {
        cancel = allView.findViewById(R.id.cancel);
        cancel.setVisibility(View.VISIBLE);
        sure = allView.findViewById(R.id.sure);
        sure.setBackgroundResource(R.drawable.quarter_button);
    }

    /**
     * sure gets the caller's listener, so it does not close the dialog by itself; sure_v is made
     * visible along with it.
     */
    public void setSure(int str, View.OnClickListener onClickListener) {
        sure = allView.findViewById(R.id.sure);
        sure_v = allView.findViewById(R.id.sure_v);
        sure.setText(context.getResources().getString(str));
        sure_v.setVisibility(View.VISIBLE);
        sure.setOnClickListener(onClickListener);
    }

    public void setTitle(String str) {
        title = allView.findViewById(R.id.title);
        title.setText(str);
    }

    public void setCancel(int text) {
        cancel = allView.findViewById(R.id.cancel);
        cancel.setText(context.getResources().getString(text));
        cancel.setOnClickListener(this);
    }

    public void setCancel(int text, View.OnClickListener onClickListener) {
        cancel = allView.findViewById(R.id.cancel);
        cancel.setText(context.getResources().getString(text));
        cancel.setOnClickListener(onClickListener);
    }

    /**
     * Before setRecyclerView there is no adapter, so the list is only stored and appears once
     * setRecyclerView runs.
     */
    public void notifyData(List<ResponseListUmbilicalCordBloods.DataDTO> umbilicalCordBloodsList) {
        this.umbilicalCordBloodsList = umbilicalCordBloodsList;
        if(productListAdapter != null){
            productListAdapter.setNewData(umbilicalCordBloodsList);
        }
    }

    /**
     * Binds one DataDTO to a row; product_name is a CheckBox whose state icon is drawn as its left
     * compound drawable.
     */
    private class ProductListAdapter extends BaseQuickAdapter<ResponseListUmbilicalCordBloods.DataDTO, BaseViewHolder> {
        public ProductListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseListUmbilicalCordBloods.DataDTO item) {
            helper.setText(R.id.product_name, "脐血");
            helper.setText(R.id.database_name, AgreementStatusUtil.getAgreementType(context, item.getAgreementType()));
            helper.setText(R.id.agreement_no, item.getAgreementCode());
            CheckBox check = helper.getView(R.id.product_name);
            Drawable drawable;
            // Locked row: button "2", or button "1" held by another baby (babayIndex neither this
            // dialog's nor 0); shown checked, not clickable, with its check flag cleared.
            if (item.getButton().equals("2") || (!(mBabyIndex == item.getBabayIndex() || item.getBabayIndex() == 0) && item.getButton().equals("1"))) {
                check.setChecked(true);
                item.setCheck(false);
                drawable = context.getResources().getDrawable(R.mipmap.agreement_bind_check_not_edit);
                check.setClickable(false);
            }else if((item.getBabayIndex() == 0 && item.getButton().equals("1") && !item.getAgreementCode().equals(mRefBloodProtocolId))){
                check.setChecked(true);
                item.setCheck(false);
                drawable = context.getResources().getDrawable(R.mipmap.agreement_bind_check_not_edit);
                check.setClickable(false);
            } else if (!item.getButton().equals("1") || mBabyIndex != item.getBabayIndex()) {
                // So this matches only the unassigned row already referenced; all other rows here
                // have button neither "1" nor "2" and are shown free and unchecked.
                if (item.getButton().equals("1") && item.getAgreementCode().equals(mRefBloodProtocolId)) {
                    check.setChecked(true);
                    // Only editable rows register the child click, so locked rows never reach the
                    // caller's listener.
                    helper.addOnClickListener(R.id.product_name);
                    item.setCheck(true);
                    drawable = context.getResources().getDrawable(R.mipmap.agreement_bind_check_selected);
                    check.setClickable(true);
                } else {
                    check.setChecked(false);
                    helper.addOnClickListener(R.id.product_name);
                    item.setCheck(false);
                    drawable = context.getResources().getDrawable(R.mipmap.agreement_bind_check_normal);
                    check.setClickable(true);
                }
            } else {
                check.setChecked(true);
                helper.addOnClickListener(R.id.product_name);
                item.setCheck(true);
                drawable = context.getResources().getDrawable(R.mipmap.agreement_bind_check_selected);
                check.setClickable(true);
            }
            // setCompoundDrawables uses the drawable's bounds as set, so the icon is sized to its
            // own minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            check.setCompoundDrawables(drawable, null, null, null);
        }

    }
}
