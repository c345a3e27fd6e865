/*
 * Stand-in for aliocrlibrary's HttpResult (an Aliyun OCR wrapper, not served by any registry):
 * reads the text body of an OCR reply.
 */
package com.ocr.aliocrlibrary.utils;

import com.alibaba.cloudapi.sdk.model.ApiResponse;

import java.nio.charset.StandardCharsets;

public class HttpResult {

    /** The reply body as UTF-8 text, or "" when there is none. */
    public static String getResultBody(ApiResponse response) {
        if (response == null) {
            return "";
        }
        if (response.getBody() != null) {
            return new String(response.getBody(), StandardCharsets.UTF_8);
        }
        return response.getBodyStr() == null ? "" : response.getBodyStr();
    }
}
