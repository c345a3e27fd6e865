package io.swagger.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalrara.backend.Backend;
import com.jalrara.umbilicalcord.utils.MD5Utils;

import io.swagger.client.model.LoginParam;
import io.swagger.client.model.RegistParam;
import io.swagger.client.model.Response;
import io.swagger.client.model.ResponseRegistVO;
import io.swagger.client.model.ResponseUserVo;
import io.swagger.client.model.SendSmsParam;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The account calls of AuthorizationControllerApi against the backend stand-in, started in-process. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationFlowTest {
    private static final String MOBILE = "13812345678";

    private Backend backend;
    private AuthorizationControllerApi api;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        api = new AuthorizationControllerApi();
        api.setBasePath(backend.baseUri());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Waits (at most 10 s) for the listener or the error listener, which Volley calls on the main looper. */
    private static <T> T await(AtomicReference<Object> ref, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no reply within 10 s", ref.get());
        assertTrue("unexpected " + ref.get(), type.isInstance(ref.get()));
        return type.cast(ref.get());
    }

    private Response sendSms() throws InterruptedException {
        SendSmsParam sms = new SendSmsParam();
        sms.setMobile(MOBILE);
        sms.setLoginType("0");
        sms.setType("0");
        AtomicReference<Object> ref = new AtomicReference<>();
        api.sendSmsUsingPOST(sms, "", ref::set, ref::set);
        return await(ref, Response.class);
    }

    private Response register(String code, String password) throws InterruptedException {
        RegistParam p = new RegistParam();
        p.setLoginType("0");
        p.setMobile(MOBILE);
        p.setCode(code);
        p.setPassword(MD5Utils.md5(password));
        AtomicReference<Object> ref = new AtomicReference<>();
        api.registUsingPOST(p, "", ref::set, ref::set);
        return await(ref, Response.class);
    }

    private ResponseRegistVO login(String username, String password, String loginType) throws InterruptedException {
        LoginParam p = new LoginParam();
        p.setUsername(username);
        p.setPassword(password);
        p.setLoginType(loginType);
        p.setAppVersion("Android");
        AtomicReference<Object> ref = new AtomicReference<>();
        api.loginUsingPOST(p, "", ref::set, ref::set);
        return await(ref, ResponseRegistVO.class);
    }

    @Test
    public void registerWithTheSmsCodeFromTheLogThenLogIn() throws Exception {
        assertEquals("200", sendSms().getCode());
        String code = backend.lastSmsCode(MOBILE);
        assertNotNull(code);

        Response wrongCode = register(code.equals("000000") ? "111111" : "000000", "secret1");
        assertEquals("验证码错误", wrongCode.getMsg());
        assertEquals("200", register(code, "secret1").getCode());

        ResponseRegistVO refused = login(MOBILE, MD5Utils.md5("secret2"), "0");
        assertEquals("400", refused.getCode());
        assertEquals("密码错误", refused.getMsg());

        ResponseRegistVO ok = login(MOBILE, MD5Utils.md5("secret1"), "0");
        assertEquals("200", ok.getCode());
        assertEquals(MOBILE, ok.getData().getPhoneMobile());
        String token = ok.getData().getToken();
        assertNotNull(token);

        AtomicReference<Object> ref = new AtomicReference<>();
        api.checkTokenUsingPOST(token, ref::set, ref::set);
        assertEquals("200", await(ref, Response.class).getCode());

        // sales staff from the seed file log in with their plain password
        assertEquals("200", login("xs1001", "sales1001", "1").getCode());
    }

    @Test
    public void aCallWithAnUnknownTokenIsRefusedAsALostLogin() throws Exception {
        AtomicReference<Object> ref = new AtomicReference<>();
        api.checkTokenUsingPOST("no-such-token", ref::set, ref::set);
        Response r = await(ref, Response.class);
        // DismissUtils.isLogin logs the user out on 3001..3004
        assertEquals("3002", r.getCode());

        AtomicReference<Object> user = new AtomicReference<>();
        api.getUserNameUsingGET("0", "no-such-token", "1", user::set, user::set);
        assertEquals("3002", await(user, ResponseUserVo.class).getCode());
    }

    @Test
    public void anUploadedFileIsServedBackAtItsUrl() throws Exception {
        String token = login("xs1002", "sales1002", "1").getData().getToken();
        File file = File.createTempFile("sign", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // the request CameraUtils.upLoadImage sends
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        String reply;
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(backend.baseUri() + "/fileUpload/upload")
                .addHeader("authorization", token).post(body).build()).execute()) {
            reply = r.body().string();
        }
        io.swagger.client.model.ResponseString parsed =
                new com.google.gson.Gson().fromJson(reply, io.swagger.client.model.ResponseString.class);
        assertEquals(reply, "200", parsed.getCode());
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(parsed.getData()).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("image/png", r.header("Content-Type"));
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(file.toPath()), r.body().bytes()));
        }
        file.delete();
    }
}
