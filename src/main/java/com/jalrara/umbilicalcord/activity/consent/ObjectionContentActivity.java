/*
 * Lists the options of one consent form section, lets the user toggle each, and returns the edited
 * list. initView reads the "bean" list and "isEdit" from the launch extras and hands both to the
 * adapter; tapping a row's check view flips its isChoose and enables the confirm button. On
 * confirm, an "id" extra makes uploadConsent post the chosen ids before returning; without it the
 * list goes back at once. Both paths return "bean" and the caller's "position" with RESULT_OK, the
 * shape InformedConsentActivity reads for request code 1.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.ObjectionContentAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformInfoControllerApi;
import io.swagger.client.model.ConsentModifyParam;
import io.swagger.client.model.ConsentformInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectionContentActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.sure)
    Button sure;

    /**
     * Same list object the adapter shows, so toggles in the adapter change it directly.
     */
    private List<ConsentformInfo> list;
    private ObjectionContentAdapter adapter;
    private CustomProgressDialog dialog ;
    private ConsentformInfoControllerApi api;
    private boolean isEdit;

    @Override
    public int getLayout() {
        return R.layout.activity_objection_content;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.objection_content));
        list = (List<ConsentformInfo>)getIntent().getExtras().getSerializable("bean");
        isEdit = getIntent().getBooleanExtra("isEdit",true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new ObjectionContentAdapter(R.layout.item_objection_conent,list,isEdit);
        recycler.setAdapter(adapter);
        sure.setOnClickListener(this);
        api = new ConsentformInfoControllerApi();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.check:
                        sure.setEnabled(true);
                        ConsentformInfo infoBean = (ConsentformInfo) adapter.getItem(position);
                        // isChoose is kept as a string and flips between "true" and "false"; any
                        // other value, null included, reads as false and becomes "true".
                        infoBean.setIsChoose(""+!Boolean.parseBoolean(infoBean.getIsChoose()));
                        break;
                }
            }
        });

        // Stays disabled until the first toggle, so an untouched list is never sent back.
        sure.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtils.isFastClick()){
            // Builds the ids of chosen options; the string concatenation turns a null id into
            // "null".
            List<ConsentformInfo> list = adapter.getData();
            List<String> checkList = new ArrayList<>();
            for (int i = 0;i < list.size();i++){
                if (Boolean.parseBoolean(list.get(i).getIsChoose())){
                    checkList.add(""+list.get(i).getId());
                }
            }
            // The "id" extra decides whether the choices are saved on the server before returning.
            if (getIntent().getExtras().getString("id") != null){
                uploadConsent(checkList);
            }else {
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) list);
                intent.putExtra("position",getIntent().getExtras().getInt("position",0));
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }


    public void uploadConsent(List<String> checkList){
        dialog = ToastUtils.showProgress(this,dialog,"");
        ConsentModifyParam consentParam = new ConsentModifyParam();
        consentParam.setContractId(getIntent().getExtras().getString("id"));
        consentParam.setOptionList(checkList);
        // On code "200" it toasts and returns the adapter's list with the position; other codes go
        // to DismissUtils.isLogin.
        api.modifyConsentInfoUsingPOST(consentParam,SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(ObjectionContentActivity.this)){
                            dialog.dismiss();
                            if (response.getCode().equals("200")){
                                ToastUtils.showToast(activity,R.string.modify_s);
                                Intent intent = new Intent();
                                intent.putExtra("bean", (Serializable) adapter.getData());
                                intent.putExtra("position",getIntent().getExtras().getInt("position",0));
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
