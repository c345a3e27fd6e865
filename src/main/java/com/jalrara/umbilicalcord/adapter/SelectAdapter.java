/*
 * Shows a row of action buttons for one contract and turns a tap into the matching action, based
 * on the button's visible text and the contract's status and type codes. getView binds each
 * SelectBean's name and highlight flag to a recycled TextView and attaches a click handler. That
 * handler first refuses contracts in status 2 or 3 with signStatus "1". Only when the click flag
 * is set does it then start a screen, call the server through bankBuQianDaikou, or open a
 * confirmation through showDialog. The context must be an Activity extending BaseActivity, because
 * the handlers cast it to launch screens with request code 1000.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.GiftInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityRelieveOneActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.RelieveOneActivity;
import com.jalrara.umbilicalcord.activity.agreement.WithholdBankActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.SelectBean;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ContractParam;
import io.swagger.client.model.ResponseString;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    private List<SelectBean> list;
    private Context context;
    /**
     * Passed unchanged to SelectClickListener on copy and delete confirmations; it is the caller's
     * value, not the row position from getView.
     */
    private int p;
    private SelectClickListener listener;
    private Contract contract;
    /**
     * When false, a tap only runs the signing check and otherwise does nothing.
     */
    private boolean click;
    /**
     * Status codes for which the supplementary signature and replacement change actions proceed.
     */
    private String[] replacement = {"5", "6", "7", "8", "9"};
    /**
     * Status codes for which the change hospital action proceeds.
     */
    private String[] changeHospital = {"1", "2", "3", "4", "5", "6"};
    /**
     * Progress dialog for bankBuQianDaikou, reused across calls and dismissed in both response
     * callbacks.
     */
    CustomProgressDialog dialog;

    /**
     * The list is kept by reference and its size drives getCount; the single contract is shared by
     * every row's click handler.
     */
    public SelectAdapter(Context context, List<SelectBean> list, int p, SelectClickListener listener, Contract contract, boolean click) {
        this.context = context;
        this.list = list;
        this.p = p;
        this.listener = listener;
        this.contract = contract;
        this.click = click;
    }

    /**
     * Asks the server whether the supplementary bank withholding step may start for the contract.
     * On code 200 with data "1" it opens WithholdBankActivity with the id and index 2 for request
     * code 1000. Any other non-empty data shows the server message as a toast, while empty data or
     * a non-200 code does nothing visible.
     */
    public void bankBuQianDaikou(final Contract contract) {
        // The progress dialog is shown only while the activity is alive; the cast requires the
        // context to be an Activity.
        if (DismissUtils.isLive((Activity) context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        ContractControllerApi api = new ContractControllerApi();
        ContractParam param = new ContractParam();
        param.setContractId(contract.getId());
        // The token comes from the stored user; the request is asynchronous and reports to one of
        // the two listeners below.
        api.ifSureSuppBankButtonUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseString>() {

            @Override
            public void onResponse(ResponseString responseString) {
                // dialog stays null if the activity was not alive when the request started, hence
                // the check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only a 200 code is acted on; any other code is ignored here.
                if (responseString.getCode().equals("200")) {
                    if (!TextUtils.isEmpty(responseString.getData())) {
                        if (responseString.getData().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", contract.getId());
                            bundle.putInt("index", 2);
                            ((BaseActivity) context).startActivityWithExtra(WithholdBankActivity.class, bundle, false, 1000);
                        } else {
                            ToastUtils.showToast(context, responseString.getMsg());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Errors are handed to ErrorResponse after the dialog is closed.
                new ErrorResponse().onErrorResponse(error);
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the holder kept in the view tag, so findViewById runs once per inflated row.
        final AgreementSelectHolder holder;
        View view;
        if (convertView == null) {
            holder = new AgreementSelectHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_agreement_select, parent, false);
            holder.select = (TextView) view.findViewById(R.id.select);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AgreementSelectHolder) view.getTag();
        }
        holder.select.setText(list.get(position).getName());
        // isShow is a string code: "1" gives a filled background with white text, and any other
        // value gives an outlined style in the button colour.
        if (list.get(position).isShow().equals("1")) {
            holder.select.setBackgroundResource(R.drawable.round_button_15);
            holder.select.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.select.setBackgroundResource(R.drawable.round_button_frame);
            holder.select.setTextColor(context.getResources().getColor(R.color.button_color));
        }
        // The listener is replaced on every bind so it uses the current holder; it acts on the
        // shared contract, not on the row's SelectBean.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A contract in status 2 or 3 with signStatus "1" gets the signing hint and no
                // action, even when click is false.
                if ("2".equals(contract.getStatus()) || "3".equals(contract.getStatus())) {
                    if ("1".equals(contract.getSignStatus())) {
                        ToastUtils.showToast(context, R.string.signing_hint);
                        return;
                    }
                }
                if (click) {
                    // The action is picked by comparing the button text with string resources, so
                    // row names must match those resources exactly.
                    if (holder.select.getText().toString().equals(context.getResources().getString(R.string.launch_relieve))) {
                        // Relieve proceeds only for statuses 5 to 9 or 15, and type "25" opens the
                        // immunity variant of the first relieve screen.
                        if ("5".equals(contract.getStatus()) || "6".equals(contract.getStatus()) || "7".equals(contract.getStatus()) ||
                                "8".equals(contract.getStatus()) || "9".equals(contract.getStatus()) || "15".equals(contract.getStatus())) {

                            if ("25".equals(contract.getType())) {
                                ((BaseActivity) context).startActivityWithExtra(ImmunityRelieveOneActivity.class, "id", contract.getId(), false, 1000);
                            } else {
                                ((BaseActivity) context).startActivityWithExtra(RelieveOneActivity.class, "id", contract.getId(), false, 1000);
                            }

                        }
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.change_hospital))) {
                        // Linear scan over the allowed codes. For example, status "4" matches and
                        // opens hospital selection with the current hospital name and type, while
                        // status "7" matches nothing and the tap does nothing.
                        for (int i = 0; i < changeHospital.length; i++) {
                            if (contract.getStatus().equals(changeHospital[i])) {
                                Intent intent = new Intent(context, SelectHospitalActivity.class);
                                intent.putExtra("id", contract.getId());
                                intent.putExtra("currentHospitalName", contract.getBirthHospitalName());
                                intent.putExtra("birthHospitalType", contract.getBirthHospitalType());
                                intent.putExtra("index", 2);
                                ((Activity) context).startActivityForResult(intent, 1000);
                                break;
                            }
                        }
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.supplementary_signature))) {
                        // For statuses 5 to 9 this runs the server check in bankBuQianDaikou
                        // instead of opening a screen directly.
                        for (int i = 0; i < replacement.length; i++) {
                            if (contract.getStatus().equals(replacement[i])) {
                                bankBuQianDaikou(contract);
                                break;
                            }
                        }
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.replacement_change))) {
                        // Replacement change opens InfoActivity with type 3, for the same statuses
                        // 5 to 9.
                        for (int i = 0; i < replacement.length; i++) {
                            if (contract.getStatus().equals(replacement[i])) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                bundle.putString("id", contract.getId());
                                ((BaseActivity) context).startActivityWithExtra(InfoActivity.class, bundle, false, 1000);
                                break;
                            }
                        }
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.copy_agree))) {
                        // Copy has no status check and asks for confirmation with action type 1.
                        showDialog(p, contract.getId(), 1);
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.delete_agree))) {
                        // Types 9, 14, 15, 17 and 22 may be deleted in any status; other types
                        // only in status 1, 2 or 3.
                        if (contract.getType().equals("9")||contract.getType().equals("14")||contract.getType().equals("15")||contract.getType().equals("17")||contract.getType().equals("22")) {
                            showDialog(p, contract.getId(), 2);
                        } else {
                            if (contract.getStatus().equals("1") || contract.getStatus().equals("2") || contract.getStatus().equals("3")) {
                                showDialog(p, contract.getId(), 2);
                            }
                        }
                    } else if (holder.select.getText().toString().equals(context.getResources().getString(R.string.gift_info))) {
                        // Gift info opens without any status check.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", contract.getId());
                        ((BaseActivity) context).startActivityWithExtra(GiftInfoActivity.class, bundle, false, 1000);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Caches the one TextView of item_agreement_select.
     */
    class AgreementSelectHolder {
        TextView select;
    }

    /**
     * Builds a confirmation whose text depends on type: 2 shows the delete hint, any other value
     * shows the copy hint. The listener is called only from the sure button, and the dialog is
     * dismissed after that call.
     */
    public void showDialog(final int position, final String id, final int type) {
        final ShowDialog showDialog = new ShowDialog(context);
        showDialog.setContent(type == 2 ? context.getResources().getString(R.string.delete_hint) : context.getResources().getString(R.string.copy_hint));
        showDialog.setCancel();
        showDialog.setSure(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectAgreeClick(position, id, type);
                showDialog.dismiss();
            }
        });
        showDialog.show();
    }

    /**
     * Implemented by the host to carry out the copy (type 1) or delete (type 2) once the user
     * confirms.
     */
    public interface SelectClickListener {
        void selectAgreeClick(int p, String id, int type);
    }
}
