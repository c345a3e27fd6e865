/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.jalrara.backend.Router.Access.OPEN;

/**
 * SysAppVersionControllerApi 的路径：检查版本更新；另有 GET /download/... 送出安装包（一个占位的小文件）。
 * 最新版本来自 seed.json 的 "appVersion"（一个对象，或按 appType 分的对象数组），每次请求时现读，
 * 测试可以直接改 state.seed 里的它。
 */
public class SysAppVersionController {

    /** 安装包的路径前缀；种子里的 downloadUrl 是这下面的路径时由本服务送出 */
    static final String DOWNLOAD_PREFIX = "/download/";
    static final String APK_TYPE = "application/vnd.android.package-archive";

    private final State state;

    public SysAppVersionController(State state) {
        this.state = state;
    }

    public void register(Router r) {
        r.add("/sysAppVersion/checkVersion", OPEN, this::checkVersion);
        r.addPrefix(DOWNLOAD_PREFIX, OPEN, this::download);
    }

    /**
     * VersionParam{appType, versionNo}（App不带token）：种子里这个 appType 的最新版本比App发来的版本号新时，
     * 答它的 ReponseVersionVO.DataDTO（downloadUrl 是本服务下的完整地址；forceUpdate 1 = 强制更新：
     * 种子这样写，或App的版本低于种子的 minVersionNo）；不比它新时 data 为 null，msg 是“已是最新版本”。
     * 没带版本号的当作最旧的版本。
     */
    Reply checkVersion(Call c) {
        String appType = c.required("缺少应用类型", "appType");
        String current = c.param("versionNo");
        JsonObject latest = latest(appType);
        if (latest == null) {
            throw new Refusal("没有该应用类型的版本信息");
        }
        String latestNo = State.str(latest, "versionNo");
        if (compare(latestNo, current) <= 0) {
            return Reply.ok("已是最新版本", null);
        }
        String min = State.str(latest, "minVersionNo");
        boolean force = "1".equals(State.str(latest, "forceUpdate"))
                || (min != null && compare(current, min) < 0);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", State.str(latest, "id"));
        vo.addProperty("appType", appType);
        vo.addProperty("versionNo", latestNo);
        vo.addProperty("constructNo", constructNo(latest));
        vo.addProperty("versionInfo", State.str(latest, "versionInfo"));
        vo.addProperty("forceUpdate", force ? 1 : 0);
        vo.addProperty("downloadUrl", absolute(c, State.str(latest, "downloadUrl")));
        vo.addProperty("createTime", State.str(latest, "createTime"));
        vo.addProperty("deleted", "0");
        return Reply.ok("有新版本", vo);
    }

    /** GET /download/<name>：种子里某个版本的安装包地址时，送出一个占位的小zip（不是能安装的APK）。 */
    Reply download(Call c) throws IOException {
        for (JsonObject v : versions()) {
            String url = State.str(v, "downloadUrl");
            if (url != null && c.path.equals(pathOf(url))) {
                return Reply.raw(200, APK_TYPE, placeholder(v));
            }
        }
        return Reply.raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
    }

    // ----------------------------------------------------------------

    /** 种子里的全部版本记录 */
    List<JsonObject> versions() {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = state.seed.get("appVersion");
        if (e != null && e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** 这个 appType 里版本号最新的一条；没有时 null */
    JsonObject latest(String appType) {
        JsonObject best = null;
        for (JsonObject v : versions()) {
            String t = State.str(v, "appType");
            if ((t == null || t.equals(appType))
                    && (best == null || compare(State.str(v, "versionNo"), State.str(best, "versionNo")) > 0)) {
                best = v;
            }
        }
        return best;
    }

    /** 按点分的各段数字比较版本号（"1.10.0" 比 "1.9.2" 新）；空的最旧 */
    static int compare(String a, String b) {
        List<Long> x = parts(a);
        List<Long> y = parts(b);
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            long p = i < x.size() ? x.get(i) : 0;
            long q = i < y.size() ? y.get(i) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return x.isEmpty() && !y.isEmpty() ? -1 : !x.isEmpty() && y.isEmpty() ? 1 : 0;
    }

    private static List<Long> parts(String v) {
        List<Long> out = new ArrayList<>();
        if (v == null) {
            return out;
        }
        for (String p : v.trim().split("[^0-9]+")) {
            if (!p.isEmpty()) {
                out.add(Long.parseLong(p.length() > 18 ? p.substring(0, 18) : p));
            }
        }
        return out;
    }

    private static Integer constructNo(JsonObject v) {
        String s = State.str(v, "constructNo");
        try {
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 种子里写的是本服务下的路径时补上本服务的地址；完整地址原样 */
    private static String absolute(Call c, String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        return url.startsWith("/") ? c.baseUri() + url : url;
    }

    private static String pathOf(String url) {
        if (url.startsWith("/")) {
            return url;
        }
        int scheme = url.indexOf("://");
        int slash = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        return slash < 0 ? null : url.substring(slash);
    }

    /** 占位安装包：一个只有说明文字的zip */
    private static byte[] placeholder(JsonObject v) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            String text = "Placeholder package served by the backend stand-in; not an installable APK.\n"
                    + "appType=" + State.str(v, "appType") + " versionNo=" + State.str(v, "versionNo") + "\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
