/*
 * Stand-in for mPaaS's MPScan entry point (Alibaba's scanner SDK, not served by any registry):
 * opens the scan screen (ScanActivity, declared in the app's manifest) and passes its result to
 * the caller's ScanCallback once.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanActivity;
import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;

public class MPScan {

    private static ScanCallback sCallback;

    public static void startMPaasScanActivity(Activity activity, ScanRequest request, ScanCallback callback) {
        sCallback = callback;
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    /** Called by the scan screen; the waiting callback gets the result and is then dropped. */
    public static void onResult(boolean success, Intent result) {
        ScanCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onScanResult(success, result);
        }
    }
}
