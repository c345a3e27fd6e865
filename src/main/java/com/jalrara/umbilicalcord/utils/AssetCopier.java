package com.jalrara.umbilicalcord.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /**
     * Copies one asset to filesDir/dirName under the same name and overwrites any existing file.
     * I/O errors during the copy are rethrown as a RuntimeException so the caller can tell the copy failed.
     */
    public static void copyAssetsToInternalStorage(Context context, String assetName,String dirName) {
        InputStream is = null;
        OutputStream os = null;

        File dir = new File(context.getFilesDir(), dirName);
        File file = new File(dir, assetName);
        if(!dir.exists()){
            // mkdirs also creates any missing parent directories of dirName.
            dir.mkdirs();
        }
        try {
            is = context.getAssets().open(assetName);
            os = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks; read returns -1 only at the end of the asset.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to copy asset " + assetName, e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
