/*
 * Hosts the app's three tabs, checks the stored login token and the app version with the server,
 * and runs an in-app update. initView registers the activity with AppContext, starts update(),
 * adds all three fragments with only the first visible, and on first run chains four guide
 * overlays that each open the next when tapped. When the server version differs and storage
 * permission is held, update() shows UpdataDialog. The APK path is shared through the NEW_APK
 * preference: getdownload installs a stored APK that passes the archive and signature checks, or
 * else download() enqueues a DownloadManager request. DownloadBroadcast then turns the completion
 * broadcast into an install intent.
 */
package com.jalrara.umbilicalcord.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.MyTextView;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.UpdataDialog;
import com.jalrara.umbilicalcord.fragment.HomeFragment;
import com.jalrara.umbilicalcord.fragment.MineFragment;
import com.jalrara.umbilicalcord.fragment.NoticeFragment;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.Tools;
import com.jalrara.umbilicalcord.views.GuideView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.swagger.client.api.AuthorizationControllerApi;
import io.swagger.client.api.SysAppVersionControllerApi;
import io.swagger.client.model.ReponseVersionVO;
import io.swagger.client.model.VersionParam;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.home)
    MyTextView home;
    @BindView(R.id.notice)
    MyTextView notice;
    @BindView(R.id.mine)
    MyTextView mine;
    /**
     * Name of the APK being downloaded, built in download() from the installed version name.
     */
    String fileName;
    //第一层布局
    GuideView oneGuide;
    //第二层跳转布局
    GuideView twoGuide;
    //第三层跳转布局
    GuideView threeGuide;
    /**
     * Third overlay of the guide chain, shown after twoGuide and before threeGuide, highlighting
     * the home fragment's "four" view.
     */
    GuideView newtwoGuide;
    SharedPreferences mSharedPref;
    /**
     * At most one is registered at a time: registerCustomBroadcastReceiver swaps it out and
     * onDestroy unregisters it.
     */
    DownloadBroadcast mDownloadBroadcast;
    /**
     * Destination of the latest download; its absolute path is also written to NEW_APK.
     */
    File file;
    private HomeFragment homeFragment = new HomeFragment();

    /**
     * Array order matches position: 0 home, 1 notice, 2 mine, as used by onClick and showFragment.
     * homeFragment is also kept in its own field so setGuideView can reach its views.
     */
    private Fragment[] fragments = new Fragment[]{homeFragment, new NoticeFragment(), new MineFragment()};
    /**
     * Index into fragments of the tab now shown; 0 matches the fragment left visible by initView.
     */
    private int position = 0;
    private String serverVersionName;
    /**
     * Request code for the unknown-sources settings screen, matched again in onActivityResult.
     */
    private int INSTALL_PERMISS_CODE = 1;

    // 获取版本名
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    // 普通安装
    private static void installNormal(Context context, String storePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String packageName = context.getPackageName();
            Uri contentUri = FileProvider.getUriForFile(context, packageName + ".fileprovider", new File(storePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(storePath)),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        Tools.getInstance().getAppSharedPreferencesEditor().putString(Tools.getInstance().NEW_APK, "").commit();
    }

    /**
     * True only when the archive parses and reports a non-empty package name; a missing, partial
     * or non-APK file, or any exception, gives false.
     */
    public static Boolean isApkFile(Context context, String apkFilePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        String packageName = "";
        try {

            info = pm.getPackageArchiveInfo(apkFilePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }

        } catch (Exception e) {

        }

        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Rejects archives that can't be read, carry no signatures or declare another package name.
     * Otherwise it compares the installed and archive signature arrays element by element and in
     * order. Any exception counts as no match.
     */
    private static boolean matchesInstalledSignature(Context context, String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unregisters the previous receiver first, so repeated downloads leave one receiver, bound to
     * the newest file.
     */
    private void registerCustomBroadcastReceiver(File file) {
        //新建BroadcastReceiver子类的对象
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        if (mDownloadBroadcast != null)
            unregisterReceiver(mDownloadBroadcast);
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, mIntentFilter);
    }

    //发送广播
    private void sendCustomBroadcast() {
        Intent intent = new Intent();
        intent.putExtra("message", "恭喜你，成功接收到发送的广播");
        intent.setAction("android.intent.action.DOWNLOAD_COMPLETE");
        sendBroadcast(intent);//发送广播
    }

    /**
     * 设置导航布局
     */
    private void setGuideView() {
        if (homeFragment != null) {
            // getView() must already be non-null here, since the fragment was added in initView
            // before this was posted.
            LinearLayout viewById = (LinearLayout) homeFragment.getView().findViewById(R.id.two_three);
            MyTextView myTextView = (MyTextView) homeFragment.getView().findViewById(R.id.four);


            //自定义布局
            View id_one = View.inflate(this, R.layout.include_guide_one, null);

            //自定义布局
            View id_two = View.inflate(this, R.layout.include_guide_two, null);

            //自定义布局
            View id_new_two = View.inflate(this, R.layout.newinclude_guide_two, null);

            //第三个布局
            View id_three = View.inflate(this, R.layout.include_guide_two, null);
            // The last overlay reuses include_guide_two and only swaps its hint text to
            // guide_hint_three.
            TextView guide_two_hint = id_three.findViewById(R.id.guide_two_hint);

            guide_two_hint.setText(R.string.guide_hint_three);
            // Each click hides the current overlay and shows the next: oneGuide, twoGuide,
            // newtwoGuide, threeGuide. The later fields are all assigned below before the first
            // show, so no callback finds them null.
            oneGuide = GuideView.Builder.newInstance(this)
                    //设置要高亮的对象
                    .setTargetView(homeFragment.getOne())
                    //设置提示布局
                    .setCustomGuideView(id_one)
                    //设置引导布局的方向
                    .setDirction(GuideView.Direction.RIGHT)
                    //设置高亮的形状
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setBgColor(getResources().getColor(R.color.shadow))
                    //设置点击事件
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            oneGuide.hide();
                            twoGuide.show();
                        }
                    })
                    .setRadius(32)
                    .setWidthHeight(180, 110)
                    .build();
            // An unmeasured width of 0 falls back to 780 px before ToolUtils.px2dip. The result
            // has a floor of 240, so if px2dip returns 200 the highlight becomes 240 + 20 = 260
            // wide.
            int width = ToolUtils.px2dip(this, viewById.getWidth() == 0 ? 780 : viewById.getWidth());
            if (width <= 240)
                width = 240;
            twoGuide = GuideView.Builder.newInstance(this)
                    //设置要高亮的对象
                    .setTargetView(viewById)
                    //设置提示布局
                    .setCustomGuideView(id_two)
                    //设置引导布局的方向
                    .setDirction(GuideView.Direction.BOTTOM)
                    //设置高亮的形状
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setBgColor(getResources().getColor(R.color.shadow))
                    //设置点击事件
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            twoGuide.hide();
                            newtwoGuide.show();
                        }
                    })
                    .setRadius(32)
                    .setWidthHeight(width + 20, 110)
                    .build();
            int i = ToolUtils.px2dip(this, myTextView.getWidth() == 0 ? 240 : myTextView.getWidth());
            newtwoGuide = GuideView.Builder.newInstance(this)
                    //设置要高亮的对象
                    .setTargetView(myTextView)
                    //设置提示布局
                    .setCustomGuideView(id_new_two)
                    //设置引导布局的方向
                    .setDirction(GuideView.Direction.BOTTOM)
                    //设置高亮的形状
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setBgColor(getResources().getColor(R.color.shadow))
                    //设置点击事件
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            newtwoGuide.hide();
                            threeGuide.show();
                        }
                    })
                    .setRadius(32)
                    .setWidthHeight(180, 110)
                    .build();

            threeGuide = GuideView.Builder.newInstance(this)
                    //设置要高亮的对象
                    .setTargetView(mine)
                    //设置提示布局
                    .setCustomGuideView(id_three)
                    //设置引导布局的方向
                    .setDirction(GuideView.Direction.TOP)
                    //设置高亮的形状
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setWidthHeight(140, 60)
                    .setBgColor(getResources().getColor(R.color.shadow))
                    //设置点击事件
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            threeGuide.hide();
                        }
                    })
                    .setRadius(32)
                    .build();

            // Only the first overlay is shown here; the click callbacks show the rest in turn.
            oneGuide.show();
            SPuUtils.setFirst();
        }

    }

    /**
     * Opens this package's unknown-sources settings page on API 26+. The result comes back to
     * onActivityResult with INSTALL_PERMISS_CODE.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * Skips the request when no token is stored. A server code other than "200" clears the saved
     * user and sends Contract.change through ReceiverUtils. A network error goes to ErrorResponse
     * and leaves the user untouched.
     */
    public void checkTokens() {
        if (SPuUtils.getUser().getToken() == null || SPuUtils.getUser().getToken().equals(""))
            return;
        AuthorizationControllerApi authorizationControllerApi = new AuthorizationControllerApi();
        authorizationControllerApi.checkTokenUsingPOST(SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {

            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Ignores replies that arrive after the activity is gone, as judged by
                // DismissUtils.isLive.
                if (!DismissUtils.isLive(MainActivity.this))
                    return;
                if (!response.getCode().equals("200")) {
                    SPuUtils.clear(SPuUtils.USER);
                    ReceiverUtils.sendReceiver(Contract.change);
                }

            }
        }, new ErrorResponse());
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void download(String url) {

        // The file name uses the installed version name, so with version "1.0" it is
        // "UmbilicalCord_v1.0.apk" in the app's external Downloads folder.
        fileName = "UmbilicalCord_v" + getVerName(this) + ".apk";
        DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        //下载过程和下载完成后通知栏有提示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //显示的名称
        request.setTitle(getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // An old file with the same name is deleted first, so the download lands at exactly the
        // path saved to NEW_APK below.
        if (file.exists())
            file.delete();
        request.setDestinationInExternalFilesDir(this, android.os.Environment.DIRECTORY_DOWNLOADS, fileName);
        // The path is saved before the download finishes. A later getdownload may find a partial
        // file there, and it relies on isApkFile and the signature check to reject it.
        Tools.getInstance().getAppSharedPreferencesEditor().putString(Tools.getInstance().NEW_APK, file.getAbsolutePath().toString()).commit();
        // 提交下载
        downloadManager.enqueue(request);
        // The receiver is bound to this file, and its onReceive installs only what passes
        // matchesInstalledSignature.
        registerCustomBroadcastReceiver(file);
    }

    /**
     * With no stored path it downloads. With a stored path it installs that file only if it parses
     * as an APK and carries this app's package name and signatures; otherwise it downloads again.
     */
    public void getdownload(String url) {
        if (Tools.getInstance().getAppSharedPreferences().getString(Tools.getInstance().NEW_APK, "").equals("")) {
            download(url);
        } else {
            String storedApk = Tools.getInstance().getAppSharedPreferences().getString(Tools.getInstance().NEW_APK, "");
            if (isApkFile(this, storedApk) && matchesInstalledSignature(this, storedApk)) {
                installNormal(this, Tools.getInstance().getAppSharedPreferences().getString(Tools.getInstance().NEW_APK, ""));
            } else {
                download(url);
            }
        }
    }

    /**
     * Resets all three tabs to the unselected icon and colour; onClick then highlights the tapped
     * one.
     */
    public void initText() {
        home.setTopImage(R.mipmap.home_n);
        notice.setTopImage(R.mipmap.notice_n);
        mine.setTopImage(R.mipmap.mine_n);
        home.setTextColor(getResources().getColor(R.color.edit_text));
        notice.setTextColor(getResources().getColor(R.color.edit_text));
        mine.setTextColor(getResources().getColor(R.color.edit_text));
    }


    @Override
    public void initView() {
        // Gives AppContext a reference to this activity.
        AppContext.setMainActivity(this);
        update();
        // All three fragments are added once and only toggled by show/hide, so each keeps its
        // state across tab switches; only fragments[0] stays visible, matching position 0.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragments[0]).add(R.id.fragment, fragments[1]).add(R.id.fragment, fragments[2]).hide(fragments[1]).hide(fragments[2]).commit();
        home.setOnClickListener(this);
        mine.setOnClickListener(this);
        notice.setOnClickListener(this);

        // post runs after home's layout pass, so the guide targets have sizes; setGuideView still
        // falls back when a width is 0.
        home.post(new Runnable() {
            @Override
            public void run() {
                if (!SPuUtils.getFirst())
                    setGuideView();
            }
        });
        // A non-empty userId means someone is logged in, so the account is bound through
        // AppContext.
        if (!TextUtils.isEmpty(SPuUtils.getUser().getUserId())) {
            AppContext.onLoginBindAccount();
        }
        mSharedPref = getApplicationContext().getSharedPreferences("install", MODE_PRIVATE);
        if (!TextUtils.isEmpty(SPuUtils.getUser().getUserId())) {

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void loading() {
        // The loading step only validates the stored token.
        checkTokens();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the install-permission screen with RESULT_OK re-runs update() so the
        // dialog can appear again. Any other result, except for request code 100, shows a toast
        // asking the user to allow installing other apps in settings.
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            update();

        } else if (requestCode != 100) {
            ToastUtils.showToast(this, "为了更好的体验APP，请去手机设置中打开应用权限-应用内安装其他应用！");
        }
    }

    @Override
    public void onClick(View view) {
        initText();
        switch (view.getId()) {
            case R.id.home:
                home.setTopImage(R.mipmap.home_f);
                home.setTextColor(getResources().getColor(R.color.main_color));
                position = 0;
                break;
            case R.id.notice:

                notice.setTopImage(R.mipmap.notice_f);
                notice.setTextColor(getResources().getColor(R.color.main_color));
                position = 1;

                break;
            case R.id.mine:
                mine.setTopImage(R.mipmap.mine_f);
                mine.setTextColor(getResources().getColor(R.color.main_color));
                position = 2;
                break;

        }
        showFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was registered by download().
        if (mDownloadBroadcast != null)
            unregisterReceiver(mDownloadBroadcast);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows fragments[position] and hides the others in one transaction. With position 1 it shows
     * the notice fragment and hides home and mine.
     */
    public void showFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();

    }

    //升级
    public void update() {
        // Sends app type "1" and the installed version name. The reply is handled only while the
        // activity is alive, with code "200" and non-null data.
        SysAppVersionControllerApi sysAppVersionControllerApi = new SysAppVersionControllerApi();

        VersionParam versionParam = new VersionParam();
        //appType:1 安卓
        versionParam.setAppType("1");
        //版本编号
        versionParam.setVersionNo(getVerName(this));
        sysAppVersionControllerApi.checkVersion(versionParam, new Response.Listener<ReponseVersionVO>() {
            @Override
            public void onResponse(ReponseVersionVO reponseVersionVO) {
                if (!DismissUtils.isLive(MainActivity.this))
                    return;
                if (reponseVersionVO.getCode().equals("200")) {

                    Gson gson = new Gson();
                    if (reponseVersionVO.getData() != null) {

                        serverVersionName = reponseVersionVO.getData().getVersionNo();
                        // Dots are stripped and the strings compared, so any difference, older or
                        // newer, triggers the update path. For example "1.2.3" against "1.2.4"
                        // becomes "123" against "124".
                        String serverVersion = serverVersionName.replace(".", "");
                        String verName = getVerName(MainActivity.this);
                        verName = verName.replace(".", "");
                        if (!verName.equals(serverVersion)) {
                            // Without write-storage permission it requests read and write at
                            // runtime and returns without the dialog. Both callbacks are empty, so
                            // the dialog can appear only on a later update() call once permission
                            // is held.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                AndPermission.with(MainActivity.this)
                                        .runtime()
                                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> data) {
                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> data) {

                                            }
                                        })
                                        .start();
                                return;

                            }
                            // forceUpdate is turned into a string by appending "" and passed with
                            // the version number, release notes and download URL.
                            new UpdataDialog(MainActivity.this, reponseVersionVO.getData().getForceUpdate() + "", reponseVersionVO.getData().getVersionNo(), reponseVersionVO.getData().getVersionInfo(), reponseVersionVO.getData().getDownloadUrl()).show();

                        }
                    }
                }
            }
        }, new ErrorResponse());

    }


    //自定义的BroadcastReceiver，负责监听DownloadManager发出的广播
    private class DownloadBroadcast extends BroadcastReceiver {
        private final File mFile;

        public DownloadBroadcast(File file) {
            mFile = file;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // This acts on the completion action alone and decides by checking the file
                // itself. A file that is still downloading, belongs to another package or is
                // signed differently is skipped.
                if (mFile == null || !matchesInstalledSignature(context, mFile.getAbsolutePath())) {
                    return;
                }
                try {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 24 and above gets a content URI from the
                    // "com.jalrara.umbilicalcord.fileProvider" authority with read permission;
                    // older versions use a plain file URI.
                    if (Build.VERSION.SDK_INT > 23) {
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(context, "com.jalrara.umbilicalcord.fileProvider", mFile);
                        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        install.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                    }

                    // Uses the outer activity's startActivity. Any exception, such as a path the
                    // provider doesn't cover or no installer, is swallowed, so a failed install
                    // gives no message.
                    startActivity(install);
                } catch (Exception e) {

                }
            }
        }
    }

}
