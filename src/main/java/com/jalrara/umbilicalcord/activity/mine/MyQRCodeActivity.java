/*
 * Shows the stored user's name and a QR image generated from the user's code, and saves the whole
 * card layout as a PNG into the shared image collection when the button is tapped. initView reads
 * everything from SPuUtils.getUser() and sets up the button. Without write-storage permission, the
 * tap only opens a dialog whose left() callback requests read and write permission; both result
 * callbacks are empty, so saving happens on a later tap once permission is granted.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.OutputStream;
import java.util.List;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.button)
    Button button;
    /**
     * Holds the QR bitmap, which sits inside relativeLayout and is therefore part of the saved
     * image.
     */
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    public void loading() {

    }

    @Override
    public void initView() {
        setTitle("我的二维码");
        ActivityCollector.addOtherActivity(this);
        userName.setText(SPuUtils.getUser().getName());
        // The QR content is the stored user's code string, rendered by QRCodeUtil.generateXzing
        // into a bitmap.
        imageView.setImageBitmap(QRCodeUtil.generateXzing(SPuUtils.getUser().getCode()));
        button.setOnClickListener(view -> {
            // Only WRITE_EXTERNAL_STORAGE is checked, although the request in the dialog asks for
            // read permission as well.
            if (ContextCompat.checkSelfPermission(MyQRCodeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {//判断这个权限有没有被授予
                new AlertDialog(MyQRCodeActivity.this).setDialog("申请权限", "保存图片需要申请文件读写权限", "确定", "取消",
                        new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                // Requests both storage permissions at runtime; the granted and
                                // denied actions are empty, so nothing else runs after the user
                                // answers.
                                AndPermission.with(MyQRCodeActivity.this)
                                        .runtime()
                                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .onGranted(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {
                                            @Override
                                            public void onAction(List<String> permissions) {
                                            }
                                        })
                                        .start();
                            }

                            @Override
                            public void right() {

                            }
                        }).show();
            } else {
                // Not ImageUtils.save2Album: it inserts with MIME type "image/*", which MediaStore refuses (it needs a concrete image type).
                ContentValues values = new ContentValues();
                // The file name is the current millisecond count plus ".png", so saves made in
                // different milliseconds get different names.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // insert creates the gallery row and returns its Uri, which is opened for writing.
                // try-with-resources closes the stream, and any exception from the insert, the
                // open or the write falls to the catch and shows the failure toast.
                try (OutputStream out = getContentResolver().openOutputStream(getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
                    // view2Bitmap renders the layout, holding the name and the QR code, into a
                    // bitmap. PNG is lossless, so the quality value 100 has no effect. compress
                    // returns false when writing fails, which selects the failure toast.
                    if (ImageUtils.view2Bitmap(relativeLayout).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        ToastUtils.showShort("图片已保存至手机相册");
                    } else {
                        ToastUtils.showShort("图片保存失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片保存失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_qrcode;
    }
}
