/*
 * Drives the cord-blood and immunity-cell blood-collection screens under Robolectric as a sales
 * user would, then checks what the screens show and what the in-process backend State holds
 * afterwards. Each test logs in through AppHarness, opens a dashboard from Home, and chains
 * screens: when a screen finishes, returnResult hands its result intent back to the screen that
 * opened it through the Robolectric shadow. Taps go through click, which advances the main looper
 * two seconds before each tap and idles it afterwards. Backend records are read while holding the
 * lock on the shared State object.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.android.phone.scancode.export.ScanActivity;
import com.google.gson.JsonObject;
import com.jalrara.backend.ReservationState;
import com.jalrara.backend.State;
import com.jalrara.library.adapter.TabAdapter;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.agreement.UploadVoucherActivity;
import com.jalrara.umbilicalcord.activity.blood.BloodDetailsActivity;
import com.jalrara.umbilicalcord.activity.blood.BloodRecordActivity;
import com.jalrara.umbilicalcord.activity.blood.BloodTestActivity;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodDetailsActivity;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodRecordActivity;
import com.jalrara.umbilicalcord.activity.blood.ImmunityBloodTestActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;

/** Sales blood collection (dashboard, recording a collection, records, immunity-cell collection). */
@RunWith(RobolectricTestRunner.class)
public class BloodJobsTest {
    /**
     * Made in start and stopped in stop, one per test; app.backend.state() holds the data every
     * backend assertion reads.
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

    /**
     * The dashboard's tabs count the records of xs1001's hospitals; matching needs a hospital first; the number
     * is typed (first letter upper-cased) or scanned; a row's match button matches an unmatched record or is refused.
     */
    @Test
    public void dashboardNeedsHospitalTakesTypedOrScannedCodeAndMatchesRows() {
        // Tab titles carry their count in parentheses and are compared as whole strings, so both
        // the label and the number must match; waitFor polls until the loaded counts appear.
        BloodTestActivity t = dashboard();
        assertTrue(AppHarness.waitFor(() -> "未确认(3)".equals(title(t, 0)) && "已取血(1)".equals(title(t, 2))));
        type(t, R.id.agree_no, "zt2600501");
        // The field upper-cases only the first letter: typing "zt2600501" shows "Zt2600501".
        assertEquals("Zt2600501", text(t, R.id.agree_no));
        assertEquals(View.VISIBLE, t.findViewById(R.id.match).getVisibility());
        click(t.findViewById(R.id.match));
        assertEquals("请选择医院", AppHarness.latestToast());
        // With no hospital chosen, match is refused with a toast; peekNextStartedActivity
        // returning null shows that no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        pickHospital(t, "市第一人民医院");
        // Once a hospital is chosen the counts cover only that hospital: tab 2 drops from 1 to 0
        // while tab 0 stays at 3.
        assertTrue(AppHarness.waitFor(() -> "已取血(0)".equals(title(t, 2)) && "未确认(3)".equals(title(t, 0))));

        // Cleared first, so the value checked later can only have come from the scanner.
        type(t, R.id.agree_no, "");
        click(t.findViewById(R.id.agree_no_img));
        // The scan icon first raises a dialog; its confirm button is what starts the scanner.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        ScanActivity scanner = AppHarness.next(ScanActivity.class);
        // findEdit returns the first EditText of the scanner's view tree, depth first; typing
        // there and confirming acts as a scanned code.
        findEdit(scanner.getWindow().getDecorView()).setText("zt2601001");
        clickText(scanner.getWindow().getDecorView(), "确定");
        // Idling lets the scanner's result reach the dashboard before the field is read; the
        // scanned value is upper-cased the same way as typed input.
        ShadowLooper.idleMainLooper();
        assertEquals("Zt2601001", text(t, R.id.agree_no));

        RecyclerView unconfirmed = list(t, 0);
        // A row whose number has no agreement: its status button is refused with a toast and
        // nothing is matched.
        click(row(unconfirmed, "ZT2609901").findViewById(R.id.status));
        assertTrue(AppHarness.waitFor(() -> "未找到该编号的协议，请核对协议编号".equals(AppHarness.latestToast())));
        // This row's backend record has key C002; a successful match sets its matchStatus to "1"
        // and hides the row's status button.
        View c002 = row(unconfirmed, "ZT2601001");
        assertEquals(View.VISIBLE, c002.findViewById(R.id.status).getVisibility());
        click(c002.findViewById(R.id.status));
        assertTrue(AppHarness.waitFor(() -> "匹配成功".equals(AppHarness.latestToast())));
        assertEquals("1", State.str(app.backend.state().collects.get("C002"), "matchStatus"));
        // The row is looked up again on each poll because the list is rebound after the match, and
        // the old view may no longer be the one on screen.
        assertTrue(AppHarness.waitFor(() -> row(unconfirmed, "ZT2601001").findViewById(R.id.status).getVisibility() == View.GONE));
    }

    /**
     * The driver's record for a typed number is matched and shown; the collection is confirmed with pictures
     * (uploaded, listed again), saved, and moves from the unconfirmed to the confirmed tab.
     */
    @Test
    public void collectionRecordedWithPicturesMovesToConfirmedTab() throws Exception {
        BloodTestActivity t = dashboard();
        pickHospital(t, "市第一人民医院");
        // The typed number is lower-case here; details types it and taps match, and the details
        // screen fills itself from the agreement it finds.
        BloodDetailsActivity d = details(t, "zt2600501");
        assertTrue(AppHarness.waitFor(() -> "吴倩".equals(text(d, R.id.have_match_name))));
        assertEquals("市第一人民医院", text(d, R.id.blood_hospital));
        assertEquals("2026-12-16 23:40", text(d, R.id.child_birth));
        assertTrue(((CheckBox) d.findViewById(R.id.cord_c)).isChecked());
        // The three confirmations are answered yes, then vessel 1 is added three times and vessel
        // 2 once; the asserts below show three taps leave the vessel 1 count at 2.
        for (int id : new int[]{R.id.blood_confirm_one_yes, R.id.blood_confirm_two_yes, R.id.blood_confirm_three_yes,
                R.id.vessel_1_add, R.id.vessel_1_add, R.id.vessel_1_add, R.id.vessel_2_add}) {
            click(d.findViewById(id));
        }
        assertEquals("2", text(d, R.id.vessel_1_num));
        assertEquals("1", text(d, R.id.vessel_2_num));

        // The upload screen receives the collection record's key as its "id" extra, here "C001".
        click(d.findViewById(R.id.upload_blood_img));
        UploadVoucherActivity upload = AppHarness.next(UploadVoucherActivity.class);
        assertEquals("C001", upload.getIntent().getStringExtra("id"));
        GridView grid = upload.findViewById(R.id.gridView);
        // Tapping the show view of grid cell 0 raises a dialog; its confirm button starts the
        // activity that is taken as the gallery below.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.show));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery's answer is built with PictureSelector.putIntentResult around one LocalMedia
        // from picture(); the grid then shows two cells.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture()))));
        assertTrue(AppHarness.waitFor(() -> grid.getAdapter().getCount() == 2));
        click(upload.findViewById(R.id.save));
        assertTrue(AppHarness.waitFor(upload::isFinishing));
        assertEquals("上传成功", AppHarness.latestToast());
        // A second upload screen built from the same intent loads the record's pictures again, so
        // a count of 2 there shows the picture was stored on the backend, not only kept on the
        // first screen.
        UploadVoucherActivity again = Robolectric.buildActivity(UploadVoucherActivity.class, upload.getIntent()).setup().get();
        GridView listed = again.findViewById(R.id.gridView);
        assertTrue(AppHarness.waitFor(() -> listed.getAdapter().getCount() == 2));

        // sure is enabled because all three confirmations were answered.
        assertTrue(d.findViewById(R.id.sure).isEnabled());
        click(d.findViewById(R.id.sure));
        assertTrue(AppHarness.waitFor(d::isFinishing));
        assertEquals("提交成功", AppHarness.latestToast());
        // Saved fields: collectStatus "1", the confirming user's code upper-cased,
        // vernesNumBySalesman taken from the vessel 1 count of 2, and a yes answer stored as "1"
        // (a no is stored as "2", as the next test shows).
        JsonObject r = app.backend.state().collects.get("C001");
        assertEquals("1", State.str(r, "collectStatus"));
        assertEquals("XS1001", State.str(r, "personnelCodeConfirm"));
        assertEquals("2", State.str(r, "vernesNumBySalesman"));
        assertEquals("1", State.str(r, "searchBloodSureContextLine3"));

        // Feeding the details' result back makes the dashboard reload: tab 1 goes from 0 to 1 and
        // tab 0 from 3 to 2.
        returnResult(t, d);
        assertTrue(AppHarness.waitFor(() -> "已确认(1)".equals(title(t, 1)) && "未确认(2)".equals(title(t, 0))));
        // A row's name text is the mother's name, two spaces, then the agreement number.
        assertEquals("吴倩  ZT2600501", text(row(list(t, 1), "ZT2600501"), R.id.name));
    }

    /**
     * The checks on a number no agreement has (typed mother name): time required and not in the future, a "no"
     * needs a remark, all three confirmations, a product. The same number again asks before saving a second record.
     */
    @Test
    public void collectionChecksThenSameNumberAsksBeforeSavingAgain() {
        BloodTestActivity t = dashboard();
        pickHospital(t, "市第一人民医院");
        BloodDetailsActivity d = details(t, "ZT2609999");
        // No agreement has this number, so the no_details section appears and the mother's name
        // must be typed.
        assertTrue(AppHarness.waitFor(() -> d.findViewById(R.id.no_details).getVisibility() == View.VISIBLE));
        type(d, R.id.no_match_name, "郑敏");
        click(d.findViewById(R.id.sure));
        // Saving before a collection time is chosen is refused with a toast.
        assertEquals("请选择采集时间", AppHarness.latestToast());
        // A time tomorrow is refused with a toast and the time field stays empty.
        pickTime(d, LocalDate.now().plusDays(1), "10:00");
        assertEquals("采集时间不能大于当前时间", AppHarness.latestToast());
        assertEquals("", text(d, R.id.child_birth));
        pickTime(d, LocalDate.now().minusDays(1), "08:15");
        // Answering no to confirmation one disables sure until a remark is typed in blood_ps.
        click(d.findViewById(R.id.blood_confirm_one_no));
        assertFalse(d.findViewById(R.id.sure).isEnabled());
        type(d, R.id.blood_ps, "母血管标签模糊");
        assertTrue(d.findViewById(R.id.sure).isEnabled());
        click(d.findViewById(R.id.sure));
        // The other two confirmations are still unanswered, so saving is refused; then saving
        // without any product is refused as well.
        assertEquals("请选择查血确认内容", AppHarness.latestToast());
        click(d.findViewById(R.id.blood_confirm_two_yes));
        click(d.findViewById(R.id.blood_confirm_three_yes));
        click(d.findViewById(R.id.sure));
        assertEquals("请选择产品", AppHarness.latestToast());
        click(d.findViewById(R.id.vessel_1_add));
        click(d.findViewById(R.id.sure));
        assertTrue(AppHarness.waitFor(d::isFinishing));
        List<JsonObject> saved = records("ZT2609999");
        assertEquals(1, saved.size());
        // With no agreement the record stays unmatched ("0"), keeps the typed name, and stores the
        // no answer as "2".
        assertEquals("0", State.str(saved.get(0), "matchStatus"));
        assertEquals("郑敏", State.str(saved.get(0), "motherNameBySalesman"));
        assertEquals("2", State.str(saved.get(0), "searchBloodSureContextLine1"));

        // A second collection for the same number; this time cord_c is ticked instead of adding a
        // vessel.
        BloodDetailsActivity second = details(t, "ZT2609999");
        assertTrue(AppHarness.waitFor(() -> second.findViewById(R.id.no_details).getVisibility() == View.VISIBLE));
        type(second, R.id.no_match_name, "郑敏");
        // Today at 00:00 is never later than the current time, so the time check passes whenever
        // the test runs.
        pickTime(second, LocalDate.now(), "00:00");
        for (int id : new int[]{R.id.blood_confirm_one_yes, R.id.blood_confirm_two_yes, R.id.blood_confirm_three_yes, R.id.cord_c}) {
            click(second.findViewById(id));
        }
        click(second.findViewById(R.id.sure));
        // The repeated number leads to a ShowDialog asking whether to save anyway; waitFor covers
        // the backend check that comes before it.
        assertTrue(AppHarness.waitFor(() -> AppHarness.latestDialog() instanceof ShowDialog && AppHarness.latestDialog().isShowing()));
        Dialog ask = AppHarness.latestDialog();
        assertEquals("该协议已有采血记录，是否继续保存？", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        click(ask.findViewById(R.id.sure));
        assertTrue(AppHarness.waitFor(second::isFinishing));
        assertEquals("提交成功", AppHarness.latestToast());
        assertEquals(2, records("ZT2609999").size());
        // The second record is at index 1 of records, and its vernesStatus is "1", the value saved
        // here with cord_c ticked.
        assertEquals("1", State.str(records("ZT2609999").get(1), "vernesStatus"));
    }

    /**
     * Records of today first; a start date after the end refused; the vessel bounds start at 0 to 2 and are
     * required; then the saved records in the date range, found by name, by status tag and hospital.
     */
    @Test
    public void recordsFilteredByDatesVesselsSearchAndTags() {
        BloodTestActivity t = dashboard();
        // The dashboard's right button opens the collection records screen.
        click(t.findViewById(R.id.right));
        BloodRecordActivity r = AppHarness.next(BloodRecordActivity.class);
        // The list starts out covering today only, and none of the saved records count there.
        assertTrue(AppHarness.waitFor(() -> "全部：0条".equals(text(r, R.id.record_num))));
        click(r.findViewById(R.id.record_filter));
        assertEquals(View.VISIBLE, r.findViewById(R.id.record_filter_view).getVisibility());
        // A start date after the end date is refused with a toast and the field keeps its earlier
        // value, here today's date.
        String today = text(r, R.id.start_date);
        pickDate(r, R.id.start_date, LocalDate.now().plusDays(1).toString());
        assertEquals("开始日期不能大于结束日期", AppHarness.latestToast());
        assertEquals(today, text(r, R.id.start_date));
        pickDate(r, R.id.start_date, "2025-01-01");
        assertEquals("2025-01-01", text(r, R.id.start_date));

        // The vessel bounds open at 0 for the first field and 2 for the last; each bound must be
        // filled, and each empty one has its own toast.
        assertEquals("0", text(r, R.id.vessel_one_1));
        assertEquals("2", text(r, R.id.vessel_two_2));
        type(r, R.id.vessel_one_2, "");
        click(r.findViewById(R.id.confirm));
        assertEquals("分离胶-EDTA.K2母血管不能为空", AppHarness.latestToast());
        type(r, R.id.vessel_one_2, "2");
        type(r, R.id.vessel_two_1, "");
        click(r.findViewById(R.id.confirm));
        assertEquals("EDTA.K2母血管不能为空", AppHarness.latestToast());
        type(r, R.id.vessel_two_1, "0");
        click(r.findViewById(R.id.confirm));
        assertEquals(View.GONE, r.findViewById(R.id.record_filter_view).getVisibility());
        // Confirming closes the filter; with the start at 2025-01-01 the list now holds two
        // records.
        assertTrue(AppHarness.waitFor(() -> "全部：2条".equals(text(r, R.id.record_num))));

        type(r, R.id.search, "吴倩");
        ((EditText) r.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHarness.waitFor(() -> "全部：1条".equals(text(r, R.id.record_num))));
        assertNotNull(row(r.findViewById(R.id.recycler), "ZT2600501"));

        // With the search cleared, status tag index 2 and the hospital text together narrow the
        // list to one record.
        type(r, R.id.search, "");
        click(r.findViewById(R.id.record_filter));
        click(((ViewGroup) r.findViewById(R.id.status_tag)).getChildAt(2));
        type(r, R.id.input_blood_hospital, "妇幼");
        click(r.findViewById(R.id.confirm));
        assertTrue(AppHarness.waitFor(() -> "全部：1条".equals(text(r, R.id.record_num))
                && ((RecyclerView) r.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1));
        assertEquals("陈丽  ZT2400401", text(row(r.findViewById(R.id.recycler), "ZT2400401"), R.id.name));
    }

    /**
     * Home's third button offers the two blood test types; the immunity agreement reserved at
     * a hospital is untested there, its collection is recorded (store place required) and then listed as confirmed
     * and among the immunity records, whose filter closes on confirm; a typed number opens the immunity details,
     * filled from the agreement.
     */
    @Test
    public void immunityCollectionOfReservedAgreementFromHome() {
        // The booking is made before login so the agreement is already reserved at hospital H002
        // when the dashboard loads.
        reserve("2009", "H002");
        MainActivity main = AppHarness.loginAs("xs1002", "sales1002", true);
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.three));
        Dialog type = AppHarness.latestDialog();
        // tvType2 picks the immunity type; the type dialog closes and the immunity dashboard
        // starts.
        click(type.findViewById(R.id.tvType2));
        assertFalse(type.isShowing());
        ImmunityBloodTestActivity t = AppHarness.next(ImmunityBloodTestActivity.class);

        pickHospital(t, "市妇幼保健院");
        // Tab 0 counts reserved agreements not yet tested at the chosen hospital.
        assertTrue(AppHarness.waitFor(() -> "未查血(1)".equals(title(t, 0))));
        View reserved = row(list(t, 0), "MY2600901");
        assertEquals("何静  MY2600901", text(reserved, R.id.name));
        click(reserved.findViewById(R.id.status));
        ImmunityBloodDetailsActivity d = AppHarness.next(ImmunityBloodDetailsActivity.class);
        pickTime(d, LocalDate.now(), "00:00");
        // Ticking cord_c is enough to enable sure, but blood_ps holds the hospital storage place
        // here and saving is refused while it is empty.
        click(d.findViewById(R.id.cord_c));
        assertTrue(d.findViewById(R.id.sure).isEnabled());
        click(d.findViewById(R.id.sure));
        assertEquals("请输入医院存放点", AppHarness.latestToast());
        type(d, R.id.blood_ps, "检验科2号冰箱");
        click(d.findViewById(R.id.sure));
        assertTrue(AppHarness.waitFor(d::isFinishing));
        assertEquals("提交成功", AppHarness.latestToast());
        JsonObject saved = records("MY2600901").get(0);
        // keepType is "25", and collectHospitalCode is the hospital chosen on the dashboard.
        assertEquals("25", State.str(saved, "keepType"));
        assertEquals("检验科2号冰箱", State.str(saved, "hospitalSamplingPoint"));
        assertEquals("H002", State.str(saved, "collectHospitalCode"));

        returnResult(t, d);
        // On this dashboard the confirmed tab is index 2, not 1 as on the cord-blood dashboard.
        assertTrue(AppHarness.waitFor(() -> "未查血(0)".equals(title(t, 0)) && "已确认(1)".equals(title(t, 2))));
        // A typed number opens the details directly with the "code" extra upper-cased by first
        // letter; vessel_1_num reads "1", filled from the agreement.
        type(t, R.id.agree_no, "my2600901");
        click(t.findViewById(R.id.match));
        ImmunityBloodDetailsActivity typed = AppHarness.next(ImmunityBloodDetailsActivity.class);
        assertEquals("My2600901", typed.getIntent().getStringExtra("code"));
        assertTrue(AppHarness.waitFor(() -> "1".equals(text(typed, R.id.vessel_1_num))));
        // The dashboard's views are still reachable while the details screen is up, so its right
        // button can be tapped directly.
        click(t.findViewById(R.id.right));
        ImmunityBloodRecordActivity records = AppHarness.next(ImmunityBloodRecordActivity.class);
        assertTrue(AppHarness.waitFor(() -> "全部：1条".equals(text(records, R.id.record_num))));
        assertNotNull(row(records.findViewById(R.id.recycler), "MY2600901"));
        click(records.findViewById(R.id.record_filter));
        click(records.findViewById(R.id.confirm));
        assertEquals(View.GONE, records.findViewById(R.id.record_filter_view).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Sales staff xs1001 opens the blood-test dashboard from Home's third button, the cord-blood type. */
    private static BloodTestActivity dashboard() {
        // The password is "sales" followed by the user's digits; fragment 0 of Home holds the
        // button three, which raises the test-type dialog, where tvType1 picks cord blood.
        MainActivity main = AppHarness.loginAs("xs1001", "sales1001", true);
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.three));
        click(AppHarness.latestDialog().findViewById(R.id.tvType1));
        return AppHarness.next(BloodTestActivity.class);
    }

    /** Types the agreement number and taps match. */
    private static BloodDetailsActivity details(BloodTestActivity t, String code) {
        type(t, R.id.agree_no, code);
        click(t.findViewById(R.id.match));
        return AppHarness.next(BloodDetailsActivity.class);
    }

    private static void pickHospital(Activity host, String name) {
        // The hospital list loads after opening, so rows are awaited before the named one is
        // tapped; the result is then delivered and the hospital field must show the name.
        click(host.findViewById(R.id.hospital));
        SelectHospitalActivity hospitals = AppHarness.next(SelectHospitalActivity.class);
        RecyclerView rows = hospitals.findViewById(R.id.recycler);
        assertTrue(AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        click(row(rows, name));
        returnResult(host, hospitals);
        assertEquals(name, text(host, R.id.hospital));
    }

    /** The collection-time picker answers with this day and time. */
    private static void pickTime(Activity host, LocalDate day, String time) {
        // The picker activity is not driven: its started intent is answered with "date" as
        // LocalDate.toString gives it (yyyy-MM-dd) and "time" as given, such as "08:15".
        click(host.findViewById(R.id.child_birth));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("date", day.toString()).putExtra("time", time));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same as pickTime but only a "date" extra, passed as given, so the caller controls its exact
     * form.
     */
    private static void pickDate(Activity host, int id, String date) {
        click(host.findViewById(id));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("date", date));
        ShadowLooper.idleMainLooper();
    }

    /** Books the first open slot of the hospital's schedule for the immunity agreement, as its sales user can. */
    private void reserve(String contractId, String hospitalCode) {
        // Holding the State lock keeps the app's backend work from changing the schedule while a
        // slot is looked up and booked.
        State state = app.backend.state();
        synchronized (state) {
            ReservationState rs = ReservationState.of(state);
            // Starts with tomorrow (i = 1) and moves a day at a time, booking the first slot of
            // the first day that has any, in the name of the contract's salesUserId.
            for (int i = 1; ; i++) {
                List<ReservationState.Slot> slots = rs.slots(hospitalCode, LocalDate.now().plusDays(i));
                if (!slots.isEmpty()) {
                    rs.book(contractId, slots.get(0).id, State.str(state.contract(contractId), "salesUserId"));
                    return;
                }
            }
        }
    }

    /** The stand-in's collection records with this number, oldest first. */
    private List<JsonObject> records(String code) {
        // Matches agreementCode exactly, so callers pass the upper-case number; the list holds the
        // State's own JsonObjects, not copies, taken while holding the lock.
        List<JsonObject> out = new ArrayList<>();
        synchronized (app.backend.state()) {
            for (JsonObject r : app.backend.state().collects.values()) {
                if (code.equals(State.str(r, "agreementCode"))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static LocalMedia picture() throws Exception {
        // Every call writes the same cache file, a 640 by 480 JPEG at quality 90, and returns a
        // LocalMedia pointing at it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blood.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        return media;
    }

    private static String title(Activity a, int tab) {
        // The page title comes from the ViewPager's adapter; a null title is passed on as null.
        CharSequence s = ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getPageTitle(tab);
        return s == null ? null : s.toString();
    }

    private static RecyclerView list(Activity a, int tab) {
        TabAdapter tabs = (TabAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        // Needs the tab's fragment to have its view already; the list is that view's recycler.
        return tabs.getItem(tab).getView().findViewById(R.id.recycler);
    }

    /** The row of a list showing this text (in its name or, for the hospital list, anywhere), laid out as on screen. */
    private static View row(RecyclerView rows, String text) {
        // One-element array because the lambda cannot assign a local variable.
        View[] found = new View[1];
        AppHarness.waitFor(() -> {
            // The list is measured and laid out at a fixed 1080 by 1920 on every poll so view
            // holders exist; rows outside that height get no holder and are not searched.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(i);
                // AppHarness.describe gives the row's text; the first row whose text contains the
                // wanted text wins.
                if (h != null && AppHarness.describe(h.itemView).contains(text)) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            return false;
        });
        // The assertion after waitFor names the wanted text when no row appeared in time.
        assertNotNull("no row with " + text, found[0]);
        return found[0];
    }

    private static void returnResult(Activity host, Activity done) {
        // The finished screen must have called finish; its result code and intent are then
        // delivered to host as a result for the screen's own intent.
        assertTrue(done.isFinishing());
        shadowOf(host).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks two seconds after the last click (the fast-click guards), then lets the main looper run. */
    private static void click(View v) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        AppHarness.quiesce();
        ShadowLooper.idleMainLooper();
    }

    private static boolean clickText(View root, String text) {
        // Depth first, the first visible TextView whose text equals the label exactly is clicked;
        // buttons count because Button extends TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            click(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static EditText findEdit(View v) {
        // Depth-first search for the first EditText; null when the tree has none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * setText puts the whole value in at once, so text watchers see one change and not one per
     * key.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
