/*
 * Writes a Base64 string to a file in internal storage. It decodes through Base64InputStream
 * layered over an anonymous InputStream that reads the string's characters one at a time. Decoded
 * bytes pass through an 8 KB buffer, so apart from the string itself, memory use stays flat
 * whatever the file size.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 大文件（合同PDF）的Base64内容边解码边写入文件，不在内存中再生成一份完整的字节数组。
 */
public class LargeFileUtils {

    /**
     * 解码base64（可带"data:...;base64,"前缀和换行）写入filesDir/contract.pdf目录下的fileName（合同阅读页在这里清理），
     * 返回绝对路径；失败时删除半成品并返回""。
     */
    public static String saveBase64ToFile(String base64, String fileName, Context context) {
        if (base64 == null) {
            return "";
        }
        // Only a "data:" prefix is stripped. comma is the index of the first ',', so start lands
        // just past it. Without the prefix comma is -1 and start is 0; a "data:" string with no
        // comma also starts at 0.
        int comma = base64.startsWith("data:") ? base64.indexOf(',') : -1;
        final String data = base64;
        final int start = comma + 1;
        // contract.pdf is used as a directory name here; the file written inside it is named
        // fileName.
        File dir = new File(context.getFilesDir(), "contract.pdf");
        dir.mkdirs();
        File file = new File(dir, fileName);
        InputStream chars = new InputStream() {
            int pos = start;

            @Override
            public int read() {
                // Each char is masked to its low byte, which is exact for the ASCII Base64
                // alphabet. Returning -1 past the last character ends the stream for the decoder.
                return pos < data.length() ? data.charAt(pos++) & 0xff : -1;
            }
        };
        try (InputStream in = new Base64InputStream(chars, Base64.DEFAULT);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            file.delete();
            return "";
        }
    }
}
