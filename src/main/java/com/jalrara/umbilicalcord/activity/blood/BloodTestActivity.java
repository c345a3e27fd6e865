/*
 * Shows blood-test records as three tabs of UnconfirmedBloodFragment in a ViewPager, under a
 * hospital picker and a code input. hospitalCode is the shared state. It is set from the
 * SelectHospitalActivity result (request 1) or from the first hospital in getSalesHospital, and
 * each change is pushed to all three fragments through changeHospital. The code field can be typed
 * or filled by a QR scan, and a watcher uppercases its first letter. A search action or the match
 * button then opens BloodDetailsActivity with request 2, and that result refreshes the fragments.
 * initView must run first, because it creates the fragments, adapter and scan config used
 * everywhere else.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.jalrara.library.adapter.TabAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.fragment.UnconfirmedBloodFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.model.Hospital;
import io.swagger.client.model.ResponseSalesmanAndDriverHospitalListVO;

/**
 * A single onClick switches on the view id to handle the hospital row, the scan icon, the match
 * button and the right header button.
 */
public class BloodTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by BloodTestActivity_ViewBinding from these ids and nulled again on unbind.
     */
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.hospital_t)
    TextView hospitalT;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.agree_no)
    EditText agreeNo;
    @BindView(R.id.match)
    TextView match;
    @BindView(R.id.agree_no_img)
    ImageView agreeNoImg;
    @BindView(R.id.agree_no_right)
    RelativeLayout agreeNoRight;

    /**
     * Built in initView by QRCodeUtil and reused for every scanner launch.
     */
    private ScanRequest scanRequest;
    /**
     * Ignores failed scans; on success, copies the result Intent's data URI as a string into
     * agreeNo.
     */
    public ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(boolean isSuccess, Intent data) {
            if (!isSuccess) {
                return;
            }

            // Views may only be changed on the UI thread; runOnUiThread runs the block at once if
            // already there, otherwise posts it.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.getData() != null) {
                                String result = data.getData().toString();
                                if (!TextUtils.isEmpty(result)) {
                                    agreeNo.setText(result);
                                    // Moves the cursor to the end; the setText above also fires
                                    // the text watcher, so a scanned lowercase first letter gets
                                    // uppercased.
                                    agreeNo.setSelection(agreeNo.getText().length());
                                }
                            }
                        }
                    });
        }
    };

    /**
     * Kept as fields so that every hospital change can be pushed to each tab.
     */
    private UnconfirmedBloodFragment oneFragment;
    private UnconfirmedBloodFragment twoFragment;
    private UnconfirmedBloodFragment threeFragment;

    private String[] titles;
    private Fragment[] fragments;
    private TabAdapter adapter;
    private CustomProgressDialog dialog;
    private Activity activity;
    /**
     * Holds whatever it was last set to; the fragments only learn a new value through
     * changeHospital.
     */
    private String hospitalCode;


    @Override
    public int getLayout() {
        return R.layout.activity_blood_test;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.blood_test));

        scanRequest = QRCodeUtil.getScanConfig();
        activity = this;
        // Title order must match the fragments array, because the adapter pairs them by index.
        titles = new String[]{
                getResources().getString(R.string.unconfirm),
                getResources().getString(R.string.confirm_s),
                getResources().getString(R.string.take_blood),
        };

        // The first arguments 10, 1 and 2 go to the tabs in title order; each fragment gets
        // hospitalCode as it stands at this moment.
        oneFragment = UnconfirmedBloodFragment.newInstance(10, hospitalCode);
        twoFragment = UnconfirmedBloodFragment.newInstance(1, hospitalCode);
        threeFragment = UnconfirmedBloodFragment.newInstance(2, hospitalCode);
        fragments = new Fragment[]{oneFragment, twoFragment, threeFragment,};

        adapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tab.setupWithViewPager(viewpager);
        // A limit equal to the page count (3) keeps every fragment attached, so none is rebuilt
        // when tabs switch.
        viewpager.setOffscreenPageLimit(fragments.length);

        // This placeholder doubles as the "no hospital chosen" marker; the checks below compare
        // the label text against it.
        hospital.setText(R.string.please_select_hospital);

        hospital.setOnClickListener(this);
        agreeNoImg.setOnClickListener(this);
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.record);
        right.setTextColor(getResources().getColor(R.color.white));
        right.setOnClickListener(this);
        match.setOnClickListener(this);

        agreeNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME search action
                if (3 == actionId) {
                    // Blank or all-space input is ignored, but a non-blank code is sent untrimmed.
                    if (!"".equals(agreeNo.getText().toString().trim())) {
                        if (hospital.getText().toString().equals("")
                                || hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                            ToastUtils.showToast(activity, R.string.please_select_hospital);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("code", agreeNo.getText().toString());
                            bundle.putString("hospitalName", hospital.getText().toString());
                            bundle.putString("hospitalCode", hospitalCode);
                            // Request code 2 brings the result back to onActivityResult, which
                            // refreshes all three fragments.
                            startActivityWithExtra(BloodDetailsActivity.class, bundle, false, 2);
                        }
                    }
                }
                // Returns false so the editor still runs its default handling for the action.
                return false;
            }
        });

        agreeNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached while rewriting, so the setText calls below do not re-enter this method
                // recursively.
                agreeNo.removeTextChangedListener(this);
                // Math.max guards against a selection of -1 when the field has no cursor.
                int sel = Math.max(agreeNo.getSelectionStart(), 0);
                if (!"".equals(s.toString())) {
                    agreeNoImg.setVisibility(View.GONE);
                    match.setVisibility(View.VISIBLE);

                    // check only looks at an ASCII first letter. Both branches rewrite the text
                    // and keep the cursor where it was; the else branch sets the same text back.
                    if (check(s.toString())) {
                        // For example, "ab12" with the cursor at 4 becomes "Ab12" with the cursor
                        // still at 4; the length never changes, so sel stays in range.
                        agreeNo.setText(toUpperCaseFirstOne(s.toString()));
                        agreeNo.setSelection(sel);
                    } else {
                        agreeNo.setText(s.toString());
                        agreeNo.setSelection(sel);
                    }
                } else {
                    agreeNoImg.setVisibility(View.VISIBLE);
                    match.setVisibility(View.GONE);
                }
                // Re-attached before the second check, so a setText there re-enters
                // afterTextChanged once; the nested call sees an uppercase first letter and stops.
                agreeNo.addTextChangedListener(this);

                if (!TextUtils.isEmpty(s.toString())) {
                    // Unlike check, Character.isLowerCase also matches non-ASCII lowercase
                    // letters, so 'é' is turned into 'É' here.
                    if (Character.isLowerCase(s.charAt(0))) {
                        agreeNo.setText(toUpperCaseFirstOne(s.toString()));
                        agreeNo.setSelection(sel);
                    }
                }
            }
        });
    }

    /**
     * Returns true only for an ASCII letter first character, e.g. "a1" gives true and "1a" gives
     * false; an empty string throws StringIndexOutOfBoundsException, so callers pass non-empty
     * text.
     */
    public static boolean check(String str) {
        char c = str.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return true;
        } else {
            return false;
        }
    }

    //首字母转大写
    public static String toUpperCaseFirstOne(String s) {
        // An empty string throws here too. "x9" gives "X9". "9x" gives a new string with the same
        // content, because toUpperCase leaves digits unchanged.
        if (Character.isUpperCase(s.charAt(0))) {
            return s;
        } else {
            return (new StringBuilder())
                    .append(Character.toUpperCase(s.charAt(0)))
                    .append(s.substring(1))
                    .toString();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the hospital picker, which returns the "name" and "code" extras.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                String name = data.getStringExtra("name");
                hospital.setText(name);
                hospitalCode = data.getStringExtra("code");
                oneFragment.changeHospital(hospitalCode);
                twoFragment.changeHospital(hospitalCode);
                threeFragment.changeHospital(hospitalCode);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            oneFragment.changeHospital(hospitalCode);
            twoFragment.changeHospital(hospitalCode);
            threeFragment.changeHospital(hospitalCode);
        }
    }

    /**
     * Intentionally empty; this screen shows no loading state of its own.
     */
    @Override
    public void loading() {

    }

    public void getSalesHospital() {
        AgreementCollectControllerApi api = new AgreementCollectControllerApi();
        // Sends the stored user's token and user id; the request's errors go to ErrorResponse
        // rather than this listener.
        api.getHospitalListByUserIdUsingPOST(SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(),
                new Response.Listener<ResponseSalesmanAndDriverHospitalListVO>() {
                    @Override
                    public void onResponse(ResponseSalesmanAndDriverHospitalListVO responseSalesmanAndDriverHospitalListVO) {
                        // Skips all view updates once the activity is no longer alive.
                        if (DismissUtils.isLive(BloodTestActivity.this)) {
                            if (responseSalesmanAndDriverHospitalListVO.getCode().equals("200")) {
                                // Only a "200" response with a non-empty list picks a hospital,
                                // and it always takes entry 0; an empty list leaves the current
                                // selection alone.
                                if (responseSalesmanAndDriverHospitalListVO.getData().getHospitalList() != null
                                        && !responseSalesmanAndDriverHospitalListVO.getData().getHospitalList().isEmpty()) {
                                    hospital.setText(((Hospital) responseSalesmanAndDriverHospitalListVO.getData().getHospitalList().get(0)).getHospitalName());
                                    hospitalCode = ((Hospital) responseSalesmanAndDriverHospitalListVO.getData().getHospitalList().get(0)).getHospitalCode();
                                    oneFragment.changeHospital(hospitalCode);
                                    twoFragment.changeHospital(hospitalCode);
                                    threeFragment.changeHospital(hospitalCode);
                                }
                            } else {
                                // Any other code is passed to DismissUtils.isLogin together with
                                // the server message.
                                DismissUtils.isLogin(BloodTestActivity.this, responseSalesmanAndDriverHospitalListVO.getCode(), responseSalesmanAndDriverHospitalListVO.getMsg());
                            }
                        }
                        // Runs for every response that reaches this listener, whatever its code or
                        // whether the activity is still live.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                , new ErrorResponse());
    }


    @Override
    public void onClick(View v) {
        // Clicks are handled only when ToolUtils.isFastClick returns true; otherwise the click is
        // dropped.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.hospital:
                    // Passes "index" = 1 with request code 1, which onActivityResult reads as a
                    // hospital pick.
                    startActivityWithExtra(SelectHospitalActivity.class, "index", 1, false, 1);
                    break;
                case R.id.agree_no_img:
                    if (hospital.getText().toString().equals("")
                            || hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                        ToastUtils.showToast(activity, R.string.please_select_hospital);
                    } else {
                        // Without the camera permission, a dialog opens first; its left button
                        // launches the scanner and its right button does nothing.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            new AlertDialog(this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                                @Override
                                public void left() {
                                    MPScan.startMPaasScanActivity(BloodTestActivity.this, scanRequest, scanCallback);
                                }

                                @Override
                                public void right() {

                                }
                            }).show();
                        } else {
                            MPScan.startMPaasScanActivity(this, scanRequest, scanCallback);
                        }
                    }


                    break;
                // Unlike the search action, this sends "index" = 1 and does not check for an empty
                // code.
                case R.id.match:
                    if (hospital.getText().toString().equals("")
                            || hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                        ToastUtils.showToast(activity, R.string.please_select_hospital);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", agreeNo.getText().toString());
                        bundle.putString("hospitalName", hospital.getText().toString());
                        bundle.putString("hospitalCode", hospitalCode);
                        bundle.putInt("index", 1);
                        startActivityWithExtra(BloodDetailsActivity.class, bundle, false, 2);
                    }
                    break;
                case R.id.right:
                    startActivityWithoutExtra(BloodRecordActivity.class, false, -1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lets a caller rename tab position; it needs adapter, so it only works after initView.
     */
    public void setOnMissionTitle(int position, String title) {
        adapter.setPageTitle(position, title);
    }
}
