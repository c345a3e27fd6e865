package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrara.backend.State;
import com.jalrara.library.activity.DatePickerActivity;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.WheelPicker;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreementListActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;

/** The agreement list, its details and the sales actions on an agreement. */
@RunWith(RobolectricTestRunner.class)
public class AgreementListJobsTest {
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
     * xs1001's agreements (four more added to the stand-in), ten a page and the next page on a
     * pull up; a keyword search (IME search); each sort row; a pull down reloads from page 1.
     */
    @Test
    public void salesListPagesSearchSortsAndRefresh() {
        State state = app.backend.state();
        synchronized (state) {
            for (int i = 1; i <= 4; i++) {
                JsonObject c = state.contracts.get("2003").deepCopy();
                c.addProperty("id", "300" + i);
                c.addProperty("createTime", "2020-01-0" + i + " 10:00:00");
                state.contracts.put("300" + i, c);
            }
        }
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        assertEquals("全部：12", text(list, R.id.agree_list_num));
        assertEquals(10, count(list));
        row(list, 9);
        pull(list, -1);
        assertTrue(AppHarness.waitFor(() -> count(list) == 12));

        search(list, "陈丽");
        assertEquals(Arrays.asList("陈丽", "陈丽"), names(list));
        search(list, "");
        assertEquals(10, count(list));

        // 预产期升/降, 签约时间升/降, 采血时间升/降, 分娩医院: the first row of each order
        String[] first = {"陈丽", "周琳", "陈丽", "吴倩", "陈丽", "陈丽", "周琳"};
        AdapterView<?> sorts = list.findViewById(R.id.sort_listView);
        for (int i = 0; i < first.length; i++) {
            tap(list.findViewById(R.id.sort));
            sorts.performItemClick(null, i, i);
            assertTrue(AppHarness.waitFor(() -> count(list) == 10));
            assertEquals("sort row " + i, first[i], names(list).get(0));
        }

        synchronized (state) {
            state.contracts.remove("3001");
        }
        row(list, 0);
        pull(list, 1);
        assertTrue(AppHarness.waitFor(() -> text(list, R.id.agree_list_num).equals("全部：11")));
    }

    /** A search while the network is gone ends with the failure toast and no progress left on the list. */
    @Test
    public void searchWithoutNetworkLeavesNoProgress() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        app.backend.stop();
        search(list, "陈丽");
        AppHarness.waitFor(() -> "网络连接失败，请检查网络".equals(AppHarness.latestToast()));
        assertEquals("网络连接失败，请检查网络", AppHarness.latestToast());
        assertFalse(AppHarness.latestDialog().isShowing());
    }

    /**
     * The sales filter panel's date ranges. A sign-date range keeps the one agreement signed in
     * 2026; in each of the five ranges a start picked after the end is refused and not taken, and so
     * is an end before the start.
     */
    @Test
    public void filterDateRangesAndStartAfterEndRefusals() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        tap(list.findViewById(R.id.filter));
        pickDate(list, R.id.start_date, "2026-01-01");
        pickDate(list, R.id.end_date, "2026-12-31");
        tap(list.findViewById(R.id.confirm));
        AppHarness.waitFor(() -> count(list) > 0);
        assertEquals(Arrays.asList("吴倩"), names(list));

        tap(list.findViewById(R.id.filter));
        pickDate(list, R.id.start_date, "2027-01-01");
        assertEquals("签约开始日期不能大于结束日期", AppHarness.latestToast());
        assertEquals("2026-01-01", text(list, R.id.start_date));
        pickDate(list, R.id.end_date, "2025-12-31");
        assertEquals("签约结束日期不能小于开始日期", AppHarness.latestToast());
        assertEquals("2026-12-31", text(list, R.id.end_date));

        int[][] ranges = {{R.id.start_birth, R.id.end_birth}, {R.id.contract_start_date, R.id.contract_end_date},
                {R.id.create_start_date, R.id.create_end_date}, {R.id.start_blood, R.id.end_blood}};
        String[] refusals = {"生产开始日期不能大于开始日期", "合同开始日期不能大于开始日期", "创建开始日期不能大于开始日期",
                "查血开始日期不能大于开始日期"};
        for (int i = 0; i < ranges.length; i++) {
            pickDate(list, ranges[i][1], "2025-03-10");
            pickDate(list, ranges[i][0], "2025-03-11");
            assertEquals(refusals[i], AppHarness.latestToast());
            assertEquals("不限", text(list, ranges[i][0]));
        }
    }

    /** The filter panel's type, status and media tags, and 清除; then the entry indexes of Home and Mine. */
    @Test
    public void filterTagsAndEntryIndexes() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        applyTags(list, R.id.flowlayout, 7);        // 成人免疫 (type 25)
        assertEquals(Arrays.asList("林峰"), names(list));
        applyTags(list, R.id.statusFlow, 0);   // and 待完善
        assertEquals(Arrays.asList("林峰"), names(list));
        applyTags(list, R.id.flowlayout, 7);   // 成人免疫 off, 待完善 stays
        assertEquals(Arrays.asList("林峰", "周琳", "陈丽"), names(list));
        applyTags(list, R.id.statusFlow, 0, R.id.flowlayout, 2);   // 解约 (types 2, 3, 11, 13)
        assertEquals(0, count(list));
        applyTags(list, R.id.flowlayout, 2, R.id.flowlayout_media, 1);   // 纸质协议
        assertEquals("全部：0", text(list, R.id.agree_list_num));
        tap(list.findViewById(R.id.filter));
        tap(list.findViewById(R.id.clear));
        assertTrue(AppHarness.waitFor(() -> count(list) == 8));
        assertTrue(((TagFlowLayout) list.findViewById(R.id.flowlayout_media)).getSelectedList().isEmpty());

        // Mine: paid (status 6, 8, 9) and completed (1, 2, 3); Home four: status 5, here xs1002's
        MainActivity main = login("xs1001", "sales1001", true);
        tap(main.findViewById(R.id.mine));
        assertEquals(sorted(Arrays.asList("陈丽", "吴倩")), sorted(names(entry(main, R.id.paid))));
        assertEquals(sorted(Arrays.asList("刘婷", "周琳", "孙悦", "林峰", "郑洁", "陈丽")), sorted(names(entry(main, R.id.completed))));
        AgreementListActivity signed = openList("xs1002", "sales1002", true, R.id.four);
        assertEquals(Arrays.asList("冯雪"), names(signed));
    }

    /**
     * For a customer: the list holds only the agreements bound to them, with no filter panel
     * and no sales panel; the details show the customer's action list, without annotation box or review.
     */
    @Test
    public void customerSeesOnlyOwnAgreements() {
        AgreementListActivity list = openList("13800001001", "123456", false, R.id.three);
        assertEquals(Arrays.asList("陈丽", "陈丽"), names(list));
        assertEquals(View.GONE, list.findViewById(R.id.filter_view).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.more).getVisibility());
        AgreeDetailsActivity details = openDetails(list, "陈丽");
        assertEquals(Arrays.asList("知情同意书", "身份证信息", "扣款账户", "退款账户", "签字", "支付"),
                buttons(details.findViewById(R.id.account_list), R.id.list_text));
        assertEquals(Arrays.asList("产品信息", "基本信息", "身份证信息", "知情同意书", "扣款账户", "退款账户", "签字"),
                buttons(details.findViewById(R.id.selectGridView), R.id.select));
        assertEquals(View.GONE, details.findViewById(R.id.annotation).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.sales_more).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.bottom_v).getVisibility());
    }

    /**
     * A sales rep opens 孙悦's agreement from the list: its two products, the sales action list
     * and buttons for status 2, the consent warning, the save button; the annotation keeps 80 chars.
     * 林峰's (type 25) loads through the immunity path and lists 健康征询. 刘婷's, being signed, only
     * gives the signing hint.
     */
    @Test
    public void detailsProductsActionsAndAnnotationLimit() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        row(list, names(list).indexOf("刘婷")).performClick();
        assertEquals("协议签署中，暂不可操作", AppHarness.latestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        AgreeDetailsActivity details = openDetails(list, "孙悦");
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("知情同意书", "身份证信息", "条码信息", "扣款账户", "退款账户", "签字", "支付"),
                buttons(details.findViewById(R.id.account_list), R.id.list_text));
        assertEquals(Arrays.asList("产品信息", "基本信息", "身份证信息", "知情同意书", "条码信息", "扣款账户", "退款账户", "签字", "重置账户"),
                buttons(details.findViewById(R.id.selectGridView), R.id.select));
        assertEquals(View.VISIBLE, details.findViewById(R.id.details_warning).getVisibility());
        assertEquals("保存", text(details, R.id.two_button));
        assertEquals("市妇幼保健院", text(details, R.id.birth_hospital));
        EditText annotation = details.findViewById(R.id.annotation);
        assertTrue(annotation.isEnabled());
        annotation.setText(new String(new char[95]).replace('\0', '注'));
        assertEquals(80, annotation.getText().length());
        assertEquals("请输入80字以内备注", AppHarness.latestToast());
        details.finish();

        AgreeDetailsActivity immunity = openDetails(list, "林峰");
        assertEquals(Arrays.asList("健康征询", "身份证信息", "条码信息", "签字", "支付"),
                buttons(immunity.findViewById(R.id.account_list), R.id.list_text));
        assertEquals(View.GONE, immunity.findViewById(R.id.hospital_v).getVisibility());
        assertEquals("审核通过", text(immunity, R.id.two_button));
    }

    /**
     * A paid agreement's sales panel offers copy but no delete; the copy (confirmed) reloads the
     * list with it. Delete (confirmed) from the list's panel drops the row; from the details' panel it
     * closes the details and the list loses the row.
     */
    @Test
    public void copyAndDeleteFromListAndDetails() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        int before = app.backend.state().contracts.size();
        AdapterView<?> paid = panel(list, "吴倩");
        assertTrue(buttons(paid, R.id.select).contains("复制协议"));
        assertFalse(buttons(paid, R.id.select).contains("删除协议"));
        press(paid, "复制协议");
        confirm("确定复制该协议吗？");
        assertTrue(AppHarness.waitFor(() -> count(list) == 9));
        assertEquals("复制成功", AppHarness.latestToast());
        assertEquals(2, Collections.frequency(names(list), "吴倩"));
        assertEquals(before + 1, app.backend.state().contracts.size());

        press(panel(list, "周琳"), "删除协议");
        confirm("确定删除该协议吗？");
        assertTrue(AppHarness.waitFor(() -> count(list) == 8));
        assertEquals("删除成功", AppHarness.latestToast());
        assertFalse(names(list).contains("周琳"));
        assertFalse(app.backend.state().contracts.containsKey("2003"));

        AgreeDetailsActivity copy = openDetails(list, "吴倩");   // the copy, newest first
        tap(copy.findViewById(R.id.more_v));
        press((AdapterView<?>) ((ViewGroup) copy.findViewById(R.id.expandView)).getChildAt(0), "删除协议");
        confirm("确定删除该协议吗？");
        AppHarness.waitFor(copy::isFinishing);
        assertEquals(before - 1, app.backend.state().contracts.size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the "agreement" broadcast refreshes the list a second later
        assertTrue(AppHarness.waitFor(() -> count(list) == 7));
        assertEquals("全部：7", text(list, R.id.agree_list_num));
        assertEquals(1, Collections.frequency(names(list), "吴倩"));
    }

    /**
     * Approving 陈丽's agreement (status 1) after the confirm dialog makes it 已审核 in the stand-in
     * and on the screen; 林峰's (type 25) goes through the immunity path.
     */
    @Test
    public void reviewApproves() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        AgreeDetailsActivity details = openDetails(list, "陈丽");
        assertEquals("审核通过", text(details, R.id.two_button));
        tap(details.findViewById(R.id.two_button));
        confirm("确认审核通过?");
        AppHarness.waitFor(() -> text(details, R.id.two_button).equals("保存"));
        assertEquals("审核成功", AppHarness.latestToast());
        assertEquals("2", status("2001"));
        details.finish();

        AgreeDetailsActivity immunity = openDetails(list, "林峰");
        tap(immunity.findViewById(R.id.two_button));
        confirm("确认审核通过?");
        AppHarness.waitFor(() -> text(immunity, R.id.two_button).equals("保存"));
        assertEquals("2", status("2008"));
    }

    /**
     * Checks: where the consent form was not fully agreed the annotation is required, and then
     * saved; a donation agreement (type 1) with the father as party A is refused before any dialog.
     */
    @Test
    public void reviewNeedsAnnotationAndRefusesFatherOnDonation() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        AgreeDetailsActivity details = openDetails(list, "孙悦");
        tap(details.findViewById(R.id.two_button));
        assertEquals("请填写批注", AppHarness.latestToast());
        assertFalse(AppHarness.latestDialog() instanceof ShowDialog && AppHarness.latestDialog().isShowing());
        ((EditText) details.findViewById(R.id.annotation)).setText("母亲不同意短信发送检测报告");
        tap(details.findViewById(R.id.two_button));
        confirm("确认保存?");
        assertTrue(AppHarness.waitFor(() -> "保存成功".equals(AppHarness.latestToast())));
        synchronized (app.backend.state()) {
            assertEquals("母亲不同意短信发送检测报告", app.backend.state().contracts.get("2002").get("notes").getAsString());
        }
        details.finish();

        AgreeDetailsActivity donation = openDetails(list, "周琳");
        tap(donation.findViewById(R.id.two_button));
        assertEquals("捐献意向书甲方仅限新生儿母亲，请核对甲方信息后重新提交审核", AppHarness.latestToast());
        assertFalse(AppHarness.latestDialog() instanceof ShowDialog && AppHarness.latestDialog().isShowing());
        assertEquals("1", status("2003"));
    }

    /** The sales rep resets 陈丽's account from her agreement; her old password is then refused, the new one works. */
    @Test
    public void resetCustomerAccount() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        AgreeDetailsActivity details = openDetails(list, "陈丽");
        press(details.findViewById(R.id.selectGridView), "重置账户");
        confirm("是否重置账户?");
        assertTrue(AppHarness.waitFor(() -> "重置成功".equals(AppHarness.latestToast())));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800001001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.user).performClick();
        login.findViewById(R.id.login_sure).performClick();
        login.findViewById(R.id.login).performClick();
        assertTrue(AppHarness.waitFor(() -> "密码错误".equals(AppHarness.latestToast())));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertNotNull(login("13800001001", app.backend.lastSmsCode("13800001001"), false));
    }

    /**
     * 更换医院 from the list's sales panel opens the hospital list (index 2); a search narrows it,
     * the pick is confirmed and changed in the stand-in, and the details show the new hospital. An
     * agreement with a group-hospital discount gets the warning first, and loses the discount.
     */
    @Test
    public void changeDeliveryHospital() {
        AgreementListActivity list = openList("xs1001", "sales1001", true, R.id.two);
        SelectHospitalActivity hospitals = changeHospital(list, "陈丽");
        assertEquals(Arrays.asList("市第一人民医院", "市妇幼保健院", "仁爱妇产医院", "市中心医院"), hospitals(hospitals));
        ((EditText) hospitals.findViewById(R.id.search)).setText("妇幼");
        assertEquals(Arrays.asList("市妇幼保健院"), hospitals(hospitals));
        pickHospital(hospitals, 0);
        confirm("是否转院？");
        AppHarness.waitFor(hospitals::isFinishing);
        assertEquals("更换医院成功", AppHarness.latestToast());
        assertEquals("H002", field("2001", "birthHospitalCode"));
        AgreeDetailsActivity details = openDetails(list, "陈丽");
        assertEquals("市妇幼保健院", text(details, R.id.birth_hospital));
        details.finish();

        SelectHospitalActivity group = changeHospital(list, "孙悦");
        pickHospital(group, 0);
        confirm("当前协议享受集团医院优惠，若转院分娩则无法享受该优惠，请解除协议联系分娩医院顾问重新完成签约，是否转院？");
        AppHarness.waitFor(group::isFinishing);
        assertEquals("H001", field("2002", "birthHospitalCode"));
        assertEquals(null, field("2002", "discountId"));
    }

    /**
     * The other indexes, the hospital pickers, opened as BloodTestActivity (index 1) and
     * ReservationSelectDateActivity (index 3) open them: index 1 lists the sales rep's own hospitals,
     * index 3 the immunity hospitals; each hands the pick back as name and code.
     */
    @Test
    public void hospitalPickersForSalesAndImmunity() {
        login("xs1002", "sales1002", true);
        SelectHospitalActivity own = picker(1);
        assertEquals(Arrays.asList("市妇幼保健院", "仁爱妇产医院"), hospitals(own));
        ((EditText) own.findViewById(R.id.search)).setText("仁爱");
        pickHospital(own, 0);
        assertEquals("H003", shadowOf(own).getResultIntent().getStringExtra("code"));
        assertEquals("仁爱妇产医院", shadowOf(own).getResultIntent().getStringExtra("name"));

        SelectHospitalActivity immunity = picker(3);
        assertEquals(Arrays.asList("市第一人民医院", "市妇幼保健院"), hospitals(immunity));
        pickHospital(immunity, 1);
        assertEquals("H002", shadowOf(immunity).getResultIntent().getStringExtra("code"));
    }

    // ---------------------------------------------------------------- helpers

    /** The sales panel (更多) of the row showing this name, opened. */
    private static AdapterView<?> panel(AgreementListActivity list, String name) {
        View row = row(list, names(list).indexOf(name));
        tap(row.findViewById(R.id.more));
        return (AdapterView<?>) ((ViewGroup) row.findViewById(R.id.more_v)).getChildAt(0);
    }

    /** Opens the row's sales panel and taps 更换医院; returns the hospital list once loaded. */
    private static SelectHospitalActivity changeHospital(AgreementListActivity list, String name) {
        press(panel(list, name), "更换医院");
        SelectHospitalActivity hospitals = AppHarness.next(SelectHospitalActivity.class);
        AppHarness.waitFor(() -> !hospitals(hospitals).isEmpty());
        return hospitals;
    }

    private static SelectHospitalActivity picker(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectHospitalActivity.class).putExtra("index", index);
        SelectHospitalActivity screen = Robolectric.buildActivity(SelectHospitalActivity.class, intent).setup().get();
        AppHarness.waitFor(() -> !hospitals(screen).isEmpty());
        return screen;
    }

    private static List<String> hospitals(SelectHospitalActivity screen) {
        RecyclerView r = laidOut(screen.findViewById(R.id.recycler));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(text(r.getChildAt(i), R.id.text));
        }
        return out;
    }

    private static void pickHospital(SelectHospitalActivity screen, int position) {
        hospitals(screen);
        tap(((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(position));
    }

    private String field(String contractId, String name) {
        synchronized (app.backend.state()) {
            return State.str(app.backend.state().contracts.get(contractId), name);
        }
    }

    private String status(String contractId) {
        synchronized (app.backend.state()) {
            return app.backend.state().contracts.get(contractId).get("status").getAsString();
        }
    }

    /** Taps the list row showing this name and opens the details screen it starts. */
    private static AgreeDetailsActivity openDetails(AgreementListActivity list, String name) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // a refresh the last screen asked for
        AppHarness.waitFor(() -> names(list).contains(name));
        row(list, names(list).indexOf(name)).performClick();
        AgreeDetailsActivity details = AppHarness.next(AgreeDetailsActivity.class);
        AppHarness.waitFor(() -> text(details, R.id.info_name).equals(name));
        return details;
    }

    /** The texts of an adapter view's rows (each row's text view with this id). */
    private static List<String> buttons(AdapterView<?> view, int textId) {
        List<String> out = new ArrayList<>();
        Adapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(text(adapter.getView(i, null, view), textId));
        }
        return out;
    }

    /** Taps the button with this text in an adapter view of SelectAdapter/AgreementSelectAdapter rows. */
    private static void press(AdapterView<?> view, String name) {
        Adapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView button = adapter.getView(i, null, view).findViewById(R.id.select);
            if (name.equals(button.getText().toString())) {
                tap(button);
                return;
            }
        }
        throw new AssertionError("no button " + name + " in " + buttons(view, R.id.select));
    }

    /** Taps 确定 on the confirm dialog now showing, after checking its text. */
    private static void confirm(String content) {
        Dialog dialog = AppHarness.latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(content, ((TextView) dialog.findViewById(com.jalrara.library.R.id.content)).getText().toString());
        tap(dialog.findViewById(com.jalrara.library.R.id.sure));
    }

    /** Drags the list down (1, refresh) or up (-1, load more) and lets go. */
    private static void pull(AgreementListActivity list, int direction) {
        View layout = list.findViewById(R.id.refreshLayout);
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 3; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step, MotionEvent.ACTION_MOVE, 10, y + direction * step * 150, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 4, MotionEvent.ACTION_UP, 10, y + direction * 450, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Opens the filter panel, taps tags (pairs of flow layout id and tag position) and confirms. */
    private static void applyTags(AgreementListActivity list, int... flowAndTag) {
        tap(list.findViewById(R.id.filter));
        for (int i = 0; i < flowAndTag.length; i += 2) {
            ((ViewGroup) list.findViewById(flowAndTag[i])).getChildAt(flowAndTag[i + 1]).performClick();
        }
        tap(list.findViewById(R.id.confirm));
        AppHarness.settle();
    }

    private static AgreementListActivity entry(MainActivity main, int button) {
        tap(main.findViewById(button));
        AgreementListActivity list = AppHarness.next(AgreementListActivity.class);
        AppHarness.waitFor(() -> !text(list, R.id.agree_list_num).isEmpty());
        return list;
    }

    private static List<String> sorted(List<String> names) {
        List<String> out = new ArrayList<>(names);
        out.sort(null);
        return out;
    }

    /** Taps a date label of the filter panel, rolls the picker's wheels to the date and confirms. */
    private static void pickDate(AgreementListActivity list, int label, String date) {
        tap(list.findViewById(label));
        DatePickerActivity picker = AppHarness.next(DatePickerActivity.class);
        String[] ymd = date.split("-");
        roll(picker.findViewById(com.jalrara.library.R.id.year), ymd[0]);
        roll(picker.findViewById(com.jalrara.library.R.id.month), ymd[1]);
        roll(picker.findViewById(com.jalrara.library.R.id.day), ymd[2]);
        tap(picker.findViewById(com.jalrara.library.R.id.sure));
        assertTrue(picker.isFinishing());
        shadowOf(list).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Drags a wheel until the number sits in the middle, and lets it settle. */
    private static void roll(WheelPicker wheel, String value) {
        int target = -1;
        for (int i = 0; i < wheel.getData().size(); i++) {
            if (Integer.parseInt(wheel.getData().get(i).toString()) == Integer.parseInt(value)) {
                target = i;
            }
        }
        assertTrue(value, target >= 0);
        float item = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        float dy = (target - wheel.getSelectedItemPosition()) * item;
        if (dy == 0) {
            return;
        }
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y - dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(target, wheel.getSelectedItemPosition());
    }

    /** Logs in and opens the agreement list from a home-tab button. */
    private static AgreementListActivity openList(String account, String password, boolean sales, int button) {
        MainActivity main = login(account, password, sales);
        tap(main.findViewById(button));
        AgreementListActivity list = AppHarness.next(AgreementListActivity.class);
        AppHarness.waitFor(() -> !text(list, R.id.agree_list_num).isEmpty());
        return list;
    }

    /** Logs in through the login screen, past the fast-click guards. */
    private static MainActivity login(String account, String password, boolean sales) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return AppHarness.loginAs(account, password, sales);
    }

    /** Clicks after the fast-click guards' interval. */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void search(AgreementListActivity list, String word) {
        EditText box = list.findViewById(R.id.search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.settle();
    }

    private static int count(AgreementListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** The list row at a position, scrolled into view. */
    private static View row(AgreementListActivity list, int position) {
        RecyclerView r = list.findViewById(R.id.recycler);
        r.scrollToPosition(position);
        return laidOut(r).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView laidOut(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r;
    }

    /** The names the rows show. */
    private static List<String> names(AgreementListActivity list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(text(row(list, i), R.id.name).replace("姓名：", ""));
        }
        return out;
    }
}
