/*
 * Shows the adult immune-cell consent text fetched from the tips endpoint, and lets the user tick
 * the agreement box only once the scroll view has reached the bottom or cannot scroll further.
 * initView creates the API before requesting the text. It then installs a scroll listener that
 * sets the isScrollDown flag and a check listener that reads it. The next-step button, enabled
 * only while the box is ticked, opens ImmunityInformedConsentActivity.
 */
package com.jalrara.umbilicalcord.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.model.ResponseTipsVo;

/**
 * 成人免疫细胞采集知情同意书
 */
public class InformedConsentFormActivity extends BaseActivity {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.consent_title)
    TextView consentTitle;
    @BindView(R.id.read)
    CheckBox read;
    @BindView(R.id.next_step)
    Button nextStep;

    private CustomProgressDialog dialog;
    private ConsentformControllerApi api;
    /**
     * Once the scroll listener sets this flag it is never reset, so scrolling back up keeps the
     * box tickable.
     */
    private boolean isScrollDown = false;

    @Override
    public int getLayout() {
        return R.layout.activity_informed_consent_form;
    }

    /**
     * 获取内容
     */
    private void getTips() {
        // Dismissed only inside the success listener while the activity is alive; the error path
        // is handled by ErrorResponse.
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.getTips(SPuUtils.getUser().getToken(), new Response.Listener<ResponseTipsVo>() {
            @Override
            public void onResponse(ResponseTipsVo response) {
                if (DismissUtils.isLive(InformedConsentFormActivity.this)) {
                    dialog.dismiss();
                    if (response != null) {
                        if (response.getData() != null) {
                            // 成人免疫细胞采集知情同意书
                            consentTitle.setText(response.getData().getImmunecellConsentForm());
                        }
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public void initView() {
        ActivityCollector.addOtherActivity(this);
        setTitle("成人免疫采集知情同意书");
        // Must be created before getTips, which uses it immediately.
        api = new ConsentformControllerApi();
        getTips();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断是否滚动到底部
                if (scrollY >= (v.getChildAt(0).getHeight() - v.getHeight())) {
                    // The bottom counts as reached when scrollY covers the child's height minus
                    // the viewport. For example, a 3000px child in a 1000px view sets the flag at
                    // scrollY 2000.
                    isScrollDown = true;
                }
            }
        });

        read.setChecked(false);
        nextStep.setEnabled(false);
        read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // canScrollVertically(1) is false when the text fits or is already at its end, so
                // short content can be accepted without scrolling. Forcing the box off re-enters
                // this listener with isChecked false, and the early return keeps nextStep
                // disabled.
                if (!isScrollDown && nestedScrollView.canScrollVertically(1)) {
                    read.setChecked(false);
                    ToastUtils.showToast(activity, "请阅读全文后勾选");
                    return;
                }
                if (isChecked == true) {
                    nextStep.setEnabled(true);
                } else {
                    nextStep.setEnabled(false);
                }
            }
        });
        nextStep.setOnClickListener(view -> {
            if (read.isChecked()) {
                // This screen is not finished, so it stays beneath the next one.
                ActivityUtils.startActivity(ImmunityInformedConsentActivity.class);
            }
        });
    }

    @Override
    public void loading() {

    }

}
