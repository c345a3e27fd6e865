/*
 * Binds each agreement into a row of a cancellation list, with a checkbox and two tappable fields
 * that open a text-list picker. The constructor builds two lists parallel to the data, indexed by
 * layout position: a checked flag and the agreement type as it was at construction. convert picks
 * the row's labels and values from that snapshot type, while the two picker fields show the item's
 * current type and refund status. Unchecking a row resets those values to the snapshot and redraws
 * it. Callers read the selection through getCheckList, and the hosting Activity gets picker
 * results under request codes 1 and 2.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.Agreement;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;

import java.util.ArrayList;
import java.util.List;

public class RelieveOneAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {

    /**
     * One checked flag per row, indexed by layout position; all start false, the checkbox listener
     * writes them and both click handlers read them before opening a picker.
     */
    private List<Boolean> checkList = new ArrayList<>();
    /**
     * Agreement type of each row, captured in the constructor; convert uses it instead of the
     * item's current type, so a changed type on the item does not change which labels the row
     * shows, and unchecking writes it back to the item.
     */
    private List<String> relieveTypeList = new ArrayList<>();
    /**
     * Only its type is read, to choose the picker index for the relieve-type field.
     */
    private Contract contract;
    /**
     * Supplies the debt amount shown in the fifth column for the cancellation-style types.
     */
    private ContractPayPhases contractPayPhases;

    public RelieveOneAdapter(int layoutResId, @Nullable List<Agreement> data, Contract contract, ContractPayPhases contractPayPhases) {
        super(layoutResId, data);
        this.contract = contract;
        this.contractPayPhases = contractPayPhases;
        // Reads data at once, so the list must be non-null; each position gets false and that
        // agreement's type, keeping both lists the same length as data at construction.
        for (int i = 0; i < data.size(); i++) {
            checkList.add(false);
            relieveTypeList.add(data.get(i).getAgreementType());
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later checkbox changes and can
     * index it by row position.
     */
    public List<Boolean> getCheckList() {
        return checkList;
    }

    public String getRelieveType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        // Only these six codes get a label; for example "3" returns AgreementStatusUtil's label
        // for it, while "9" or "12" return an empty string. The same six codes mark the rows whose
        // checkbox is hidden and whose pickers do nothing.
        if (type.equals("2") || type.equals("3") || type.equals("11") || type.equals("13") || type.equals("14") || type.equals("15")) {
            return AgreementStatusUtil.getAgreementType(mContext, type);
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder holder, Agreement item) {
        holder.setText(R.id.blood_name, TypeUtils.bloodType(item.getName()));
        // Name "1" selects the blood icon and any other value the umbilical-cord icon.
        if (item.getName().equals("1")) {
            holder.setBackgroundRes(R.id.blood_type, R.mipmap.icon_blood);
        } else {
            holder.setBackgroundRes(R.id.blood_type, R.mipmap.umbilical_cord);
        }
        // Only the top row gets rounded top corners; the else branch is needed so that a recycled
        // top view does not keep them at another position.
        if (holder.getLayoutPosition() == 0) {
            holder.setBackgroundRes(R.id.product_cord_head, R.drawable.round_button_top);
        } else {
            holder.setBackgroundColor(R.id.product_cord_head, mContext.getResources().getColor(R.color.button_color));
        }
        holder.setVisible(R.id.cord_check, true);
        CheckBox checkBox = holder.getView(R.id.cord_check);
        // Without this, setChecked would fire the listener left from the previous binding, which
        // captured another item and could reset that item's type and refund status.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkList.get(holder.getLayoutPosition()));
        // The layout is chosen from the constructor snapshot, not from item.getAgreementType(),
        // which can change while the row is on screen (the uncheck reset writes it).
        String relieveType = relieveTypeList.get(holder.getLayoutPosition());

        Log.e("------", relieveType + "***");
        holder.setText(R.id.cord_num, "协议号（" + AgreementStatusUtil.getAgreementType(mContext, relieveType) + "）：" + item.getAgreementCode());
        holder.setText(R.id.one, TypeUtils.bloodType(item.getName()));
        holder.setText(R.id.six, "宝" + item.getBabySort());
        TextView sixV = holder.getView(R.id.six_v);
        // The first binding stores the layout's own text for this label as a tag keyed by its id,
        // and every binding restores it. This is needed because the type 9 and 14/15 branches
        // overwrite the label, and a recycled view would otherwise keep that text.
        if (sixV.getTag(R.id.six_v) == null) {
            sixV.setTag(R.id.six_v, sixV.getText());
        }
        holder.setText(R.id.six_v, (CharSequence) sixV.getTag(R.id.six_v));
        // setGone with false makes a view GONE, so both seventh-column views are always hidden.
        holder.setGone(R.id.seven_v, false);
        holder.setGone(R.id.seven, false);
        // Each branch fills the label and value pairs two to five. A type that matches no branch,
        // such as "0", keeps whatever texts the view had from its previous binding.
        if (relieveType.equals("12") || relieveType.equals("1")) {
            holder.setText(R.id.two_v, "首期应付");
            holder.setText(R.id.three_v, "付款方式");
            holder.setText(R.id.four_v, "银行代扣");
            holder.setText(R.id.five_v, "库");
            // A null down payment shows "--"; otherwise the amount is turned into text.
            holder.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
            holder.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
            holder.setText(R.id.four, TypeUtils.bankType(item.getBankWithhold()));
            holder.setText(R.id.five, TypeUtils.getLibrary(relieveType));
        } else if (relieveType.equals("2") || relieveType.equals("3") || relieveType.equals("4") || relieveType.equals("5") || relieveType.equals("11") || relieveType.equals("13")) {
            holder.setText(R.id.two_v, "退款类型");
            holder.setText(R.id.three_v, "解约类型");
            holder.setText(R.id.four_v, "原协议号");
            holder.setText(R.id.five_v, "补缴金额");
            holder.setText(R.id.two, TypeUtils.getRefund(item.getRefundStatus()));
            holder.setText(R.id.three, AgreementStatusUtil.getAgreementType(mContext, item.getAgreementType()));
            holder.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
            holder.setText(R.id.five, contractPayPhases.getDebt() + "");
        } else if (relieveType.equals("6")) {
            holder.setText(R.id.two_v, "首期应付");
            holder.setText(R.id.three_v, "解约类型");
            holder.setText(R.id.four_v, "付款方式");
            holder.setText(R.id.five_v, "补缴金额");
            holder.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
            holder.setText(R.id.three, AgreementStatusUtil.getAgreementType(mContext, item.getAgreementType()));
            holder.setText(R.id.four, TypeUtils.payType(item.getPaymentType()));
            holder.setText(R.id.five, contractPayPhases.getDebt() + "");
        } else if (relieveType.equals("7") || relieveType.equals("8")) {
            holder.setText(R.id.two_v, "解约类型");
            holder.setText(R.id.three_v, "付款方式");
            holder.setText(R.id.four_v, "原协议号");
            holder.setText(R.id.five_v, "补缴金额");
            holder.setText(R.id.two, AgreementStatusUtil.getAgreementType(mContext, item.getAgreementType()));
            holder.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
            holder.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
            holder.setText(R.id.five, contractPayPhases.getDebt() + "");
        } else if (relieveType.equals("9")) {
            holder.setText(R.id.two_v, "首期应付");
            holder.setText(R.id.three_v, "付款方式");
            holder.setText(R.id.four_v, "储存期");
            holder.setText(R.id.five_v, "家族传承");
            // Type 9 also relabels and fills the sixth column with the agreement period, replacing
            // the baby-order text set above.
            holder.setText(R.id.six_v, "协议期");
            holder.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
            holder.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
            holder.setText(R.id.four, item.getRenew());
            // Only the exact string "0" means not included; null or any other value shows
            // included.
            if ("0".equals(item.getIsReNewFamilyDiscount())) {
                holder.setText(R.id.five, "不包含");
            } else {
                holder.setText(R.id.five, "包含");
            }

            holder.setText(R.id.six, item.getAgreementPeriod());

        } else if (relieveType.equals("10")) {
            holder.setText(R.id.two_v, "解约类型");
            holder.setText(R.id.three_v, "库");
            holder.setText(R.id.four_v, "原协议号");
            holder.setText(R.id.five_v, "补缴金额");
            holder.setText(R.id.two, AgreementStatusUtil.getAgreementType(mContext, item.getAgreementType()));
            holder.setText(R.id.three, TypeUtils.getLibrary(relieveType));
            holder.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
            holder.setText(R.id.five, contractPayPhases.getDebt() + "");
        } else if (relieveType.equals("14") || relieveType.equals("15")) {
            holder.setText(R.id.two_v, "退款类型");
            holder.setText(R.id.three_v, "解约类型");
            holder.setText(R.id.four_v, "原协议号");
            holder.setText(R.id.five_v, "库");
            holder.setText(R.id.six_v, "协议期");
            holder.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
            holder.setText(R.id.two, TypeUtils.getRefund(item.getRefundStatus()));
            holder.setText(R.id.three, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
            holder.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
            holder.setText(R.id.six, item.getAgreementPeriod());
        }

        // Every row shows the picker area and hides the grid.
        holder.setVisible(R.id.cord_relieve_type, true);
        holder.setGone(R.id.cord_gridView, false);
        holder.setVisible(R.id.cord_relieve, true);

        // Locked rows hide the checkbox: the six codes from getRelieveType, or content type "3".
        // The same test guards both click handlers below, so those rows never open a picker.
        if (relieveType.equals("2") || relieveType.equals("3") || relieveType.equals("11") || relieveType.equals("13") || relieveType.equals("14") || relieveType.equals("15") || item.getContentType().equals("3")) {
            holder.setGone(R.id.cord_check, false);
        } else {
            holder.setGone(R.id.cord_check, true);
            holder.setText(R.id.cord_refund_type, TypeUtils.getRefund(item.getRefundStatus()));
            holder.setText(R.id.cord_relieve_type, getRelieveType(item.getAgreementType()));
        }
        // These two fields are set for every row after the branch, so locked rows also show their
        // refund status and relieve label, read from the item's current values.
        holder.setText(R.id.cord_refund_type, TypeUtils.getRefund(item.getRefundStatus()));
        holder.setText(R.id.cord_relieve_type, getRelieveType(item.getAgreementType()));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the flag at the holder's position as read at click time, not the position
                // at bind time.
                checkList.set(holder.getLayoutPosition(), isChecked);
                // Only unchecking resets; checking just records the flag. The reset is posted to a
                // Handler on this thread's looper, so notifyItemChanged runs after the checkbox
                // callback returns rather than inside it.
                if (!isChecked) {
                    // On uncheck, restore the original type and clear the refund status, then refresh the row
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            item.setAgreementType(relieveType);
                            item.setRefundStatus(null);
                            notifyItemChanged(holder.getLayoutPosition());
                        }
                    });
                }
            }
        });
        holder.getView(R.id.cord_relieve_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relieveType.equals("2") || relieveType.equals("3") || relieveType.equals("11") || relieveType.equals("13") || relieveType.equals("14") || relieveType.equals("15") || item.getContentType().equals("3")) {
                } else {
                    // A checked row opens the picker with the field's current text; an unchecked
                    // row only shows a prompt to select the agreement first.
                    if (checkList.get(holder.getLayoutPosition())) {
                        TextView tvContent = (TextView) holder.getView(R.id.cord_relieve_type);
                        Intent intent = new Intent(mContext, TextListActivity.class);
                        // Contracts of type "9" open the picker with index 10 and all others with
                        // index 5; request code 1 keeps this result apart from the refund picker's
                        // code 2.
                        if (contract.getType().equals("9")) {
                            intent.putExtra("index", 10);
                        } else {
                            intent.putExtra("index", 5);
                        }
                        intent.putExtra("content", tvContent.getText().toString());
                        // The row position goes with the request; mContext must be an Activity for
                        // the startActivityForResult cast below.
                        intent.putExtra("position", holder.getLayoutPosition());
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showToast(mContext, R.string.select_agreement);
                    }
                }
            }
        });
        holder.getView(R.id.cord_refund_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relieveType.equals("2") || relieveType.equals("3") || relieveType.equals("11") || relieveType.equals("13") || relieveType.equals("14") || relieveType.equals("15") || item.getContentType().equals("3")) {
                } else {
                    if (checkList.get(holder.getLayoutPosition())) {
                        TextView tvContent = (TextView) holder.getView(R.id.cord_refund_type);
                        Intent intent = new Intent(mContext, TextListActivity.class);
                        // The refund picker always uses index 6 and request code 2, and otherwise
                        // follows the same checked-row rule.
                        intent.putExtra("index", 6);
                        intent.putExtra("content", tvContent.getText().toString());
                        intent.putExtra("position", holder.getLayoutPosition());
                        ((Activity) mContext).startActivityForResult(intent, 2);
                    } else {
                        ToastUtils.showToast(mContext, R.string.select_agreement);
                    }
                }
            }
        });
        // Column widths follow the item's current type, not the snapshot. Types 9, 14 and 15 give
        // the fifth column weight 0.4 and the sixth 1, and all others get the reverse. Both
        // branches set every weight because recycled views keep whatever weights they last had.
        if (item.getAgreementType().equals("9") || item.getAgreementType().equals("14") || item.getAgreementType().equals("15")) {
            LinearLayout.LayoutParams five_v = (LinearLayout.LayoutParams) holder.getView(R.id.five_v).getLayoutParams();
            five_v.weight = 0.4f;
            LinearLayout.LayoutParams six_v = (LinearLayout.LayoutParams) holder.getView(R.id.six_v).getLayoutParams();
            six_v.weight = 1f;
            // Setting the params again makes the views lay out with the new weights.
            holder.getView(R.id.five_v).setLayoutParams(five_v);
            holder.getView(R.id.six_v).setLayoutParams(six_v);

            LinearLayout.LayoutParams five = (LinearLayout.LayoutParams) holder.getView(R.id.five).getLayoutParams();
            five.weight = 0.4f;
            LinearLayout.LayoutParams six = (LinearLayout.LayoutParams) holder.getView(R.id.six).getLayoutParams();
            six.weight = 1f;
            holder.getView(R.id.five).setLayoutParams(five);
            holder.getView(R.id.six).setLayoutParams(six);
        } else {
            LinearLayout.LayoutParams five_v = (LinearLayout.LayoutParams) holder.getView(R.id.five_v).getLayoutParams();
            five_v.weight = 1f;
            LinearLayout.LayoutParams six_v = (LinearLayout.LayoutParams) holder.getView(R.id.six_v).getLayoutParams();
            six_v.weight = 0.4f;
            holder.getView(R.id.five_v).setLayoutParams(five_v);
            holder.getView(R.id.six_v).setLayoutParams(six_v);

            LinearLayout.LayoutParams five = (LinearLayout.LayoutParams) holder.getView(R.id.five).getLayoutParams();
            five.weight = 1f;
            LinearLayout.LayoutParams six = (LinearLayout.LayoutParams) holder.getView(R.id.six).getLayoutParams();
            six.weight = 0.4f;
            holder.getView(R.id.five).setLayoutParams(five);
            holder.getView(R.id.six).setLayoutParams(six);
        }

    }
}
