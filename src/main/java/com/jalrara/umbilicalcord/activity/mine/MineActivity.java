/*
 * Personal-data screen with entries to change the password and change the phone number. The phone
 * entry is hidden when the stored user's login_type is 1. A tap opens the matching screen only
 * when ToolUtils.isFastClick and Contract.isLogin both return true; otherwise it does nothing.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.SPuUtils;

public class MineActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_v)
    LinearLayout phoneV;
    @BindView(R.id.update)
    TextView update;

    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.personal_data));
        // A login type of 1 hides the whole phone row, so the phone-change screen can't be
        // reached. Any other value shows it.
        if (SPuUtils.getUser().getLogin_type() == 1) {
            phoneV.setVisibility(View.GONE);
        } else {
            phoneV.setVisibility(View.VISIBLE);
        }
        update.setOnClickListener(this);
        phone.setOnClickListener(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_mine;
    }

    @Override
    public void onClick(View v) {
        // Both checks must pass, and isFastClick is tested first, before the login check, for
        // either entry.
        if (ToolUtils.isFastClick()) {
            if (Contract.isLogin(MineActivity.this)) {
                switch (v.getId()) {
                    case R.id.update:
                        startActivityWithoutExtra(UpdatePasswordActivity.class, false, -1);
                        break;
                    case R.id.phone:
                        startActivityWithoutExtra(UpdatePhoneActivity.class, false, -1);
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
