/*
 * Stand-in for the label-printer SDK's PageJob (the vendor SDK is not served by any registry):
 * one page of a print job in the printer task's queue, with the copies it is to be printed and
 * the copies the printer has reported printed so far.
 */
package com.melbebex.www.jcprintersdk;

public class PageJob {

    /** The page to send, a PageData. */
    public final Object data;
    /** Copies to print. */
    public final int count;
    /** Page number in the job, from 1. */
    private final int index;
    /** Copies the printer has reported printed. */
    private int printed;

    public PageJob(int index, int count, Object data) {
        this.index = index;
        this.count = count;
        this.data = data;
    }

    /** One more copy of this page came out of the printer. */
    public synchronized void advance() {
        if (printed < count) {
            printed++;
        }
    }

    /** Page number in the job, from 1. */
    public int getIndex() {
        return index;
    }

    /** Copies printed so far, so the number of the copy just printed, from 1. */
    public synchronized int getTotal() {
        return printed;
    }

    public synchronized boolean isDone() {
        return printed >= count;
    }

    @Override
    public synchronized String toString() {
        return "PageJob{page=" + index + ", printed=" + printed + "/" + count + "}";
    }
}
