/*
 * Shows and edits the user's profile: name, gender, birthday, ID number and phone. loading() calls
 * getInfo(), which fetches the profile with the stored login type, token and user id, fills the
 * form, and reveals dataView on success. Tapping the birthday field opens a date picker whose
 * result returns through onActivityResult. Tapping save validates the form; if every field passes,
 * saveInfo() posts it and, on success, finishes with RESULT_OK.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.api.UserControllerApi;
import io.swagger.client.model.EditUserInfoParam;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.UserVo;

/**
 * 我的信息
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.my_info_name)
    EditText myInfoName;
    @BindView(R.id.my_info_male)
    RadioButton myInfoMale;
    @BindView(R.id.my_info_female)
    RadioButton myInfoFemale;
    @BindView(R.id.my_info_birthday)
    EditText myInfoBirthday;
    @BindView(R.id.my_info_id)
    EditText myInfoId;
    @BindView(R.id.my_info_phone)
    EditText myInfoPhone;
    @BindView(R.id.data_view)
    View dataView;
    /**
     * Shared by getInfo() and saveInfo(); each passes the current instance to
     * ToastUtils.showProgress and keeps the one it returns.
     */
    private CustomProgressDialog dialog;

    public void getInfo() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        AuthorizationControllerApi api = new AuthorizationControllerApi();
        // The login type is converted to a String by concatenation before it is passed.
        api.getUserNameUsingGET("" + SPuUtils.getUser().getLogin_type(),
                SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseUserVo>() {
                    @Override
                    public void onResponse(ResponseUserVo  response) {
                        if (DismissUtils.isLive(MyInfoActivity.this)) {
                            // The dialog is dismissed only while the activity is live, together
                            // with the rest of the UI work.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (response.getCode().equals("200")){
                                // dataView is made visible only here, after a 200 response.
                                dataView.setVisibility(View.VISIBLE);
                                UserVo  data= response.getData();
                                myInfoName.setText(data.getUserName());
                                myInfoBirthday.setText(data.getBirthday());
                                myInfoId.setText(data.getIdCardNum());
                                myInfoPhone.setText(data.getPhone());
                                // Gender "1" checks male and any other non-empty value checks
                                // female; a null or empty value leaves both unchecked, which save
                                // later rejects.
                                if (!TextUtils.isEmpty(data.getGender())){
                                    if (data.getGender().equals("1")){
                                        myInfoMale.setChecked(true);
                                    }else {
                                        myInfoFemale.setChecked(true);
                                    }
                                }
                            }else {
                                ToastUtils.showToast(MyInfoActivity.this, response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView() {
        setTitle(R.string.my_info);
        // ADJUST_RESIZE resizes the layout to sit above the keyboard instead of being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * This request code ties the date picker launch in onViewClicked to its result in
     * onActivityResult.
     */
    private int SELECT_DATE = 99;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request code updates the birthday; the picked date
        // arrives in the "date" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_DATE) {
            myInfoBirthday.setText(data.getStringExtra("date"));
        }
    }

    @Override
    public void loading() {
        getInfo();
    }

    @OnClick({R.id.my_info_birthday, R.id.my_info_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_info_birthday:
                String birthday = myInfoBirthday.getText().toString();
                // The current birthday text is passed to the picker in the "showDate" extra.
                startActivityForResult(new Intent(activity, SingleDateSelectActivity.class)
                        .putExtra("showDate",birthday), SELECT_DATE);
                break;
            case R.id.my_info_save:
                // Checks run in the order name, gender, birthday, ID number, phone, and only the
                // first failure is toasted. Gender is tested before birthday even though its toast
                // sits in the final else. For example, an empty name with no gender selected shows
                // only input_names.
                if (TextUtils.isEmpty(myInfoName.getText().toString())) {
                    ToastUtils.showToast(this, R.string.input_names);
                } else if (myInfoMale.isChecked() || myInfoFemale.isChecked()) {
                    if (TextUtils.isEmpty(myInfoBirthday.getText().toString())) {
                        ToastUtils.showToast(this, R.string.please_select_date);
                    } else if (TextUtils.isEmpty(myInfoId.getText().toString())) {
                        ToastUtils.showToast(this, R.string.input_id_num);
                    } else if (TextUtils.isEmpty(myInfoPhone.getText().toString())) {
                        ToastUtils.showToast(this, R.string.input_phone_num);
                    } else {
                        saveInfo();
                    }
                } else {
                    ToastUtils.showToast(this, R.string.please_select_sex);
                }
                break;
        }
    }

    public void saveInfo() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        UserControllerApi api = new UserControllerApi();
        EditUserInfoParam param = new EditUserInfoParam();
        // Fields are read as typed, without trimming; onViewClicked only checks that they are
        // non-empty before calling this method.
        param.setPersonNumber(myInfoId.getText().toString());
        param.setPhoneMobile(myInfoPhone.getText().toString());
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setBirthDate(myInfoBirthday.getText().toString());
        // Female is sent as "2", otherwise "1", which is the same code getInfo() reads as male.
        if (myInfoFemale.isChecked()) {
            param.setUserSex("2");
        } else {
            param.setUserSex("1");
        }
        param.setPassWD("");
        param.setUserName(myInfoName.getText().toString());
        api.editUserInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response  response) {
                if (DismissUtils.isLive(MyInfoActivity.this)){
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response.getCode().equals("200")){
                        ToastUtils.showToast(MyInfoActivity.this,"保存成功");
                        Intent intent = new Intent();
                        // On success the activity returns RESULT_OK with an empty intent and
                        // closes; on failure it stays open and toasts the server message.
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        ToastUtils.showToast(MyInfoActivity.this,response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }
}
