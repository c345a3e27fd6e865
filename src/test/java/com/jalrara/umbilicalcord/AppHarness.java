package com.jalrara.umbilicalcord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.blankj.utilcode.util.Utils;
import com.jalrara.backend.Backend;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;

import com.ocr.aliocrlibrary.utils.ClickUtil;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import io.swagger.client.ApiInvoker;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user does under Robolectric: the backend stand-in in-process, Convention.base_uri
 * pointed at it, screens opened by the intents the app itself starts.
 */
public final class AppHarness {
    public final Backend backend;

    public AppHarness() throws IOException {
        backend = Backend.start(0);
        Convention.base_uri = backend.baseUri();
        // The app's tap guards remember the last tap in statics, which outlive a test while
        // Robolectric's clock starts again: a first tap must not count as a repeat of an earlier test's.
        forgetLastTap(ToolUtils.class, "lastClickTime");
        forgetLastTap(ClickUtil.class, "sLastClick");
        // utilcodex keeps the Application it was started with (and the activities it tracks) in
        // statics, which outlive a test while Robolectric gives each test a new Application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void forgetLastTap(Class<?> guard, String field) {
        try {
            Field f = guard.getDeclaredField(field);
            f.setAccessible(true);
            f.setLong(null, -100_000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper (Volley's replies arrive there) until the condition holds, at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Runs the main looper until every request the app sent to this test's backend through
     * ApiInvoker has had its reply delivered (Volley keeps a request in its current set until
     * then), at most 10 s. Requests of an earlier test, whose deliveries died with its looper, are
     * left out.
     */
    public static boolean quiesce() {
        return waitFor(() -> {
            Set<?> current = currentRequests();
            synchronized (current) {
                for (Object r : current) {
                    if (((Request<?>) r).getUrl().startsWith(Convention.base_uri)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private static Set<?> currentRequests() {
        try {
            Field queue = ApiInvoker.class.getDeclaredField("mRequestQueue");
            queue.setAccessible(true);
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            return (Set<?>) current.get(queue.get(ApiInvoker.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets pending replies arrive for a second. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the next screen the app started (after letting pending replies arrive). */
    public static <T extends Activity> T next(Class<T> type) {
        quiesce();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        quiesce();
        return activity;
    }

    /**
     * Answers, as the user does, the permission request the app made through AndPermission: the library's
     * own screen opens and asks the system, and the user grants or refuses all it asks.
     */
    public static void answerPermissionRequest(boolean grant) {
        BridgeActivity bridge = next(BridgeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        settle();
    }

    /** Logs in through the login screen as a customer or as sales staff; returns the home screen it opens. */
    public static MainActivity loginAs(String account, String password, boolean sales) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(sales ? R.id.sales : R.id.user).performClick();
        login.findViewById(R.id.login_sure).performClick();
        login.findViewById(R.id.login).performClick();
        return next(MainActivity.class);
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The screen as text: each view's class, and the text of the shown text views. */
    public static String describe(View v) {
        StringBuilder b = new StringBuilder();
        describe(v, "  ", b);
        return b.toString();
    }

    private static void describe(View v, String indent, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(indent).append(v.getClass().getSimpleName()).append(" \"").append(((TextView) v).getText()).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), indent + "  ", b);
            }
        }
    }
}
