/*
 * Binds each Agreement into a card row of a contract-details screen. convert builds the
 * agreement's button labels for a nested grid, then fills pairs of caption (_v) and value text
 * views. Captions, values, visibility and column weights depend on the agreement's name, the
 * contract's protocol source and the agreement type. Every row shares the contract and pay-phase
 * objects given to the constructor. Because rows are recycled, convert re-shows hidden columns,
 * restores a cached caption and resets layout weights on each bind.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.Agreement;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractPayPhases;

import java.util.ArrayList;
import java.util.List;

public class AgreeDetailsProductAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {

    /**
     * Replaced on each bind that is not in relieve mode, so it holds only the grid adapter of the
     * most recently bound row.
     */
    private AgreeSelectSecondAdapter cordAdapter;
    private int index;
    private Contract contract;
    /**
     * Supplies the debt shown in column five for agreement types 2 through 8, 10, 11 and 13. It is
     * read only when the contract's protocol source is not "2".
     */
    private ContractPayPhases contractPayPhases;

    /**
     * When true, convert installs no button adapter on the grid. The five-argument constructor
     * leaves it false.
     */
    private boolean isRelieve = false;

    public AgreeDetailsProductAdapter(int layoutResId, @Nullable List<Agreement> data, int index, Contract contract, ContractPayPhases contractPayPhases) {
        super(layoutResId, data);
        this.index = index;
        this.contract = contract;
        this.contractPayPhases = contractPayPhases;
    }
    public AgreeDetailsProductAdapter(int layoutResId, @Nullable List<Agreement> data, int index, Contract contract, ContractPayPhases contractPayPhases, boolean isRelieve) {
        super(layoutResId, data);
        this.index = index;
        this.contract = contract;
        this.contractPayPhases = contractPayPhases;
        this.isRelieve = isRelieve;
    }

    @Override
    protected void convert(BaseViewHolder helper, Agreement item) {
        // The layout's grid is a MyGridViews, but only GridView methods are used on it.
        GridView recyclerView = (MyGridViews) helper.getView(R.id.cord_gridView);
        // The unfiltered button labels for this agreement under this contract. After filtering,
        // they both feed the grid and decide whether the grid is shown.
        List<String> agreeSecond = AgreementStatusUtil.getAgreeSecond(AppContext.mContext, item, contract);
        List<String> list = new ArrayList<>();

        Log.e("协议详情，产品信息按钮",contract.getDisplayButton() + "\n" + agreeSecond.toString());
        // Buttons stay as they are when the agreement asks to display them or the contract type is
        // 25 to 30. Otherwise the look-contract, look-bank-contract and multiple-storage labels
        // are removed and the rest keep their order. Example: [look_contract, X] with
        // displayButton false and type 9 becomes [X].
        if (item.getDisplayButton() || "25".equals(contract.getType()) ||"26".equals(contract.getType())||"27".equals(contract.getType())||"28".equals(contract.getType())||"29".equals(contract.getType())||"30".equals(contract.getType())) {

        } else {
            for (int i = 0; i < agreeSecond.size(); i++) {
                if (!mContext.getResources().getString(R.string.look_contract).equals(agreeSecond.get(i)) &&
                        !mContext.getResources().getString(R.string.look_bank_contract).equals(agreeSecond.get(i)) &&
                        !mContext.getResources().getString(R.string.multiple_storage).equals(agreeSecond.get(i))) {
                    list.add(agreeSecond.get(i));
                }
            }
            agreeSecond = list;
        }
        // A new adapter is created per bind, because the labels differ per agreement and the grid
        // view may be recycled from another row.
        if (!isRelieve){
            cordAdapter = new AgreeSelectSecondAdapter((Activity) mContext,agreeSecond, item);
            recyclerView.setAdapter(cordAdapter);
        }

        // In this library's setGone, true means VISIBLE. Columns two, four, five and six are
        // re-shown here because later branches may hide them, and a recycled row can still carry
        // GONE from an earlier agreement. Column seven is not reset here, but each name branch
        // below sets it.
        helper.setGone(R.id.two_v, true);
        helper.setGone(R.id.two, true);
        helper.setGone(R.id.four_v, true);
        helper.setGone(R.id.four, true);
        helper.setGone(R.id.five_v, true);
        helper.setGone(R.id.five, true);
        helper.setGone(R.id.six_v, true);
        helper.setGone(R.id.six, true);
        helper.setText(R.id.blood_name, TypeUtils.bloodType(item.getName()));
        // Name "1" gets the blood icon. Its seventh column is shown only for agreement type 12
        // from protocol source 1 with a non-empty down payment, and hidden otherwise.
        if ((item.getName() != null && "1".equals(item.getName()))) {
            helper.setImageResource(R.id.blood_type, R.mipmap.icon_blood);

            if (item.getAgreementType().equals("12") && "1".equals(item.getProtocolSource())&&item.getDownpaymentAmount()!=null && !item.getDownpaymentAmount().equals("")) {
                helper.setGone(R.id.seven_v, true);
                helper.setGone(R.id.seven, true);
                // Storage types "0", "1", any unknown value and null all show 单份. Only "3" and "5"
                // get their own labels, 三份 and 五份.
                if (item.getIntendedMultiRoomStorageType() != null) {
                    switch (item.getIntendedMultiRoomStorageType()) {
                        case "0":
                            helper.setText(R.id.seven, "单份");
                            break;
                        case "1":
                            helper.setText(R.id.seven, "单份");
                            break;
                        case "3":
                            helper.setText(R.id.seven, "三份");
                            break;
                        case "5":
                            helper.setText(R.id.seven, "五份");
                            break;
                        default:
                            helper.setText(R.id.seven, "单份");
                            break;
                    }
                } else {
                    helper.setText(R.id.seven, "单份");
                }
            } else {
                helper.setGone(R.id.seven_v, false);
                helper.setGone(R.id.seven, false);
            }
        } else if ("6".equals(item.getName())) {
            helper.setImageResource(R.id.blood_type, R.mipmap.icon_blood);
            helper.setGone(R.id.seven_v, false);
            helper.setGone(R.id.seven, false);
            helper.setGone(R.id.six_v, false);
            helper.setGone(R.id.six, false);
        } else {
            helper.setImageResource(R.id.blood_type, R.mipmap.umbilical_cord);
            helper.setGone(R.id.seven_v, false);
            helper.setGone(R.id.seven, false);
        }
        String code;
        // A missing agreement code is shown as "--".
        if (item.getAgreementCode() == null) {
            code = "--";
        } else {
            code = item.getAgreementCode();
        }
        helper.setText(R.id.blood_status, AgreementStatusUtil.getAgree(AppContext.mContext, item.getContentType()));
        // The title is the code prefixed by the agreement-type name, and by 纸质协议- when the
        // agreement's own protocol source is "2". Example: source "2" with a null code gives
        // 协议号（纸质协议-<type name>）：--.
        helper.setText(R.id.cord_num, "协议号（" + (!TextUtils.isEmpty(item.getProtocolSource())&&"2".equals(item.getProtocolSource())?"纸质协议-":"")+ AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()) + "）：" + code);

        helper.setText(R.id.one, TypeUtils.bloodType(item.getName()));

        // Column six defaults to the baby ordinal. Branches below may overwrite it with a protocol
        // status or an agreement period.
        helper.setText(R.id.six, "宝" + item.getBabySort());
        // The first bind stores the inflated layout's six_v caption in a tag keyed by six_v's own
        // id, and every bind restores it. A caption such as 协议期 or 协议状态 written for an earlier
        // agreement on this recycled view therefore goes back to the layout default.
        TextView sixV = helper.getView(R.id.six_v);
        if (sixV.getTag(R.id.six_v) == null) {
            sixV.setTag(R.id.six_v, sixV.getText());
        }
        helper.setText(R.id.six_v, (CharSequence) sixV.getTag(R.id.six_v));
        // Paper contracts (protocol source "2") use a fixed caption set for every agreement type.
        // Columns five and six are weighted 0.4 and 1, which narrows the library column and widens
        // the status column. The grid-visibility step further down runs only in the other branch.
        if (contract.getProtocolSource() != null && contract.getProtocolSource().equals("2")) {
            helper.setText(R.id.two_v, "付款方式");
            helper.setText(R.id.three_v, "银行代扣");
            helper.setText(R.id.four_v, "存储期");
            helper.setText(R.id.five_v, "库");
            helper.setText(R.id.six_v, "协议状态");

            helper.setText(R.id.two, TypeUtils.payType(item.getPaymentType()));
            helper.setText(R.id.three, TypeUtils.bankType(item.getBankWithhold()));
            // An empty renewal period shows "--".
            helper.setText(R.id.four, !TextUtils.isEmpty(item.getRenew())?item.getRenew():"--");
            helper.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
            helper.setText(R.id.six, item.getProtocolStatus());

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.five_v).getLayoutParams();
            layoutParams.weight = 0.4f;
            LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) helper.getView(R.id.six_v).getLayoutParams();
            lay.weight = 1f;
            helper.getView(R.id.five_v).setLayoutParams(layoutParams);
            helper.getView(R.id.six_v).setLayoutParams(lay);

            LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams) helper.getView(R.id.five).getLayoutParams();
            payParams.weight = 0.4f;
            LinearLayout.LayoutParams layPay = (LinearLayout.LayoutParams) helper.getView(R.id.six).getLayoutParams();
            layPay.weight = 1f;
            helper.getView(R.id.five).setLayoutParams(payParams);
            helper.getView(R.id.six).setLayoutParams(layPay);
        } else {

            // Types 12 and 1 get a down-payment layout. No later branch in the chain below matches
            // 12 or 1, so these captions and values are final for those types, apart from the
            // weight step at the end.
            if (item.getAgreementType().equals("12") || item.getAgreementType().equals("1")) {
                helper.setText(R.id.two_v, "首期应付");
                helper.setText(R.id.three_v, "付款方式");
                helper.setText(R.id.four_v, "银行代扣");
                helper.setText(R.id.five_v, "库");

                helper.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
                helper.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
                helper.setText(R.id.four, TypeUtils.bankType(item.getBankWithhold()));
                helper.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
            }

            // Type 22 hides the four pair with setVisibility. The reset at the top of convert
            // re-shows it for the next agreement bound to this view.
            if (item.getAgreementType().equals("22")) {
                helper.setText(R.id.two_v, "首期应付");
                helper.setText(R.id.three_v, "付款方式");
                helper.getView(R.id.four_v).setVisibility(View.GONE);
                helper.setText(R.id.five_v, "库");

                helper.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
                helper.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
                helper.getView(R.id.four).setVisibility(View.GONE);
                helper.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
            } else if (item.getAgreementType().equals("2") || item.getAgreementType().equals("3") || item.getAgreementType().equals("4") || item.getAgreementType().equals("5") || item.getAgreementType().equals("11") || item.getAgreementType().equals("13")) {
                helper.setText(R.id.two_v, "退款类型");
                helper.setText(R.id.three_v, "解约类型");
                helper.setText(R.id.four_v, "原协议号");
                helper.setText(R.id.five_v, "补缴金额");
                helper.setText(R.id.two, TypeUtils.getRefund(item.getRefundStatus()));
                helper.setText(R.id.three, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
                helper.setText(R.id.five, contractPayPhases.getDebt() + "");
            } else if (item.getAgreementType().equals("6")) {
                helper.setText(R.id.two_v, "首期应付");
                helper.setText(R.id.three_v, "解约类型");
                helper.setText(R.id.four_v, "付款方式");
                helper.setText(R.id.five_v, "补缴金额");
                helper.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
                helper.setText(R.id.three, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.four, TypeUtils.payType(item.getPaymentType()));
                helper.setText(R.id.five, contractPayPhases.getDebt() + "");
            } else if (item.getAgreementType().equals("7") || item.getAgreementType().equals("8")) {
                helper.setText(R.id.two_v, "解约类型");
                helper.setText(R.id.three_v, "付款方式");
                helper.setText(R.id.four_v, "原协议号");
                helper.setText(R.id.five_v, "补缴金额");

                helper.setText(R.id.two, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
                helper.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
                helper.setText(R.id.five, contractPayPhases.getDebt() + "");
            } else if (item.getAgreementType().equals("9") || item.getAgreementType().equals("17")) {
                helper.setText(R.id.two_v, "首期应付");
                helper.setText(R.id.three_v, "付款方式");
                helper.setText(R.id.four_v, "储存期");
                helper.setText(R.id.five_v, "库");
                helper.setText(R.id.six_v, "协议期");
                helper.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
                helper.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
                helper.setText(R.id.four, item.getRenew());
                helper.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
                helper.setText(R.id.six, item.getAgreementPeriod());
            } else if (item.getAgreementType().equals("10")) {
                helper.setText(R.id.two_v, "解约类型");
                helper.setText(R.id.three_v, "库");
                helper.setText(R.id.four_v, "原协议号");
                helper.setText(R.id.five_v, "补缴金额");
                helper.setText(R.id.two, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.three, TypeUtils.getLibrary(item.getAgreementType()));
                helper.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
                helper.setText(R.id.five, contractPayPhases.getDebt() + "");
            } else if (item.getAgreementType().equals("14") || item.getAgreementType().equals("15")) {
                helper.setText(R.id.two_v, "退款类型");
                helper.setText(R.id.three_v, "解约类型");
                helper.setText(R.id.four_v, "原协议号");
                helper.setText(R.id.five_v, "库");
                helper.setText(R.id.six_v, "协议期");

                helper.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
                helper.setText(R.id.two, TypeUtils.getRefund(item.getRefundStatus()));
                helper.setText(R.id.three, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.five, TypeUtils.getLibrary(item.getAgreementType()));
                helper.setText(R.id.six, item.getAgreementPeriod());
            }else if ("25".equals(item.getAgreementType())) {
                helper.setText(R.id.two_v, "首期应付");
                helper.setText(R.id.three_v, "付款方式");
                helper.setText(R.id.four_v, "储存期");
                helper.setText(R.id.five_v, "未来权益");

                helper.setText(R.id.two, item.getDownpaymentAmount() != null ? item.getDownpaymentAmount() + "" : "--");
                helper.setText(R.id.three, TypeUtils.payType(item.getPaymentType()));
                helper.setText(R.id.four, !TextUtils.isEmpty(item.getRenew())? item.getRenew():"--");
                helper.setText(R.id.five, TypeUtils.getIntendedMultiRoomStorageType2String(item.getIntendedMultiRoomStorageType()));
            }else if ("26".equals(item.getAgreementType()) ||"27".equals(item.getAgreementType())||"28".equals(item.getAgreementType())||"29".equals(item.getAgreementType())||"30".equals(item.getAgreementType())) {
                helper.setText(R.id.two_v, "退款类型");
                helper.setText(R.id.three_v, "解约类型");
                helper.setText(R.id.four_v, "原协议号");

                helper.setText(R.id.two, TypeUtils.getRefund(item.getRefundStatus()));
                helper.setText(R.id.three, AgreementStatusUtil.getAgreementType(AppContext.mContext, item.getAgreementType()));
                helper.setText(R.id.four, item.getOriginalAgrementCode() != null ? item.getOriginalAgrementCode() : "--");
                helper.setGone(R.id.five_v,false);
                helper.setGone(R.id.five,false);
                helper.setGone(R.id.two_v,false);
                helper.setGone(R.id.two,false);
            }


            // The button grid is hidden when filtering left no labels, so the card has no empty
            // grid area.
            if (agreeSecond.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            // For types 9, 14 and 15, column five becomes family inheritance: 不包含 only when the
            // flag is "0", and 包含 for any other value, null included. Columns five and six are
            // weighted equally at 1 so the agreement period in six gets full width. Example: type
            // 14 first sets column five to the library, then this step replaces it.
            if (item.getAgreementType().equals("9") || item.getAgreementType().equals("14") || item.getAgreementType().equals("15")) {
                helper.setText(R.id.five_v, "家族传承");
                if ("0".equals(item.getIsReNewFamilyDiscount())) {
                    helper.setText(R.id.five, "不包含");
                } else {
                    helper.setText(R.id.five, "包含");
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.five_v).getLayoutParams();
                layoutParams.weight = 1f;
                LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) helper.getView(R.id.six_v).getLayoutParams();
                lay.weight = 1f;
                helper.getView(R.id.five_v).setLayoutParams(layoutParams);
                helper.getView(R.id.six_v).setLayoutParams(lay);

                LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams) helper.getView(R.id.five).getLayoutParams();
                payParams.weight = 1f;
                LinearLayout.LayoutParams layPay = (LinearLayout.LayoutParams) helper.getView(R.id.six).getLayoutParams();
                layPay.weight = 1f;
                helper.getView(R.id.five).setLayoutParams(payParams);
                helper.getView(R.id.six).setLayoutParams(layPay);
            } else {
                // All other types weight columns five and six at 1 and 0.4. Each bind re-applies
                // the weights, because the layout params of a recycled view keep whatever an
                // earlier agreement set.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.five_v).getLayoutParams();
                layoutParams.weight = 1f;
                LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) helper.getView(R.id.six_v).getLayoutParams();
                lay.weight = 0.4f;
                helper.getView(R.id.five_v).setLayoutParams(layoutParams);
                helper.getView(R.id.six_v).setLayoutParams(lay);

                LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams) helper.getView(R.id.five).getLayoutParams();
                payParams.weight = 1f;
                LinearLayout.LayoutParams layPay = (LinearLayout.LayoutParams) helper.getView(R.id.six).getLayoutParams();
                layPay.weight = 0.4f;
                helper.getView(R.id.five).setLayoutParams(payParams);
                helper.getView(R.id.six).setLayoutParams(layPay);
            }
        }
    }
}
