/*
 * Runs a scripted first launch as a JUnit test under Robolectric and turns the outcome into a
 * process exit code. main hands the class to JUnitCore, which runs start(). start builds an
 * AppHarness, launches WelcomeActivity, waits for and agrees to the latest dialog, then visits the
 * three tabs of the MainActivity that follows, printing each screen through print and
 * AppHarness.describe. The harness is stopped in a finally block, so app.stop() runs even when a
 * step throws.
 */
package com.jalrara.umbilicalcord;

import android.app.Activity;

import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app headlessly, as a first-time user: the backend stand-in in-process, WelcomeActivity
 * from the manifest, the consent dialog agreed to, MainActivity with its three tabs. Prints each
 * screen it shows. Not named *Test, so Surefire does not run it: see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Goes through JUnitCore rather than a build tool's test runner. Each failure's stack trace
     * goes to stderr, and the exit code is 0 on success and 1 otherwise, so a shell can check the
     * result.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "App started OK" : "App start FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Prints a header naming the activity's class, then AppHarness.describe's text for the whole
     * decor view. That text is written with print, so any line breaks come from describe itself.
     */
    private static void print(String what, Activity a) {
        System.out.println("== " + what + ": " + a.getClass().getSimpleName());
        System.out.print(AppHarness.describe(a.getWindow().getDecorView()));
    }

    @Test
    public void start() throws Exception {
        AppHarness app = new AppHarness();
        System.out.println("Backend stand-in at " + app.backend.baseUri());
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print("launcher", welcome);
            // The dialog is read only after waitFor sees one, because it is not looked up straight
            // after setup.
            AppHarness.waitFor(() -> AppHarness.latestDialog() != null);
            System.out.println("== dialog: " + AppHarness.latestDialog().getClass().getSimpleName());
            System.out.print(AppHarness.describe(AppHarness.latestDialog().getWindow().getDecorView()));
            // Agreeing is what leads on to MainActivity, which AppHarness.next then returns.
            AppHarness.latestDialog().findViewById(R.id.install_agree).performClick();
            MainActivity main = AppHarness.next(MainActivity.class);
            // settle runs after the switch to MainActivity and after each tab click, so each
            // printed tree is taken once that step's work has been let run.
            AppHarness.settle();
            print("home tab", main);
            main.findViewById(R.id.notice).performClick();
            AppHarness.settle();
            print("messages tab", main);
            main.findViewById(R.id.mine).performClick();
            AppHarness.settle();
            print("mine tab", main);
        } finally {
            app.stop();
        }
    }
}
