/*
 * Static helpers for images and files in app storage: a fixed camera output file, decoding a
 * Bitmap from a file or content Uri, writing a Bitmap as JPEG, and copying an InputStream into a
 * file. The methods share no state. saveBitmapToSDCard reads the application context from
 * AppContext.mContext, so that field must be set before it is called; the other methods take a
 * Context argument.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.jalrara.umbilicalcord.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 拍照识别时相机页输出照片的文件，每次拍照覆盖同一个文件。
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 读取uri（file://或content://）指向的图片，读不到时返回null。
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream on every path. Any exception, such as a missing
        // file or a denied provider, becomes null. decodeStream also returns null when the bytes
        // are not a decodable image.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以JPEG保存到应用的外部图片目录（没有外部存储时用内部目录），文件名为name.jpg，返回绝对路径；bitmap为null或保存失败时返回""。
     */
    public static String saveBitmapToSDCard(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File dir = AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = AppContext.mContext.getFilesDir();
        }
        // The mkdirs result is ignored because an existing directory is fine. If the directory
        // cannot be created, the FileOutputStream below throws an IOException, which returns "".
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. An existing file with the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把输入流拷贝到file（父目录不存在时创建），完成后关闭输入流。
     */
    public static void cache(Context context, InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Declaring in as a resource closes the caller's stream as well, so the caller must not
        // reuse it. The loop copies 8 KB chunks until read returns -1. An IOException propagates
        // after both streams are closed and can leave a partly written file.
        try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
