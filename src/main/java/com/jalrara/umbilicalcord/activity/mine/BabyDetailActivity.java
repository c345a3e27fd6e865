/*
 * Edits one baby record. loading reads refBloodProtocolId from the intent, shows a progress dialog
 * and fetches the record. The response fills the name, ID-number and card-type views and stores
 * gender, protocol ids and birth for later. Tapping the card-type row fetches the document types,
 * keeps them in mData and opens BabyIdcardDialog. sure(pos) then writes the chosen key and label
 * back. Save checks that name and ID number are non-empty, then posts every stored field plus the
 * edited text, and closes on a "200" reply.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.BabyIdcardDialog;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.BabyControllerApi;
import io.swagger.client.model.BabyDetailInfoBean;
import io.swagger.client.model.BabyEditParam;
import io.swagger.client.model.ChildPaperTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class BabyDetailActivity extends BaseActivity {
    private BabyControllerApi api;
    private EditText baby_name_edit, baby_idcard_edit;
    private TextView card_type, save;
    private LinearLayout card_type_view;
    /**
     * childcard_type starts as "", so a save made before the record loads sends an empty document
     * type. refBloodProtocolId1 and protocolId are taken from the server response and are only
     * sent back on save.
     */
    private String childcard_type = "", childGender, refBloodProtocolId1, babyBirth, protocolId;
    private CustomProgressDialog dialog;
    /**
     * Holds the document-type list from the latest fetch. sure indexes into it, so pos must refer
     * to this same list.
     */
    private List<ChildPaperTypeDTO> mData = new ArrayList<>();
    /**
     * Id received from the intent; used only to request the record in getData.
     */
    private String refBloodProtocolId;
    private BabyIdcardDialog babyIdcardDialog;
    private BabyDetailActivity activity;

    /**
     * The display label goes into card_type while the type code goes into childcard_type. This
     * lets sure and saveData change or send the code independently of the visible text.
     */
    private void setdata(BabyDetailInfoBean babyDetailInfoBean) {
        Log.i(">>>>>>>", babyDetailInfoBean.getData().toString());
        childcard_type = babyDetailInfoBean.getData().getChildPaperType();
        card_type.setText(babyDetailInfoBean.getData().getChildPaperTypeValue());
        baby_name_edit.setText(babyDetailInfoBean.getData().getChildName());
        baby_idcard_edit.setText(babyDetailInfoBean.getData().getChildPersonNumber());
        childGender = babyDetailInfoBean.getData().getChildGender();
        refBloodProtocolId1 = babyDetailInfoBean.getData().getRefBloodProtocolId();
        protocolId = babyDetailInfoBean.getData().getProtocolId();
        babyBirth = babyDetailInfoBean.getData().getBabyBirth();
    }

    /**
     * Each call builds a fresh BabyControllerApi. User id and token are read from SPuUtils. For a
     * non-"200" code, both the code and the message are handed to DismissUtils.isLogin. The
     * progress dialog is dismissed in both branches, but only while the screen is live.
     */
    public void getData() {
        api = new BabyControllerApi();
        BabyEditParam babyEditParam = new BabyEditParam();
        babyEditParam.setUserId(SPuUtils.getUser().getUserId());
        babyEditParam.setRefBloodProtocolId(refBloodProtocolId);
        api.getBabyUsingPOST(babyEditParam, SPuUtils.getUser().getToken(), new Response.Listener<BabyDetailInfoBean>() {
            @Override
            public void onResponse(BabyDetailInfoBean babyDetailInfoBean) {
                if (DismissUtils.isLive(BabyDetailActivity.this)) {
                    if ("200".equals(babyDetailInfoBean.getCode())) {
                        setdata(babyDetailInfoBean);
                    } else {
                        DismissUtils.isLogin(BabyDetailActivity.this, babyDetailInfoBean.getCode(), babyDetailInfoBean.getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Re-fetches the types on every tap. An empty list leaves mData unchanged and shows no dialog.
     * A non-empty list replaces mData and opens a new dialog, which also receives that list.
     */
    public void getIdcardtype() {
        api = new BabyControllerApi();
        api.getChildPaperTypeUsingPOST(SPuUtils.getUser().getToken(), new Response.Listener<List<ChildPaperTypeDTO>>() {
            @Override
            public void onResponse(List<ChildPaperTypeDTO> childPaperTypeDTOS) {
                if (DismissUtils.isLive(BabyDetailActivity.this) && childPaperTypeDTOS.size() > 0) {
                    mData.clear();
                    mData.addAll(childPaperTypeDTOS);
                    babyIdcardDialog = new BabyIdcardDialog(activity, childPaperTypeDTOS);
                    babyIdcardDialog.show();
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void loading() {
        refBloodProtocolId = getIntent().getStringExtra("refBloodProtocolId");
        // showProgress receives the current dialog and returns the one to keep, so later dismiss
        // calls act on the dialog actually shown.
        dialog = ToastUtils.showProgress(this, dialog, "");
        getData();
    }

    @Override
    public void initView() {
        activity = this;
        setTitle(getResources().getString(R.string.baby_edit));
        baby_name_edit = (EditText) findViewById(R.id.baby_name_edit);
        baby_idcard_edit = (EditText) findViewById(R.id.baby_idcard_edit);
        card_type_view = (LinearLayout) findViewById(R.id.card_type_view);
        card_type = (TextView) findViewById(R.id.card_type);
        save = (TextView) findViewById(R.id.save);
        card_type_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdcardtype();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the ID number, and only for emptiness. The first
                // empty field produces the only toast.
                if (TextUtils.isEmpty(baby_name_edit.getText().toString())) {
                    ToastUtils.showToast(BabyDetailActivity.this, R.string.please_edit_babyname);
                } else if (TextUtils.isEmpty(baby_idcard_edit.getText().toString())) {
                    ToastUtils.showToast(BabyDetailActivity.this, R.string.please_edit_cardno);
                } else {
                    saveData();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.baby_detail_layout;
    }

    public void saveData() {
        api = new BabyControllerApi();
        BabyEditParam babyEditParam = new BabyEditParam();
        babyEditParam.setUserId(SPuUtils.getUser().getUserId());
        babyEditParam.setChildGender(childGender);
        // Sends the id taken from the loaded record, not the intent extra, together with the
        // gender, protocol id and birth that setdata stored.
        babyEditParam.setRefBloodProtocolId(refBloodProtocolId1);
        babyEditParam.setChildName(baby_name_edit.getText().toString());
        babyEditParam.setChildPersonNumber(baby_idcard_edit.getText().toString());
        babyEditParam.setChildPaperType(childcard_type);
        babyEditParam.setProtocolId(protocolId);
        babyEditParam.setBabyBirth(babyBirth);
        api.editBabyInfoUsingPOST(babyEditParam, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(BabyDetailActivity.this)) {
                    if ("200".equals(response.getCode())) {
                        finish();
                    } else {
                        DismissUtils.isLogin(BabyDetailActivity.this, response.getCode(), response.getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Called with an index into mData. For example, pos 1 takes the second fetched type: its key
     * goes into childcard_type and its value into card_type. The dialog field is null until the
     * first type list is fetched, hence the null check.
     */
    public void sure(int pos) {
        Dialog babyIdcardDialog = this.babyIdcardDialog;
        if (babyIdcardDialog != null) {
            babyIdcardDialog.dismiss();
        }
        childcard_type = mData.get(pos).getKey();
        card_type.setText(mData.get(pos).getValue());
    }
}
