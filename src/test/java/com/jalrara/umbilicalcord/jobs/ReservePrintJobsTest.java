/*
 * Robolectric tests drive the agreement details screen through reserving a collection slot,
 * refusing a reservation, viewing, cancelling and rebooking one, and printing label codes. They
 * check both the screens and the backend state held by AppHarness. start() builds a fresh harness
 * and logs in before each test, and stop() shuts it down after. Helpers open screens from intents,
 * tap action buttons, pick a hospital and a calendar day, answer dialogs, and lay out RecyclerView
 * rows so their view holders exist. Each direct read or write of the shared state is done under
 * its monitor. Printing is checked by decoding the QR code on every saved page image.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.haibin.calendarview.CalendarView;
import com.jalrara.backend.ReservationState;
import com.jalrara.backend.State;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.consent.ReservationDetailActivity;
import com.jalrara.umbilicalcord.activity.consent.ReservationSelectDateActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.print.ConnectActivity;
import com.jalrara.umbilicalcord.print.ImmunityPrintMainActivity;
import com.jalrara.umbilicalcord.print.PrintMainActivity;
import com.jalrara.umbilicalcord.utils.PrintUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reserving a blood collection for an immunity-cell agreement, the reservation (view,
 * cancel, rebook), printing bar-code labels on the Bluetooth printer stand-in. Sales staff
 * xs1002 looks after the paid immunity agreement 2009 and the collected cord-blood agreement 2006.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReservePrintJobsTest {
    /**
     * Matched against row text in the hospital list by rowWithText, so it must equal the shown
     * name exactly.
     */
    private static final String FIRST_HOSPITAL = "市第一人民医院";
    /**
     * Hardware address used twice: for the device announced during discovery, and for the direct
     * connection in the immunity print test.
     */
    private static final String PRINTER = "DC:0D:30:12:34:56";
    private AppHarness app;
    /**
     * Backend state the app's requests also read and write; tests change or read it only inside
     * synchronized (state).
     */
    private State state;
    /**
     * Fixed when the test instance is built; JUnit builds one per test method. It can fall in the
     * next month, which chooseDay handles by paging the calendar once.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);

    @Before
    public void start() throws Exception {
        // The harness must exist before state is taken from it and before the login below.
        app = new AppHarness();
        state = app.backend.state();
        // The fast-click guard's last tap outlives a test (a static); this test's clock starts after it.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        AppHarness.loginAs("xs1002", "sales1002", true);
    }

    @After
    public void stop() {
        // Shuts this test's harness down so the next test starts from a new one.
        app.stop();
    }

    @Test
    public void j50ReserveCollection() {
        // Agreement 2009 with type 25 offers the collection-reservation action.
        clickAction(details("2009", "25"), "预约采血");
        ReservationSelectDateActivity pick = AppHarness.next(ReservationSelectDateActivity.class);
        RecyclerView slots = chooseDay(pick, FIRST_HOSPITAL, tomorrow);
        // Day-level capacity shown once the day is picked, before anything is booked.
        assertEquals("（4/4）", text(pick, R.id.tvRemainingCapacity));
        // The morning row (position 0) shows three places left.
        assertEquals("余3", text(row(slots, 0), R.id.tvNum));

        confirmSlot(slots, 0);
        assertTrue(AppHarness.waitFor(pick::isFinishing));
        assertEquals("预约成功", AppHarness.latestToast());
        // Booking the morning slot takes its remaining count from 3 to 2.
        assertEquals(2, remaining(slot(tomorrow, 0)));
        // After a booking the agreement status becomes "15", the same value reserved() writes.
        assertEquals("15", State.str(state.contract("2009"), "status"));
    }

    @Test
    public void j50RefusedWhileChangingAndWhenFull() {
        // The screen is opened before the status changes, so the action button is still in the
        // grid when the tap meets status "3".
        AgreeDetailsActivity details = details("2009", "25");
        // Meanwhile a termination was started on the agreement: its product is being changed.
        synchronized (state) {
            state.contract("2009").addProperty("status", "3");
        }
        clickAction(details, "预约采血");
        assertTrue(AppHarness.waitFor(() -> "您的协议处于变更状态，不能进行预约操作".equals(AppHarness.latestToast())));
        // The refusal starts no screen, so nothing is queued for the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        synchronized (state) {
            // With status "6" the same button opens the date screen.
            state.contract("2009").addProperty("status", "6");
        }
        clickAction(details, "预约采血");
        ReservationSelectDateActivity pick = AppHarness.next(ReservationSelectDateActivity.class);
        RecyclerView slots = chooseDay(pick, FIRST_HOSPITAL, tomorrow);
        // The afternoon's only place goes to another agreement while the list is open.
        synchronized (state) {
            // The afternoon slot is filled after its row was loaded, so the list still offers it
            // and the refusal comes only on confirming.
            ReservationState.of(state).book("2008", slot(tomorrow, 1).id, "9001");
        }
        confirmSlot(slots, 1);
        assertTrue(AppHarness.waitFor(() -> "该时段已约满，请选择其他时段".equals(AppHarness.latestToast())));
        // The date screen stays open so another slot can be picked.
        assertFalse(pick.isFinishing());
        // A refused booking changes neither the status nor the active reservation.
        assertEquals("6", State.str(state.contract("2009"), "status"));
        assertNull(ReservationState.of(state).active("2009"));
    }

    @Test
    public void j51ViewAndCancelReservation() {
        // Starts from an existing morning booking, which leaves the slot at 2 remaining.
        ReservationState.Slot morning = reserved(tomorrow, 0);
        clickAction(details("2009", "25"), "查看预约");
        ReservationDetailActivity detail = AppHarness.next(ReservationDetailActivity.class);
        // Details load after the screen opens; the hospital text is empty until then.
        assertTrue(AppHarness.waitFor(() -> text(detail, R.id.tvReservationHospital).length() > 0));
        assertEquals("何静", text(detail, R.id.tvName));
        assertEquals(FIRST_HOSPITAL, text(detail, R.id.tvReservationHospital));
        // Expected format: the day, a newline, then the morning slot's time range.
        assertEquals(tomorrow + "\n08:30:00 - 11:30:00", text(detail, R.id.tvTime));

        detail.findViewById(R.id.cancel).performClick();
        clickDialog("确定");
        assertTrue(AppHarness.waitFor(detail::isFinishing));
        assertEquals("取消成功", AppHarness.latestToast());
        // Cancelling frees the place: 2 goes back to 3.
        assertEquals(3, remaining(morning));
        // Status returns from "15" to "6" once the reservation is gone.
        assertEquals("6", State.str(state.contract("2009"), "status"));
    }

    @Test
    public void j51Rebook() {
        ReservationState.Slot morning = reserved(tomorrow, 0);
        // Id of the current appointment, which the rebook flow must pass on.
        String appointment = State.str(ReservationState.of(state).active("2009"), "id");
        clickAction(details("2009", "25"), "查看预约");
        ReservationDetailActivity detail = AppHarness.next(ReservationDetailActivity.class);
        assertTrue(AppHarness.waitFor(() -> text(detail, R.id.tvTime).length() > 0));
        detail.findViewById(R.id.reAppointment).performClick();
        clickDialog("确定");
        ReservationSelectDateActivity pick = AppHarness.next(ReservationSelectDateActivity.class);
        // The date screen receives the old appointment id, so the new booking replaces it rather
        // than adding a second one.
        assertEquals(appointment, pick.getIntent().getStringExtra("appointmentId"));

        // The day after tomorrow; if it lies in the next month, chooseDay pages forward.
        LocalDate later = tomorrow.plusDays(1);
        confirmSlot(chooseDay(pick, FIRST_HOSPITAL, later), 1);
        assertTrue(AppHarness.waitFor(pick::isFinishing));
        assertEquals("预约成功", AppHarness.latestToast());
        // The old morning slot is back to 3, and the later afternoon slot, with a single place, is
        // now at 0.
        assertEquals(3, remaining(morning));
        assertEquals(0, remaining(slot(later, 1)));
        // The agreement's active reservation now points to the new slot.
        assertEquals(slot(later, 1).id, State.str(ReservationState.of(state).active("2009"), "scheduleId"));
        assertEquals("15", State.str(state.contract("2009"), "status"));
    }

    @Test
    public void j52PrintChosenCodesAfterConnecting() throws Exception {
        // Agreement 2006 with type 12 offers the print action and lists two codes.
        clickAction(details("2006", "12"), "打印");
        // The controller is kept so this screen can later be paused and resumed.
        ActivityController<PrintMainActivity> screen = nextController(PrintMainActivity.class);
        PrintMainActivity print = screen.get();
        RecyclerView codes = print.findViewById(R.id.recycler);
        assertTrue(AppHarness.waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 2));
        assertEquals("ZT2500601", text(row(codes, 0), R.id.tvID));

        // Printing with no code selected only shows a toast.
        print.findViewById(R.id.btnPrint).performClick();
        assertEquals("请选择打印条码", AppHarness.latestToast());
        // Selects the second code, so only it should be printed.
        row(codes, 1).performClick();
        print.findViewById(R.id.btnPrint).performClick();
        assertTrue(AppHarness.waitFor(() -> "未连接打印机".equals(AppHarness.latestToast())));
        // Twenty taps on plus reach the cap of 20, and the last tap shows the limit toast.
        // Nineteen taps on minus then leave a single copy, matching the one page checked at the
        // end.
        for (int i = 0; i < 20; i++) {
            print.findViewById(R.id.ivJia).performClick();
        }
        assertEquals("20", text(print, R.id.tvNum));
        assertEquals("最多只能打印20份", AppHarness.latestToast());
        for (int i = 0; i < 19; i++) {
            print.findViewById(R.id.ivJian).performClick();
        }

        // Location is asked for through the app's dialog and the library's request, then the printer is
        // found by Bluetooth discovery (already paired) and connected.
        Application application = RuntimeEnvironment.getApplication();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth must be on for connecting to go on to discovery.
        shadowOf(bluetooth).setEnabled(true);
        print.findViewById(R.id.btn_connect).performClick();
        // Accepts the app's own location dialog; the next line grants the system permission
        // request.
        clickDialog("确定");
        AppHarness.answerPermissionRequest(true);
        ConnectActivity connect = AppHarness.next(ConnectActivity.class);
        assertTrue(bluetooth.isDiscovering());
        // Name, type and bond state are set before the device is announced, so the device list
        // shows it as an already paired printer.
        BluetoothDevice printer = bluetooth.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("B21-H123");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // Announces the device as a discovery result; idling the main looper delivers the
        // broadcast to the connect screen.
        application.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ShadowLooper.idleMainLooper();
        RecyclerView devices = connect.findViewById(R.id.rv_device_list);
        assertEquals("B21-H123", text(row(devices, 0), R.id.tvName));
        row(devices, 0).performClick();
        assertTrue(AppHarness.waitFor(connect::isFinishing));
        assertEquals("连接成功", AppHarness.latestToast());
        // The connected-printer panel is checked only after the print screen goes through pause
        // and resume.
        screen.pause().resume();
        assertEquals(View.VISIBLE, print.findViewById(R.id.llConnected).getVisibility());
        assertEquals("B21-H123", text(print, R.id.tvDeviceName));

        print.findViewById(R.id.btnPrint).performClick();
        assertTrue(AppHarness.waitFor(() -> "打印成功".equals(AppHarness.latestToast())));
        // Only the selected second code is printed, on one page.
        assertEquals(Collections.singletonList("ZT2500602"), printedCodes());
    }

    @Test
    public void j52PrintImmunityLabelWithCollectionDate() throws Exception {
        // A reservation gives the label a collection date.
        reserved(tomorrow, 0);
        // Connects the printer directly, so the print screen needs no connect step; the call
        // returns 0 here.
        assertEquals(0, PrintUtil.connectBluetoothPrinter(PRINTER));
        clickAction(details("2009", "25"), "打印条码");
        ImmunityPrintMainActivity print = AppHarness.next(ImmunityPrintMainActivity.class);
        // Waits until a date follows the label, which happens only after the screen's data has
        // loaded.
        assertTrue(AppHarness.waitFor(() -> text(print, R.id.tvTime).startsWith("采集日期：2")));
        assertEquals("采集日期：" + tomorrow, text(print, R.id.tvTime));
        assertEquals("协议号：MY2600901", text(print, R.id.tvID));

        print.findViewById(R.id.btnPrint).performClick();
        assertTrue(AppHarness.waitFor(() -> "打印成功".equals(AppHarness.latestToast())));
        // The label's QR code holds the agreement number shown on screen.
        assertEquals(Collections.singletonList("MY2600901"), printedCodes());
    }

    // ---------------------------------------------------------------- helpers

    /** The agreement's details screen, opened as the agreement list opens it. */
    private static AgreeDetailsActivity details(String id, String type) {
        // The same extras the agreement list puts on its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreeDetailsActivity.class)
                .putExtra("id", id).putExtra("type", type).putExtra("multiRoom", false);
        // setup() takes the activity through create, start and resume.
        AgreeDetailsActivity details = Robolectric.buildActivity(AgreeDetailsActivity.class, intent).setup().get();
        GridView actions = details.findViewById(R.id.selectGridView);
        // The action grid gets its adapter only after loading, so taps wait for it.
        assertTrue(AppHarness.waitFor(() -> actions.getAdapter() != null));
        return details;
    }

    /** Taps one of the agreement's action buttons (a second after the last tap, past the fast-click guard). */
    private static void clickAction(AgreeDetailsActivity details, String name) {
        GridView actions = details.findViewById(R.id.selectGridView);
        ListAdapter adapter = actions.getAdapter();
        // Collects the button texts for the failure message.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Buttons come from the adapter's getView rather than from the grid's children, so the
            // grid need not be laid out.
            TextView button = adapter.getView(i, null, actions).findViewById(R.id.select);
            if (name.contentEquals(button.getText())) {
                // Moves the main looper clock 1.1 s ahead, past the fast-click guard's window.
                ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
                button.performClick();
                // Lets the work the tap started finish before the caller checks its results.
                AppHarness.quiesce();
                return;
            }
            shown.append(button.getText()).append(' ');
        }
        fail("no action " + name + " among: " + shown);
    }

    /** On the date screen: the hospital picked from SelectHospitalActivity, the day tapped on the calendar; its slots. */
    private static RecyclerView chooseDay(ReservationSelectDateActivity pick, String hospital, LocalDate day) {
        pick.findViewById(R.id.hospital).performClick();
        SelectHospitalActivity hospitals = AppHarness.next(SelectHospitalActivity.class);
        // Checks the index extra the date screen passes to the hospital list.
        assertEquals(3, hospitals.getIntent().getIntExtra("index", 0));
        RecyclerView list = hospitals.findViewById(R.id.recycler);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0));
        rowWithText(list, hospital).performClick();
        assertTrue(hospitals.isFinishing());
        // Robolectric does not hand results back on its own, so the hospital screen's result is
        // passed to the date screen here.
        shadowOf(pick).receiveResult(hospitals.getIntent(), shadowOf(hospitals).getResultCode(),
                shadowOf(hospitals).getResultIntent());
        assertEquals(hospital, text(pick, R.id.hospital));
        AppHarness.settle();
        // Only months are compared, so December to January also pages forward. Days two or more
        // months ahead cannot be reached.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            pick.findViewById(R.id.ivNextMonth).performClick();
            AppHarness.settle();
        }
        tapDay(pick.findViewById(R.id.mCalendarView), day);
        RecyclerView slots = pick.findViewById(R.id.recyclerView);
        assertTrue(AppHarness.waitFor(() -> slots.getAdapter().getItemCount() > 0));
        return slots;
    }

    /** Taps the slot's button and confirms the appointment tips shown. */
    private static void confirmSlot(RecyclerView slots, int position) {
        row(slots, position).findViewById(R.id.tvReservation).performClick();
        Dialog tips = AppHarness.latestDialog();
        assertTrue(tips.isShowing());
        // Checks the tips text before confirming with the sure button.
        assertEquals("请至少提前一天预约采血时间。", ((TextView) tips.findViewById(R.id.content_left)).getText().toString());
        tips.findViewById(R.id.sure).performClick();
    }

    /** Touches the day's cell on the month grid. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        // Needs a laid-out calendar; with zero width every cell would collapse to the padding.
        assertTrue(calendar.getWidth() > 0);
        float density = calendar.getResources().getDisplayMetrics().density;
        // Cell index on a Sunday-first grid: DayOfWeek % 7 maps Sunday to 0. If the 1st is a
        // Wednesday (3), the 10th is cell 3+10-1 = 12, which is column 5 of row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The content width is split into seven equal columns.
        float cellWidth = (calendar.getWidth() - calendar.getPaddingLeft() - calendar.getPaddingRight()) / 7f;
        float x = calendar.getPaddingLeft() + cellWidth * (cell % 7 + 0.5f);
        // Assumes a 32 dp header above 52 dp rows and aims at a row's centre. At density 2, row 1
        // gives paddingTop + 64 + 104 × 1.5 = paddingTop + 220 px.
        float y = calendar.getPaddingTop() + 32 * density + 52 * density * (cell / 7 + 0.5f);
        // A down then an up at the same point make a tap on the cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the button with this text in the dialog shown last. */
    private static void clickDialog(String label) {
        Dialog dialog = AppHarness.latestDialog();
        assertTrue(dialog.isShowing());
        // Searches the whole dialog window, not just its content view.
        View button = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    /**
     * Depth-first, parent before children, returning the first view whose text matches exactly, or
     * null if none does.
     */
    private static View withText(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row at this position (laid out first). */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 720 × 4000 px so holders are bound; a row that does not fit in
        // that height has no holder, and the assert fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static View rowWithText(RecyclerView list, String label) {
        // Each check re-lays out the list through row(), and the matching row is fetched again
        // before it is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (withText(row(list, i), label) != null) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView, which fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the next screen the app started and keeps its controller (to take it through pause and resume). */
    private static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        // The app may start the screen after a delay, so this waits for the intent.
        assertTrue(AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Takes the intent off the queue, so a later peek sees only screens started after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the screen from the app's own intent, so it gets the same extras.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The stand-in's slot of this day at H001 (0 morning, 1 afternoon). */
    private ReservationState.Slot slot(LocalDate day, int index) {
        synchronized (state) {
            // Throws if the day has fewer slots than index + 1.
            return ReservationState.of(state).slots("H001", day).get(index);
        }
    }

    private int remaining(ReservationState.Slot slot) {
        synchronized (state) {
            return ReservationState.of(state).remaining(slot);
        }
    }

    /** Agreement 2009 already reserved (as the reservation leaves it) on this slot of H001. */
    private ReservationState.Slot reserved(LocalDate day, int index) {
        ReservationState.Slot slot = slot(day, index);
        synchronized (state) {
            // Books directly in the backend, skipping the screens.
            ReservationState.of(state).book("2009", slot.id, "9002");
            JsonObject agreement = state.contract("2009");
            // Sets the status a booking through the app leaves, so later screens treat the
            // agreement as reserved.
            agreement.addProperty("status", "15");
            state.refresh(agreement);
        }
        return slot;
    }

    /** The QR codes on the printer stand-in's pages (files/printed/*.png), in print order. */
    private static List<String> printedCodes() throws Exception {
        // listFiles returns null if the directory does not exist, so the assert below fails when
        // nothing was printed.
        File[] pages = new File(RuntimeEnvironment.getApplication().getFilesDir(), "printed").listFiles();
        assertNotNull(pages);
        // Sorts by path, so file-name order stands for print order.
        Arrays.sort(pages);
        String[] codes = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            byte[] png = Files.readAllBytes(pages[i].toPath());
            Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
            // One ARGB int per pixel, row by row, as RGBLuminanceSource expects.
            int[] pixels = new int[page.getWidth() * page.getHeight()];
            page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
            // TRY_HARDER makes the reader search more thoroughly; a page without a readable code
            // throws, failing the test.
            codes[i] = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(page.getWidth(), page.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        }
        // A fixed-size list, compared by List.equals against the expected list.
        return Arrays.asList(codes);
    }
}
