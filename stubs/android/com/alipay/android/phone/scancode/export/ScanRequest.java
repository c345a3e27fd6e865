/*
 * Stand-in for mPaaS's ScanRequest (Alibaba's scanner SDK, not served by any registry): what
 * kind of code the scan screen asks for.
 */
package com.alipay.android.phone.scancode.export;

public class ScanRequest {

    public enum ScanType {
        QRCODE
    }

    private ScanType scanType = ScanType.QRCODE;

    public ScanRequest setScanType(ScanType scanType) {
        this.scanType = scanType;
        return this;
    }

    public ScanType getScanType() {
        return scanType;
    }
}
