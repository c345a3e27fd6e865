/*
 * Hosts a WebView that runs e-sign and real-name verification pages, started from either an intent
 * data URI or a "url" extra, and ends the screen when the page navigates to one of the esign
 * callback URLs. Page navigations go through processUrlLoading: http/https stays in the WebView,
 * the two callback prefixes show a toast and finish, and alipays links go to an external app. The
 * inner chrome client handles the page's file uploads, video recording and camera requests, with
 * help from WBH5FaceVerifySDK. Pending upload callbacks are kept in uploadMessage and
 * uploadMessageAboveL and are cleared once answered. Camera permission runs through
 * requestCameraPermission, onRequestPermissionsResult and, after the settings dialog,
 * onActivityResult.
 */
package com.jalrara.umbilicalcord.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.WBH5FaceVerifySDK;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EsignH5Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Pending single-Uri upload callback, set by openFileChooser; answered in onActivityResult or
     * onPermissionCancel and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-Uri upload callback, set by onShowFileChooser and recordVideo; null means no
     * upload is waiting, and each path that answers it also clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    public static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Used for both the camera request in onShowFileChooser and the storage request in
     * openFileInput; onRequestPermissionsResult tells them apart by permissions[0].
     */
    public static final int REQUEST_PERMISSION_STORAGE = 0;
    public static final int RECORD_VIDEO_REQUEST_CODE = 2002;
    /**
     * These two codes serve as permission request codes and as startActivityForResult codes for
     * the app settings screen, so onActivityResult can re-check the camera when the user comes
     * back from settings.
     */
    public static final int PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11;
    public static final int PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12;

    /**
     * Matched by prefix in processUrlLoading; they never reach the WebView itself.
     */
    public static final String SCHEMA_REAL = "esign://com.jalrara.umbilicalcord/realBack";
    public static final String SCHEMA_SIGN = "esign://com.jalrara.umbilicalcord/signBack";

    private AlertDialog dialog;
    private String curUrl;
    private H5FaceWebChromeClient webChromeClient;
    /**
     * Kept so the camera re-check after a settings round trip uses the same mode as the request
     * that started it.
     */
    private boolean belowApi21 = false;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {

        // Resizes the window when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvLeft.setOnClickListener(v -> finish());
        // Falls back to a fixed title when the "title" extra is absent.
        tvTitle.setText(getIntent().getStringExtra("title")==null?"隐私声明":getIntent().getStringExtra("title"));

        processExtraData();
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView, this);
        // Both shouldOverrideUrlLoading overloads go through processUrlLoading, so string-based
        // and request-based WebView callbacks follow the same rules. The other overrides only call
        // super.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView webView, java.lang.String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(android.webkit.WebView webView, java.lang.String s, android.graphics.Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest, android.webkit.WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView webView, android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String s) {
                return processUrlLoading (view, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String requestUrl = webResourceRequest.getUrl().toString();
                return processUrlLoading (webView, requestUrl);
            }
        });

        // Kept in a field because the permission and activity-result handlers call back into it.
        webChromeClient = new H5FaceWebChromeClient(this);
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * 处理Intent传递
     */
    private void processExtraData() {

        Intent intent = getIntent();
        Uri data = intent.getData();

        if (null != data) {
            String realnameUrl = data.getQueryParameter("realnameUrl");
            LogUtils.e(realnameUrl);

            if (!TextUtils.isEmpty(realnameUrl)) {
                if (realnameUrl.startsWith("http") || realnameUrl.startsWith("https")) {
                    //realnameUrl需要urldecode
                    try {
                        realnameUrl = URLDecoder.decode(realnameUrl, "utf-8");
                        mWebView.loadUrl(realnameUrl);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(this,"认证完成请调用接口查询结果");
                    finish();
                }
            }
        } else {

            //其他情况加载传入的url
            String url = intent.getStringExtra("url");
            LogUtils.e(url);
            if (url != null) {
                // A successful alipays launch returns without loading anything; if no app handles
                // it, the exception is swallowed and the URL is given to the WebView below.
                if (url.startsWith("alipays")) {
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent1);
                        return;
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
            // Stays null when neither a data URI nor a "url" extra was supplied, in which case
            // nothing is loaded.
            curUrl = url;

            if (null != curUrl) {
                mWebView.loadUrl(curUrl);
            }
        }
    }


    /**
     * Returns true when it has handled the URL itself, and false to let the WebView handle it. A
     * null URL is left to the WebView.
     */
    private boolean processUrlLoading(WebView webView, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        LogUtils.e("要加载的地址:" + uri.getScheme() + " " + url +" ");

        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            //加载子页面
            webView.loadUrl(url);
            return true;
        } else {
            //区分callback的三种情况
            if (url.startsWith(SCHEMA_REAL)) {
                // getBooleanQueryParameter treats a missing key, "false" or "0" as false. A
                // real-name callback without a true status is still consumed but leaves the screen
                // open.
                if (uri.getBooleanQueryParameter("status", false)) {
                    ToastUtils.showToast(this,"认证成功");
                    finish();
                }
                return true;
            }

            if (url.startsWith(SCHEMA_SIGN)) {
                // contains checks the whole URL text, so signResult takes precedence when both
                // keys appear. A tsignCode of "0" means success; any other value, or a missing
                // one, is reported as failure.
                if (url.contains("signResult")) {
                    boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                    ToastUtils.showToast(this,"签署结果：signResult = "+signResult);
                }
                else if (url.contains("tsignCode")) {
                    String tsignCode = uri.getQueryParameter("tsignCode");
                    ToastUtils.showToast(this,"签署结果："+("0".equals(tsignCode) ? "签署成功" : "签署失败"));
                }
                // The screen is closed one second later by myRunnable, with RESULT_OK, leaving the
                // toast on screen meanwhile.
                myHandler.postDelayed(myRunnable, 1000);
                return true;
            }

            //支持从webview跳转到支付宝app中
            if ("alipays".equals(uri.getScheme())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    //ignore
                }
            }

            //其他的协议不处理
            return false;
        }
    }

    /**
     * Created during activity construction, so it posts to the main thread's looper.
     */
    private Handler myHandler = new Handler();
    /**
     * Sets RESULT_OK with an empty intent, dismisses the permission dialog if one exists and
     * finishes; onDestroy removes any pending post.
     */
    public Runnable myRunnable = new Runnable(){
        public void run() {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            if (dialog != null) {
                dialog.dismiss();
            }
            finish();

            myHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.e("onActivityResult --------" + requestCode);

        // Results for request code 17 are handed to WBH5FaceVerifySDK.
        if (requestCode == 17) {
            WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent);
            // The SDK has answered the same callbacks, so they must not be answered again here.
            uploadMessageAboveL = null;
            uploadMessage = null;
            return;
        }

        if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            requestCameraPermission(true, belowApi21);
            return;
        }

        if (requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY) {
            requestCameraPermission(false, belowApi21);
            return;
        }

        // A cancelled picker or a missing result answers any pending upload callback with null, so
        // the WebView is not left waiting.
        if (resultCode != RESULT_OK || intent == null) {
            onPermissionCancel();
            return;
        }

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // The array callback takes priority over the single-Uri one when both are set.
            if (null != uploadMessageAboveL) {
                onActivityResultAboveL2(requestCode, resultCode, intent);
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(intent.getData());
                uploadMessage = null;
            }

        } else if (requestCode == RECORD_VIDEO_REQUEST_CODE) {
            // The page receives null when the recorder returns no data URI.
            Uri[] results = null;

            if (intent.getData() != null) {
                results = new Uri[1];
                results[0] = intent.getData();
            }
            if (null != uploadMessageAboveL) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL2(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * 返回 按钮监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only leaves the activity when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processExtraData reads the new one instead of the launch
        // intent.
        setIntent(intent);
        processExtraData();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && uploadMessageAboveL != null) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                webChromeClient.recordVideo(uploadMessageAboveL);
            } else {
                // openFileInput checks the storage permission again before opening the picker.
                webChromeClient.openFileInput(this);
            }
            return;
        }
        // Runs before the camera-verify branches, so a pending upload callback is answered with
        // null for those codes too, even on a grant.
        onPermissionCancel();

        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //进入trtc方案的轮询页面
                webChromeClient.enterTrtcFaceVerify();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    //用户选择了不再提醒或者默认两次选择了拒绝，跳入系统设置
                    openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                } else {
                    //用户拒绝了授权,但允许再次点
                    askPermissionError();
                }
            }
        }

        if (requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                webChromeClient.enterOldModeFaceVerify(belowApi21);
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtils.showToast(this,"请前往设置->应用->权限中打开相机权限");
                    openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                } else {
                    askPermissionError();
                }
            }
        }
    }

    /**
     * Stores belowApi21 for the later result handling. Without the camera, M and above ask for it
     * with a code chosen by trtc. Older versions show the settings dialog instead. With the camera
     * already granted, the chosen verify flow starts at once.
     */
    private void requestCameraPermission(boolean trtc, boolean belowApi21) {
        this.belowApi21 = belowApi21;
        //检查是否获得相机的权限
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    //表示用户拒绝过一次+默认拒绝两次=
                    //不再询问
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            trtc ?  PERMISSION_QUEST_TRTC_CAMERA_VERIFY : PERMISSION_QUEST_OLD_CAMERA_VERIFY);

                } else {//用户拒绝了授权,但允许再次点
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            trtc ?  PERMISSION_QUEST_TRTC_CAMERA_VERIFY : PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                }

            } else {
                //低于6。0默认拒绝了就是不行
                openAppDetail(trtc ?  PERMISSION_QUEST_TRTC_CAMERA_VERIFY : PERMISSION_QUEST_OLD_CAMERA_VERIFY);
            }
        } else {
            //证明有了相机权限，
            if (trtc) {
                //进入trtc方案的轮询页面
                webChromeClient.enterTrtcFaceVerify();
            } else {
                webChromeClient.enterOldModeFaceVerify(belowApi21);
            }
        }
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; the initial -1 is
     * overwritten in both branches.
     */
    private int checkSdkPermission(String permission) {
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = ContextCompat.checkSelfPermission(this, permission);
        } else {
            result = this.getPackageManager().checkPermission(
                    permission, this.getPackageName());
        }
        return result;
    }

    private void askPermissionError() {
        ToastUtils.showToast(this,"用户拒绝了权限,5秒后按钮可再点击");
        // Resets the SDK's receiving state after the user declines.
        WBH5FaceVerifySDK.getInstance().resetReceive();
    }

    /**
     * 引导去权限设置页面去授权
     */
    private void openAppDetail(final int requestCode) {
        showWarningDialog(requestCode);
    }

    /**
     * 警告
     */
    private void showWarningDialog(final int requestCode) {

        // Stored in the dialog field so onDestroy and myRunnable can dismiss it; not cancelable,
        // so the user must pick one of the two buttons.
        dialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限！")
                .setPositiveButton("确定", (di, which) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    enterSettingActivity(requestCode);
                })
                .setNegativeButton("取消", (di, which) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //用户拒绝了权限
                    WBH5FaceVerifySDK.getInstance().resetReceive();
                })
                .setCancelable(false)
                .show();
    }

    private void enterSettingActivity(int requestCode) {
        Uri packageURI = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intentent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        PackageManager packageManager = getPackageManager();
        // Starts settings only if an activity resolves the intent; otherwise nothing happens after
        // the dialog closes.
        if (packageManager.resolveActivity(intentent, 0) != null) {
            startActivityForResult(intentent, requestCode);
        }
    }

    /**
     * Answers each pending upload callback with null exactly once and clears it; does nothing when
     * none is pending.
     */
    private void onPermissionCancel(){
        if (uploadMessage == null && null == uploadMessageAboveL) {
            return;
        }
        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (null != uploadMessageAboveL) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    /**
     * Writes the activity's upload-callback fields directly. It keeps the WebView, permission
     * request, chooser params and accept type so the flow can resume after a permission result.
     */
    class H5FaceWebChromeClient extends WebChromeClient {
        private final EsignH5Activity activity;

        private WebView webView;
        private PermissionRequest request;
        private WebChromeClient.FileChooserParams fileChooserParams;
        private String acceptType;

        public H5FaceWebChromeClient(EsignH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            // Confirms every JavaScript confirm() at once without showing a dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Log.e("TAG", "onPermissionRequest 发起腾讯h5刷脸的相机授权");
            // The request is stored and granted later in enterTrtcFaceVerify, once the app holds
            // the camera permission.
            this.request = request;

            if (activity != null) {
                activity.requestCameraPermission(true, false);
            }
        }

        // For Android 5.0+
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> uploadMsg,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            this.webView = webView;
            activity.uploadMessageAboveL = uploadMsg;
            this.fileChooserParams = fileChooserParams;
            boolean acceptVideo = false;
            //判断接受文件类型
            for (String acceptType : fileChooserParams.getAcceptTypes()) {
                if (acceptType.contains("video")) {
                    acceptVideo = true;
                    break;
                }
            }
            if (acceptVideo) {
                //记录loacal的
                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(uploadMsg);
                //刷脸+录制---区分新老api+优化录制
                boolean modeOld = WBH5FaceVerifySDK.getInstance()
                        .recordVideoForApi21(webView, uploadMsg, activity, fileChooserParams);
                // When WBH5FaceVerifySDK's call returns true, nothing more is done here; otherwise
                // recording starts directly or after the camera grant.
                if (modeOld) {
                    return true;
                }
                // 没有权限的时候再申请.再启动录制
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                    recordVideo(uploadMsg);
                } else {
                    // The result comes back under code 0, where CAMERA in permissions[0] sends it
                    // to recordVideo.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_PERMISSION_STORAGE);
                }
            } else {
                openFileInput(webView.getContext());
            }
            return true;
        }

        private void recordVideo(ValueCallback<Uri[]> uploadMsg) {
            this.activity.uploadMessageAboveL = uploadMsg;
            try {
                Intent videoCar = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // EXTRA_VIDEO_QUALITY 1 asks the recorder for high quality. The result arrives
                // under RECORD_VIDEO_REQUEST_CODE. A launch failure is only logged, so the
                // callback stays pending.
                videoCar.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                videoCar.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoCar.putExtra("android.intent.extras.CAMERA_FACING", 1);
                this.activity.startActivityForResult(videoCar, RECORD_VIDEO_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * With read-storage permission, opens a chooser for any openable file type; otherwise it
         * asks with code 0, and the grant comes back to this method through
         * onRequestPermissionsResult. If no app resolves the intent, no picker is started.
         */
        private void openFileInput(Context context) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Intent i = Intent.createChooser(intent,
                            "Image Chooser");
                    this.activity.startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
                }
            } else {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);
            }
        }

        /**
         * To support android 4.1 - 5.0
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            activity.uploadMessage = uploadMsg;
            this.acceptType = acceptType;

            WBH5FaceVerifySDK.getInstance().setmUploadMessage(uploadMsg);
            activity.requestCameraPermission(false, true);
        }


        /**
         * 进入旧的人脸比对流程
         *
         * @return true-表示支持人脸比对的流程。false-表示省去人脸比对，直接使用视频
         */
        public boolean enterOldModeFaceVerify(boolean belowApi21){
            // Chooses the SDK recording call by belowApi21, using the callback, accept type and
            // chooser params stored earlier. Callers in this class ignore the return value.
            Log.e("TAG", "enterOldFaceVerify");
            boolean modeOld = false;
            if (belowApi21) {// 5.0以下
                modeOld =  WBH5FaceVerifySDK.getInstance().
                        recordVideoForApiBelow21(activity.uploadMessage,
                                this.acceptType,
                                activity);
                if (modeOld) {
                    return true;
                }
            } else {// 5.0以上----含5.0
                modeOld =WBH5FaceVerifySDK.getInstance().
                        recordVideoForApi21(webView,
                                activity.uploadMessageAboveL,
                                activity,
                                this.fileChooserParams);
                if (modeOld) {
                    return true;
                }
            }
            return false;
        }


        /**
         * 进入trtc的轮询上传，跟sdk无关
         * 有权限的时候调用，没权限会从原始路径走一遍
         */
        public void enterTrtcFaceVerify() {
            // Only above API 21: grants every resource of a stored page permission request. With
            // no stored request, it steps the WebView back instead.
            Log.e("TAG", "enterTrtcFaceVerify");
            if (Build.VERSION.SDK_INT > 21) {
                if (request != null && request.getOrigin() != null) {
                    request.grant(request.getResources());
                } else if (request == null && webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        }
    }

    @Override
    public int getLayout() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_register_agree;
    }

    @Override
    public void loading() {
        // No extra loading step for this screen.
        return;
    }
}
