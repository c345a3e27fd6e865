/*
 * Forwards all printer work to the SDK's JCPrinter, which is looked up with the application
 * context on every call. PrintUtil's only state is the static connection type. The instance from
 * getInstance has no fields of its own. The drawing methods build one label in the SDK,
 * generateLabelJson serialises it for commitData, and the job methods drive printing through the
 * PrintCallback passed to startPrintJob.
 */
package com.jalrara.umbilicalcord.utils;

import android.graphics.Bitmap;

import com.jalrara.umbilicalcord.AppContext;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签打印机的统一入口：静态方法管连接（蓝牙连接、是否已连接、断开），getInstance()的实例方法
 * 画标签（单位毫米）和执行打印任务，都交给打印机SDK的JCPrinter。
 * 打印任务的顺序：setTotalPrintQuantity → startPrintJob，在onBufferFree里commitData/commitImageData，
 * 在onProgress打完最后一份后endPrintJob。
 */
public class PrintUtil {
    /**
     * Created lazily by getInstance; holds no fields of its own.
     */
    private static PrintUtil instance;
    /**
     * 当前连接方式：0蓝牙，-1未连接或正在连接
     */
    private static int connectedType = -1;

    private PrintUtil() {
    }

    /**
     * synchronized ensures only one instance is created even when calls run concurrently.
     */
    public static synchronized PrintUtil getInstance() {
        if (instance == null) {
            instance = new PrintUtil();
        }
        return instance;
    }

    private static JCPrinter printer() {
        // AppContext.mContext must already be set before any printer method runs.
        return JCPrinter.getInstance(AppContext.mContext);
    }

    /**
     * 连接该蓝牙地址的打印机：0成功，-1失败（地址无效或连不上）。成功后连接方式记为蓝牙（0）。
     */
    public static int connectBluetoothPrinter(String address) {
        int result = printer().connect(address);
        // A failed attempt leaves connectedType unchanged, so any earlier value is kept.
        if (result == 0) {
            connectedType = 0;
        }
        return result;
    }

    /**
     * 0表示已连接，其他为未连接
     */
    public static int isConnection() {
        return printer().isConnection();
    }

    public static int getConnectedType() {
        return connectedType;
    }

    public static void setConnectedType(int type) {
        connectedType = type;
    }

    /**
     * 断开打印机，进行中的打印任务被取消
     */
    public static void close() {
        printer().close();
        // Reset after closing so getConnectedType reports not connected.
        connectedType = -1;
    }

    /**
     * 新建一张宽width、高height（毫米）的标签，rotate为旋转角度；之后的绘制都以它定位。
     * fonts为标签文字要用的字体文件名。
     */
    public void drawEmptyLabel(float width, float height, int rotate, List<String> fonts) {
        printer().drawEmptyLabel(width, height, rotate, fonts);
    }

    /**
     * 同上，font为单个字体文件名，""表示只用默认字体。
     */
    public void drawEmptyLabel(float width, float height, int rotate, String font) {
        List<String> fonts = new ArrayList<>();
        // A null or empty font gives an empty list rather than a list holding an empty name.
        if (font != null && !font.isEmpty()) {
            fonts.add(font);
        }
        drawEmptyLabel(width, height, rotate, fonts);
    }

    /**
     * 文字框。alignH 0左1中2右，alignV 0上1中2下；fontStyle为{粗体, 斜体, 下划线, 删除线}。
     */
    public void drawLabelText(float x, float y, float width, float height, String value, String fontFamily,
                              float fontSize, int rotate, int alignH, int alignV, int lineMode,
                              float letterSpacing, float lineSpacing, boolean[] fontStyle) {
        printer().drawLabelText(x, y, width, height, value, fontFamily, fontSize, rotate, alignH, alignV,
                lineMode, letterSpacing, lineSpacing, fontStyle);
    }

    /**
     * 同上，末尾多一个排版方式参数；打印机只支持横排（0），该参数不影响结果。
     */
    public void drawLabelText(float x, float y, float width, float height, String value, String fontFamily,
                              float fontSize, int rotate, int alignH, int alignV, int lineMode,
                              float letterSpacing, float lineSpacing, boolean[] fontStyle, int typesetting) {
        drawLabelText(x, y, width, height, value, fontFamily, fontSize, rotate, alignH, alignV, lineMode,
                letterSpacing, lineSpacing, fontStyle);
    }

    /**
     * Position and size use the label's millimetre coordinates, like the other draw calls. Every
     * argument goes to the SDK unchanged.
     */
    public void drawLabelQrCode(float x, float y, float width, float height, String value, int codeType, int rotate) {
        printer().drawLabelQrCode(x, y, width, height, value, codeType, rotate);
    }

    /**
     * Every argument, including dashWidth, goes to the SDK unchanged.
     */
    public void drawLabelLine(float x, float y, float width, float height, int rotate, int lineType, float[] dashWidth) {
        printer().drawLabelLine(x, y, width, height, rotate, lineType, dashWidth);
    }

    /**
     * 图形边框：graphType 1圆、2椭圆、3矩形（cornerRadius圆角）；lineType 2为虚线。
     */
    public void drawLabelGraph(float x, float y, float width, float height, int graphType, int rotate,
                               float cornerRadius, float lineWidth, int lineType, float[] dashWidth) {
        printer().drawLabelGraph(x, y, width, height, graphType, rotate, cornerRadius, lineWidth, lineType, dashWidth);
    }

    /**
     * Base64图片缩放到框内；imageProcessingType 1按阈值imageProcessingValue二值化。
     */
    public void drawLabelImage(String imageData, float x, float y, float width, float height, int rotate,
                               int imageProcessingType, float imageProcessingValue) {
        printer().drawLabelImage(imageData, x, y, width, height, rotate, imageProcessingType, imageProcessingValue);
    }

    /**
     * 自drawEmptyLabel以来画的标签，UTF-8的JSON，作为commitData的一页。
     */
    public byte[] generateLabelJson() {
        // Call once per page, after drawEmptyLabel and that page's draw calls. Pair each result
        // with the page's info JSON in commitData.
        return printer().generateLabelJson();
    }

    /**
     * 本次任务共打印的张数（页数×份数）
     */
    public void setTotalPrintQuantity(int total) {
        // Call before startPrintJob. For example, 2 labels printed 3 times each gives 6.
        printer().setTotalPrintQuantity(total);
    }

    /**
     * 开始打印任务：density浓度，printMode 1热敏、2热转印；未连接等错误经callback.onError回报。
     */
    public void startPrintJob(int density, int paperType, int printMode, PrintCallback callback) {
        // paperType goes to the SDK unchanged. Page data is then sent from the callback, not from
        // here.
        printer().startPrintJob(density, paperType, printMode, callback);
    }

    /**
     * 提交若干页：jsonList.get(i)为generateLabelJson的结果，infoList.get(i)为该页的打印参数JSON。
     */
    public void commitData(List<String> jsonList, List<String> infoList) {
        // The two lists are matched by index, so they must have the same length and the same page
        // order.
        printer().commitData(jsonList, infoList);
    }

    /**
     * 直接打印一张图片，width、height为毫米，边距为毫米（上、左、下、右）。
     */
    public void commitImageData(int orientation, Bitmap bitmap, float width, float height, int quantity,
                                int marginTop, int marginLeft, int marginBottom, int marginRight, String epc) {
        // All values go to the SDK unchanged. This is the image path, as an alternative to
        // commitData's JSON pages.
        printer().commitImageData(orientation, bitmap, width, height, quantity, marginTop, marginLeft,
                marginBottom, marginRight, epc);
    }

    /**
     * 结束任务，没有任务时返回false
     */
    public boolean endPrintJob() {
        // Call after onProgress reports the last copy, as the class comment orders.
        return printer().endPrintJob();
    }
}
