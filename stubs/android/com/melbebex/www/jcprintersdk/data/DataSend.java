/*
 * Stand-in for the label-printer SDK's DataSend (the vendor SDK is not served by any registry):
 * builds command frames and exchanges them with the printer's streams. A host frame is
 * 55 55 cmd lenHi lenLo data checksum AA AA, the checksum being the XOR of cmd, the length bytes
 * and the data. Printer replies use a one-byte length: 55 55 cmd len data checksum AA AA.
 */
package com.melbebex.www.jcprintersdk.data;

import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.bean.SendPageSizeBean;
import com.melbebex.www.jcprintersdk.util.DataResloveUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataSend {

    public static final byte CMD_PAGE_SIZE = 0x13;
    public static final byte CMD_PAGE_SIZE_REPLY = 0x14;
    public static final byte CMD_COMPRESSED_ROWS = (byte) 0x85;
    public static final byte CMD_COMPRESSED_IMAGE = (byte) 0x86;
    public static final byte CMD_STATUS_QUERY = (byte) 0xA3;

    /** Held for a whole send-and-wait exchange so that writes do not interleave. */
    public static final Object sendDataLock = new Object();

    public static byte[] frame(byte cmd, byte[] data) {
        byte[] frame = new byte[data.length + 8];
        frame[0] = 0x55;
        frame[1] = 0x55;
        frame[2] = cmd;
        frame[3] = (byte) (data.length >> 8);
        frame[4] = (byte) data.length;
        System.arraycopy(data, 0, frame, 5, data.length);
        byte checksum = (byte) (cmd ^ frame[3] ^ frame[4]);
        for (byte b : data) {
            checksum ^= b;
        }
        frame[data.length + 5] = checksum;
        frame[data.length + 6] = (byte) 0xAA;
        frame[data.length + 7] = (byte) 0xAA;
        return frame;
    }

    /** A batch of LZO-compressed rows, led by its packet index. */
    public static byte[] getCompressCommand(byte[] lzo, int index) {
        return frame(CMD_COMPRESSED_ROWS, withIndex(lzo, index));
    }

    /** A batch of LZO-compressed image chunks, led by its packet index. */
    public static byte[] getCompressImage(byte[] lzo, int index) {
        return frame(CMD_COMPRESSED_IMAGE, withIndex(lzo, index));
    }

    private static byte[] withIndex(byte[] data, int index) {
        byte[] out = new byte[data.length + 2];
        out[0] = (byte) (index >> 8);
        out[1] = (byte) index;
        System.arraycopy(data, 0, out, 2, data.length);
        return out;
    }

    /** Waits up to 100 ms for the printer to have something to read. */
    public static boolean waitResponse(InputStream input) throws IOException {
        return waitAvailable(input, 100);
    }

    /** Asks for the status after packet index; the reply bytes, or null without a reply in 1 s. */
    public static byte[] printCompressWaitPageNumber(OutputStream output, InputStream input, int index) {
        synchronized (sendDataLock) {
            try {
                output.write(frame(CMD_STATUS_QUERY, new byte[]{(byte) (index >> 8), (byte) index}));
                output.flush();
                return waitAvailable(input, 1000) ? readAvailable(input) : null;
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Sends the page-start settings; 0 when the printer accepts them in time, else -1. */
    public static int sendPageSize(SendPageSizeBean bean, OutputStream output, InputStream input, long timeoutMs) {
        synchronized (sendDataLock) {
            try {
                output.write(frame(CMD_PAGE_SIZE, bean.toBytes()));
                output.flush();
                if (!waitAvailable(input, timeoutMs)) {
                    return -1;
                }
                byte[] reply = readAvailable(input);
                int at = DataResloveUtil.getByteIndexOf(reply, new byte[]{0x55, 0x55, CMD_PAGE_SIZE_REPLY});
                return at != -1 && reply.length > at + 4 && reply[at + 4] == 1 ? 0 : -1;
            } catch (IOException e) {
                return -1;
            }
        }
    }

    private static boolean waitAvailable(InputStream input, long timeoutMs) throws IOException {
        long end = SystemClock.uptimeMillis() + timeoutMs;
        while (input.available() <= 0) {
            if (SystemClock.uptimeMillis() >= end) {
                return false;
            }
            SystemClock.sleep(10);
        }
        return true;
    }

    private static byte[] readAvailable(InputStream input) throws IOException {
        byte[] data = new byte[input.available()];
        int read = input.read(data);
        if (read < data.length) {
            byte[] shorter = new byte[Math.max(read, 0)];
            System.arraycopy(data, 0, shorter, 0, shorter.length);
            return shorter;
        }
        return data;
    }
}
