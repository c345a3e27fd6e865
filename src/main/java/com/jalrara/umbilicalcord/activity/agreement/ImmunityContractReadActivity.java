/*
 * Shows a set of contract PDFs one after another and then starts the signing step. onCreate reads
 * the launch extras and uses the "index" extra to pick a source: supplementary bank content
 * arrives as Base64 PDFs written to a local file, immunity documents as download URLs streamed in
 * the background. Both paths fill bytesList, show the first entry and set currentIndex to 1.
 * onPageChanged unlocks the bottom button only on a document's last page and labels it either for
 * the next document or for signing. A tap calls next(), or first opens LegalProvisionsActivity,
 * whose OK result (request code 2) calls next(); once no documents remain, next() calls toSing,
 * which fetches a signing URL and opens it in EsignH5Activity.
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
import com.jalrara.umbilicalcord.activity.EsignH5Activity;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.model.FindAdultOrNotVo;
import io.swagger.client.model.ImmunitySignVo;
import io.swagger.client.model.ImmunityViewSignVo;
import io.swagger.client.model.ResponseTipsVo;
import io.swagger.client.model.TipsVO;
import io.swagger.client.model.ViewSignVo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImmunityContractReadActivity extends BaseActivity implements OnPageChangeListener, View.OnClickListener {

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
     * Shared progress dialog: each network method reuses it through ToastUtils.showProgress, its
     * response or error callback dismisses it, and so does any page change after a PDF renders.
     */
    private CustomProgressDialog dialog;
    private ContractControllerApi contractApi;
    private boolean isFindAdultOrNot;
    private Bundle bundle;
    private boolean isClick;
    private String complementId;
    /**
     * Read from the "index" extra in onCreate and defaults to 0; the value 2 selects the
     * supplementary bank path in both onCreate and next(), and any other value selects the
     * immunity document path.
     */
    private int index;
    private ConsentformControllerApi api;
    /**
     * Refers to this activity so the anonymous response callbacks can register it as the PDFView
     * page-change listener.
     */
    private OnPageChangeListener listener = this;
    private boolean isHasConsentForm = true;
    String type = "";
    /**
     * Entries to show in order: Base64 PDF content on the supplementary bank path, and file
     * download URLs on the immunity path.
     */
    private List<String> bytesList = new ArrayList<>();
    /**
     * File names matching bytesList by position; it is filled only on the immunity path, which is
     * why next() reads it only when index is not 2.
     */
    private List<String> fileNameList = new ArrayList<>();
    /**
     * Position of the next entry to show. It is 1 after the first document loads, and each next()
     * call that shows a document adds 1, so "currentIndex > bytesList.size() - 1" means no entries
     * are left.
     */
    private int currentIndex = 0;
    /**
     * Filled asynchronously by getTips; while it is still null, tapping the sign button does
     * nothing.
     */
    private TipsVO tipsVo = null;
    boolean isUmbility, isBlood;
    /**
     * Taken from the "multiRoom" extra and forwarded to both immunity requests and to the
     * SignatureActivity bundle.
     */
    private boolean multiRoom = false;

    @Override
    public int getLayout() {
        return R.layout.activity_contract_read;
    }

    @Override
    public void initView() {
        // The tips request is sent here, at setup, so it can finish while the user reads; the sign
        // tap needs tipsVo.
        setTitle(getResources().getString(R.string.contract_read));
        to_signature.setOnClickListener(this);
        api = new ConsentformControllerApi();
        getTips();
    }

    @Override
    public void loading() {
        dialog = ToastUtils.showProgress(ImmunityContractReadActivity.this, dialog, "");
    }

    /**
     * Posts the "id" extra to findAdultOrNotPOST. On code "200" with data, it puts the boolean
     * result and multiRoom into the launch bundle and starts SignatureActivity with request code
     * 1000; the dialog is made non-cancelable so the user has to wait for the reply.
     */
    private void findAdultOrNot() {
        dialog = ToastUtils.showProgress(activity, dialog, "");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        contractApi = new ContractControllerApi();
        Response.Listener<FindAdultOrNotVo> listener = new Response.Listener<FindAdultOrNotVo>() {
            @Override
            public void onResponse(FindAdultOrNotVo response) {
                // When DismissUtils.isLive reports the activity is gone, the response is dropped
                // before it touches the dialog or the views.
                if (!DismissUtils.isLive(ImmunityContractReadActivity.this)) return;
                if (dialog != null)
                    dialog.dismiss();

                if (response.getCode().equals("200")) {
                    if (response.getData() != null) {
                        isFindAdultOrNot = response.getData().getResult();
                        bundle.putBoolean("isFindAdultOrNot", isFindAdultOrNot);
                        bundle.putBoolean("multiRoom", multiRoom);
                        startActivityWithExtra(SignatureActivity.class, bundle, true, 1000);
                    }
                } else {
                    ToastUtils.showToast(activity, response.getMsg());
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null)
                    dialog.dismiss();
                if (!TextUtils.isEmpty(error.toString())) {
                    ToastUtils.showToast(activity, error.toString());
                }
            }
        };
        contractApi.findAdultOrNotPOST(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"), listener, errorListener);

    }

    /**
     * Fetches the tips object that is later passed to LegalProvisionsActivity; a failure is
     * handled by ErrorResponse and leaves tipsVo null.
     */
    private void getTips() {
        api.getTips(SPuUtils.getUser().getToken(), new Response.Listener<ResponseTipsVo>() {

            @Override

            public void onResponse(ResponseTipsVo response) {
                if (!DismissUtils.isLive(ImmunityContractReadActivity.this)) return;
                if (response != null) {

                    if (response.getData() != null) {

                        tipsVo = response.getData();

                    }

                }

            }

        }, new ErrorResponse());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data counts; otherwise the user stays on the current
        // document.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request code 2 is the LegalProvisionsActivity launch in onClick. That launch
                // happens only under the label set when no documents remain, so next() here goes
                // on to toSing.
                case 2:
                    next();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_signature:
                // Quick repeated taps are ignored, so a double tap cannot skip a document or start
                // two requests.
                if (ClickUtil.isFastClick()) return;

                // This label is set only when no documents remain, so this branch shows the legal
                // provisions before signing; any other label moves on to the next document.
                if ("已确认去签名".equals(to_signature.getText().toString())) {
                    if (tipsVo != null) {
                        Bundle tipsBundle = new Bundle();
                        type = getIntent().getStringExtra("type");
                        // A "type" extra of "9" sends isXuCun 1; any other value, including a
                        // missing extra, sends 0.
                        if (type != null && "9".equals(type)) {
                            tipsBundle.putInt("isXuCun", 1);

                        } else {
                            tipsBundle.putInt("isXuCun", 0);

                        }
                        tipsBundle.putSerializable("tipsVo", tipsVo);
                        startActivityWithExtra(LegalProvisionsActivity.class, tipsBundle, false, 2);
                    }
                    // Returns even when tipsVo is still null, so the tap is ignored instead of
                    // skipping the provisions.
                    return;

                }
                next();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle is kept because the view and sign requests read "id" from it, and
        // findAdultOrNot adds keys to it before passing it on.
        bundle = getIntent().getExtras();
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        if (bundle != null) {
            index = bundle.getInt("index", 0);
        } else {
            index = 0;
        }
        if (index == 2) {
            suppBankViewSign();
        } else {
            viewSign();
        }
    }

    // Shows the next document if there is one left, otherwise goes on to signing
    private void next() {
        // Example: with three documents, currentIndex is 1 after the first load. Two calls show
        // documents 2 and 3 and raise it to 3, and the next call sees 3 > 2 and signs. With a
        // single document (size 1) the first call signs at once.
        if (bytesList == null || bytesList.size() <= 1 || currentIndex > bytesList.size() - 1) {
            toSing();
            return;
        }

        if (index == 2) {
            // Supplementary bank entries are Base64 content with no file names, so they are
            // written to a file and loaded the same way as the first one.
            File file = new File(saveFileByBinary(bytesList.get(currentIndex), "contract.pdf", ImmunityContractReadActivity.this));
            pdf_view.fromFile(file)
                    .onPageChange(listener)
                    .enableAnnotationRendering(true)
                    .load();
        } else {
            showPDF(bytesList.get(currentIndex), fileNameList.get(currentIndex));
        }

        // Raised only after a document is shown, so a call that goes to signing leaves it
        // unchanged.
        currentIndex++;
    }

    /**
     * PDFView passes a zero-based page and the page count. For example, the last of five pages
     * arrives as (4, 5), shows "5" and "5", and unlocks the button.
     */
    @Override
    public void onPageChanged(int i, int i1) {
        // Closes any progress dialog that is still open once a page has been rendered.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        page_num.setText((i + 1) + "");
        page_count.setText(i1 + "");
        if (i + 1 == i1) {
            to_signature.setBackgroundColor(Color.parseColor("#FFA066"));
            to_signature.setClickable(true);
            // Uses the same remaining-documents test as next(), so the label always matches what
            // the next tap will do.
            if (bytesList == null || bytesList.size() <= 1 || currentIndex > bytesList.size() - 1) {
                to_signature.setText("已确认去签名");
            } else {
                to_signature.setText("下一个");
            }
        } else {
            // Until the last page is reached, the button is grey and not clickable.
            to_signature.setBackgroundColor(Color.parseColor("#CCCCCC"));
            to_signature.setClickable(false);
        }
    }

    /**
     * Loads supplementary bank content for the "id" extra. The response carries Base64 PDFs in
     * getBytesList and a single contract name, which stays on screen for every entry.
     */
    private void suppBankViewSign() {

        FamilyControllerApi familyControllerApi = new FamilyControllerApi();

        dialog = ToastUtils.showProgress(activity, dialog, "");

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        familyControllerApi.suppBankViewSignPOST(SPuUtils.getUser().getToken(),

                bundle.getString("id"), "123", SPuUtils.getUser().getUserId(),

                new Response.Listener<ViewSignVo>() {

                    @Override

                    public void onResponse(ViewSignVo response) {
                        if (!DismissUtils.isLive(ImmunityContractReadActivity.this)) return;

                        if (dialog != null)

                            dialog.dismiss();

                        if (response.getCode().equals("200")) {

                            if (response.getData() != null) {

                                file_name.setText(response.getData().getContractName());
                                // An empty or missing list leaves the PDF area blank and shows no
                                // error.
                                if (response.getData().getBytesList() == null || response.getData().getBytesList().isEmpty())
                                    return;
                                bytesList.clear();
                                bytesList.addAll(response.getData().getBytesList());

                                // The first entry is decoded to a file and loaded from there.
                                // next() uses the same file name, so each later entry overwrites
                                // it.
                                File file = new File(saveFileByBinary(response.getData().getBytesList().get(0), "contract.pdf", ImmunityContractReadActivity.this));
                                pdf_view.fromFile(file)
                                        .onPageChange(listener)
                                        .enableAnnotationRendering(true)
                                        .load();
                                // Checked before currentIndex is raised: with two or more entries
                                // the label is for the next document, and with one it is for
                                // signing.
                                if (bytesList == null || bytesList.size() <= 1 || currentIndex > bytesList.size() - 1) {
                                    to_signature.setText("已确认去签名");
                                } else {
                                    to_signature.setText("下一个");
                                }

                                currentIndex++;
                            }

                        } else {

                            ToastUtils.showToast(activity, response.getMsg());

                        }

                    }

                }, new Response.ErrorListener() {

                    @Override

                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null)

                            dialog.dismiss();

                        if (!TextUtils.isEmpty(error.toString())) {

                            ToastUtils.showToast(activity, error.toString());

                        }

                    }

                });

        // Runs as soon as the request is queued, not after its reply.
        SPuUtils.checkToken(ImmunityContractReadActivity.this);

    }

    /**
     * Requests the signing step for the "id" extra. On code "200" with data, it closes this screen
     * and opens the returned URL in EsignH5Activity.
     */
    private void toSing() {

        dialog = ToastUtils.showProgress(activity, dialog, "");

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        contractApi = new ContractControllerApi();

        contractApi.immunitySignPOST(SPuUtils.getUser().getToken(), bundle.getString("id")

                , "", SPuUtils.getUser().getUserId(), multiRoom,
                new Response.Listener<ImmunitySignVo>() {

                    @Override

                    public void onResponse(ImmunitySignVo response) {
                        if (!DismissUtils.isLive(ImmunityContractReadActivity.this)) return;

                        if (dialog != null)

                            dialog.dismiss();

                        if (response.getCode().equals("200")) {

                            if (response.getData() != null) {

                                // Because finish() runs before the launch, leaving the signing
                                // page does not return to this screen.
                                finish();
                                Intent intent = new Intent(ImmunityContractReadActivity.this, EsignH5Activity.class);
                                intent.putExtra("title", "签署合同");
                                intent.putExtra("url", response.getData().getUrl());
                                startActivityForResult(intent, 1000);
                            }

                        } else {

                            ToastUtils.showToast(activity, response.getMsg());

                        }

                    }

                }, new Response.ErrorListener() {

                    @Override

                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null)

                            dialog.dismiss();

                        if (!TextUtils.isEmpty(error.toString())) {

                            ToastUtils.showToast(activity, error.toString());

                        }

                    }

                });

    }

    /**
     * Loads immunity documents for the "id" extra. Each doc puts its download URL into bytesList
     * and its name into fileNameList at the same position, and showPDF streams the first one.
     */
    private void viewSign() {

        dialog = ToastUtils.showProgress(activity, dialog, "");

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        contractApi = new ContractControllerApi();

        contractApi.immunityViewSignPOST(SPuUtils.getUser().getToken(), bundle.getString("id")

                , "", SPuUtils.getUser().getUserId(), multiRoom,
                new Response.Listener<ImmunityViewSignVo>() {

                    @Override

                    public void onResponse(ImmunityViewSignVo response) {
                        if (!DismissUtils.isLive(ImmunityContractReadActivity.this)) return;

                        if (dialog != null)

                            dialog.dismiss();

                        if (response.getCode().equals("200")) {

                            if (response.getData() != null) {
                                // A response with no docs returns with nothing shown.
                                if (response.getData().getDocs() == null || response.getData().getDocs().isEmpty())
                                    return;
                                bytesList.clear();
                                fileNameList.clear();
                                for (int i = 0; i < response.getData().getDocs().size(); i++) {
                                    bytesList.add(response.getData().getDocs().get(i).getFileDownloadUrl());
                                    fileNameList.add(response.getData().getDocs().get(i).getFileName());
                                }
                                showPDF(bytesList.get(0), fileNameList.get(0));
                                // Checked before currentIndex is raised, so two or more docs give
                                // the next-document label and a single doc gives the signing
                                // label.
                                if (bytesList == null || bytesList.size() <= 1 || currentIndex > bytesList.size() - 1) {
                                    to_signature.setText("已确认去签名");
                                } else {
                                    to_signature.setText("下一个");
                                }

                                currentIndex++;
                            }

                        } else {

                            ToastUtils.showToast(activity, response.getMsg());

                        }

                    }

                }, new Response.ErrorListener() {

                    @Override

                    public void onErrorResponse(VolleyError error) {
                        if (dialog != null)

                            dialog.dismiss();

                        if (!TextUtils.isEmpty(error.toString())) {

                            ToastUtils.showToast(activity, error.toString());

                        }

                    }

                });

        SPuUtils.checkToken(ImmunityContractReadActivity.this);

    }

    //生产的pdf文件的路径
    public String saveFileByBinary(String content, String fileName, Context context) {
        String dir = new File(getFilesDir(), fileName).getAbsolutePath();
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        InputStream is = null;
        FileOutputStream os = null;

        // The file path is dir with fileName appended directly, for example ".../contract.pdf"
        // followed by "contract.pdf". Any existing file at that path is deleted first, so the new
        // content replaces it.
        String path = dir + fileName;
        File targetFile = new File(path);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        // Base64.DEFAULT accepts standard Base64, including line breaks; malformed input makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] by = Base64.decode(content, Base64.DEFAULT);
        try {
            is = new ByteArrayInputStream(by);
            os = new FileOutputStream(targetFile);
            // Copies the data in 1024-byte chunks until read returns -1.
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }

            is.close();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when writing failed, and the callers load whatever is at that
        // path.
        return path;

    }

    /**
     * Shows the name at once, then opens the URL stream in an AsyncTask so the network work stays
     * off the main thread. onPostExecute runs on the main thread and hands the open stream to
     * PDFView.
     */
    private void showPDF(final String pdfurl, String name) {
        file_name.setText(name);

        new AsyncTask<Void, Void, InputStream>() {
            @Override
            protected InputStream doInBackground(Void... voids) {
                try {
                    return new URL(pdfurl).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(InputStream inputStream) {
                // A failed open (any IOException) arrives here as null and ends with a toast; the
                // button keeps its previous state.
                if (inputStream != null) {
                    pdf_view.fromStream(inputStream)
                            .onPageChange(listener)
                            .enableAnnotationRendering(true)
                            .load();
                } else {
                    ToastUtils.showToast(activity, "无法加载PDF文件");
                }
            }
        }.execute();
    }
}
