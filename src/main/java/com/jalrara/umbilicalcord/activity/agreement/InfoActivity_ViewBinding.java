/*
 * Connects InfoActivity's fields to the views in its layout, and later releases them. The
 * constructor looks up each view by resource ID, casts it to the field's type and assigns it
 * straight to the activity's package-visible field, so the activity can use the views as soon as
 * binding finishes. unbind() reverses this: it nulls every field it set and drops its own
 * reference to the activity. It can be called only once per binding object, and a second call
 * throws.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind() sets this to null, and that is how a
   * repeated unbind is detected.
   */
  private InfoActivity target;

  /**
   * Binds against the activity's whole window, using its decor view as the search root. The
   * content view must already be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required. If the layout lacks an ID, or has a view of a different
   * type from the field's, this fails here with an exception instead of leaving a null field. The
   * quoted field names are used only in that exception's message.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.mother = Utils.findRequiredViewAsType(source, R.id.mother, "field 'mother'", CheckBox.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", CheckBox.class);
    target.motherName = Utils.findRequiredViewAsType(source, R.id.mother_name, "field 'motherName'", EditText.class);
    target.motherPhone = Utils.findRequiredViewAsType(source, R.id.mother_phone, "field 'motherPhone'", EditText.class);
    target.motherDocument = Utils.findRequiredViewAsType(source, R.id.mother_document, "field 'motherDocument'", EditText.class);
    target.motherId = Utils.findRequiredViewAsType(source, R.id.mother_id, "field 'motherId'", EditText.class);
    target.motherCamera = Utils.findRequiredViewAsType(source, R.id.mother_camera, "field 'motherCamera'", ImageView.class);
    target.motherBirth = Utils.findRequiredViewAsType(source, R.id.mother_birth, "field 'motherBirth'", EditText.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", EditText.class);
    target.fatherPhone = Utils.findRequiredViewAsType(source, R.id.father_phone, "field 'fatherPhone'", EditText.class);
    target.fatherDocument = Utils.findRequiredViewAsType(source, R.id.father_document, "field 'fatherDocument'", EditText.class);
    target.fatherId = Utils.findRequiredViewAsType(source, R.id.father_id, "field 'fatherId'", EditText.class);
    target.fatherCamera = Utils.findRequiredViewAsType(source, R.id.father_camera, "field 'fatherCamera'", ImageView.class);
    target.fatherBirth = Utils.findRequiredViewAsType(source, R.id.father_birth, "field 'fatherBirth'", EditText.class);
    target.mailProvince = Utils.findRequiredViewAsType(source, R.id.mail_province, "field 'mailProvince'", EditText.class);
    target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
    target.mailCode = Utils.findRequiredViewAsType(source, R.id.mail_code, "field 'mailCode'", EditText.class);
    target.mailEmail = Utils.findRequiredViewAsType(source, R.id.mail_email, "field 'mailEmail'", EditText.class);
    target.mailEmailTwo = Utils.findRequiredViewAsType(source, R.id.mail_email_two, "field 'mailEmailTwo'", EditText.class);
    target.dateBirth = Utils.findRequiredViewAsType(source, R.id.date_birth, "field 'dateBirth'", EditText.class);
    target.prenatalHospital = Utils.findRequiredViewAsType(source, R.id.prenatal_hospital, "field 'prenatalHospital'", TextView.class);
    target.lookContract = Utils.findRequiredViewAsType(source, R.id.look_contract, "field 'lookContract'", TextView.class);
    target.goSign = Utils.findRequiredViewAsType(source, R.id.go_sign, "field 'goSign'", TextView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
    // These three fields keep the plain View type, so no cast is made and any kind of view with
    // the ID is accepted.
    target.infoSignature = Utils.findRequiredView(source, R.id.info_signature, "field 'infoSignature'");
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.birthHospitalView = Utils.findRequiredView(source, R.id.birth_hospital_view, "field 'birthHospitalView'");
    target.birthHospital = Utils.findRequiredViewAsType(source, R.id.birth_hospital, "field 'birthHospital'", TextView.class);
    target.motherFixedTelephone = Utils.findRequiredViewAsType(source, R.id.mother_fixed_telephone, "field 'motherFixedTelephone'", EditText.class);
    target.motherAreaCode = Utils.findRequiredViewAsType(source, R.id.mother_area_code, "field 'motherAreaCode'", EditText.class);
    target.motherMailBox = Utils.findRequiredViewAsType(source, R.id.mother_mailbox, "field 'motherMailBox'", EditText.class);
    target.fatherAreaCode = Utils.findRequiredViewAsType(source, R.id.father_area_code, "field 'fatherAreaCode'", EditText.class);
    target.fatherFixedTelephone = Utils.findRequiredViewAsType(source, R.id.father_fixed_telephone, "field 'fatherFixedTelephone'", EditText.class);
    target.fatherMailBox = Utils.findRequiredViewAsType(source, R.id.father_mailbox, "field 'fatherMailBox'", EditText.class);
    // The forever_mail_ code, address and province fields are a second postal set, read from IDs
    // separate from the mail_ fields above.
    target.foreverMailCode = Utils.findRequiredViewAsType(source, R.id.forever_mail_code, "field 'foreverMailCode'", EditText.class);
    target.foreverMailAddress = Utils.findRequiredViewAsType(source, R.id.forever_mail_address, "field 'foreverMailAddress'", EditText.class);
    target.foreverMailProvince = Utils.findRequiredViewAsType(source, R.id.forever_mail_province, "field 'foreverMailProvince'", EditText.class);
  }

  /**
   * Clears the bindings so the views are no longer held through the activity. As marked by
   * CallSuper, a subclass that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // The target reference doubles as the bound flag, and null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are reset makes any later unbind() fail the check
    // above.
    this.target = null;

    // Each field set in the constructor is reset to null here, so the activity must not use these
    // views after unbinding. A newly bound field has to be added in both places.
    target.left = null;
    target.title = null;
    target.right = null;
    target.mother = null;
    target.father = null;
    target.motherName = null;
    target.motherPhone = null;
    target.motherDocument = null;
    target.motherId = null;
    target.motherCamera = null;
    target.motherBirth = null;
    target.fatherName = null;
    target.fatherPhone = null;
    target.fatherDocument = null;
    target.fatherId = null;
    target.fatherCamera = null;
    target.fatherBirth = null;
    target.mailProvince = null;
    target.mailAddress = null;
    target.mailCode = null;
    target.mailEmail = null;
    target.mailEmailTwo = null;
    target.dateBirth = null;
    target.prenatalHospital = null;
    target.lookContract = null;
    target.goSign = null;
    target.nextStep = null;
    target.infoSignature = null;
    target.allView = null;
    target.birthHospitalView = null;
    target.birthHospital = null;
    target.motherFixedTelephone = null;
    target.motherAreaCode = null;
    target.motherMailBox = null;
    target.fatherAreaCode = null;
    target.fatherFixedTelephone = null;
    target.fatherMailBox = null;
    target.foreverMailCode = null;
    target.foreverMailAddress = null;
    target.foreverMailProvince = null;
  }
}
