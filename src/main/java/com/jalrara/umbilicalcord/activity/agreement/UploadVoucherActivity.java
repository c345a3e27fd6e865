/*
 * Lets the user build a grid of images, upload each picked image at once, and then save the whole
 * list against the "id" extra. The "index" extra picks one of two modes. Mode 0 loads and saves
 * files of type "8" tied to a contract id, and any other value uses type "10" tied to a
 * search-blood id. A picked image is decoded, compressed, written to a local file and uploaded,
 * and the returned path is added to the adapter's list on the UI thread. Entries with no image id
 * exist only locally and are sent with a null id on save, while entries with an id came from the
 * server and are deleted there.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.activity.BigImgActivity;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.PayImgAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.ImageBean;
import com.jalrara.umbilicalcord.utils.CameraUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.FileUtil;
import com.jalrara.umbilicalcord.utils.GlideEngine;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.DriverControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.model.DeletePayPhotoParam;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseSearchBloodFileVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.UploadFile;
import io.swagger.client.model.UploadFileParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadVoucherActivity extends BaseActivity implements View.OnClickListener, PayImgAdapter.OpenCameraListener {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.save)
    Button save;
    /**
     * Request code for the gallery picker; onActivityResult acts only on results that carry this
     * code.
     */
    private int REQEST_SELECT_IMAGES_CODE = 10004;
    private PayImgAdapter adapter;
    /**
     * One progress dialog shared by every request: each start passes the current one to
     * ToastUtils.showProgress and keeps what it returns, and each callback dismisses it.
     */
    private CustomProgressDialog dialog;
    private FileUploadControllerApi api;
    /**
     * Mode read from the "index" extra, defaulting to 0; it decides the title, which list is
     * loaded and which save call runs.
     */
    private int index;

    @Override
    public int getLayout() {
        return R.layout.activity_upload_voucher;
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        if (index == 0){
            setTitle(getResources().getString(R.string.upload_pay_voucher));
        }else {
            setTitle(getResources().getString(R.string.upload_blood_img));
        }

        adapter = new PayImgAdapter(this,this);
        gridView.setAdapter(adapter);
        save.setOnClickListener(this);
        // This client is kept for the two save calls; deleteImg and the two loaders build their
        // own clients.
        api = new FileUploadControllerApi();
    }

    @Override
    public void loading() {
        if (index == 0){
            getData();
        }else {
            getBloodImgData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

            if (list == null || list.isEmpty()) {
                ToastUtils.showToast(this, "图片不可用,请重新选择");
                return;
            }
            LocalMedia media = list.get(0);
            Bitmap bitmap;
            Uri uri;
            if (media.getPath().contains("content://media/external/")) {
                uri = Uri.parse(media.getPath());
            } else {
                uri = Uri.parse("file://" + media.getPath());
            }

            bitmap = FileUtil.getBitmapFromUri(this, uri);

            // A failed decode leaves bitmap1 null, which selects the else branch below.
            Bitmap bitmap1 = bitmap == null ? null : CameraUtils.comp(bitmap);//压缩文件

            dialog = ToastUtils.showProgress(this,dialog,"");
            // The file name is the current time to the second.
            String uriStr = FileUtil.saveBitmapToSDCard(bitmap1, new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()));

            File file = new File(uriStr);
            // The upload runs only when the picture decoded and compressed. Otherwise the progress
            // dialog closes and a toast shows instead.
            if (bitmap1 != null) {

                dialog = ToastUtils.showProgress(this,dialog,"");
                // Success goes through the handler and failure through runOnUiThread, so both the
                // grid change and the toast happen on the UI thread.
                CameraUtils.upLoadImage(file, new Response.Listener<ResponseString>() {
                    @Override
                    public void onResponse(ResponseString response) {
                        if (response.getCode().equals("200")) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            // The server's returned path becomes the entry's image URL, and the
                            // local file is kept so the entry can be previewed.
                            bundle.putString("url", response.getData());
                            bundle.putSerializable("file", file);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(UploadVoucherActivity.this, response.getMsg());
                                    dialog.dismiss();
                                }
                            });
                        }

                    }
                },dialog);
            } else {
                dialog.dismiss();
                ToastUtils.showToast(this, "请选择本地图片");
            }
        }
    }

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, which is
     * the main thread; it unpacks the "url" and "file" extras and hands them to setImgList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String imgUrl = bundle.getString("url");
            Object obj = bundle.get("file");
            setImgList(imgUrl, obj);
        }
    };

    /**
     * Appends a new entry with no image id, which marks it as local-only for openCamera and
     * deleteImg, then refreshes the grid and closes the upload's progress dialog.
     */
    private void setImgList(String imgUrl, Object obj) {
        List<ImageBean> list = adapter.getList();
        ImageBean bean = new ImageBean();
        bean.setImageFile((File) obj);
        bean.setImageUrl(imgUrl);
        list.add(bean);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The save only proceeds when ToolUtils.isFastClick() returns true.
        if (ToolUtils.isFastClick()) {
            if (index == 0){
                uploadVoucher();
            }else {
                uploadBloodImg();
            }

        }
    }

    /**
     * Sends every entry, old and new, as one list of type "10" records tied to the "id" extra; an
     * empty list just finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    private void uploadBloodImg() {
        if (adapter.getList().isEmpty()) {
            finish();
            return;
        }

        dialog = ToastUtils.showProgress(this,dialog,"");
        List<UploadFileParam> params = new ArrayList<>();
        List<ImageBean> imageBeans = adapter.getList();
        for (int i = 0; i < imageBeans.size(); i++) {
            UploadFileParam param = new UploadFileParam();
            // New entries carry a null id here, while loaded ones keep their server id.
            param.setId(imageBeans.get(i).getImageId());
            param.setFilePath(imageBeans.get(i).getImageUrl());
            param.setSearchBloodId(getIntent().getStringExtra("id"));
            param.setFileType("10");
            params.add(param);
        }


        api.saveUploadByGetBloodUsingPOST(params, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // The callback does nothing once the activity is no longer live, so the dialog is
                // only touched while it is.
                if (DismissUtils.isLive(UploadVoucherActivity.this)){
                    dialog.dismiss();
                    if (response.getCode().equals("200")){
                        ToastUtils.showToast(activity,R.string.upload_s);
                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the caller that the save succeeded.
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        // Non-200 codes are passed to DismissUtils.isLogin together with the
                        // server message.
                        DismissUtils.isLogin(activity,response.getCode(),response.getMsg());
                    }
                }

            }
        },new ErrorResponse());
    }

    /**
     * Same flow as uploadBloodImg, but with type "8" records tied to a contract id and the plain
     * save endpoint.
     */
    private void uploadVoucher() {
        if (adapter.getList().isEmpty()) {
            finish();
            return;
        }

        dialog = ToastUtils.showProgress(this,dialog,"");
        List<UploadFileParam> params = new ArrayList<>();
        List<ImageBean> imageBeans = adapter.getList();
        for (int i = 0; i < imageBeans.size(); i++) {
            UploadFileParam param = new UploadFileParam();
            param.setId(imageBeans.get(i).getImageId());
            param.setFilePath(imageBeans.get(i).getImageUrl());
            param.setContractId(getIntent().getStringExtra("id"));
            param.setFileType("8");
            params.add(param);
        }


        api.saveUploadUsingPOST(params, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(UploadVoucherActivity.this)){
                    dialog.dismiss();
                    if (response.getCode().equals("200")){
                        ToastUtils.showToast(activity,R.string.upload_s);
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        DismissUtils.isLogin(activity,response.getCode(),response.getMsg());
                    }
                }

            }
        },new ErrorResponse());
    }

    @Override
    public void openCamera(int position) {
        if (position >= adapter.getList().size()) {

            // Without read-storage permission a dialog is shown first; its left callback opens the
            // same picker and its right callback does nothing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).setDialog("申请权限", "上传图片需要申请访问照片、视频、音频权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                    @Override
                    public void right() {

                    }



                    @Override
                    public void left() {
                        PictureSelector.create(UploadVoucherActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(REQEST_SELECT_IMAGES_CODE);
                    }
                }).show();

            } else {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQEST_SELECT_IMAGES_CODE);
            }
        } else {
            ImageBean imageBean = (ImageBean) adapter.getItem(position);
            // Local entries are shown from their file path and server entries from their URL.
            if (imageBean.getImageId() == null) {
                startActivityWithExtra(BigImgActivity.class, "file", imageBean.getImageFile().getAbsolutePath(),false,1000);
            } else {
                startActivityWithExtra(BigImgActivity.class, "url", imageBean.getImageUrl(),false,1000);
            }

        }
    }

    @Override
    public void deleteImg(int position) {
        final List<ImageBean> list = adapter.getList();
        if (list.get(position).getImageId() == null) {
            list.remove(position);
            adapter.notifyDataSetChanged();
            return;
        }

        dialog = ToastUtils.showProgress(this,dialog,"");
        // This local client shadows the field for this one call.
        FileUploadControllerApi api = new FileUploadControllerApi();
        DeletePayPhotoParam param = new DeletePayPhotoParam();
        param.setPhotoId(list.get(position).getImageId());
        param.setUserId(SPuUtils.getUser().getUserId());


        api.deletePayPhotoUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(UploadVoucherActivity.this)){
                            dialog.dismiss();

                            if (response.getCode().equals("200")) {
                                // Removes the entry at the position captured when the delete was
                                // requested.
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                                ToastUtils.showToast(activity, "删除成功");
                            } else {
                                DismissUtils.isLogin(activity,response.getCode(),response.getMsg());
                            }
                        }

                    }
                },new ErrorResponse());
    }

    /**
     * Loads the saved files for the "id" extra and appends each type "10" file to the adapter with
     * its id, its download URL for display and its stored path; files of other types are skipped.
     */
    public void getBloodImgData() {
        dialog = ToastUtils.showProgress(this,dialog,"");
        DriverControllerApi api = new DriverControllerApi();

        api.getSearchBloodFileUsingPOST(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"),
                new Response.Listener<ResponseSearchBloodFileVO>() {
                    @Override
                    public void onResponse(ResponseSearchBloodFileVO response) {
                        if (DismissUtils.isLive(UploadVoucherActivity.this)){
                            if (response.getCode().equals("200")) {
                                // A null file list leaves the grid as it is.
                                List<UploadFile> list = response.getData().getUploadFileList();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        UploadFile uploadFile = list.get(i);
                                        if (uploadFile.getFileType().equals("10")) {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setImageId(uploadFile.getId());
                                            imageBean.setImageShow(uploadFile.getDownUrl());
                                            imageBean.setImageUrl(uploadFile.getFilePath());
                                            adapter.add(imageBean);
                                        }

                                    }
                                }

                            } else {
                                DismissUtils.isLogin(UploadVoucherActivity.this,response.getCode(),response.getMsg());
                            }
                            // The dialog closes after both success and error codes, but only while
                            // the activity is live.
                            dialog.dismiss();
                        }

                    }
                },new ErrorResponse());
    }

    /**
     * Mode 0 counterpart of getBloodImgData: it asks for the contract's card info with multi-room
     * off and keeps only type "8" files.
     */
    public void getData() {
        dialog = ToastUtils.showProgress(this,dialog,"");
        FamilyControllerApi api = new FamilyControllerApi();
        FamilyInfoParam param = new FamilyInfoParam();
        param.setContractId(getIntent().getStringExtra("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setMultiRoom(false);

        api.cardInfoUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseBaseInfoIndexVO>() {
                    @Override
                    public void onResponse(ResponseBaseInfoIndexVO response) {
                        if (DismissUtils.isLive(UploadVoucherActivity.this)){
                            if (response.getCode().equals("200")) {
                                List<UploadFile> list = response.getData().getUploadFileList();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        UploadFile uploadFile = list.get(i);
                                        if (uploadFile.getFileType().equals("8")) {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setImageId(uploadFile.getId());
                                            imageBean.setImageShow(uploadFile.getDownUrl());
                                            imageBean.setImageUrl(uploadFile.getFilePath());
                                            adapter.add(imageBean);
                                        }

                                    }
                                }

                            } else {
                                DismissUtils.isLogin(UploadVoucherActivity.this,response.getCode(),response.getMsg());
                            }

                            dialog.dismiss();
                        }

                    }
                },new ErrorResponse());
    }
}
