/*
 * Shows blood-test records for one hospital in four pager tabs and sends each change of hospital
 * or search text to every tab. initView builds the fragments in tab order, attaches them to the
 * ViewPager and TabLayout, and wires the listeners. The hospital code reaches all four fragments
 * through changeHospital, either from the first entry of getSalesHospital's response or from
 * SelectHospitalActivity's result. An agreement number can be typed, scanned with the mPaaS
 * scanner, or sent with the match button, and each of these is refused until a hospital has been
 * chosen. They all open ImmunityBloodDetailsActivity with request code 2, and an OK result from it
 * reloads every tab.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.jalrara.library.adapter.TabAdapter;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.fragment.ImmunityBloodTestFragment;
import com.jalrara.umbilicalcord.fragment.ImmunityBloodUnTestFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.model.ResponseSalesmanAndDriverHospitalListVO;

/**
 * Four tabs of blood-test records, all filtered by the selected hospital and a search string. A
 * typed or scanned agreement number opens ImmunityBloodDetailsActivity.
 */
public class ImmunityBloodTestActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.agree_no)
    EditText agreeNo;
    @BindView(R.id.agree_no_img)
    ImageView agreeNoImg;
    @BindView(R.id.hospital_t)
    TextView hospitalT;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.agree_no_right)
    RelativeLayout agreeNoRight;
    /**
     * Indexed in tab order and matched one-to-one with titles; onPageSelected relies on the same
     * positions.
     */
    private Fragment[] fragments;
    private TabAdapter adapter;
    private String[] titles;
    /**
     * Sent to every fragment through changeHospital. ImmunityBloodDetailsActivity receives it as
     * the "hospitalCode" extra.
     */
    private String hospitalCode;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    //检索key
    private String likeStr;

    /**
     * Tab positions are: 0 fourFragment, 1 oneFragment, 2 twoFragment, 3 threeFragment. The
     * numbers in the names do not follow the tab order.
     */
    private ImmunityBloodUnTestFragment fourFragment;
    private ImmunityBloodTestFragment oneFragment;
    private ImmunityBloodTestFragment twoFragment;
    private ImmunityBloodTestFragment threeFragment;
    private CustomProgressDialog dialog;
    private Activity activity;
    @BindView(R.id.match)
    TextView match;
    /**
     * Filled in initView from QRCodeUtil.getScanConfig(). A scan started from onClick uses it, so
     * initView must have run before a scan starts.
     */
    private ScanRequest scanRequest;
    /**
     * 扫码结果处理
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final boolean issuccess, final Intent data) {
            if (!issuccess) {
                return;
            }
            ImmunityBloodTestActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data != null && data.getData() != null) {
                        String code = data.getData().toString();
                        if (!TextUtils.isEmpty(code)) {
                            agreeNo.setText(code);
                            agreeNo.setSelection(agreeNo.getText().length());
                        }
                    }
                }
            });
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_immunity_blood_test;
    }

    @Override
    public void loading() {

    }

    /**
     * True only when the first character is an ASCII letter: 97–122 are 'a'–'z' and 65–90 are
     * 'A'–'Z'. "ab12" gives true and "12ab" gives false. An empty string throws at charAt(0), so
     * callers pass non-empty text only.
     */
    public static boolean check(String string) {
        char c = string.charAt(0);
        if ((c < 97 || c > 122) && (c < 65 || c > 90)) {
            return false;
        }
        return true;
    }

    /**
     * Upper-cases only the first character: "abc12" becomes "Abc12", and "Abc12" is returned
     * unchanged. A leading digit such as "1ab" comes back as it is, because toUpperCase leaves
     * digits alone. An empty string throws.
     */
    public static String toUpperCaseFirstOne(String s) {
        if (Character.isUpperCase(s.charAt(0)))
            return s;
        else
            return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Asks the server for the logged-in user's hospitals, using the stored token and user id. The
     * first hospital becomes the default and its code is pushed to all four tabs. Network errors
     * go to ErrorResponse.
     */
    public void getSalesHospital() {

        AgreementCollectControllerApi salesmanControllerApi = new AgreementCollectControllerApi();

        salesmanControllerApi.getHospitalListByUserIdUsingPOST(SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseSalesmanAndDriverHospitalListVO>() {
            @Override
            public void onResponse(ResponseSalesmanAndDriverHospitalListVO response) {
                // The response is ignored when DismissUtils.isLive reports the activity as gone,
                // so no views are touched after the screen closes.
                if (DismissUtils.isLive(ImmunityBloodTestActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // A null or empty list leaves the hospital label and the tabs unchanged.
                        // Any other code is passed with its message to DismissUtils.isLogin.
                        if (response.getData().getHospitalList() != null && !response.getData().getHospitalList().isEmpty()) {
                            hospital.setText(response.getData().getHospitalList().get(0).getHospitalName());
                            hospitalCode = response.getData().getHospitalList().get(0).getHospitalCode();
                            fourFragment.changeHospital(hospitalCode);
                            oneFragment.changeHospital(hospitalCode);
                            twoFragment.changeHospital(hospitalCode);
                            threeFragment.changeHospital(hospitalCode);
                        }
                    } else
                        DismissUtils.isLogin(ImmunityBloodTestActivity.this, response.getCode(), response.getMsg());
                }
                // Runs outside the isLive check, so a showing dialog is dismissed even when the
                // response itself was ignored.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new ErrorResponse());

    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.blood_test));
        search.setHint("甲方姓名、协议号");
        //加载默认的相机配置
        scanRequest = QRCodeUtil.getScanConfig();
        // Kept so the anonymous listeners below can pass the activity to ToastUtils.
        activity = this;

        // Title order must match the fragments array: index 0 is the first title, up to index 3.
        titles = new String[]{getResources().getString(R.string.no_blood_test),
                getResources().getString(R.string.unconfirm)
                , getResources().getString(R.string.confirm_s)
                , getResources().getString(R.string.take_blood)
        };
        // Each fragment gets hospitalCode as it is at this moment. Later changes reach the
        // fragments only through changeHospital.
        fourFragment = ImmunityBloodUnTestFragment.newInstance(6, hospitalCode);
        oneFragment = ImmunityBloodTestFragment.newInstance(10, hospitalCode);
        twoFragment = ImmunityBloodTestFragment.newInstance(1, hospitalCode);
        threeFragment = ImmunityBloodTestFragment.newInstance(2, hospitalCode);

        fragments = new Fragment[4];
        fragments[0] = fourFragment;
        fragments[1] = oneFragment;
        fragments[2] = twoFragment;
        fragments[3] = threeFragment;

        adapter = new TabAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewpager.setAdapter(adapter);
        tab.setupWithViewPager(viewpager);
        // A limit equal to the tab count keeps all four fragments alive. This lets the
        // changeHospital and setLikeStr calls reach every tab, not just the visible one.
        viewpager.setOffscreenPageLimit(fragments.length);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e(position);
                switch (position) {
                    case 3:
                        threeFragment.refreshData();
                        break;
                    case 2:
                        twoFragment.refreshData();
                        break;
                    case 1://待确认
                        oneFragment.refreshData();
                        break;
                    case 0:
                        fourFragment.refreshData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This placeholder text is what the later checks compare against to tell that no hospital
        // has been chosen yet.
        hospital.setText(R.string.please_select_hospital);

        hospital.setOnClickListener(this);
        agreeNoImg.setOnClickListener(this);
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.record);
        right.setTextColor(getResources().getColor(R.color.white));
        right.setOnClickListener(this);
        match.setOnClickListener(this);

        // On the keyboard's search action, blank text does nothing. Without a chosen hospital a
        // toast is shown instead. Otherwise the number, hospital name and code go to
        // ImmunityBloodDetailsActivity under request code 2. Returning false leaves the action to
        // the default handling as well.
        agreeNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (!"".equals(agreeNo.getText().toString().trim())) {
                            if (hospital.getText().toString().equals("") ||
                                    hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                                ToastUtils.showToast(activity, R.string.please_select_hospital);
                                return false;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("code", agreeNo.getText().toString());
                            bundle.putString("hospitalName", hospital.getText().toString());
                            bundle.putString("hospitalCode", hospitalCode);
                            startActivityWithExtra(ImmunityBloodDetailsActivity.class, bundle, false, 2);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // 监听输入框是否有内容
        agreeNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while the text is rewritten, so these setText calls do
                // not re-enter afterTextChanged. Both branches keep the cursor where it was.
                agreeNo.removeTextChangedListener(this);
                // Clamped to 0 because getSelectionStart is -1 when the field has no selection.
                // Upper-casing one letter keeps the length, so the saved position stays inside the
                // new text.
                int sel = Math.max(agreeNo.getSelectionStart(), 0);
                if (!"".equals(s.toString())) {
                    // Non-empty text hides the scan icon and shows the match button; empty text
                    // does the reverse.
                    agreeNoImg.setVisibility(View.GONE);
                    match.setVisibility(View.VISIBLE);
                    if (check(s.toString())) {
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
                agreeNo.addTextChangedListener(this);
                // Empty text stops here, because the charAt(0) check below would fail on it.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                //是小写字母则先转换成大写字母
                if (Character.isLowerCase(s.charAt(0))) {
                    agreeNo.setText(toUpperCaseFirstOne(s.toString()));
                    agreeNo.setSelection(sel);
                }
            }
        });
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // The search action copies the current text, possibly empty, into likeStr and every tab's
        // setLikeStr, then hides the keyboard. Returning false does not consume the action.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    likeStr = search.getText().toString();
                    fourFragment.setLikeStr(likeStr);
                    oneFragment.setLikeStr(likeStr);
                    twoFragment.setLikeStr(likeStr);
                    threeFragment.setLikeStr(likeStr);
                    KeyboardUtils.hideKeyBoard(search);
                }

                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the SelectHospitalActivity call in onClick. Its result carries "name" and
        // "code", which replace the label and the code sent to all tabs. A null data intent is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            hospital.setText(data.getStringExtra("name"));
            hospitalCode = data.getStringExtra("code");

            fourFragment.changeHospital(hospitalCode);
            oneFragment.changeHospital(hospitalCode);
            twoFragment.changeHospital(hospitalCode);
            threeFragment.changeHospital(hospitalCode);
        }
        // Request 2 comes from ImmunityBloodDetailsActivity. All tabs reload with the current hospital.
        if (resultCode == RESULT_OK && requestCode == 2 ) {
            fourFragment.changeHospital(hospitalCode);
            oneFragment.changeHospital(hospitalCode);
            twoFragment.changeHospital(hospitalCode);
            threeFragment.changeHospital(hospitalCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is handled only when ToolUtils.isFastClick() returns true; otherwise the
        // click does nothing.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.agree_no_img:
                    // Scanning needs a chosen hospital, because the scanned number is later sent
                    // together with it.
                    if (hospital.getText().toString().equals("") || hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                        ToastUtils.showToast(activity, R.string.please_select_hospital);
                        return;
                    }
                    // 检查权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Without camera permission a dialog is shown first. Its left button
                        // starts the scanner directly and its right button does nothing.
                        new AlertDialog(this).setDialog("申请权限", "扫描二维码需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限",
                                "确定", "取消",
                                new AlertDialog.IosDialogListener() {
                                    @Override
                                    public void left() {
                                        MPScan.startMPaasScanActivity(ImmunityBloodTestActivity.this, scanRequest, scanCallback);

                                    }

                                    @Override
                                    public void right() {

                                    }
                                }).show();
                    } else {
                        MPScan.startMPaasScanActivity(this, scanRequest, scanCallback);
                    }

                    break;
                case R.id.hospital:
                    // Request code 1 routes the chosen hospital back through onActivityResult.
                    startActivityWithExtra(SelectHospitalActivity.class, "index", 3, false, 1);
                    break;
                case R.id.match://编码匹配
                    // Same hospital check as the search action. The extras are the same too, plus
                    // "index" 1, and the request code 2 makes an OK result reload all tabs.
                    if (hospital.getText().toString().equals("") ||
                            hospital.getText().toString().equals(getResources().getString(R.string.please_select_hospital))) {
                        ToastUtils.showToast(activity, R.string.please_select_hospital);
                        return;
                    }
                    Bundle extras = new Bundle();
                    extras.putString("code", agreeNo.getText().toString());
                    extras.putString("hospitalName", hospital.getText().toString());
                    extras.putString("hospitalCode", hospitalCode);
                    extras.putInt("index", 1);
                    startActivityWithExtra(ImmunityBloodDetailsActivity.class, extras, false, 2);
                    break;
                case R.id.right://记录
                    startActivityWithoutExtra(ImmunityBloodRecordActivity.class, false, -1);
                    break;
            }
        }
    }

    /**
     * Renames one tab through the adapter, with index following the fragments order. The adapter
     * exists only after initView, so an earlier call throws.
     */
    public void setOnMissionTitle(int index, String title) {
        adapter.setPageTitle(index, title);
    }

}
