/*
 * Wraps ZXing and scanner helpers. Both bitmap methods return the same ZXingUtils QR image for a
 * string, and getScanConfig builds a scan request limited to QR codes.
 */
package com.jalrara.umbilicalcord.utils;

import android.graphics.Bitmap;

import com.alipay.android.phone.scancode.export.ScanRequest;
import com.google.zxing.client.android.utils.ZXingUtils;

public class QRCodeUtil {
    public static Bitmap generateXzing(String url){
        return ZXingUtils.createQRImage(url);
    }
    public static Bitmap createQrCode(String url){
        return ZXingUtils.createQRImage(url);
    }
    public static ScanRequest getScanConfig(){
        ScanRequest scanRequest = new ScanRequest();
        scanRequest.setScanType(ScanRequest.ScanType.QRCODE);
        return scanRequest;
    }
}
