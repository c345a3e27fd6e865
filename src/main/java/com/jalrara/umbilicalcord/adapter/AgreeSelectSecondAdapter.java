/*
 * Shows a list of text labels as tappable rows for one agreement, and opens the matching screen or
 * PDF when a label is tapped. getView inflates or reuses each row and hides empty labels. A click
 * handler compares the tapped label with string resources and either starts an activity with the
 * agreement code as the "code" extra or hands a PDF URL to PdfUtils. getViewContract is a separate
 * request path: it shows a progress dialog, posts through ContractControllerApi, and dismisses the
 * dialog in whichever Volley callback fires.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.ElectronicInvoiceActivity;
import com.jalrara.umbilicalcord.activity.agreement.InsuranceClaimsActivity;
import com.jalrara.umbilicalcord.activity.agreement.TestReportActivity;
import com.jalrara.umbilicalcord.activity.blood.BloodTrackActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.ImmunityViewContractVo;

import java.util.List;

public class AgreeSelectSecondAdapter extends BaseAdapter {

    private boolean isCheck=false;
    /**
     * getViewContract and its two callbacks share this dialog. ToastUtils.showProgress receives
     * the current value and returns the one to keep. Both callbacks check for null because the
     * dialog is only created when the activity is live.
     */
    private CustomProgressDialog dialog;
    public interface AgreementPdfDownListener {
        void downPdf(String fullUrl);
    }

    private Activity context;
    private List<String> list;
    private Agreement agreement;

    /**
     * The list holds the row labels, and the one agreement supplies the code and PDF URLs for
     * every row's click.
     */
    public AgreeSelectSecondAdapter(Activity context, List<String> list, Agreement agreement) {
        this.context = context;
        this.list = list;
        this.agreement = agreement;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the label list, so the list must not be null.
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
        // On first use a row is inflated and its TextView is cached in the view tag. Recycled rows
        // get the holder back from that tag and skip findViewById.
        AgreeSelectSecondHolder holder = null;
        if (convertView == null) {
            holder = new AgreeSelectSecondHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agreement_select, parent, false);
            holder.select = (TextView) convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        } else {
            holder = (AgreeSelectSecondHolder) convertView.getTag();
        }

        // An empty label uses INVISIBLE rather than GONE, so the cell keeps its slot in the
        // layout. The else branch has to reset VISIBLE, or a recycled row that last held an empty
        // label would stay hidden.
        if ("".equals(list.get(position))){
            holder.select.setVisibility(View.INVISIBLE);
        }else {
            holder.select.setVisibility(View.VISIBLE);
        }

        holder.select.setText(list.get(position));
        // A new listener is attached on every bind and captures this row's position. The label is
        // read again at click time and matched against resource strings, so a label must equal a
        // resource text exactly. The first match wins, and a label that matches nothing does
        // nothing.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = list.get(position);
                //保险理赔
                if (context.getResources().getString(R.string.insurance_claims).equals(s)) {
                    context.startActivity(new Intent(context, InsuranceClaimsActivity.class).putExtra("code", agreement.getAgreementCode()));
                }
                //电子发票
                else if (context.getResources().getString(R.string.electronic_invoice).equals(s)) {
                    context.startActivity(new Intent(context, ElectronicInvoiceActivity.class).putExtra("code", agreement.getAgreementCode()));
                }
                //检测报告
                else if (context.getResources().getString(R.string.test_report).equals(s)) {
                    context.startActivity(new Intent(context, TestReportActivity.class).putExtra("code", agreement.getAgreementCode()));
                }
                //采血追踪
                else if (context.getResources().getString(R.string.take_track).equals(s)) {
                    context.startActivity(new Intent(context, BloodTrackActivity.class).putExtra("code", agreement.getAgreementCode()));
                } else if (context.getResources().getString(R.string.look_contract).equals(s)) {
                    // The second argument differs per PDF branch: the bare agreement id here, and
                    // the id with a literal prefix in the next two branches. The three PDFs of one
                    // agreement therefore never get the same value.
                    PdfUtils.downloadPdfRead(context, agreement.getPdfUrl(), agreement.getId());
                }else if ("多份储存".equals(s)) {
                    PdfUtils.downloadPdfRead(context, agreement.getMultiRoomPdfUrl(), "多份储存"+agreement.getId());
                }else if (context.getResources().getString(R.string.look_bank_contract).equals(s)) {
                    PdfUtils.downloadPdfRead(context, agreement.getSuppBankPdfUrl(), "代扣"+agreement.getId());
                }
            }
        });

        return convertView;
    }

    /**
     * 获取电子合同图片
     */
    public void getViewContract(String contractCode) {
        // The progress dialog is shown only when DismissUtils reports the activity as live.
        // Otherwise the dialog field keeps its previous value.
        if (DismissUtils.isLive(context)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
        }
        ContractControllerApi api = new ContractControllerApi();
        // Sends the stored user token, the contract code, an empty string, the user id and false.
        // The result arrives on the Volley listeners below.
        api.immunityViewContractPOST(SPuUtils.getUser().getToken(), contractCode, "", SPuUtils.getUser().getUserId(), false
                , new Response.Listener<ImmunityViewContractVo>() {
                    @Override
                    public void onResponse(ImmunityViewContractVo response) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Success is the string code "200". Any other code shows the server's
                        // message through the application context.
                        if (response.getCode().equals("200")) {
                            response.getData();
                        } else {
                            ToastUtils.showToast(AppContext.mContext, response.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The error text is shown only when its string form is not empty.
                        if (!TextUtils.isEmpty(error.toString())) {
                            ToastUtils.showToast(AppContext.mContext, error.toString());
                        }
                    }
                });
    }


    class AgreeSelectSecondHolder {
        TextView select;
    }

    /**
     * This only stores the flag.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
