/*
 * Binds product rows with a name checkbox, a pay type, an agreement-type label, a child number and
 * a storage-method cell. One library string shared by all rows controls editing: only when it
 * equals "12" do the pay-type and storage-method cells start TextListActivity for a result,
 * passing the row's layout position. Those results reach the hosting activity with request codes 3
 * and 11, so mContext must be an Activity or the cast throws. updateLibrary swaps the shared value
 * and redraws every row.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.bean.ProductBean;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import java.util.List;

public class ProductSetAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Compared with "12" while binding and inside click handlers, so a null value would throw at
     * those equals calls.
     */
    private String library;

    public ProductSetAdapter(int layoutResId, @Nullable List<ProductBean> data, String library) {
        super(layoutResId, data);
        this.library = library;
    }

    public void updateLibrary(String library) {
        this.library = library;

        // Redraws because every row's label and clickable cells depend on this value.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        String agreementCode=item.getAgreementCode();//協議id
        // The numeric name is turned into a string before bloodType maps it to display text.
        helper.setText(R.id.product_name, TypeUtils.bloodType("" +item.getName()));
        helper.setText(R.id.pay_type, TypeUtils.payType(item.getPay_type()));
        helper.setText(R.id.library, AgreementStatusUtil.getAgreementType(mContext,library));
        helper.setText(R.id.child_num, "宝" + item.getChild_num());

        CheckBox check_select = helper.getView(R.id.product_name);
        CheckBox checkBox = helper.getView(R.id.product_name);
        // product_name is the row's checkbox. Its tick comes from the bean, and taps are reported
        // through the base adapter's child-click callback.
        checkBox.setChecked(item.isCheck());

        helper.addOnClickListener(R.id.product_name);

        // The handler reads library at click time and does nothing unless it is "12". It sends
        // index 3 and the row's current layout position as extras.
        helper.getView(R.id.pay_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (library.equals("12")){
                    Intent intent = new Intent(mContext, TextListActivity.class);
                    intent.putExtra("index", 3);
                    intent.putExtra("position", helper.getLayoutPosition());
                    ((Activity) mContext).startActivityForResult(intent, 3);
                }
            }
        });

        // The storage method is shown and editable only when library is "12" and the name value is
        // 1. Other rows show a dash and hide the arrow icon.
        if (library.equals("12")&& item.getName() == 1){
            helper.setGone(R.id.ivStorageMethod,true);

            if (item.getStorageMethod()!=null){
                // "3" shows three portions and "5" shows five; "0", "1", null and any other value
                // show a single portion.
                switch (item.getStorageMethod()){
                    case "0":
                        helper.setText(R.id.tvStorageMethod, "单份");
                        break;
                    case "1":
                        helper.setText(R.id.tvStorageMethod, "单份");
                        break;
                    case "3":
                        helper.setText(R.id.tvStorageMethod, "三份");
                        break;
                    case "5":
                        helper.setText(R.id.tvStorageMethod, "五份");
                        break;
                    default:
                        helper.setText(R.id.tvStorageMethod, "单份");
                        break;
                }
            }else {
                helper.setText(R.id.tvStorageMethod, "单份");
            }
        }else {
            helper.setText(R.id.tvStorageMethod, "—");
            helper.setGone(R.id.ivStorageMethod,false);
         }

        // Uses the same condition as the display branch, so only rows showing a real storage
        // method open the chooser, with index and request code 11.
        helper.getView(R.id.llStorageMethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (library.equals("12")&& item.getName() == 1){
                    Intent intent = new Intent(mContext, TextListActivity.class);
                    intent.putExtra("index", 11);
                    intent.putExtra("position", helper.getLayoutPosition());
                    ((Activity) mContext).startActivityForResult(intent, 11);
                }
            }
        });
    }
}
