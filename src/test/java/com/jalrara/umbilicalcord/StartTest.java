/*
 * Tests the first-launch path under Robolectric with a fresh AppHarness per test, created in
 * @Before and stopped in @After. The test starts WelcomeActivity, waits for an InstallDialog, and
 * agrees. It checks that WelcomeActivity finishes and that MainActivity starts. It then relies on
 * the fragment manager's list order (0 home, 1 messages, 2 mine) to check which tab fragment is
 * hidden after each tab button is clicked.
 */
package com.jalrara.umbilicalcord;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.WelcomeActivity;
import com.jalrara.umbilicalcord.dialog.InstallDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start. A first run shows the consent dialog; agreeing reaches the home tab; the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Recreated for every test and stopped after it, so no harness state carries over from one
     * test to the next.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunConsentThenHomeAndTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent dialog is waited for before the type and showing checks, rather than being
        // read straight after setup.
        AppHarness.waitFor(() -> AppHarness.latestDialog() instanceof InstallDialog);
        Dialog consent = AppHarness.latestDialog();
        assertTrue(consent instanceof InstallDialog);
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.install_agree).performClick();
        // Agreeing finishes the welcome screen at once; the MainActivity it started is then taken
        // with AppHarness.next.
        assertTrue(welcome.isFinishing());
        MainActivity main = AppHarness.next(MainActivity.class);

        // Before any tab click, home (index 0) is visible and mine (index 2) is hidden.
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        main.findViewById(R.id.mine).performClick();
        // Each switch is waited on through the target fragment becoming visible, and only then is
        // the previous tab checked as hidden.
        AppHarness.waitFor(() -> !main.getSupportFragmentManager().getFragments().get(2).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        main.findViewById(R.id.notice).performClick();
        AppHarness.waitFor(() -> !main.getSupportFragmentManager().getFragments().get(1).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(2).isHidden());
    }
}
