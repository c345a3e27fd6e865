/*
 * Robolectric tests of the account flows against the in-process backend held by AppHarness, with a
 * new harness per test. Tests change the backend's seed and token map inside synchronized blocks
 * on its state object. They read sent SMS codes through lastSmsCode. They judge results by the
 * user stored in SPuUtils, by AppHarness.latestToast, and by the activities AppHarness.next
 * returns. Replies from the backend are polled for with waitFor. The helpers wrap taps and logins
 * with 600 ms of main-looper time first, type into and read views, pick tab views by fragment
 * index, and scan for the update dialog and guide overlays. drainStarted empties Robolectric's
 * started-activity queue so that later checks see only new starts.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.login.ForgetPasswordActivity;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.jalrara.umbilicalcord.activity.login.RegisterActivity;
import com.jalrara.umbilicalcord.activity.login.RegisterAgreeActivity;
import com.jalrara.umbilicalcord.activity.mine.MineActivity;
import com.jalrara.umbilicalcord.activity.mine.SettingActivity;
import com.jalrara.umbilicalcord.activity.mine.UpdatePasswordActivity;
import com.jalrara.umbilicalcord.activity.mine.UpdatePhoneActivity;
import com.jalrara.umbilicalcord.dialog.UpdataDialog;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.GuideView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Account jobs: update check, first-run guide, login, register, passwords, phone, session, log out,
 * privacy pages. The start's "disagree" ends the process with System.exit, which can't be run inside the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The first home screen shows four guide layers, each tap shows the next; the next start shows none. */
    @Test
    public void firstRunGuideShownOnceAndTappedThrough() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first guide layer is waited for, because it is attached to the decor view after
        // setup returns.
        AppHarness.waitFor(() -> guides(main).size() == 1);
        // Before each of the four taps exactly one GuideView is attached, so each tap replaces the
        // layer rather than adding another.
        for (int step = 0; step < 4; step++) {
            List<GuideView> shown = guides(main);
            assertEquals("guide step " + step, 1, shown.size());
            click(shown.get(0));
        }
        assertTrue(guides(main).isEmpty());
        // Once the last layer is tapped, getFirst reads true; a second MainActivity built after
        // that attaches no guide.
        assertTrue(SPuUtils.getFirst());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        assertTrue(guides(again).isEmpty());
    }

    /**
     * The same version shows no update; a newer one first asks for storage (refused: no update), once
     * granted it shows and can be put off, unless forced: then it only downloads, from the stand-in.
     */
    @Test
    public void updateNoneForSameVersionNewerCanWaitForcedOnlyDownloads() throws Exception {
        // setFirst is the flag the guide test sees set once the guide is finished, so these starts
        // run as later starts.
        SPuUtils.setFirst();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.settle();
        assertNull(updateDialog());
        // The seed's version matches the app's, so no update dialog shows and no activity is
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The seed's appVersion object is edited in place, under the state object's monitor, as
        // every backend state change in this class is.
        JsonObject latest = app.backend.state().seed.getAsJsonObject("appVersion");
        synchronized (app.backend.state()) {
            latest.addProperty("versionNo", "1.1.0");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // With a newer version each start asks for storage permission first. Refusing leaves no
        // dialog; after the grant on the next start, a third start shows the dialog with the new
        // version name.
        AppHarness.answerPermissionRequest(false);
        assertNull(updateDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.answerPermissionRequest(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHarness.waitFor(() -> updateDialog() != null));
        assertEquals("1.1.0", ((TextView) updateDialog().findViewById(R.id.vision_name)).getText().toString());
        // A non-forced update is put off by cancel, which leaves no showing UpdataDialog.
        click(updateDialog().findViewById(R.id.cancel));
        assertNull(updateDialog());

        synchronized (app.backend.state()) {
            latest.addProperty("forceUpdate", 1);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHarness.waitFor(() -> updateDialog() != null));
        Dialog dialog = updateDialog();
        // With forceUpdate set to 1, bottomLayout1 is gone and the dialog cannot be cancelled, so
        // only_sure is the one button left.
        assertEquals(View.GONE, dialog.findViewById(R.id.bottomLayout1).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        // only_sure queues a download but the dialog stays up. The request is read from the first
        // request recorded by the shadow DownloadManager.
        click(dialog.findViewById(R.id.only_sure));
        assertTrue(dialog.isShowing());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        // The URL is the backend base URI plus /download/UmbilicalCord.apk, and the file goes to
        // the app's external Downloads directory.
        assertEquals(app.backend.baseUri() + "/download/UmbilicalCord.apk", url);
        File apk = new File(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath());
        assertEquals(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apk.getParentFile());
        // A real HTTP request from the test thread checks that the backend serves the file with
        // status 200 and the APK MIME type.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("application/vnd.android.package-archive", c.getContentType());
    }

    /** A customer (MD5 password) and a sales rep (plain password) log in; each gets the role's home buttons. */
    @Test
    public void loginAsCustomerAndAsSales() {
        // Customer login stores login_type 0, and the backend's token map leads the stored token
        // back to user 8001. The home tab's R.id.two label differs by role, and the sales login
        // (type 1) gets the other one.
        MainActivity customer = login("13800001001", "123456", false);
        assertEquals(0, SPuUtils.getUser().getLogin_type());
        assertEquals("8001", SPuUtils.getUser().getUserId());
        assertEquals("8001", app.backend.state().tokens.get(SPuUtils.getUser().getToken()));
        assertEquals("协议绑定", text(tab(customer, 0), R.id.two));

        MainActivity sales = login("xs1001", "sales1001", true);
        assertEquals(1, SPuUtils.getUser().getLogin_type());
        assertEquals("9001", SPuUtils.getUser().getUserId());
        assertEquals("王晓明", SPuUtils.getUser().getName());
        assertEquals("协议", text(tab(sales, 0), R.id.two));
    }

    /** Checks: empty fields keep the button off, the unticked agreement and a wrong password are refused. */
    @Test
    public void loginRefusesEmptyFieldsUntickedAgreementAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login stays disabled until both phone and password hold text.
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.phone, "13800001001");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.password, "654321");
        assertTrue(login.findViewById(R.id.login).isEnabled());

        // With the agreement box not ticked, the tap only toasts, and the toast is read without
        // waiting.
        click(login.findViewById(R.id.login));
        assertEquals("请先阅读并同意用户协议", AppHarness.latestToast());

        // Once login_sure is ticked, the wrong password is refused by a toast that is waited for.
        // No activity starts and the stored token stays empty.
        click(login.findViewById(R.id.login_sure));
        click(login.findViewById(R.id.login));
        assertTrue(AppHarness.waitFor(() -> "密码错误".equals(AppHarness.latestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SPuUtils.getUser().getToken());
    }

    /** Register with the code the stand-in 'sent' (a wrong one refused), then log in with the new account, as yet nameless. */
    @Test
    public void registerWithSmsCodeThenLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.register));
        RegisterActivity register = AppHarness.next(RegisterActivity.class);
        type(register, R.id.phone, "13800009001");
        // The code is read from the backend once it shows up there for this phone.
        click(register.findViewById(R.id.send));
        assertTrue(AppHarness.waitFor(() -> app.backend.lastSmsCode("13800009001") != null));
        String code = app.backend.lastSmsCode("13800009001");

        type(register, R.id.password, "abc123");
        ((CheckBox) register.findViewById(R.id.agree_read)).setChecked(true);
        type(register, R.id.code, wrong(code));
        // A wrong code leaves the register screen open.
        click(register.findViewById(R.id.register));
        assertTrue(AppHarness.waitFor(() -> "验证码错误".equals(AppHarness.latestToast())));
        assertFalse(register.isFinishing());

        type(register, R.id.code, code);
        click(register.findViewById(R.id.register));
        assertTrue(AppHarness.waitFor(() -> "注册成功".equals(AppHarness.latestToast())));
        // A correct code toasts success and finishes the screen.
        assertTrue(register.isFinishing());

        MainActivity main = login("13800009001", "abc123", false);
        assertEquals("13800009001", SPuUtils.getUser().getPhone());
        // The Mine tab's R.id.phone is empty for this new account, while a logged-out user sees
        // the login prompt there, as the logout test checks.
        assertEquals("", text(tab(main, 2), R.id.phone));
    }

    /** Forgot password: the code goes to the account's bound phone; the new password logs in, the old one is refused. */
    @Test
    public void forgotPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forget));
        ForgetPasswordActivity forget = AppHarness.next(ForgetPasswordActivity.class);
        type(forget, R.id.account, "13800001002");
        click(forget.findViewById(R.id.send));
        // send fills R.id.phone with the account's bound phone from the backend, so the code is
        // read only once that field matches.
        assertTrue(AppHarness.waitFor(() -> "13800001002".equals(text(forget, R.id.phone))));
        type(forget, R.id.code, app.backend.lastSmsCode("13800001002"));
        type(forget, R.id.password, "newpass1");
        type(forget, R.id.repeat, "newpass2");
        click(forget.findViewById(R.id.sure));
        // A mismatched repeat is refused by a toast that is read without waitFor, unlike the
        // toasts that come from backend replies.
        assertEquals("两次输入的密码不一致", AppHarness.latestToast());

        type(forget, R.id.repeat, "newpass1");
        click(forget.findViewById(R.id.sure));
        assertTrue(AppHarness.waitFor(forget::isFinishing));
        assertEquals("修改成功", AppHarness.latestToast());

        // After the reset, the old password gives the wrong-password toast and the new one logs
        // in.
        assertRefused("13800001002", "123456", false, "密码错误");
        login("13800001002", "newpass1", false);
    }

    /** A sales rep changes the password from Mine > profile; back at the login screen only the new one works. */
    @Test
    public void changePasswordFromProfileThenRelogin() {
        MainActivity main = login("xs1002", "sales1002", true);
        MineActivity mine = openProfile(main);
        click(mine.findViewById(R.id.update));
        UpdatePasswordActivity update = AppHarness.next(UpdatePasswordActivity.class);
        // The account shows at once; the bound phone comes from the backend and is waited for
        // before a code is requested.
        assertEquals("xs1002", text(update, R.id.account));
        assertTrue(AppHarness.waitFor(() -> "13900001002".equals(text(update, R.id.phone))));
        click(update.findViewById(R.id.get_code));
        assertTrue(AppHarness.waitFor(() -> app.backend.lastSmsCode("13900001002") != null));
        type(update, R.id.code, app.backend.lastSmsCode("13900001002"));
        type(update, R.id.password, "sales2002");
        click(update.findViewById(R.id.sure));

        // A changed password returns to the login screen with the stored token cleared.
        AppHarness.next(LoginActivity.class);
        assertEquals("", SPuUtils.getUser().getToken());
        assertRefused("xs1002", "sales1002", true, "密码错误");
        login("xs1002", "sales2002", true);
    }

    /** A customer moves the account to a new phone (a malformed number refused); the old phone no longer logs in. */
    @Test
    public void changePhoneThenLoginWithTheNewOne() {
        MainActivity main = login("13800001002", "123456", false);
        MineActivity mine = openProfile(main);
        click(mine.findViewById(R.id.phone));
        UpdatePhoneActivity update = AppHarness.next(UpdatePhoneActivity.class);
        assertEquals("13800001002", text(update, R.id.phone));
        // A 7-digit number is refused with a toast, read without waiting.
        type(update, R.id.new_phone, "1380000");
        click(update.findViewById(R.id.get_code));
        assertEquals("请输入正确的手机号", AppHarness.latestToast());

        type(update, R.id.new_phone, "13800009002");
        click(update.findViewById(R.id.get_code));
        assertTrue(AppHarness.waitFor(() -> app.backend.lastSmsCode("13800009002") != null));
        type(update, R.id.code, app.backend.lastSmsCode("13800009002"));
        type(update, R.id.password, "123456");
        click(update.findViewById(R.id.confirm));

        AppHarness.next(LoginActivity.class);
        assertEquals("", SPuUtils.getUser().getToken());
        // The old phone no longer matches any account, so login gets the not-registered message
        // rather than a wrong-password one.
        assertRefused("13800001002", "123456", false, "账号不存在，请先注册");
        login("13800009002", "123456", false);
        assertEquals("13800009002", SPuUtils.getUser().getPhone());
    }

    /** A token the stand-in no longer knows logs the user out at the next start; then a login-only button opens the login screen. */
    @Test
    public void unknownTokenLogsOutAndLaterCallsGoToLogin() {
        login("13800001001", "123456", false);
        synchronized (app.backend.state()) {
            // Emptying the token map makes the saved token unknown to the backend. The next
            // MainActivity start then clears the stored token and userId, which is waited for.
            app.backend.state().tokens.clear();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHarness.waitFor(() -> SPuUtils.getUser().getToken().isEmpty()));
        assertEquals("", SPuUtils.getUser().getUserId());

        // Earlier starts are dropped, so next() gets the LoginActivity started by this tap on the
        // home tab's R.id.two.
        drainStarted();
        click(tab(main, 0).findViewById(R.id.two));
        AppHarness.next(LoginActivity.class);
    }

    /** Log out from the Mine tab and from Settings: the user is cleared and the screens redraw for a guest. */
    @Test
    public void logoutFromMineTabAndFromSettings() {
        MainActivity main = login("13800001001", "123456", false);
        click(main.findViewById(R.id.mine));
        AppHarness.settle();
        // While logged in, home shows question_v. Logging out from the Mine tab clears the token,
        // shows the login prompt, hides head, and hides question_v on home.
        assertEquals(View.VISIBLE, tab(main, 0).findViewById(R.id.question_v).getVisibility());
        click(tab(main, 2).findViewById(R.id.button));
        AppHarness.settle();
        assertEquals("", SPuUtils.getUser().getToken());
        assertEquals("登录/注册", text(tab(main, 2), R.id.phone));
        assertEquals(View.GONE, tab(main, 2).findViewById(R.id.head).getVisibility());
        assertEquals(View.GONE, tab(main, 0).findViewById(R.id.question_v).getVisibility());

        // The sales rep logs out from Settings. The same button's label flips to login, and home's
        // R.id.two goes back to the text a customer sees.
        MainActivity again = login("xs1001", "sales1001", true);
        click(again.findViewById(R.id.mine));
        click(tab(again, 2).findViewById(R.id.setting));
        SettingActivity setting = AppHarness.next(SettingActivity.class);
        assertEquals("退出登录", text(setting, R.id.button));
        click(setting.findViewById(R.id.button));
        AppHarness.settle();
        assertEquals("", SPuUtils.getUser().getToken());
        assertEquals("登录", text(setting, R.id.button));
        assertEquals("登录/注册", text(tab(again, 2), R.id.phone));
        assertEquals("协议绑定", text(tab(again, 0), R.id.two));
    }

    /** The privacy policy and legal statement links open the agreement page, which loads the given url (the registration agreement without one). */
    @Test
    public void privacyPolicyAndLegalStatementLoadTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.privacy_policy));
        RegisterAgreeActivity privacy = AppHarness.next(RegisterAgreeActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // Each link's page URL is read from the WebView shadow's last loaded URL.
        assertEquals("https://www.sample-site.example/user/common_problem.html", loadedUrl(privacy));

        click(login.findViewById(R.id.legal_statement));
        RegisterAgreeActivity legal = AppHarness.next(RegisterAgreeActivity.class);
        assertEquals("法律声明", text(legal, R.id.tv_title));
        assertEquals("https://www.sample-site.example/user/legal_statement.html", loadedUrl(legal));

        // The registration agreement is reached from RegisterActivity's read_content, and its page
        // comes from the backend base URI, not from a fixed host.
        click(login.findViewById(R.id.register));
        click(AppHarness.next(RegisterActivity.class).findViewById(R.id.read_content));
        RegisterAgreeActivity agreement = AppHarness.next(RegisterAgreeActivity.class);
        assertEquals("用户注册协议", text(agreement, R.id.tv_title));
        assertEquals(app.backend.baseUri() + "/user/register_agreement.html", loadedUrl(agreement));
    }

    // ----------------------------------------------------------------

    private static MineActivity openProfile(MainActivity main) {
        // Opens the Mine tab and drops earlier starts, so next() returns the MineActivity that the
        // head_v tap starts.
        click(main.findViewById(R.id.mine));
        AppHarness.settle();
        drainStarted();
        click(tab(main, 2).findViewById(R.id.head_v));
        return AppHarness.next(MineActivity.class);
    }

    /** Logging in with these credentials toasts the message and opens nothing. */
    private static void assertRefused(String account, String password, boolean sales, String message) {
        // The queue is drained first, so the final null check sees only starts caused by this
        // attempt. The role is chosen with R.id.sales or R.id.user, and the agreement is ticked
        // before the login tap.
        drainStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, account);
        type(login, R.id.password, password);
        click(login.findViewById(sales ? R.id.sales : R.id.user));
        click(login.findViewById(R.id.login_sure));
        click(login.findViewById(R.id.login));
        assertTrue(message, AppHarness.waitFor(() -> message.equals(AppHarness.latestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps a view after half a second, so the app's double-tap guard lets it through. */
    private static void click(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        v.performClick();
        // quiesce follows every tap, which lets callers read local toasts straight after click
        // without waitFor.
        AppHarness.quiesce();
    }

    private static MainActivity login(String account, String password, boolean sales) {
        // Uses the same 600 ms idle as click, so logins made back to back in one test are spaced
        // past the double-tap guard.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return AppHarness.loginAs(account, password, sales);
    }

    private static void drainStarted() {
        // getNextStartedActivity removes one queued start per call; the loop stops at null, when
        // the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
    }

    /**
     * Sets the text directly with no key events; the login button's enabled state still follows
     * it, as the refusal test shows.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Same as the overload above, but searches inside a tab's view rather than a whole
        // activity.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The view of a main-screen tab: 0 home, 1 messages, 2 mine. */
    private static View tab(MainActivity main, int i) {
        // The index follows the fragment manager's list order, so this assumes the three tab
        // fragments are the first three added.
        return main.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static String wrong(String code) {
        // Returns a six-digit code sure to differ: 000000, or 111111 when the real code is 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String loadedUrl(RegisterAgreeActivity page) {
        // Reads the URL the Robolectric WebView shadow last recorded being loaded.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static Dialog updateDialog() {
        // Checks every dialog Robolectric recorded as shown and returns the first UpdataDialog
        // still showing. A dismissed one gives null, which is how the cancel check passes.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdataDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static List<GuideView> guides(Activity a) {
        List<GuideView> out = new ArrayList<>();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Only direct children of the decor view are checked, so a GuideView nested deeper would
        // not be counted.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                out.add((GuideView) decor.getChildAt(i));
            }
        }
        return out;
    }
}
