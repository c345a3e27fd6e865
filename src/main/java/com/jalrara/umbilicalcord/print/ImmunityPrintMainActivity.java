/*
 * Fetches an immunity agreement for the contract id passed in the intent and fills a printable
 * view with the agreement number, name, ID number, QR code and collection date. It then sends that
 * view, or generated sample labels, to a connected label printer. Print settings (mode, density,
 * multiple) are loaded from the "printConfiguration" preferences in onResume, and the radio group
 * and the disconnect action change them. The print buttons set printMode and submit a task to a
 * single-thread executor. The task checks the connection, resets the shared flags and page and
 * copy counts, sets the total quantity and starts a job. The job's callbacks commit data when the
 * buffer is free, post progress and result dialogs through the main-thread handler, and end the
 * job once the last page of the last copy is reported.
 */
package com.jalrara.umbilicalcord.print;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.Response;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.PrintUtil;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.HospitalControllerApi;
import io.swagger.client.model.ImmunityAgreementInfoParam;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseReservetionDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Screen class whose view fields are bound by id through BindView, so each of these ids must exist
 * in the layout returned by getLayout.
 */
public class ImmunityPrintMainActivity extends BaseActivity {

    private static final String TAG = "PrintMainActivity";
    /**
     * Compared with the text of the checked radio button: only a button whose text equals this
     * value stores mode 1, and any other button stores mode 2.
     */
    private static final String RB_THERMAL = "热敏";
    @BindView(R.id.llConnected)
    LinearLayout llConnected;
    @BindView(R.id.btn_connect)
    Button btnConnect;
    @BindView(R.id.btn_single_page_print)
    Button btnSinglePagePrint;
    @BindView(R.id.btn_multiple_page_print)
    Button btnMultiplePagePrint;
    @BindView(R.id.btn_image_print)
    Button btnImagePrint;
    @BindView(R.id.btn_bitmap_print)
    Button btnBitmapPrint;
    @BindView(R.id.llNotConnected)
    LinearLayout llNotConnected;
    @BindView(R.id.tvDisconnect)
    TextView tvDisconnect;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rb_thermal)
    RadioButton rbThermal;
    @BindView(R.id.rb_thermal_transfer)
    RadioButton rbThermalTransfer;
    @BindView(R.id.rg_print_mode)
    RadioGroup rgPrintMode;
    @BindView(R.id.llPrintView)
    LinearLayout llPrintView;
    @BindView(R.id.btnPrint)
    Button btnPrint;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCardID)
    TextView tvCardID;
    /**
     * Single progress dialog shared by the network and print flows; each showProgress call
     * receives the current one and the field is replaced with the returned dialog, which is
     * dismissed before a result toast.
     */
    private CustomProgressDialog dialog;
    /**
     * Loaded from preferences in onResume and overwritten by each print button just before its
     * task is submitted.
     */
    private int printMode;// 打印模式（1：热敏打印，2：热转印打印）
    /**
     * Loaded in onResume with default 3 and passed as the first argument of every startPrintJob
     * call.
     */
    private int printDensity;// 打印浓度
    /**
     * Pixels per unit used to turn bitmap sizes into print sizes: a 360-pixel-wide bitmap at the
     * default 8.0 gives 45. It is also written into each image info JSON.
     */
    private Float printMultiple;// 打印倍率
    /**
     * onProgress treats the job as finished only when the reported page equals this value and the
     * reported copy equals quantity; setTotalPrintQuantity receives their product.
     */
    private int pageCount;// 页数
    private int quantity;// 份数
    /**
     * Both flags are cleared at the start of each job and set by the callbacks; once either is
     * true, onBufferFree commits nothing more for that job.
     */
    private boolean isCancel;// 是否取消打印任务（onCancelJob）
    private boolean isError;// 是否打印出错（onError）
    private Context context;
    /**
     * Holds one label template JSON per page, filled in the same order as infoList so that index i
     * in both lists describes page i.
     */
    private ArrayList<String> jsonList;// 打印json数据
    private ArrayList<String> infoList;// 打印图片信息
    /**
     * Maps printer error codes 1 to 31 to the messages shown to the user; a code that is not
     * listed returns null.
     */
    private static final Map<Integer, String> ERROR_MESSAGES = new HashMap<>();

    static {
        ERROR_MESSAGES.put(1, "盒盖打开");
        ERROR_MESSAGES.put(2, "缺纸");
        ERROR_MESSAGES.put(3, "电量不足");
        ERROR_MESSAGES.put(4, "电池异常");
        ERROR_MESSAGES.put(5, "手动停止");
        ERROR_MESSAGES.put(6, "数据错误");
        ERROR_MESSAGES.put(7, "温度过高");
        ERROR_MESSAGES.put(8, "出纸异常");
        ERROR_MESSAGES.put(9, "正在打印");
        ERROR_MESSAGES.put(10, "没有检测到打印头");
        ERROR_MESSAGES.put(11, "环境温度过低");
        ERROR_MESSAGES.put(12, "打印头未锁紧");
        ERROR_MESSAGES.put(13, "未检测到碳带");
        ERROR_MESSAGES.put(14, "不匹配的碳带");
        ERROR_MESSAGES.put(15, "用完的碳带");
        ERROR_MESSAGES.put(16, "不支持的纸张类型");
        ERROR_MESSAGES.put(17, "纸张类型设置失败");
        ERROR_MESSAGES.put(18, "打印模式设置失败");
        ERROR_MESSAGES.put(19, "设置浓度失败");
        ERROR_MESSAGES.put(20, "写入rfid失败");
        ERROR_MESSAGES.put(21, "边距设置失败");
        ERROR_MESSAGES.put(22, "通讯异常");
        ERROR_MESSAGES.put(23, "打印机连接断开");
        ERROR_MESSAGES.put(24, "画板参数错误");
        ERROR_MESSAGES.put(25, "旋转角度错误");
        ERROR_MESSAGES.put(26, "json参数错误");
        ERROR_MESSAGES.put(27, "出纸异常(B3S)");
        ERROR_MESSAGES.put(28, "检查纸张类型");
        ERROR_MESSAGES.put(29, "RFID标签未进行写入操作");
        ERROR_MESSAGES.put(30, "不支持浓度设置");
        ERROR_MESSAGES.put(31, "不支持的打印模式");
    }
/**
 * First agreement code from the response; it is shown as text and encoded into the QR code.
 */
private String  agreementCode ="";
    @Override
    public void initView() {
        setTitle("打印条码");
        // The API client must exist before getAgreeDetails uses it.
        api = new AgreementControllerApi();
        // 初始化
        init();
    }

    /**
     * Handler bound to the main looper; print tasks and SDK callbacks post every dialog and toast
     * change through it instead of touching views directly.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService;

    private void init() {
        context = getApplicationContext();
        // Each worker thread gets the same fixed name; the pool below never creates more than one.
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName("print_pool_%d");
            return thread;
        };
        // With one core thread and one maximum thread, print tasks run one at a time in submission
        // order. Up to 1024 tasks wait in the queue, and AbortPolicy makes submit throw
        // RejectedExecutionException beyond that.
        executorService = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(1024),
                threadFactory, new ThreadPoolExecutor.AbortPolicy());
        // initPrint runs before the listeners are attached, so the lists and counters exist before
        // any print task can start.
        initPrint();
        initEvent();

    }


    private void initEvent() {
        // 连接打印机点击事件
        btnConnect.setOnClickListener(view -> permissionRequest());

        // 单页打印点击事件
        btnSinglePagePrint.setOnClickListener(view -> {
            // The mode comes from the radio button at click time, so a choice made just before
            // printing applies without reloading preferences.
            printMode = rbThermal.isChecked() ? 1 : 2;
            // One page with one copy of the generated sample label.
            executorService.submit(() -> printLabel(1, 1));
        });


        // 多页打印点击事件
        btnMultiplePagePrint.setOnClickListener(view -> {
            printMode = rbThermal.isChecked() ? 1 : 2;
            // Three pages with two copies each: setTotalPrintQuantity receives 6, and onProgress
            // ends the job at page 3, copy 2.
            executorService.submit(() -> printLabel(3, 2));
        });

        // 图片打印点击事件
        btnImagePrint.setOnClickListener(view -> {
            printMode = rbThermal.isChecked() ? 1 : 2;
            executorService.submit(this::printImage);
        });


        // bitmap打印点击事件
        btnBitmapPrint.setOnClickListener(view -> {
        });

        // Closes the printer link, restores the default settings (mode 1, density 3, multiple
        // 8.0), clears the saved device name and address, and stores connectState 11.
        tvDisconnect.setOnClickListener(view -> {
            PrintUtil.close();
            SharedPreferences shared = getSharedPreferences("printConfiguration", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt("printMode", 1);// 1：热敏 2：热转印
            editor.putInt("printDensity", 3);
            editor.putFloat("printMultiple", 8.0f);
            editor.apply();

            SharedPreferences shared2 = getSharedPreferences("connectedPrinterInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = shared2.edit();
            editor2.putString("deviceName", "");
            editor2.putString("deviceHardwareAddress", "");
            editor2.putInt("connectState", 11);
            editor2.apply();

            // Switches to the not-connected panel right away instead of waiting for onResume.
            llNotConnected.setVisibility(View.VISIBLE);
            llConnected.setVisibility(View.GONE);
        });

        btnPrint.setOnClickListener(view -> {
            // Captures the label view as it is currently drawn on screen.
            Bitmap bitmap = ImageUtils.view2Bitmap(llPrintView);
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            LogUtils.e("原图大小", originalWidth, originalHeight);
            LogUtils.e("打印倍率（分辨率）", printMultiple);

            // The target width is 45 times the multiple, so 360 pixels at the default 8.0.
            int targetWidth = (int) (45f * printMultiple);

            // Keeps the aspect ratio: a 720x1000 capture gives a ratio of 0.5 and a 360x500
            // bitmap, which printBitmap submits as 45 by 62.5 after dividing by 8.0.
            float scaleRatio = (float) targetWidth / bitmap.getWidth();

            // 计算缩放后的图像高度
            int targetHeight = (int) (bitmap.getHeight() * scaleRatio);

            // 缩放后的图像
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            LogUtils.e("缩放后大小", resizedBitmap.getWidth(), resizedBitmap.getHeight());
            LogUtils.e("打印大小", resizedBitmap.getWidth() / printMultiple, resizedBitmap.getHeight() / printMultiple);

            // This button always prints in mode 2, whatever the radio group shows, and the field
            // keeps that value until another button or onResume changes it.
            printMode = 2;
            executorService.submit(() -> printBitmap(resizedBitmap));
        });

        // Only persists the choice; printMode itself is read again from the radio button when a
        // print button is pressed, or from preferences in onResume.
        rgPrintMode.setOnCheckedChangeListener((group, checkedId) -> {
            String selectedText = ((RadioButton) findViewById(checkedId)).getText().toString();
            SharedPreferences shared = context.getSharedPreferences("printConfiguration", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            if (RB_THERMAL.equals(selectedText)) {
                editor.putInt("printMode", 1);
            } else {
                editor.putInt("printMode", 2);
            }
            editor.apply();
        });
    }

    private void initPrint() {
        initPrintData();

        // Starts at zero pages and one copy; each print method sets its own counts before starting
        // a job.
        pageCount = 0;
        quantity = 1;
        isError = false;
        isCancel = false;

    }

    /**
     * Both lists are recreated together so their indices stay aligned from the first page.
     */
    private void initPrintData() {
        jsonList = new ArrayList<>();
        infoList = new ArrayList<>();
    }

    /**
     * Opening the connection screen needs fine location. If that permission is already granted the
     * screen opens directly; otherwise a rationale dialog comes first.
     */
    private void permissionRequest() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).setDialog("申请权限", "连接打印设备需要用到位置权限，为了顺利使用打印功能，请允许APP获得位置权限",
                    "确定", "取消", new AlertDialog.IosDialogListener() {
                @Override
                public void left() {
                    // Coarse and fine location are requested together in a single runtime request.
                    String[] strings = {
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
                    AndPermission.with(ImmunityPrintMainActivity.this)
                            .runtime()
                            .permission(strings)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // ConnectActivity opens only in the granted callback; a denial
                                    // leaves the user on this screen without a message.
                                    Intent intent = new Intent(context, ConnectActivity.class);
                                    startActivity(intent);//跳转界面
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {

                                }
                            }).start();
                }

                @Override
                public void right() {

                }
            }).show();
        } else {
            Intent intent = new Intent(context, ConnectActivity.class);
            startActivity(intent);//跳转界面
        }
    }

    /**
     * Prints one copy of a prepared bitmap as a single page. After the connection check it resets
     * the flags and counts, sets the total to 1 and starts a job in which onBufferFree commits the
     * bitmap and onProgress ends the job.
     */
    private void printBitmap(Bitmap bitmap) {
        // A state of 0 counts as connected; any other value ends the method with a toast before
        // any job state changes.
        int connectState = PrintUtil.isConnection();

        if (connectState != 0) {
            handler.post(() -> {
                ToastUtils.showToast(ImmunityPrintMainActivity.this, "未连接打印机");
            });
            return;
        }

        handler.post(() -> {
            dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印中");
        });
        isError = false;
        isCancel = false;
        // 页数
        pageCount = 1;
        // 份数
        quantity = 1;
        // A one-element array so the anonymous callback can count committed pages; a plain local
        // variable could not be changed inside it.
        int[] pageCount2 = {0};
        PrintUtil.getInstance().setTotalPrintQuantity(pageCount * quantity);
        LogUtils.e(TAG, "参数设置-打印浓度：" + printDensity + "，打印模式:" + printMode);
        // 开始打印任务
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int errorCode, int index) {
                // 错误回调码
                Log.d(TAG, "测试:onError" );

                // Setting isError stops any later onBufferFree call from committing more data.
                isError = true;
                String errorMessage = ERROR_MESSAGES.get(errorCode);
                handlePrintResult(errorMessage);
            }

            // isCancel here is the parameter, so the field is written through the outer instance;
            // it becomes true whatever value is passed.
            @Override
            public void onCancelJob(boolean isCancel) {
                // 是否取消打印
                ImmunityPrintMainActivity.this.isCancel = true;
            }

            @Override
            public void onBufferFree(int labelIndex, int bufferSize) {
                // 空闲回调:打印第几页,回调buffer大小
                if (!isError && !isCancel && labelIndex <= pageCount) {
                    // Commits only while fewer than pageCount pages have been sent, so repeated
                    // free-buffer calls send the bitmap once.
                    if (pageCount2[0] < pageCount) {
                        // Width and height are the bitmap's pixel size divided by printMultiple;
                        // for example, 360 pixels at 8.0 becomes 45.
                        PrintUtil.getInstance().commitImageData(0, bitmap,
                                bitmap.getWidth() / printMultiple, bitmap.getHeight() / printMultiple, 1, 0, 0, 0, 0, "");
                        pageCount2[0]++;
                    }
                }
            }

            // The quantity parameter hides the field of the same name, which is why the end check
            // reads the field through the outer instance.
            @Override
            public void onProgress(int page, int quantity, HashMap<String, Object> extraInfo) {
                // 打印进度页,当前打印页,打印份数
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ImmunityPrintMainActivity.this.dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印进度:已打印到第" + page + "页,第" + quantity + "份");
                });
                Log.d(TAG, "测试：打印进度:已打印到第: " + page);
                // Only the final page and copy end the job; earlier reports just refresh the
                // dialog text.
                if (page == pageCount && quantity == ImmunityPrintMainActivity.this.quantity) {
                    Log.d(TAG, "测试:onProgress: 结束打印");
                    // The result of endPrintJob is only logged; the success toast appears either
                    // way.
                    if (PrintUtil.getInstance().endPrintJob()) {
                        Log.d(TAG, "结束打印成功");
                    } else {
                        Log.d(TAG, "结束打印失败");
                    }
                    handlePrintResult("打印成功");


                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Posts to the main thread so that callers on the worker thread or SDK threads can close the
     * dialog and show the message.
     */
    private void handlePrintResult(final String result) {
        handler.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showToast(activity, result);
        });
    }


    /**
     * Same flow as printBitmap, except that drawEmptyLabel is called with 50, 70 and 90 before the
     * job starts and the page counter is a plain local.
     */
    private void printBitmap2(Bitmap bitmap) {
        int connectState = PrintUtil.isConnection();

        if (connectState != 0) {
            handler.post(() -> {
                ToastUtils.showToast(ImmunityPrintMainActivity.this, "未连接打印机");
            });
            return;
        }

        handler.post(() -> {
            dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印中");
        });
        isError = false;
        isCancel = false;
        // 页数
        pageCount = 1;
        // 份数
        quantity = 1;
        int pageCount2 = 0;
        PrintUtil.getInstance().setTotalPrintQuantity(pageCount * quantity);
        PrintUtil.getInstance().drawEmptyLabel(50, 70, 90, "");
        LogUtils.e(TAG, "参数设置-打印浓度：" + printDensity + "，打印模式:" + printMode);
        // 开始打印任务
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int errorCode, int index) {
                // 错误回调码
                Log.d(TAG, "测试:onError" );

                isError = true;
                String errorMessage = ERROR_MESSAGES.get(errorCode);
                handlePrintResult(errorMessage);
            }

            @Override
            public void onCancelJob(boolean isCancel) {
                // 是否取消打印
                ImmunityPrintMainActivity.this.isCancel = true;
            }

            @Override
            public void onBufferFree(int labelIndex, int bufferSize) {
                // 空闲回调:打印第几页,回调buffer大小
                if (!isError && !isCancel && labelIndex <= pageCount) {
                    if (pageCount2 < pageCount) {
                        PrintUtil.getInstance().commitImageData(0, bitmap,
                                bitmap.getWidth() / printMultiple, bitmap.getHeight() / printMultiple, 1, 0, 0, 0, 0, "");
                    }
                }
            }

            @Override
            public void onProgress(int page, int quantity, HashMap<String, Object> extraInfo) {
                // 打印进度页,当前打印页,打印份数
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ImmunityPrintMainActivity.this.dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印进度:已打印到第" + page + "页,第" + quantity + "份");
                });
                Log.d(TAG, "测试：打印进度:已打印到第: " + page);
                if (page == pageCount && quantity == ImmunityPrintMainActivity.this.quantity) {
                    Log.d(TAG, "测试:onProgress: 结束打印");
                    if (PrintUtil.getInstance().endPrintJob()) {
                        Log.d(TAG, "结束打印成功");
                    } else {
                        Log.d(TAG, "结束打印失败");
                    }
                    handlePrintResult("打印成功");


                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * 图片打印
     */
    private void printImage() {
        // A nonzero state ends the method with a toast before the lists or flags are touched.
        int connectState = PrintUtil.isConnection();

        if (connectState != 0) {
            handler.post(() -> {
                ToastUtils.showToast(ImmunityPrintMainActivity.this, "未连接打印机");
            });
            return;
        }
        handler.post(() -> {
            dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印中");
        });

        isError = false;
        isCancel = false;

        // 打印数据
        initPrintData();

        // 页数
        pageCount = 1;
        // 份数
        quantity = 1;

        // Image info for the single page: orientation 90, zero margins and offsets, a 50 by 70
        // size matching the board, printQuantity and printMultiple taken from the fields, and an
        // empty epc.
        String printImageInfo = "{" +
                "  \"printerImageProcessingInfo\": {" +
                "    \"orientation\":90," +
                "   \"margin\": [" +
                "      0," +
                "      0," +
                "      0," +
                "      0" +
                "    ]," +
                "    \"printQuantity\": " + quantity + "," +
                "    \"horizontalOffset\": 0," +
                "    \"verticalOffset\": 0," +
                "    \"width\":" + 50.0f + "," +
                "   \"height\":" + 70.0f + "," +
                "\"printMultiple\":" + printMultiple + "," +
                "  \"epc\": \"\"" +
                "  }" +
                "}";
        infoList.add(printImageInfo);

        // 画板参数，单位毫米
        PrintUtil.getInstance().drawEmptyLabel(50, 70, 90, "");

        // The on-screen label view is rendered, Base64-encoded and drawn over the whole 50 by 70
        // board starting at 0,0.
        Bitmap printBitmap = ImageUtils.view2Bitmap(llPrintView);
        String printBitmapStr = Base64BitmapUtil.bitmapToBase64(printBitmap);
        PrintUtil.getInstance().drawLabelImage(printBitmapStr, 0, 0, 50, 70, 0, 1, 127);

        // generateLabelJson returns as bytes the board built by the draw calls above; new String
        // decodes them with the platform default charset.
        byte[] imgByte = PrintUtil.getInstance().generateLabelJson();
        String tempImg = new String(imgByte);
        jsonList.add(tempImg);
        int[] committedPages = {0};

        // 总数量
        int size = pageCount * quantity;
        PrintUtil.getInstance().setTotalPrintQuantity(size);

        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int errorCode, int index) {
                // 错误回调码
                Log.d(TAG, "测试:onError" );

                isError = true;
                String errorMessage = ERROR_MESSAGES.get(errorCode);
                handlePrintResult(errorMessage);

            }

            @Override
            public void onCancelJob(boolean isCancel) {
                // 是否取消打印
                ImmunityPrintMainActivity.this.isCancel = true;
            }

            @Override
            public void onBufferFree(int labelIndex, int bufferSize) {
                // 空闲回调:打印第几页,回调buffer大小
                if (!isError && !isCancel && labelIndex <= pageCount) {
                    // Commits the whole list once, on the first qualifying free-buffer callback
                    // whose label index is within pageCount.
                    if (committedPages[0] < pageCount) {
                        PrintUtil.getInstance().commitData(jsonList, infoList);
                        // Setting the counter straight to pageCount blocks any further commit for
                        // this job, even if more free-buffer calls arrive.
                        committedPages[0] = pageCount;
                    }
                }
            }

            @Override
            public void onProgress(int page, int quantity, HashMap<String, Object> extraInfo) {
                // 打印进度页,当前打印页,打印份数
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ImmunityPrintMainActivity.this.dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印进度:已打印到第" + page + "页,第" + quantity + "份");

                });
                Log.d(TAG, "打印进度:已打印到第: " + page);
                // Both the page and the copy must match the fields (1 and 1 here) before the job
                // is ended.
                if (page == pageCount && quantity == ImmunityPrintMainActivity.this.quantity) {
                    Log.d(TAG, "测试:onProgress: 结束打印");
                    if (PrintUtil.getInstance().endPrintJob()) {
                        Log.d(TAG, "结束打印成功");
                    } else {
                        Log.d(TAG, "结束打印失败");
                    }


                    handlePrintResult("打印成功");

                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Prints pageCount pages of the generated sample label, with quantity copies of each. Unlike
     * the other jobs, it builds page data lazily: each qualifying onBufferFree call asks
     * generatePrintDataIfNeeded for at most bufferSize more pages.
     */
    private void printLabel(int pageCount, int quantity) {
        Log.d(TAG, "printLabel:开始打印 ");
        int connectState = PrintUtil.isConnection();

        if (connectState != 0) {
            handler.post(() -> {
                ToastUtils.showToast(ImmunityPrintMainActivity.this, "未连接打印机");
            });
            return;
        }
        handler.post(() -> {
            dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "打印中");
        });


        isError = false;
        isCancel = false;

        // 打印数据
        initPrintData();


        // 已经生成的打印数据的页数
        generatedPrintDataPageCount = 0;
        // 页数
        this.pageCount = pageCount;
        // 份数
        this.quantity = quantity;
        // 总数量
        int size = pageCount * quantity;
        // The counter reset and the field values above must be in place before the job starts,
        // because the callbacks read them through the outer instance; pageCount 3 and quantity 2
        // give a total of 6 here.
        PrintUtil.getInstance().setTotalPrintQuantity(size);
        Log.d(TAG, "测试:参数设置-打印浓度： " + printDensity + "，打印模式:" + printMode);
        // 开始打印任务
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int errorCode, int index) {
                // 错误回调码
                Log.d(TAG, "测试：报错");
                isError = true;
                String errorMessage = ERROR_MESSAGES.get(errorCode);
                // A code missing from ERROR_MESSAGES becomes an empty message here instead of
                // null.
                if (errorMessage == null) {
                    errorMessage = "";
                }
                handlePrintResult(errorMessage);

            }

            @Override
            public void onCancelJob(boolean isCancel) {
                Log.d(TAG, "onCancelJob: " + isCancel);// 是否取消打印
                ImmunityPrintMainActivity.this.isCancel = true;
            }

            @Override
            public void onBufferFree(int labelIndex, int bufferSize) {
                Log.d(TAG, "测试-空闲数据回调-数据生成判断-总页数 " + ImmunityPrintMainActivity.this.pageCount + ",已生成页数:" + generatedPrintDataPageCount + ",空闲回调数据长度：" + bufferSize);
                // 空闲回调:打印第几页,回调buffer大小
                if (!isError && !isCancel && labelIndex <= ImmunityPrintMainActivity.this.pageCount) {
                    // Generation happens only while no error or cancel has occurred and the label
                    // index is within the page count; otherwise nothing is committed.
                    generatePrintDataIfNeeded(bufferSize);
                } else {
                    Log.d(TAG, "测试-空闲数据回调-结束打印");
                }
            }


            @Override
            public void onProgress(int page, int quantity, HashMap<String, Object> extraInfo) {
                // 打印进度页,当前打印页,打印份数
                String uiTitle = "打印进度:已打印到第" + page + "页,第" + quantity + "份";
                Log.d(TAG, "printLabel:打印完成 ");
                Log.d(TAG, "测试:" + uiTitle);
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ImmunityPrintMainActivity.this.dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, uiTitle);
                });
                // The fields are read through the outer instance because the parameter quantity
                // hides the field.
                if (page == ImmunityPrintMainActivity.this.pageCount && quantity == ImmunityPrintMainActivity.this.quantity) {
                    Log.d(TAG, "测试:onProgress: 结束打印");
                    if (PrintUtil.getInstance().endPrintJob()) {
                        Log.d(TAG, "结束打印成功");
                    } else {
                        Log.d(TAG, "结束打印失败");
                    }

                    handlePrintResult("打印成功");


                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Pages already generated and committed in the current printLabel job. It is both the start of
     * the next batch and the sublist start in jsonList and infoList.
     */
    private int generatedPrintDataPageCount = 0;

    /**
     * Commits at most bufferSize new pages per call. With pageCount 3 and bufferSize 2, the first
     * call builds pages 0 and 1, commits sublists 0 to 2 and sets the counter to 2; the next call
     * builds page 2, commits 2 to 3 and sets it to 3; later calls do nothing.
     */
    private void generatePrintDataIfNeeded(int bufferSize) {
        Log.d(TAG, "测试:generatePrintDataIfNeeded: ");
        if (generatedPrintDataPageCount < pageCount) {
            Log.d(TAG, "测试:generatePrintDataIfNeeded: 2");
            // 生成数据页数
            int generatedPageCount = Math.min(pageCount - generatedPrintDataPageCount, bufferSize);
            // 生成JSON数据
            generateMultiPagePrintData(generatedPrintDataPageCount, generatedPrintDataPageCount + generatedPageCount);
            // 提交多页列表数据
            PrintUtil.getInstance().commitData(jsonList.subList(generatedPrintDataPageCount, generatedPrintDataPageCount + generatedPageCount), infoList.subList(generatedPrintDataPageCount, generatedPrintDataPageCount + generatedPageCount));
            // The counter advances only after the commit, so it always equals the list sizes,
            // which the sublist bounds depend on.
            generatedPrintDataPageCount += generatedPageCount;
        }
    }

    /**
     * Appends one template JSON and one info JSON for each index in the half-open range, so both
     * lists grow by endOffset minus startOffset entries.
     */
    private void generateMultiPagePrintData(int startOffset, int endOffset) {
        for (int i = startOffset; i < endOffset; i++) {
            Log.d(TAG, "测试:generateMultiPagePrintData: 3");

            // 字体文件列表
            List<String> dynamicText = new ArrayList<>();
            // Font file list passed to drawEmptyLabel together with the 60 by 40 board.
            dynamicText.add("zt008.ttf");
            Log.d(TAG, "测试:generateMultiPagePrintData: 4");

            // 画板参数，单位毫米
            PrintUtil.getInstance().drawEmptyLabel(60, 40, 0, dynamicText);
            // The horizontal lines below sit at y 8.1, 15.7, 23.3 and 30.9, 7.6 apart, the same y
            // values and height used for the four text rows.
            Log.d(TAG, "测试:generateMultiPagePrintData: 5");

            // 画矩形
            PrintUtil.getInstance().drawLabelGraph(2, 1, 56, 38, 3
                    , 0, 2, 0.5f, 1, new float[]{0.7575f, 0.7575f});

            // 画线
            PrintUtil.getInstance().drawLabelLine(2, 8.1f, 56, 0.5f, 0, 1, new float[]{});
            PrintUtil.getInstance().drawLabelLine(2, 15.700001f, 56, 0.5f, 0, 1, new float[]{});
            PrintUtil.getInstance().drawLabelLine(2, 23.3f, 56, 0.5f, 0, 1, new float[]{});
            PrintUtil.getInstance().drawLabelLine(2, 30.9f, 56, 0.5f, 0, 1, new float[]{});
            // Vertical line starting at y 8.6, 30.4 long so it ends at 39, placed between the
            // caption column at x 5 (width 16.4) and the value column at x 27.4.
            PrintUtil.getInstance().drawLabelLine(23.9f, 8.6f, 0.5f, 30.4f, 0, 1, new float[]{});

            // 画文本
            PrintUtil.getInstance().drawLabelText(6, 1, 48, 7.6f, "武汉精臣智慧标识科技有限公司", "ZT008", 4.5f, 0, 1, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            // The captions share x, width and height; only y changes, in the same 7.6 steps as the
            // lines.
            PrintUtil.getInstance().drawLabelText(5, 8.1f, 16.4f, 7.6f, "型号", "宋体", 3f, 0, 1, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            PrintUtil.getInstance().drawLabelText(5, 15.700001f, 16.4f, 7.6f, "资产编号", "宋体", 3f, 0, 1, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            PrintUtil.getInstance().drawLabelText(5, 23.3f, 16.4f, 7.6f, "启用日期", "宋体", 3f, 0, 1, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            PrintUtil.getInstance().drawLabelText(5, 30.9f, 16.4f, 7.6f, "存放地点", "宋体", 3f, 0, 1, 1, 6, 0, 1f, new boolean[]{false, false, false, false});

            PrintUtil.getInstance().drawLabelText(27.4f, 8.1f, 27.599998f, 7.6f, "DELL显示器 E6540", "宋体", 3f, 0, 0, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            PrintUtil.getInstance().drawLabelText(27.4f, 15.700001f, 27.599998f, 7.6f, "C212004", "宋体", 3f, 0, 0, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            PrintUtil.getInstance().drawLabelText(27.4f, 23.3f, 27.599998f, 7.6f, "2014-06-10", "宋体", 3f, 0, 0, 1, 6, 0, 1f, new boolean[]{false, false, false, false});
            // Only this value changes between pages: the number is i + 1, so page index 0 shows 1.
            PrintUtil.getInstance().drawLabelText(27.4f, 30.9f, 27.599998f, 7.6f, (i + 1) + "号办公室", "宋体", 3f, 0, 0, 1, 6, 0, 1f, new boolean[]{false, false, false, false});


            // 构建JSON
            byte[] jsonByte = PrintUtil.getInstance().generateLabelJson();
            // Decoded with the platform default charset, the same way as in printImage.
            String templateJson = new String(jsonByte);
            jsonList.add(templateJson);

            // printQuantity is the copies-per-page field set by printLabel, so for 3 pages with 2
            // copies each, every info says 2, matching the total of 6. Orientation is 0 and the 60
            // by 40 size matches the board.
            String printImageInfo = "{" +
                    "  \"printerImageProcessingInfo\": {" +
                    "    \"orientation\":0," +
                    "   \"margin\": [" +
                    "      0," +
                    "      0," +
                    "      0," +
                    "      0" +
                    "    ]," +
                    "    \"printQuantity\": " + quantity + "," +
                    "    \"horizontalOffset\": 0," +
                    "    \"verticalOffset\": 0," +
                    "    \"width\":" + 60.0f + "," +
                    "   \"height\":" + 40.0f + "," +
                    "\"printMultiple\":" + printMultiple + "," +
                    "  \"epc\": \"\"" +
                    "  }" +
                    "}";
            infoList.add(printImageInfo);

        }
    }

    /**
     * Reads a text asset line by line and joins the lines with no separator; on an IOException it
     * returns whatever was read so far, which may be empty.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader, and so the asset stream, even when readLine
            // throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void loading() {
        // The contract id extra is required; without it the screen shows a data error and closes.
        if (getIntent().getStringExtra("id") != null) {
            getAgreeDetails();
        } else {
            ToastUtils.showToast(ImmunityPrintMainActivity.this, "数据错误");
            finish();
        }

    }

    private AgreementControllerApi api;
/**
 * Shows the progress dialog, then posts the contract id with the user's token. A successful
 * response fills the label view, and reservationDetail may then be chained to fill in the date.
 */
public void getAgreeDetails(){
    dialog = ToastUtils.showProgress(ImmunityPrintMainActivity.this, dialog, "");
    ImmunityAgreementInfoParam params = new ImmunityAgreementInfoParam();
    // Reads the same id extra that loading checked for null.
    params.setContractId(getIntent().getExtras().getString("id"));
    api.getImmunityAgreementInfoUsingPOST(params, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
        @Override
        public void onResponse(ResponseAgreementInfoVO response) {
            // All view work is skipped if the activity is no longer live or is finishing.
            if (DismissUtils.isLive(ImmunityPrintMainActivity.this)) {
                if (isFinishing())
                    return;
                // The print view becomes visible for any response, even when the code is not 200
                // or the list is empty.
                llPrintView.setVisibility(View.VISIBLE);
                if (response.getCode().equals("200")) {
                   if (response.getData().getAgreementList()!=null){
                       if (response.getData().getAgreementList().size()>0) {

                           // Only the first agreement in the list is used.
                           agreementCode =response.getData().getAgreementList().get(0).getAgreementCode();
                           tvID.setText("协议号："+agreementCode);
                           tvName.setText("姓名："+response.getData().getContract().getPartyAName());
                           tvCardID.setText("身份证号："+response.getData().getContract().getPartyACardNum());
                           ivQrCode.setImageBitmap(QRCodeUtil.generateXzing(agreementCode));
                           // Statuses 15 and 9 fetch the collection date, and the dialog stays
                           // open until that call returns; any other status closes the dialog and
                           // shows the date caption with no value.
                           if ("15".equals(response.getData().getContract().getStatus())||"9".equals(response.getData().getContract().getStatus()) ){
                               reservationDetail();
                           }else {
                               if (dialog!=null){
                                   dialog.dismiss();
                               }
                               tvTime.setText("采集日期：");
                           }
                       } else if (dialog != null) {
                           dialog.dismiss();
                       }
                   } else if (dialog != null) {
                       dialog.dismiss();
                   }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Non-200 codes are handed with their message to DismissUtils after the dialog
                    // closes.
                    DismissUtils.isLogin(ImmunityPrintMainActivity.this, response.getCode(), response.getMsg());
                }
            }
        }

    }, new ErrorResponse());
}
    /**
     * Looks up the reservation by the same id extra, closes the dialog that getAgreeDetails left
     * open, and fills in the collection date.
     */
    private void reservationDetail() {
        HospitalControllerApi api = new HospitalControllerApi();
        api.reservationDetailGET(SPuUtils.getUser().getToken(), getIntent().getStringExtra("id"), new Response.Listener<ResponseReservetionDetail>() {
            @Override
            public void onResponse(ResponseReservetionDetail response) {
                if (DismissUtils.isLive(ImmunityPrintMainActivity.this)) {
                    if (dialog!=null){
                        dialog.dismiss();
                    }

                    if (response.getCode().equals("200")) {
                        // The date is appended to the same caption used when no reservation is
                        // fetched.
                        tvTime.setText("采集日期：" + response.getData().getAppointmentDate());
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new ErrorResponse());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_print_main_immunity;
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, including after ConnectActivity
        // closes, so settings and connection state are reloaded every time.
        super.onResume();

        SharedPreferences shared = context.getSharedPreferences("printConfiguration", Context.MODE_PRIVATE);
        // Defaults are mode 1, density 3 and multiple 8.0, the same values the disconnect action
        // restores.
        printMode = shared.getInt("printMode", 1);
        printDensity = shared.getInt("printDensity", 3);
        printMultiple = shared.getFloat("printMultiple", 8.0f);

        // Checking a radio button may fire the group listener, which writes the same mode back to
        // preferences.
        if (printMode == 1) {
            rbThermal.setChecked(true);
        } else {
            rbThermalTransfer.setChecked(true);
        }
        // As in the print methods, state 0 means connected and shows the connected panel with the
        // saved device details.
        int state = PrintUtil.isConnection();
        if (state != 0) {
            llNotConnected.setVisibility(View.VISIBLE);
            llConnected.setVisibility(View.GONE);
        } else {
            llNotConnected.setVisibility(View.GONE);
            llConnected.setVisibility(View.VISIBLE);
            showPrint();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running print task and drops queued ones; the null check covers
        // the case where init never ran.
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }

    /**
     * Shows the device name and address saved under "connectedPrinterInfo", or blanks when none
     * are stored.
     */
    private void showPrint() {
        SharedPreferences shared2 = getSharedPreferences("connectedPrinterInfo", Context.MODE_PRIVATE);
        if (shared2 != null) {
            tvDeviceName.setText(shared2.getString("deviceName", ""));
            tvAddress.setText(shared2.getString("deviceHardwareAddress", ""));
        }
    }

    /**
     * Acts only when GPS is off; the dialog is posted to the main thread, so this method may be
     * called from any thread.
     */
    private void handleAllPermissionsGranted() {
        if (!isGpsEnabled(context)) {
            handler.post(this::showGpsEnableDialog);
        }
    }

    private void showGpsEnableDialog() {
        new AlertDialog(this).setDialog("提示", "请开启GPS，未开启可能导致无法正常进行蓝牙搜索", "确定", "取消", new AlertDialog.IosDialogListener() {
            @Override
            public void left() {
                // Opens the system location settings screen so the user can turn GPS on.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void right() {

            }
        }).show();
    }

    private void showPermissionFailedToast(List<String> deniedPermissions) {
        // The denied permission list is appended to the message using the list's string form.
        ToastUtils.showToast(ImmunityPrintMainActivity.this, "权限打开失败" + deniedPermissions);
    }

    /**
     * When every permission is granted, this checks GPS; otherwise it posts a toast naming the
     * denied permissions.
     */
    private void handlePermissionResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (allGranted) {
            handleAllPermissionsGranted();
        } else {
            handler.post(() -> showPermissionFailedToast(deniedPermissions));
        }
    }

    /**
     * Asks the system LocationManager whether the GPS provider is enabled.
     */
    public boolean isGpsEnabled(final Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
