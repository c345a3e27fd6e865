/*
 * Lists the electronic invoices for the contract code passed in the "code" extra. initView creates
 * the API client, and loading shows the progress dialog and calls getData, so initView has to run
 * before loading. The response fills a ListView adapter on success or goes to login handling on
 * failure, and the dialog is dismissed in both cases.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.widget.ListView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.ElectronicInvoiceAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.ResponseListEInvoiceVO;

public class ElectronicInvoiceActivity extends BaseActivity {

    @BindView(R.id.recycler)
    ListView recycler;
    private ContractControllerApi api;
    private CustomProgressDialog dialog;
    private ElectronicInvoiceAdapter adapter;


    @Override
    public int getLayout() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    public void loading() {
        // The dialog is shown before the request and dismissed only in the success callback;
        // network errors go to ErrorResponse instead.
        dialog = ToastUtils.showProgress(activity, dialog, "");
        getData();
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.electronic_invoice_list));
        api = new ContractControllerApi();

    }

    public void getData(){
        // The code extra is passed unchecked, including when it is null.
        String code = getIntent().getStringExtra("code");
        api.getEInvoiceListUsingGET(code,SPuUtils.getUser().getToken(), new Response.Listener<ResponseListEInvoiceVO>() {

            @Override
            public void onResponse(final ResponseListEInvoiceVO response) {
                if (DismissUtils.isLive(ElectronicInvoiceActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // The server's list is handed straight to the adapter, which is rebuilt on
                        // each load.
                        adapter = new ElectronicInvoiceAdapter(activity,response.getData());
                        recycler.setAdapter(adapter);
                    } else {
                        DismissUtils.isLogin(ElectronicInvoiceActivity.this, response.getCode(), response.getMsg());

                    }
                    // Dismissal comes after the adapter or the login handling, for both success
                    // and failure codes.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

            }

        }, new ErrorResponse());
    }
}
