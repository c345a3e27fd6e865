/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 *
 * The app's real server can't be had, so this small HTTP server (JDK com.sun.net.httpserver + Gson)
 * does its work on in-memory state. Tests and the start harness start it in-process:
 *     Backend b = Backend.start(0);   // an ephemeral port on 127.0.0.1
 *     api.setBasePath(b.baseUri());
 *     ...
 *     b.stop();
 * Alone: java -cp <test class path> com.jalrara.backend.Backend [port, default 8080]
 */
package com.jalrara.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App后台的替身：在 127.0.0.1 上监听，按 App 的 *ControllerApi 约定（/<controller>/<operation>）应答。
 * 每个 Controller 一个处理类，在这里登记；后续各项业务加自己的处理类。
 */
public final class Backend {

    public static final int DEFAULT_PORT = 8080;

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Router router;

    private Backend(HttpServer server, ExecutorService executor, State state, Router router) {
        this.server = server;
        this.executor = executor;
        this.state = state;
        this.router = router;
    }

    /** 用 seed.json 的参考数据在 127.0.0.1:port 上启动；port 为 0 时取一个空闲端口。 */
    public static Backend start(int port) throws IOException {
        return start(port, State.fromSeed());
    }

    public static Backend start(int port, State state) throws IOException {
        return start(InetAddress.getLoopbackAddress(), port, state);
    }

    public static Backend start(InetAddress address, int port, State state) throws IOException {
        Router router = new Router(state);
        new AuthorizationController(state).register(router);
        new UserController(state).register(router);
        new FileUploadController(state).register(router);
        new Pages(state).register(router);
        new ContractController(state).register(router);
        new AgreementController(state).register(router);
        new FamilyController(state).register(router);
        new ConsentformController(state).register(router);
        new ConsentformInfoController(state).register(router);
        new HospitalController(state).register(router);
        new ReservationController(state).register(router);
        new AgreementCollectController(state).register(router);
        new BloodController(state).register(router);
        new SysAppVersionController(state).register(router);
        new HomePageController(state).register(router);
        new PushMessageController(state).register(router);
        new QaController(state).register(router);
        new HospitalSalesmanController(state).register(router);
        new BabyController(state).register(router);
        new SitePages(state).register(router);
        new SigningController(state).register(router);
        new ChangeController(state).register(router);
        new PayController(state).register(router);
        new DocumentController(state).register(router);

        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", router);
        server.setExecutor(executor);
        server.start();
        return new Backend(server, executor, state, router);
    }

    /** 例如 http://127.0.0.1:41234（没有结尾的 /），给 API 对象的 setBasePath 和 Convention.base_uri 用 */
    public String baseUri() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** 最近发给这个手机号的验证码（写在日志里的那个）；没有时 null */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.lastSmsCode(mobile);
        }
    }

    /** 发出的全部短信 */
    public List<State.Sms> smsLog() {
        synchronized (state) {
            return state.smsLog();
        }
    }

    /** 已登记的接口路径 */
    public Set<String> paths() {
        return router.paths();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** 单独运行：参数是端口（默认 8080），可选第二个参数是监听地址（默认 127.0.0.1）。 */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        InetAddress address = args.length > 1 ? InetAddress.getByName(args[1]) : InetAddress.getLoopbackAddress();
        Backend b = start(address, port, State.fromSeed());
        b.router.verbose = true;
        System.out.println("[backend] stand-in for the app's REST backend listening on http://"
                + address.getHostAddress() + ":" + b.port() + " (" + b.paths().size() + " paths)");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            b.stop();
        }
    }
}
