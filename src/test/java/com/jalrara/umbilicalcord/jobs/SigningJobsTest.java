/*
 * Drives the signing screens and the sales staff's post-signing changes under Robolectric, against
 * the backend that AppHarness runs and whose state the tests read directly. Each test opens
 * AgreeDetailsActivity through details(), taps an action, grid button or "more" button, and then
 * walks the screens that open. It fetches each newly started screen with AppHarness.next, and
 * where a screen returns a result, back() delivers it by hand to the screen that opened it. The
 * tests finish by checking toasts and the contract, agreement and upload records in the backend
 * state, reading them under that state's monitor. The fields app, loggedIn and detailsScreen carry
 * the harness, the login done once per test and the current details controller between the
 * helpers.
 */
package com.jalrara.umbilicalcord.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.jalrara.umbilicalcord.jobs.HomeJobsTest.clickText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.scancode.export.ScanActivity;
import com.google.gson.JsonObject;
import com.jalrara.backend.SigningState;
import com.jalrara.backend.State;
import com.jalrara.library.activity.BigImgActivity;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.EsignH5Activity;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.agreement.BuQianDuoFenActivity;
import com.jalrara.umbilicalcord.activity.agreement.ContractReadActivity;
import com.jalrara.umbilicalcord.activity.agreement.EditReasonActivity;
import com.jalrara.umbilicalcord.activity.agreement.GiftInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityContractReadActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityRelieveOneActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityRelieveTwoActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.RelieveOneActivity;
import com.jalrara.umbilicalcord.activity.agreement.RelieveTwoActivity;
import com.jalrara.umbilicalcord.activity.agreement.SignatureActivity;
import com.jalrara.umbilicalcord.activity.agreement.UploadVoucherActivity;
import com.jalrara.umbilicalcord.activity.agreement.WithholdBankActivity;
import com.jalrara.umbilicalcord.dialog.PartyAInfoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

/** Signing (H5 e-sign, handwriting) and the changes after signing (sales staff). */
@RunWith(RobolectricTestRunner.class)
public class SigningJobsTest {
    /**
     * Harness made fresh before each test and stopped after it; its backend state is what the
     * assertions read.
     */
    private AppHarness app;
    /**
     * Set by login(), so details() logs in as the default sales account only when the test has not
     * logged in yet.
     */
    private boolean loggedIn;
    /**
     * Controller of the details screen that details() opened last; kept so a test can pause and
     * resume that screen around a child screen.
     */
    private ActivityController<AgreeDetailsActivity> detailsScreen;

    /**
     * Runs before every test, so each test starts with its own harness and backend state.
     */
    @Before
    public void start() throws Exception {
        app = new AppHarness();
    }

    /**
     * Runs after every test, including failed ones, to stop the harness started in start().
     */
    @After
    public void stop() {
        app.stop();
    }

    /** A renewal whose party A is a minor: guardian in PartyAInfoDialog, notice, H5 e-sign; the agreement is signed. */
    @Test
    public void minorPartyASignsThroughGuardianAndESign() throws Exception {
        // Account xs1003 is used here rather than the default one that details() would log in
        // with.
        login("xs1003", "sales1003");
        // Contract 2013 opened as type 9; because its party A is a minor, the sign action shows
        // PartyAInfoDialog first.
        action(details("2013", "9"), R.string.sign);
        guardian("110105196805150031");
        // Saving the guardian starts the notice screen; agreeAndSign ticks its box and returns the
        // e-sign screen that opens next.
        EsignH5Activity esign = agreeAndSign(AppHarness.next(ImmunityLegalProvisionsActivity.class));
        signOnPage(esign);
        assertEquals("签署结果：签署成功", AppHarness.latestToast());
        assertTrue(esign.isFinishing());
        // After H5 signing, the contract record shows status "5" and signStatus "2".
        assertEquals("5", field("2013", "status"));
        assertEquals("2", field("2013", "signStatus"));
        // Takes the first flow from the signing state, so it expects this signing to have created
        // the only one; the guardian's ID number must have been carried into it.
        JsonObject flow = SigningState.of(app.backend.state()).flows.values().iterator().next();
        assertEquals("110105196805150031", State.str(flow, "guardianCardNum"));
        // A second tap on sign after signing is refused with a toast instead of starting a new
        // flow.
        action(details("2013", "9"), R.string.sign);
        assertEquals("已完成签字", AppHarness.latestToast());
    }

    /** Back from the contract screen without signing, the sign action opens it again. */
    @Test
    public void signingOpensAgainAfterComingBack() {
        login("xs1003", "sales1003");
        AgreeDetailsActivity d = details("2013", "9");
        // Two passes show that the sign action works again after the user backs out of the notice
        // without signing.
        for (int time = 0; time < 2; time++) {
            action(d, R.string.sign);
            guardian("110105196805150031");
            ImmunityLegalProvisionsActivity legal = AppHarness.next(ImmunityLegalProvisionsActivity.class);
            // The details screen is paused before the notice finishes and resumed after, following
            // the lifecycle of going forward and coming back, so the next pass taps on a resumed
            // screen.
            detailsScreen.pause();
            legal.finish();
            detailsScreen.resume();
        }
    }

    /** Checks: signing waits for the bar codes; the guardian dialog refuses a wrong ID number. */
    @Test
    public void signingRefusedUntilReadyAndGuardianValid() {
        // No login has happened yet, so details() logs in as xs1001; contract 2001 lacks bar
        // codes, and signing is refused with a toast.
        action(details("2001", "12"), R.string.sign);
        assertEquals("请先完善条码信息", AppHarness.latestToast());
        // Switches to xs1003; loggedIn is already true, so later details() calls keep this
        // account.
        login("xs1003", "sales1003");
        action(details("2013", "9"), R.string.sign);
        // This ID number differs from the accepted one only in its last digit; the dialog refuses
        // it and stays open.
        PartyAInfoDialog guardian = guardian("110105196805150032");
        assertEquals("输入的身份证不正确，请重新输入", AppHarness.latestToast());
        assertTrue(guardian.isShowing());
        // A refused guardian leaves signStatus at "0", so no signing began.
        assertEquals("0", field("2013", "signStatus"));
    }

    /** The supplementary withholding card saved, then its agreement signed by H5 e-sign. */
    @Test
    public void supplementaryWithholdingSavedAndSigned() throws Exception {
        // Supplementary signature is reached through the "more" panel of contract 2004.
        more(details("2004", "12"), R.string.supplementary_signature);
        WithholdBankActivity bank = AppHarness.next(WithholdBankActivity.class);
        // Waits until the form's name field is filled from the backend, so the bank fields are
        // typed into a loaded form.
        AppHarness.waitFor(() -> text(bank, R.id.one_name).length() > 0);
        ((EditText) bank.findViewById(R.id.bank)).setText("中国工商银行");
        ((EditText) bank.findViewById(R.id.bank_no)).setText("6222020200112233445");
        ((EditText) bank.findViewById(R.id.open_bank)).setText("北京东直门支行");
        ((EditText) bank.findViewById(R.id.bank_phone)).setText("13800001001");
        // go_sign saves the card and opens the notice screen, which leads on to H5 signing.
        click(bank.findViewById(R.id.go_sign));
        signOnPage(agreeAndSign(AppHarness.next(ImmunityLegalProvisionsActivity.class)));
        assertEquals("签署结果：签署成功", AppHarness.latestToast());
        // Holds the state's monitor for all three reads, so they see one consistent state.
        synchronized (app.backend.state()) {
            JsonObject supp = app.backend.state().suppSigns.get("2004");
            assertEquals("2", State.str(supp, "signStatus"));
            assertEquals("6222020200112233445", State.str(supp, "bankNum"));
            // Signing the supplementary agreement also marks the contract's first agreement with
            // bankWithhold "1".
            assertEquals("1", State.str(app.backend.state().agreementsOf("2004").get(0), "bankWithhold"));
        }
        // With withholding already open, the same button is refused with a toast.
        more(details("2004", "12"), R.string.supplementary_signature);
        assertEquals("协议已开通银行代扣", AppHarness.latestToast());
    }

    /** Supplementary change: InfoActivity type 3, the contract read, a handwritten signature; the change applies. */
    @Test
    public void supplementaryChangeSignedByHand() throws Exception {
        // The replacement change of contract 2005 opens InfoActivity, where the mail address is
        // edited before signing.
        more(details("2005", "12"), R.string.replacement_change);
        InfoActivity info = AppHarness.next(InfoActivity.class);
        // Waits for the loaded address before it is overwritten, so loading cannot replace the
        // typed value.
        AppHarness.waitFor(() -> text(info, R.id.mail_address).length() > 0);
        ((EditText) info.findViewById(R.id.mail_address)).setText("中山北路202号");
        click(info.findViewById(R.id.go_sign));
        ContractReadActivity read = AppHarness.next(ContractReadActivity.class);
        // The read screen shows the named agreement once its file is ready; settle() then lets
        // pending work finish before the tap.
        AppHarness.waitFor(() -> "补充变更协议".equals(text(read, R.id.file_name)));
        AppHarness.settle();
        click(read.findViewById(R.id.to_signature));
        // This path uses LegalProvisionsActivity, not the immunity notice, and leads to a
        // handwritten signature instead of H5.
        LegalProvisionsActivity legal = AppHarness.next(LegalProvisionsActivity.class);
        ((CheckBox) legal.findViewById(R.id.read)).setChecked(true);
        click(legal.findViewById(R.id.next_step));
        // The notice's result is handed back to the read screen, which then starts
        // SignatureActivity.
        back(read, legal);
        SignatureActivity sign = AppHarness.next(SignatureActivity.class);
        // Waits until the signer's name is loaded onto the signature screen.
        AppHarness.waitFor(() -> text(sign, R.id.name).contains("吴倩"));
        click(sign.findViewById(R.id.click_v));
        // One stroke is drawn so the pad has content when save is tapped.
        draw(sign.findViewById(R.id.paintView));
        click(sign.findViewById(R.id.save));
        // Save asks for confirmation in a ShowDialog; sure() taps it.
        sure();
        // Each poll idles the main looper for a second of virtual time, so delayed work posted
        // after saving runs until the screen finishes.
        AppHarness.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return sign.isFinishing();
        });
        assertEquals("保存成功", AppHarness.latestToast());
        synchronized (app.backend.state()) {
            State s = app.backend.state();
            // The new address is stored on the contract's family record under the key "adress", as
            // spelled there.
            assertEquals("中山北路202号", State.str(s.familyOf(s.contracts.get("2005")), "adress"));
            // The complement record's status becomes "1", and the first upload of the contract has
            // fileType "4".
            assertEquals("1", State.str(SigningState.of(s).complements.get("2005"), "status"));
            assertEquals("4", State.str(s.uploadsOf("2005").get(0), "fileType"));
        }
    }

    /** ImmunityContractReadActivity, opened by an Intent: the immunity contract read, the notice, then H5 e-sign. */
    @Test
    public void immunityContractReadThenSigned() throws Exception {
        // the bar codes a salesman enters in CodeInfoActivity before signing
        synchronized (app.backend.state()) {
            // Sets agreementCode directly in the backend, so the bar-code check before signing
            // passes for contract 2008.
            app.backend.state().agreementsOf("2008").get(0).addProperty("agreementCode", "MY2600801");
        }
        // Contract 2008 belongs to xs1001's view here; the explicit login also sets loggedIn.
        login("xs1001", "sales1001");
        // Extras "id" and "type" are the ones this screen reads; type "25" marks the immunity
        // contract.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImmunityContractReadActivity.class)
                .putExtra("id", "2008").putExtra("type", "25");
        // setup() takes the screen through create, start and resume before it is used.
        ImmunityContractReadActivity read = Robolectric.buildActivity(ImmunityContractReadActivity.class, open).setup().get();
        // The file name appears once the contract file has been loaded; settle() lets the rest
        // finish before the tap.
        AppHarness.waitFor(() -> "免疫细胞储存协议.pdf".equals(text(read, R.id.file_name)));
        AppHarness.settle();
        click(read.findViewById(R.id.to_signature));
        LegalProvisionsActivity legal = AppHarness.next(LegalProvisionsActivity.class);
        ((CheckBox) legal.findViewById(R.id.read)).setChecked(true);
        click(legal.findViewById(R.id.next_step));
        // After the notice's result is delivered, the read screen starts EsignH5Activity directly,
        // so agreeAndSign is not needed.
        back(read, legal);
        signOnPage(AppHarness.next(EsignH5Activity.class));
        // Status "5" is the same signed status as in the minor-party test.
        assertEquals("5", field("2008", "status"));
    }

    /** Multi-copy storage chosen and saved, then its supplementary agreement signed by H5 e-sign. */
    @Test
    public void multiCopyStorageSavedThenSigned() throws Exception {
        // "Multi-copy" is found by its label in the details' step grid, not by a string resource.
        grid(details("2005", "12"), "补签多份");
        BuQianDuoFenActivity multi = AppHarness.next(BuQianDuoFenActivity.class);
        RecyclerView rows = multi.findViewById(R.id.recycler);
        // Tapping the storage method opens a TextListActivity picker; choose(multi, 1) moves one
        // row down and confirms.
        click(row(rows, 0).findViewById(R.id.llStorageMethod));
        choose(multi, 1);
        // The row is fetched again from the list after the pick, and shows the chosen storage
        // label.
        assertEquals("三份", ((TextView) row(rows, 0).findViewById(R.id.tvStorageMethod)).getText().toString());
        // two_button saves the choice; the screen finishes and multiRoomStatus becomes "1".
        click(multi.findViewById(R.id.two_button));
        AppHarness.waitFor(multi::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        assertEquals("1", field("2005", "multiRoomStatus"));
        // The grid's signing button opens the same activity in a mode whose all_view becomes
        // visible once loaded.
        grid(details("2005", "12"), "多份签字");
        BuQianDuoFenActivity sign = AppHarness.next(BuQianDuoFenActivity.class);
        AppHarness.waitFor(() -> sign.findViewById(R.id.all_view).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.save));
        signOnPage(agreeAndSign(AppHarness.next(ImmunityLegalProvisionsActivity.class)));
        // Signing moves multiRoomStatus to "2" and stores type "3" on the first agreement,
        // matching the choice made above.
        assertEquals("2", field("2005", "multiRoomStatus"));
        assertEquals("3", State.str(app.backend.state().agreementsOf("2005").get(0), "intendedMultiRoomStorageType"));
    }

    /** A gift code from the scanner stand-in; an unknown code is refused, a known one saved. */
    @Test
    public void giftCodeScannedAndSaved() {
        // Gift info is reached from the "more" panel of contract 2004.
        more(details("2004", "12"), R.string.gift_info);
        GiftInfoActivity gifts = AppHarness.next(GiftInfoActivity.class);
        RecyclerView rows = gifts.findViewById(R.id.gift_info_recycler);
        // scan() types the code on the scanner screen and waits until the gift row shows it; the
        // check against the backend happens only on save.
        scan(gifts, row(rows, 0), "LP9999");
        click(gifts.findViewById(R.id.save_button));
        // The refusal toast arrives after the save request returns, so the test waits for it
        // before asserting.
        AppHarness.waitFor(() -> "赠品编号LP9999不存在".equals(AppHarness.latestToast()));
        assertEquals("赠品编号LP9999不存在", AppHarness.latestToast());
        // The same row is scanned again with a known code; saving then finishes the screen.
        scan(gifts, row(rows, 0), "LP2026001");
        click(gifts.findViewById(R.id.save_button));
        AppHarness.waitFor(gifts::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        // The code is stored on the first agreement, and the contract's giftStatus becomes "1".
        assertEquals("LP2026001", State.str(app.backend.state().agreementsOf("2004").get(0), "giftCode"));
        assertEquals("1", field("2004", "giftStatus"));
    }

    /** Termination picked per product with a reason, confirmed, sent; the agreement is changing, its product terminated. */
    @Test
    public void terminationSentAndShown() {
        // Termination of contract 2005 starts on RelieveOneActivity with one row per product.
        more(details("2005", "12"), R.string.launch_relieve);
        RelieveOneActivity one = AppHarness.next(RelieveOneActivity.class);
        RecyclerView rows = one.findViewById(R.id.recycler);
        View product = row(rows, 0);
        // With nothing checked, the toast asks for a reason; after a product is checked it asks
        // for a type, so a checked product's type is checked before the reason.
        click(one.findViewById(R.id.sure));
        assertEquals("请输入解约原因", AppHarness.latestToast());
        click(product.findViewById(R.id.cord_check));
        click(one.findViewById(R.id.sure));
        assertEquals("请选择解约类型", AppHarness.latestToast());
        // The relieve type and refund type are each picked in a TextListActivity; index 0 and then
        // one row down.
        click(product.findViewById(R.id.cord_relieve_type));
        choose(one, 0);
        // The row is fetched anew from the list for the second pick instead of reusing product.
        click(row(rows, 0).findViewById(R.id.cord_refund_type));
        choose(one, 1);
        reason(one);
        click(one.findViewById(R.id.sure));
        // Confirming the dialog starts RelieveTwoActivity, where two_button submits.
        sure();
        RelieveTwoActivity two = AppHarness.next(RelieveTwoActivity.class);
        click(two.findViewById(R.id.two_button));
        AppHarness.waitFor(two::isFinishing);
        assertEquals("已提交", AppHarness.latestToast());
        JsonObject product2005 = app.backend.state().agreementsOf("2005").get(0);
        // The first agreement's agreementType becomes "3" and its refundStatus "1".
        assertEquals("3", State.str(product2005, "agreementType"));
        assertEquals("1", State.str(product2005, "refundStatus"));
        // Opening details again reloads the contract: status "3", and the product row names the
        // chosen termination kind.
        AgreeDetailsActivity shown = details("2005", "12");
        assertEquals("3", field("2005", "status"));
        assertTrue(((TextView) row(shown.findViewById(R.id.recycler), 0).findViewById(R.id.cord_num)).getText().toString()
                .contains("制备前废弃解除"));
    }

    /** Immunity: ImmunityRelieveOneActivity to RelieveTwoActivity; ImmunityRelieveTwoActivity (by its Intent) is then refused. */
    @Test
    public void immunityTerminationSentThenRefusedAgain() {
        // Contract 2009 (type 25, immunity) is viewed as xs1002.
        login("xs1002", "sales1002");
        more(details("2009", "25"), R.string.launch_relieve);
        ImmunityRelieveOneActivity one = AppHarness.next(ImmunityRelieveOneActivity.class);
        // Waits until the screen has loaded and shown its scroll content before tapping.
        AppHarness.waitFor(() -> one.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        click(one.findViewById(R.id.ll_cord_relieve_type));
        choose(one, 1);
        click(one.findViewById(R.id.ll_cord_refund_type));
        choose(one, 1);
        reason(one);
        click(one.findViewById(R.id.sure));
        sure();
        // The Intent started after the confirmation is taken from the application, so
        // RelieveTwoActivity can be built from it with the same extras.
        Intent toTwo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RelieveTwoActivity two = Robolectric.buildActivity(RelieveTwoActivity.class, toTwo).setup().get();
        click(two.findViewById(R.id.two_button));
        AppHarness.waitFor(two::isFinishing);
        // Submitting sets the contract's status to "3" and the agreement's type to "27".
        assertEquals("3", field("2009", "status"));
        assertEquals("27", State.str(app.backend.state().agreementsOf("2009").get(0), "agreementType"));
        // The same Intent, retargeted to ImmunityRelieveTwoActivity, carries the same extras; with
        // the agreement already changing, its submit is refused with a toast.
        toTwo.setClass(RuntimeEnvironment.getApplication(), ImmunityRelieveTwoActivity.class);
        ImmunityRelieveTwoActivity again = Robolectric.buildActivity(ImmunityRelieveTwoActivity.class, toTwo).setup().get();
        click(again.findViewById(R.id.two_button));
        AppHarness.waitFor(() -> "当前协议状态不能解约".equals(AppHarness.latestToast()));
        assertEquals("当前协议状态不能解约", AppHarness.latestToast());
    }

    /**
     * A picked file that isn't a picture is refused with no spinner left; a voucher picture from
     * PictureSelector uploaded and saved, listed again, shown big, deleted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentVoucherUploadedListedShownDeleted() throws Exception {
        AgreeDetailsActivity d = details("2004", "12");
        click(d.findViewById(R.id.upload_voucher));
        UploadVoucherActivity upload = AppHarness.next(UploadVoucherActivity.class);
        GridView grid = upload.findViewById(R.id.gridView);
        // Tapping show on the grid's only cell asks first in a dialog; confirming it starts the
        // gallery Intent read on the next line.
        click(cell(grid, 0).findViewById(R.id.show));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The file has a .jpg name and a jpeg MIME type, but its bytes are text.
        File notPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notPicture)) {
            out.write("not a picture".getBytes(StandardCharsets.UTF_8));
        }
        LocalMedia broken = new LocalMedia();
        broken.setPath(notPicture.getAbsolutePath());
        broken.setMimeType("image/jpeg");
        // The picker's result is delivered by hand with the Intent the screen started, as the
        // picker would return it.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(broken))));
        // The broken file is refused with a toast, the loading dialog is closed again, and the
        // grid keeps one cell.
        assertEquals("请选择本地图片", AppHarness.latestToast());
        assertFalse(AppHarness.latestDialog().isShowing());
        assertEquals(1, grid.getAdapter().getCount());

        click(cell(grid, 0).findViewById(R.id.show));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 640 by 480 JPEG at quality 90, so decoding succeeds.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/jpeg");
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The picked picture is added as a second cell; saving uploads it and finishes the screen.
        AppHarness.waitFor(() -> grid.getAdapter().getCount() == 2);
        click(upload.findViewById(R.id.save));
        AppHarness.waitFor(upload::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        // Reads the stored voucher record (type "8") of contract 2004, to compare its filePath
        // with the big-image extra.
        String url = State.str(app.backend.state().upload("2004", "8", null), "filePath");

        // A fresh screen built from the same Intent lists the saved voucher from the backend,
        // giving two cells again.
        UploadVoucherActivity again = Robolectric.buildActivity(UploadVoucherActivity.class, upload.getIntent()).setup().get();
        GridView listed = again.findViewById(R.id.gridView);
        AppHarness.waitFor(() -> listed.getAdapter().getCount() == 2);
        click(cell(listed, 0).findViewById(R.id.show));
        // show on a filled cell opens BigImgActivity with the stored file path as its "url" extra.
        BigImgActivity big = AppHarness.next(BigImgActivity.class);
        assertEquals(url, big.getIntent().getStringExtra("url"));
        // delete removes the voucher from both the grid and the backend, and the lookup then
        // returns null.
        click(cell(listed, 0).findViewById(R.id.delete));
        AppHarness.waitFor(() -> listed.getAdapter().getCount() == 1);
        assertEquals("删除成功", AppHarness.latestToast());
        assertNull(app.backend.state().upload("2004", "8", null));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as sales staff xs1001 (once) and opens an agreement's details as the agreement list does. */
    private AgreeDetailsActivity details(String id, String type) {
        // Logs in as xs1001 only when no login happened earlier in the test; an account chosen by
        // the test is kept.
        if (!loggedIn) {
            login("xs1001", "sales1001");
        }
        // "index" is filled with the contract's current status read from the backend, the value
        // the agreement list would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreeDetailsActivity.class)
                .putExtra("id", id).putExtra("index", field(id, "status")).putExtra("type", type);
        // The controller is kept in detailsScreen so a test can pause and resume this screen
        // later.
        detailsScreen = Robolectric.buildActivity(AgreeDetailsActivity.class, intent).setup();
        AgreeDetailsActivity d = detailsScreen.get();
        // The screen counts as loaded once its scroll view is visible and the party name is
        // filled.
        AppHarness.waitFor(() -> d.findViewById(R.id.scroll).getVisibility() == View.VISIBLE
                && text(d, R.id.info_name).length() > 0);
        return d;
    }

    /**
     * Records the login in loggedIn so details() does not switch back to the default account.
     */
    private void login(String account, String password) {
        AppHarness.loginAs(account, password, true);
        loggedIn = true;
    }

    /** Makes an agreement's party A (renewal types: the family's party A) a minor. */
    /** The guardian of a minor party A typed into PartyAInfoDialog and saved. */
    private static PartyAInfoDialog guardian(String idNo) {
        // The dialog is taken as the latest one shown; it must be a PartyAInfoDialog, or the cast
        // fails.
        PartyAInfoDialog d = (PartyAInfoDialog) AppHarness.latestDialog();
        ((EditText) d.findViewById(R.id.mother_name)).setText("郑国强");
        ((EditText) d.findViewById(R.id.mother_id)).setText(idNo);
        ((EditText) d.findViewById(R.id.mother_phone)).setText("13900005555");
        // Returns the dialog so a test can check whether it stayed open after saving.
        click(d.findViewById(R.id.btnSave));
        return d;
    }

    /** A tap on one of the details' actions (the list under the agreement). */
    private static void action(AgreeDetailsActivity d, int name) {
        // Matches the action's string against the adapter's items, so it finds actions whose items
        // are their labels.
        ListView list = d.findViewById(R.id.account_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (d.getString(name).equals(list.getAdapter().getItem(i))) {
                // Idles two seconds of virtual time before the click, so it is not dropped as too
                // close to the previous tap.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                list.performItemClick(null, i, 0);
                AppHarness.settle();
                return;
            }
        }
        // Fails the test when the screen does not offer the action, for example for another role
        // or status.
        throw new AssertionError("no action " + d.getString(name));
    }

    /** A tap on one of the details' buttons (the grid of the agreement's steps). */
    private static void grid(AgreeDetailsActivity d, String label) {
        // Buttons of the step grid are matched by their visible label.
        tapIn(d.findViewById(R.id.selectGridView), label);
    }

    /** A tap on one of the sales staff's buttons in the details' "more" panel. */
    private static void more(AgreeDetailsActivity d, int name) {
        // The "more" panel is opened first; its button grid is the first child of expandView.
        click(d.findViewById(R.id.more_v));
        tapIn((GridView) ((ViewGroup) d.findViewById(R.id.expandView)).getChildAt(0), d.getString(name));
    }

    /**
     * Compares each button's label with the wanted one and taps the first match.
     */
    private static void tapIn(GridView grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh, detached button; the click relies on
            // the listener the adapter attaches to it.
            TextView b = grid.getAdapter().getView(i, null, grid).findViewById(R.id.select);
            if (label.contentEquals(b.getText())) {
                click(b);
                AppHarness.settle();
                return;
            }
        }
        // Fails when no button in the grid carries the label.
        throw new AssertionError("no button " + label);
    }

    /** On the privacy notice before signing: agrees and goes on; returns the e-sign screen it opens. */
    private static EsignH5Activity agreeAndSign(ImmunityLegalProvisionsActivity legal) {
        ((CheckBox) legal.findViewById(R.id.read)).setChecked(true);
        // Ticking "read" first lets next_step go on and start the e-sign screen.
        click(legal.findViewById(R.id.next_step));
        return AppHarness.next(EsignH5Activity.class);
    }

    /**
     * Plays the WebView's part on the e-sign stand-in's page the screen loaded: opens it, taps
     * "确认签署", and hands the address the page then turns to (the app's esign:// callback) to the
     * screen's WebViewClient, as the WebView does.
     */
    private static void signOnPage(EsignH5Activity esign) throws Exception {
        // Reads the page address that the screen loaded into its WebView, then fetches that page
        // over HTTP.
        WebView web = esign.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The confirm link is the first href containing "confirm"; its address is resolved against
        // the page's address, so a relative link works too.
        Matcher confirm = Pattern.compile("href=\"([^\"]*confirm[^\"]*)\"").matcher(get(page));
        assertTrue(page, confirm.find());
        String done = get(new URL(new URL(page), confirm.group(1)).toString());
        Matcher back = Pattern.compile("url=(esign://[^\"]+)\"").matcher(done);
        assertTrue(done, back.find());
        // Passing the callback to the screen's WebViewClient lets the app handle it as if the page
        // had navigated there; the idle then runs the work it posts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Fetches a URL and returns its whole body decoded as UTF-8.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The scan button of a gift row, the app's camera notice agreed to, and the code typed on the scanner stand-in. */
    private static void scan(GiftInfoActivity gifts, View row, String code) {
        // The scan button first shows a notice dialog; confirming it opens ScanActivity.
        click(row.findViewById(R.id.gift_info_scan));
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        ScanActivity scanner = AppHarness.next(ScanActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The input box is taken as the second child of the parent of the first view labelled
        // "确定"; the code is typed there and confirmed.
        scanner.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        EditText input = (EditText) ((ViewGroup) found.get(0).getParent()).getChildAt(1);
        input.setText(code);
        click(found.get(0));
        // Waits until the gift screen receives the code back and shows it.
        AppHarness.waitFor(() -> code.equals(text(gifts, R.id.gift_info_code_show)));
    }

    /** The sure button of the confirmation dialog the app shows. */
    private static void sure() {
        // Waits for a ShowDialog that is actually showing, since it can appear only after a
        // request returns.
        AppHarness.waitFor(() -> AppHarness.latestDialog() instanceof ShowDialog && AppHarness.latestDialog().isShowing());
        click(AppHarness.latestDialog().findViewById(R.id.sure));
    }

    /** The reason typed on EditReasonActivity and handed back. */
    private static void reason(Activity host) {
        // The reason field opens EditReasonActivity; its text comes back to host through back().
        click(host.findViewById(R.id.reason));
        EditReasonActivity edit = AppHarness.next(EditReasonActivity.class);
        ((EditText) edit.findViewById(R.id.reason)).setText("客户要求解约");
        click(edit.findViewById(R.id.sure));
        back(host, edit);
    }

    /** A stroke on a signature pad. */
    private static void draw(View pad) {
        // Waits until the pad is laid out, so the touch points fall inside it.
        AppHarness.waitFor(() -> pad.getWidth() > 0);
        // Sends down at (20, 20), a move to (80, 40) and up at (140, 60) within 40 ms, one stroke
        // across the pad.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 60, 0));
    }

    /** A cell of a grid adapter, as shown. */
    private static View cell(GridView grid, int position) {
        // Builds the cell fresh from the adapter, as in tapIn.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The row at position of a list, once it is laid out. */
    private static View row(RecyclerView list, int position) {
        // Waits until the RecyclerView has bound the position, since before layout the lookup
        // returns null.
        AppHarness.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On the picker the app opened for host: taps the row below the middle n times, confirms, hands the choice back. */
    private static void choose(Activity host, int n) {
        // Takes the picker that host started and waits for its wheel to have a height.
        TextListActivity picker = AppHarness.next(TextListActivity.class);
        View wheel = picker.findViewById(R.id.wheel);
        AppHarness.waitFor(() -> wheel.getHeight() > 0);
        // One wheel row is taken as 18 sp times 2.2, cut to whole pixels; at a scale of 1 that is
        // 39.6, so 39 px.
        float row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, picker.getResources().getDisplayMetrics()) * 2.2f);
        for (int i = 0; i < n; i++) {
            long t = SystemClock.uptimeMillis();
            // Each tap lands one row below the wheel's middle; with n = 0 the current row is
            // confirmed unchanged.
            float y = wheel.getHeight() / 2f + row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
            // Idles a second after each tap so the wheel settles before the next one.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        click(picker.findViewById(R.id.sure));
        back(host, picker);
    }

    /** Hands the result a screen finished with back to the screen that opened it. */
    private static void back(Activity host, Activity screen) {
        // The screen must have finished; its result code and data are then delivered to host with
        // the screen's own start Intent.
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // settle() lets host act on the result, for example by starting the next screen.
        AppHarness.settle();
    }

    /**
     * Reads a field of a contract record under the state's monitor, the lock the assertions also
     * use.
     */
    private String field(String contractId, String key) {
        synchronized (app.backend.state()) {
            return State.str(app.backend.state().contracts.get(contractId), key);
        }
    }

    /** A tap a user makes a moment after the last one (the fast-click guards drop taps too close in time). */
    private static void click(View v) {
        // Idles two seconds of virtual time so the tap is not dropped as too quick, then waits for
        // the app to go quiet and runs what it posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        AppHarness.quiesce();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Text of a TextView by id; the cast fails if the view is of another kind.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
