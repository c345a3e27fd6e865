/*
 * Stand-in for the label-printer SDK's PageData (the vendor SDK is not served by any registry):
 * one page ready to send, as rows of printer data, optional diff rows against the page before,
 * or image-compressed chunks.
 */
package com.melbebex.www.jcprintersdk;

public class PageData {
    /** Dots per row. */
    public int pageWidth;
    /** Number of rows. */
    public int pageHeight;
    public int rotation;
    public int density;
    /** Last row of the part that differs from the page before, or -1. */
    public int cutoff = -1;
    public double lengthMm;
    public double carbonUsed;
    public PageRow[] rows = new PageRow[0];
    public PageRow[] diffRows;
    public byte[][] imageChunks = new byte[0][];

    /** A group of printer rows sent together; size is the number of rows it covers. */
    public static class PageRow {
        public final PageChunk[] chunks;
        public final int size;

        public PageRow(int size, PageChunk... chunks) {
            this.size = size;
            this.chunks = chunks;
        }
    }

    public static class PageChunk {
        public final byte[] bytes;

        public PageChunk(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
