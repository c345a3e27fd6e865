/*
 * Edits an existing agreement through its details screen under Robolectric as a sales user would,
 * then checks the toast, the details screen and the backend State. Each test builds
 * AgreeDetailsActivity directly with the extras the agreement list would send, opens one editing
 * screen from its edit links, action list or buttons, and follows it to its save. Screens started
 * for a result are answered by hand: the test takes the started intent, builds or fetches the next
 * activity, drives it, and back or photo delivers its result to the opener. Camera, scanner,
 * pickers and lists are worked through their own views, and every tap waits two seconds of looper
 * time first.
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
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.scancode.export.ScanActivity;
import com.google.gson.JsonObject;
import com.jalrara.backend.State;
import com.jalrara.library.activity.TextListActivity;
import com.jalrara.umbilicalcord.AppHarness;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.LegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.SelectListActivity;
import com.jalrara.umbilicalcord.activity.agreement.AgreeDetailsActivity;
import com.jalrara.umbilicalcord.activity.agreement.CodeInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.DiscountSetActivity;
import com.jalrara.umbilicalcord.activity.agreement.IdCardInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityProductSetActivity;
import com.jalrara.umbilicalcord.activity.agreement.InfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.ProductSetActivity;
import com.jalrara.umbilicalcord.activity.agreement.RenewalIdCardActivity;
import com.jalrara.umbilicalcord.activity.agreement.RenewalInfoActivity;
import com.jalrara.umbilicalcord.activity.agreement.WithholdBankActivity;
import com.jalrara.umbilicalcord.activity.consent.ImmunityInformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.InformedConsentActivity;
import com.jalrara.umbilicalcord.activity.consent.ObjectionContentActivity;
import com.jalrara.umbilicalcord.dialog.AgreementBindDialog;
import com.jalrara.umbilicalcord.fragment.IDCardFragment;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.ocr.aliocrlibrary.utils.ClickUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;

/** Editing an agreement from its details screen (sales staff). */
@RunWith(RobolectricTestRunner.class)
public class EditAgreementJobsTest {
    /**
     * Made in start and stopped in stop, one per test; its backend state is what the assertions
     * read.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
        // The tap guard remembers the last tap of an earlier test, whose clock ran on; a tap at
        // this test's start lets the guard start afresh.
        ClickUtil.isFastClick();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** InfoActivity type 2 from the details' edit link; the saved name shows on the details. */
    @Test
    public void baseInfoEditShowsOnDetails() {
        AgreeDetailsActivity details = details("2001", "12");
        click(details.findViewById(R.id.info_update));
        InfoActivity info = AppHarness.next(InfoActivity.class);
        // Waits until the field has been filled from the agreement, so the loaded value lands
        // before the edit and not over it.
        AppHarness.waitFor(() -> ((EditText) info.findViewById(R.id.mother_name)).length() > 0);
        ((EditText) info.findViewById(R.id.mother_name)).setText("陈丽华");
        click(info.findViewById(R.id.next_step));
        AppHarness.waitFor(info::isFinishing);
        assertEquals("修改成功", AppHarness.latestToast());
        // The details screen reloads after the edit returns; the name is checked there and in the
        // family record behind the contract.
        AppHarness.waitFor(() -> "陈丽华".equals(text(details, R.id.info_name)));
        assertEquals("陈丽华", text(details, R.id.info_name));
        assertEquals("陈丽华", State.str(family("2001"), "motherName"));
    }

    /** Renewal: RenewalInfoActivity leaves only the e-mail to change. */
    @Test
    public void renewalInfoChangesTheEmail() {
        AgreeDetailsActivity details = details("2007", "9");
        click(details.findViewById(R.id.info_update));
        RenewalInfoActivity info = AppHarness.next(RenewalInfoActivity.class);
        // An enabled next_step is taken as the sign that the screen has loaded; the mother's name
        // is shown but cannot be edited.
        AppHarness.waitFor(() -> info.findViewById(R.id.next_step).isEnabled());
        assertEquals("郑洁", text(info, R.id.mother_name));
        assertFalse(info.findViewById(R.id.mother_name).isEnabled());
        EditText email = info.findViewById(R.id.mail_email);
        email.setText("");
        click(info.findViewById(R.id.next_step));
        // An empty e-mail is refused with a toast and the screen stays open.
        assertEquals("请输入邮箱", AppHarness.latestToast());
        email.setText("zj2007@example.com");
        click(info.findViewById(R.id.next_step));
        AppHarness.waitFor(info::isFinishing);
        assertEquals("修改成功", AppHarness.latestToast());
        assertEquals("zj2007@example.com", State.str(family("2007"), "email"));
    }

    /** Immunity: ImmunityInfoActivity type 2 saves the salesman, then the address. */
    @Test
    public void immunityInfoSavesAddress() {
        // Type "25" opens the immunity variant of the details.
        AgreeDetailsActivity details = details("2008", "25");
        click(details.findViewById(R.id.info_update));
        ImmunityInfoActivity info = AppHarness.next(ImmunityInfoActivity.class);
        AppHarness.waitFor(() -> text(info, R.id.sale_name).length() > 0);
        ((EditText) info.findViewById(R.id.mail_address)).setText("漕溪北路100号");
        click(info.findViewById(R.id.next_step));
        AppHarness.waitFor(info::isFinishing);
        assertEquals("修改成功", AppHarness.latestToast());
        assertEquals("漕溪北路100号", State.str(family("2008"), "adress"));
    }

    /** The limit: once signed (status 6) the details offer no editing of base info or products. */
    @Test
    public void signedAgreementNotEditable() {
        AgreeDetailsActivity details = details("2005", "12");
        // Both edit links are hidden, so no editing screen can be reached from this agreement.
        assertEquals(View.GONE, details.findViewById(R.id.info_update).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.product_update).getVisibility());
    }

    /**
     * Both sides of the mother's card from the camera stand-in, the front read by the OCR
     * stand-in and compared with the family's ID, uploaded and registered; the details count the
     * ID photos done and the screen shows them again.
     */
    @Test
    public void idCardPhotosUploadedAndShownAgain() throws Exception {
        AgreeDetailsActivity details = details("2001", "12");
        // The ID step starts highlighted as still to do.
        assertTrue(pending(details, R.string.id_info));
        action(details, R.string.id_info);
        IdCardInfoActivity ids = AppHarness.next(IdCardInfoActivity.class);
        // Two fragments are awaited; fragment 0 is the mother's card.
        AppHarness.waitFor(() -> ids.getSupportFragmentManager().getFragments().size() == 2);
        click(ids.findViewById(R.id.save));
        // Saving without any photo is refused.
        assertEquals("请选择照片", AppHarness.latestToast());

        IDCardFragment mother = (IDCardFragment) ids.getSupportFragmentManager().getFragments().get(0);
        click(mother.getView().findViewById(R.id.upload_front));
        // The OCR text carries an ID number that differs from the family's, so a toast warns; the
        // photo still counts toward the two sides below.
        photo(ids, "{\"name\":\"陈丽\",\"num\":\"110101199003070038\"}");
        AppHarness.waitFor(() -> "身份证号与识别结果不一致，请核对".equals(AppHarness.latestToast()));
        assertEquals("身份证号与识别结果不一致，请核对", AppHarness.latestToast());
        click(mother.getView().findViewById(R.id.upload_behind));
        photo(ids, null);
        // Waits until both sides are listed and the back side's path lies under a files directory,
        // taken as the sign that its upload has finished.
        AppHarness.waitFor(() -> mother.getFileList().size() == 2 && mother.getFileList().get(1).getFilePath().contains("/files/"));
        click(ids.findViewById(R.id.save));
        AppHarness.waitFor(ids::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        AppHarness.waitFor(() -> !pending(details, R.string.id_info));
        assertFalse(pending(details, R.string.id_info));

        action(details, R.string.id_info);
        IdCardInfoActivity again = AppHarness.next(IdCardInfoActivity.class);
        IDCardFragment shown = (IDCardFragment) again.getSupportFragmentManager().getFragments().get(0);
        AppHarness.waitFor(() -> shown.getFileList().size() == 2);
        // The stored path of the front side must be what the reopened screen lists first.
        String front = State.str(app.backend.state().upload("2001", "1", "1"), "filePath");
        assertEquals(front, shown.getFileList().get(0).getFilePath());
    }

    /** Renewal: RenewalIdCardActivity takes party A's card; the right ID passes the OCR check. */
    @Test
    public void renewalIdCardOfPartyA() throws Exception {
        AgreeDetailsActivity details = details("2007", "9");
        action(details, R.string.id_info);
        RenewalIdCardActivity ids = AppHarness.next(RenewalIdCardActivity.class);
        // The renewal screen has a single card fragment, for party A, whose all_view must be shown
        // before photos can be taken.
        AppHarness.waitFor(() -> ids.getSupportFragmentManager().getFragments().size() == 1);
        IDCardFragment partyA = (IDCardFragment) ids.getSupportFragmentManager().getFragments().get(0);
        AppHarness.waitFor(() -> partyA.getView().findViewById(R.id.all_view).getVisibility() == View.VISIBLE);
        click(partyA.getView().findViewById(R.id.upload_front));
        photo(ids, "{\"name\":\"郑洁\",\"num\":\"110105199402280046\"}");
        click(partyA.getView().findViewById(R.id.upload_behind));
        photo(ids, null);
        AppHarness.waitFor(() -> partyA.getFileList().size() == 2 && partyA.getFileList().get(1).getFilePath().contains("/files/"));
        // No toast at all: the OCR ID matched, so no mismatch warning was raised.
        assertEquals(0, ShadowToast.shownToastCount());
        click(ids.findViewById(R.id.save));
        AppHarness.waitFor(ids::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        // Saving sets the contract's idCardStatus to "1".
        assertEquals("1", State.str(app.backend.state().contracts.get("2007"), "idCardStatus"));
    }

    /**
     * ProductSetActivity keeps only the umbilical cord of baby 1 and binds it, in
     * AgreementBindDialog, to the mother's signed cord-blood agreement.
     */
    @Test
    public void productsBindCordToCordBlood() {
        AgreeDetailsActivity details = details("2001", "12");
        click(details.findViewById(R.id.product_update));
        ProductSetActivity products = AppHarness.next(ProductSetActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycler);
        // Taps on the names of rows 0 and 1; the second tap opens AgreementBindDialog to choose
        // the agreement to bind to.
        click(row(rows, 0).findViewById(R.id.product_name));
        click(row(rows, 1).findViewById(R.id.product_name));
        assertTrue(AppHarness.latestDialog() instanceof AgreementBindDialog);
        AgreementBindDialog bind = (AgreementBindDialog) AppHarness.latestDialog();
        // Row 0 of the dialog lists the cord-blood agreement by its number; ticking it and
        // confirming binds it.
        View cordBlood = row(bind.findViewById(R.id.recyclerView), 0);
        assertEquals("ZT2400401", ((TextView) cordBlood.findViewById(R.id.agreement_no)).getText().toString());
        click(cordBlood.findViewById(R.id.product_name));
        click(bind.findViewById(R.id.sure));
        click(products.findViewById(R.id.save));
        AppHarness.waitFor(products::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        List<JsonObject> saved = app.backend.state().agreementsOf("2001");
        // After saving, one product agreement remains, with name "2" and the chosen cord-blood
        // number as refBloodProtocolId.
        assertEquals(1, saved.size());
        assertEquals("2", State.str(saved.get(0), "name"));
        assertEquals("ZT2400401", State.str(saved.get(0), "refBloodProtocolId"));
    }

    /** An agreement with no products yet gets its rows from the baby count picked. */
    @Test
    public void productsPickedForAgreementWithoutAny() {
        State state = app.backend.state();
        synchronized (state) {
            // Every product agreement of contract 2001 is removed while holding the lock, so the
            // product screen opens with no rows.
            state.agreements.values().removeIf(a -> "2001".equals(State.str(a, "contractId")));
        }
        AgreeDetailsActivity details = details("2001", "12");
        click(details.findViewById(R.id.product_update));
        ProductSetActivity products = AppHarness.next(ProductSetActivity.class);
        click(products.findViewById(R.id.child_num));
        // Picker row 0 of the baby count gives two product rows.
        choose(products, 0);
        assertEquals(2, ((RecyclerView) products.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** The withholding-card rule: not with central payment only, and not without a card. */
    @Test
    public void productsWithholdingNeedsInstalmentsAndCard() {
        AgreeDetailsActivity details = details("2001", "12");
        click(details.findViewById(R.id.product_update));
        ProductSetActivity products = AppHarness.next(ProductSetActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycler);
        // Called only to wait until row 0 is laid out before the buttons are used.
        row(rows, 0);
        click(products.findViewById(R.id.bank_deduction_yes));
        click(products.findViewById(R.id.save));
        // While every row pays centrally, choosing bank deduction is refused on save.
        assertEquals("协议付款方式全是集中，不能选择银行代扣", AppHarness.latestToast());
        click(row(rows, 0).findViewById(R.id.pay_type));
        // Picker option 1 for row 0 turns the pay type to instalments, which shows the card upload
        // area; saving then asks for the card.
        choose(products, 1);
        assertEquals("分期付款", ((TextView) row(rows, 0).findViewById(R.id.pay_type)).getText().toString());
        assertEquals(View.VISIBLE, products.findViewById(R.id.bank_upload_view).getVisibility());
        click(products.findViewById(R.id.save));
        assertEquals("请上传代扣银行卡", AppHarness.latestToast());
        assertFalse(products.isFinishing());
    }

    /** Immunity: ImmunityProductSetActivity's pickers change the pay type and storage period. */
    @Test
    public void immunityProductPayTypeAndPeriod() {
        AgreeDetailsActivity details = details("2008", "25");
        click(details.findViewById(R.id.product_update));
        ImmunityProductSetActivity products = AppHarness.next(ImmunityProductSetActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycler);
        click(row(rows, 0).findViewById(R.id.pay_type));
        // Option 1 of each picker: pay type stored as "1", storage period shown as 20 years and
        // stored as "20".
        choose(products, 1);
        click(row(rows, 0).findViewById(R.id.llStorageMethod));
        choose(products, 1);
        assertEquals("20年", ((TextView) row(rows, 0).findViewById(R.id.tvStorageMethod)).getText().toString());
        click(products.findViewById(R.id.save));
        AppHarness.waitFor(products::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        JsonObject saved = app.backend.state().agreementsOf("2008").get(0);
        assertEquals("1", State.str(saved, "paymentType"));
        assertEquals("20", State.str(saved, "agreementPeriod"));
    }

    /**
     * InformedConsentActivity index 1 with one option turned down in ObjectionContentActivity,
     * saved after the privacy notice; the details then warn of the objection.
     */
    @Test
    public void consentOfAnAgreementSaved() {
        AgreeDetailsActivity details = details("2001", "12");
        assertEquals(View.GONE, details.findViewById(R.id.details_warning).getVisibility());
        action(details, R.string.informed_consent);
        InformedConsentActivity consent = AppHarness.next(InformedConsentActivity.class);
        RecyclerView forms = consent.findViewById(R.id.recycler);
        // The abnormal_v link of form 0 opens the options; ticking option 0 and confirming hands
        // the choice back to the consent screen.
        click(row(forms, 0).findViewById(R.id.abnormal_v));
        ObjectionContentActivity options = AppHarness.next(ObjectionContentActivity.class);
        click(row(options.findViewById(R.id.recycler), 0).findViewById(R.id.check));
        click(options.findViewById(R.id.sure));
        back(consent, options);
        click(consent.findViewById(R.id.next_step));
        LegalProvisionsActivity notice = AppHarness.next(LegalProvisionsActivity.class);
        // The notice must be marked read before its next step returns to the consent screen, which
        // then saves and finishes.
        click(notice.findViewById(R.id.read));
        click(notice.findViewById(R.id.next_step));
        back(consent, notice);
        AppHarness.waitFor(consent::isFinishing);
        assertEquals("修改成功", AppHarness.latestToast());
        // Three option codes are stored for the contract after one is ticked in the list.
        assertEquals(Arrays.asList("CFI02", "CFI03", "CFI04"), app.backend.state().consentChoices.get("2001"));
        // The details screen reloads and shows its warning once an objection is stored.
        AppHarness.waitFor(() -> details.findViewById(R.id.details_warning).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.details_warning).getVisibility());
    }

    /** Immunity: ImmunityInformedConsentActivity index 1 shows the saved health answers, read-only. */
    @Test
    public void healthAnswersShown() {
        // This agreement belongs to the second sales user; its action is found by its literal
        // label text.
        AgreeDetailsActivity details = details("xs1002", "2009", "25");
        action(details, "健康征询");
        ImmunityInformedConsentActivity answers = AppHarness.next(ImmunityInformedConsentActivity.class);
        assertEquals(View.GONE, answers.findViewById(R.id.next_step).getVisibility());
        // Answers are nested lists: the row of rvSub inside an outer row; which answer is chosen
        // is read from the image's resource id through its shadow drawable.
        View recent = row(row(answers.findViewById(R.id.recycler), 1).findViewById(R.id.rvSub), 0);
        assertEquals("1、近两周内是否有发热或感染？", ((TextView) recent.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(R.mipmap.ic_select, shadowOf(((ImageView) recent.findViewById(R.id.ivTrue)).getDrawable()).getCreatedFromResId());
        View tumour = row(row(answers.findViewById(R.id.recycler), 0).findViewById(R.id.rvSub), 0);
        assertEquals(R.mipmap.ic_select, shadowOf(((ImageView) tumour.findViewById(R.id.ivFalse)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The agreement number typed, the kit batch and a mother's vessel from the scanner
     * stand-in; saved, and the details count the bar codes done.
     */
    @Test
    public void barCodesTypedAndScanned() {
        AgreeDetailsActivity details = details("2001", "12");
        assertTrue(pending(details, R.string.code_info));
        action(details, R.string.code_info);
        CodeInfoActivity codes = AppHarness.next(CodeInfoActivity.class);
        View product = row(codes.findViewById(R.id.recycler), 0);
        ((EditText) product.findViewById(R.id.product_agree_no)).setText("zt2600101");
        click(product.findViewById(R.id.product_agree_num_img));
        // The scanned code fills the batch field of row 0; the row is fetched again because the
        // list is rebound after the scan.
        scan("880101");
        assertEquals("880101", ((TextView) row(codes.findViewById(R.id.recycler), 0).findViewById(R.id.product_agree_num)).getText().toString());
        click(codes.findViewById(R.id.maternal_img));
        scan("5501");
        assertEquals("5501", text(codes, R.id.maternal_vessel));
        ((EditText) codes.findViewById(R.id.maternal_vessel_2)).setText("A5502");
        click(codes.findViewById(R.id.save));
        AppHarness.waitFor(codes::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        JsonObject saved = app.backend.state().agreementsOf("2001").get(0);
        assertEquals("ZT2600101", State.str(saved, "agreementCode"));
        assertEquals("880101", State.str(saved, "cordBloodCode"));
        AppHarness.waitFor(() -> !pending(details, R.string.code_info));
        assertFalse(pending(details, R.string.code_info));
    }

    /** The refusals: a missing agreement number, a missing or non-numeric batch, a repeated number. */
    @Test
    public void barCodesRefused() {
        AgreeDetailsActivity details = details("2002", "12");
        action(details, R.string.code_info);
        CodeInfoActivity codes = AppHarness.next(CodeInfoActivity.class);
        RecyclerView rows = codes.findViewById(R.id.recycler);
        EditText number = row(rows, 0).findViewById(R.id.product_agree_no);
        EditText batch = row(rows, 0).findViewById(R.id.product_agree_num);
        // Each refusal is fixed in turn so the next check is reached: empty number, empty batch, a
        // batch holding a letter O, then row 1 given the same number as row 0.
        number.setText("");
        click(codes.findViewById(R.id.save));
        assertEquals("缺少协议号", AppHarness.latestToast());
        number.setText("ZT2600201");
        batch.setText("");
        click(codes.findViewById(R.id.save));
        assertEquals("缺少采集器具批号", AppHarness.latestToast());
        batch.setText("88O201");
        click(codes.findViewById(R.id.save));
        assertEquals("采集器具批号只能是数字", AppHarness.latestToast());
        batch.setText("880201");
        ((EditText) row(rows, 1).findViewById(R.id.product_agree_no)).setText("ZT2600201");
        click(codes.findViewById(R.id.save));
        assertEquals("协议号不能重复", AppHarness.latestToast());
        assertFalse(codes.isFinishing());
        // Nothing was saved: row 1 of the backend still holds its original number.
        assertEquals("ZT2600202", State.str(app.backend.state().agreementsOf("2002").get(1), "agreementCode"));
    }

    /**
     * The details' 优惠设置 opens DiscountSetActivity in landscape; it lists the agreement's
     * discount as it opens, and saving stores it on the agreement.
     */
    @Test
    public void discountLoadsAndSaves() {
        AgreeDetailsActivity details = details("2001", "12");
        Button open = details.findViewById(R.id.one_button);
        assertTrue(open.isShown());
        assertEquals("优惠设置", open.getText().toString());
        click(open);
        DiscountSetActivity discounts = AppHarness.next(DiscountSetActivity.class);
        // The discount screen asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, discounts.getRequestedOrientation());
        // The discount number is loaded after opening, so it is awaited before the rows are read.
        AppHarness.waitFor(() -> text(discounts, R.id.discount_no).contains("YH2024A"));
        RecyclerView rows = discounts.findViewById(R.id.recycler);
        assertEquals("储存费减免2000元", ((TextView) row(rows, 0).findViewById(R.id.discount_five)).getText().toString());
        // The save button of row 2 saves that discount; the contract's discountId becomes "D01".
        click(row(rows, 2).findViewById(R.id.save));
        AppHarness.waitFor(discounts::isFinishing);
        assertEquals("保存成功", AppHarness.latestToast());
        assertEquals("D01", State.str(app.backend.state().contracts.get("2001"), "discountId"));
    }

    /**
     * Deduction (index 0, let through by ifHaveSuppButton for instalments): bank picked, card
     * photo read by the bank-card OCR stand-in into the number, saved with the uploaded photo.
     */
    @Test
    public void deductionCardFromPhoto() throws Exception {
        AgreeDetailsActivity details = details("2002", "12");
        action(details, R.string.deduction_account);
        WithholdBankActivity card = AppHarness.next(WithholdBankActivity.class);
        // The save listener is attached only after loading, so its presence is awaited before any
        // tap.
        AppHarness.waitFor(() -> card.findViewById(R.id.save).hasOnClickListeners());
        click(card.findViewById(R.id.bank));
        pickFromList(card, 0);
        assertEquals("中国工商银行", text(card, R.id.bank));
        click(card.findViewById(R.id.upload_bank));
        // The bank-card OCR fills the number from the JSON beside the picture; the 19 digits show
        // grouped by four as 6222 0202 0011 2233 445.
        photo(card, "{\"card_num\":\"6222020200112233445\",\"bank_name\":\"中国工商银行\"}");
        AppHarness.waitFor(() -> text(card, R.id.bank_no).length() > 0);
        assertEquals("6222 0202 0011 2233 445", text(card, R.id.bank_no));
        ((EditText) card.findViewById(R.id.open_bank)).setText("上海徐汇支行");
        ((EditText) card.findViewById(R.id.bank_phone)).setText("13800002002");
        // Saving waits until the latest dialog has closed.
        AppHarness.waitFor(() -> !AppHarness.latestDialog().isShowing());
        click(card.findViewById(R.id.save));
        AppHarness.waitFor(card::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        // The deduction card is stored as upload kind "6" with no sub-kind; its holder name is
        // filled by the screen, not typed here.
        JsonObject saved = app.backend.state().upload("2002", "6", null);
        assertEquals("6222020200112233445", State.str(saved, "bankNum"));
        assertEquals("孙悦", State.str(saved, "bankPersonName"));
        assertTrue(State.str(saved, "filePath").contains("/files/"));
    }

    /** Refund (index 1): bank from the list, the number typed and grouped by four, the father as holder. */
    @Test
    public void refundCardTyped() {
        AgreeDetailsActivity details = details("2002", "12");
        action(details, R.string.refund_account);
        WithholdBankActivity card = AppHarness.next(WithholdBankActivity.class);
        AppHarness.waitFor(() -> card.findViewById(R.id.save).hasOnClickListeners());
        // The bank phone row is hidden for the refund card.
        assertEquals(View.GONE, card.findViewById(R.id.bank_phone_view).getVisibility());
        click(card.findViewById(R.id.bank));
        pickFromList(card, 2);
        // Typed key by key so the grouping runs as digits arrive: 6217000010002003004 shows as
        // 6217 0000 1000 2003 004, while the stored number has no spaces.
        type(card.findViewById(R.id.bank_no), "6217000010002003004");
        assertEquals("6217 0000 1000 2003 004", text(card, R.id.bank_no));
        ((EditText) card.findViewById(R.id.open_bank)).setText("北京西单支行");
        // two_name picks the second named person as holder, stored as bankPersonName and shown
        // checked when the screen is reopened.
        click(card.findViewById(R.id.two_name));
        click(card.findViewById(R.id.save));
        AppHarness.waitFor(card::isFinishing);
        assertEquals("上传成功", AppHarness.latestToast());
        JsonObject saved = app.backend.state().upload("2002", "2", null);
        assertEquals("中国银行", State.str(saved, "bankName"));
        assertEquals("6217000010002003004", State.str(saved, "bankNum"));
        assertEquals("马超", State.str(saved, "bankPersonName"));

        // Reopening the refund screen loads the saved bank, number and holder.
        action(details, R.string.refund_account);
        WithholdBankActivity again = AppHarness.next(WithholdBankActivity.class);
        AppHarness.waitFor(() -> text(again, R.id.bank_no).length() > 0);
        assertEquals("中国银行", text(again, R.id.bank));
        assertEquals("6217 0000 1000 2003 004", text(again, R.id.bank_no));
        assertTrue(((RadioButton) again.findViewById(R.id.two_name)).isChecked());
    }

    /** The refusals: no deduction account when every payment is central; a card over 19 digits. */
    @Test
    public void bankCardRefused() {
        AgreeDetailsActivity details = details("2001", "12");
        action(details, R.string.deduction_account);
        AppHarness.waitFor(() -> AppHarness.latestToast() != null);
        // Contract 2001 pays only centrally, so the deduction action shows a toast instead of
        // opening the card screen.
        assertEquals("协议付款方式全是集中，无需设置代扣账户", AppHarness.latestToast());
        action(details, R.string.refund_account);
        WithholdBankActivity card = AppHarness.next(WithholdBankActivity.class);
        AppHarness.waitFor(() -> card.findViewById(R.id.save).hasOnClickListeners());
        click(card.findViewById(R.id.bank));
        pickFromList(card, 0);
        // Twenty digits exceed the 19-digit limit; saving is refused and no refund upload is
        // stored.
        type(card.findViewById(R.id.bank_no), "62170000100020030045");
        ((EditText) card.findViewById(R.id.open_bank)).setText("北京西单支行");
        click(card.findViewById(R.id.save));
        assertEquals("银行卡位数不能超过19位", AppHarness.latestToast());
        assertFalse(card.isFinishing());
        assertNull(app.backend.state().upload("2001", "2", null));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as sales staff (xs1001 unless named) and opens an agreement's details as the agreement list does. */
    private AgreeDetailsActivity details(String id, String type) {
        // The agreement's type is passed on unchanged as the "type" extra.
        return details("xs1001", id, type);
    }

    private AgreeDetailsActivity details(String sales, String id, String type) {
        // The password is "sales" plus the code after its first two letters: "xs1002" gives
        // "sales1002".
        AppHarness.loginAs(sales, "sales" + sales.substring(2), true);
        JsonObject c = app.backend.state().contracts.get(id);
        // The "index" extra is the contract's status, as the list passes it; multiRoom is always
        // false here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreeDetailsActivity.class)
                .putExtra("id", id).putExtra("index", State.str(c, "status")).putExtra("type", type)
                .putExtra("multiRoom", false);
        AgreeDetailsActivity d = Robolectric.buildActivity(AgreeDetailsActivity.class, intent).setup().get();
        // Loaded when the scroll view is shown and the agreement name is filled.
        AppHarness.waitFor(() -> d.findViewById(R.id.scroll).getVisibility() == View.VISIBLE
                && text(d, R.id.info_name).length() > 0);
        return d;
    }

    /** Opens one of the details' actions (the list under the agreement), as a tap on its row. */
    private static void action(AgreeDetailsActivity d, int name) {
        action(d, d.getString(name));
    }

    private static void action(AgreeDetailsActivity d, String wanted) {
        // The action whose adapter item equals the label is clicked, after two seconds of looper
        // time for the tap guard; a label with no item fails the test.
        ListView list = d.findViewById(R.id.account_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (wanted.equals(list.getAdapter().getItem(i))) {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                list.performItemClick(null, i, 0);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no action " + wanted);
    }

    /** Whether the details' button for this step is shown highlighted, as a step still to do. */
    private static boolean pending(AgreeDetailsActivity d, int name) {
        // Each grid cell is built afresh from the adapter (no recycled view), and the cell whose
        // label matches tells by its white text whether the step is still to do; an unknown label
        // fails the test.
        GridView grid = d.findViewById(R.id.selectGridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView b = grid.getAdapter().getView(i, null, grid).findViewById(R.id.select);
            if (d.getString(name).contentEquals(b.getText())) {
                return b.getCurrentTextColor() == d.getResources().getColor(R.color.white);
            }
        }
        throw new AssertionError("no button " + d.getString(name));
    }

    /**
     * Agrees to the app's camera notice, then answers the camera screen it opens for host: a picture
     * from the gallery with the fields the OCR stand-in reads from it (ocr JSON), or without them the
     * placeholder shot.
     */
    private void photo(Activity host, String ocr) throws Exception {
        // The camera notice is accepted by its confirm text, and the started intent must name
        // CameraActivity before that activity is built from it.
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), asked.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        // Without OCR text the sample-shot button is used; otherwise an 856 by 540 JPEG is written
        // with the OCR text beside it in a file of the same name plus ".json", and the gallery is
        // answered with that picture's file Uri.
        if (ocr == null) {
            button(camera, "拍照（示例图片）").performClick();
        } else {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + (++pictures) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Files.write(new File(picture.getPath() + ".json").toPath(), ocr.getBytes(StandardCharsets.UTF_8));
            button(camera, "从相册选择").performClick();
            Intent pick = shadowOf(camera).getNextStartedActivity();
            shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // The camera screen must have finished; its result goes back to host under the intent that
        // started it.
        assertTrue(camera.isFinishing());
        shadowOf(host).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts pictures written in this test, so each call's file gets a new name, card1.jpg,
     * card2.jpg and so on, and earlier files are kept.
     */
    private int pictures;

    private static Button button(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case; the first
        // match is taken and must be a Button.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    /** The row at position of a list, once it is laid out (layout passes run as the clock goes on). */
    private static View row(RecyclerView list, int position) {
        // Scrolling first brings the position into the laid-out range; each poll then advances the
        // looper 20 ms so pending layout passes run.
        list.scrollToPosition(position);
        AppHarness.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * On the picker (TextListActivity) the app opened for host: taps the row below the middle n
     * times, confirms, and hands the choice back to host.
     */
    private static void choose(Activity host, int n) {
        TextListActivity picker = AppHarness.next(TextListActivity.class);
        View wheel = picker.findViewById(R.id.wheel);
        AppHarness.waitFor(() -> wheel.getHeight() > 0);
        // One wheel row is 18sp in pixels times 2.2, cut to a whole number: at a scale of 1.0, 18
        // × 2.2 = 39.6 gives 39.
        float row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, picker.getResources().getDisplayMetrics()) * 2.2f);
        for (int i = 0; i < n; i++) {
            long t = SystemClock.uptimeMillis();
            // Each tap lands one row below the middle of the wheel; a second of looper time after
            // each lets the wheel settle, and n = 0 confirms the row already chosen.
            float y = wheel.getHeight() / 2f + row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        click(picker.findViewById(R.id.sure));
        back(host, picker);
    }

    /** Hands the result a screen finished with back to the screen that opened it. */
    private static void back(Activity host, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Agrees to the app's camera notice, types a code on the scanner stand-in it opens and confirms it. */
    private static void scan(String code) {
        clickText(AppHarness.latestDialog().getWindow().getDecorView(), "确定");
        ScanActivity scanner = AppHarness.next(ScanActivity.class);
        // The code field is taken as child 1 of the confirm button's parent.
        Button confirm = button(scanner, "确定");
        ((EditText) ((ViewGroup) confirm.getParent()).getChildAt(1)).setText(code);
        confirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks row n on the list screen (SelectListActivity) the app opened for host. */
    private static void pickFromList(Activity host, int n) {
        SelectListActivity list = AppHarness.next(SelectListActivity.class);
        click(row(list.findViewById(R.id.select_recycler), n));
        back(host, list);
    }

    /** Types text into a field one key at a time, as the keyboard does. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // append per character so watchers that format the text run once for each key.
            field.append(String.valueOf(c));
        }
        ShadowLooper.idleMainLooper();
    }

    private JsonObject family(String contractId) {
        synchronized (app.backend.state()) {
            State s = app.backend.state();
            // A deep copy is taken while holding the lock, so later changes by the app do not
            // alter the object under assertion.
            return s.familyOf(s.contracts.get(contractId)).deepCopy();
        }
    }

    /** A tap a user makes a moment after the last one (the fast-click guards drop taps too close in time). */
    private static void click(View v) {
        // Advancing the looper two seconds first keeps each tap clear of the previous one for the
        // tap guards; quiesce and a last idle then let the tap's work finish before the next step.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        v.performClick();
        AppHarness.quiesce();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
