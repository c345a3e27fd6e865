/*
 * Lets a WebView page that asks for a video file get one recorded by the camera app instead of a
 * file picker. The file-chooser callback the WebView supplies is stored in one of two fields: the
 * array form used from API 21 or the single-Uri form used below it. The camera then starts with
 * request code 17, and when the Activity result arrives, receiveH5FaceVerifyResult answers and
 * clears the stored callback. resetReceive answers with null when the upload is abandoned. The
 * instance is a process-wide singleton, so only one pending upload is tracked at a time.
 */
package com.jalrara.umbilicalcord.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5刷脸（电子签实名认证页里的人脸核验）在WebView中的支持：页面要求上传视频时，
 * 用系统相机前置录制一段视频，录完把视频Uri交回网页的文件选择回调。
 * 录像的请求码固定为17，EsignH5Activity在onActivityResult里把17转给receiveH5FaceVerifyResult。
 */
public class WBH5FaceVerifySDK {
    /**
     * Public so the hosting Activity can match it in onActivityResult.
     */
    public static final int VIDEO_REQUEST = 17;
    private static WBH5FaceVerifySDK instance;
    /**
     * Pending callback for the single-Uri chooser; null when no upload is waiting.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri-array chooser; null when no upload is waiting.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private WBH5FaceVerifySDK() {
    }

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 刷脸页需要的WebView设置：JS、DOM存储、文件访问、自动播放媒体、混合内容，UA追加本应用包名。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Always allowing mixed content lets an https page load http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Keeps the WebView's default user agent and appends fixed markers plus this app's package
        // name.
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0;" + context.getPackageName());
    }

    /**
     * A callback set here becomes the one the next result or resetReceive answers.
     */
    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    /**
     * 5.0及以上：页面要的是视频时启动前置录像并返回true（结果经receiveH5FaceVerifyResult交回页面）；
     * 否则返回false，由调用方按普通文件选择处理。
     */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        if (params == null || !acceptVideo(params.getAcceptTypes())) {
            return false;
        }
        // Stored before the camera starts so the result handler can answer it.
        mUploadCallbackAboveL = callback;
        return startRecord(activity);
    }

    /**
     * 5.0以下的同名流程，acceptType为页面input的accept。
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        // A null acceptType is wrapped in an array, and acceptVideo skips null entries, so this
        // returns false.
        if (!acceptVideo(new String[]{acceptType})) {
            return false;
        }
        mUploadMessage = callback;
        return startRecord(activity);
    }

    /**
     * 录像结果交回页面；不是录像请求时返回false。无论成败回调都被清空，不再重复交回。
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancelled recording or missing data yields null. The array callback then receives null
        // rather than an empty array, which WebView treats as a cancelled choice.
        Uri uri = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
        }
        mUploadCallbackAboveL = null;
        mUploadMessage = null;
        return true;
    }

    /**
     * 放弃本次上传（如用户拒绝相机权限）：给页面回null，页面才能再次发起。
     */
    public void resetReceive() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private boolean acceptVideo(String[] acceptTypes) {
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (type != null && type.contains("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startRecord(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_VIDEO_QUALITY uses the platform's 0-or-1 scale, and 1 requests high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
            return true;
        } catch (ActivityNotFoundException e) {
            // 没有相机程序时交还调用方处理，回调不在这里应答
            e.printStackTrace();
            // After this, no later result or resetReceive will answer the callback; the caller
            // that receives false must answer it.
            mUploadCallbackAboveL = null;
            mUploadMessage = null;
            return false;
        }
    }
}
