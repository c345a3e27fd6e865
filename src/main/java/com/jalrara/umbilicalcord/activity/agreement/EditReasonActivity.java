/*
 * Lets the user edit a reason, prefilled from the "reason" extra, and hands it back to the caller.
 * Pressing sure returns RESULT_OK with the current text under "reason", even when it is unchanged
 * or empty.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;

public class EditReasonActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.sure)
    Button sure;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_reason;
    }

    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle(R.string.relieve_reason);
        sure.setOnClickListener(this);
        reason.setText(getIntent().getStringExtra("reason"));
    }

    @Override
    public void onClick(View v) {
        // Every click on sure ends the screen, and no result path other than RESULT_OK is set
        // here.
        Intent intent = new Intent();
        intent.putExtra("reason",reason.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
