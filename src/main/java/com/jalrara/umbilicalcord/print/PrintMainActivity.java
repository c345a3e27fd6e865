/*
 * Screen that loads a contract's agreements from the server, lets the user choose which to print
 * and how many copies, and drives a label printer through PrintUtil. getPrintAgreementList fills
 * printAgreementList, setInitPrintList shows it with selection toggles, and the Print button
 * copies the selected items into printList before submitting printLabel to a single-thread
 * executor. printLabel starts a job whose callback pulls pages on demand: each onBufferFree asks
 * generatePrintDataIfNeeded to draw only as many pages as the buffer has room for, appending to
 * the parallel jsonList and infoList and committing just the new slice. Progress, completion and
 * errors return through the same callback and are shown via the main-thread handler, while the
 * isError and isCancel flags stop further page generation. Print mode, density and multiple live
 * in the printConfiguration preferences and are reread in onResume.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.PrintAgreementAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.PrintUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.utils.AlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.Contract;
import io.swagger.client.model.ResponseAgreementInfoVO;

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
 * initView builds the API client and the executor through init, loading fetches the agreements
 * when an id extra is present, and onResume refreshes the printer settings and the connected or
 * not-connected panels each time the screen returns.
 */
public class PrintMainActivity extends BaseActivity {
    private static final String TAG = "PrintMainActivity";

    /**
     * Maps the code passed to PrintCallback.onError to the toast text; a code missing from the map
     * gives null from get.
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

    @BindView(R.id.llConnected)
    LinearLayout llConnected;
    @BindView(R.id.llNotConnected)
    LinearLayout llNotConnected;
    @BindView(R.id.btn_connect)
    Button btnConnect;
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
    @BindView(R.id.btnPrint)
    Button btnPrint;
    @BindView(R.id.btn_single_page_print)
    Button btnSinglePagePrint;
    @BindView(R.id.btn_multiple_page_print)
    Button btnMultiplePagePrint;
    @BindView(R.id.btn_image_print)
    Button btnImagePrint;
    @BindView(R.id.btn_bitmap_print)
    Button btnBitmapPrint;
    @BindView(R.id.tvDisconnect)
    TextView tvDisconnect;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCardID)
    TextView tvCardID;
    @BindView(R.id.llPrintView)
    LinearLayout llPrintView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivJian)
    ImageView ivJian;
    @BindView(R.id.ivJia)
    ImageView ivJia;
    @BindView(R.id.tvID)
    TextView tvID;
    /**
     * One progress dialog reused by the fetch and every print callback; each update dismisses the
     * old one before ToastUtils.showProgress returns the next.
     */
    private CustomProgressDialog dialog;
    /**
     * Every agreement kept after content-type filtering; its items carry the isSelect flag that
     * the list rows toggle.
     */
    private List<Agreement> printAgreementList = new ArrayList<>();
    private AgreementControllerApi api;
    private Context context;
    private ExecutorService executorService;


    /**
     * Selected subset, rebuilt on each Print tap; label page N is drawn from printList.get(N), so
     * it must hold at least pageCount items.
     */
    List<Agreement> printList = new ArrayList<>();
    private PrintAgreementAdapter adapter;
    /**
     * Holder name and card number chosen from the contract in the response and printed on every
     * label.
     */
    private String name = "";
    private String cradId = "";
    /**
     * 1 when the thermal radio button is checked, otherwise 2; passed to startPrintJob.
     */
    private int printMode;
    private boolean multiRoom;
    private int printDensity;

    /**
     * Pages of the current job; written by the UI and the print thread, and read by callbacks to
     * decide when the job is complete.
     */
    private int pageCount = 0;
    /**
     * Copies of each page, kept between 1 and 20 by the minus and plus buttons.
     */
    private int quantity = 1;
    /**
     * Parallel lists: index i holds page i's label JSON and its image-processing info, and
     * commitData slices both by the same range.
     */
    private ArrayList<String> jsonList;
    private ArrayList<String> infoList;

    /**
     * Set by callbacks on error or cancel; once either is true, onBufferFree stops feeding data.
     */
    private boolean isError;
    private boolean isCancel;
    /**
     * Main-looper handler so dialog and toast work runs on the UI thread, whatever thread the
     * executor task or callback is on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scale read from preferences, default 8; written into every info JSON and used to divide
     * bitmap pixel sizes.
     */
    private Float printMultiple;
    /**
     * Label text of the thermal radio button; compared with the checked button's text to choose
     * the stored mode.
     */
    private static final String RB_THERMAL = "热敏";
    /**
     * Pages of the current label job already drawn and committed; reset to 0 in printLabel.
     */
    private int generatedPrintDataPageCount = 0;
    private String agreementCode = "";

    // 生成多页打印数据的方法，按需生成
    private void generateMultiPagePrintData(int startPageNum, int endPageNum) {
        // Draws pages from startPageNum up to but not including endPageNum; each index also
        // selects the agreement from printList, so endPageNum must not exceed printList.size().
        for (int labelPageNo = startPageNum; labelPageNo < endPageNum; labelPageNo++) {
            // These sizes feed text box widths and the logs; the canvas itself is created at 45 by
            // 25 below.
            float labelWidth = (float) 43;   //标签宽度
            float labelHeight = (float) 23;   //标签高度
            float txtHeight = 3.8333333f; //文字行高
            float titleWidth = (float) 10.75;   //标题宽度
            float contentWidth = 23.035715f;   //内容宽度

            LogUtils.e("打印宽度", labelWidth);
            LogUtils.e("打印高度", labelHeight);
            LogUtils.e("打印线高度", txtHeight);
            LogUtils.e("打印标题宽度", titleWidth);
            LogUtils.e("打印内容宽度", contentWidth);
            LogUtils.e("第一行高度", contentWidth);
            LogUtils.e("第二行高度", (float) 12);
            LogUtils.e("第三行高度", 19.283333f);

            //drawEmptyLabel指令设置标签基础信息，后面所有绘制均在这基础上进行坐标定位
            List<String> fontNameList = new ArrayList<>();
            fontNameList.add("pingfang_medium_0.ttf");
            // Each page starts a fresh canvas, and every later draw call is placed on it until
            // generateLabelJson.
            PrintUtil.getInstance()
                    .drawEmptyLabel(45, 25, 0, fontNameList);

            // Agreement code row at y 6.633333, with a null code printed as an empty string after
            // the prefix.
            PrintUtil.getInstance()
                    .drawLabelText(2f, 6.633333f, labelWidth, txtHeight, "协议号：" + (printList.get(labelPageNo).getAgreementCode() == null ? "" : printList.get(labelPageNo).getAgreementCode()), "宋体", 2.4f, 0, 0, 1, 2, 0, 0, new boolean[]{false, false, false, false}, 0);

            PrintUtil.getInstance()
                    .drawLabelText(2f, 12f, titleWidth, txtHeight, getResources().getString(R.string.txt_name), "宋体", 2.4f, 0, 0, 1, 2, 0, 0, new boolean[]{false, false, false, false}, 0);
            // The name value sits at x 2 + 9.75 = 11.75 on the same y 12 row as its title, with a
            // null name printed as empty.
            PrintUtil.getInstance()
                    .drawLabelText(2f + 9.75f, 12f, 32.035713f, txtHeight, name == null ? "" : name, "宋体", 2.4f, 0, 0, 1, 2, 0, 0, new boolean[]{false, false, false, false}, 0);

            PrintUtil.getInstance()
                    .drawLabelText(2f, 19.283333f, labelWidth, txtHeight, "证件号：" + (cradId == null ? "" : cradId), "宋体", 2.4f, 0, 0, 1, 2, 0, 0, new boolean[]{false, false, false, false}, 0);
            // QR code at x 34.785713, 8 by 8, encoding the agreement code or a fixed placeholder
            // text when it is null, so the draw call never receives null.
            PrintUtil.getInstance()
                    .drawLabelQrCode(34.785713f, 1, 8, 8, printList.get(labelPageNo).getAgreementCode() == null ? "协议号为空" : printList.get(labelPageNo).getAgreementCode(), 31, 0);

            //绘制完标签内容后，调用generateLabelJson进行打印数据生成
            byte[] printData = PrintUtil.getInstance().generateLabelJson();
            // Converts the generated bytes to the page JSON string with the platform default
            // charset.
            String generateJson = new String(printData);
            // Also places the latest page JSON on the clipboard.
            ClipboardUtils.copyText(generateJson);
            //每生成一页打印数据，添加到以下两个列表
            String jsonData = generateJson;
            LogUtils.e(generateJson);
            // jsonList and infoList must grow together so that index i in both describes the same
            // page.
            jsonList.add(jsonData);
            // Per-page info: no rotation, zero margins, printQuantity set to the current quantity,
            // and a 45 by 25 size matching drawEmptyLabel; Float values concatenate as 45.0, 25.0
            // and, for example, 8.0 for printMultiple.
            String info = "{  \"printerImageProcessingInfo\": {" +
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
                    "    \"width\":" + 45.0f + "," +
                    "   \"height\":" + 25.0f + "," +
                    "\"printMultiple\":"+printMultiple+"," +
                    "  \"epc\": \"\"" +
                    "  }" +
                    "}";
            infoList.add(info);
        }
    }

    // 定义一个方法，用于根据已生成的页面数量和最大空闲缓冲区大小来生成打印数据
    private void generatePrintDataIfNeeded(int freeBufferSize) {
        Log.d("PrintMainActivity", "测试:generatePrintDataIfNeeded: ");
        // Once every page has been generated nothing more is drawn, so extra buffer-free callbacks
        // do nothing.
        if (generatedPrintDataPageCount < pageCount) {
            Log.d("PrintMainActivity", "测试:generatePrintDataIfNeeded: 2");

            // 其中 pageCount 是总页数
            // generatedPrintDataPageCount 是已生成页数
            // freeBufferSize 是缓冲区中队列可用的空闲数据量
            int dataPushSize = Math.min(pageCount - generatedPrintDataPageCount, freeBufferSize);

            // 根据实际情况生成对应页数的数据，生成的数据页码应与pageNo保持对应
            generateMultiPagePrintData(generatedPrintDataPageCount, generatedPrintDataPageCount + dataPushSize);

            // 只提交生成的数据
            PrintUtil.getInstance().commitData(jsonList.subList(generatedPrintDataPageCount,
                    generatedPrintDataPageCount + dataPushSize), infoList.subList(generatedPrintDataPageCount,
                    generatedPrintDataPageCount + dataPushSize));

            // 更新已生成页数，下次生成从正确的页码开始
            generatedPrintDataPageCount += dataPushSize;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_print_main;
    }

    @Override
    public void initView() {
        setTitle("打印条码");
        // api and multiRoom must be set here before getPrintAgreementList uses them.
        api = new AgreementControllerApi();
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        init();
    }

    @Override
    public void loading() {
        // Only the presence of the id extra is checked; its value is sent as the contract id.
        if (getIntent().getStringExtra("id") != null) {
            getPrintAgreementList();
        } else {
            ToastUtils.showToast(this, "数据错误");
            finish();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new submissions but does not interrupt a print task that is queued or
        // running.
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults are thermal mode 1, density 3 and multiple 8 when nothing is stored; context
        // comes from init, so init must have run first.
        SharedPreferences configuration = context.getSharedPreferences("printConfiguration", MODE_PRIVATE);
        printMode = configuration.getInt("printMode", 1);
        printDensity = configuration.getInt("printDensity", 3);
        printMultiple = configuration.getFloat("printMultiple", 8);
        // Syncs the radio buttons with the stored mode; a change in checked state also fires the
        // group listener, which writes the same mode back.
        if (printMode == 1) {
            rbThermal.setChecked(true);
        } else {
            rbThermalTransfer.setChecked(true);
        }
        // 0 表示已连接
        if (PrintUtil.isConnection() != 0) {
            llNotConnected.setVisibility(View.VISIBLE);
            llConnected.setVisibility(View.GONE);
        } else {
            llNotConnected.setVisibility(View.GONE);
            llConnected.setVisibility(View.VISIBLE);
            showPrint();
        }
    }

    private void init() {
        context = getApplicationContext();
        // 创建自定义的 ThreadFactory 实现 name 的指定
        ThreadFactory namedThreadFactory = (Runnable runnable) -> {
            Thread thread = new Thread(runnable);
            String name = "print_pool_%d";
            thread.setName(name);//在这里自定义线程名称
            return thread;
        };

        //初始化一个单线程的线程池
        executorService = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(1024),
                namedThreadFactory,
                new ThreadPoolExecutor.AbortPolicy());

        // Empty data lists and cleared flags exist before any button can start a job.
        initPrint();
        initEvent();
    }

    private void initEvent() {
        // Connect goes through the location-permission check before opening ConnectActivity.
        btnConnect.setOnClickListener(view -> permissionRequest());
        btnSinglePagePrint.setOnClickListener(view -> {
            // Mode is read from the radio button at tap time, so the current choice applies to
            // this job.
            printMode = rbThermal.isChecked() ? 1 : 2;
            // printList is filled only by the main Print button, so this button needs an earlier
            // selection.
            if (printList.size() < 1) {
                ToastUtils.showToast(activity, "请选择打印条码");
                return;
            }
            // One page and one copy, drawn from the first entry of printList.
            executorService.submit(() -> printLabel(1, 1));
        });
        btnMultiplePagePrint.setOnClickListener(view -> {
            printMode = rbThermal.isChecked() ? 1 : 2;
            // Three pages at two copies need at least three entries, since the pages index
            // printList 0 to 2.
            if (printList.size() < 3) {
                ToastUtils.showToast(activity, "请选择打印条码");
                return;
            }
            executorService.submit(() -> printLabel(3, 2));
        });
        btnImagePrint.setOnClickListener(view -> {
            printMode = rbThermal.isChecked() ? 1 : 2;
            // Prints llPrintView as one image on a 50 by 70 label; it does not read printList.
            executorService.submit(() -> printImage());
        });
        btnBitmapPrint.setOnClickListener(view -> {
        });
        tvDisconnect.setOnClickListener(view -> {
            // Disconnecting closes the printer and restores the default settings (mode 1, density
            // 3, multiple 8), then blanks the stored device name and address and stores
            // connectState 11.
            PrintUtil.close();
            SharedPreferences configuration = getSharedPreferences("printConfiguration", MODE_PRIVATE);
            SharedPreferences.Editor configurationEditor = configuration.edit();
            configurationEditor.putInt("printMode", 1);
            configurationEditor.putInt("printDensity", 3);
            configurationEditor.putFloat("printMultiple", 8);
            configurationEditor.apply();

            SharedPreferences sharedPreferences = getSharedPreferences("connectedPrinterInfo", MODE_PRIVATE);
            SharedPreferences.Editor configuration1Editor = sharedPreferences.edit();
            configuration1Editor.putString("deviceName", "");
            configuration1Editor.putString("deviceHardwareAddress", "");
            configuration1Editor.putInt("connectState", 11);
            configuration1Editor.apply();
            llNotConnected.setVisibility(View.VISIBLE);
            llConnected.setVisibility(View.GONE);
        });

        btnPrint.setOnClickListener(view -> {
            // printList and pageCount are rebuilt from the current selections in list order, so
            // pageCount equals printList.size() afterwards.
            printList.clear();

            pageCount = 0;
            for (int i = 0; i < printAgreementList.size(); i++) {
                if (printAgreementList.get(i).isSelect()) {
                    pageCount = pageCount + 1;
                    printList.add(printAgreementList.get(i));
                }
            }
            if (printList.size() == 0) {
                ToastUtils.showToast(activity, "请选择打印条码");
                return;
            }
            // The lambda reads pageCount and quantity when the executor runs it, not when it is
            // submitted.
            executorService.submit(() -> printLabel(pageCount, quantity));
        });

        rgPrintMode.setOnCheckedChangeListener((rg, checkedId) -> {
            // The checked button's label text decides the mode: matching RB_THERMAL stores 1, any
            // other stores 2.
            RadioButton rb = findViewById(checkedId);
            String modeStr = rb.getText().toString();
            SharedPreferences configuration = context.getSharedPreferences("printConfiguration", MODE_PRIVATE);
            SharedPreferences.Editor configurationEditor = configuration.edit();
            if (RB_THERMAL.equals(modeStr)) {
                configurationEditor.putInt("printMode", 1);
            } else {
                configurationEditor.putInt("printMode", 2);
            }
            configurationEditor.apply();
        });
    }


    private void initPrint() {
        initPrintData();
        isError = false;
        isCancel = false;
    }

    private void initPrintData() {
        // Fresh lists for each job so page indices start again at 0.
        jsonList = new ArrayList<>();
        infoList = new ArrayList<>();
    }

    private void printBitmap(Bitmap bitmap) {
        // Same job flow as printLabel, except that each buffer-free callback commits the given
        // bitmap as one image instead of drawn label pages.
        if (PrintUtil.isConnection() != 0) {
            handler.post(() -> ToastUtils.showToast(this, "未连接打印机"));
            return;
        }
        handler.post(() -> dialog = ToastUtils.showProgress(this, dialog, "打印中"));
        isError = false;
        isCancel = false;
        pageCount = 1;
        quantity = 1;
        // Single-element array so the anonymous callback can read a local counter.
        int[] generatedPrintDataPageCount = {0};

        // Total expected prints is pageCount × quantity, here 1 × 1 = 1.
        PrintUtil.getInstance().setTotalPrintQuantity(pageCount * quantity);

        LogUtils.e("PrintMainActivity", "参数设置-打印浓度：" + printDensity + "，打印模式:" + printMode);
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int code, int page) {
                Log.d("PrintMainActivity", "测试:onError");
                // Marks the job failed so onBufferFree stops, then shows the mapped message.
                isError = true;
                String error = ERROR_MESSAGES.get(code);
                handlePrintResult(error);
            }

            @Override
            public void onBufferFree(int num, int bufferFree) {
                if (isError || isCancel) {
                    return;
                }
                // Ignores callbacks that report a page number past the job.
                if (num > pageCount) {
                    return;
                }
                // The image committed below is sized by the bitmap's pixels divided by
                // printMultiple, e.g. 400 by 200 pixels at multiple 8 gives 50 by 25.
                if (generatedPrintDataPageCount[0] >= pageCount) {
                    return;
                }

                // 打印单张图片
                PrintUtil.getInstance().commitImageData(0, bitmap, bitmap.getWidth() / printMultiple, bitmap.getHeight() / printMultiple, 1, 0, 0, 0, 0, "");
            }

            @Override
            public void onProgress(int finishNum, int num, HashMap<String, Object> printResultArray) {
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = ToastUtils.showProgress(PrintMainActivity.this, dialog, "打印进度:" + "已打印到第" + finishNum + "页," + "第" + num + "份");
                });
                String message = "打印进度:已打印到第: " + finishNum;
                Log.d("PrintMainActivity", "测试：" + message);
                // 页数和份数都与最初设置的一致时表示打印结束
                if (finishNum == pageCount && num == quantity) {
                    Log.d("PrintMainActivity", "测试:onProgress: 结束打印");
                    boolean success = PrintUtil.getInstance().endPrintJob();
                    if (success) {
                        Log.d("PrintMainActivity", "结束打印成功");
                    } else {
                        Log.d("PrintMainActivity", "结束打印失败");
                    }

                    handlePrintResult("打印成功");
                }
            }

            @Override
            public void onCancelJob(boolean byHost) {
                // Cancel only sets the flag; the next onBufferFree sees it and stops feeding data.
                isCancel = true;
            }

            @Override
            public void onError(int errorCode) {
            }

        });

    }

    private void printBitmap2(Bitmap bitmap) {
        if (PrintUtil.isConnection() != 0) {
            handler.post(() -> ToastUtils.showToast(this, "未连接打印机"));
            return;
        }
        handler.post(() -> dialog = ToastUtils.showProgress(this, dialog, "打印中"));
        isError = false;
        isCancel = false;
        pageCount = 1;
        quantity = 1;
        int[] generatedPrintDataPageCount = {0};

        PrintUtil.getInstance().setTotalPrintQuantity(pageCount * quantity);
        // Differs from printBitmap in preparing an empty 50 by 70 canvas rotated 90 before the job
        // starts.
        PrintUtil.getInstance().drawEmptyLabel(50, 70, 90, "");
        LogUtils.e("PrintMainActivity", "参数设置-打印浓度：" + printDensity + "，打印模式:" + printMode);
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int code, int page) {
                Log.d("PrintMainActivity", "测试:onError");
                isError = true;
                String error = ERROR_MESSAGES.get(code);
                handlePrintResult(error);
            }

            @Override
            public void onBufferFree(int num, int bufferFree) {
                if (isError || isCancel) {
                    return;
                }
                if (num > pageCount) {
                    return;
                }
                // As in printBitmap, the image committed below is the bitmap's pixel size divided
                // by printMultiple.
                if (generatedPrintDataPageCount[0] >= pageCount) {
                    return;
                }

                // 打印单张图片
                PrintUtil.getInstance().commitImageData(0, bitmap, bitmap.getWidth() / printMultiple, bitmap.getHeight() / printMultiple, 1, 0, 0, 0, 0, "");
            }

            @Override
            public void onProgress(int finishNum, int num, HashMap<String, Object> printResultArray) {
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = ToastUtils.showProgress(PrintMainActivity.this, dialog, "打印进度:" + "已打印到第" + finishNum + "页," + "第" + num + "份");
                });
                String message = "打印进度:已打印到第: " + finishNum;
                Log.d("PrintMainActivity", "测试：" + message);
                // 页数和份数都与最初设置的一致时表示打印结束
                if (finishNum == pageCount && num == quantity) {
                    Log.d("PrintMainActivity", "测试:onProgress: 结束打印");
                    boolean success = PrintUtil.getInstance().endPrintJob();
                    if (success) {
                        Log.d("PrintMainActivity", "结束打印成功");
                    } else {
                        Log.d("PrintMainActivity", "结束打印失败");
                    }

                    handlePrintResult("打印成功");
                }
            }

            @Override
            public void onCancelJob(boolean byHost) {
                isCancel = true;
            }

            @Override
            public void onError(int errorCode) {
            }

        });

    }

    private void printImage() {
        if (PrintUtil.isConnection() != 0) {
            handler.post(() -> ToastUtils.showToast(this, "未连接打印机"));
            return;
        }
        handler.post(() -> dialog = ToastUtils.showProgress(this, dialog, "打印中"));
        isError = false;
        isCancel = false;
        // Clears jsonList and infoList so this single page is index 0 in both.
        initPrintData();
        pageCount = 1;
        quantity = 1;
        // Info for the image page: rotated 90, zero margins, 50 by 70, matching the canvas drawn
        // below.
        String info = "{  \"printerImageProcessingInfo\": {" +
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
                "\"printMultiple\":"+printMultiple+"," +
                "  \"epc\": \"\"" +
                "  }" +
                "}";
        infoList.add(info);

        // Rotated 90 canvas with no fonts, since only an image is drawn on it.
        PrintUtil.getInstance().drawEmptyLabel(50, 70, 90, new ArrayList<>());

        // Snapshots llPrintView as currently laid out, then Base64-encodes it so it can be drawn
        // over the whole 50 by 70 canvas from the origin.
        Bitmap bitmap = ImageUtils.view2Bitmap(llPrintView);
        String base64 = Base64BitmapUtil.bitmapToBase64(bitmap);

        PrintUtil.getInstance().drawLabelImage(base64, 0, 0, 50, 70, 0, 1, 127f);

        byte[] bitmapData = PrintUtil.getInstance().generateLabelJson();
        String jsonData = new String(bitmapData);
        jsonList.add(jsonData);
        // Array holder lets the callback record that the prepared lists have been committed.
        int[] committedPages = {0};

        // 1 page × 1 copy = 1 expected print.
        int initPrintQuantity = pageCount * quantity;
        PrintUtil.getInstance().setTotalPrintQuantity(initPrintQuantity);
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onError(int errorCode, int printQuantity) {
                Log.d("PrintMainActivity", "测试:onError");
                isError = true;
                String error = ERROR_MESSAGES.get(errorCode);
                handlePrintResult(error);
            }

            @Override
            public void onBufferFree(int printState, int freeBufferSize) {
                if (isError || isCancel) {
                    return;
                }
                if (printState > pageCount) {
                    return;
                }

                // The single prepared page is committed as a whole list, once; there is no
                // per-page slicing here.
                if (committedPages[0] < pageCount) {
                    PrintUtil.getInstance().commitData(jsonList, infoList);
                    committedPages[0] = pageCount;
                }
            }

            @Override
            public void onProgress(final int printedNum, final int printNum, HashMap<String, Object> hashMap) {
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = ToastUtils.showProgress(PrintMainActivity.this, dialog, "打印进度:" + "已打印到第" + printedNum + "页," + "第" + printNum + "份");
                });
                String message = "打印进度:已打印到第: " + printedNum;
                Log.d("PrintMainActivity", message);
                if (printedNum == pageCount && printNum == quantity) {
                    Log.d("PrintMainActivity", "测试:onProgress: 结束打印");
                    boolean success = PrintUtil.getInstance().endPrintJob();
                    if (success) {
                        Log.d("PrintMainActivity", "结束打印成功");
                    } else {
                        Log.d("PrintMainActivity", "结束打印失败");
                    }

                    handlePrintResult("打印成功");
                }
            }

            @Override
            public void onCancelJob(boolean byHost) {
                isCancel = true;
            }

            @Override
            public void onError(int errorCode) {
            }

        });

    }

    /**
     * Runs on the executor thread; finalPageCount pages are drawn lazily from printList, and each
     * is printed finalQuantity times.
     */
    private void printLabel(final int finalPageCount, final int finalQuantity) {
        Log.d("PrintMainActivity", "printLabel:开始打印 ");

        if (PrintUtil.isConnection() != 0) {
            handler.post(() -> ToastUtils.showToast(this, "未连接打印机"));
            return;
        }
        // The progress dialog is posted to the main thread because this method runs on the
        // executor.
        handler.post(() -> dialog = ToastUtils.showProgress(this, dialog, "打印中"));
        isError = false;
        isCancel = false;
        // Lists and counter are reset together, since generatePrintDataIfNeeded depends on them
        // staying aligned.
        initPrintData();
        generatedPrintDataPageCount = 0;  // 用于记录当前生成的页码
        pageCount = finalPageCount;
        quantity = finalQuantity;
        // For 2 selected pages and 3 copies, setTotalPrintQuantity receives 6.
        int initPrintQuantity = pageCount * quantity;
        PrintUtil.getInstance().setTotalPrintQuantity(initPrintQuantity);

        Log.d("PrintMainActivity", "测试:参数设置-打印浓度： " + printDensity + "，打印模式:" + printMode);
        PrintUtil.getInstance().startPrintJob(printDensity, 1, printMode, new PrintCallback() {
            @Override
            public void onBufferFree(int printNum, int number) {
                Log.d("PrintMainActivity", "测试-空闲数据回调-数据生成判断-总页数 " + pageCount + ",已生成页数:" + generatedPrintDataPageCount + ",空闲回调数据长度：" + number);
                // 主动监听是否出错或者用户点击取消打印
                if (isError || isCancel) {
                    Log.d("PrintMainActivity", "测试-空闲数据回调-结束打印");
                    return;
                }
                // A page number beyond pageCount means there is nothing left to generate.
                if (printNum > pageCount) {
                    Log.d("PrintMainActivity", "测试-空闲数据回调-结束打印");
                    return;
                }
                // Generates at most the reported free amount, and never past pageCount.
                generatePrintDataIfNeeded(number);
            }

            @Override
            public void onProgress(final int printedNum, final int printNum, HashMap<String, Object> hashMap) {
                String message = "打印进度:已打印到第" + printedNum + "页," + "第" + printNum + "份";
                Log.d("PrintMainActivity", "printLabel:打印完成 ");
                Log.d("PrintMainActivity", "测试:" + message);

                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = ToastUtils.showProgress(PrintMainActivity.this, dialog, message);
                });

                // Completion is the report where the page and copy numbers both reach their
                // targets, e.g. (2, 3) for 2 pages × 3 copies; earlier reports only refresh the
                // dialog.
                if (printedNum == pageCount && printNum == quantity) {
                    Log.d("PrintMainActivity", "测试:onProgress: 结束打印");
                    boolean success = PrintUtil.getInstance().endPrintJob();
                    if (success) {
                        Log.d("PrintMainActivity", "结束打印成功");
                    } else {
                        Log.d("PrintMainActivity", "结束打印失败");
                    }

                    handlePrintResult("打印成功");
                }
            }

            @Override
            public void onCancelJob(boolean byUser) {
                Log.d("PrintMainActivity", "onCancelJob: " + byUser);
                isCancel = true;
            }

            @Override
            public void onError(int errorCode, int printQuantity) {
                Log.d("PrintMainActivity", "测试：报错");
                isError = true;
                String error = ERROR_MESSAGES.get(errorCode);
                // An unmapped code shows an empty toast instead of passing null.
                if (error == null) {
                    error = "";
                }
                String finalError = error;
                handlePrintResult(finalError);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }


    private void permissionRequest() {
        // Without fine location permission an explanation dialog comes first; with it,
        // ConnectActivity opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).setDialog("申请权限", "连接打印设备需要用到位置权限，为了顺利使用打印功能，请允许APP获得位置权限", "确定", "取消",
                    new AlertDialog.IosDialogListener() {
                        @Override
                        public void right() {

                        }

                        @Override
                        public void left() {
                            // Requests both coarse and fine location; only a full grant opens
                            // ConnectActivity, and a denial leaves the screen unchanged.
                            final String[] runtimePermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                            AndPermission.with(PrintMainActivity.this)
                                    .runtime()
                                    .permission(runtimePermission)
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            Intent intent = new Intent(context, ConnectActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                        }
                                    })
                                    .start();
                        }
                    }).show();
        } else {
            Intent intent = new Intent(context, ConnectActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A full grant goes on to the GPS check; otherwise the list passed in is toasted on the main
     * thread.
     */
    private void handlePermissionResult(boolean result, List<String> grantedList, List<String> listData) {
        if (result) {
            // 所有权限都打开
            handleAllPermissionsGranted();
        } else {
            // 部分权限拒绝
            handler.post(() -> showPermissionFailedToast(listData));
        }

    }

    /**
     * Carries the success text as well as error messages; it dismisses the progress dialog and
     * shows the toast on the main thread.
     */
    private void handlePrintResult(String errorMsg) {
        handler.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showToast(activity, errorMsg);
        });
    }


    private void showPrint() {
        // Fills the connected panel from the stored device name and hardware address, blank when
        // absent.
        SharedPreferences sharedPreferences = this.getSharedPreferences("connectedPrinterInfo", MODE_PRIVATE);
        if (sharedPreferences != null) {
            tvDeviceName.setText(sharedPreferences.getString("deviceName", ""));
            tvAddress.setText(sharedPreferences.getString("deviceHardwareAddress", ""));
        }
    }

    /**
     * Reads an asset file line by line and joins the lines without separators; on IOException the
     * text read so far, possibly empty, is returned, and try-with-resources closes the reader.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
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


    public void getPrintAgreementList() {
        // Shows an untitled progress dialog until the response arrives.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementInfoParam param = new AgreementInfoParam();
        // Contract id from the intent, with the stored user's id and token and the multiRoom flag
        // read in initView.
        param.setContractId(getIntent().getExtras().getString("id"));
        param.setUserId(SPuUtils.getUser().getUserId());
        param.setMultiRoom(multiRoom);
        api.getAgreementInfoUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseAgreementInfoVO>() {
            @Override
            public void onResponse(ResponseAgreementInfoVO responseLogin) {
                // Drops a response that arrives after the activity is gone or finishing, so no
                // views are touched.
                if (!DismissUtils.isLive(PrintMainActivity.this)) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A code other than 200 goes to DismissUtils.isLogin with the server message; a
                // 200 with no agreements dismisses the dialog and builds no list.
                if (responseLogin.getCode().equals("200")) {
                    if (responseLogin.getData() != null && responseLogin.getData().getAgreementList() != null && responseLogin.getData().getAgreementList().size() > 0) {
                        printAgreementList.clear();
                        // 只保留指定内容类型的协议
                        for (int i = 0; i < responseLogin.getData().getAgreementList().size(); i++) {
                            // Keeps agreements whose content type is 5, 6, 7, 8, 9 or 11; order
                            // from the response is preserved.
                            if ("5".equals(responseLogin.getData().getAgreementList().get(i).getContentType()) ||
                                    "6".equals(responseLogin.getData().getAgreementList().get(i).getContentType()) ||
                                    "7".equals(responseLogin.getData().getAgreementList().get(i).getContentType()) ||
                                    "8".equals(responseLogin.getData().getAgreementList().get(i).getContentType()) ||
                                    "9".equals(responseLogin.getData().getAgreementList().get(i).getContentType()) ||
                                    "11".equals(responseLogin.getData().getAgreementList().get(i).getContentType())) {
                                printAgreementList.add(responseLogin.getData().getAgreementList().get(i));
                            }
                        }

                        // The contract type picks whose details are printed: the listed types use
                        // party A's name and card number, all other types the mother's.
                        Contract contract = responseLogin.getData().getContract();
                        if ("9".equals(contract.getType()) ||
                                "14".equals(contract.getType()) ||
                                "15".equals(contract.getType()) ||
                                "17".equals(contract.getType()) ||
                                "22".equals(contract.getType()) ||
                                "25".equals(contract.getType()) ||
                                "26".equals(contract.getType()) ||
                                "27".equals(contract.getType()) ||
                                "28".equals(contract.getType()) ||
                                "29".equals(contract.getType()) ||
                                "30".equals(contract.getType())) {
                            name = contract.getPartyAName();
                            cradId = contract.getPartyACardNum();
                        } else {
                            name = contract.getMotherName();
                            cradId = contract.getMotherIdCard();
                        }

                        // The list is built only after name and cradId are set, since the adapter
                        // receives both.
                        setInitPrintList();
                    }
                } else {
                    DismissUtils.isLogin(PrintMainActivity.this, responseLogin.getCode(), responseLogin.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    public void setInitPrintList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The adapter is given printAgreementList itself, so selection toggled on its items is
        // what the Print button later reads.
        adapter = new PrintAgreementAdapter(R.layout.item_print_agreement, printAgreementList);
        adapter.setName(name);
        adapter.setCradId(cradId);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped agreement's selection and redraws only that row.
                Agreement agreement = printAgreementList.get(position);
                agreement.setSelect(!agreement.isSelect());
                printAgreementList.set(position, agreement);
                LogUtils.e("打印条码：" + printAgreementList.get(position).isSelect());
                adapter.notifyItemChanged(position);
            }
        });

        tvNum.setText(quantity + "");
        // Minus stops at 1 and plus refuses past 20, so quantity stays within 1 to 20, and the
        // label shows the current value.
        ivJian.setOnClickListener(v -> {
            if (quantity > 1) {
                quantity = quantity - 1;
            }
            tvNum.setText(quantity + "");
        });
        ivJia.setOnClickListener(v -> {
            if (quantity >= 20) {
                ToastUtils.showToast(activity, "最多只能打印20份");
                return;
            }
            quantity = quantity + 1;
            tvNum.setText(quantity + "");
        });
    }


    /**
     * 判断GPS是否开启
     */
    public boolean isGpsEnabled(Context mContext) {
        // Reports only the GPS provider's state.
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showPermissionFailedToast(List<String> listData) {
        ToastUtils.showToast(this, "权限打开失败" + listData);
    }

    private void showGpsEnableDialog() {
        new AlertDialog(this).setDialog("提示", "请开启GPS，未开启可能导致无法正常进行蓝牙搜索", "确定", "取消",
                new AlertDialog.IosDialogListener() {
                    @Override
                    public void right() {

                    }

                    @Override
                    public void left() {
                        // Opens the system location settings screen.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }).show();
    }

    private void handleAllPermissionsGranted() {
        // When GPS is off, a dialog offers to open the location settings, posted to the main
        // thread.
        if (!isGpsEnabled(context)) {
            handler.post(this::showGpsEnableDialog);
        }
    }
}
