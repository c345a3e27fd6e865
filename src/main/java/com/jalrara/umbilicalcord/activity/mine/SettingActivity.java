/*
 * Settings screen with a version label, two links that open RegisterAgreeActivity with a title and
 * a page address, and one button that acts as login or logout. setView chooses the button's text
 * and background from whether the stored account is non-null and non-empty. It runs in initView
 * and again in onResume, so coming back from LoginActivity refreshes the button. onClick logs out
 * by clearing the stored user and broadcasting Contract.change. Otherwise it opens the login
 * screen.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.VersionUtils;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.jalrara.umbilicalcord.activity.login.RegisterAgreeActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.SPuUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.yinsi_text)
    TextView yinsi_text;

    @BindView(R.id.falv_text)
    TextView falv_text;


    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.setting));
        ActivityCollector.addOtherActivity(this);
        // Sets the button's look before the click listener is attached, so the first frame already
        // shows the right label.
        setView();
        button.setOnClickListener(this);

        // The label is the app's version name with a "v" prefix.
        version.setText("v" + VersionUtils.getVersionName(this));

        yinsi_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RegisterAgreeActivity receives the page title and address as the extras "title"
                // and "url"; the legal-statement link below uses the same keys.
                Intent intent = new Intent(SettingActivity.this, RegisterAgreeActivity.class);
                intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", "https://www.sample-site.example/user/common_problem.html");
                startActivity(intent);
            }
        });
        falv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, RegisterAgreeActivity.class);
                intent.putExtra("title", getResources().getString(R.string.legal_statement));
                intent.putExtra("url", "https://www.sample-site.example/user/legal_statement.html");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        // A non-null, non-empty stored account counts as logged in, and a tap then logs out.
        // Otherwise the tap starts LoginActivity.
        if (SPuUtils.getUser().getAccount() != null && !SPuUtils.getUser().getAccount().equals("")) {
            // Clears the USER store first, so receivers of the Contract.change broadcast see the
            // logged-out state.
            SPuUtils.clear(SPuUtils.USER);
            Intent intent = new Intent(Contract.change);
            AppContext.mContext.sendBroadcast(intent);
            // Reads the account again after clearing. Only if it is now empty does the code run
            // AppContext.onLoginQuit and switch the button to login.
            if (SPuUtils.getUser().getAccount() != null && !SPuUtils.getUser().getAccount().equals("")) {
                button.setText(R.string.exit_login);
                button.setBackgroundResource(R.drawable.round_red);

            } else {
                AppContext.onLoginQuit();
                button.setText(R.string.login);
                button.setBackgroundResource(R.drawable.round_button);
            }
        } else startActivityWithoutExtra(LoginActivity.class, false, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login happens in another activity, so the button is re-evaluated each time this screen
        // returns to the foreground.
        setView();
    }

    /**
     * Uses the same account test as onClick: logged in shows exit_login on round_red, and logged
     * out shows login on round_button.
     */
    public void setView() {
        if (SPuUtils.getUser().getAccount() != null && !SPuUtils.getUser().getAccount().equals("")) {
            button.setText(R.string.exit_login);
            button.setBackgroundResource(R.drawable.round_red);
        } else {
            button.setText(R.string.login);
            button.setBackgroundResource(R.drawable.round_button);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

}
