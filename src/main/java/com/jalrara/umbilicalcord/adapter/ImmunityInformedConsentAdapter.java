/*
 * Renders consent categories, each row with a title, an expand arrow and a nested RecyclerView of
 * yes/no questions bound by ImmunityInformedConsentSubAdapter. Each bean's isShow flag sets
 * whether its questions are shown. Answers are written straight into the bean's sub list, so they
 * survive rebinding. When index is 1 the rows are display only. Otherwise a tap records an answer,
 * and a special "1" question answered with 1 is reset and opens a dialog whose end button closes
 * the three consent activities.
 */
package com.jalrara.umbilicalcord.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.InformedConsentFormActivity;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;

import io.swagger.client.model.ImmunityInformedConsentform;

import java.util.List;

public class ImmunityInformedConsentAdapter extends BaseQuickAdapter<ImmunityInformedConsentform, BaseViewHolder> {
    /**
     * Read on every bind: 1 turns off click handling, and any other value, including the default
     * 0, keeps it. Rows already bound keep the listeners they got.
     */
    private int index = 0;

    public ImmunityInformedConsentAdapter(int layoutResId, @Nullable List<ImmunityInformedConsentform> data) {
        super(layoutResId, data);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImmunityInformedConsentform bean) {
        helper.setText(R.id.tvTitle, bean.getCategoryName());
        RecyclerView rvSub = helper.getView(R.id.rvSub);
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        // A new sub adapter is made on each bind, and it works on the same sub list object that
        // the bean holds.
        BaseQuickAdapter subAdapter = new ImmunityInformedConsentSubAdapter(R.layout.item_immunity_informed_consent_sub, bean.getSubList());
        rvSub.setAdapter(subAdapter);
        // setGone with true shows the nested list and with false hides it, so an open bean shows
        // the up arrow and a closed one shows the down arrow.
        if (bean.isShow()) {
            helper.setImageResource(R.id.ivShow, R.mipmap.ic_up);
            helper.setGone(R.id.rvSub, true);
        } else {
            helper.setImageResource(R.id.ivShow, R.mipmap.ic_down);
            helper.setGone(R.id.rvSub, false);
        }
        // Returning here leaves the sub adapter without a child click listener, so taps on the
        // answer buttons store nothing.
        if (index == 1) {
            return;
        }
        helper.addOnClickListener(R.id.llTrue);
        helper.addOnClickListener(R.id.llFalse);
        helper.addOnClickListener(R.id.ivShow);
        //加入每一项的点击事件
        subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                if (view.getId() == R.id.llTrue) {
                    bean.getSubList().get(position).setIsChooseTrue(1);
                    baseQuickAdapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.llFalse) {
                    bean.getSubList().get(position).setIsChooseTrue(0);
                    baseQuickAdapter.notifyItemChanged(position);
                }
                // Runs after the tapped answer is stored. For example, llTrue on a question whose
                // special is "1" sets isChooseTrue to 1, then this check turns it to -1 so both
                // marks show unselected, and the dialog opens. llFalse leaves 0 and opens no
                // dialog.
                if ("1".equals(bean.getSubList().get(position).getSpecial()) &&  bean.getSubList().get(position).getIsChooseTrue() == 1){
                    bean.getSubList().get(position).setIsChooseTrue(-1);
                    baseQuickAdapter.notifyItemChanged(position);
                    final ShowDialog showDialog = new ShowDialog(mContext);
                    showDialog.setTitle("提示");
                    showDialog.setContent("您的健康征询结果存在异常，当前选择结果不满足细胞存储的必要条件，请确认。如有问题请直接联系您的咨询顾问，感谢您的理解与支持！");
                    // The cancel button only closes the dialog, which leaves the question
                    // unanswered so it can be picked again.
                    showDialog.setCancel(R.string.update, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog.dismiss();
                        }
                    });
                    showDialog.setSure(R.string.end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog.dismiss();
                            ActivityUtils.finishActivity(InformedConsentFormActivity.class);
                            ActivityUtils.finishActivity(ImmunityLegalProvisionsActivity.class);
                            ActivityUtils.finishActivity(ImmunityInformedConsentActivity.class);
                        }
                    });
                    showDialog.show();
                }
            }
        });
    }
}
