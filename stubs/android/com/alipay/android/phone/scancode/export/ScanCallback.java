/*
 * Stand-in for mPaaS's ScanCallback (Alibaba's scanner SDK, not served by any registry): gets the
 * scan result; on success the code's text is the Intent's data Uri.
 */
package com.alipay.android.phone.scancode.export;

import android.content.Intent;

public interface ScanCallback {
    void onScanResult(boolean success, Intent result);
}
