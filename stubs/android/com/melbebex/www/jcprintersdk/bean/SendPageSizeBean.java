/*
 * Stand-in for the label-printer SDK's SendPageSizeBean (the vendor SDK is not served by any
 * registry): the page-start settings sent before a page's rows.
 */
package com.melbebex.www.jcprintersdk.bean;

public class SendPageSizeBean {
    public final int pageHeight;
    public final int pageWidth;
    public final int copies;
    public final int reserved;
    public final int density;
    /** 0 no compression, 1 compressed full page, 2 compressed partial page. */
    public final int compressMode;
    /** Last row of a partial page, 0 for a full page. */
    public final int cutoff;

    public SendPageSizeBean(int pageHeight, int pageWidth, int copies, int reserved, int density, int compressMode, int cutoff) {
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
        this.copies = copies;
        this.reserved = reserved;
        this.density = density;
        this.compressMode = compressMode;
        this.cutoff = cutoff;
    }

    /** Big-endian: height(2) width(2) copies(2) reserved(1) density(1) compressMode(1) cutoff(2). */
    public byte[] toBytes() {
        return new byte[]{(byte) (pageHeight >> 8), (byte) pageHeight, (byte) (pageWidth >> 8), (byte) pageWidth,
                (byte) (copies >> 8), (byte) copies, (byte) reserved, (byte) density, (byte) compressMode,
                (byte) (cutoff >> 8), (byte) cutoff};
    }
}
