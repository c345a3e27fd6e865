/*
 * Binds a list of ProductBean rows to a RecyclerView, showing the agreement number, product name,
 * pay type, library label, baby number, a checkbox state and a storage-method cell. The library
 * string held in a field drives both the label text and whether the storage-method cell is
 * interactive. updateLibrary replaces that string and rebinds every row, while setSign only takes
 * effect on the next bind. Tapping the storage-method cell of a multi-copy cord-blood row starts
 * TextListActivity for a result, so the hosting Activity receives request code 11 together with
 * the row position and applies the choice to that item.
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

public class BuQianDuoFenAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Library code shared by every row: it is compared with "12" to detect the multi-copy library
     * and is passed to AgreementStatusUtil for the label text.
     */
    private String library;
    /**
     * When true, the storage-method arrow is hidden and taps on the cell do nothing, whatever the
     * library; setSign does not refresh rows by itself.
     */
    private boolean isSign = false;

    public BuQianDuoFenAdapter(int layoutResId, @Nullable List<ProductBean> data, String library) {
        super(layoutResId, data);
        this.library = library;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void updateLibrary(String library) {
        this.library = library;

        // Rebinds all rows so the labels and the storage-method state reflect the new library.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        String agreementCode = item.getAgreementCode();
        // A null code is shown as "--" so the label never reads "null".
        if (agreementCode == null) {
            agreementCode = "--";
        }
        helper.setText(R.id.cord_num, "协议号（" + AgreementStatusUtil.getAgreementType(mContext, library) + "）：" + agreementCode);
        // The appended "" turns the numeric name into a String for TypeUtils.bloodType.
        helper.setText(R.id.product_name, TypeUtils.bloodType(item.getName() + ""));
        helper.setText(R.id.pay_type, TypeUtils.payType(item.getPay_type()));
        helper.setText(R.id.library, AgreementStatusUtil.getAgreementType(mContext, library));

        helper.setText(R.id.child_num, "宝" + item.getChild_num());

        // product_name is both the text target above and a CheckBox; its checked state is restored
        // from the bean on every bind because views are recycled.
        CheckBox checkBox = helper.getView(R.id.product_name);
        checkBox.setChecked(item.isCheck());

        // Checkbox clicks go to the adapter's child-click listener; this class only reads
        // item.isCheck() and never changes it.
        helper.addOnClickListener(R.id.product_name);


        // 是否是多份库
        if (library.equals("12")) {
            // 是否是脐血
            if (item.getName() == 1) {
                // The arrow is shown only for cord-blood rows in the multi-copy library.
                helper.setGone(R.id.ivStorageMethod, true);
                if (item.getStorageMethod() != null) {
                    // Codes "0" and "1", any unknown value and null all display as a single copy;
                    // only "3" and "5" show three or five copies.
                    switch (item.getStorageMethod()) {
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
                    }
                } else {
                    helper.setText(R.id.tvStorageMethod, "单份");
                }
            } else {
                // Rows where the method does not apply show a dash and hide the arrow, so a
                // recycled view does not keep an earlier row's arrow.
                helper.setText(R.id.tvStorageMethod, "—");
                helper.setGone(R.id.ivStorageMethod, false);
            }
        } else {
            helper.setText(R.id.tvStorageMethod, "—");
            helper.setGone(R.id.ivStorageMethod, false);
        }
        // Placed after the branches so that it overrides the visible arrow set for multi-copy
        // cord-blood rows.
        if (isSign) {
            helper.setGone(R.id.ivStorageMethod, false);
        }

        helper.getView(R.id.llStorageMethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conditions are checked again at tap time, so they read the current library
                // and isSign fields rather than the values from bind time.
                if (library.equals("12")) {
                    if (item.getName() == 1) {
                        if (!isSign) {
                            // The cast below requires the adapter to be built with an Activity
                            // context; getLayoutPosition, read at tap time, gives the row's
                            // current position.
                            Intent intent = new Intent(mContext, TextListActivity.class);
                            intent.putExtra("index", 11);
                            intent.putExtra("position", helper.getLayoutPosition());
                            ((Activity) mContext).startActivityForResult(intent, 11);
                        }
                    }
                }
            }
        });

    }

}
