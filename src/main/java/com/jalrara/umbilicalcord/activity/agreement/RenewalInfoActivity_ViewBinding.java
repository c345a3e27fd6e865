/*
 * Binds the views of a renewal information screen into fields of a RenewalInfoActivity and sends
 * clicks on five of them to the activity's onViewClick method. The constructor looks up each view
 * by resource id under a root view and casts it to the field's widget type. It also keeps the five
 * clickable views so their listeners can be removed later. unbind is meant to run once after
 * construction: it nulls the activity's view fields and clears those listeners, and a second call
 * throws.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class RenewalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RenewalInfoActivity target;

  /**
   * The five views that carry click listeners, kept here because unbind must reach them after the
   * activity's own fields have been nulled.
   */
  private View motherDocumentClickView;
  private View motherCameraClickView;
  private View relateCameraClickView;
  private View mailProvinceClickView;
  private View nextStepClickView;

  @UiThread
  public RenewalInfoActivity_ViewBinding(RenewalInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity and contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalInfoActivity_ViewBinding(final RenewalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another class, so removing or retyping any of these ids in the layout makes construction
    // fail.
    target.motherInfoTitle = Utils.findRequiredViewAsType(source, R.id.mother_info_title, "field 'motherInfoTitle'", TextView.class);
    target.motherName = Utils.findRequiredViewAsType(source, R.id.mother_name, "field 'motherName'", EditText.class);
    target.motherPhone = Utils.findRequiredViewAsType(source, R.id.mother_phone, "field 'motherPhone'", EditText.class);
    // A view that is both a field and a click target is looked up once; the same instance is cast
    // for the field and given the listener, and the description string names both uses for error
    // messages.
    View view = Utils.findRequiredView(source, R.id.mother_document, "field 'motherDocument' and method 'onViewClick'");
    target.motherDocument = Utils.castView(view, R.id.mother_document, "field 'motherDocument'", EditText.class);
    motherDocumentClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same onViewClick with the clicked view, so the activity has
        // to tell them apart by the view's id.
        target.onViewClick(clickedView);
      }
    });
    target.motherId = Utils.findRequiredViewAsType(source, R.id.mother_id, "field 'motherId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mother_camera, "field 'motherCamera' and method 'onViewClick'");
    target.motherCamera = Utils.castView(view, R.id.mother_camera, "field 'motherCamera'", ImageView.class);
    motherCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.motherBirth = Utils.findRequiredViewAsType(source, R.id.mother_birth, "field 'motherBirth'", EditText.class);
    target.relateName = Utils.findRequiredViewAsType(source, R.id.relate_name, "field 'relateName'", EditText.class);
    target.relateDocument = Utils.findRequiredViewAsType(source, R.id.relate_document, "field 'relateDocument'", EditText.class);
    target.relateId = Utils.findRequiredViewAsType(source, R.id.relate_id, "field 'relateId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relate_camera, "field 'relateCamera' and method 'onViewClick'");
    target.relateCamera = Utils.castView(view, R.id.relate_camera, "field 'relateCamera'", ImageView.class);
    relateCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.relateCordCode = Utils.findRequiredViewAsType(source, R.id.relate_cord_code, "field 'relateCordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mail_province, "field 'mailProvince' and method 'onViewClick'");
    target.mailProvince = Utils.castView(view, R.id.mail_province, "field 'mailProvince'", EditText.class);
    mailProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
    target.mailCode = Utils.findRequiredViewAsType(source, R.id.mail_code, "field 'mailCode'", EditText.class);
    target.mailEmail = Utils.findRequiredViewAsType(source, R.id.mail_email, "field 'mailEmail'", EditText.class);
    target.mailEmailTwo = Utils.findRequiredViewAsType(source, R.id.mail_email_two, "field 'mailEmailTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // These fields are typed as plain View, so any widget class at these ids is accepted without a
    // cast check.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.mailSpareCellPhoneView = Utils.findRequiredView(source, R.id.mail_spare_cell_phone_view, "field 'mailSpareCellPhoneView'");
    target.motherBirthView = Utils.findRequiredView(source, R.id.mother_birth_view, "field 'motherBirthView'");
    target.mailSpareCellPhone = Utils.findRequiredViewAsType(source, R.id.mail_spare_cell_phone, "field 'mailSpareCellPhone'", EditText.class);
    target.mailEmailTitle = Utils.findRequiredViewAsType(source, R.id.mail_email_title, "field 'mailEmailTitle'", TextView.class);
    target.mailEmailTwoView = Utils.findRequiredView(source, R.id.mail_email_two_view, "field 'mailEmailTwoView'");
    target.mailAddressTitle = Utils.findRequiredViewAsType(source, R.id.mail_address_title, "field 'mailAddressTitle'", TextView.class);
    target.mailProvinceView = Utils.findRequiredView(source, R.id.mail_province_view, "field 'mailProvinceView'");
    target.mailMainContact = Utils.findRequiredViewAsType(source, R.id.mail_main_contact, "field 'mailMainContact'", TextView.class);
    target.mailMainContactView = Utils.findRequiredView(source, R.id.mail_main_contact_view, "field 'mailMainContactView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalInfoActivity target = this.target;
    // Failing here keeps a second unbind from running the listener clearing below on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even if a
    // later step throws.
    this.target = null;

    target.motherInfoTitle = null;
    target.motherName = null;
    target.motherPhone = null;
    target.motherDocument = null;
    target.motherId = null;
    target.motherCamera = null;
    target.motherBirth = null;
    target.relateName = null;
    target.relateDocument = null;
    target.relateId = null;
    target.relateCamera = null;
    target.relateCordCode = null;
    target.mailProvince = null;
    target.mailAddress = null;
    target.mailCode = null;
    target.mailEmail = null;
    target.mailEmailTwo = null;
    target.nextStep = null;
    target.allView = null;
    target.mailSpareCellPhoneView = null;
    target.motherBirthView = null;
    target.mailSpareCellPhone = null;
    target.mailEmailTitle = null;
    target.mailEmailTwoView = null;
    target.mailAddressTitle = null;
    target.mailProvinceView = null;
    target.mailMainContact = null;
    target.mailMainContactView = null;

    // Each anonymous listener captures the activity, so removing it drops the view's path back to
    // the activity; the fields are then nulled so this binding keeps no views either.
    motherDocumentClickView.setOnClickListener(null);
    motherDocumentClickView = null;
    motherCameraClickView.setOnClickListener(null);
    motherCameraClickView = null;
    relateCameraClickView.setOnClickListener(null);
    relateCameraClickView = null;
    mailProvinceClickView.setOnClickListener(null);
    mailProvinceClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
