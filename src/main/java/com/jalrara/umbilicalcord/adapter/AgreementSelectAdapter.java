/*
 * Renders one button per SelectBean for a single contract and turns each tap into the matching
 * agreement step. getView sets each button's label, visibility and highlight from the bean and the
 * contract type. It then attaches a listener that matches the tapped name against string resources
 * and literal labels to choose a step. Most steps open an activity with the contract id; some
 * first call the server. All requests share one progress-dialog field, and signing is gated by the
 * isClick flag and the guardian fields, which viewSign forwards to the signing screen.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.X5WebviewActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.agreement.BuQianDuoFenActivity;
import com.jalrara.umbilicalcord.activity.agreement.CodeInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.GiftInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.IdCardInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.PayAgreeActivity;
import com.jalrara.umbilicalcord.activity.agreement.RenewalIdCardActivity;
import com.jalrara.umbilicalcord.activity.agreement.RenewalInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.WithholdBankActivity;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.ReservationDetailActivity;
import com.jalrara.umbilicalcord.activity.consent.ReservationSelectDateActivity;
import com.jalrara.umbilicalcord.activity.mine.MyContributionActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.SelectBean;
import com.jalrara.umbilicalcord.dialog.PartyAInfoDialog;
import com.jalrara.umbilicalcord.print.ImmunityPrintMainActivity;
import com.jalrara.umbilicalcord.print.PrintMainActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractParam;
import io.swagger.client.model.ContractRefIdParam;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseContractRefIdVO;
import io.swagger.client.model.ResponseListQa;
import io.swagger.client.model.ResponseRegistVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.VerificationInformationParam;

import java.util.List;

/**
 * Unlike most adapters, it holds one Contract for every row, so each button acts on the same
 * contract and only the row's name picks the action. The context is cast to Activity or
 * BaseActivity in many branches, so it must be a BaseActivity.
 */
public class AgreementSelectAdapter extends BaseAdapter {
    /**
     * Used for inflation, resources, toasts and starting activities; it must be a BaseActivity for
     * the casts below.
     */
    private Context context;
    /**
     * Each bean's name decides both the button text and the click action, and isShow decides the
     * highlight.
     */
    private List<SelectBean> list;
    private Contract contract;
    /**
     * One progress dialog shared by every request in this adapter. Each request reassigns it
     * through showProgress and dismisses it in its reply handler.
     */
    private CustomProgressDialog dialog;
    /**
     * Numeric copy of the contract status, taken once in the constructor and later passed to the
     * product screen as a string.
     */
    private int index;
    /**
     * When false, the bean list is still drawn but taps do nothing beyond the fast-click and
     * signing checks.
     */
    private boolean click;

    /**
     * Integer.parseInt throws NumberFormatException if the status is null or not a decimal
     * integer, so the contract must carry a numeric status before the adapter is built.
     */
    public AgreementSelectAdapter(Context context, List<SelectBean> list, Contract contract, boolean click) {
        this.context = context;
        this.list = list;
        // The status is parsed before the contract field is set, so a bad status fails
        // construction without storing anything.
        index = Integer.parseInt(contract.getStatus());
        this.contract = contract;
        this.click = click;
    }

    /**
     * One row per bean; the list must not be null.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Reuses a recycled row's holder when one is passed in and inflates a new one only when view
     * is null. Every bind resets text, visibility, background and colour, so recycled rows never
     * keep another row's look.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        AgreementSelectHolder holder;
        if (view == null) {
            holder = new AgreementSelectHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_agreement_select, viewGroup, false);
            holder.select = view.findViewById(R.id.select);
            view.setTag(holder);
        } else {
            holder = (AgreementSelectHolder) view.getTag();
        }
        // For type "17" contracts, the rows named "支付", "发起协议" and "删除协议" are hidden with GONE
        // rather than removed. They still count in getCount, and their listener is still attached.
        if ("17".equals(contract.getType())) {
            if ("支付".equals(list.get(position).getName()) || "发起协议".equals(list.get(position).getName()) || "删除协议".equals(list.get(position).getName())) {
                holder.select.setVisibility(View.GONE);
            } else {
                holder.select.setVisibility(View.VISIBLE);
                holder.select.setText(list.get(position).getName());
            }
        } else {
            // Other types never touch visibility, so they rely on the inflated layout's default.
            holder.select.setText(list.get(position).getName());
        }


        // isShow is compared as the string "1". Any other value, including null, gets the outlined
        // style; for example "0" gives the frame background with the button colour.
        if (list.get(position).isShow() != null && "1".equals(list.get(position).isShow())) {
            holder.select.setBackgroundResource(R.drawable.round_button_15);
            holder.select.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.select.setBackgroundResource(R.drawable.round_button_frame);
            holder.select.setTextColor(context.getResources().getColor(R.color.button_color));
        }

        // A new listener is attached on every bind so it captures the current position; the old
        // listener of a recycled row is replaced.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil reports as fast repeats are dropped before any check runs.
                if (!ClickUtil.isFastClick()) {
                    // While the contract status is "2" or "3" and signStatus is "1", every button
                    // except the one named with the sign string only shows the signing hint. For
                    // example, status "3" with signStatus "1" and name equal to the product-info
                    // string gives the toast.
                    if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus()) && !context.getResources().getString(R.string.sign).equals(list.get(position).getName())) {
                        ToastUtils.showToast(context, R.string.signing_hint);
                    } else {
                        // When click is false, nothing below runs; the guard above can still show
                        // its toast.
                        if (click) {
                            String name = list.get(position).getName();
                            // Each branch compares the name with a localized string resource or a
                            // literal label. The first match wins, and a name that matches nothing
                            // does nothing.
                            if (context.getResources().getString(R.string.deduction_account).equals(name)) {
                                // The withholding screen opens only after the server check in
                                // bankDaikou.
                                bankDaikou(contract);
                            } else if (context.getResources().getString(R.string.product_info).equals(name)) {
                                // The product screen opens only when hosted by an activity whose
                                // simple class name is AgreementListActivity. In any other host a
                                // broadcast is sent instead, so the host decides how to show the
                                // details.
                                if ("AgreementListActivity".equals(context.getClass().getSimpleName())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", contract.getId());
                                    // index is the status parsed in the constructor, sent back as
                                    // a string.
                                    bundle.putString("index", index + "");
                                    bundle.putString("type", contract.getType());
                                    ((BaseActivity) context).startActivityWithExtra(AgreeDetailsActivity.class, bundle, false,1000);
                                } else {
                                    ReceiverUtils.sendReceiver("agreementDetails");
                                }
                            } else if (context.getResources().getString(R.string.id_info).equals(name)) {
                                // The ID screen is editable in status "1" or "2", or whenever
                                // idCardStatus is not "1". For example, status "3" with
                                // idCardStatus "0" gives true, and status "3" with idCardStatus
                                // "1" gives false.
                                boolean isEdit = "1".equals(contract.getStatus()) || "2".equals(contract.getStatus())
                                        || !"1".equals(contract.getIdCardStatus());
                                Intent intent;
                                // Types 9, 14, 15, 17 and 22 use the renewal ID screen; every
                                // other type uses the standard one. The same type set picks the
                                // renewal info screen below.
                                if ("9".equals(contract.getType()) || "14".equals(contract.getType()) || "15".equals(contract.getType()) || "17".equals(contract.getType()) || "22".equals(contract.getType())) {
                                    intent = new Intent(context, RenewalIdCardActivity.class);
                                } else {
                                    intent = new Intent(context, IdCardInfoActivity.class);
                                }

                                // Both ID screens get the same extras: the contract id and the
                                // edit flag.
                                intent.putExtra("id", contract.getId());
                                intent.putExtra("isEdit", isEdit);
                                ((Activity) context).startActivityForResult(intent,1000);
                            } else if (context.getResources().getString(R.string.refund_account).equals(name)) {
                                // index 1 opens the withholding bank screen for the refund
                                // account; the supplementary-signature path uses 2 for the same
                                // screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putInt("index", 1);
                                ((BaseActivity) context).startActivityWithExtra(WithholdBankActivity.class, bundle, false,1000);
                            } else if (context.getResources().getString(R.string.base_info).equals(name)) {
                                // Base info is editable only in status "1" or "2", and never for
                                // type "22". For example, status "2" with type "22" gives false.
                                boolean isEdit = (("1".equals(contract.getStatus()) || "2".equals(contract.getStatus())) && !"22".equals(contract.getType()));
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                // type 2 is sent to every info screen here, while the
                                // replacement-change branch sends type 3 to InfoActivity.
                                bundle.putInt("type", 2);
                                bundle.putBoolean("isEdit", isEdit);
                                // Three routes: renewal types 9, 14, 15, 17 and 22, then types 25
                                // to 30 to the immunity info screen, and all others to
                                // InfoActivity.
                                if ("9".equals(contract.getType()) || "14".equals(contract.getType()) || "15".equals(contract.getType()) || "17".equals(contract.getType()) || "22".equals(contract.getType())) {
                                    ((BaseActivity) context).startActivityWithExtra(RenewalInfoActivity.class, bundle, false,1000);
                                } else if ("25".equals(contract.getType()) || "26".equals(contract.getType()) || "27".equals(contract.getType())
                                        || "28".equals(contract.getType()) || "29".equals(contract.getType()) || "30".equals(contract.getType())) {
                                    ((BaseActivity) context).startActivityWithExtra(ImmunityInfoActivity.class, bundle, false,1000);
                                } else {
                                    ((BaseActivity) context).startActivityWithExtra(InfoActivity.class, bundle, false,1000);
                                }
                            } else if (context.getResources().getString(R.string.pay).equals(name)) {
                                // protocol source 2 with login type 0 opens the contribution page instead of payment
                                if (!TextUtils.isEmpty(contract.getProtocolSource())
                                        && "2".equals(contract.getProtocolSource()) && SPuUtils.getUser().getLogin_type() == 0) {
                                    ((BaseActivity) context).startActivityWithoutExtra(MyContributionActivity.class, false, 1000);
                                } else {
                                    // getIncludeMultiRoom is unboxed into putBoolean, so a null
                                    // value would throw here.
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("multiRoom", contract.getIncludeMultiRoom());
                                    bundle.putString("id", contract.getId());
                                    ((BaseActivity) context).startActivityWithExtra(PayAgreeActivity.class, bundle, false,1000);


                                }

                            } else if (context.getResources().getString(R.string.sign).equals(name) || "解除签字".equals(name)) {
                                // An unsigned contract (signStatus "0") must pass the checks in
                                // order: product info, user info, consent except for types 9, 14,
                                // 15, 17 and 22, then bar code. The first missing step shows its
                                // own toast and stops.
                                if ("0".equals(contract.getSignStatus())) {
                                    if ("0".equals(contract.getProductStatus())) {
                                        ToastUtils.showToast(AppContext.mContext, R.string.input_product_info);
                                    } else if (contract.getUserInfoStatus() == null || "0".equals(contract.getUserInfoStatus())) {
                                        ToastUtils.showToast(AppContext.mContext, R.string.input_user_info);
                                    } else if (!"9".equals(contract.getType()) && !"14".equals(contract.getType()) && !"15".equals(contract.getType()) && !"17".equals(contract.getType()) && !"22".equals(contract.getType()) && "0".equals(contract.getConsentStatus())) {
                                        ToastUtils.showToast(AppContext.mContext, R.string.input_consent_info);
                                    } else if ("0".equals(contract.getBarCodeStatus())) {
                                        ToastUtils.showToast(AppContext.mContext, R.string.input_code_info);
                                    } else {
                                        // Type "17" asks the server through getAgreementInfo
                                        // before signing; type "9" may need guardian details; all
                                        // other types go straight to viewSign.
                                        if ("17".equals(contract.getType())) {
                                            // isClick stops a second request while one is pending.
                                            // It is cleared right after the request starts.
                                            if (isClick) {
                                                if (DismissUtils.isLive((Activity) context)) {
                                                    dialog = ToastUtils.showProgress(context, dialog, "");
                                                }
                                                getAgreementInfo();
                                                isClick = false;
                                            }
                                        } else if ("9".equals(contract.getType())) {
                                            LogUtils.e(contract.getPartyABirthday());
                                            // A non-empty birthday that IDCardUtils.isAdult
                                            // rejects means party A is a minor, so guardian
                                            // details are collected before signing.
                                            if (contract.getPartyABirthday() != null && !"".equals(contract.getPartyABirthday()) && !IDCardUtils.isAdult(contract.getPartyABirthday())) {
                                                // The dialog is built once and kept in the field, so
                                                // later taps show the same instance with the same
                                                // listener.
                                                if (partyAInfoDialog == null) {
                                                    partyAInfoDialog = new PartyAInfoDialog(context, new PartyAInfoDialog.PartyAInfoInputListener() {
                                                        @Override
                                                        public void partyAInfoInput(String guardianName, String guardianCardNum, String guardianMobile) {
                                                            LogUtils.e(guardianName, guardianCardNum, guardianMobile);
                                                            // The guardian values are stored on the adapter
                                                            // because viewSign reads them from these fields when
                                                            // building the signing bundle.
                                                            AgreementSelectAdapter.this.guardianName = guardianName;
                                                            AgreementSelectAdapter.this.guardianCardNum = guardianCardNum;
                                                            AgreementSelectAdapter.this.guardianMobile = guardianMobile;
                                                            if (isClick) {
                                                                if (DismissUtils.isLive((Activity) context)) {
                                                                    dialog = ToastUtils.showProgress(context, dialog, "");
                                                                }
                                                                viewSign();
                                                                isClick = false;
                                                            }
                                                        }
                                                    });
                                                }
                                                if (partyAInfoDialog != null) {
                                                    partyAInfoDialog.show();
                                                }
                                                // Returns without signing; signing continues only
                                                // from the dialog callback once the guardian data is
                                                // entered.
                                                return;
                                            } else {
                                                // An adult, or a missing or empty birthday, signs
                                                // without guardian data, so the guardian extras keep
                                                // their current values.
                                                if (isClick) {
                                                    if (DismissUtils.isLive((Activity) context)) {
                                                        dialog = ToastUtils.showProgress(context, dialog, "");
                                                    }
                                                    viewSign();
                                                    isClick = false;
                                                }
                                            }
                                        } else {
                                            if (isClick) {
                                                if (DismissUtils.isLive((Activity) context)) {
                                                    dialog = ToastUtils.showProgress(context, dialog, "");
                                                }
                                                viewSign();
                                                isClick = false;
                                            }
                                        }
                                    }
                                } else if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) && "1".equals(contract.getSignStatus())) {
                                    // A contract already in signing (status "2" or "3", signStatus
                                    // "1") sends a broadcast with both action names instead of
                                    // signing again.
                                    ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                                } else {
                                    // Any other signed state just reports success.
                                    ToastUtils.showToast(context, R.string.sign_success);
                                }
                            } else if (context.getResources().getString(R.string.code_info).equals(name)) {
                                ((BaseActivity) context).startActivityWithExtra(CodeInfoActivity.class, "id", contract.getId(),false,1000);
                            } else if (context.getResources().getString(R.string.agreement).equals(name)) {
                                // The informed-consent screen opens with index 1.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putInt("index", 1);
                                ((BaseActivity) context).startActivityWithExtra(InformedConsentActivity.class, bundle, false,1000);
                            } else if ("健康征询".equals(name)) {
                                // The health-questionnaire screen also receives the contract's
                                // stored health answer, so it can show earlier replies.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putInt("index", 1);
                                bundle.putString("healthAnswer",contract.getHealthAnswer());
                                ((BaseActivity) context).startActivityWithExtra(ImmunityInformedConsentActivity.class, bundle, false,1000);
                            } else if (context.getResources().getString(R.string.supplementary_signature).equals(name)) {
                                // The supplementary withholding screen is reached only after the
                                // server check in bankBuQianDaikou.
                                bankBuQianDaikou(contract);
                            } else if (context.getResources().getString(R.string.replacement_change).equals(name)) {
                                // Replacement change reuses InfoActivity with type 3 and no edit
                                // flag.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putInt("type", 3);
                                ((BaseActivity) context).startActivityWithExtra(InfoActivity.class, bundle, false,1000);
                            } else if (context.getResources().getString(R.string.gift_info).equals(name)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                ((BaseActivity) context).startActivityWithExtra(GiftInfoActivity.class, bundle, false,1000);
                            } else if (AppContext.mContext.getResources().getString(R.string.view_insurance).equals(name)) {
                                // The insurance page URL comes from the server; see
                                // getViewInsurance.
                                getViewInsurance(contract.getId());
                            } else if ("重置账户".equals(name)) {
                                Log.i("重置账户", contract.getId());
                                // Resetting the account is confirmed through a dialog first. The
                                // reset uses the contract's family id, not the contract id.
                                ShowDialog showDialog = new ShowDialog(context);
                                showDialog.setContent("是否重置账户?");
                                showDialog.setCancel();
                                showDialog.setSure(R.string.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The request starts before the confirm dialog is
                                        // dismissed; its reply is handled in getResetAccount.
                                        getResetAccount(contract.getFamilyId());
                                        showDialog.dismiss();
                                    }
                                });
                                showDialog.show();
                            } else if ("补签多份".equals(name)) {
                                // "补签多份" and "多份签字" open the same screen and differ only in
                                // isSign: false here, true below.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putBoolean("isSign", false);
                                ((BaseActivity) context).startActivityWithExtra(BuQianDuoFenActivity.class, bundle, false,100);
                            } else if ("多份签字".equals(name)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putBoolean("isSign", true);
                                ((BaseActivity) context).startActivityWithExtra(BuQianDuoFenActivity.class, bundle, false,100);
                            } else if ("多份支付".equals(name)) {
                                // "多份支付" always sends multiRoom true, while the plain pay branch
                                // copies the contract's own flag.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("multiRoom", true);
                                bundle.putString("id", contract.getId());
                                ((BaseActivity) context).startActivityWithExtra(PayAgreeActivity.class, bundle, false,1000);

                            } else if ("预约采血".equals(name)) {
                                // Booking first checks the agreement state on the server; see
                                // getAgreeDetails.
                                getAgreeDetails();

                            } else if ("查看预约".equals(name)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                ((BaseActivity) context).startActivityWithExtra(ReservationDetailActivity.class, bundle, false,100);

                            } else if ("打印条码".equals(name)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                ((BaseActivity) context).startActivityWithExtra(ImmunityPrintMainActivity.class, bundle, false,100);

                            } else if ("打印".equals(name)) {
                                // The status string is passed under "index" here, while the
                                // product-info branch sends the parsed int as a string.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", contract.getId());
                                bundle.putString("index", contract.getStatus());
                                bundle.putString("type", contract.getType());
                                // multi-copy printing only for type 12 contracts in status 6/7 with multi-room status 1/2, excluding product type 2
                                if(("6".equals(contract.getStatus()) ||  "7".equals(contract.getStatus()))
                                        && ("1".equals(contract.getmultiRoomStatus()) || "2".equals(contract.getmultiRoomStatus()))
                                        && "12".equals(contract.getType())
                                        && !"2".equals(contract.getProductType())
                                ){
                                    bundle.putBoolean("multiRoom", true);
                                }else{
                                    bundle.putBoolean("multiRoom", false);
                                }

                                ((BaseActivity) context).startActivityWithExtra(PrintMainActivity.class, bundle, false,100);

                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Kept across taps so the guardian dialog is created only once per adapter.
     */
    PartyAInfoDialog partyAInfoDialog = null;

    /**
     * The guardian fields start as empty strings and are sent to the signing screen even when no
     * guardian was entered.
     */
    private String guardianName = "";
    private String guardianCardNum = "";
    private String guardianMobile = "";
    /**
     * Shared guard for every path that calls viewSign. It starts true, is set false once signing
     * starts, and is set back to true only in getAgreementInfo's non-success and error paths.
     */
    private boolean isClick = true;

    /**
     * Asks whether the supplementary agreement linked by refContractId may be signed by the
     * current user. The progress dialog closes on any reply. Only code "200" with a true data
     * status opens signing; a false status shows the server message. Any other reply or a request
     * failure allows signing to be tapped again, and request failures then go to ErrorResponse.
     */
    private void getAgreementInfo() {
        AgreementControllerApi apiInstance = new AgreementControllerApi();
        ContractRefIdParam contractRefIdParam = new ContractRefIdParam();
        // Uses the contract's refContractId, not its own id, together with the logged-in user's
        // id.
        contractRefIdParam.setRefContractId(contract.getRefContractId());
        contractRefIdParam.setUserId(SPuUtils.getUser().getUserId());
        apiInstance.supplementaryAgreementSignUsingPOST(contractRefIdParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseContractRefIdVO>() {
            @Override
            public void onResponse(ResponseContractRefIdVO response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if ("200".equals(response.getCode())) {
                    if (response.getData().getStatus()) {
                        // On success the flag stays false, and viewSign dismisses the dialog again
                        // before opening the signing screen.
                        viewSign();
                    } else {
                        ToastUtils.showToast(context, response.getData().getMsg());
                        isClick = true;
                    }
                } else {
                    isClick = true;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                isClick = true;
                new ErrorResponse().onErrorResponse(error);
            }
        });
    }

    /**
     * 验证信息
     */
    private void verificationInformation() {
        // Sends the stored guardian name, ID number and mobile for checking under the user's
        // token. On code "200" it opens signing if isClick allows.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        AgreementControllerApi apiInstance = new AgreementControllerApi();
        VerificationInformationParam verificationInformationParam = new VerificationInformationParam();
        verificationInformationParam.setName(guardianName);
        verificationInformationParam.setIdNo(guardianCardNum);
        verificationInformationParam.setMobileNo(guardianMobile);
        apiInstance.verificationInformationPOST(verificationInformationParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The progress dialog is shown again just before viewSign, which dismisses it at
                // once.
                if ("200".equals(response.getCode())) {
                    if (isClick) {
                        if (DismissUtils.isLive((Activity) context)) {
                            dialog = ToastUtils.showProgress(context, dialog, "");
                        }
                        viewSign();
                        isClick = false;
                    }
                } else {
                    // Non-200 codes are passed with their message to DismissUtils.isLogin; request
                    // failures go to ErrorResponse.
                    DismissUtils.isLogin((Activity) context, response.getCode(), response.getMsg());
                }


            }
        }, new ErrorResponse());
    }

    /**
     * 去签字
     */
    private void viewSign() {
        // Closes any progress dialog left by the caller before leaving this screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Every signing path ends here: the legal provisions screen gets the contract type and id,
        // a false multiRoom flag, and the guardian fields, which may be empty.
        Bundle bundle = new Bundle();
        bundle.putString("type", contract.getType());
        bundle.putString("contractId", contract.getId());
        bundle.putBoolean("multiRoom", false);
        bundle.putString("guardianName", guardianName);
        bundle.putString("guardianCardNum", guardianCardNum);
        bundle.putString("guardianMobile", guardianMobile);
        ((BaseActivity) context).startActivityWithExtra(ImmunityLegalProvisionsActivity.class, bundle, false, 1000);

    }


    /**
     * 补签判断
     */
    public void bankBuQianDaikou(final Contract contract) {
        // Asks the server whether supplementary withholding is allowed for this contract.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        ContractControllerApi apiInstance = new ContractControllerApi();
        ContractParam contractParam = new ContractParam();
        contractParam.setContractId(contract.getId());
        apiInstance.ifSureSuppBankButtonUsingPOST(contractParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only code "200" with non-empty data is handled. Data "1" opens the bank screen
                // with index 2; other data shows the server message, and any other reply does
                // nothing beyond closing the dialog.
                if (response.getCode().equals("200") && !TextUtils.isEmpty(response.getData())) {
                    if ("1".equals(response.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", contract.getId());
                        bundle.putInt("index", 2);
                        ((BaseActivity) context).startActivityWithExtra(WithholdBankActivity.class, bundle, false,1000);
                    } else {
                        ToastUtils.showToast(context, response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                new ErrorResponse().onErrorResponse(error);
            }
        });
    }

    /**
     * 代扣判断
     */
    public void bankDaikou(final Contract contract) {
        // Asks the server whether the withholding account may be opened for this contract, with
        // the same reply rules as bankBuQianDaikou.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        ContractControllerApi apiInstance = new ContractControllerApi();
        ContractParam contractParam = new ContractParam();
        contractParam.setContractId(contract.getId());
        apiInstance.ifHaveSuppButtonUsingPOST(contractParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {
            @Override
            public void onResponse(ResponseString response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode().equals("200") && !TextUtils.isEmpty(response.getData())) {
                    if ("1".equals(response.getData())) {
                        // Editable only in status "1" or "2"; for example, status "4" opens the
                        // bank screen read-only.
                        boolean isEdit = "1".equals(contract.getStatus()) || "2".equals(contract.getStatus());
                        Intent intent = new Intent(context, WithholdBankActivity.class);
                        intent.putExtra("id", contract.getId());
                        intent.putExtra("isEdit", isEdit);
                        ((Activity)context).startActivityForResult(intent, 1000);
                    } else {
                        ToastUtils.showToast(context, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 预约采血
     */
    public void getAgreeDetails() {
        // The progress dialog is shown before the type check, but the request is sent only for
        // type "25".
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        if (("25".equals(contract.getType()))) {
            ImmunityAgreementInfoParam infoParam = new ImmunityAgreementInfoParam();
            infoParam.setContractId(contract.getId());
            AgreementControllerApi apiInstance = new AgreementControllerApi();
            apiInstance.getImmunityAgreementInfoUsingPOST(infoParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
                @Override
                public void onResponse(ResponseAgreementInfoVO response) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        // Any agreement entry with contentType "3" blocks booking with a toast and
                        // stops before the date screen opens.
                        for (int i = 0; i < response.getData().getAgreementList().size(); i++) {
                            if ("3".equals(response.getData().getAgreementList().get(i).getContentType())) {
                                ToastUtils.showToast(AppContext.mContext, "您的协议处于变更状态，不能进行预约操作");
                                return;
                            }
                        }
                    }
                    // A non-200 code skips the scan and still opens the date screen, as does a
                    // list with no type "3" entry.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", contract.getId());
                    ((BaseActivity) context).startActivityWithExtra(ReservationSelectDateActivity.class, bundle, false,100);
                }
            }, new ErrorResponse());
        }

    }

    /**
     * 重置账户
     */
    public void getResetAccount(String field) {
        // Resets the account for the given family id. Code "200" shows a success toast; any other
        // code shows the server message, and request failures go to ErrorResponse.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        AuthorizationControllerApi apiInstance = new AuthorizationControllerApi();

        apiInstance.resetAccount(field, SPuUtils.getUser().getToken(), new Response.Listener<ResponseRegistVO>() {
            @Override
            public void onResponse(ResponseRegistVO response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode().equals("200")) {
                    ToastUtils.showToast(AppContext.mContext, "重置成功");
                } else {
                    ToastUtils.showToast(AppContext.mContext, response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 查看保险化建议书跳转 webview
     */
    public void getViewInsurance(final String id) {
        // Fetches the insurance page list for this contract and the user's ID card, with "0"
        // passed as the first argument.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }

        AuthorizationControllerApi apiInstance = new AuthorizationControllerApi();
        apiInstance.getViewInsurance("0", id, SPuUtils.getUser().getIdCard(), new Response.Listener<ResponseListQa>() {
            @Override
            public void onResponse(ResponseListQa response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode().equals("200")) {
                    // Only the first entry's URL is used. An empty list closes the dialog and
                    // opens nothing.
                    if (response.getData().size() > 0) {
                        Intent intent = new Intent(context, X5WebviewActivity.class);
                        intent.putExtra("title", context.getResources().getString(R.string.view_insurance));
                        // The page opens in X5WebviewActivity with the insurance string as its
                        // title.
                        intent.putExtra("url", response.getData().get(0).getTourl());
                        ((Activity) context).startActivityForResult(intent, 1000);
                    }
                } else {
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Caches the button so recycled rows skip findViewById.
     */
    class AgreementSelectHolder {
        TextView select;
    }
}
