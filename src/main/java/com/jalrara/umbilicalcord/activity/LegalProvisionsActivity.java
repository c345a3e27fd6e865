/*
 * Shows a consent screen whose title, notice text and agreement wording depend on the stored
 * user's login type and, for other login types, on the "isXuCun" intent extra. Notice text comes
 * from a TipsVO passed as the serializable extra "tipsVo". If that extra is absent, the text views
 * keep their layout defaults. Two checkboxes act as an agree/disagree pair: each listener sets the
 * other box to the opposite state and enables or disables the next-step button to match. Pressing
 * the button while agreement is ticked returns RESULT_OK to the caller and closes the screen.
 */
package com.jalrara.umbilicalcord.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.model.TipsVO;

/**
 * @description 法律声明类
 **/
public class LegalProvisionsActivity extends BaseActivity {
    @BindView(R.id.consent_title)
    TextView consentTitle;
    @BindView(R.id.consent_bottom)
    TextView consentBottom;
    @BindView(R.id.read)
    CheckBox read;
    @BindView(R.id.readFalse)
    CheckBox readFalse;
    @BindView(R.id.next_step)
    Button nextStep;

    //提示内容
    private TipsVO tipsVo = null;
    /**
     * Read from the intent only when login type is not 1. A value of 0 selects the client notice
     * with the disagree box shown; any other value selects the privacy-policy notice with it
     * hidden.
     */
    private int isXuCun = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_legal_provisions;
    }

    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        //获取传入的提示内容对象
        tipsVo = (TipsVO) getIntent().getSerializableExtra("tipsVo");
        // Login type 1 shows the TipsVO sale notice and hides both the bottom text and the
        // disagree box.
        if (SPuUtils.getUser().getLogin_type() == 1) {
            setTitle("关于合理使用个人信息的提示");
            consentBottom.setVisibility(View.GONE);
            readFalse.setVisibility(View.GONE);
            if (tipsVo != null) {
                consentTitle.setText(tipsVo.getSaleLegalNotice());
                read.setText("本人承诺：我已仔细阅读了《关于合理使用个人信息的提示》，本人承诺履行保密职责，并根据相关法律法规规定合理使用已获取的客户个人信息。");
            }
        } else {
            consentBottom.setVisibility(View.VISIBLE);
            isXuCun = getIntent().getIntExtra("isXuCun", 0);
            //0 不是续存，其他为续存
            if (isXuCun == 0) {
                setTitle("个人信息保护指引");
                readFalse.setVisibility(View.VISIBLE);
                if (tipsVo != null) {
                    consentTitle.setText(tipsVo.getClientLegalNotice());
                    read.setText("我已阅读并充分理解上述内容和《隐私政策》，本人同意示例公司在《隐私政策》范围内收集、使用和保护我的个人信息，并授权示例员工在我的授权范围内通过代理、协助等方式使用我的个人信息（包括但不限于代理或协助我填写、输入相关信息或上传相关资料）以实现本服务目的。");
                }
            } else {
                setTitle("隐私政策提示");
                readFalse.setVisibility(View.GONE);
                if (tipsVo != null) {
                    consentTitle.setText(tipsVo.getPrivacyPolicy());
                    read.setText("本人同意示例公司在《隐私政策》范围内收集、使用和保护我的个人信息，并授权示例员工在我的授权范围内通过代理、协助等方式使用我的个人信息（包括但不限于代理或协助我填写、输入相关信息或上传相关资料）以实现本服务目的。");
                }
            }
        }
        // The initial state is set before the listeners are attached, so these calls do not
        // trigger them.
        read.setChecked(false);
        nextStep.setEnabled(false);
        readFalse.setChecked(true);
        // Ticking agree unticks disagree, whose own callback then sets agree to true again. Agree
        // is already true, so no further callback fires and the chain stops after one round.
        read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nextStep.setEnabled(true);
                    readFalse.setChecked(false);
                } else {
                    nextStep.setEnabled(false);
                    readFalse.setChecked(true);
                }
            }
        });
        // This runs even when the disagree box is hidden, so it keeps mirroring the agree box.
        readFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nextStep.setEnabled(false);
                    read.setChecked(false);
                } else {
                    nextStep.setEnabled(true);
                    read.setChecked(true);
                }
            }
        });
        nextStep.setOnClickListener(view -> {
            // The button is only enabled while agree is ticked, so this repeats that condition as
            // a guard.
            if (read.isChecked()) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }
}
