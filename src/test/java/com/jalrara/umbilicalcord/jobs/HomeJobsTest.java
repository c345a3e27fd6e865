/*
 * Drives the app under Robolectric through the home, messages and help screens, and checks the
 * intents, toasts, list sizes and files each one produces. Each test builds or logs into a
 * MainActivity and reaches a tab's view by fragment index. It then taps or drags through the
 * static helpers and waits on AppHarness until the expected intent or adapter count appears. The
 * started helper consumes the application's queue of started intents, so each check takes the
 * intent it asserts. A fresh AppHarness is built before every test and stopped after it, and its
 * backend state can be seeded before login.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrara.backend.HomeState;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.mine.MyHelpActivity;
import com.jalrara.umbilicalcord.activity.news.NoticeActivity;
import com.jalrara.umbilicalcord.adapter.NoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home tab (banners, grid, questionnaire), the messages tab and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Fresh per test; its backend supplies the base URI the questionnaire link must use and the
     * state the message test seeds.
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

    /** Guests, customers and sales staff see their own grid; a banner or a cell copies its bundled PDF to Documents and hands it to the viewer chooser. */
    @Test
    public void homeBannerAndGridOpenBundledPdfs() {
        // The guest is built straight from the activity, without logging in.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        // Startup must already have filled the consent-form list, once the harness has settled.
        assertTrue(Convention.consentformList != null && !Convention.consentformList.isEmpty());
        View home = tab(guest, 0);
        GridView grid = home.findViewById(R.id.gridviews);
        assertEquals(6, grid.getAdapter().getCount());
        tap(cell(grid, 0));
        assertPdfOpened("about_cord_bank.pdf");

        // The banner pager comes from the library module's layout, so its id is taken from that
        // module's R.
        ViewPager pager = home.findViewById(com.jalrara.library.R.id.cycle_view_pager);
        tap(currentPage(pager));
        assertPdfOpened("storage_process.pdf");

        // Customers get the same six cells as guests, while sales staff get seven, with the
        // agreement template moved to position 0.
        MainActivity customer = login("13800001002", "123456", false);
        assertEquals(6, ((GridView) tab(customer, 0).findViewById(R.id.gridviews)).getAdapter().getCount());
        MainActivity sales = login("xs1001", "sales1001", true);
        GridView salesGrid = tab(sales, 0).findViewById(R.id.gridviews);
        assertEquals(7, salesGrid.getAdapter().getCount());
        assertEquals("协议范本", ((TextView) cell(salesGrid, 0).findViewById(R.id.item_name)).getText().toString());
        tap(cell(salesGrid, 0));
        assertPdfOpened("model_agreement.pdf");
    }

    /** A customer with a paid agreement gets the questionnaire page; one without gets the toast. */
    @Test
    public void questionnaireOnlyForCustomerWithPaidAgreement() {
        MainActivity paid = login("13800001001", "123456", false);
        View question = tab(paid, 0).findViewById(R.id.question_v);
        assertEquals(View.VISIBLE, question.getVisibility());
        tap(question);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(app.backend.baseUri()));

        MainActivity unpaid = login("13800001002", "123456", false);
        View none = tab(unpaid, 0).findViewById(R.id.question_v);
        // The view is GONE, but performClick still runs its listener, which is how the toast
        // branch is reached.
        assertEquals(View.GONE, none.getVisibility());
        tap(none);
        assertEquals("您没有已支付协议，无法参与调查问卷", AppHarness.latestToast());
    }

    /** The messages tab shows the user's messages ten a page: load-more adds the next page, refresh starts again; NoticeActivity shows its title. */
    @Test
    public void messagesPagedByRefreshAndLoadMore() {
        // Nine messages are seeded before login. Page one holds 10 and load-more brings 2, so the
        // account ends with 12 in all. Item 0 is the ninth one sent, which shows newest comes
        // first.
        HomeState home = HomeState.of(app.backend.state());
        for (int i = 1; i <= 9; i++) {
            home.send("8001", "通知" + i, "第" + i + "条通知");
        }
        MainActivity main = login("13800001001", "123456", false);
        // Selecting the messages tab makes fragment 1 load its first page.
        tap(main.findViewById(R.id.notice));
        View notice = tab(main, 1);
        RecyclerView list = notice.findViewById(R.id.recycler);
        // Loading is asynchronous, so the count is polled before it is asserted.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = notice.findViewById(R.id.refreshLayout);
        // The list is scrolled to its last row so the refresh layout treats the upward drag as
        // load-more rather than refresh.
        list.scrollToPosition(9);
        pull(refresh, -600);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("通知9", ((NoticeAdapter) list.getAdapter()).getData().get(0).getTitle());
        assertEquals("协议已生效", ((NoticeAdapter) list.getAdapter()).getData().get(11).getTitle());

        list.scrollToPosition(0);
        // With the list back at the top, a downward drag refreshes and drops the second page,
        // returning to 10 items.
        pull(refresh, 600);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        // Started with no extras, so only the fixed title can be checked.
        NoticeActivity details = Robolectric.buildActivity(NoticeActivity.class, new Intent(main, NoticeActivity.class)).setup().get();
        assertEquals("详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
    }

    /** The help centre lists the Q&A, the typed keyword filters them, and the call hands the service number to the dialer. */
    @Test
    public void helpFilteredByKeywordAndServiceCalled() {
        MainActivity main = login("13800001001", "123456", false);
        tap(main.findViewById(R.id.mine));
        tap(tab(main, 2).findViewById(R.id.help_service));
        MyHelpActivity help = AppHarness.next(MyHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recycler);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        EditText search = help.findViewById(R.id.search);
        // The keyword is typed, and onEditorAction with IME_ACTION_SEARCH stands in for the
        // keyboard's search key, narrowing the four entries to two.
        search.setText("密码");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        tap(help.findViewById(R.id.call));
        // The call button opens a confirm dialog, and its button is found by its text in the
        // dialog's decor view.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "拨打电话");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks after a pause longer than the app's double-click guards (ToolUtils/ClickUtil.isFastClick). */
    static void tap(View v) {
        // Idling advances the main looper clock by 1100 ms first, so a guard comparing click
        // timestamps sees a long enough gap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        v.performClick();
    }

    /** Logs in through the login screen (after the same pause, for its button's guard). */
    static MainActivity login(String account, String password, boolean sales) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return AppHarness.loginAs(account, password, sales);
    }

    /**
     * Relies on the manager listing fragments in tab order, so 0 is home, 1 is messages and 2 is
     * mine.
     */
    static Fragment fragment(MainActivity main, int index) {
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    static View tab(MainActivity main, int index) {
        // Settling first lets pending fragment transactions run, so getView is not read before the
        // view exists.
        AppHarness.settle();
        return fragment(main, index).getView();
    }

    static Intent started() {
        // peek leaves the intent queued while waiting, and get then removes it, so the next call
        // sees the next started intent.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Drags a finger over the view by dy pixels (down is positive) and lifts it. */
    static void pull(View v, int dy) {
        AppHarness.settle();
        long t = SystemClock.uptimeMillis();
        // Starting half of dy above centre keeps the drag centred. For example, with height 1000
        // and dy 600 the finger goes from y 200 to 800, and with dy -600 from 800 to 200.
        int x = v.getWidth() / 2, y = v.getHeight() / 2 - dy / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each one a tenth of dy further, for example 60 px per step
            // when dy is 600.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // Lifts at the full offset 120 ms after touching down, 20 ms after the last move.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static View cell(GridView grid, int position) {
        // Builds a new cell from the adapter with no view to reuse, not the child the grid laid
        // out, so its text and click come from getView alone.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's horizontal scroll
            // offset. Pages kept off screen on either side fail this test.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no current banner");
    }

    /** The chooser started for a PDF viewer, on the copy of assets/pdf/name in the app's Documents. */
    private static void assertPdfOpened(String name) {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real view intent in EXTRA_INTENT, so the PDF type and file are
        // checked on that inner intent.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/" + name));
        File copy = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Documents"), name);
        // File.length is 0 for a missing file, so this proves the asset was copied and is not
        // empty.
        assertTrue(copy.length() > 0);
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        // Settling after the click lets the dialog's listener finish, including any activity it
        // starts.
        v.performClick();
        AppHarness.settle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the target, or null when none does.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
