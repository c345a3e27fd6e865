/*
 * Stand-in for the label-printer SDK's BasePrinterTask (the vendor SDK is not served by any
 * registry): the printer task a protocol task (ProtocolV6PrinterTask) builds on. It holds the
 * printer's settings and the link's streams, turns page pictures into row data, keeps the job
 * queue (pages waiting to be sent, pages waiting to come out of the printer), runs the job's
 * state machine and reports pages and faults to the job's PrintCallback.
 *
 * States: IDLE (no job, or all its copies printed), WAITING (started, everything queued has been
 * sent, waiting for the printer to report the pages printed), SENDING, CANCELLED, FAILED.
 * A job runs as: startJob, then addJob for each page and sendQueuedJobs, as often as pages come;
 * sendQueuedJobs sends each queued page (sendPageSize, then sendPrintData) and then polls the
 * printer until every queued page is printed. All sending and polling happens on the caller's
 * thread; cancel may come from any thread.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BasePrinterTask {

    public static final int STATE_IDLE = 0, STATE_WAITING = 1, STATE_SENDING = 2, STATE_CANCELLED = 3, STATE_FAILED = 4;
    private static final String TAG = "BasePrinterTask";

    /** What the printer model supports; each setting is a string of '0'/'1' flags. */
    public static class PrinterConfig {
        /** [0] takes image-compressed pages. */
        public String supportImageCompress = "0";
        /** [0] prints partial pages (the rows up to a cutoff, the rest kept from the page before); [1] keeps unchanged rows inside the cutoff too. */
        public String partSupport = "0";
        /** [0] reads the RFID tag of each label. */
        public String rfidSupport = "0";
        /** [0] reports the ribbon (carbon) used. */
        public String carbonSupport = "0";
    }

    /** The frames the printer answers with, and whether the link has given up. */
    public static class Protocol {
        public final byte[] statusResponseHead = {0x55, 0x55, (byte) 0x88};
        public final byte[] compressErrorHead = {0x55, 0x55, (byte) 0xDB};
        /** Set when the printer stopped answering; nothing more is sent in this job. */
        public volatile boolean aborted;
    }

    public final PrinterConfig printerConfig = new PrinterConfig();
    public final Protocol protocol = new Protocol();
    /** Pages this many rows tall or taller are sent one copy at a time and never diffed; no batch reports more rows. */
    public int maxPacket = 1024;
    /** Printer rows in one row group of a page. */
    public int packetSize = 64;
    /** 0 image compression where the printer has it; 1 rows only; 2 both. With 1 or 2 equal rows of a diff go as one. */
    public int compressMode = 0;
    /** Milliseconds between the slices of a split write; 0 writes each frame whole. */
    public int writeInterval = 0;
    /** Bytes in one slice of a split write (200 when 0). */
    public int splitSize = 0;
    /** Milliseconds to wait for the printer's answer to a page start, and for space in waitIdle. */
    public long timeoutMs = 1000;
    /** Status polls without progress, while waiting for pages to print, before the job fails (5644). */
    public int maxTimeouts = 500;

    protected InputStream input;
    protected OutputStream output;
    protected PrintCallback callback;

    public final AtomicInteger state = new AtomicInteger(STATE_IDLE);
    /** Guards the queues; waits sleep on it and cancel wakes them. */
    public final Object lock = new Object();
    /** Pages queued and not yet all printed, in order; currentJob is the first of them. */
    public final List<PageJob> pendingJobs = Collections.synchronizedList(new ArrayList<>());
    /** Pages queued and not yet sent. */
    private final ArrayDeque<PageJob> sendQueue = new ArrayDeque<>();
    /** The page whose copies the printer prints now. */
    public volatile PageJob currentJob;
    /** Copies still to print in this job. */
    public volatile int totalQuantity;
    /** Rows the printer's buffer can take, as last reported (lowered locally while sending). */
    public volatile int sparePacket;
    /** The printer's buffer is known to be empty (a new job): the next wait for space passes at once, and the next page goes whole. */
    public volatile boolean spareReady;
    /** A page's data is being written; cleared whenever the sender stops to wait for the printer. */
    public volatile boolean pageSending;
    /** The printer's print state; 2 is paused. */
    public volatile int printState;
    public int lastStatus = -1;
    /** The printer's count of printed pages, as last reported. */
    public int lastPage;
    public int timeoutCount;
    /** Status reads in a row that were all zero bytes. */
    public int emptyCount;

    /** Starts a job over the link's streams; the printer is asked once for its status (page count, space). */
    public void startJob(PrintCallback callback, InputStream input, OutputStream output) {
        this.callback = callback;
        this.input = input;
        this.output = output;
        synchronized (lock) {
            sendQueue.clear();
            pendingJobs.clear();
            currentJob = null;
        }
        protocol.aborted = false;
        spareReady = true;
        pageSending = false;
        printState = 0;
        lastStatus = -1;
        timeoutCount = 0;
        emptyCount = 0;
        state.set(STATE_WAITING);
        PrintLog.info(TAG, "startJob", "totalQuantity:" + totalQuantity);
        waitProgress(false, 0, true, false);
    }

    /** Queues a page; it is sent by the next sendQueuedJobs. */
    public void addJob(PageJob job) {
        synchronized (lock) {
            sendQueue.add(job);
            pendingJobs.add(job);
            if (currentJob == null) {
                currentJob = job;
            }
            lock.notifyAll();
        }
    }

    /**
     * Sends every queued page, then polls the printer until all of them are printed. A printer
     * fault fails the job (onError); a cancel ends it early.
     */
    public void sendQueuedJobs() {
        try {
            PageJob job;
            while ((job = nextToSend()) != null) {
                PageData data = (PageData) job.data;
                int sends = data.pageHeight >= maxPacket ? job.count : 1;
                for (int i = 0; i < sends && !stopped(); i++) {
                    sendPageSize(job);
                    pageSending = true;
                    sendPrintData(data);
                    pageSending = false;
                }
            }
            state.compareAndSet(STATE_SENDING, STATE_WAITING);
            while (currentJob != null && totalQuantity != 0 && state.get() == STATE_WAITING && !protocol.aborted) {
                int before = lastPage;
                waitIdle(true);
                if (lastPage == before) {
                    SystemClock.sleep(20);
                }
            }
            if (totalQuantity == 0) {
                state.compareAndSet(STATE_WAITING, STATE_IDLE);
            }
        } catch (JCPrinter.PrinterException e) {
            fail(e);
        }
        if (stopped()) {
            synchronized (lock) {
                sendQueue.clear();
                pendingJobs.clear();
                currentJob = null;
            }
        }
    }

    private PageJob nextToSend() {
        synchronized (lock) {
            if (stopped() || protocol.aborted) {
                return null;
            }
            PageJob job = sendQueue.poll();
            if (job != null) {
                state.compareAndSet(STATE_WAITING, STATE_SENDING);
            }
            return job;
        }
    }

    private boolean stopped() {
        return state.get() == STATE_CANCELLED || state.get() == STATE_FAILED;
    }

    /** Cancels a running job; the sender stops at its next check. */
    public void cancel() {
        if (state.compareAndSet(STATE_SENDING, STATE_CANCELLED) || state.compareAndSet(STATE_WAITING, STATE_CANCELLED)) {
            PrintLog.info(TAG, "cancel", "pageSending:" + pageSending);
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /** Sends the page-start command of the job's page. */
    public abstract void sendPageSize(PageJob job);

    /** Sends the rows of a page whose start has been sent. */
    public abstract void sendPrintData(PageData datas);

    /**
     * Reads one status of the printer (asking for it, or, with getStatus, what it has already
     * sent) and acts on it; returns the printer's verdict on packet activePacketIndex.
     */
    public abstract int waitProgress(boolean check, int activePacketIndex, boolean lastPacket, boolean getStatus);

    /**
     * Polls the printer's status until its buffer has space; with yield it looks once and leaves
     * the waiting to the caller. True when there is space.
     */
    public boolean waitIdle(boolean yield) {
        long end = SystemClock.uptimeMillis() + timeoutMs;
        do {
            if (waitProgress(true, 0, false, false) == -1) {
                return false;
            }
            PrintLog.debug(TAG, "waitIdle", "sparePacket:" + sparePacket + " pageSending:" + pageSending);
            if (sparePacket > 0) {
                return true;
            }
            SystemClock.sleep(10);
        } while (!yield && SystemClock.uptimeMillis() < end);
        return false;
    }

    /**
     * Asks the printer whether it has taken the page's rows up to height (data being the bytes
     * just sent), a few times until it says so: 1 taken, 2 send again, 0 no answer yet, -1 the
     * job stopped.
     */
    public int checkResponse(int height, byte[] data) {
        int result = 0;
        for (int i = 0; i < 50 && result == 0; i++) {
            result = waitProgress(false, height, false, false);
            if (result == 0) {
                SystemClock.sleep(10);
            }
        }
        PrintLog.debug(TAG, "checkResponse", "height:" + height + " sent:" + data.length + " result:" + result);
        return result;
    }

    /** Fails the job with this fault (once): the callback gets the fault's code, or 22 for a protocol code. */
    public void fail(JCPrinter.PrinterException e) {
        int previous;
        do {
            previous = state.get();
            if (previous == STATE_CANCELLED || previous == STATE_FAILED) {
                return;
            }
        } while (!state.compareAndSet(previous, STATE_FAILED));
        PrintLog.info(TAG, "fail", "code:" + e.getCode());
        synchronized (lock) {
            lock.notifyAll();
        }
        int code = e.getCode() >= 1 && e.getCode() <= 31 ? e.getCode() : JCPrinter.ERROR_COMMUNICATION;
        PageJob job = currentJob;
        if (callback != null) {
            callback.onError(code, job != null ? job.getIndex() : 0);
        }
    }

    public boolean hasRfid() {
        return printerConfig.rfidSupport.charAt(0) == '1';
    }

    public boolean showsCarbon() {
        return printerConfig.carbonSupport.charAt(0) == '1';
    }

    /** A copy came out: page number, copy number, details of the print. */
    public void notifyPage(int index, int total, HashMap<String, Object> info) {
        if (callback != null) {
            callback.onProgress(index, total, info);
        }
    }

    /** Reads the print time from a status frame into dt; the base status carries none. */
    public void parseTime(HashMap dt, byte[] dataResponse, int indexP, int length) {
    }

    /** Page data from the picture file String.format(format, page) in dir. */
    public Object generatePageData(String dir, String format, int page) {
        File file = new File(dir, String.format(Locale.US, format, page));
        PageData data;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            data = createPageData(bytes, 0, bytes.length, false, false);
        } catch (IOException e) {
            data = null;
        }
        if (data == null || data.pageHeight == 0) {
            PrintLog.info(TAG, "generatePageData", "no page picture in " + file);
            throw new JCPrinter.PrinterException(JCPrinter.ERROR_COMMUNICATION);
        }
        return data;
    }

    /** Diffs the page against the page before; the base protocol always sends whole pages. */
    public void diffData(PageData datas) {
    }

    /** 1 when the printer keeps unchanged rows inside a partial page (PrinterConfig.partSupport[1]), else 0. */
    public int diffMode() {
        return printerConfig.partSupport.length() > 1 && printerConfig.partSupport.charAt(1) == '1' ? 1 : 0;
    }

    /**
     * Page data from an encoded picture (PNG or JPEG) in input[start, start + len): turned 90
     * degrees when landscape and a further 180 with rotation, then one row chunk per printer row
     * (black where the picture is dark), in groups of packetSize rows.
     */
    public PageData createPageData(byte[] input, int start, int len, boolean landscape, boolean rotation) {
        PageData page = new PageData();
        Bitmap bitmap = BitmapFactory.decodeByteArray(input, start, len);
        if (bitmap == null) {
            return page;
        }
        int degrees = (landscape ? 90 : 0) + (rotation ? 180 : 0);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        page.rotation = degrees;
        page.pageWidth = width;
        page.pageHeight = height;
        int group = Math.max(1, packetSize);
        List<PageData.PageRow> rows = new ArrayList<>();
        List<PageData.PageChunk> chunks = new ArrayList<>();
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            byte[] dots = new byte[(width + 7) / 8];
            for (int x = 0; x < width; x++) {
                int c = pixels[x];
                if (Color.alpha(c) > 127 && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 128) {
                    dots[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            chunks.add(new PageData.PageChunk(PageDiffUtil.rowChunk(y, 1, dots)));
            if (chunks.size() == group || y == height - 1) {
                rows.add(new PageData.PageRow(chunks.size(), chunks.toArray(new PageData.PageChunk[0])));
                chunks.clear();
            }
        }
        page.rows = rows.toArray(new PageData.PageRow[0]);
        return page;
    }
}
