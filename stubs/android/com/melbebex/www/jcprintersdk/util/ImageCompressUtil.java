/*
 * Stand-in for the label-printer SDK's ImageCompressUtil (the vendor SDK is not served by any
 * registry): turns a page picture into image-compressed chunks. Each chunk is one run of equal
 * rows: row index (2 bytes), repeat count (1 byte), then the row's dots packed 8 to a byte,
 * most significant bit first, 1 for black.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.melbebex.www.jcprintersdk.PageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageCompressUtil {

    /** Page data from an encoded picture (PNG or JPEG) in input[start, start + len). */
    public static PageData generatePageData(byte[] input, int start, int len, boolean landscape) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(input, start, len);
        PageData page = new PageData();
        if (bitmap == null) {
            return page;
        }
        if (landscape) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            page.rotation = 90;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        page.pageWidth = width;
        page.pageHeight = height;
        List<byte[]> chunks = new ArrayList<>();
        int[] pixels = new int[width];
        byte[] previous = null;
        int runStart = 0;
        for (int y = 0; y <= height; y++) {
            byte[] row = null;
            if (y < height) {
                bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
                row = pack(pixels);
            }
            if (previous != null && (row == null || !Arrays.equals(row, previous) || y - runStart == 255)) {
                chunks.add(chunk(runStart, y - runStart, previous));
                runStart = y;
            }
            previous = row;
        }
        page.imageChunks = chunks.toArray(new byte[0][]);
        return page;
    }

    private static byte[] pack(int[] pixels) {
        byte[] row = new byte[(pixels.length + 7) / 8];
        for (int x = 0; x < pixels.length; x++) {
            int c = pixels[x];
            boolean black = Color.alpha(c) > 127 && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 128;
            if (black) {
                row[x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
        return row;
    }

    private static byte[] chunk(int rowIndex, int repeat, byte[] row) {
        byte[] chunk = new byte[row.length + 3];
        chunk[0] = (byte) (rowIndex >> 8);
        chunk[1] = (byte) rowIndex;
        chunk[2] = (byte) repeat;
        System.arraycopy(row, 0, chunk, 3, row.length);
        return chunk;
    }
}
