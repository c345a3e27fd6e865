/*
 * Stand-in for aliocrlibrary's CameraActivity, the card camera screen (an Aliyun OCR wrapper, not
 * served by any registry). The user picks a picture from the device, or takes a plain placeholder
 * picture; it is written to the "outputFilePath" extra and the result carries back both
 * "outputFilePath" and "contentType" (IDCardFront, IDCardBack or bankCard). A picked file's
 * companion "<path>.json" (the fields OcrApi will report) comes along to "<outputFilePath>.json".
 */
package com.ocr.aliocrlibrary.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ocr.aliocrlibrary.http.OcrApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CameraActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private String mOutputPath;
    private String mContentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOutputPath = getIntent().getStringExtra("outputFilePath");
        mContentType = getIntent().getStringExtra("contentType");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("请拍摄" + label());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        Button pick = new Button(this);
        pick.setText("从相册选择");
        pick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(pick);

        Button placeholder = new Button(this);
        placeholder.setText("拍照（示例图片）");
        placeholder.setOnClickListener(v -> finishWith(writePlaceholder(), null));
        root.addView(placeholder);

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    private String label() {
        if ("IDCardBack".equals(mContentType)) {
            return "身份证国徽面";
        }
        return "bankCard".equals(mContentType) ? "银行卡" : "身份证人像面";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        boolean written = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            written = in != null && copy(in, outputFile());
        } catch (IOException ignored) {
        }
        if (!written) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String fields = null;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File sidecar = new File(uri.getPath() + ".json");
            fields = sidecar.isFile() ? OcrApi.readText(sidecar) : null;
        }
        finishWith(true, fields);
    }

    /** Draws a plain card-sized picture naming the side asked for. */
    private boolean writePlaceholder() {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFE8E8E8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label(), 428, 285, paint);
        try (OutputStream out = new FileOutputStream(outputFile())) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Returns the picture to the caller, with its OCR fields beside it (or none). */
    private void finishWith(boolean written, String fields) {
        if (!written) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File sidecar = new File(mOutputPath + ".json");
        sidecar.delete();
        if (fields != null) {
            try (OutputStream out = new FileOutputStream(sidecar)) {
                out.write(fields.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
        OcrApi.getInstance().setLastCaptureFields(fields);
        Intent result = new Intent();
        result.putExtra("outputFilePath", mOutputPath);
        result.putExtra("contentType", mContentType);
        setResult(RESULT_OK, result);
        finish();
    }

    private File outputFile() {
        File file = new File(mOutputPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    private static boolean copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }
}
