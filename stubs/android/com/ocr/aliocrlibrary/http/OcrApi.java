/*
 * Stand-in for aliocrlibrary's OcrApi, the client of Aliyun's cloud OCR service (not served by any
 * registry; the service itself cannot be reached). It answers each request on its own thread
 * through the ApiCallback, in the service's reply shape: HTTP 200 with a JSON body such as
 * {"success":true,"request_id":"…","name":"…","num":"…"} for an ID card, or
 * {"success":true,"request_id":"…","card_num":"…","bank_name":"…"} for a bank card.
 * The recognised fields are read from a JSON file beside the picture (its path + ".json") holding
 * those keys; the app re-saves camera pictures under new names before OCR, so when the picture has
 * no such file the fields that came with the last CameraActivity picture are used. Without any,
 * the reply is a failed recognition (HTTP 400). A missing picture is a request failure.
 */
package com.ocr.aliocrlibrary.http;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.ocr.aliocrlibrary.common.EnumOcrFace;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OcrApi {

    private static final String[] FACE_FIELDS = {"name", "num", "sex", "nationality", "birth", "address"};
    private static final String[] BANK_FIELDS = {"card_num", "bank_name"};

    private static final OcrApi INSTANCE = new OcrApi();

    private String appId;
    private String lastCaptureFields;

    public static OcrApi getInstance() {
        return INSTANCE;
    }

    /** The service account. Its id goes with each request; nothing is signed or checked here. */
    public void setKey(String appId, String appSecret) {
        this.appId = appId;
    }

    /** Fields (JSON text, or null) that came with the picture CameraActivity returned last. */
    public synchronized void setLastCaptureFields(String json) {
        lastCaptureFields = json;
    }

    /** Reads an ID card side; the reply's main field is "num". */
    public void httpTest(File file, EnumOcrFace face, ApiCallback callback) {
        request("/ocr/idcard/" + face.name().toLowerCase(), file, FACE_FIELDS, callback);
    }

    /** Reads a bank card; the reply's main field is "card_num". */
    public void httpBankTest(File file, ApiCallback callback) {
        request("/ocr/bankcard", file, BANK_FIELDS, callback);
    }

    private void request(String path, File file, String[] fields, ApiCallback callback) {
        final ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, path);
        if (appId != null) {
            request.addHeader("X-Ca-Key", appId);
        }
        new Thread(() -> {
            if (file == null || !file.isFile()) {
                callback.onFailure(request, new FileNotFoundException(String.valueOf(file)));
                return;
            }
            callback.onResponse(request, recognise(file, fields));
        }, "ocr-request").start();
    }

    private ApiResponse recognise(File file, String[] fields) {
        JSONObject reply = new JSONObject();
        try {
            JSONObject found = fieldsFor(file);
            boolean recognised = found != null && found.has(fields[0]);
            reply.put("success", recognised);
            reply.put("request_id", UUID.randomUUID().toString());
            if (recognised) {
                for (String field : fields) {
                    if (found.has(field)) {
                        reply.put(field, found.getString(field));
                    }
                }
            } else {
                reply.put("error_msg", "识别失败");
            }
            ApiResponse response = recognised ? new ApiResponse(200)
                    : new ApiResponse(400, "Invalid Result - recognition failed", null);
            response.setContentType("application/json; charset=utf-8");
            response.setBody(reply.toString().getBytes(StandardCharsets.UTF_8));
            return response;
        } catch (JSONException e) {
            return new ApiResponse(500, e.getMessage(), e);
        }
    }

    private JSONObject fieldsFor(File picture) throws JSONException {
        File sidecar = new File(picture.getPath() + ".json");
        String json = null;
        if (sidecar.isFile()) {
            json = readText(sidecar);
        }
        synchronized (this) {
            if (json == null) {
                json = lastCaptureFields;
            }
        }
        return json == null ? null : new JSONObject(json);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
