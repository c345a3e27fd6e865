/*
 * Drives the app's agreement screens end to end under Robolectric, one test per user journey. Each
 * test logs in through AppHarness and presses views with click. It picks up each newly started
 * screen with AppHarness.next, and hands a finished screen's result back to its opener with
 * returnResult. Then it checks what the harness backend stored in its state. The harness lives in
 * the app field: start builds it before each test and stop closes it after. start also clears the
 * drafts' SQLiteUtils singleton, so SaveData starts each test empty. The helpers at the end hold
 * all the view plumbing, so the tests read as a sequence of user steps.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jalrara.backend.State;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.alipay.android.phone.scancode.export.ScanActivity;
import com.jalrara.umbilicalcord.activity.EsignH5Activity;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.InformedConsentFormActivity;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.ObjectionContentActivity;
import com.jalrara.umbilicalcord.activity.consent.ProductInfoActivity;
import com.jalrara.umbilicalcord.activity.consent.SelectHospitalActivity;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.calendarlibrary.CalendarView;
import com.jalrara.umbilicalcord.calendarlibrary.model.CalendarDay;
import com.jalrara.umbilicalcord.dialog.CheckInfoDialog;
import com.jalrara.umbilicalcord.greendao.gen.SQLiteUtils;
import com.jalrara.umbilicalcord.utils.SaveData;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreementListActivity;
import com.jalrara.umbilicalcord.activity.bind.BindAgreeActivity;
import com.jalrara.umbilicalcord.activity.bind.BindPhoneActivity;
import com.jalrara.umbilicalcord.activity.bind.SelectPhoneActivity;

import io.swagger.client.model.Contract;
import io.swagger.client.model.NoBindListVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Binding agreements, informed consent, parents' info, offline draft, immunity agreement. */
@RunWith(RobolectricTestRunner.class)
public class NewAgreementJobsTest {
    /**
     * Built fresh in start and stopped in stop; the instance helper contractOf reads its backend
     * state, which is why contractOf is not static.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
        // Each test has a fresh app and database; the drafts' singleton must not keep an earlier test's.
        Field instance = SQLiteUtils.class.getDeclaredField("instance");
        // getDeclaredField finds the field whatever its visibility, but writing a non-public field
        // still needs setAccessible.
        instance.setAccessible(true);
        // For a static field the target object is ignored, so the first null is the target and the
        // second clears the value.
        instance.set(null, null);
    }

    @After
    public void stop() {
        // Stopping here, paired with the fresh harness in start, keeps one test's backend state
        // from leaking into the next.
        app.stop();
    }

    /** An ID number lists its unbound agreements; the SMS code from the stand-in's log binds them to the customer. */
    @Test
    public void bindAgreementsByIdCard() {
        // The customer accounts log in with false and the sales accounts with true; the same Home
        // buttons then lead to different screens (two opens binding here but the agreement list
        // for a sales login).
        MainActivity main = AppHarness.loginAs("13800001002", "123456", false);
        click(main.findViewById(R.id.two));
        BindAgreeActivity bind = AppHarness.next(BindAgreeActivity.class);
        AppHarness.settle();
        // An empty ID number must be refused with the input_id_card toast before any lookup screen
        // opens.
        type(bind, R.id.agree_no, "");
        click(bind.findViewById(R.id.next_step));
        assertEquals(bind.getString(R.string.input_id_card), AppHarness.latestToast());

        type(bind, R.id.agree_no, "320102199106200064");
        click(bind.findViewById(R.id.next_step));
        SelectPhoneActivity select = AppHarness.next(SelectPhoneActivity.class);
        RecyclerView rows = select.findViewById(R.id.recycler);
        // The unbound list loads asynchronously, so the test polls until all three rows are there
        // before reading any of them.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // BaseQuickAdapter is used raw, so getItem returns the row object uncast; it is the
        // NoBindListVO the backend sent.
        NoBindListVO first = (NoBindListVO) ((BaseQuickAdapter) rows.getAdapter()).getItem(0);
        assertEquals("13800002005", first.getMotherMobile());
        assertEquals("1", first.getBindStatus());
        // Tapping the first row opens the phone screen with that row's mother mobile prefilled,
        // which the next assertion checks.
        click(row(rows, 0));

        BindPhoneActivity phone = AppHarness.next(BindPhoneActivity.class);
        assertEquals("13800002005", ((EditText) phone.findViewById(R.id.phone)).getText().toString());
        click(phone.findViewById(R.id.get_code));
        // The code exists only once the backend has handled the request, so the test polls the
        // backend's SMS log instead of reading it straight away.
        AppHarness.waitFor(() -> app.backend.lastSmsCode("13800002005") != null);
        String code = app.backend.lastSmsCode("13800002005");
        // Picks a code that is sure to differ from the real one: if the backend sent 000000 it
        // types 111111, otherwise 000000.
        type(phone, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(phone.findViewById(R.id.next_step));
        AppHarness.waitFor(() -> "验证码错误".equals(AppHarness.latestToast()));
        // waitFor returns a boolean rather than failing (the last test wraps it in assertTrue), so
        // this assertion is what actually fails the test on a timeout.
        assertEquals("验证码错误", AppHarness.latestToast());
        type(phone, R.id.code, code);
        click(phone.findViewById(R.id.next_step));
        // The bottom panel turning visible marks a successful bind; the text check below only
        // makes sense after it.
        AppHarness.waitFor(() -> phone.findViewById(R.id.bottom).getVisibility() == View.VISIBLE);
        assertEquals("恭喜您成功绑定3份协议", ((TextView) phone.findViewById(R.id.bless)).getText().toString());

        // main is still the activity behind the bind screens, so its third button can be clicked
        // directly to open the customer's agreement list.
        click(main.findViewById(R.id.three));
        AgreementListActivity list = AppHarness.next(AgreementListActivity.class);
        RecyclerView contracts = list.findViewById(R.id.recycler);
        AppHarness.waitFor(() -> contracts.getAdapter().getItemCount() == 2);
        assertEquals("2005", contractAt(contracts, 0).getId());
        assertEquals("2006", contractAt(contracts, 1).getId());
    }


    /** The consent forms and tips load; an option toggled, the read box and the legal provisions gate the way on. */
    @Test
    public void informedConsentOptionsAndProvisions() {
        MainActivity main = AppHarness.loginAs("13800001001", "123456", false);
        click(main.findViewById(R.id.one));
        // The latest dialog is the sign-type chooser; tvType1 leads to the cord-blood consent
        // screen, tvType2 (in the later tests) to the immunity one.
        click(AppHarness.latestDialog().findViewById(R.id.tvType1));
        InformedConsentActivity consent = AppHarness.next(InformedConsentActivity.class);
        RecyclerView forms = consent.findViewById(R.id.recycler);
        AppHarness.waitFor(() -> forms.getAdapter().getItemCount() == 2);
        assertEquals("欢迎使用脐带血储存服务", text(consent, R.id.consent_title));

        // The abnormal_v view on a form row opens the options screen for that form.
        click(row(forms, 0).findViewById(R.id.abnormal_v));
        ObjectionContentActivity options = AppHarness.next(ObjectionContentActivity.class);
        RecyclerView rows = options.findViewById(R.id.recycler);
        assertEquals("同意对母亲血样进行传染病检测", text(row(rows, 1), R.id.content));
        // Toggles the second option; compared with the untouched defaults in
        // parentsInfoCreatesAgreement (CFI01 to CFI04), this drops CFI02 from the list the info
        // screen later receives.
        click(row(rows, 1).findViewById(R.id.check));
        click(options.findViewById(R.id.sure));
        returnResult(consent, options);

        CheckBox read = consent.findViewById(R.id.read);
        // openInfo goes on without touching this box, so it starts ticked; this click unticks it
        // and disables the next button.
        click(read);
        assertFalse(consent.findViewById(R.id.next_step).isEnabled());
        click(consent.findViewById(R.id.next_step));
        // peekNextStartedActivity does not consume the queue, so null here proves the disabled
        // button started nothing without disturbing later lookups.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(read);
        click(consent.findViewById(R.id.next_step));

        LegalProvisionsActivity legal = AppHarness.next(LegalProvisionsActivity.class);
        assertEquals("请您仔细阅读协议条款，确认信息无误后签署。", text(legal, R.id.consent_title));
        click(legal.findViewById(R.id.next_step));
        // Without the read box ticked, the provisions screen refuses to finish.
        assertFalse(legal.isFinishing());
        click(legal.findViewById(R.id.read));
        // Ticking read unticks readFalse, so the two boxes act as an agree/disagree pair.
        assertFalse(((CheckBox) legal.findViewById(R.id.readFalse)).isChecked());
        click(legal.findViewById(R.id.next_step));
        returnResult(consent, legal);

        // getNextStartedActivity removes the intent from the queue; the info screen is only
        // inspected as an intent here and is never built.
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("type", 0));
        // One option untoggled from the four defaults leaves three codes, in their original order.
        assertEquals(Arrays.asList("CFI01", "CFI03", "CFI04"), info.getSerializableExtra("checkList"));
    }

    /**
     * The sales user fills the parents' info through its pickers and the ID photo (camera and OCR stand-ins),
     * confirms the summary; the agreement is stored and then heads the sales user's agreement list.
     */
    @Test
    public void parentsInfoCreatesAgreement() throws Exception {
        MainActivity main = AppHarness.loginAs("xs1001", "sales1001", true);
        InfoActivity info = openInfo(main);
        type(info, R.id.mother_name, "郑雪");
        click(info.findViewById(R.id.mother_document));
        TextListActivity kinds = AppHarness.next(TextListActivity.class);
        // Confirming the list with no row tapped returns its default kind, which the document
        // field then shows.
        click(kinds.findViewById(com.jalrara.library.R.id.sure));
        returnResult(info, kinds);
        assertEquals("身份证", text(info, R.id.mother_document));

        click(info.findViewById(R.id.mother_camera));
        // A dialog shows before the camera opens; it is confirmed by finding the view labelled
        // with the confirm text.
        click(labelled(AppHarness.latestDialog().getWindow().getDecorView(), "确定"));
        // photo supplies the picture and the OCR fields; the form fills the ID from them
        // asynchronously, hence the wait below.
        photo(info, "{\"name\":\"郑雪\",\"num\":\"110105199408080029\"}");
        AppHarness.waitFor(() -> text(info, R.id.mother_id).equals("110105199408080029"));
        // The birth date is derived from digits 7 to 14 of the ID number, so 19940808 there
        // becomes 1994-08-08.
        assertEquals("1994-08-08", text(info, R.id.mother_birth));

        type(info, R.id.mother_phone, "13800003023");
        type(info, R.id.mother_mailbox, "zhengxue@example.com");
        click(info.findViewById(R.id.mail_province));
        // Positions are indexes into the province, city and district columns: the first province,
        // its first city and that city's second district.
        pickRegion(0, 0, 1);
        assertEquals("北京市市辖区西城区", text(info, R.id.mail_province));
        // Choosing the current address's region also fills the permanent one with the same text.
        assertEquals("北京市市辖区西城区", text(info, R.id.forever_mail_province));
        type(info, R.id.mail_address, "西直门外大街1号");

        Calendar due = Calendar.getInstance();
        // Sixty days ahead keeps the due date in the future whenever the test runs, and tapDay
        // handles a different month.
        due.add(Calendar.DAY_OF_MONTH, 60);
        click(info.findViewById(R.id.date_birth));
        SingleDateSelectActivity dates = AppHarness.next(SingleDateSelectActivity.class);
        tapDay(dates.findViewById(R.id.calendar_view), due);
        returnResult(info, dates);
        String dueDate = new SimpleDateFormat("yyyy-MM-dd").format(due.getTime());
        assertEquals(dueDate, text(info, R.id.date_birth));

        pickHospital(info, "妇幼");
        assertEquals("市妇幼保健院", text(info, R.id.prenatal_hospital));

        click(info.findViewById(R.id.next_step));
        Dialog check = AppHarness.latestDialog();
        // The && keeps isShowing from being called when the dialog is of another type.
        assertTrue(check instanceof CheckInfoDialog && check.isShowing());
        assertEquals("母亲姓名：郑雪", ((TextView) check.findViewById(R.id.mother_name)).getText().toString());
        click(check.findViewById(R.id.sure));
        ProductInfoActivity done = AppHarness.next(ProductInfoActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.success).getVisibility());

        JsonObject k = contractOf("110105199408080029");
        // The agreement is tied to the logged-in sales account's id as the backend holds it.
        assertEquals("9001", k.get("salesUserId").getAsString());
        assertEquals("H002", k.get("preBirthHospitalCode").getAsString());
        assertEquals(dueDate, k.get("expectedDateOfChildbirth").getAsString());
        // With no option toggled on the consent screen, all four codes are stored for this
        // agreement.
        assertEquals(Arrays.asList("CFI01", "CFI02", "CFI03", "CFI04"), app.backend.state().consentChoices.get(k.get("id").getAsString()));

        // For a sales login the second Home button opens the agreement list, unlike the customer
        // login in bindAgreementsByIdCard.
        click(main.findViewById(R.id.two));
        AgreementListActivity list = AppHarness.next(AgreementListActivity.class);
        RecyclerView contracts = list.findViewById(R.id.recycler);
        // Other agreements may already exist, so the test only waits for a non-empty list and then
        // expects the new one first.
        AppHarness.waitFor(() -> contracts.getAdapter().getItemCount() > 0);
        assertEquals(k.get("id").getAsString(), contractAt(contracts, 0).getId());
    }

    /** The checks in the order the form runs them: each refused input is named in a toast, and nothing is sent. */
    @Test
    public void parentsInfoChecks() {
        MainActivity main = AppHarness.loginAs("xs1001", "sales1001", true);
        // Taken before any input so the final comparison proves that no refused or cancelled
        // attempt created an agreement.
        int before = app.backend.state().contracts.size();
        InfoActivity info = openInfo(main);
        fillMother(info);
        // fillMother leaves the postcode and hospital empty, so they are typed here to make the
        // mother's side valid.
        type(info, R.id.mail_code, "100035");
        type(info, R.id.prenatal_hospital, "市妇幼保健院");
        click(info.findViewById(R.id.mother));
        // With the mother box unticked, neither parent is party A, and the form refuses before any
        // field check.
        refused(info, "请选择甲方");
        click(info.findViewById(R.id.father));
        // Ticking the father as party A raises a dialog that must be confirmed before the father's
        // fields are checked.
        assertTrue(AppHarness.latestDialog().isShowing());
        click(labelled(AppHarness.latestDialog().getWindow().getDecorView(), "确定"));
        refused(info, "请输入父亲的姓名");
        click(info.findViewById(R.id.mother));
        // Re-ticking the mother clears the father box, so the two boxes exclude each other.
        assertFalse(((CheckBox) info.findViewById(R.id.father)).isChecked());

        // Order matters: refusedEach restores each field after its case, so every case is checked
        // with all earlier fields valid. The table follows the form's own check order. The first
        // row, a lone father name, proves that partial father info is refused. The last mother ID
        // keeps the right length and changes only the final character, so only the format check,
        // run last, catches it.
        Object[][] mother = {{R.id.father_name, "王磊", "请将父亲信息补全"}, {R.id.mother_name, "", "请输入母亲的姓名"},
                {R.id.mother_id, "", "请输入母亲的证件号码"}, {R.id.mother_id, "11010519940808002911010519940808002911010519940808", "母亲的身份证位数不正确，请重新输入"},
                {R.id.mother_birth, "", "请输入母亲的出生日期"}, {R.id.mother_phone, "", "请输入母亲的手机号"},
                {R.id.mother_phone, "1380000302", "母亲的手机号长度不正确"}, {R.id.mother_fixed_telephone, "01012345678901234", "母亲固定电话长度不正确"},
                {R.id.mother_mailbox, "", "请输入母亲邮箱"}, {R.id.mother_mailbox, "zhengxue@", "请输入正确母亲邮箱格式"},
                {R.id.mail_province, "", "请输入现居省市"}, {R.id.mail_address, "", "请输入现居地址"}, {R.id.mail_code, "1000351", "现居邮编长度为6位"},
                {R.id.forever_mail_province, "", "请输入永久省市"}, {R.id.forever_mail_address, "", "请输入永久地址"},
                {R.id.forever_mail_code, "1000351", "永久邮编长度为6位"}, {R.id.date_birth, "", "请输入预产期"},
                {R.id.prenatal_hospital, "", "请输入预产医院"}, {R.id.mother_id, "110105199408080028", "母亲的身份证号格式不正确"}};
        refusedEach(info, mother);
        // With every father field valid, the father-specific checks below can be reached.
        Object[][] father = {{R.id.father_name, "王磊"}, {R.id.father_birth, "1988-03-16"}, {R.id.father_id, "110105198803160016"},
                {R.id.father_phone, "13800003024"}, {R.id.father_mailbox, "wanglei@example.com"}};
        for (Object[] f : father) {
            type(info, (Integer) f[0], (String) f[1]);
        }
        // The second case reuses the mother's ID, and the third changes the father's last
        // character so only the format check fails.
        refusedEach(info, new Object[][]{{R.id.father_mailbox, "wanglei@", "请输入正确父亲邮箱格式"},
                {R.id.father_id, "110105199408080029", "父亲、母亲证件号不能相同！"}, {R.id.father_id, "110105198803160017", "父亲的身份证号格式不正确"}});

        click(info.findViewById(R.id.next_step));
        assertTrue(AppHarness.latestDialog() instanceof CheckInfoDialog && AppHarness.latestDialog().isShowing());
        // The repeat button closes the summary without sending; the count comparison below
        // confirms nothing reached the backend.
        click(AppHarness.latestDialog().findViewById(R.id.repeat));
        AppHarness.settle();
        assertEquals(before, app.backend.state().contracts.size());
    }

    /** With no network the confirmed agreement is kept as a draft in SQLite; from the agreement list it is submitted later and the draft goes. */
    @Test
    public void offlineDraftSubmittedLater() throws Exception {
        MainActivity main = AppHarness.loginAs("xs1001", "sales1001", true);
        int before = app.backend.state().contracts.size();
        InfoActivity info = openInfo(main);
        fillMother(info);
        pickHospital(info, "第一");

        // The current network info is saved before it is replaced, so the connection can be
        // restored later in the test.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Reporting a disconnected active network is what sends the form down the local draft path
        // after confirmation.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        click(info.findViewById(R.id.next_step));
        assertTrue(AppHarness.latestDialog() instanceof CheckInfoDialog);
        click(AppHarness.latestDialog().findViewById(R.id.sure));
        assertEquals("暂无网络连接,协议数据已缓存存在本地,在协议列表可再次提交", AppHarness.latestToast());
        // Exactly one draft here relies on start having cleared the SQLiteUtils singleton; a kept
        // instance could carry an earlier test's drafts.
        assertEquals(1, SaveData.queryData().size());
        // Settling first lets any stray request run, so an unchanged count really means nothing
        // was sent.
        AppHarness.settle();
        assertEquals(before, app.backend.state().contracts.size());

        // The network must be back before the list opens so the resubmit can reach the backend.
        network.setActiveNetworkInfo(online);
        click(main.findViewById(R.id.two));
        AgreementListActivity list = AppHarness.next(AgreementListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // More than one row means the server's agreements have loaded beside the draft, which
        // sorts first and has no id yet.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        Contract draft = contractAt(rows, 0);
        assertNull(draft.getId());
        assertEquals("郑雪", draft.getMotherName());
        View warning = row(rows, 0).findViewById(R.id.warning);
        // row lays the list out; a zero size or hidden state would mean the warning could not be
        // tapped on a real screen.
        assertTrue(warning.isShown() && warning.getWidth() > 0 && warning.getHeight() > 0);
        click(warning);
        Dialog ask = AppHarness.latestDialog();
        assertEquals("是否提交该协议？", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        click(ask.findViewById(R.id.sure));

        // The draft is deleted only after the backend accepts it, so its disappearance is the
        // signal that submission finished.
        AppHarness.waitFor(() -> SaveData.queryData().isEmpty());
        assertTrue(SaveData.queryData().isEmpty());
        JsonObject k = contractOf("110105199408080029");
        // The search word given to pickHospital selected the hospital with this code.
        assertEquals("H001", k.get("preBirthHospitalCode").getAsString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // the list reloads a second after the pull-to-refresh it starts
        // The list reload comes after the submit, so the test polls until the new server id heads
        // the list.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 0 && k.get("id").getAsString().equals(contractAt(rows, 0).getId()));
        assertEquals(k.get("id").getAsString(), contractAt(rows, 0).getId());
    }

    /** A consent text that fits on the screen can be ticked without scrolling. */
    @Test
    public void shortConsentTickedWithoutScrolling() {
        // The tips are seeded before login so the consent form loads this one-line text instead of
        // the default long one.
        app.backend.state().seed.getAsJsonObject("tips").addProperty("immunecellConsentForm", "本人已阅读并理解全部内容。");
        MainActivity main = AppHarness.loginAs("13800001002", "123456", false);
        click(main.findViewById(R.id.one));
        click(AppHarness.latestDialog().findViewById(R.id.tvType2));
        ImmunityLegalProvisionsActivity legal = AppHarness.next(ImmunityLegalProvisionsActivity.class);
        AppHarness.waitFor(() -> text(legal, R.id.consent_title).equals("请如实回答健康问询的问题。"));
        click(legal.findViewById(R.id.read));
        click(legal.findViewById(R.id.next_step));
        InformedConsentFormActivity form = AppHarness.next(InformedConsentFormActivity.class);
        // Settling lets the short text load and lay out, so the form can see it needs no
        // scrolling.
        AppHarness.settle();
        CheckBox read = form.findViewById(R.id.read);
        // Here the first tick is accepted, unlike in immunityAgreement where the default long text
        // refuses it until scrolled.
        click(read);
        assertTrue(read.isChecked());
    }

    /**
     * The new immunity-cell agreement, from Home's first button and the immunity sign type:
     * provisions, the consent form read to the end, every health question answered, party A with the SMS code,
     * the salesman from the scanner, the real-name check on the stand-in's e-sign page; the agreement is stored
     * and shows in the customer's agreement list.
     */
    @Test
    public void immunityAgreement() throws Exception {
        MainActivity main = AppHarness.loginAs("13800001002", "123456", false);
        click(main.findViewById(R.id.one));
        Dialog type = AppHarness.latestDialog();
        click(type.findViewById(R.id.tvType2));
        // Picking a sign type closes the chooser before the next screen opens.
        assertFalse(type.isShowing());
        ImmunityLegalProvisionsActivity legal = AppHarness.next(ImmunityLegalProvisionsActivity.class);
        AppHarness.waitFor(() -> text(legal, R.id.consent_title).equals("请如实回答健康问询的问题。"));
        click(legal.findViewById(R.id.read));
        click(legal.findViewById(R.id.next_step));

        InformedConsentFormActivity form = AppHarness.next(InformedConsentFormActivity.class);
        AppHarness.settle();
        CheckBox read = form.findViewById(R.id.read);
        click(read);
        // A tick before reaching the end is refused with a toast and the box stays unticked.
        assertEquals("请阅读全文后勾选", AppHarness.latestToast());
        assertFalse(read.isChecked());
        NestedScrollView page = form.findViewById(R.id.nestedScrollView);
        // Scrolling by the content's full height is clamped to the bottom, which is the "read to
        // the end" condition.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        click(read);
        assertTrue(read.isChecked());
        click(form.findViewById(R.id.next_step));

        ImmunityInformedConsentActivity health = AppHarness.next(ImmunityInformedConsentActivity.class);
        RecyclerView groups = health.findViewById(R.id.recycler);
        AppHarness.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        click(health.findViewById(R.id.next_step));
        // With nothing answered, the refusal names the first unanswered question.
        assertEquals("请选择问题“是否患有或曾患有恶性肿瘤？”的答案", AppHarness.latestToast());
        // llFalse answers each question group; both groups must be answered before next goes on.
        click(row(groups, 0).findViewById(R.id.llFalse));
        click(row(groups, 1).findViewById(R.id.llFalse));
        click(health.findViewById(R.id.next_step));

        // The controller is kept so the screen can be paused and resumed after the e-sign page,
        // which AppHarness.next does not allow.
        ActivityController<ImmunityInfoActivity> screen = nextController(ImmunityInfoActivity.class);
        ImmunityInfoActivity info = screen.get();
        type(info, R.id.mother_name, "周航");
        type(info, R.id.mother_id, "31011519870606003X");
        // As in the cord-blood form, the birth date is derived from the ID's date digits as it is
        // typed.
        assertEquals("1987-06-06", text(info, R.id.mother_birth));
        // The SMS code row appears only after the ID is entered, so the test waits for it before
        // using it.
        AppHarness.waitFor(() -> info.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);
        type(info, R.id.mother_phone, "13800003031");
        click(info.findViewById(R.id.getCode));
        AppHarness.waitFor(() -> app.backend.lastSmsCode("13800003031") != null);
        String code = app.backend.lastSmsCode("13800003031");
        // There is no submit button for the code: typing it triggers the check, so a wrong code
        // alone brings the refusal toast.
        type(info, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        AppHarness.waitFor(() -> "验证码错误".equals(AppHarness.latestToast()));
        type(info, R.id.etCode, code);
        // A correct code hides the code row, which is the sign that party A's phone is verified.
        AppHarness.waitFor(() -> info.findViewById(R.id.llCode).getVisibility() == View.GONE);

        type(info, R.id.mother_mailbox, "zhouhang@example.com");
        click(info.findViewById(R.id.mail_province));
        // Second province, its first city and first district.
        pickRegion(1, 0, 0);
        type(info, R.id.mail_address, "南京路100号");
        click(info.findViewById(R.id.next_step));
        // All other fields are filled, so the salesman from the scanner is the only thing missing.
        assertEquals("请扫描销售二维码", AppHarness.latestToast());

        click(info.findViewById(R.id.ivScan));
        click(labelled(AppHarness.latestDialog().getWindow().getDecorView(), "确定"));
        ScanActivity scanner = AppHarness.next(ScanActivity.class);
        ArrayList<View> input = new ArrayList<>();
        // The scanner screen is driven through the first EditText found in its view tree instead
        // of a camera.
        collect(scanner.getWindow().getDecorView(), EditText.class, input);
        ((EditText) input.get(0)).setText("XS1002");
        click(labelled(scanner.getWindow().getDecorView(), "确定"));
        // The salesman's name and phone are looked up from the typed code, so the test waits for
        // the name.
        AppHarness.waitFor(() -> text(info, R.id.sale_name).equals("李静"));
        assertEquals("13900001002", text(info, R.id.sale_phone));

        click(info.findViewById(R.id.llAuthentication));
        EsignH5Activity esign = AppHarness.next(EsignH5Activity.class);
        String url = esign.getIntent().getStringExtra("url");
        // The e-sign page is fetched over HTTP rather than rendered, and its body must carry party
        // A's name.
        assertTrue(get(url).contains("周航"));
        String flow = Uri.parse(url).getQueryParameter("authFlowId");
        // Confirming on the backend's page with the same authFlowId completes the real-name check
        // for that phone.
        assertTrue(get(app.backend.baseUri() + "/pages/realname/confirm?authFlowId=" + flow + "&mobile=13800003031").contains("认证成功"));
        esign.finish();
        // Pausing and resuming lets the info screen react to returning from e-sign, and idling
        // five seconds runs any delayed work that follows.
        screen.pause().resume();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After verification the mother's ID field is locked, which marks the check as done.
        AppHarness.waitFor(() -> !info.findViewById(R.id.mother_id).isEnabled());
        assertEquals(View.GONE, info.findViewById(R.id.llAuthentication).getVisibility());

        click(info.findViewById(R.id.next_step));
        ProductInfoActivity done = AppHarness.next(ProductInfoActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.success).getVisibility());
        JsonObject k = contractOf("31011519870606003X");
        // The immunity agreement is stored with type 25, unlike the cord-blood one.
        assertEquals("25", k.get("type").getAsString());
        assertEquals("9002", k.get("salesUserId").getAsString());
        assertEquals("13800003031", k.get("partyAMobile").getAsString());

        click(main.findViewById(R.id.three));
        RecyclerView rows = AppHarness.next(AgreementListActivity.class).findViewById(R.id.recycler);
        // waitFor's boolean is asserted directly, so a timeout fails the test here.
        assertTrue(AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 0
                && k.get("id").getAsString().equals(contractAt(rows, 0).getId())));
    }

    // ---------------------------------------------------------------- helpers

    /** Like AppHarness.next, keeping the screen's controller (to bring it back to the front later). */
    private static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        // Polls until the app has started a screen, since starts can come from asynchronous
        // callbacks.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity consumed the intent, so the class check guards against picking up
        // an unexpected screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps with the app's own intent, so extras reach
        // the screen as sent.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** The first view under root showing this text. */
    private static View labelled(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view carries the text, failing the test at the missing label.
        return found.get(0);
    }

    /** What a browser gets at this address of the stand-in. */
    private static String get(String url) throws Exception {
        // Blocks on a plain HTTP GET; a non-success status makes getInputStream throw and fail the
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Types a valid mother as party A, her addresses and the due date (the hospital is left to the caller). */
    private static void fillMother(InfoActivity info) {
        // The due date is typed directly, bypassing the calendar picker used in
        // parentsInfoCreatesAgreement; postcode and hospital stay empty.
        Object[][] valid = {{R.id.mother_name, "郑雪"}, {R.id.mother_id, "110105199408080029"}, {R.id.mother_phone, "13800003023"},
                {R.id.mother_mailbox, "zhengxue@example.com"}, {R.id.mail_province, "北京市市辖区西城区"}, {R.id.mail_address, "西直门外大街1号"},
                {R.id.forever_mail_province, "北京市市辖区西城区"}, {R.id.date_birth, "2030-01-01"}};
        for (Object[] f : valid) {
            type(info, (Integer) f[0], (String) f[1]);
        }
    }

    /** Picks the pre-natal hospital whose name has this word, from the hospital list the form opens. */
    private static void pickHospital(InfoActivity info, String word) {
        click(info.findViewById(R.id.prenatal_hospital));
        SelectHospitalActivity hospitals = AppHarness.next(SelectHospitalActivity.class);
        RecyclerView rows = hospitals.findViewById(R.id.recycler);
        // All four hospitals must load before the search, or the one-row check below could pass on
        // a partial list.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        type(hospitals, R.id.search, word);
        // The word must match exactly one hospital, so the single row left is the one tapped.
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        returnResult(info, hospitals);
    }

    /** Taps the form's next button and expects it refused with this toast. */
    private static void refused(Activity form, String toast) {
        // The toast is read right after the click, so each call checks only the refusal that click
        // produced.
        click(form.findViewById(R.id.next_step));
        assertEquals(toast, AppHarness.latestToast());
    }

    /** For each {field, bad input, toast}: types the bad input, expects the refusal, and puts the field back. */
    private static void refusedEach(Activity form, Object[][] cases) {
        for (Object[] c : cases) {
            // The field's current valid text is saved first so it can be restored after the bad
            // input is refused.
            String good = text(form, (Integer) c[0]);
            type(form, (Integer) c[0], (String) c[1]);
            refused(form, (String) c[2]);
            type(form, (Integer) c[0], good);
        }
    }

    /** The parents' info form as the consent screen opens it (type 1 with the chosen consent options). */
    /** Home's first button, the cord-blood sign type, the consent read and the provisions agreed: the parents' info screen. */
    private static InfoActivity openInfo(MainActivity main) {
        // The read box and consent options are left at their defaults, so the info screen receives
        // all four consent codes.
        click(main.findViewById(R.id.one));
        click(AppHarness.latestDialog().findViewById(R.id.tvType1));
        InformedConsentActivity consent = AppHarness.next(InformedConsentActivity.class);
        // Waits for the forms to load, since the next button would otherwise act on an empty
        // consent list.
        AppHarness.waitFor(() -> ((RecyclerView) consent.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        click(consent.findViewById(R.id.next_step));
        LegalProvisionsActivity legal = AppHarness.next(LegalProvisionsActivity.class);
        click(legal.findViewById(R.id.read));
        click(legal.findViewById(R.id.next_step));
        // The provisions result reaching the consent screen is what makes it start the info screen
        // returned below.
        returnResult(consent, legal);
        return AppHarness.next(InfoActivity.class);
    }

    /** Answers the camera screen the app opened: a picture from the gallery with the fields the OCR stand-in reads beside it. */
    private static void photo(Activity host, String ocr) throws Exception {
        CameraActivity camera = AppHarness.next(CameraActivity.class);
        // A blank image in the cache directory is enough; the OCR fields come from the JSON file
        // written beside it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The JSON sits at the picture's path plus .json, where the OCR side reads the recognised
        // fields.
        Files.write(new File(picture.getPath() + ".json").toPath(), ocr.getBytes(StandardCharsets.UTF_8));
        click(labelled(camera.getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(camera).getNextStartedActivity();
        // Answers the gallery pick the camera started, as if the user chose this file.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The camera then finishes with its result, which goes back to the form that opened it.
        returnResult(host, camera);
    }

    /** Taps a day on the calendar: the cell of that day in its month's grid (weeks start on Sunday). */
    private static void tapDay(CalendarView calendar, Calendar day) {
        // covertToPosition maps the day to the adapter position of its month, which is scrolled on
        // screen so its row can be laid out.
        int position = calendar.covertToPosition(new CalendarDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        calendar.scrollToPosition(position);
        // The month grid is the second child of the month row.
        View monthView = ((ViewGroup) row(calendar, position)).getChildAt(1);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell counts from the first day's weekday column: a month starting on Wednesday gives
        // 4 - 1 = 3, so day 10 is cell 3 + 9 = 12, in column 5 and week row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        float density = monthView.getResources().getDisplayMetrics().density;
        float width = monthView.getWidth() / 7f;
        float x = width * (cell % 7) + width / 2;
        // The y value skips a 30dp header, then centres on the week row using 44dp rows, each
        // rounded to pixels; at density 1, week row 1 gives 30 + 44 × 1.5 = 96.
        float y = (int) (30 * density + 0.5f) + (int) (44 * density + 0.5f) * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap that the month view reads as a
        // day click.
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Picks province, city and district in the region picker that is showing, and confirms. */
    private static void pickRegion(int... positions) {
        View root = AppHarness.latestDialog().getWindow().getDecorView();
        ArrayList<View> columns = new ArrayList<>();
        // The picker's ListViews are collected in view-tree order, which is taken as province,
        // city, district.
        collect(root, ListView.class, columns);
        for (int i = 0; i < positions.length; i++) {
            ((ListView) columns.get(i)).performItemClick(null, positions[i], positions[i]);
        }
        click(labelled(root, "确定"));
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        // Pre-order, depth first: a view is added before its children, so the result follows the
        // layout's order.
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** The stand-in's agreement whose mother (or party A) has this ID number. */
    private JsonObject contractOf(String idCard) {
        // Holds the state object's lock for the whole scan, so code that locks the same object
        // cannot change it mid-iteration.
        synchronized (app.backend.state()) {
            for (JsonObject k : app.backend.state().contracts.values()) {
                JsonObject f = app.backend.state().familyOf(k);
                // An immunity agreement records the ID as party A's rather than the mother's, so
                // both keys are checked.
                if (f != null && (idCard.equals(State.str(f, "motherCardNum")) || idCard.equals(State.str(f, "partyACardNum")))) {
                    // The refreshed record is deep-copied, so later backend changes cannot alter
                    // what the test asserts on.
                    return app.backend.state().refresh(k).deepCopy();
                }
            }
        }
        // An AssertionError fails the test with the ID that was not found.
        throw new AssertionError("no agreement of " + idCard);
    }

    /**
     * setText fires the field's text watchers, which is how typed IDs fill the birth date and
     * codes get checked.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a view two seconds after the last click (the fast-click guards), then lets the main looper run (ButterKnife's debouncing re-enables clicks there). */
    private static void click(View v) {
        // Waits first so the app's fast-click guards do not drop this click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        // quiesce comes before the final idle, so work the click started has settled before the
        // next step reads the screen.
        AppHarness.quiesce();
        ShadowLooper.idleMainLooper();
    }

    /** A row of a list, laid out as on screen. */
    private static View row(RecyclerView rows, int position) {
        // A fixed 1080 by 1920 layout creates view holders for the visible rows; a row outside
        // that area has no holder and the call below fails.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity host, Activity done) {
        // A screen that has not finished has no final result, so delivering one would test
        // nothing.
        assertTrue(done.isFinishing());
        // The finished screen's own start intent lets the host match the result to the request
        // that opened it.
        shadowOf(host).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static Contract contractAt(RecyclerView list, int position) {
        // The adapter is used raw, so the row is cast to Contract, the type the agreement lists
        // hold.
        return (Contract) ((BaseQuickAdapter) list.getAdapter()).getItem(position);
    }

    private static String text(Activity a, int id) {
        // Reads a field of a whole screen; the View overload below reads inside a single list row.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Used for list rows, where ids repeat across rows and must be looked up within one row's
     * view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
