/*
 * Shows one or more contract PDFs fetched from the server and then leads the user on to signing.
 * onCreate picks one of two requests by the "index" extra. Each success callback fills bytesList
 * with Base64 strings, one per document, and starts a LoadPdfTask for entry 0; the task writes
 * that entry to a file off the main thread and hands the file to pdf_view. onPageChanged enables
 * the button only on a document's last page. A click goes through LegalProvisionsActivity when
 * tips have loaded, and next() then loads the following document or, after the last one, calls
 * findAdultOrNot before SignatureActivity opens; currentIndex, bytesList and currentLoadTask carry
 * state between these steps, and onDestroy releases them.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.LargeFileUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.model.FindAdultOrNotVo;
import io.swagger.client.model.ResponseTipsVo;
import io.swagger.client.model.TipsVO;
import io.swagger.client.model.ViewSignVo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同阅读
 */
public class ContractReadActivity extends BaseActivity implements OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.pdf_view)
    PDFView pdf_view;
    @BindView(R.id.page_count)
    TextView page_count;
    @BindView(R.id.page_num)
    TextView page_num;
    @BindView(R.id.to_signature)
    TextView to_signature;

    /**
     * Intent extras captured in onCreate. Both requests read "id" from it, and findAdultOrNot adds
     * keys to it and passes it on as the extras for SignatureActivity.
     */
    private Bundle bundle;
    /**
     * LoadPdfTask hands this to pdf_view, so page changes of each loaded document reach
     * onPageChanged of this activity.
     */
    private OnPageChangeListener listener = this;
    /**
     * Progress dialog shared by all requests. The response and error callbacks dismiss it, and
     * onPageChanged also dismisses it once a loaded PDF reports a page.
     */
    private CustomProgressDialog dialog;
    /**
     * Read from the "index" extra in onCreate and defaults to 0. The value 2 selects
     * suppBankViewSign; any other value selects viewSign.
     */
    private int index;
    private ContractControllerApi contractApi;
    private String complementId;
    private boolean isClick;
    boolean isBlood;
    boolean isUmbility;

    private boolean isFindAdultOrNot;
    private boolean isHasConsentForm = true;
    String type = "";
    private ConsentformControllerApi api;
    /**
     * Holds one Base64 string per contract document from the server. LoadPdfTask sets an entry to
     * null once it has been written to a file, and onDestroy sets the list itself to null.
     */
    private List<String> bytesList = new ArrayList<>();
    /**
     * Position of the next document for next() to load; it is incremented after each load is
     * started. Example with two documents: the first load leaves it at 1, next() loads entry 1 and
     * leaves it at 2, and the following next() falls through to findAdultOrNot.
     */
    private int currentIndex = 0;
    /**
     * getTips sets this only when its response carries data. While it is non-null, a button click
     * opens LegalProvisionsActivity first instead of calling next() directly.
     */
    private TipsVO tipsVo = null;
    /**
     * This field and the three guardian fields are copied from intent extras in onCreate. viewSign
     * also sends multiRoom, and findAdultOrNot passes all four on to SignatureActivity.
     */
    private boolean multiRoom = false;
    private String guardianName = "";
    private String guardianCardNum = "";
    private String guardianMobile = "";
    /**
     * The load task in flight, if any. It is cancelled before a new one starts and in onDestroy,
     * so only the newest load can reach onPostExecute.
     */
    private LoadPdfTask currentLoadTask;

    /**
     * 清理目录中的PDF文件
     */
    private void cleanOldPdfFiles(int currentIndex) {
        // Treats files/contract.pdf as a directory and deletes every entry in it whose name ends
        // in .pdf. Failures are only printed.
        try {
            File pdfDir = new File(getFilesDir(), "contract.pdf");
            String path = pdfDir.getAbsolutePath();
            File rootFile = new File(path);
            // Does nothing when the path is missing or is a plain file.
            if (rootFile.exists() && rootFile.isDirectory()) {
                File[] files = rootFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file.getName().endsWith(".pdf")) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same sweep over files/contract.pdf as cleanOldPdfFiles, but marks a file with
     * deleteOnExit when it cannot be deleted now.
     */
    private void cleanAllPdfFiles() {
        try {
            File pdfDir = new File(getFilesDir(), "contract.pdf");
            String path = pdfDir.getAbsolutePath();
            File rootFile = new File(path);
            if (rootFile.exists() && rootFile.isDirectory()) {
                File[] files = rootFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".pdf")) {
                            boolean deleted = file.delete();
                            if (!deleted) {
                                file.deleteOnExit();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载PDF的异步任务
     */
    private static class LoadPdfTask extends AsyncTask<Void, Void, File> {
        /**
         * Held weakly so a pending task does not keep a destroyed activity alive. Each callback
         * reads it again and gives up when it is null.
         */
        private WeakReference<ContractReadActivity> activityRef;
        /**
         * The bytesList entry this task converts. It also names the file contract_<index>.pdf.
         */
        private int index;

        LoadPdfTask(ContractReadActivity activity, int index) {
            activityRef = new WeakReference<>(activity);
            this.index = index;
        }

        /**
         * After cancel(true), AsyncTask calls this instead of onPostExecute. It deletes the
         * contract_<index>.pdf under files/contract.pdf that this task may have written.
         */
        @Override
        protected void onCancelled() {
            // 任务被取消时的清理
            ContractReadActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    File pdfDir = new File(activity.getFilesDir(), "contract.pdf");
                    String path = pdfDir.getAbsolutePath();
                    File tempFile = new File(path + File.separator + "contract_" + index + ".pdf");
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Runs on a worker thread. It writes bytesList[index] to a file through LargeFileUtils and
         * returns that file. It returns null when the activity is gone, the index is out of range,
         * the task was cancelled, the entry was already consumed, the save gave an empty path, or
         * an exception occurs.
         */
        @Override
        protected File doInBackground(Void... voids) {
            ContractReadActivity activity = activityRef.get();
            if (activity == null || activity.bytesList == null || index >= activity.bytesList.size()) {
                return null;
            }

            // 检查任务是否被取消
            if (isCancelled()) {
                return null;
            }

            File pdfFile = null;
            try {
                String base64Data = activity.bytesList.get(index);
                // A null entry means an earlier task already wrote and released this document, so
                // loading the same index a second time yields no file.
                if (base64Data == null) return null;

                String filePath = LargeFileUtils.saveBase64ToFile(
                        base64Data,
                        "contract_" + index + ".pdf",
                        activity
                );

                // An empty path is taken to mean the save failed.
                if (filePath.isEmpty()) return null;

                pdfFile = new File(filePath);

                // 保存后立即释放Base64数据内存
                activity.bytesList.set(index, null);
                System.gc();

                return pdfFile;
            } catch (Exception e) {
                e.printStackTrace();
                // Removes the saved file when the failure came after it was created.
                if (pdfFile != null && pdfFile.exists()) {
                    pdfFile.delete();
                }
                return null;
            }
        }

        /**
         * Runs back on the main thread. It recycles the previous document in pdf_view, then loads
         * the new file with this activity as the page listener. A null result or a load exception
         * ends in a toast.
         */
        @Override
        protected void onPostExecute(File pdfFile) {
            ContractReadActivity activity = activityRef.get();

            if (activity != null && pdfFile != null && pdfFile.exists()) {
                try {
                    // 释放之前的PDF资源
                    if (activity.pdf_view != null) {
                        activity.pdf_view.recycle();
                    }

                    // 加载新PDF
                    activity.pdf_view.fromFile(pdfFile)
                            .onPageChange(activity.listener)
                            .enableAnnotationRendering(true)
                            .load();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, "PDF 加载失败");
                }
            } else {
                ToastUtils.showToast(activity, "PDF 文件准备失败");
            }
        }
    }

    /**
     * Runs after the last document has been read. It shows a non-cancelable progress dialog and
     * posts the intent's "id". On code "200" with data, it stores the returned result together
     * with multiRoom and the guardian fields in bundle, then opens SignatureActivity through
     * startActivityWithExtra.
     */
    private void findAdultOrNot() {
        dialog = ToastUtils.showProgress(activity, dialog, "");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        contractApi = new ContractControllerApi();

        contractApi.findAdultOrNotPOST(
                SPuUtils.getUser().getToken(),
                getIntent().getStringExtra("id"),
                new Response.Listener<FindAdultOrNotVo>() {
                    @Override
                    public void onResponse(FindAdultOrNotVo response) {
                        // Everything below runs only when DismissUtils.isLive reports true for
                        // this activity.
                        if (DismissUtils.isLive(ContractReadActivity.this)) {
                            //隐藏进度框
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The code is compared as a string. Any other code shows the server
                            // message and leaves the user on this screen.
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // 把合同信息传递到签名页面
                                    isFindAdultOrNot = response.getData().getResult();
                                    bundle.putBoolean("isFindAdultOrNot", isFindAdultOrNot);
                                    bundle.putBoolean("multiRoom", multiRoom);
                                    bundle.putString("guardianName", guardianName);
                                    bundle.putString("guardianCardNum", guardianCardNum);
                                    bundle.putString("guardianMobile", guardianMobile);
                                    startActivityWithExtra(SignatureActivity.class, bundle, true, 1000);
                                }
                            } else {
                                ToastUtils.showToast(activity, response.getMsg());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //隐藏进度框
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(error.toString())) {
                            ToastUtils.showToast(activity, error.toString());
                        }
                    }
                }
        );
    }

    /**
     * Called once from initView. Only a response with data sets tipsVo. Failures go to
     * ErrorResponse and leave tipsVo null, so clicks go straight to next().
     */
    private void getTips() {
        api.getTips(SPuUtils.getUser().getToken(), new Response.Listener<ResponseTipsVo>() {
            @Override
            public void onResponse(ResponseTipsVo responseTipsVo) {
                if (DismissUtils.isLive(ContractReadActivity.this)) {

                    if (responseTipsVo != null && responseTipsVo.getData() != null) {
                        tipsVo = responseTipsVo.getData();
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Loads the next document while there is more than one and currentIndex is still in range;
     * otherwise it moves on to findAdultOrNot. Example with three documents after entry 0 has
     * loaded: calls at currentIndex 1 and 2 load those entries, and at 3 the test 3 <= 2 fails.
     * With a single document nothing is loaded here, because size > 1 fails at once.
     */
    private void next() {
        if (bytesList != null && bytesList.size() > 1 && currentIndex <= bytesList.size() - 1) {
            // Clears the saved PDFs in files/contract.pdf before the next one is written.
            cleanOldPdfFiles(currentIndex - 1);
            // 取消之前的任务
            if (currentLoadTask != null) {
                currentLoadTask.cancel(true);
            }
            currentLoadTask = new LoadPdfTask(this, currentIndex);
            currentLoadTask.execute();
            currentIndex++;
        } else {
            findAdultOrNot();
        }
    }

    /**
     * 其他银行代扣获取签名文件
     */
    private void suppBankViewSign() {
        // Follows the same flow as viewSign, but calls FamilyControllerApi.suppBankViewSignPOST
        // with a fixed second argument and no multiRoom. onCreate uses it when the "index" extra
        // is 2.
        FamilyControllerApi familyApi = new FamilyControllerApi();
        dialog = ToastUtils.showProgress(activity, dialog, "");//显示提示框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        familyApi.suppBankViewSignPOST(
                SPuUtils.getUser().getToken(),
                bundle.getString("id"),
                "123",
                SPuUtils.getUser().getUserId(),
                new Response.Listener<ViewSignVo>() {//成功回调的处理
                    @Override
                    public void onResponse(ViewSignVo response) {
                        if (DismissUtils.isLive(ContractReadActivity.this)) {
                            //隐藏进度框
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    file_name.setText(response.getData().getContractName());
                                    if (response.getData().getBytesList() != null && !response.getData().getBytesList().isEmpty()) {
                                        // Replaces any earlier list and then starts loading entry
                                        // 0. The button text is chosen before currentIndex is
                                        // incremented.
                                        bytesList.clear();
                                        bytesList.addAll(response.getData().getBytesList());
                                        // 异步加载并直接设置
                                        if (currentLoadTask != null) {
                                            currentLoadTask.cancel(true);
                                        }
                                        currentLoadTask = new LoadPdfTask(ContractReadActivity.this, 0);
                                        currentLoadTask.execute();
                                        if (bytesList != null && bytesList.size() > 1 && currentIndex <= bytesList.size() - 1) {
                                            to_signature.setText("下一个");
                                        } else {
                                            to_signature.setText("已确认去签名");
                                        }
                                        currentIndex++;
                                    }
                                }
                            } else {
                                ToastUtils.showToast(activity, response.getMsg());
                            }
                        }
                    }
                },

                new Response.ErrorListener() {//错误回调的处理
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(error.toString())) {
                            ToastUtils.showToast(activity, error.toString());
                        }
                    }
                });
        // Called right after the request is queued, before the response arrives.
        SPuUtils.checkToken(this);
    }

    /**
     * 查看签名
     */
    private void viewSign() {
        // The default path from onCreate. It posts the intent's "id", an empty second argument,
        // the user id and multiRoom, then fills bytesList and starts the first load in the same
        // way as suppBankViewSign.
        dialog = ToastUtils.showProgress(activity, dialog, "");//显示提示框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        //调用阅读合同接口，获取合同文件
        contractApi = new ContractControllerApi();
        contractApi.viewSignPOST(
                SPuUtils.getUser().getToken(),
                bundle.getString("id"),
                "",
                SPuUtils.getUser().getUserId(),
                multiRoom,
                new Response.Listener<ViewSignVo>() {//成功回调的处理
                    @Override
                    public void onResponse(ViewSignVo response) {
                        if (DismissUtils.isLive(ContractReadActivity.this)) {
                            //隐藏进度框
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    file_name.setText(response.getData().getContractName());
                                    if (response.getData().getBytesList() != null && !response.getData().getBytesList().isEmpty()) {
                                        bytesList.clear();
                                        bytesList.addAll(response.getData().getBytesList());
                                        // 异步加载并直接设置
                                        if (currentLoadTask != null) {
                                            currentLoadTask.cancel(true);
                                        }
                                        currentLoadTask = new LoadPdfTask(ContractReadActivity.this, 0);
                                        currentLoadTask.execute();
                                        // With one document the button shows "已确认去签名" at once.
                                        // With more, it shows "下一个", because currentIndex is still
                                        // 0 here.
                                        if (bytesList != null && bytesList.size() > 1 && currentIndex <= bytesList.size() - 1) {
                                            to_signature.setText("下一个");
                                        } else {
                                            to_signature.setText("已确认去签名");
                                        }
                                        // Moves past entry 0 so that the first call to next()
                                        // loads entry 1.
                                        currentIndex++;
                                    }
                                }
                            } else {
                                ToastUtils.showToast(activity, response.getMsg());
                            }
                        }
                    }
                },

                new Response.ErrorListener() {//错误回调的处理
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(error.toString())) {
                            ToastUtils.showToast(activity, error.toString());
                        }
                    }
                }
        );

        SPuUtils.checkToken(this);

    }

    /**
     * Wires the button and starts the tips request. tipsVo stays null until that response returns.
     */
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.contract_read));
        to_signature.setOnClickListener(this);
        api = new ConsentformControllerApi();
        getTips();
    }

    @Override
    public void loading() {
        dialog = ToastUtils.showProgress(this, dialog, "");
    }

    /**
     * Only request code 2 with RESULT_OK and non-null data continues, moving to the next document
     * or to the adult check. Backing out of LegalProvisionsActivity leaves this screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    next();
                    break;
            }
        }
    }

    /**
     * Ignores fast repeat taps. The button is clickable only on a document's last page, as set by
     * onPageChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.to_signature) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (tipsVo != null) {
                Bundle bundle = new Bundle();
                type = getIntent().getStringExtra("type");
                // isXuCun is 1 only when the "type" extra equals "9"; otherwise it is 0.
                if (type != null && "9".equals(type)) {
                    //是续存
                    bundle.putInt("isXuCun", 1);
                } else {
                    bundle.putInt("isXuCun", 0);
                }
                bundle.putSerializable("tipsVo", tipsVo);
                // Uses request code 2, the code onActivityResult handles by calling next().
                startActivityWithExtra(LegalProvisionsActivity.class, bundle, false, 2);
            } else {
                next();
            }
        }
    }

    /**
     * Reads the extras before either request starts, because both requests use bundle and
     * multiRoom. The guardian fields keep their empty defaults unless a guardianName extra is
     * present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        if (getIntent().getStringExtra("guardianName") != null) {
            guardianName = getIntent().getStringExtra("guardianName");
            guardianCardNum = getIntent().getStringExtra("guardianCardNum");
            guardianMobile = getIntent().getStringExtra("guardianMobile");
        }
        // A missing extras bundle is treated as index 0.
        index = bundle != null ? bundle.getInt("index", 0) : 0;
        if (index == 2) {
            // 其他银行代扣
            suppBankViewSign();
        } else {
            viewSign();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contract_read;
    }

    /**
     * Tears down in this order: cancel the load so onCancelled deletes its file, recycle the PDF,
     * delete the remaining PDFs, and drop the Base64 strings. It then requests a GC and sleeps 100
     * ms on the calling thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消异步任务
        if (currentLoadTask != null) {
            currentLoadTask.cancel(true);
            currentLoadTask = null;
        }
        // 释放PDF资源
        if (pdf_view != null) {
            pdf_view.recycle();
            pdf_view = null;
        }
        // 清理所有PDF文件
        cleanAllPdfFiles();
        // 释放字符串列表中的引用
        if (bytesList != null) {
            bytesList.clear();
            // Once this is null, a task that still reaches the activity finds bytesList null and
            // returns early.
            bytesList = null;
        }
        // 建议系统回收
        System.gc();
        // 给系统一点时间回收内存
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * PDFView reports zero-based pages, so the label shows page + 1. Example: for pageCount 5, the
     * button turns orange and clickable only at page 4, and grey and unclickable on every other
     * page.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // 检查dialog是否还存在，避免重复销毁
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }

        if (page_num != null) {
            page_num.setText(page + 1 + "");
        }
        if (page_count != null) {
            page_count.setText(pageCount + "");
        }
        if (page + 1 == pageCount) {
            if (to_signature != null) {
                to_signature.setBackgroundColor(Color.parseColor("#FFA066"));
                to_signature.setClickable(true);
                // Uses the same test as next(). The button shows "下一个" while another document
                // remains and "已确认去签名" otherwise.
                if (bytesList != null && bytesList.size() > 1 && currentIndex <= bytesList.size() - 1) {
                    to_signature.setText("下一个");
                } else {
                    to_signature.setText("已确认去签名");
                }
            }
        } else {
            if (to_signature != null) {
                to_signature.setBackgroundColor(Color.parseColor("#CCCCCC"));
                to_signature.setClickable(false);
            }
        }
    }

    /**
     * Decodes Base64 content into a file and returns its path, or "" for null or empty content or
     * an I/O failure. The path files/<fileName> is made a directory and the file is written inside
     * it under the same name; for example, "a.pdf" gives files/a.pdf/a.pdf. An existing file at
     * that path is replaced.
     */
    public String saveFileByBinary(String content, String fileName, Context context) {
        if (content == null || content.isEmpty()) return "";

        File file = new File(getFilesDir(), fileName);
        String path = file.getAbsolutePath();
        File rootFile = new File(path);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        String filePath = path + File.separator + fileName;
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            targetFile.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile);
            // 分段处理大数据，避免一次性内存不足
            int totalLength = content.length();
            // 1,048,576 is a multiple of 4, so a full chunk without line breaks ends on a
            // 4-character Base64 group boundary. Only the last chunk may be shorter.
            int chunkSize = 1024 * 1024; // 1MB chunks
            for (int i = 0; i < totalLength; i += chunkSize) {
                int end = Math.min(i + chunkSize, totalLength);
                String chunk = content.substring(i, end);
                byte[] buffer = Base64.decode(
                        chunk.getBytes("UTF-8"),
                        Base64.DEFAULT
                );
                if (buffer != null && buffer.length > 0) {
                    fos.write(buffer);
                }
                fos.flush();
            }
            return filePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Partial output is deleted on failure, and the finally block closes the stream on
            // every path.
            if (targetFile.exists()) {
                targetFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (targetFile.exists()) {
                targetFile.delete();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
