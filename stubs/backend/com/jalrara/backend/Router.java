/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按路径分派请求。接口路径是 /<controller>/<operation>（每个 *ControllerApi 一个处理类，见 Backend），
 * 另有前缀路径（/files/ 取回上传的文件，/pages/ 是后台自己出的网页）。GET 和 POST 都接受。
 */
public final class Router implements HttpHandler {

    /** 一个接口的处理 */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** 接口对token的要求 */
    public enum Access {
        /** 必须带有效token */
        TOKEN,
        /** 可以不带；带了就核对（登录、注册、发验证码、找回密码这些App传""的接口） */
        OPEN
    }

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    /** 请求正文的上限 */
    static final int MAX_BODY = 20 * 1024 * 1024;

    private final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    boolean verbose = Boolean.getBoolean("backend.verbose");

    Router(State state) {
        this.state = state;
    }

    /** 登记一个接口路径 */
    public void add(String path, Access access, Handler handler) {
        if (routes.put(path, new Route(access, handler)) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** 登记一个前缀（以 / 结尾），处理它下面的所有路径 */
    public void addPrefix(String prefix, Access access, Handler handler) {
        prefixes.put(prefix, new Route(access, handler));
    }

    /** 已登记的接口路径 */
    public Set<String> paths() {
        return routes.keySet();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.json(500, "500", "服务器错误：" + t, null);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head ? -1 : reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (!head && reply.bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String m = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(m) && !"POST".equals(m) && !"HEAD".equals(m)) {
            return Reply.json(405, "405", "不支持的请求方式：" + m, null);
        }
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    route = e.getValue();
                    break;
                }
            }
        }
        if (route == null) {
            return Reply.json(404, "404", "接口不存在：" + path, null);
        }
        byte[] body = readBody(ex.getRequestBody());
        if (body == null) {
            return Reply.fail(Reply.REFUSED, "文件过大");
        }
        Call call = new Call(ex, body);
        synchronized (state) {
            Reply reply;
            try {
                if (!call.token.isEmpty() || route.access == Access.TOKEN) {
                    call.user = state.userOfToken(call.token);
                }
                reply = route.handler.handle(call);
            } catch (Refusal r) {
                reply = Reply.fail(r.code, r.getMessage());
            }
            if (verbose) {
                System.out.println("[backend] " + m + " " + ex.getRequestURI() + " -> " + reply.status
                        + (reply.contentType.startsWith("application/json") ? " " + reply.body() : ""));
            }
            return reply;
        }
    }

    /** 读正文；超过上限时 null */
    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                return null;
            }
        }
        return out.toByteArray();
    }
}
