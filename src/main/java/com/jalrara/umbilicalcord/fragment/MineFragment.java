/*
 * Shows the "mine" tab for a logged-in or logged-out user and sends taps on its entries to other
 * screens. initMine redraws the header and picks the customer or sales panel from the user stored
 * in SPuUtils. It runs at view setup, on each broadcast with the Contract.change action, and after
 * getUserName refreshes the stored user on every resume. Taps go through onClick, which debounces,
 * checks login and starts activities, while the scan icon opens the MPScan scanner, whose result
 * feeds getSalesmanInfo. The receiver stays registered from initView until onDestroyView.
 */
package com.jalrara.umbilicalcord.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.X5WebviewActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreementListActivity;
import com.jalrara.umbilicalcord.activity.bind.BindAgreeActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.mine.BabyInfoListActivity;
import com.jalrara.umbilicalcord.activity.mine.MineActivity;
import com.jalrara.umbilicalcord.activity.mine.MyConsultantActivity;
import com.jalrara.umbilicalcord.activity.mine.MyContributionActivity;
import com.jalrara.umbilicalcord.activity.mine.MyHelpActivity;
import com.jalrara.umbilicalcord.activity.mine.MyInfoActivity;
import com.jalrara.umbilicalcord.activity.mine.MyQRCodeActivity;
import com.jalrara.umbilicalcord.activity.mine.SettingActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.bean.UserBean;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Qa;
import io.swagger.client.model.ResponseListQa;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.SalesInformationVo;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.setting)
    ImageView setting;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.completed)
    TextView completed;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.paid)
    TextView paid;
    @BindView(R.id.completed_agree)
    TextView completedAgree;
    @BindView(R.id.myCode)
    TextView myCode;
    @BindView(R.id.my_info)
    TextView myInfo;
    @BindView(R.id.paid_agree)
    TextView paidAgree;
    @BindView(R.id.head_v)
    LinearLayout headV;
    @BindView(R.id.bind_agree)
    TextView bindAgree;
    @BindView(R.id.my_contribution)
    TextView myContribution;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.my_consultant)
    TextView myConsultant;
    @BindView(R.id.help_service)
    TextView helpService;
    @BindView(R.id.sales_v)
    View salesV;
    @BindView(R.id.customer_v)
    View customerV;
    @BindView(R.id.ivScan)
    ImageView ivScan;

    @BindView(R.id.my_baby_info)
    TextView my_baby_info;

    @BindView(R.id.view_insurance)
    TextView viewInsurance;


    /**
     * Snapshot of the stored user taken by the latest initMine; the other methods read SPuUtils
     * directly instead of this field.
     */
    private UserBean userBean;

    /**
     * Progress dialog shared by getSalesmanInfo and getViewInsurance; each passes the current
     * value to ToastUtils.showProgress and dismisses it in both its success and error callbacks.
     */
    private CustomProgressDialog dialog;

    /**
     * Redraws the header on every login-state broadcast, including the one onClick sends on
     * logout, so the header follows login changes made on other screens.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            initMine();

        }
    };


    @Override
    public void initView() {

        // 登录状态变化的广播
        IntentFilter filter2 = new IntentFilter(Contract.change);
        // Registered on the application context rather than the activity, so it is not released
        // with the fragment; the unregister in onDestroyView is what stops initMine from being
        // called after the views are gone.
        AppContext.mContext.registerReceiver(receiver, filter2);

        title.setText(R.string.mine);

        setting.setOnClickListener(this);
        paid.setOnClickListener(this);
        completed.setOnClickListener(this);
        help.setOnClickListener(this);
        headV.setOnClickListener(this);
        helpService.setOnClickListener(this);
        myConsultant.setOnClickListener(this);
        myContribution.setOnClickListener(this);
        paidAgree.setOnClickListener(this);
        completedAgree.setOnClickListener(this);
        bindAgree.setOnClickListener(this);
        button.setOnClickListener(this);
        myInfo.setOnClickListener(this);
        my_baby_info.setOnClickListener(this);

        viewInsurance.setOnClickListener(this);

        // Without camera permission, a two-button dialog explains the need first; only its left
        // button goes on to the scanner and the right one just closes it. With permission already
        // granted, the scanner opens at once.
        ivScan.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(requireActivity()).setDialog("申请权限", "需要相机与相册读取权限，用于扫描销售二维码，绑定专属销售", "确定", "取消", new AlertDialog.IosDialogListener() {
                    @Override
                    public void left() {
                        MPScan.startMPaasScanActivity(requireActivity(), scanRequest, scanCallback);
                    }

                    @Override
                    public void right() {

                    }
                }).show();

            } else {
                MPScan.startMPaasScanActivity(requireActivity(), scanRequest, scanCallback);
            }

        });

        // Assigned after the click lambda is built, which works because the lambda reads the field
        // only when tapped, after initView has finished.
        scanRequest = QRCodeUtil.getScanConfig();
        myCode.setOnClickListener(this);
        initMine();


    }

    /**
     * Scanner configuration from QRCodeUtil, set in initView and passed to each
     * MPScan.startMPaasScanActivity call.
     */
    private ScanRequest scanRequest;
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(boolean b, final Intent intent) {
            // A false flag means no usable scan, so nothing is requested.
            if (!b) {
                return;
            }

            // Posted to the UI thread because the follow-up shows a progress dialog and may start
            // an activity.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null) {
                        if (intent.getData() != null) {
                            // The scanned code is the Intent's data URI as text; a null Intent,
                            // null data or an empty string skips the lookup.
                            String data = intent.getData().toString();
                            Log.e("扫码数据", data + "");
                            if (!TextUtils.isEmpty(data)) {
                                getSalesmanInfo(data);
                            }
                        }

                    }

                }
            });
        }
    };

    /**
     * Looks up the salesperson behind a scanned code with the stored token. Code "200" with data
     * opens InformedConsentActivity carrying that salesperson's id under "saleId". Code "200"
     * without data does nothing, any other code shows the server message, and a transport error
     * shows the error's text.
     */
    private void getSalesmanInfo(String s) {
        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
        ContractControllerApi controllerApi = new ContractControllerApi();
        controllerApi.getSalesInformation(s, SPuUtils.getUser().getToken(), new Response.Listener<SalesInformationVo>() {
            @Override
            public void onResponse(final SalesInformationVo response) {
                // Dismissed before the liveness check, so the dialog is closed even when the
                // activity is no longer live.
                if (dialog != null) dialog.dismiss();
                if (DismissUtils.isLive(getActivity())) {

                    if (response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("saleId", response.getData().getId());
                            ((BaseActivity) getActivity()).startActivityWithExtra(InformedConsentActivity.class, bundle, false, -1);
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                if (dialog != null) dialog.dismiss();

                if (!TextUtils.isEmpty(e.toString())) {
                    ToastUtils.showToast(getActivity(), e.toString());
                }

            }
        });
    }


    /**
     * Refreshes the stored user from the server, using the login type (as text), token and user id
     * read from SPuUtils; onResume runs it whenever the activity is live.
     */
    public void getUserName() {
        AuthorizationControllerApi controllerApi = new AuthorizationControllerApi();
        controllerApi.getUserNameUsingGET(SPuUtils.getUser().getLogin_type() + "", SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseUserVo>() {
            @Override
            public void onResponse(final ResponseUserVo response) {

                if (DismissUtils.isLive(getActivity())) {
                    if (response.getCode().equals("200")) {
                        UserBean userBean1 = SPuUtils.getUser();
                        userBean1.setName(response.getData().getUserName() + "");
                        // A null or empty phone from the server keeps the stored phone, while the
                        // id card number and code are always overwritten with whatever the server
                        // sent.
                        if (response.getData().getPhone() != null && !"".equals(response.getData().getPhone())) {
                            userBean1.setPhone(response.getData().getPhone());
                        }
                        userBean1.setIdCard(response.getData().getIdCardNum());

                        userBean1.setCode(response.getData().getCode());
                        // Saved before initMine, since initMine reads the user back from SPuUtils
                        // rather than from this object.
                        SPuUtils.setUser(userBean1);
                        LogUtils.e(SPuUtils.getUser().getCode());
                        initMine();
                    } else {
                        ToastUtils.showToast(getActivity(), response.getMsg());
                    }
                }

            }
        }, new ErrorResponse());
    }

    /**
     * Requests policy entries for the stored id card number. If the list has at least one entry,
     * the first entry's link opens in X5WebviewActivity, titled with the view_insurance string. An
     * empty list opens nothing and a non-"200" code shows the server message; errors go to a new
     * ErrorResponse after the dialog is dismissed.
     */
    public void getViewInsurance() {
        dialog = ToastUtils.showProgress(getActivity(), dialog, "");


        AuthorizationControllerApi controllerApi = new AuthorizationControllerApi();
        controllerApi.getViewInsurance("1", "", SPuUtils.getUser().getIdCard(), new Response.Listener<ResponseListQa>() {
            @Override
            public void onResponse(final ResponseListQa response) {

                if (dialog != null) dialog.dismiss();
                if (DismissUtils.isLive(getActivity())) {
                    if (response.getCode().equals("200")) {
                        if (response.getData().size() > 0) {
                            Log.i(">>>>>>>", ">>>>>>url:" + ((Qa) response.getData().get(0)).getTourl());
                            startActivity(new Intent(getActivity(), X5WebviewActivity.class).putExtra("title", getResources().getString(R.string.view_insurance)).putExtra("url", ((Qa) response.getData().get(0)).getTourl()));
                        }

                    } else {
                        ToastUtils.showToast(getActivity(), response.getMsg());
                    }

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                if (dialog != null) dialog.dismiss();
                new ErrorResponse().onErrorResponse(e);
            }
        });
    }

    /**
     * Redraws the header from the stored user; with no attached activity it does nothing.
     */
    public void initMine() {

        if (getActivity() != null) {
            userBean = SPuUtils.getUser();
            // Logged in means a stored user whose account is not empty; this shows the avatar and
            // the logout button.
            if (userBean != null && !userBean.getAccount().equals("")) {
                head.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                // Login type 0 shows the customer panel and 1 the sales panel, both with the
                // user's name; any other type leaves the panels and name text as they were.
                if (userBean.getLogin_type() == 0) {
                    phone.setText(userBean.getName());
                    customerV.setVisibility(View.VISIBLE);
                    salesV.setVisibility(View.GONE);

                } else if (userBean.getLogin_type() == 1) {
                    customerV.setVisibility(View.GONE);
                    salesV.setVisibility(View.VISIBLE);
                    phone.setText(userBean.getName() + "");
                }
            } else {

                // The logged-out state hides the avatar and logout button and shows the
                // login/register prompt, but leaves both panels as they were.
                head.setVisibility(View.GONE);
                phone.setText("登录/注册");
                button.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles every tap registered in initView except the scan icon. When isFastClick returns
     * false the tap is dropped, so a quick double tap does not start two screens. Logout and
     * settings need no login; every other case calls Contract.isLogin first and stops when it
     * returns false.
     */
    @Override
    public void onClick(View v) {
        if (!ToolUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.button) {
            // Clearing the stored user and then broadcasting Contract.change makes the receiver
            // run initMine, which finds no account and switches to the logged-out header; the
            // button is also hidden here directly.
            SPuUtils.clear(SPuUtils.USER);
            Intent intent = new Intent(Contract.change);
            AppContext.mContext.sendBroadcast(intent);
            button.setVisibility(View.GONE);

        } else if (v.getId() == R.id.setting) {
            ((BaseActivity) getActivity()).startActivityWithoutExtra(SettingActivity.class, false, -1);
        } else {
            // The "index" extra picks the list in AgreementListActivity: 2 for both completed
            // entries, 1 for both paid entries. help and help_service both open MyHelpActivity.
            switch (v.getId()) {
                case R.id.completed:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundle, false, -1);
                    break;
                case R.id.completed_agree:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    Bundle bundl2 = new Bundle();
                    bundl2.putInt("index", 2);
                    ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundl2, false, -1);
                    break;
                case R.id.head_v:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MineActivity.class, false, -1);
                    break;
                case R.id.paid:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index", 1);
                    ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundle2, false, -1);
                    break;
                case R.id.paid_agree:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    Bundle bundl3 = new Bundle();
                    bundl3.putInt("index", 1);
                    ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundl3, false, -1);
                    break;
                case R.id.help:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyHelpActivity.class, false, -1);
                    break;
                case R.id.help_service:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyHelpActivity.class, false, -1);
                    break;
                case R.id.my_info:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyInfoActivity.class, false, -1);
                    break;
                case R.id.my_baby_info:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(BabyInfoListActivity.class, false, -1);
                    break;
                case R.id.myCode:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyQRCodeActivity.class, false, -1);
                    break;
                case R.id.bind_agree:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(BindAgreeActivity.class, false, -1);
                    break;
                case R.id.my_contribution:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyContributionActivity.class, false, -1);
                    break;
                case R.id.my_consultant:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    ((BaseActivity) getActivity()).startActivityWithoutExtra(MyConsultantActivity.class, false, -1);
                    break;

                //查看保单
                case R.id.view_insurance:
                    if (!Contract.isLogin(getActivity())) {
                        return;
                    }
                    getViewInsurance();
                    break;

                // Ids without a case only get the isLogin call, and its result is not used.
                default:
                    Contract.isLogin(getActivity());
                    break;
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Each resume re-fetches the user, so profile changes made on other screens show when the user
     * returns here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DismissUtils.isLive(getActivity())) {
            getUserName();
        }
    }

    /**
     * Undoes the register in initView before the views are released, so the broadcast can no
     * longer reach initMine for this fragment.
     */
    @Override
    public void onDestroyView() {
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroyView();
    }


}
