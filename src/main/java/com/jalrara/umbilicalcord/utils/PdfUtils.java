/*
 * Gets PDF files into the app's external Documents directory and hands them to an outside viewer.
 * Files arrive there in three ways: a local file copy, the app's bundled assets under "pdf/", or
 * an HTTP download through OkHttp. Every path except the plain download ends in openPDFReader,
 * which builds a view intent and shows a chooser. The download callbacks run on OkHttp's worker
 * thread, and downloadPdfRead shares the static progress dialog between starting the request and
 * its success or failure.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PdfUtils {
    /**
     * Shared across calls. downloadPdfRead passes it back into ToastUtils.showProgress, and its
     * callbacks dismiss it when the request ends.
     */
    public static CustomProgressDialog dialog;
    /**
     * Set only by downloadAssetsPdfRead, so it holds the most recent context passed there.
     */
    private static Context context;//打开PDF文件需要Context
    private static String fileN;

    /**
     * Copies filename to newpath in 1 KB chunks, then opens dest, a separate argument, in a
     * viewer. Returns false when the source is missing, is not a regular file or is unreadable, or
     * when any step throws, including the viewer launch; returns true otherwise.
     */
    public static boolean copyFile(Context context, String filename, String newpath, File dest) {
        try {
            int byteread = 0; // 读取的字节数
            File f1 = new File(filename);
            if (!f1.exists() || !f1.isFile()) {
                return false;
            }
            if (!f1.canRead()) {
                return false;
            }
            InputStream inStream = null;
            OutputStream outStream = null;
            inStream = new FileInputStream(filename);
            outStream = new FileOutputStream(newpath);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream. Only the byteread bytes actually read are written,
            // so a last chunk of, say, 300 of 1024 bytes is not padded.
            while ((byteread = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, byteread);
            }

            inStream.close();
            outStream.flush();
            outStream.close();
            // Runs after the streams are closed, so the viewer starts only once the copy is
            // complete.
            openPDFReader(context, dest);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Fetches url asynchronously and saves the body as a file named exactly pdfId, with no
     * extension added. It returns at once; nothing is opened, and a failure is only logged.
     */
    public static void download(String url,String pdfId) {
        String dir = AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator;
        File dir1 = new File(dir);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("moer", "onFailure: ");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //设置存储路径
                File versioncontent = null;
                // The directory is resolved again inside the callback, which runs later on
                // OkHttp's thread.
                String dir = AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator;
                File dir1 = new File(dir);
                // mkdir creates only the last path level, so the parent Documents path must
                // already exist.
                if (!dir1.exists()) {
                    dir1.mkdir();
                }
                FileOutputStream fos = null;
                int len = 0;

                if (response != null) {
                    InputStream is = response.body().byteStream();

                    versioncontent = new File(dir + "/" + pdfId);
                    fos = new FileOutputStream(versioncontent);
                    byte[] buffer = new byte[2048];
                    // Streams in 2 KB chunks so the whole PDF is never held in memory.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                }
            }
        });
    }

    /**
     * Opens fileName from the Documents directory, first copying it from assets/pdf/ if it is not
     * there yet, so later calls skip the copy. An IOException from opening or copying the asset is
     * printed and no viewer is shown.
     */
    public static void downloadAssetsPdfRead(Context context, String fileName) {
        PdfUtils.context = context;
        PdfUtils.fileN = fileName;
        String dir = AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator;
        File file = new File(dir, fileName);
        //文档路径不存在,需要将Assets目录下的合同文档拷贝到file文件
        if (!file.exists()) {
            InputStream is = null;
            try {
                is = context.getAssets().open("pdf/" + fileName);
                //拷贝文件
                FileUtil.cache(context, is, file);
                openPDFReader(context, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            openPDFReader(context, file);
        }
    }

    /**
     * Shows the progress dialog, downloads pdfLink to <pdfId>.pdf, opens it, and then dismisses
     * the dialog. A failed download dismisses it with a toast. A null or empty link only shows a
     * toast.
     */
    public static void downloadPdfRead(Activity context, String pdfLink,String pdfId) {
        if (!TextUtils.isEmpty(pdfLink)) {
            dialog = ToastUtils.showProgress(context, dialog, "");
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url(pdfLink)
                    .build();
            // The request is enqueued, so this method returns while the download is still running.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The failure path posts its work to the activity's main thread, where the
                    // dialog and toast are handled.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtils.showToast(context, "网络连接失败，请检查网络");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String dir = AppContext.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator;
                    File dir1 = new File(dir);
                    //如果不存在该目录，则创建；
                    if (!dir1.exists()) {
                        dir1.mkdir();
                    }

                    FileOutputStream fos = null;
                    int len = 0;

                    if (response != null) {
                        InputStream is = response.body().byteStream();
                        //自定义文件路径
                        File versioncontent = new File(dir, pdfId+".pdf");
                        fos = new FileOutputStream(versioncontent);
                        byte[] buffer = new byte[2048];
                        //对文件进行写的过程
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                        // Called from the callback thread right after the streams close, and
                        // before the dialog is dismissed.
                        openPDFReader(context, versioncontent);
                        //关闭dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        } else {
            ToastUtils.showToast(context, "pdf地址不能为空");
        }

    }

    /**
     * 使用Intent完成PDF显示
     *
     * @param context 上下文
     * @param file    文件路径
     */
    public static void openPDFReader(Context context, File file) {
        // Wraps an ACTION_VIEW intent typed application/pdf in a chooser. FLAG_ACTIVITY_NEW_TASK
        // lets it start from a non-activity context such as the application context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);//7.0安卓打开PDF文件问题
        }
        intent.setDataAndType(uri, "application/pdf");
        context.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }

}
