/*
 * Stand-in for the label-printer SDK's PrintCallback (a Bluetooth label printer; the vendor SDK is
 * not served by any registry): what a print job reports to the app.
 */
package com.melbebex.www.jcprintersdk.callback;

import java.util.HashMap;

public interface PrintCallback {
    /** A copy was printed: page number and copy number, both from 1, and details of the print. */
    void onProgress(int pageIndex, int quantityIndex, HashMap<String, Object> printInfo);

    void onError(int errorCode);

    /** The job stopped with this error (1-31, see the print screens) at this page number. */
    void onError(int errorCode, int pageIndex);

    /** The job was cancelled; true when the app ended it, false when the printer went away. */
    void onCancelJob(boolean byApp);

    /** The printer can take bufferSize more pages, starting with page number pageIndex. */
    void onBufferFree(int pageIndex, int bufferSize);
}
