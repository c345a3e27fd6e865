/*
 * Image helpers for camera captures: shrinking a bitmap by JPEG quality, sending photos to an OCR
 * client for bank cards or ID card sides, and uploading a file to the app's server. OCR results
 * arrive through ApiCallback; the body is read on the callback's thread, and the parsing and UI
 * work are then posted to the activity's UI thread. The upload goes through OkHttp with the stored
 * user's token, and its parsed ResponseString is handed to a Volley Response.Listener. Failures in
 * both paths end in a recognition-failure or error-message toast.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.OcrBean;
import com.jalrara.umbilicalcord.interfaces.OcrResultListener;
import com.ocr.aliocrlibrary.common.EnumOcrFace;
import com.ocr.aliocrlibrary.http.OcrApi;
import com.ocr.aliocrlibrary.utils.HttpResult;

import io.swagger.client.ApiInvoker;
import io.swagger.client.model.ResponseString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CameraUtils {



    /**
     * Delegates directly to compressImage with no extra work.
     */
    public static Bitmap comp(Bitmap image) {
        return compressImage(image);
    }

    /**
     * 图片压缩工具
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，把压缩后的数据存放到baos中
        // The limit is in whole kilobytes by integer division: 5,243,903 bytes is 5120 KB, not
        // above 5 * 1024, so the loop ends; 5,243,904 bytes is 5121 KB and is compressed again.
        while (baos.toByteArray().length / 1024 > 5 * 1024) {    //循环判断如果压缩后图片是否大于5mb,大于继续压缩

            baos.reset();                                                                        //重置baos即让下一次的写入覆盖之前的内容

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);                        //将压缩后的图片保存到baos中

            // Lowering the quality after each pass is what shrinks the next output; the loop stops
            // as soon as the size is within the limit.
            options -= 10;                                                                        //图片质量每次减少10

            // Keeps the quality passed to compress at 1 or above once the steps of 10 reach 0.
            if (options <= 0) options = 1;                                                        //如果图片质量小于等于0，则将图片的质量设为最小值1

        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());                                                                                                            //把压缩后的数据baos存放到ByteArrayInputStream中

        // Decodes the JPEG bytes into a new bitmap; the input bitmap is left as it was, and the
        // result carries JPEG loss and no alpha channel.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);                        //把ByteArrayInputStream数据生成图片


        return bitmap;

    }

    /**
     * 银行卡ocr
     * @param activity
     * @param file
     * @param ocrResultListener
     */
    public static void getOcrBankResult(Activity activity, File file, OcrResultListener ocrResultListener) {
        // Recognition runs in OcrApi; this callback only turns its outcome into a toast or a
        // listener call.
        OcrApi.getInstance().httpBankTest(file, new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // A Toast needs a Looper on the calling thread, so it is shown on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(AppContext.mContext, R.string.recognition_failure);
                    }
                });
            }

            @Override
            public void onResponse(ApiRequest request, final ApiResponse response) {
                // The body is extracted on the callback's thread, so the UI runnable only has to
                // parse a string.
                final String result = HttpResult.getResultBody(response);
                activity.runOnUiThread(new Runnable() {


                    @Override
                    public void run() {
                        // Only a 200 code is parsed; any other code is logged under the tag
                        // aliErrorCode and shown as a recognition failure.
                        if(response.getCode()==200) {
                            Gson gson = new Gson();
                            OcrBean ocrBean = gson.fromJson(result, new TypeToken<OcrBean>() {
                            }.getType());
                            // The listener fires only when a card number was parsed; a 200
                            // response without one produces no callback and no toast.
                            if (ocrBean != null && !ocrBean.equals("") && ocrBean.getCard_num() != null) {
                                ocrResultListener.getOcrResult(ocrBean);
                            }
                        }else {
                            Log.e("aliErrorCode",""+response.getCode());
                            ToastUtils.showToast(AppContext.mContext,R.string.recognition_failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * 调用OCR
     * @param activity
     * @param file
     * @param idFace 身份证正反面识别
     */
    public static void getOcrResult(Activity activity, File file, EnumOcrFace idFace, EditText tvCardNumber, OcrResultListener ocrResultListener) {
        // idFace chooses which side of the ID card the service reads; the result goes to the
        // listener or, without one, into tvCardNumber.
        OcrApi.getInstance().httpTest(file, idFace, new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(AppContext.mContext, R.string.recognition_failure);
                    }
                });
            }

            @Override
            public void onResponse(ApiRequest request, final ApiResponse response) {
               final String result = HttpResult.getResultBody(response);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result when the activity is gone or finishing, so no toast or
                        // field update touches a screen that has closed.
                        if (!DismissUtils.isLive(activity)) {
                            return;
                        }
                        if(response.getCode()==200) {
                            Gson gson = new Gson();
                            OcrBean ocrBean = gson.fromJson(result, new TypeToken<OcrBean>() {
                            }.getType());
                            // A non-null listener always wins and receives the bean even when
                            // parsing gave null; only without a listener is the number written
                            // into tvCardNumber, and then only for a non-null bean.
                            if (ocrResultListener != null) {
                                ocrResultListener.getOcrResult(ocrBean);
                            } else if (ocrBean != null) {
                                tvCardNumber.setText(ocrBean.getNum());
                            }
                        }else{

                            ToastUtils.showToast(AppContext.mContext, R.string.recognition_failure);
                        }
                    }
                });
            }
        });
    }


    /**
     * 上传图片至服务器
     */
    public static void upLoadImage(File file, final Response.Listener<ResponseString> responseListener,  final CustomProgressDialog dialog) {

        // The upload endpoint is derived from Convention.base_uri.
        String url = Convention.base_uri + "/fileUpload/upload";

        // The file is sent as the multipart part named file, under its own file name, with the
        // image/png type whatever its real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        //要上传的文件
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // A fresh client for each upload, allowing up to 60 seconds each for connecting, reading
        // and writing.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // The authorization header carries the logged-in user's token from SPuUtils, so a user
        // must be stored before uploading.
        Request request = new Request.Builder().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("authorization", ApiInvoker.parameterToString(SPuUtils.getUser().getToken()))
                .post(requestBody)
                .method("POST", requestBody)
                .build();
        Call call = okHttpClient.newCall(request);

        // enqueue returns at once; OkHttp runs both callbacks on its own worker thread, so toasts
        // are posted to the main looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(AppContext.mContext, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() reads the entire body and closes it; it can be read only once.
                String jsonObject = response.body().string();
                Log.i("volley", "" + jsonObject);
                // Catches parse failures and any exception thrown by responseListener; both are
                // logged, the dialog is dismissed and the message is shown to the user.
                try {


                    Gson gson = new Gson();
                    // On success responseListener runs on the OkHttp worker thread and the dialog
                    // is left open, so the listener must dismiss it and move any view work to the
                    // main thread.
                    responseListener.onResponse(gson.fromJson(jsonObject, new TypeToken<ResponseString>() {
                    }.getType()));

                } catch (Exception e) {
                    Log.e("volley", "upload response handling failed", e);
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(AppContext.mContext, e.getMessage());
                        }
                    });
                }

            }
        });

    }


}
