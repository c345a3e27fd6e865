package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.fragment.IDCardFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.model.UploadFileParam;

import java.util.List;

/**
 * 续存协议身份证信息
 * ID-card photos of a renewal agreement (types 9, 14, 15, 17, 22). A renewal has one signing
 * party, party A, so there is a single IDCardFragment (index 0, file type "1") instead of the
 * mother and father tabs. It extends IdCardInfoActivity because IDCardFragment works with that
 * host: its progress dialog and setUploadButton. Extras as for IdCardInfoActivity: "id" (contract
 * id) and "isEdit".
 */
public class RenewalIdCardActivity extends IdCardInfoActivity {

    private IDCardFragment partyAFragment;
    private FileUploadControllerApi uploadApi;

    @Override
    public int getLayout() {
        return R.layout.activity_renewal_id_card;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.id_info));
        uploadApi = new FileUploadControllerApi();
        // Dismissed by the fragment when its card info arrives.
        dialog = ToastUtils.showProgress(this, dialog, "");
        boolean isEdit = getIntent().getBooleanExtra("isEdit", true);
        partyAFragment = IDCardFragment.newInstance(0, getIntent().getStringExtra("id"), isEdit);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_card_fragment, partyAFragment).commit();
        // Same rule as IdCardInfoActivity: customers follow isEdit, sales staff can always save.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            setUploadButton(isEdit);
        } else {
            save.setEnabled(true);
        }
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<UploadFileParam> paramList = partyAFragment.getFileList();
        if (paramList.isEmpty()) {
            ToastUtils.showToast(this, "请选择照片");
            return;
        }
        uploadIdCard(paramList);
    }

    @Override
    public void uploadIdCard(List<UploadFileParam> paramList) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        uploadApi.saveUploadUsingPOST(paramList, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                dialog.dismiss();
                if (DismissUtils.isLive(RenewalIdCardActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // The list and details screens reload, as after IdCardInfoActivity.
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        ToastUtils.showToast(RenewalIdCardActivity.this, "上传成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        DismissUtils.isLogin(RenewalIdCardActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
