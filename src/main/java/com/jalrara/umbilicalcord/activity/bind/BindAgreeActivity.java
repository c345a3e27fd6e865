/*
 * Shows the ID card number tied to the logged-in user and hands it on to agreement selection.
 * loading fills the field from the cached UserBean, then getInfo asks the server for fresh user
 * data, rewrites the field and saves name, phone and ID card back through SPuUtils. The edit
 * button opens MyInfoActivity for a result, and any RESULT_OK reruns getInfo. The next-step button
 * passes the field's text to SelectPhoneActivity as the "id_card" extra.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.mine.MyInfoActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.UserBean;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.UserVo;

public class BindAgreeActivity extends BaseActivity {
    @BindView(R.id.agree_no)
    EditText agreeNo;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * One progress dialog per screen: ToastUtils.showProgress receives the previous instance, and
     * its return value replaces it.
     */
    CustomProgressDialog dialog;

    public void getInfo() {
        dialog = ToastUtils.showProgress(BindAgreeActivity.this, dialog, "");
        // All three request arguments come from the cached user; the login type is turned into a
        // String by appending an empty string.
        new AuthorizationControllerApi().getUserNameUsingGET(SPuUtils.getUser().getLogin_type() + "", SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseUserVo>() {
            @Override
            public void onResponse(ResponseUserVo response) {
                // The response is ignored unless DismissUtils.isLive passes for this activity, and
                // the dialog is dismissed only on that path.
                if (DismissUtils.isLive(BindAgreeActivity.this)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")) {
                        UserBean user;
                        UserVo data = response.getData();
                        agreeNo.setText(data.getIdCardNum());
                        user = SPuUtils.getUser();
                        user.setName(data.getUserName());
                        // The cached phone is kept when the server returns a null or empty phone,
                        // while name and ID card are overwritten even when null.
                        if (data.getPhone() != null && !"".equals(data.getPhone())) {
                            user.setPhone(data.getPhone());
                        }
                        user.setIdCard(data.getIdCardNum());
                        // Persists the updated user, so the next loading call can prefill the ID
                        // card from cache.
                        SPuUtils.setUser(user);
                    } else {
                        ToastUtils.showToast(BindAgreeActivity.this, response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());

    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_agree;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.agree_bind));
        ActivityCollector.addOtherActivity(this);

    }

    @Override
    public void loading() {
        // Uses an empty string when no ID card is cached, so the field shows the cached value
        // while getInfo is still pending.
        agreeNo.setText(SPuUtils.getUser().getIdCard() == null ? "" : SPuUtils.getUser().getIdCard());
        getInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child that returns RESULT_OK triggers a refresh, not
        // only MyInfoActivity started with code 1.
        if (resultCode == RESULT_OK) {
            getInfo();
        }
    }

    @OnClick({R.id.next_step, R.id.agree_edit})
    public void onViewClicked(View view) {
        // Clicks go on only when ToolUtils.isFastClick() returns true.
        if (!ToolUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.next_step:
                // Only the exact empty string is rejected; whitespace-only text is passed on as
                // the ID card.
                if (!agreeNo.getText().toString().equals("")) {
                    startActivityWithExtra(SelectPhoneActivity.class, "id_card", agreeNo.getText().toString(), false, -1);

                } else {
                    ToastUtils.showToast(AppContext.mContext, R.string.input_id_card);
                }
                break;
            case R.id.agree_edit:
                startActivityForResult(new Intent(BindAgreeActivity.this, MyInfoActivity.class), 1);
                break;
        }
    }
}
