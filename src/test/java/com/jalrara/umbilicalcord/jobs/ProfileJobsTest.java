/*
 * Robolectric tests for the customer's mine tab: consultants, the personal-info form, the account
 * QR code saved to the album, baby info, the insurance web pages and the scanning of a
 * salesperson's code. Screens are reached through the login, tap, tab, clickText, started and
 * findText helpers of HomeJobsTest, with tab(main, 2) taken as the mine tab. After each save the
 * test checks both the app's toasts and what app.backend.state() recorded. Each test gets its own
 * AppHarness from start and stops it in stop. The helpers below log in, find the first EditText in
 * a view tree and decode QR bitmaps with ZXing.
 */
package com.jalrara.umbilicalcord.jobs;

import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.clickText;
import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.login;
import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.started;
import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.tab;
import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.scancode.export.ScanActivity;
import com.jalrara.backend.HomeState;
import com.jalrara.backend.User;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;
import com.jalrara.umbilicalcord.activity.X5WebviewActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreementListActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.SingleDateSelectActivity;
import com.jalrara.umbilicalcord.activity.login.LoginActivity;
import com.jalrara.umbilicalcord.activity.mine.BabyDetailActivity;
import com.jalrara.umbilicalcord.activity.mine.BabyInfoListActivity;
import com.jalrara.umbilicalcord.activity.mine.MyConsultantActivity;
import com.jalrara.umbilicalcord.activity.mine.MyInfoActivity;
import com.jalrara.umbilicalcord.activity.mine.MyQRCodeActivity;
import com.jalrara.umbilicalcord.dialog.BabyIdcardDialog;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mine tab's consultants, personal info, QR code, baby info, insurance pages and scan. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Created anew for each test; its backend state is where the saved user and baby records are
     * read.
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

    /** A customer's consultants are the sales staff of her agreements, by hospital; a tap hands the phone number to the dialer. */
    @Test
    public void myConsultantsListedAndCalled() {
        MainActivity main = mine("13800001001");
        tap(tab(main, 2).findViewById(R.id.my_consultant));
        MyConsultantActivity consultants = AppHarness.next(MyConsultantActivity.class);
        ListView hospitals = consultants.findViewById(R.id.consultant_listView);
        AppHarness.waitFor(() -> hospitals.getAdapter().getCount() > 0);
        // Two hospitals are listed, and row 0's nested salesman list is read by calling getView
        // directly, with no layout pass.
        assertEquals(2, hospitals.getAdapter().getCount());
        View row = hospitals.getAdapter().getView(0, null, hospitals);
        assertEquals("市第一人民医院", text(row, R.id.hospital_name));
        ListView salesmen = row.findViewById(R.id.listView);
        View salesman = salesmen.getAdapter().getView(0, null, salesmen);
        assertEquals("王晓明", text(salesman, R.id.name));

        tap(salesman);
        // Confirming the call in the dialog starts a dial intent with the salesperson's number.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "拨打电话");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
    }

    /** The personal-info form is filled from the account, saved to the stand-in, and the mine tab shows the new name on return. */
    @Test
    public void personalInfoSavedAndShownOnMineTab() {
        // The controller is kept because the end of the test pauses and resumes this same
        // MainActivity.
        ActivityController<MainActivity> controller = loginKeepingScreen("13800001002", "123456");
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.mine));
        tap(tab(main, 2).findViewById(R.id.my_info));
        MyInfoActivity info = AppHarness.next(MyInfoActivity.class);
        // The phone field is filled only after the account has loaded, so the form is waited on
        // through that field.
        AppHarness.waitFor(() -> "13800001002".equals(text(info, R.id.my_info_phone)));
        assertEquals("赵敏", text(info, R.id.my_info_name));

        ((EditText) info.findViewById(R.id.my_info_name)).setText("赵敏敏");
        tap(info.findViewById(R.id.my_info_male));
        ((EditText) info.findViewById(R.id.my_info_id)).setText("110101199205060048");
        tap(info.findViewById(R.id.my_info_birthday));
        Intent picker = started();
        assertEquals(SingleDateSelectActivity.class.getName(), picker.getComponent().getClassName());
        // Hands the picker's result back to the form as if SingleDateSelectActivity had returned
        // the date.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("date", "1992-05-06"));
        tap(info.findViewById(R.id.my_info_save));
        AppHarness.waitFor(info::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        // 8002 is the backend's user id for 13800001002.
        User u = app.backend.state().user("8002");
        assertEquals("赵敏敏", u.name);
        assertEquals("1", u.gender);
        assertEquals("1992-05-06", u.birthday);
        assertEquals("110101199205060048", u.idCard);

        // The resume makes the mine tab show the saved name, which appears in its phone view.
        controller.pause().resume();
        AppHarness.waitFor(() -> "赵敏敏".equals(text(tab(main, 2), R.id.phone)));
        assertEquals("赵敏敏", text(tab(main, 2), R.id.phone));
    }

    /** Checks: each empty required field is refused with its own toast; the stand-in refuses a malformed ID number. */
    @Test
    public void personalInfoRefusesEmptyFieldsAndBadIdNumber() {
        // Clearing the gender makes the gender check reachable, since gender has no text field for
        // assertRefused to empty.
        app.backend.state().user("8001").gender = null;
        MainActivity main = mine("13800001001");
        tap(tab(main, 2).findViewById(R.id.my_info));
        MyInfoActivity info = AppHarness.next(MyInfoActivity.class);
        AppHarness.waitFor(() -> !text(info, R.id.my_info_id).isEmpty());
        // assertRefused puts each field back, so only one field is empty at a time. The gender
        // toast comes after the name check, and the later checks are reached only once female is
        // chosen.
        assertRefused(info, R.id.my_info_name, "请输入姓名");
        tap(info.findViewById(R.id.my_info_save));
        assertEquals("请选择性别", AppHarness.latestToast());
        tap(info.findViewById(R.id.my_info_female));
        assertRefused(info, R.id.my_info_birthday, "请选择出生日期");
        assertRefused(info, R.id.my_info_id, "请输入证件号码");
        // An empty phone gets the phone format toast, not an empty-field toast.
        assertRefused(info, R.id.my_info_phone, "请输入正确的手机号码");

        ((EditText) info.findViewById(R.id.my_info_id)).setText("1101011990");
        tap(info.findViewById(R.id.my_info_save));
        AppHarness.waitFor(() -> "身份证号格式不正确".equals(AppHarness.latestToast()));
        assertEquals("身份证号格式不正确", AppHarness.latestToast());
        // The refused number leaves the stored ID unchanged.
        assertEquals("11010119900307002X", app.backend.state().user("8001").idCard);
    }

    /**
     * My QR code encodes the account's code; save first asks for storage (cancelled or refused: nothing
     * saved), once granted it writes the picture into the album (MediaStore).
     */
    @Test
    public void myQrCodeSavedToAlbum() throws Exception {
        MainActivity main = mine("13800001001");
        tap(tab(main, 2).findViewById(R.id.myCode));
        MyQRCodeActivity qr = AppHarness.next(MyQRCodeActivity.class);
        assertEquals("陈丽", text(qr, R.id.userName));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The code holds the account's customer code, which for user 8001 is "KH8001".
        assertEquals("KH8001", decode(code));

        tap(qr.findViewById(R.id.button));
        // Cancelling the storage dialog saves nothing; the next confirm is then denied at the
        // system permission prompt.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "取消");
        tap(qr.findViewById(R.id.button));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        AppHarness.answerPermissionRequest(false);
        tap(qr.findViewById(R.id.button));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        AppHarness.answerPermissionRequest(true);
        // The picture's bytes go to this stream (the JVM can't close a real provider file under Robolectric).
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The first inserted image is expected to get id 1, so that URI's bytes are captured in
        // picture.
        shadowOf(qr.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        tap(qr.findViewById(R.id.button));
        try (Cursor album = qr.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            assertTrue(album.moveToFirst());
            // Only one image was inserted, with id 1, which matches the stream registered above.
            assertEquals(1, album.getLong(0));
            assertEquals("image/png", album.getString(1));
        }
        Bitmap saved = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        // The saved picture is drawn from relativeLayout, so its height equals that layout's
        // height.
        assertEquals(qr.findViewById(R.id.relativeLayout).getHeight(), saved.getHeight());
    }

    /** The baby list is searched by agreement code; a baby's name and document are edited (empty name or number, or a bad ID number, refused), saved in the stand-in and shown when opened again. */
    @Test
    public void babyInfoSearchedEditedAndSaved() {
        MainActivity main = mine("13800001001");
        tap(tab(main, 2).findViewById(R.id.my_baby_info));
        BabyInfoListActivity babies = AppHarness.next(BabyInfoListActivity.class);
        RecyclerView list = babies.findViewById(R.id.baby_listview);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        EditText search = babies.findViewById(R.id.search);
        search.setText("ZT9999");
        // Searching by agreement code: an unknown code empties the list, and a known one brings
        // back the single baby.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("ZT2400401");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1);

        BabyDetailActivity detail = openBaby(list);
        assertEquals("出生医学证明", text(detail, R.id.card_type));
        // Choosing in the type dialog and confirming with sure changes the document type shown.
        tap(detail.findViewById(R.id.card_type_view));
        AppHarness.waitFor(() -> AppHarness.latestDialog() instanceof BabyIdcardDialog);
        tap(AppHarness.latestDialog().findViewById(R.id.sure));
        assertEquals("身份证", text(detail, R.id.card_type));
        EditText name = detail.findViewById(R.id.baby_name_edit);
        EditText number = detail.findViewById(R.id.baby_idcard_edit);
        // Empty name, then empty number, each refused by the app with its own toast before
        // anything is sent.
        name.setText("");
        tap(detail.findViewById(R.id.save));
        assertEquals("请填写宝宝姓名", AppHarness.latestToast());
        name.setText("陈安安");
        number.setText("");
        tap(detail.findViewById(R.id.save));
        assertEquals("请填写宝宝证件号", AppHarness.latestToast());
        // Q440123456 passes the app's checks but is refused by the backend as an ID number.
        number.setText("Q440123456");
        tap(detail.findViewById(R.id.save));
        AppHarness.waitFor(() -> "身份证号格式不正确".equals(AppHarness.latestToast()));
        assertEquals("身份证号格式不正确", AppHarness.latestToast());

        number.setText("110101202506060017");
        tap(detail.findViewById(R.id.save));
        // A valid number is saved and the detail screen closes.
        AppHarness.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // Opening the baby again reloads the record from the backend, so the new name, type and
        // number show that the save stuck.
        BabyDetailActivity again = openBaby(list);
        assertEquals("陈安安", text(again, R.id.baby_name_edit));
        assertEquals("身份证", text(again, R.id.card_type));
        assertEquals("110101202506060017", text(again, R.id.baby_idcard_edit));
        assertEquals("陈安安", HomeState.of(app.backend.state()).babies.values().iterator().next().get("childName").getAsString());
    }

    /** The insurance policy of the mine tab and an agreement's insurance proposal open the stand-in's page in the web view. */
    @Test
    public void insurancePagesLoadInWebView() {
        MainActivity main = mine("13800001001");
        tap(tab(main, 2).findViewById(R.id.view_insurance));
        X5WebviewActivity policy = AppHarness.next(X5WebviewActivity.class);
        // The policy page URL carries the customer's ID number, the same one that
        // personalInfoRefusesEmptyFieldsAndBadIdNumber finds stored for user 8001.
        assertEquals(app.backend.baseUri() + "/pages/insurance?idCard=11010119900307002X", loadedUrl(policy));

        tap(tab(main, 2).findViewById(R.id.paid_agree));
        AgreementListActivity paid = AppHarness.next(AgreementListActivity.class);
        // Waits until a view with this text exists, since findText returns null before the list
        // has loaded.
        AppHarness.waitFor(() -> HomeJobsTest.findText(paid.getWindow().getDecorView(), "查看保险") != null);
        tap(HomeJobsTest.findText(paid.getWindow().getDecorView(), "查看保险"));
        X5WebviewActivity proposal = AppHarness.next(X5WebviewActivity.class);
        // The proposal URL also carries the agreement's contractId.
        assertEquals(app.backend.baseUri() + "/pages/insurance?contractId=2004&idCard=11010119900307002X", loadedUrl(proposal));
    }

    /** Scanning a salesperson's code from the mine tab opens a new agreement's consent form for that salesperson; an unknown code is refused. */
    @Test
    public void scannedSalespersonStartsConsentForm() {
        MainActivity main = mine("13800001001");
        // An unknown salesperson code is refused by a toast, and no consent form opens.
        scan(main, "XS9999");
        AppHarness.waitFor(() -> "销售人员不存在".equals(AppHarness.latestToast()));
        assertEquals("销售人员不存在", AppHarness.latestToast());

        scan(main, "XS1002");
        InformedConsentActivity consent = AppHarness.next(InformedConsentActivity.class);
        // Code XS1002 resolves to sale id 9002, which is passed to the consent form.
        assertEquals("9002", consent.getIntent().getStringExtra("saleId"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs a customer in and opens the mine tab. */
    private static MainActivity mine(String phone) {
        // Every customer in these tests uses password 123456.
        MainActivity main = login(phone, "123456", false);
        tap(main.findViewById(R.id.mine));
        return main;
    }

    /** Logs a customer in through the login screen, keeping the controller of the home screen it opens. */
    private static ActivityController<MainActivity> loginKeepingScreen(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Taps user, then login_sure, then login. The test performs the three taps in this order
        // before it reads the intent that login started.
        tap(login.findViewById(R.id.user));
        tap(login.findViewById(R.id.login_sure));
        tap(login.findViewById(R.id.login));
        Intent home = started();
        // MainActivity is built from the intent that login started, so the test owns its
        // controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        AppHarness.settle();
        return controller;
    }

    /** Taps the scan icon, allows the camera in the app's dialog and types the code into the scanner stand-in. */
    private static void scan(MainActivity main, String code) {
        tap(tab(main, 2).findViewById(R.id.ivScan));
        // The dialog has to be confirmed before the scanner opens.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        ScanActivity scanner = AppHarness.next(ScanActivity.class);
        View root = scanner.getWindow().getDecorView();
        // The scanner screen's first EditText, depth first, takes the code, and its confirm text
        // submits it.
        EditText input = findEdit(root);
        input.setText(code);
        clickText(root, "确定");
    }

    /** Empties one field, saves, checks the toast, and puts the text back. */
    private static void assertRefused(MyInfoActivity info, int id, String toast) {
        EditText field = info.findViewById(id);
        // The text is kept and restored, so later checks see a complete form.
        String kept = field.getText().toString();
        field.setText("");
        tap(info.findViewById(R.id.my_info_save));
        assertEquals(toast, AppHarness.latestToast());
        field.setText(kept);
    }

    private static BabyDetailActivity openBaby(RecyclerView list) {
        // The list must have bound row 0; findViewHolderForAdapterPosition returns null until that
        // holder exists.
        AppHarness.settle();
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        BabyDetailActivity detail = AppHarness.next(BabyDetailActivity.class);
        // An empty name field means the baby record has not loaded yet.
        AppHarness.waitFor(() -> !text(detail, R.id.baby_name_edit).isEmpty());
        return detail;
    }

    private static String loadedUrl(X5WebviewActivity page) {
        // Returns the last URL loaded into the web view, as recorded by its Robolectric shadow.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, in child order: returns the first EditText found, or null if the tree has none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Same decoding as qrText in PayingJobsTest: the ARGB pixels are binarized and one QR code is
     * read, and a bitmap without a readable code throws.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(
                new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source))).getText();
    }
}
