/*
 * Shows the mother's and father's ID card photos for one record in two tabs and uploads the chosen
 * photos together. initView builds two IDCardFragment pages from the intent's "id" and "isEdit"
 * extras and sets the save button's state. onClick merges both fragments' file lists, mother
 * first, and passes them to uploadIdCard. setUploadButton lets other code enable the save button
 * or disable and grey it out.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.jalrara.library.adapter.TabAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.fragment.IDCardFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.model.UploadFileParam;

import java.util.ArrayList;
import java.util.List;

public class IdCardInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.save)
    Button save;
    public CustomProgressDialog dialog;

    private Fragment[] fragments;
    private String[] titles;
    private com.jalrara.library.adapter.TabAdapter adapter;
    /**
     * Defaults to true when the intent has no "isEdit" extra; the value is passed to both
     * fragments.
     */
    private boolean isEdit;
    private io.swagger.client.api.FileUploadControllerApi api;
    private IDCardFragment motherFragment;
    private IDCardFragment fatherFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_id_card;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.id_info));
        api = new FileUploadControllerApi();
        dialog = ToastUtils.showProgress(this, dialog, "");
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        titles = new String[]{getResources().getString(R.string.mother), getResources().getString(R.string.father)};
        // Index 0 is the mother page and 1 the father page, in the same order as titles.
        motherFragment = IDCardFragment.newInstance(0, this.getIntent().getStringExtra("id"), isEdit);
        fatherFragment = IDCardFragment.newInstance(1, this.getIntent().getStringExtra("id"), isEdit);
        fragments = new Fragment[]{motherFragment, fatherFragment};
        adapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tab.setupWithViewPager(viewpager);
        // Keeps both pages alive off screen, so each fragment keeps its selected files while the
        // other tab is shown.
        viewpager.setOffscreenPageLimit(fragments.length);
        // For login type 0 the button follows isEdit, disabled and greyed when it is false; any
        // other login type can always save.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            if (isEdit) {
                save.setEnabled(true);
            } else {
                save.setEnabled(false);
                save.setBackgroundColor(getResources().getColor(R.color.button_normal));
            }
        } else {
            save.setEnabled(true);
        }
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<UploadFileParam> paramList1 = motherFragment.getFileList();
        List<UploadFileParam> paramList2 = fatherFragment.getFileList();
        List<UploadFileParam> paramList = new ArrayList<>();
        paramList.addAll(paramList1);
        paramList.addAll(paramList2);
        // Nothing is sent if neither parent has a photo selected.
        if (paramList.isEmpty()) {
            ToastUtils.showToast(this, "请选择照片");
            return;
        }
        uploadIdCard(paramList);
    }


    /**
     * true enables the button; false disables it and sets the grey button_normal background.
     */
    public void setUploadButton(boolean b) {
        if (b) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
            save.setBackgroundColor(getResources().getColor(R.color.button_normal));
        }
    }

    /**
     * Does nothing here; this screen makes no request of its own on load.
     */
    @Override
    public void loading() {

    }

    public void uploadIdCard(List<UploadFileParam> paramList) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.saveUploadUsingPOST(paramList, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // The progress dialog is dismissed before the liveness check; the toast and finish
                // run only while the activity is live.
                dialog.dismiss();
                if (DismissUtils.isLive(activity)) {
                    if (response.getCode().equals("200")) {
                        // On "200" both "agreement" and "agreementDetails" broadcasts are sent
                        // before the screen closes; any other code shows the server's message.
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ToastUtils.showToast(IdCardInfoActivity.this, "上传成功");
                        finish();
                    } else {
                        ToastUtils.showToast(IdCardInfoActivity.this, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
