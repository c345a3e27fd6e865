/*
 * Stand-in for the label-printer SDK's PageDiffUtil (the vendor SDK is not served by any
 * registry): the printer-row chunks of a page and the diff of a page against the page before it.
 *
 * A chunk is a command frame (DataSend.frame) of one of two kinds:
 * - a row: CMD_ROW with row (2 bytes), repeat (1 byte) and the row's dots, 8 to a byte, most
 *   significant bit first, 1 for black; it sets rows row .. row + repeat - 1 to those dots;
 * - a keep: CMD_KEEP with row (2 bytes) and count (2 bytes); the printer keeps those rows as they
 *   were on the page before.
 * A diff covers rows 0 to the last row that differs (the page's cutoff); the printer keeps the
 * rows after it from the page before.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PageDiffUtil {

    public static final byte CMD_ROW = (byte) 0x83;
    public static final byte CMD_KEEP = (byte) 0x84;
    /** Bytes of a frame before its data. */
    private static final int HEAD = 5;

    /** A row chunk: rows row .. row + repeat - 1 (repeat 1-255) all have these dots. */
    public static byte[] rowChunk(int row, int repeat, byte[] dots) {
        byte[] data = new byte[dots.length + 3];
        data[0] = (byte) (row >> 8);
        data[1] = (byte) row;
        data[2] = (byte) repeat;
        System.arraycopy(dots, 0, data, 3, dots.length);
        return DataSend.frame(CMD_ROW, data);
    }

    /** A keep chunk: rows row .. row + count - 1 stay as on the page before. */
    public static byte[] keepChunk(int row, int count) {
        return DataSend.frame(CMD_KEEP, new byte[]{(byte) (row >> 8), (byte) row, (byte) (count >> 8), (byte) count});
    }

    /** The number of printer rows a chunk covers; 0 for anything else. */
    public static int rowCount(byte[] chunk) {
        if (chunk == null || chunk.length < HEAD + 3) {
            return 0;
        }
        if (chunk[2] == CMD_ROW) {
            return chunk[HEAD + 2] & 0xFF;
        }
        if (chunk[2] == CMD_KEEP && chunk.length >= HEAD + 4) {
            return ((chunk[HEAD + 2] & 0xFF) << 8) | (chunk[HEAD + 3] & 0xFF);
        }
        return 0;
    }

    /**
     * The diff rows of page against previous (same width and height): chunks for rows 0 to the
     * last differing row, which becomes page.cutoff (-1, and no rows, when nothing differs).
     * diffMode 0 sends every row up to the cutoff; 1 sends only the changed ones and keep chunks
     * for the others. With a compressMode other than 0, equal neighbouring rows go as one row
     * chunk with a repeat count. The chunks are grouped into rows of at most packetSize (and
     * maxPacket) printer rows; a longer keep chunk makes a group of its own.
     */
    public static PageData.PageRow[] diff(PageData page, PageData previous, int compressMode, int diffMode, int maxPacket, int packetSize) {
        byte[][] now = dots(page), before = dots(previous);
        int cutoff = -1;
        for (int y = 0; y < now.length; y++) {
            if (!Arrays.equals(now[y], before[y])) {
                cutoff = y;
            }
        }
        page.cutoff = cutoff;
        int limit = Math.max(1, Math.min(packetSize, maxPacket));
        List<PageData.PageRow> groups = new ArrayList<>();
        List<PageData.PageChunk> group = new ArrayList<>();
        int groupRows = 0;
        for (int y = 0; y <= cutoff; ) {
            int run = 1;
            byte[] chunk;
            if (diffMode == 1 && Arrays.equals(now[y], before[y])) {
                while (y + run <= cutoff && run < 0xFFFF && Arrays.equals(now[y + run], before[y + run])) {
                    run++;
                }
                chunk = keepChunk(y, run);
            } else {
                while (compressMode != 0 && y + run <= cutoff && run < 255 && Arrays.equals(now[y + run], now[y])
                        && (diffMode != 1 || !Arrays.equals(now[y + run], before[y + run]))) {
                    run++;
                }
                chunk = rowChunk(y, run, now[y]);
            }
            if (groupRows > 0 && groupRows + run > limit) {
                groups.add(new PageData.PageRow(groupRows, group.toArray(new PageData.PageChunk[0])));
                group.clear();
                groupRows = 0;
            }
            group.add(new PageData.PageChunk(chunk));
            groupRows += run;
            y += run;
        }
        if (groupRows > 0) {
            groups.add(new PageData.PageRow(groupRows, group.toArray(new PageData.PageChunk[0])));
        }
        return groups.toArray(new PageData.PageRow[0]);
    }

    /** The dots of each row of a page, read back from its row chunks; white where none is given. */
    private static byte[][] dots(PageData page) {
        byte[][] rows = new byte[page.pageHeight][];
        for (PageData.PageRow row : page.rows) {
            for (PageData.PageChunk chunk : row.chunks) {
                byte[] bytes = chunk.bytes;
                if (bytes.length < HEAD + 6 || bytes[2] != CMD_ROW) {
                    continue;
                }
                int y = ((bytes[HEAD] & 0xFF) << 8) | (bytes[HEAD + 1] & 0xFF);
                byte[] dots = Arrays.copyOfRange(bytes, HEAD + 3, bytes.length - 3);
                for (int k = 0; k < rowCount(bytes) && y + k < rows.length; k++) {
                    rows[y + k] = dots;
                }
            }
        }
        for (int y = 0; y < rows.length; y++) {
            if (rows[y] == null) {
                rows[y] = new byte[(page.pageWidth + 7) / 8];
            }
        }
        return rows;
    }
}
