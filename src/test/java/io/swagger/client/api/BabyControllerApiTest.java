/*
 * Runs BabyControllerApi against a local JDK HttpServer that records the request body and the
 * authorization header, then answers with a fixed JSON body and a status the test can change. Each
 * test points a new client at that server and waits by polling while idling the Robolectric main
 * looper until a listener fires. It then checks both what was sent and what came back.
 */
package io.swagger.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import io.swagger.client.model.BabyEditParam;
import io.swagger.client.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Volley client layer: the param goes out as JSON, the reply comes back parsed on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class BabyControllerApiTest {
    private HttpServer server;
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> token = new AtomicReference<>();
    /**
     * The handler reads this on every request, so a test can set it first to get an error status
     * with the same body.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which api() reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/baby/editBabyInfo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Copies the whole body; read returns -1 at the end of the stream, which ends the
            // loop.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            received.set(buf.toString("UTF-8"));
            token.set(exchange.getRequestHeaders().getFirst("authorization"));
            byte[] reply = "{\"code\":\"200\",\"msg\":\"保存成功\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BabyControllerApi api() {
        BabyControllerApi api = new BabyControllerApi();
        api.setBasePath("http://127.0.0.1:" + server.getAddress().getPort());
        return api;
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds in all, and returns early once the
        // reference is set. The main looper is idled on each pass so that a reply Volley posted
        // there gets delivered.
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void callbackFormPostsJsonAndHandsTheParsedReplyOnTheMainLooper() throws Exception {
        BabyEditParam param = new BabyEditParam();
        param.setAgreementCode("A0001");
        AtomicReference<Response> reply = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        api().editBabyInfoUsingPOST(param, "tok", r -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            reply.set(r);
        }, e -> { throw new AssertionError(e); });
        await(reply);
        assertNotNull(reply.get());
        assertEquals("200", reply.get().getCode());
        assertEquals("保存成功", reply.get().getMsg());
        // Volley hands replies to listeners through the main looper, which only runs in this test
        // when await idles it.
        assertTrue(onMain.get());
        assertTrue(received.get(), received.get().contains("\"agreementCode\":\"A0001\""));
        assertEquals("tok", token.get());
    }

    @Test
    public void httpErrorReachesTheErrorListenerWithItsStatus() throws Exception {
        status = 500;
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // Any success reply fails the test. The error listener stores the VolleyError, whose
        // networkResponse carries the 500 status.
        api().editBabyInfoUsingPOST(new BabyEditParam(), "tok", r -> { throw new AssertionError("no reply expected"); }, error::set);
        await(error);
        assertNotNull(error.get());
        assertEquals(500, error.get().networkResponse.statusCode);
    }
}
