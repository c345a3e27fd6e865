/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.jalrara.backend.Router.Access.OPEN;
import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * 文件：/fileUpload/upload 收 CameraUtils 的 multipart 上传（字段 "file"），存下并答它的地址；
 * GET /files/<id>/<name> 原样送回；FileUploadControllerApi 的路径把上传的文件登记到协议或采血记录上、删掉登记。
 */
public class FileUploadController {

    /** 银行卡信息（扣款/退款账户）：可以没有图片 */
    private static final String BANK_REFUND = "2";
    private static final String BANK_DEDUCT = "6";
    private static final String[] BANK_FIELDS = {"bankAddress", "bankName", "bankNum", "bankPersonName", "reservePhone", "gender"};

    private final State state;

    public FileUploadController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/fileUpload/upload", TOKEN, this::upload);
        r.add("/fileUpload/saveUpload", TOKEN, this::saveUpload);
        r.add("/fileUpload/saveUploadByGetBlood", TOKEN, this::saveUploadByGetBlood);
        r.add("/fileUpload/deletePayPhoto", TOKEN, this::deletePayPhoto);
        r.addPrefix("/files/", OPEN, this::download);
    }

    /** multipart/form-data 的 "file" 字段：存下，答 ResponseString，data 是取回它的地址。 */
    Reply upload(Call c) {
        User u = c.user();
        Multipart.Part part = Multipart.part(c.contentType, c.rawBody, "file");
        if (part == null) {
            throw new Refusal("请选择要上传的文件");
        }
        if (part.bytes.length == 0) {
            throw new Refusal("文件为空");
        }
        String type = part.contentType == null || part.contentType.isEmpty() ? "application/octet-stream" : part.contentType;
        State.StoredFile f = state.storeFile(part.fileName, type, part.bytes, u.id);
        return Reply.ok("上传成功", c.baseUri() + f.path());
    }

    /** GET /files/<id>/<name>：上传的文件原样送回 */
    Reply download(Call c) {
        State.StoredFile f = state.fileOfUrl(c.path);
        if (f == null) {
            return Reply.raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        return Reply.raw(200, f.contentType, f.bytes);
    }

    /**
     * List&lt;UploadFileParam&gt;：把上传的文件登记到协议上（fileType 1/7 身份证正反面，2/6 银行卡，4 签名，8 缴费凭证…）。
     * 带 id 的改那条登记，带 id 而地址为空的删掉它；银行卡的账户信息一起存。整批先核对，全对才保存。
     */
    Reply saveUpload(Call c) {
        User u = c.user();
        List<JsonObject> items = items(c.bodyArray());
        for (JsonObject p : items) {
            String contractId = State.str(p, "contractId");
            if (empty(contractId)) {
                throw new Refusal("缺少协议id");
            }
            if (!state.contracts.containsKey(contractId)) {
                throw new Refusal("协议不存在");
            }
            check(p, "contractId", contractId);
        }
        for (JsonObject p : items) {
            apply(p, u);
        }
        return Reply.ok("保存成功", null);
    }

    /** List&lt;UploadFileParam&gt;：把上传的图片（fileType 10）登记到采血记录（searchBloodId）上，规则同 saveUpload。 */
    Reply saveUploadByGetBlood(Call c) {
        User u = c.user();
        List<JsonObject> items = items(c.bodyArray());
        for (JsonObject p : items) {
            String id = State.str(p, "searchBloodId");
            if (empty(id)) {
                throw new Refusal("缺少采血记录id");
            }
            if (!state.collects.containsKey(id)) {
                throw new Refusal("采血记录不存在");
            }
            check(p, "searchBloodId", id);
        }
        for (JsonObject p : items) {
            apply(p, u);
        }
        return Reply.ok("保存成功", null);
    }

    /** DeletePayPhotoParam{photoId, userId}：删掉一条文件登记。 */
    Reply deletePayPhoto(Call c) {
        AuthorizationController.mine(c.user(), c.param("userId"));
        String id = c.required("缺少图片id", "photoId");
        if (state.uploadFiles.remove(id) == null) {
            throw new Refusal("图片不存在");
        }
        return Reply.ok("删除成功", null);
    }

    // ----------------------------------------------------------------

    private static List<JsonObject> items(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e == null || !e.isJsonObject()) {
                throw new Refusal("请求格式错误");
            }
            out.add(e.getAsJsonObject());
        }
        if (out.isEmpty()) {
            throw new Refusal("没有要保存的文件");
        }
        return out;
    }

    /** 一条登记能否保存：类型必填；地址（可以是逗号隔开的几个）须是本服务存下的文件；改/删的登记须存在且属于同一对象 */
    private void check(JsonObject p, String ownerKey, String owner) {
        String type = State.str(p, "fileType");
        if (empty(type)) {
            throw new Refusal("缺少文件类型");
        }
        String id = State.str(p, "id");
        if (!empty(id)) {
            JsonObject old = state.uploadFiles.get(id);
            if (old == null || !owner.equals(State.str(old, ownerKey))) {
                throw new Refusal("文件记录不存在");
            }
        }
        String path = State.str(p, "filePath");
        if (empty(path)) {
            if (empty(id) && !isBank(type)) {
                throw new Refusal("请上传图片");
            }
            return;
        }
        for (String url : path.split(",")) {
            if (state.fileOfUrl(url.trim()) == null) {
                throw new Refusal("文件不存在，请重新上传");
            }
        }
    }

    private void apply(JsonObject p, User u) {
        String id = State.str(p, "id");
        String type = State.str(p, "fileType");
        String path = State.str(p, "filePath");
        if (!empty(id) && empty(path) && !isBank(type)) {
            state.uploadFiles.remove(id);
            return;
        }
        JsonObject rec = empty(id) ? new JsonObject() : state.uploadFiles.get(id);
        if (empty(id)) {
            id = state.nextId();
            rec.addProperty("id", id);
            rec.addProperty("createBy", u.id);
            rec.addProperty("deleted", "0");
        }
        rec.addProperty("updateBy", u.id);
        rec.addProperty("fileType", type);
        rec.addProperty("filePath", path == null ? "" : path);
        rec.addProperty("downUrl", path == null ? "" : path);
        for (String k : new String[]{"contractId", "searchBloodId", "fileFace"}) {
            if (!empty(State.str(p, k))) {
                rec.addProperty(k, State.str(p, k));
            }
        }
        if (isBank(type)) {
            for (String k : BANK_FIELDS) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    rec.addProperty(k, State.str(p, k));
                }
            }
        }
        state.uploadFiles.put(id, rec);
    }

    private static boolean isBank(String type) {
        return BANK_REFUND.equals(type) || BANK_DEDUCT.equals(type);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
