/*
 * Has one method, so a caller may pass a lambda or an anonymous class.
 */
package com.jalrara.umbilicalcord.interfaces;

import com.jalrara.umbilicalcord.bean.OcrBean;

/**
 * OCR识别结果回调，CameraUtils在主线程上调用。
 */
public interface OcrResultListener {
    void getOcrResult(OcrBean ocrBean);
}
