/*
 * Robolectric tests that drive the agreement payment screens (PayAgreeActivity, then
 * SelectPayActivity), the customer's contributions list and a paid agreement's document screens,
 * then check both the widgets and the backend state that app.backend exposes. Each test logs in
 * through AppHarness and opens a screen by intent or by clicks. Helpers do the shared work: click
 * waits out the app's double-tap guard, layout measures the window so list rows exist, awaitOrder
 * returns the n-th recorded order, and qrText and awaitPdf read what the app produced. The backend
 * state is read inside synchronized blocks on that state object. The static payment fields set by
 * reflection and FileProvider's static cache live across tests, so start and stop reset them.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalrara.backend.PayState;
import com.jalrara.backend.State;
import com.jalrara.library.activity.BigImgActivity;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.agreement.ElectronicInvoiceActivity;
import com.jalrara.umbilicalcord.activity.agreement.InsuranceClaimsActivity;
import com.jalrara.umbilicalcord.activity.agreement.PayAgreeActivity;
import com.jalrara.umbilicalcord.activity.agreement.SelectPayActivity;
import com.jalrara.umbilicalcord.activity.agreement.TestReportActivity;
import com.jalrara.umbilicalcord.activity.blood.BloodTrackActivity;
import com.jalrara.umbilicalcord.activity.mine.MyContributionActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Paying (SelectPayActivity's channels on their stand-ins), contributions, an agreement's
 * documents. WeChat/Alipay/POS never pay by themselves: only these tests make an order or the in-app
 * Alipay stand-in paid, to see the paid branch.
 */
@RunWith(RobolectricTestRunner.class)
public class PayingJobsTest {
    /**
     * Created fresh in start and stopped in stop; its backend field is the server whose state the
     * assertions read.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
        // FileProvider keeps the roots of the first test's files directory; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be made accessible, and get(null) reads
        // it without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stop() throws Exception {
        // These fields are static, so a value set by one test would otherwise carry into the next:
        // WeChat goes back to not installed, and Alipay goes back to "6001", which
        // customerPaysInWeChatAndAlipay shows ends as an unfinished payment.
        setPayStub("WxPayApi", "installed", false);
        setPayStub("AliPayTask", "resultStatus", "6001");
        // Stopped only after the payment fields are reset, so a failure in setPayStub leaves the
        // harness running.
        app.stop();
    }

    /** Sales: pay from the details of a signed agreement, part of the due amount; POS, WeChat and Alipay QR codes of the stand-in's orders; polls stay unpaid. */
    @Test
    public void salesPaysPartByQrCodesThatStayUnpaid() throws Exception {
        AppHarness.loginAs("xs1002", "sales1002", true);
        // tapListRow first clears the action list's own tap guard, so this tap is not dropped
        // after an earlier test's tap.
        tapListRow(openDetails("2012"), "支付");
        PayAgreeActivity pay = AppHarness.next(PayAgreeActivity.class);
        // The due amount is read before anything is typed; the partial amount below must stay
        // under it.
        assertEquals("￥27400.00", text(pay, R.id.pay_money));
        ((EditText) pay.findViewById(R.id.amount_paid)).setText("10000");
        ((CheckBox) pay.findViewById(R.id.benefits_checkbox)).setChecked(true);
        // The benefits box must be ticked and 10000 must not exceed 27400; payRefusals shows the
        // toast for each of these when it is not.
        click(pay.findViewById(R.id.pay));

        SelectPayActivity select = AppHarness.next(SelectPayActivity.class);
        // The amount typed on the previous screen arrives here formatted with two decimals.
        assertEquals("￥10000.00", text(select, R.id.pay_money));
        // This creates order 1, so the channel loop below counts from order 2.
        click(select.findViewById(R.id.go_pay));    // POS one is chosen first
        JsonObject pos = awaitOrder(1);
        assertEquals("posPay", State.str(pos, "channel"));
        assertEquals("2", State.str(pos, "posType"));
        assertEquals("10000.00", State.str(pos, "price"));
        // The POS code holds the bare order number, while the WeChat and Alipay codes below hold a
        // page URL that ends with it.
        assertEquals(State.str(pos, "orderNo"), qrText(select));

        // Expands the channel grid; payRow only finds rows once this grid is shown and laid out.
        click(select.findViewById(R.id.more_v));
        String[] channels = {"wxPay", "alipay"};
        // Grid row 0 gives wxPay and row 1 gives alipay, and their orders are numbers 2 and 3
        // because the POS order came first: row + 2.
        for (int row = 0; row < 2; row++) {
            click(payRow(select, row));
            // Switching channel hides the old code. qrText waits for it to become visible again,
            // so it reads the new code and not the previous one.
            assertEquals(View.GONE, select.findViewById(R.id.qr_code).getVisibility());
            click(select.findViewById(R.id.go_pay));
            JsonObject order = awaitOrder(row + 2);
            assertEquals(channels[row], State.str(order, "channel"));
            assertTrue(qrText(select).endsWith("/pages/pay?orderNo=" + State.str(order, "orderNo")));
        }
        // No order was marked paid, so after one poll the success panel stays hidden and every
        // order still has status "0".
        poll();
        assertEquals(View.GONE, select.findViewById(R.id.success).getVisibility());
        for (JsonObject o : PayState.of(app.backend.state()).orders.values()) {
            assertEquals("0", State.str(o, "status"));
        }
        // The contract stays at status "5"; paidOrderShowsResultAndAgreementBecomesPaid shows it
        // moves to "6" once paid.
        assertEquals("5", contract("2012", "status"));
    }

    /** Paid branch: the test alone marks the stand-in's order paid; the next poll shows the result and the agreement is paid. */
    @Test
    public void paidOrderShowsResultAndAgreementBecomesPaid() throws Exception {
        AppHarness.loginAs("xs1002", "sales1002", true);
        // A null phasesId leaves the amount field as loaded, so the whole 27400.00 is paid here.
        PayAgreeActivity pay = openPayAgree("2012", null);
        ((CheckBox) pay.findViewById(R.id.benefits_checkbox)).setChecked(true);
        click(pay.findViewById(R.id.pay));
        SelectPayActivity select = AppHarness.next(SelectPayActivity.class);
        click(select.findViewById(R.id.more_v));
        // Row 0 is WeChat, so the order is paid through its QR page rather than POS.
        click(payRow(select, 0));
        click(select.findViewById(R.id.go_pay));
        JsonObject order = awaitOrder(1);

        // Marks the order paid directly in the backend; the app only learns of it at the next
        // poll.
        PayState.of(app.backend.state()).markPaid(State.str(order, "orderNo"));
        poll();
        assertEquals(View.VISIBLE, select.findViewById(R.id.success).getVisibility());
        assertEquals("付款：￥27400.00", text(select, R.id.pay_price));
        // Showing the result also closes the pay screen underneath.
        assertTrue(pay.isFinishing());
        // Paying the full due amount moves the contract from status "5" to "6" and sets
        // paymentStatus to "1".
        assertEquals("6", contract("2012", "status"));
        assertEquals("1", contract("2012", "paymentStatus"));
    }

    /** JD order numbers: saving with none typed is refused; a number typed for the product is recorded in the stand-in. */
    @Test
    public void jdOrderNumberRecorded() throws Exception {
        AppHarness.loginAs("xs1002", "sales1002", true);
        PayAgreeActivity pay = openPayAgree("2012", null);
        ((CheckBox) pay.findViewById(R.id.benefits_checkbox)).setChecked(true);
        click(pay.findViewById(R.id.pay));
        SelectPayActivity select = AppHarness.next(SelectPayActivity.class);
        click(select.findViewById(R.id.more_v));
        // Row 2 is the JD channel, which lists the agreement's products in pay_jd_recycler instead
        // of showing a QR code.
        click(payRow(select, 2));
        RecyclerView jd = select.findViewById(R.id.pay_jd_recycler);
        AppHarness.waitFor(() -> jd.getAdapter().getItemCount() == 2);
        // No JD number is typed yet, so the first go_pay is refused with a toast.
        click(select.findViewById(R.id.go_pay));
        AppHarness.waitFor(() -> "请填写京东订单号".equals(AppHarness.latestToast()));
        assertEquals("请填写京东订单号", AppHarness.latestToast());

        // The holder for adapter position 1 exists only after a layout pass; otherwise
        // findViewHolderForAdapterPosition returns null.
        layout(select);
        click(jd.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.product_jd_order));
        Dialog dialog = AppHarness.latestDialog();
        ((EditText) dialog.findViewById(R.id.jd_order_editText)).setText("JD880012345");
        click(dialog.findViewById(R.id.save_jd_order));
        // With a number saved, the same go_pay is accepted and the screen finishes.
        click(select.findViewById(R.id.go_pay));
        AppHarness.waitFor(select::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        // The number is checked on the backend's agreement record under key "2012-1".
        assertEquals("JD880012345", State.str(app.backend.state().agreements.get("2012-1"), "jdOrderNo"));
    }

    /** Customer: WeChat not installed; installed (set by the test) the order stays unpaid; Alipay unpaid; Alipay paid (set by the test) shows the result. */
    @Test
    public void customerPaysInWeChatAndAlipay() throws Exception {
        // Binds contract 2012 to the customer account so that the customer can see and pay it.
        customerBound("2012");
        AppHarness.loginAs("13800001001", "123456", false);
        PayAgreeActivity pay = openPayAgree("2012", "PP2012");
        // For a customer the amount cannot be edited, so the full due amount is paid.
        assertFalse(pay.findViewById(R.id.amount_paid).isEnabled());
        ((CheckBox) pay.findViewById(R.id.benefits_checkbox)).setChecked(true);
        click(pay.findViewById(R.id.pay));
        SelectPayActivity select = AppHarness.next(SelectPayActivity.class);

        click(select.findViewById(R.id.go_pay));    // WeChat is chosen first
        assertEquals("未安装微信", AppHarness.latestToast());
        assertTrue(PayState.of(app.backend.state()).orders.isEmpty());
        setPayStub("WxPayApi", "installed", true);
        click(select.findViewById(R.id.go_pay));
        assertEquals("wxPay", State.str(awaitOrder(1), "channel"));
        // With the default Alipay and WeChat results nothing is paid, so the app reports an
        // unfinished payment and the success panel stays hidden.
        AppHarness.waitFor(() -> "支付未完成".equals(AppHarness.latestToast()));
        assertEquals("支付未完成", AppHarness.latestToast());

        layout(select);
        // Row 1 is Alipay; payRow lays the screen out itself before it looks up the row.
        click(payRow(select, 1));
        click(select.findViewById(R.id.go_pay));
        assertEquals("alipay", State.str(awaitOrder(2), "channel"));
        AppHarness.waitFor(() -> "支付未完成".equals(AppHarness.latestToast()));
        assertEquals(View.GONE, select.findViewById(R.id.success).getVisibility());

        // With "9000" the in-app Alipay call reports success, so this third order takes the paid
        // branch without a poll.
        setPayStub("AliPayTask", "resultStatus", "9000");
        click(select.findViewById(R.id.go_pay));
        awaitOrder(3);
        AppHarness.waitFor(() -> select.findViewById(R.id.success).getVisibility() == View.VISIBLE);
        assertEquals("付款：￥27400.00", text(select, R.id.pay_price));
    }

    /** Checks: the server's checkContractStatus refuses an unsigned agreement; the pay screen wants the confirmation and at most the due amount. */
    @Test
    public void payRefusals() throws Exception {
        // Agreement 2001 of sales account xs1001 is unsigned, so the server check refuses it
        // before any pay screen opens.
        AppHarness.loginAs("xs1001", "sales1001", true);
        tapListRow(openDetails("2001"), "支付");
        AppHarness.waitFor(() -> "合同未签字，无法支付".equals(AppHarness.latestToast()));
        assertEquals("合同未签字，无法支付", AppHarness.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Lets the main looper's pending work from the first half run before the second login.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppHarness.loginAs("xs1002", "sales1002", true);
        PayAgreeActivity pay = openPayAgree("2012", null);
        // The benefits box is not ticked yet, so the first tap is refused.
        click(pay.findViewById(R.id.pay));
        assertEquals("请确认协议及付款信息", AppHarness.latestToast());
        ((CheckBox) pay.findViewById(R.id.benefits_checkbox)).setChecked(true);
        ((EditText) pay.findViewById(R.id.amount_paid)).setText("30000");
        click(pay.findViewById(R.id.pay));
        assertEquals("支付金额不能大于待支付金额", AppHarness.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The unpaid tab lists the bound agreement's due phase, the paid tab the paid one; pay opens PayAgreeActivity for that phase. */
    @Test
    public void contributionsUnpaidAndPaidThenPay() {
        customerBound("2012");
        MainActivity main = AppHarness.loginAs("13800001001", "123456", false);
        click(main.findViewById(R.id.mine));
        AppHarness.settle();
        click(main.findViewById(R.id.my_contribution));
        MyContributionActivity contributions = AppHarness.next(MyContributionActivity.class);
        layout(contributions);
        // Collects every RecyclerView in the window in tree order; the test expects index 0 to be
        // the unpaid tab and index 1 the paid tab.
        List<RecyclerView> tabs = recyclers(contributions.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, tabs.size());
        AppHarness.waitFor(() -> tabs.get(0).getAdapter().getItemCount() == 1 && tabs.get(1).getAdapter().getItemCount() == 1);
        // A second layout pass makes the rows bind the data that has just loaded; getChildAt(0)
        // would otherwise be null.
        layout(contributions);
        View due = tabs.get(0).getChildAt(0);
        assertEquals("姓名：冯雪", text(due, R.id.name));
        assertEquals("协议编号：ZT2601201", text(due, R.id.num));
        assertEquals("第1期", text(due, R.id.contribution_date));
        assertEquals("协议编号：ZT2400401", text(tabs.get(1).getChildAt(0), R.id.num));
        // A paid phase has no pay button.
        assertEquals(View.GONE, tabs.get(1).getChildAt(0).findViewById(R.id.contribution_pay).getVisibility());

        click(due.findViewById(R.id.contribution_pay));
        PayAgreeActivity pay = AppHarness.next(PayAgreeActivity.class);
        // The phase id of the unpaid row is passed on, so PayAgreeActivity loads that phase's due
        // amount.
        assertEquals("PP2012", pay.getIntent().getStringExtra("phasesId"));
        AppHarness.waitFor(() -> text(pay, R.id.pay_money).length() > 0);
        assertEquals("￥27400.00", text(pay, R.id.pay_money));
    }

    /**
     * A paid agreement's contract PDF and its e-invoice PDF, downloaded from the stand-in and handed
     * to the viewer chooser; a download with no network ends its spinner with a toast.
     */
    @Test
    public void contractAndInvoicePdfs() throws Exception {
        AppHarness.loginAs("13800001001", "123456", false);
        AgreeDetailsActivity details = openDetails("2004");
        click(productButton(details, "查看协议"));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF becomes a string and
        // can be searched for the ASCII hex text that hex produces.
        String pdf = new String(Files.readAllBytes(awaitPdf().toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains(hex("协议编号：ZT2400401")));

        click(productButton(details, "电子发票"));
        ElectronicInvoiceActivity invoices = AppHarness.next(ElectronicInvoiceActivity.class);
        ListView list = invoices.findViewById(R.id.recycler);
        // The invoice list has no adapter until the invoices arrive, and its rows exist only after
        // the layout that follows.
        AppHarness.waitFor(() -> list.getAdapter() != null);
        layout(invoices);
        assertEquals("2024-12-12", text(list.getChildAt(0), R.id.date));
        click(list.getChildAt(0));
        pdf = new String(Files.readAllBytes(awaitPdf().toPath()), "ISO-8859-1");
        assertTrue(pdf.contains(hex("电子发票")));
        assertTrue(pdf.contains(hex("金额：24400.00元")));

        // Stopping the backend makes the next download fail on the network.
        app.backend.stop();
        click(list.getChildAt(0));
        AppHarness.waitFor(() -> "网络连接失败，请检查网络".equals(AppHarness.latestToast()));
        assertEquals("网络连接失败，请检查网络", AppHarness.latestToast());
        // The failed download still dismisses its loading dialog.
        assertFalse(AppHarness.latestDialog().isShowing());
    }

    /** The insurance policy with its claim, the storage pictures (to BigImgActivity) and report PDF, the collection tracking. */
    @Test
    public void insuranceReportAndTracking() throws Exception {
        AppHarness.loginAs("13800001001", "123456", false);
        AgreeDetailsActivity details = openDetails("2004");

        click(productButton(details, "保险理赔"));
        InsuranceClaimsActivity insurance = AppHarness.next(InsuranceClaimsActivity.class);
        AppHarness.waitFor(() -> text(insurance, R.id.num).length() > 0);
        assertEquals("保险单号：BXZT2400401", text(insurance, R.id.num));
        assertEquals("保险状态：已投保", text(insurance, R.id.status));
        assertEquals("截止日期：2042-12-11", text(insurance, R.id.end_time));
        layout(insurance);
        // Reads the first claim row of the recycler, which exists only after the layout above.
        assertEquals("￥3200.00", text(((RecyclerView) insurance.findViewById(R.id.recycler)).getChildAt(0), R.id.claim_amount));

        click(productButton(details, "检测报告"));
        TestReportActivity report = AppHarness.next(TestReportActivity.class);
        GridView pictures = report.findViewById(R.id.gridView);
        // Waits for the adapter and for its count of 2 storage pictures before taking the first
        // row.
        AppHarness.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
        layout(report);
        click(pictures.getChildAt(0).findViewById(R.id.show));
        BigImgActivity big = AppHarness.next(BigImgActivity.class);
        // The picture's URL is passed to BigImgActivity through the "url" extra.
        assertTrue(big.getIntent().getStringExtra("url").endsWith("/documents/storage/2004-1-1.png"));
        click(report.findViewById(R.id.test_report));
        assertTrue(new String(Files.readAllBytes(awaitPdf().toPath()), "ISO-8859-1").contains(hex("储存检测报告")));

        click(productButton(details, "采血追踪"));
        BloodTrackActivity track = AppHarness.next(BloodTrackActivity.class);
        RecyclerView steps = track.findViewById(R.id.recycler);
        // The tracking list has six steps; row 0 is checked against the last step's text, and row
        // 3 carries a time.
        AppHarness.waitFor(() -> steps.getAdapter().getItemCount() == 6);
        layout(track);
        assertEquals("检测完结", text(steps.getChildAt(0), R.id.name));
        assertEquals("已到库", text(steps.getChildAt(1), R.id.name));
        assertEquals("2025-06-03 08:40:00", text(steps.getChildAt(3), R.id.time));
    }

    // ---------------------------------------------------------------- helpers

    /** Fixture: the customer 13800001001 has bound this agreement (the binding job's result). */
    private void customerBound(String contractId) {
        // The backend state is shared with the server's threads, so it is changed while holding
        // that object's lock, as every other access here does.
        synchronized (app.backend.state()) {
            // 8001 is the user id of 13800001001, as ProfileJobsTest reads that account as
            // user("8001").
            app.backend.state().contracts.get(contractId).addProperty("boundUserId", "8001");
        }
    }

    /** Sets a field of the billing stand-in (com.jalrara.paystub), as only test code may. */
    private static void setPayStub(String cls, String field, Object value) throws Exception {
        // The field is looked up by name and set with null as target, so it must be static.
        // Field.set unwraps a Boolean into a primitive boolean field.
        Field f = Class.forName("com.jalrara.paystub." + cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Returns one field of a contract as a string; reading under the lock keeps it consistent with
     * the server's writes.
     */
    private String contract(String id, String field) {
        synchronized (app.backend.state()) {
            return State.str(app.backend.state().contracts.get(id), field);
        }
    }

    /** The n-th order the stand-in took, once it is there. */
    private JsonObject awaitOrder(int n) {
        // n counts from 1 in the iteration order of orders: awaitOrder(2) waits for at least two
        // orders and returns list index 1.
        PayState pay = PayState.of(app.backend.state());
        AppHarness.waitFor(() -> {
            synchronized (app.backend.state()) {
                return pay.orders.size() >= n;
            }
        });
        // Lets the app handle the reply that carried the order before the caller looks at the
        // screen.
        AppHarness.settle();
        synchronized (app.backend.state()) {
            // A copy of the values is indexed while the lock is held, because the map has no index
            // of its own.
            return new ArrayList<>(pay.orders.values()).get(n - 1);
        }
    }

    /** Clicks after a pause longer than the app's double-click guard (ToolUtils.isFastClick). */
    private static void click(View v) {
        // 600 ms of idle time passes the guard, so back-to-back clicks in a test are not dropped.
        // quiesce then runs the work the click started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        v.performClick();
        AppHarness.quiesce();
    }

    /** Lets the 4-second poll run once and its reply arrive. */
    private static void poll() {
        // Advances the main looper clock by one poll interval so the poll fires once, and settle
        // lets its reply be handled.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AppHarness.settle();
    }

    private static AgreeDetailsActivity openDetails(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreeDetailsActivity.class).putExtra("id", id);
        // setup() takes the activity through create, start and resume, so it loads its data as it
        // would on screen.
        AgreeDetailsActivity details = Robolectric.buildActivity(AgreeDetailsActivity.class, intent).setup().get();
        // The action list gets an adapter only once the details have loaded, which tapListRow
        // needs.
        AppHarness.waitFor(() -> ((ListView) details.findViewById(R.id.account_list)).getAdapter() != null);
        return details;
    }

    private static PayAgreeActivity openPayAgree(String id, String phasesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayAgreeActivity.class)
                .putExtra("id", id).putExtra("phasesId", phasesId);
        PayAgreeActivity pay = Robolectric.buildActivity(PayAgreeActivity.class, intent).setup().get();
        // An empty pay_money means the due amount has not arrived yet.
        AppHarness.waitFor(() -> text(pay, R.id.pay_money).length() > 0);
        return pay;
    }

    /** Taps the details' action row with this text (its guard ignores taps less than a second after the last, also one of an earlier test). */
    private static void tapListRow(AgreeDetailsActivity details, String name) throws Exception {
        Field last = Class.forName("com.ocr.aliocrlibrary.utils.ClickUtil").getDeclaredField("sLastClick");
        last.setAccessible(true);
        // -1000 is the guard's last-tap time, so the current time is always more than a second
        // later and the first tap counts.
        last.set(null, -1000L);
        ListView list = details.findViewById(R.id.account_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by equals between the given text and the adapter item, so the item
            // must be the row's text.
            if (name.equals(list.getAdapter().getItem(i))) {
                // performItemClick passes a null view, so the listener must work from the position
                // alone.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        // The name is not among the rows, so the test fails with the missing row's name.
        throw new AssertionError("no row " + name);
    }

    /** The check box of a pay channel row (0 WeChat, 1 Alipay, 2 JD). */
    private static View payRow(SelectPayActivity select, int row) {
        layout(select);
        // The grid is assumed to be the first child of expandView, and its children exist only
        // after the layout above.
        GridView grid = (GridView) ((ViewGroup) select.findViewById(R.id.expandView)).getChildAt(0);
        return grid.getChildAt(row).findViewById(R.id.pay_check);
    }

    /** A product row's button with this text on the details screen. */
    private static View productButton(AgreeDetailsActivity details, String name) {
        layout(details);
        RecyclerView rows = details.findViewById(R.id.recycler);
        // Only the first product row (child 0) is searched.
        GridView grid = rows.getChildAt(0).findViewById(R.id.cord_gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.select);
            if (name.equals(cell.getText().toString())) {
                return cell;
            }
        }
        // No cell of the first product row has this text, so the test fails naming the button.
        throw new AssertionError("no button " + name);
    }

    /** The text the shown QR code holds. */
    private static String qrText(SelectPayActivity select) throws Exception {
        ImageView qr = select.findViewById(R.id.qr_code);
        // The code is read only once it is visible, which is after go_pay has drawn a new one.
        AppHarness.waitFor(() -> qr.getVisibility() == View.VISIBLE);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills pixels row by row with ARGB ints, as RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // ZXing binarizes the luminance and decodes one QR code; if it finds none it throws, which
        // fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The PDF the app downloaded and handed to the viewer chooser. */
    private static File awaitPdf() {
        // peekNextStartedActivity does not consume the intent, so the following
        // getNextStartedActivity still returns it.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the chooser off the queue means that the next awaitPdf waits for a new download.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
        // The file is found by the URI's last path segment in the app's external Documents folder,
        // so the app must save it there under that name.
        File file = new File(dir, uri.getLastPathSegment());
        assertTrue(file.exists());
        return file;
    }

    /** Text as the stand-in's PDFs write it (UCS-2 hex). */
    private static String hex(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            // Each char becomes four upper-case hex digits: 'A' (0x41) gives "0041". A char above
            // U+FFFF appears as its two surrogates, each written separately.
            b.append(String.format("%04X", (int) c));
        }
        return b.toString();
    }

    /** Runs a layout pass so list and grid rows exist. */
    private static void layout(Activity a) {
        // Runs pending posted work first, so adapters set by it are measured too.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = a.getWindow().getDecorView();
        // A fixed 1080×1920 exact size makes list and grid rows lay out and become children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static List<RecyclerView> recyclers(View v, List<RecyclerView> out) {
        // A RecyclerView is added but not searched into, so a RecyclerView nested inside another
        // one is not collected. The search is depth first, in child order.
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recyclers(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
