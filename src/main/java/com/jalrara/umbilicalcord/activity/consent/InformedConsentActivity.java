/*
 * Shows the consent form sections fetched from the server and lets the user open each one to pick
 * objection options, then either passes the chosen option ids on or saves them. initView reads the
 * launch extras, sets up the list and starts two requests: getTips fills the header and footer
 * text and stores tipsVo, and getConsent loads the forms, which changeChoose pre-marks and appends
 * to the consentformList the adapter shows. When tips have loaded, the button first opens the
 * legal provisions screen and its OK result (request code 2) runs next; otherwise next runs at
 * once. next gathers every chosen option id, then either starts InfoActivity or calls saveConsent,
 * which posts them and finishes with RESULT_OK on code "200". A section edited elsewhere comes
 * back through request code 1 and replaces that form's option list.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.FullyLinearLayoutManager;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.adapter.InformedConsentAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.ConsentformInfoControllerApi;
import io.swagger.client.model.ConsentFormShowParam;
import io.swagger.client.model.ConsentModifyParam;
import io.swagger.client.model.Consentform;
import io.swagger.client.model.ConsentformInfo;
import io.swagger.client.model.ResponseListConsentform;
import io.swagger.client.model.ResponseTipsVo;
import io.swagger.client.model.TipsVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 *  选择知情同意书
 */
public class InformedConsentActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Held so the save callback can use the activity as context for its toast and the login check.
     */
    private Activity activity;
    @BindView(R.id.consent_title)
    TextView consentTitle;

    @BindView(R.id.consent_bottom)
    TextView consentBottom;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.read)
    CheckBox read;

    @BindView(R.id.next_step)
    Button nextStep;

    private Bundle bundle;
    private CustomProgressDialog dialog;
    private InformedConsentAdapter adapter;

    /* true   可编辑，   false  只可浏览 */
    private boolean isEdit = true;
    private ConsentformControllerApi api;
    /**
     * 0 sends the chosen ids on to InfoActivity; any other value saves them through saveConsent,
     * and 1 also relabels the button as save.
     */
    private int index;
    /**
     * Option ids that changeChoose marks as chosen; while empty, forms keep the choices they
     * arrive with.
     */
    private List<String> check = new ArrayList<>();
    /**
     * Same list object the adapter was built with, so appending here and notifying is enough to
     * show new rows.
     */
    private List<Consentform> consentformList = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_informed_consent;
    }

    /** 获取条款 */
    private void getTips(){
        // getConsent and saveConsent reuse this field, so each callback dismisses whichever dialog
        // the field holds when its response arrives.
        dialog = ToastUtils.showProgress(this,dialog,"");

        api.getTips(SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseTipsVo>() {
                    @Override
                    public void onResponse(ResponseTipsVo response) {
                        // UI work is skipped when DismissUtils.isLive returns false, so views are
                        // not touched once the activity is gone.
                        if (DismissUtils.isLive(InformedConsentActivity.this)) {
                            dialog.dismiss();
                            if (response != null && response.getData() != null) {
                                // Once set, onClick routes through the legal provisions screen
                                // instead of calling next directly.
                                tipsVo = response.getData();
                                consentTitle.setText(response.getData().getGreeting());
                                consentBottom.setText(response.getData().getNotice());
                            }

                        }
                    }
                }, new ErrorResponse()
        );
    }


    private TipsVO tipsVo = null;
    @Override
    public void initView() {
        activity = this;
        // Without extras index stays 0, isEdit stays true and saleId stays "".
        if (getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            index = bundle.getInt("index",0);
            isEdit = bundle.getBoolean("isEdit",true);
            saleId = bundle.getString("saleId");
        }

        setTitle(R.string.informed_consent);
        adapter = new InformedConsentAdapter(R.layout.item_informed_consent,consentformList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this,OrientationHelper.VERTICAL,false);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // The box starts checked so the button starts enabled; the listener below keeps the two in
        // step afterwards.
        read.setChecked(true);
        nextStep.setOnClickListener(this);
        api = new ConsentformControllerApi();
        getTips();
        // Both branches load the forms; index 1 only changes the button label.
        if (index == 1){
            nextStep.setText(R.string.save);

            getConsent();
        }else {
            getConsent();
        }


        // The section's option list and row position go out with request code 1, so
        // onActivityResult can put the edited list back into the same row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Consentform consentform = (Consentform) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.abnormal_v:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (Serializable)consentform.getConsentformInfoList());
                        bundle.putInt("position",position);
                        bundle.putBoolean("isEdit", isEdit);

                        startActivityWithExtra(ObjectionContentActivity.class,bundle,false,1);
                        break;
                }
            }
        });

        read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    nextStep.setEnabled(true);
                }else {
                    nextStep.setEnabled(false);
                }
            }
        });


        // Runs after the listeners are set, so in view-only mode both the box and the button stay
        // disabled.
        if (!isEdit){
            read.setEnabled(false);
            nextStep.setEnabled(false);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null){
            return;
        }
        if (requestCode == 1){
            List<ConsentformInfo> list = (List<ConsentformInfo>)data.getSerializableExtra("bean");
            // A missing "position" extra falls back to row 0.
            Consentform consentform = (Consentform) adapter.getData().get(data.getIntExtra("position",0));
            consentform.setConsentformInfoList(list);
            // Passing the form as payload lets the adapter rebind just that row.
            adapter.notifyItemChanged(data.getIntExtra("position",0),consentform);
        }else if(requestCode == 2){
            // An OK result from the legal provisions screen continues to the same step a tap makes
            // when no tips are loaded.
            next();
        }
    }

    /** 跳转 */
    private void next(){
        // isChoose is a string, so only values Boolean.valueOf reads as true count; e.g. form A
        // with options a1 "true" and a2 "false" plus form B with b1 "TRUE" gives [a1, b1].
        ArrayList<String> idList = new ArrayList<>();
        for (int i = 0;i < adapter.getData().size();i++){
            Consentform consentform = (Consentform) adapter.getData().get(i);

            for (int j = 0;j < consentform.getConsentformInfoList().size();j++){
                ConsentformInfo infoBean = consentform.getConsentformInfoList().get(j);
                if (Boolean.valueOf(infoBean.getIsChoose())){
                    idList.add(infoBean.getId());
                }
            }
        }


        // Hands on type 1, the chosen ids as "checkList" and saleId.
        if (index == 0){
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            bundle.putSerializable("checkList",idList);
            bundle.putString("saleId",saleId);
            startActivityWithExtra(InfoActivity.class,bundle,false,-1);
        }else {
            saveConsent(idList);
        }
    }

    /**
     * For every option of every form, sets isChoose to "true" when its id equals any id in check;
     * it never clears a choice, then appends the forms to the shown list.
     */
    public void changeChoose(List<Consentform> consentformList){
        if (check != null && !check.isEmpty()){
            for (int j = 0;j < consentformList.size();j++){
                for (int k = 0;k < consentformList.get(j).getConsentformInfoList().size();k++) {
                    for (int i = 0; i < check.size(); i++) {
                        ConsentformInfo infoBean =  consentformList.get(j).getConsentformInfoList().get(k);
                        if (infoBean.getId().equals(check.get(i))) {
                            infoBean.setIsChoose("true");
                        }
                    }
                }
            }
        }

        // Each call adds to the rows already shown rather than replacing them.
        this.consentformList.addAll(consentformList);
        adapter.notifyDataSetChanged();

    }

    public void getConsent(){
        dialog = ToastUtils.showProgress(this,dialog,"");
        ConsentFormShowParam consentParam = new ConsentFormShowParam();
        // The contract id is sent only when the screen was launched with an "id" extra.
        if (getIntent().getStringExtra("id") != null) {
            consentParam.setContractId(getIntent().getStringExtra("id"));
        }

        api.getConsentInfoUsingPOST(consentParam, SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseListConsentform>() {
                    @Override
                    public void onResponse(ResponseListConsentform response) {
                        if (DismissUtils.isLive(InformedConsentActivity.this)) {
                            dialog.dismiss();
                            // A null or empty list leaves the shown rows unchanged.
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                changeChoose(response.getData());
                            }
                        }
                    }
                },new ErrorResponse()
        );
    }


    private String saleId = "";
    @Override
    public void onClick(View v) {
        // Acts only when ToolUtils.isFastClick returns true and only while the box is checked.
        if (ToolUtils.isFastClick()){
            if (read.isChecked()){
                if (tipsVo != null){
                    Bundle bundle = new Bundle();
                    // Request code 2 brings the provisions screen's result back to
                    // onActivityResult.
                    bundle.putInt("isXuCun",0);
                    bundle.putSerializable("tipsVo",tipsVo);
                    startActivityWithExtra(LegalProvisionsActivity.class,bundle,false,2);
                }else {
                    next();

                }
            }
        }
    }

    /**
     * Posts the "id" extra as contract id with the chosen ids; on code "200" it toasts, broadcasts
     * "agreementDetails" and returns RESULT_OK, and any other code goes to DismissUtils.isLogin
     * with the code and message.
     */
    public void saveConsent(List<String> checkList){
        dialog = ToastUtils.showProgress(this,dialog,"");
        // A different controller from the api field, scoped to this call.
        ConsentformInfoControllerApi api = new ConsentformInfoControllerApi();
        ConsentModifyParam consentParam = new ConsentModifyParam();
        consentParam.setContractId(getIntent().getExtras().getString("id"));
        consentParam.setOptionList(checkList);
        api.modifyConsentInfoUsingPOST(consentParam,SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(InformedConsentActivity.this)){
                            dialog.dismiss();
                            if (response.getCode().equals("200")){
                                ToastUtils.showToast(activity,R.string.modify_s);
                                ReceiverUtils.sendReceiver("agreementDetails");

                                Intent intent = new Intent();
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
                                DismissUtils.isLogin(activity,response.getCode(),response.getMsg());
                            }
                        }
                    }
                },new ErrorResponse()
        );
    }


    @Override
    public void loading() {

    }
}
