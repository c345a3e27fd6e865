/*
 * Stand-in for the label-printer SDK's printer (a Bluetooth label printer; the vendor SDK is not
 * served by any registry). It "connects" to a Bluetooth address, lets the app draw a label on a
 * board in millimetres (text, QR code, line, shape, picture) and keeps it as label JSON, then
 * prints the pages it is sent: each page is drawn in black and white at its dots per mm, spooled
 * as a picture and handed as a PageJob to a ProtocolV6PrinterTask, which sends it over the link
 * (rows in LZO1X-compressed batches, later pages as diffs against the page before) to the
 * printer device stand-in (PrinterDevice). The device rebuilds the page from what it was sent
 * and writes each copy as a PNG into the app's files dir, folder "printed/"; the task reports
 * each copy the device reports printed through the job's PrintCallback (onProgress), and
 * onBufferFree asks for more pages.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melbebex.www.jcprintersdk.PageData;
import com.melbebex.www.jcprintersdk.PageJob;
import com.melbebex.www.jcprintersdk.ProtocolV6PrinterTask;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JCPrinter {

    /** A printer fault; code is an error code of PrintCallback.onError or a protocol code. */
    public static class PrinterException extends RuntimeException {
        private final int code;

        public PrinterException(int code) {
            super("printer error " + code);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Error codes reported to PrintCallback.onError. */
    public static final int ERROR_BUSY = 9, ERROR_DENSITY = 19, ERROR_COMMUNICATION = 22,
            ERROR_DISCONNECTED = 23, ERROR_JSON = 26, ERROR_MODE = 31;
    /** Pages the printer takes per onBufferFree. */
    private static final int BUFFER_PAGES = 5;
    /** Dots per millimetre when the page info gives none (203 dpi). */
    private static final float DEFAULT_MULTIPLE = 8f;
    /** Spooled page pictures, by page number. */
    private static final String SPOOL_NAME = "page_%d.png";

    private static JCPrinter sInstance;

    private final File outputDir;
    private final File spoolDir;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "label-printer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile String address;
    private volatile PrinterDevice device;
    private JSONObject label;
    private int totalQuantity;
    private volatile Job job;

    private final Context appContext;

    private JCPrinter(Context context) {
        appContext = context.getApplicationContext();
        outputDir = new File(appContext.getFilesDir(), "printed");
        spoolDir = new File(appContext.getCacheDir(), "print-spool");
    }

    /** One printer per running app: a new Application (a new process, as in each test) gets its own, not connected. */
    public static synchronized JCPrinter getInstance(Context context) {
        if (sInstance == null || sInstance.appContext != context.getApplicationContext()) {
            sInstance = new JCPrinter(context);
        }
        return sInstance;
    }

    // ---- connection ----

    /** Connects to the printer at this Bluetooth address: 0 when connected, -1 when it cannot be. */
    public int connect(String bluetoothAddress) {
        if (bluetoothAddress == null || !BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
            return -1;
        }
        if (!bluetoothAddress.equals(address)) {
            device = new PrinterDevice(outputDir);
        }
        address = bluetoothAddress;
        return 0;
    }

    /** 0 while connected, -1 otherwise. */
    public int isConnection() {
        return address != null ? 0 : -1;
    }

    /** Disconnects; a running job is cancelled (onCancelJob(false)). */
    public void close() {
        address = null;
        Job current = job;
        job = null;
        if (current != null && !current.stopped) {
            current.stopped = true;
            current.task.cancel();
            current.callback.onCancelJob(false);
        }
    }

    // ---- drawing board (millimetres; rotate in degrees) ----

    /** Starts a new label of this size; the fonts are the ones its texts may name. */
    public void drawEmptyLabel(float width, float height, int rotate, List<String> fonts) {
        label = new JSONObject();
        try {
            label.put("width", width).put("height", height).put("rotate", rotate)
                    .put("fonts", new JSONArray(fonts == null ? Collections.<String>emptyList() : fonts))
                    .put("elements", new JSONArray());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A text box. alignH 0 left, 1 centre, 2 right; alignV 0 top, 1 middle, 2 bottom; fontStyle is
     * {bold, italic, underline, strike-through}. The text wraps at the box width and shrinks until
     * it fits the box height.
     */
    public void drawLabelText(float x, float y, float width, float height, String value, String fontFamily,
                              float fontSize, int rotate, int alignH, int alignV, int lineMode,
                              float letterSpacing, float lineSpacing, boolean[] fontStyle) {
        JSONArray style = new JSONArray();
        for (int i = 0; i < 4; i++) {
            style.put(fontStyle != null && i < fontStyle.length && fontStyle[i]);
        }
        add(element("text", x, y, width, height, rotate), "value", value == null ? "" : value,
                "fontFamily", fontFamily, "fontSize", fontSize, "alignH", alignH, "alignV", alignV,
                "lineMode", lineMode, "letterSpacing", letterSpacing, "lineSpacing", lineSpacing, "fontStyle", style);
    }

    /** A QR code filling the box. */
    public void drawLabelQrCode(float x, float y, float width, float height, String value, int codeType, int rotate) {
        add(element("qrcode", x, y, width, height, rotate), "value", value == null ? "" : value, "codeType", codeType);
    }

    /** A line drawn as a filled box; lineType 2 is dashed with dashWidth {on, off} in mm. */
    public void drawLabelLine(float x, float y, float width, float height, int rotate, int lineType, float[] dashWidth) {
        add(element("line", x, y, width, height, rotate), "lineType", lineType, "dashWidth", floats(dashWidth));
    }

    /** An outline: graphType 1 circle, 2 ellipse, 3 rectangle (with cornerRadius); lineType 2 dashed. */
    public void drawLabelGraph(float x, float y, float width, float height, int graphType, int rotate,
                               float cornerRadius, float lineWidth, int lineType, float[] dashWidth) {
        add(element("graph", x, y, width, height, rotate), "graphType", graphType, "cornerRadius", cornerRadius,
                "lineWidth", lineWidth, "lineType", lineType, "dashWidth", floats(dashWidth));
    }

    /** A Base64 picture scaled into the box; processing type 1 turns it black and white at threshold. */
    public void drawLabelImage(String imageData, float x, float y, float width, float height, int rotate,
                               int imageProcessingType, float imageProcessingValue) {
        add(element("image", x, y, width, height, rotate), "imageData", imageData,
                "imageProcessingType", imageProcessingType, "imageProcessingValue", imageProcessingValue);
    }

    /** The label drawn since drawEmptyLabel, as UTF-8 JSON. */
    public byte[] generateLabelJson() {
        return (label == null ? "{}" : label.toString()).getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject element(String type, float x, float y, float width, float height, int rotate) {
        try {
            return new JSONObject().put("type", type).put("x", x).put("y", y)
                    .put("width", width).put("height", height).put("rotate", rotate);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void add(JSONObject element, Object... keyValues) {
        if (label == null) {
            throw new IllegalStateException("drawEmptyLabel must come first");
        }
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                element.put((String) keyValues[i], keyValues[i + 1]);
            }
            label.getJSONArray("elements").put(element);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONArray floats(float[] values) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; values != null && i < values.length; i++) {
                array.put(i, (double) values[i]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return array;
    }

    // ---- print job ----

    /** Copies of all pages the next job will print (pages × copies). */
    public void setTotalPrintQuantity(int total) {
        totalQuantity = total;
    }

    /**
     * Starts a job: density 1-15, printMode 1 thermal or 2 thermal transfer. The callback is then
     * asked for pages with onBufferFree, on the printer's thread.
     */
    public void startPrintJob(int density, int paperType, int printMode, PrintCallback callback) {
        int error = address == null ? ERROR_DISCONNECTED
                : job != null && !job.stopped ? ERROR_BUSY
                : printMode != 1 && printMode != 2 ? ERROR_MODE
                : density < 1 || density > 15 ? ERROR_DENSITY : 0;
        if (error != 0) {
            worker.execute(() -> callback.onError(error, 0));
            return;
        }
        final Job started = new Job(totalQuantity, density, callback, device);
        job = started;
        worker.execute(() -> {
            if (started.stopped) {
                return;
            }
            started.device.startJob(started.id);
            started.task.totalQuantity = started.total;
            started.task.startJob(started, started.device.input(), started.device.output());
            if (!started.stopped) {
                callback.onBufferFree(1, BUFFER_PAGES);
            }
        });
    }

    /** Prints pages: labelJsons.get(i) from generateLabelJson, printInfos.get(i) its print settings. */
    public void commitData(List<String> labelJsons, List<String> printInfos) {
        final Job target = job;
        final List<String> jsons = new ArrayList<>(labelJsons);
        final List<String> infos = new ArrayList<>(printInfos);
        worker.execute(() -> {
            for (int i = 0; i < jsons.size() && target != null && !target.stopped; i++) {
                int page = target.pages + 1;
                try {
                    String info = i < infos.size() ? infos.get(i) : "{}";
                    JSONObject settings = new JSONObject(info).optJSONObject("printerImageProcessingInfo");
                    queuePage(target, page, renderPage(jsons.get(i), info, target.density),
                            settings == null ? 1 : settings.optInt("printQuantity", 1));
                } catch (JSONException e) {
                    stop(target, ERROR_JSON, page);
                }
            }
            print(target);
        });
    }

    /**
     * Prints a picture as one page of width × height mm, its size setting the dots per mm; margins
     * in mm (top, left, bottom, right); orientation in degrees.
     */
    public void commitImageData(int orientation, Bitmap bitmap, float width, float height, int quantity,
                                int marginTop, int marginLeft, int marginBottom, int marginRight, String epc) {
        final Job target = job;
        worker.execute(() -> {
            if (target == null || target.stopped) {
                return;
            }
            float multiple = width > 0 ? bitmap.getWidth() / width : DEFAULT_MULTIPLE;
            Bitmap page = place(bitmap, multiple, new float[]{marginTop, marginLeft, marginBottom, marginRight}, 0, 0, orientation);
            queuePage(target, target.pages + 1, blackAndWhite(page, target.density), quantity);
            print(target);
        });
    }

    /** Ends the job; one that has not printed all its copies is cancelled (onCancelJob(true)). */
    public boolean endPrintJob() {
        Job current = job;
        if (current == null) {
            return false;
        }
        job = null;
        if (!current.stopped && current.printed < current.total) {
            current.stopped = true;
            current.task.cancel();
            current.callback.onCancelJob(true);
        }
        current.stopped = true;
        return true;
    }

    private void askForMore(Job target) {
        if (target != null && !target.stopped && target.printed < target.total) {
            target.callback.onBufferFree(target.pages + 1, BUFFER_PAGES);
        }
    }

    private static void stop(Job target, int error, int page) {
        if (!target.stopped) {
            target.stopped = true;
            target.task.cancel();
            target.callback.onError(error, page);
        }
    }

    /**
     * Queues one page on the job's printer task: the page's dots are spooled as a PNG, which the
     * task turns into page data (diffed against the page before).
     */
    private void queuePage(Job target, int page, Bitmap dots, int copies) {
        if (target.stopped) {
            return;
        }
        target.pages = page;
        spoolDir.mkdirs();
        File spool = new File(spoolDir, String.format(Locale.US, SPOOL_NAME, page));
        try {
            try (OutputStream out = new FileOutputStream(spool)) {
                dots.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PageData data = (PageData) target.task.generatePageData(spoolDir.getPath(), SPOOL_NAME, page);
            data.density = target.density;
            target.task.addJob(new PageJob(page, Math.max(1, copies), data));
        } catch (IOException | PrinterException e) {
            stop(target, ERROR_COMMUNICATION, page);
        } finally {
            spool.delete();
        }
    }

    /** Sends the queued pages and waits until the printer has printed them, then asks for more. */
    private void print(Job target) {
        if (target != null && !target.stopped) {
            target.task.sendQueuedJobs();
            askForMore(target);
        }
    }

    // ---- rendering ----

    /**
     * A page as the printer prints it: the label JSON (generateLabelJson) drawn with its print
     * settings JSON (commitData's printInfos; {"printerImageProcessingInfo": {printMultiple,
     * margin, horizontalOffset, verticalOffset, orientation}}) in black and white at density.
     */
    public static Bitmap renderPage(String labelJson, String printInfo, int density) throws JSONException {
        JSONObject info = new JSONObject(printInfo).optJSONObject("printerImageProcessingInfo");
        if (info == null) {
            info = new JSONObject();
        }
        float multiple = (float) info.optDouble("printMultiple", DEFAULT_MULTIPLE);
        JSONArray margin = info.optJSONArray("margin");
        Bitmap page = place(renderLabel(new JSONObject(labelJson), multiple), multiple, margin == null ? new float[4] : new float[]{
                        (float) margin.optDouble(0), (float) margin.optDouble(1), (float) margin.optDouble(2), (float) margin.optDouble(3)},
                (float) info.optDouble("horizontalOffset", 0), (float) info.optDouble("verticalOffset", 0),
                info.optInt("orientation", 0));
        return blackAndWhite(page, density);
    }

    private static Bitmap renderLabel(JSONObject label, float multiple) throws JSONException {
        int width = Math.max(1, Math.round((float) label.getDouble("width") * multiple));
        int height = Math.max(1, Math.round((float) label.getDouble("height") * multiple));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        JSONArray elements = label.optJSONArray("elements");
        for (int i = 0; elements != null && i < elements.length(); i++) {
            JSONObject e = elements.getJSONObject(i);
            RectF box = new RectF((float) e.getDouble("x") * multiple, (float) e.getDouble("y") * multiple,
                    (float) (e.getDouble("x") + e.getDouble("width")) * multiple,
                    (float) (e.getDouble("y") + e.getDouble("height")) * multiple);
            canvas.save();
            canvas.rotate(e.optInt("rotate"), box.centerX(), box.centerY());
            switch (e.getString("type")) {
                case "text":
                    drawText(canvas, e, box, multiple);
                    break;
                case "qrcode":
                    drawQrCode(canvas, e.getString("value"), box);
                    break;
                case "line":
                    canvas.drawRect(box, stroke(e, Paint.Style.FILL, 0, multiple));
                    break;
                case "graph":
                    drawGraph(canvas, e, box, multiple);
                    break;
                case "image":
                    Bitmap image = Base64BitmapUtil.base64ToBitmap(e.optString("imageData"));
                    if (image != null && e.optInt("imageProcessingType") == 1) {
                        image = threshold(image, (int) e.optDouble("imageProcessingValue", 127));
                    }
                    if (image != null) {
                        canvas.drawBitmap(image, null, box, new Paint(Paint.FILTER_BITMAP_FLAG));
                    }
                    break;
                default:
                    throw new JSONException("unknown element " + e.getString("type"));
            }
            canvas.restore();
        }
        return rotate(bitmap, label.optInt("rotate"));
    }

    private static Paint stroke(JSONObject e, Paint.Style style, float width, float multiple) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        JSONArray dash = e.optJSONArray("dashWidth");
        if (e.optInt("lineType") == 2 && dash != null && dash.length() >= 2) {
            paint.setPathEffect(new DashPathEffect(new float[]{
                    (float) dash.optDouble(0) * multiple, (float) dash.optDouble(1) * multiple}, 0));
        }
        return paint;
    }

    private static void drawGraph(Canvas canvas, JSONObject e, RectF box, float multiple) {
        float lineWidth = (float) e.optDouble("lineWidth", 0.3) * multiple;
        Paint paint = stroke(e, Paint.Style.STROKE, lineWidth, multiple);
        RectF inner = new RectF(box);
        inner.inset(lineWidth / 2, lineWidth / 2);
        int type = e.optInt("graphType", 3);
        if (type == 1) {
            canvas.drawCircle(inner.centerX(), inner.centerY(), Math.min(inner.width(), inner.height()) / 2, paint);
        } else if (type == 2) {
            canvas.drawOval(inner, paint);
        } else {
            float radius = (float) e.optDouble("cornerRadius", 0) * multiple;
            canvas.drawRoundRect(inner, radius, radius, paint);
        }
    }

    private static void drawQrCode(Canvas canvas, String value, RectF box) {
        if (value.isEmpty()) {
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 0, 0, hints);
            float module = Math.min(box.width(), box.height()) / matrix.getWidth();
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        canvas.drawRect(box.left + x * module, box.top + y * module,
                                box.left + (x + 1) * module, box.top + (y + 1) * module, paint);
                    }
                }
            }
        } catch (WriterException ignored) {
            // Text too long for a QR code: nothing is printed in its box.
        }
    }

    private static void drawText(Canvas canvas, JSONObject e, RectF box, float multiple) throws JSONException {
        String value = e.getString("value");
        JSONArray style = e.optJSONArray("fontStyle");
        boolean bold = style != null && style.optBoolean(0), italic = style != null && style.optBoolean(1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        Typeface family = "宋体".equals(e.optString("fontFamily")) ? Typeface.SERIF : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(family, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
        paint.setUnderlineText(style != null && style.optBoolean(2));
        paint.setStrikeThruText(style != null && style.optBoolean(3));
        float size = (float) e.optDouble("fontSize", 3) * multiple;
        float lineSpacing = (float) e.optDouble("lineSpacing", 0) * multiple;
        List<String> lines;
        while (true) {
            paint.setTextSize(size);
            if (size > 0) {
                paint.setLetterSpacing((float) e.optDouble("letterSpacing", 0) * multiple / size);
            }
            lines = wrap(value, paint, box.width());
            if (lines.size() * (size * 1.2f + lineSpacing) <= box.height() || size <= multiple) {
                break;
            }
            size *= 0.9f;
        }
        float lineHeight = size * 1.2f + lineSpacing;
        float textHeight = lines.size() * lineHeight - lineSpacing;
        int alignV = e.optInt("alignV"), alignH = e.optInt("alignH");
        float top = alignV == 1 ? box.centerY() - textHeight / 2 : alignV == 2 ? box.bottom - textHeight : box.top;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float width = paint.measureText(line);
            float left = alignH == 1 ? box.centerX() - width / 2 : alignH == 2 ? box.right - width : box.left;
            float baseline = top + i * lineHeight + (size * 1.2f - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent;
            canvas.drawText(line, left, baseline, paint);
        }
    }

    /** Breaks the text into lines no wider than width (at any character, and at line breaks). */
    private static List<String> wrap(String text, Paint paint, float width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            int start = 0;
            while (start < paragraph.length()) {
                int count = Math.max(1, paint.breakText(paragraph, start, paragraph.length(), true, width, null));
                lines.add(paragraph.substring(start, start + count));
                start += count;
            }
            if (paragraph.isEmpty()) {
                lines.add("");
            }
        }
        return lines;
    }

    /** The page with its margins (top, left, bottom, right) and offsets in mm, then turned. */
    private static Bitmap place(Bitmap content, float multiple, float[] margin, float offsetX, float offsetY, int orientation) {
        int top = Math.round(margin[0] * multiple), left = Math.round(margin[1] * multiple);
        int bottom = Math.round(margin[2] * multiple), right = Math.round(margin[3] * multiple);
        Bitmap page = Bitmap.createBitmap(content.getWidth() + left + right, content.getHeight() + top + bottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(content, left + offsetX * multiple, top + offsetY * multiple, null);
        return rotate(page, orientation);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Dots as a thermal head prints them: black or white, darker at a higher density. */
    private static Bitmap blackAndWhite(Bitmap source, int density) {
        return threshold(source, Math.max(60, Math.min(200, 128 + (density - 3) * 6)));
    }

    /** Black where the picture (over white) is darker than threshold (0-255), white elsewhere. */
    private static Bitmap threshold(Bitmap source, int threshold) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i], alpha = Color.alpha(c);
            int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            luminance = (luminance * alpha + 255 * (255 - alpha)) / 255;
            pixels[i] = luminance < threshold ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** A print job; as the task's callback it counts the copies printed and hands the reports on. */
    private static final class Job implements PrintCallback {
        final String id = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        final int total;
        final int density;
        final PrintCallback callback;
        final PrinterDevice device;
        final ProtocolV6PrinterTask task = newTask();
        /** Pages received so far; the last one's number. */
        int pages;
        /** Copies printed so far. */
        int printed;
        volatile boolean stopped;

        Job(int total, int density, PrintCallback callback, PrinterDevice device) {
            this.total = total;
            this.density = density;
            this.callback = callback;
            this.device = device;
        }

        /** The task for this printer model: partial pages keeping unchanged rows, rows LZO1X-compressed in batches of up to 4 KiB. */
        private static ProtocolV6PrinterTask newTask() {
            ProtocolV6PrinterTask task = new ProtocolV6PrinterTask();
            task.printerConfig.partSupport = "11";
            task.printerConfig.supportImageCompress = "0";
            task.compressMode = 1;
            task.compressLimit = 4096;
            return task;
        }

        @Override
        public void onProgress(int pageIndex, int quantityIndex, HashMap<String, Object> printInfo) {
            File sheet = device.sheet(printed++);
            if (sheet != null) {
                printInfo.put("file", sheet.getAbsolutePath());
            }
            callback.onProgress(pageIndex, quantityIndex, printInfo);
        }

        @Override
        public void onError(int errorCode) {
            onError(errorCode, pages);
        }

        @Override
        public void onError(int errorCode, int pageIndex) {
            stop(this, errorCode, pageIndex);
        }

        @Override
        public void onCancelJob(boolean byApp) {
            callback.onCancelJob(byApp);
        }

        @Override
        public void onBufferFree(int pageIndex, int bufferSize) {
            callback.onBufferFree(pageIndex, bufferSize);
        }
    }
}
