/*
 * Stand-in for the label printer itself, the device at the far end of the Bluetooth link (a
 * vendor device that no registry serves). Its firmware side: it reads the command frames the
 * printer task writes (see DataSend and PageDiffUtil) — page start, row and keep chunks, batches
 * of them LZO1X-compressed, status queries — rebuilds each page's dots from them and prints the
 * page when its last row is in: each copy is written as a PNG into the output folder. Its answers
 * (page-start reply, status frames) are read back from input(). It prints as fast as it is sent
 * to, so its buffer always reports BUFFER_ROWS rows free.
 *
 * Status frame 55 55 88 len data checksum AA AA, data: packet index echoed (2), verdict on that
 * packet (1: taken, 2: send again, 0: not yet), pages printed (2), status (0 idle, 1 taking a
 * page), 0, free rows (2), error code, print state, 0, 0.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.melbebex.www.jcprintersdk.PageDiffUtil;
import com.melbebex.www.jcprintersdk.data.DataSend;

import org.anarres.lzo.LzoAlgorithm;
import org.anarres.lzo.LzoConstraint;
import org.anarres.lzo.LzoDecompressor;
import org.anarres.lzo.LzoLibrary;
import org.anarres.lzo.LzoTransformer;
import org.anarres.lzo.lzo_uintp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class PrinterDevice {

    static final int BUFFER_ROWS = 2048;
    private static final byte CMD_STATUS = (byte) 0x88, CMD_COMPRESS_ERROR = (byte) 0xDB;

    private final File outputDir;
    private final Replies replies = new Replies();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final OutputStream commands = new OutputStream() {
        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            receive(b, off, len);
        }
    };

    /** Printed sheets of the current job, in order. */
    private final List<File> sheets = new ArrayList<>();
    private String jobName = "job";
    private int jobPages;
    /** Pages printed since power-on (16 bits, as reported). */
    private int printedPages;
    private int error;

    /** The page being taken: its rows, which of them are in, how many must be. */
    private byte[][] rows;
    private boolean[] covered;
    private int coveredCount, expected, width, copies;
    private boolean taking, batchMode;
    private int lastBatch, failedBatch;
    /** The last page taken, which a partial page starts from. */
    private byte[][] lastRows;
    private int lastWidth;

    PrinterDevice(File outputDir) {
        this.outputDir = outputDir;
    }

    /** What the printer sends back. */
    InputStream input() {
        return replies;
    }

    /** Where the printer's commands go. */
    OutputStream output() {
        return commands;
    }

    /** A new job: its sheets are named name_pNN_cNN.png. */
    synchronized void startJob(String name) {
        jobName = name;
        jobPages = 0;
        sheets.clear();
    }

    /** The nth sheet (from 0) printed in this job, or null. */
    synchronized File sheet(int n) {
        return n >= 0 && n < sheets.size() ? sheets.get(n) : null;
    }

    private synchronized void receive(byte[] b, int off, int len) {
        received.write(b, off, len);
        byte[] buffer = received.toByteArray();
        int used = frames(buffer, false);
        received.reset();
        received.write(buffer, used, buffer.length - used);
    }

    /**
     * Acts on each whole frame in buffer, skipping bytes that start none; returns how many bytes
     * were used. Inside a batch (inner) only row and keep chunks count.
     */
    private int frames(byte[] buffer, boolean inner) {
        int at = 0;
        while (at < buffer.length) {
            if (buffer[at] != 0x55 || (at + 1 < buffer.length && buffer[at + 1] != 0x55)) {
                at++;
                continue;
            }
            if (buffer.length - at < 5) {
                break;
            }
            int len = ((buffer[at + 3] & 0xFF) << 8) | (buffer[at + 4] & 0xFF);
            if (buffer.length - at < len + 8) {
                if (inner) {
                    at = buffer.length;
                }
                break;
            }
            if (buffer[at + len + 6] != (byte) 0xAA || buffer[at + len + 7] != (byte) 0xAA) {
                at++;
                continue;
            }
            byte checksum = (byte) (buffer[at + 2] ^ buffer[at + 3] ^ buffer[at + 4]);
            for (int i = 0; i < len; i++) {
                checksum ^= buffer[at + 5 + i];
            }
            byte[] data = Arrays.copyOfRange(buffer, at + 5, at + 5 + len);
            command(buffer[at + 2], data, checksum == buffer[at + len + 5], inner);
            at += len + 8;
        }
        return at;
    }

    private void command(byte cmd, byte[] data, boolean intact, boolean inner) {
        if (cmd == PageDiffUtil.CMD_ROW && intact && data.length >= 3) {
            int y = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            byte[] dots = Arrays.copyOfRange(data, 3, data.length);
            for (int k = 0; k < (data[2] & 0xFF); k++) {
                if (cover(y + k)) {
                    rows[y + k] = dots;
                }
            }
            finishPage();
        } else if (cmd == PageDiffUtil.CMD_KEEP && intact && data.length >= 4) {
            int y = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            int count = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            for (int k = 0; k < count; k++) {
                cover(y + k);
            }
            finishPage();
        } else if (inner) {
            return;
        } else if (cmd == DataSend.CMD_PAGE_SIZE && intact) {
            reply(DataSend.CMD_PAGE_SIZE_REPLY, new byte[]{(byte) (startPage(data) ? 1 : 0)});
        } else if (cmd == DataSend.CMD_COMPRESSED_ROWS && data.length >= 2) {
            int index = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            batchMode = true;
            if (!intact) {
                failedBatch = index;
                status(index, 2);
                return;
            }
            byte[] rowsData = decompress(data, 2, data.length - 2);
            if (rowsData == null) {
                reply(CMD_COMPRESS_ERROR, new byte[]{JCPrinter.ERROR_COMMUNICATION});
                return;
            }
            frames(rowsData, true);
            lastBatch = Math.max(lastBatch, index);
            status(index, 1);
        } else if (cmd == DataSend.CMD_STATUS_QUERY && intact && data.length >= 2) {
            int index = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            int verdict = batchMode ? (index <= lastBatch ? 1 : index == failedBatch ? 2 : 0) : (coveredCount >= index ? 1 : 0);
            status(index, verdict);
        }
    }

    /** Takes a page start (SendPageSizeBean); false when it cannot be printed. */
    private boolean startPage(byte[] data) {
        if (data.length < 11) {
            return false;
        }
        int height = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        int pageWidth = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        int count = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        boolean partial = data[8] == 2;
        int cutoff = ((data[9] & 0xFF) << 8) | (data[10] & 0xFF);
        if (height == 0 || pageWidth == 0 || count == 0
                || partial && (lastRows == null || lastRows.length != height || lastWidth != pageWidth || cutoff >= height)) {
            return false;
        }
        int bytesPerRow = (pageWidth + 7) / 8;
        rows = new byte[height][];
        for (int y = 0; y < height; y++) {
            rows[y] = partial ? lastRows[y] : new byte[bytesPerRow];
        }
        covered = new boolean[height];
        coveredCount = 0;
        expected = partial ? cutoff + 1 : height;
        width = pageWidth;
        copies = count;
        taking = true;
        batchMode = false;
        lastBatch = -1;
        failedBatch = -1;
        error = 0;
        return true;
    }

    private boolean cover(int y) {
        if (!taking || y < 0 || y >= expected || covered[y]) {
            return false;
        }
        covered[y] = true;
        coveredCount++;
        return true;
    }

    /** Prints the page once all its rows are in: each copy as a PNG sheet. */
    private void finishPage() {
        if (!taking || coveredCount < expected) {
            return;
        }
        taking = false;
        lastRows = rows;
        lastWidth = width;
        jobPages++;
        int[] pixels = new int[width * rows.length];
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < width; x++) {
                boolean black = x / 8 < rows[y].length && (rows[y][x / 8] & (0x80 >> (x % 8))) != 0;
                pixels[y * width + x] = black ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap page = Bitmap.createBitmap(pixels, width, rows.length, Bitmap.Config.ARGB_8888);
        outputDir.mkdirs();
        for (int copy = 1; copy <= copies; copy++) {
            File file = new File(outputDir, String.format(Locale.US, "%s_p%02d_c%02d.png", jobName, jobPages, copy));
            try (OutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                error = JCPrinter.ERROR_COMMUNICATION;
                return;
            }
            sheets.add(file);
            printedPages = (printedPages + 1) & 0xFFFF;
        }
    }

    /** LZO1X-decompressed bytes, or null when they are not LZO1X data. */
    private static byte[] decompress(byte[] data, int off, int len) {
        LzoDecompressor decompressor = LzoLibrary.getInstance().newDecompressor(LzoAlgorithm.LZO1X, LzoConstraint.SAFETY);
        for (int size = Math.max(1 << 16, len * 4); size <= 1 << 24; size *= 2) {
            byte[] out = new byte[size];
            lzo_uintp outLen = new lzo_uintp(size);
            int result = decompressor.decompress(data, off, len, out, 0, outLen);
            if (result == LzoTransformer.LZO_E_OK) {
                return Arrays.copyOf(out, outLen.value);
            }
            if (result != LzoTransformer.LZO_E_OUTPUT_OVERRUN) {
                return null;
            }
        }
        return null;
    }

    private void status(int index, int verdict) {
        int free = BUFFER_ROWS;
        reply(CMD_STATUS, new byte[]{(byte) (index >> 8), (byte) index, (byte) verdict,
                (byte) (printedPages >> 8), (byte) printedPages, (byte) (taking ? 1 : 0), 0,
                (byte) (free >> 8), (byte) free, (byte) error, 0, 0, 0});
    }

    /** A reply frame: 55 55 cmd len data checksum AA AA. */
    private void reply(byte cmd, byte[] data) {
        byte[] frame = new byte[data.length + 7];
        frame[0] = 0x55;
        frame[1] = 0x55;
        frame[2] = cmd;
        frame[3] = (byte) data.length;
        byte checksum = (byte) (cmd ^ data.length);
        for (int i = 0; i < data.length; i++) {
            frame[4 + i] = data[i];
            checksum ^= data[i];
        }
        frame[data.length + 4] = checksum;
        frame[data.length + 5] = (byte) 0xAA;
        frame[data.length + 6] = (byte) 0xAA;
        replies.push(frame);
    }

    /** The printer-to-phone side of the link. */
    private static final class Replies extends InputStream {
        private byte[] buffer = new byte[0];

        synchronized void push(byte[] bytes) {
            byte[] more = Arrays.copyOf(buffer, buffer.length + bytes.length);
            System.arraycopy(bytes, 0, more, buffer.length, bytes.length);
            buffer = more;
            notifyAll();
        }

        @Override
        public synchronized int available() {
            return buffer.length;
        }

        @Override
        public synchronized int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) == 1 ? one[0] & 0xFF : -1;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (buffer.length == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted", e);
                }
            }
            int n = Math.min(len, buffer.length);
            System.arraycopy(buffer, 0, b, off, n);
            buffer = Arrays.copyOfRange(buffer, n, buffer.length);
            return n;
        }
    }
}
