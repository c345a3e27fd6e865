/*
 * Looks up each of the blood-details screen's views by resource ID and stores it in the matching
 * field of a BloodDetailsActivity, then later nulls every one of those fields again. The
 * two-argument constructor does all the lookups, and the one-argument form only chooses the
 * activity's decor view as the root to search. The instance keeps a reference to the activity
 * until unbind() runs. After that the activity's view fields are empty and a second unbind()
 * throws, so unbind must be called exactly once and only after construction.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

/**
 * Implements Unbinder so that whoever holds the instance can release the view references through
 * one unbind() call without knowing the field list.
 */
public class BloodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); being null marks that the bindings have been cleared.
   */
  private BloodDetailsActivity target;

  @UiThread
  public BloodDetailsActivity_ViewBinding(BloodDetailsActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view; otherwise every lookup below fails on its first ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodDetailsActivity_ViewBinding(BloodDetailsActivity target, View source) {
    // Stored before any lookup, so a lookup failure still leaves the reference set.
    this.target = target;

    // Each required lookup finds the view with this ID under source and casts it to the given
    // class. If the ID is absent it throws, and the quoted field description names the failing
    // field in the message. A layout change that drops or retypes one of these views therefore
    // breaks the screen on open rather than leaving a null field.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.agreeNo = Utils.findRequiredViewAsType(source, R.id.agree_no, "field 'agreeNo'", TextView.class);
    target.noMatchName = Utils.findRequiredViewAsType(source, R.id.no_match_name, "field 'noMatchName'", EditText.class);
    target.noDetails = Utils.findRequiredViewAsType(source, R.id.no_details, "field 'noDetails'", LinearLayout.class);
    target.bloodHospital = Utils.findRequiredViewAsType(source, R.id.blood_hospital, "field 'bloodHospital'", TextView.class);
    target.haveMatchName = Utils.findRequiredViewAsType(source, R.id.have_match_name, "field 'haveMatchName'", TextView.class);
    target.prenatalHospital = Utils.findRequiredViewAsType(source, R.id.prenatal_hospital, "field 'prenatalHospital'", TextView.class);
    target.saleName = Utils.findRequiredViewAsType(source, R.id.sale_name, "field 'saleName'", TextView.class);
    target.cordBlood = Utils.findRequiredViewAsType(source, R.id.cord_blood, "field 'cordBlood'", TextView.class);
    // Adding, removing or renaming a field here requires the same change in unbind() below, or the
    // activity keeps a stale view reference after unbinding.
    target.cordC = Utils.findRequiredViewAsType(source, R.id.cord_c, "field 'cordC'", CheckBox.class);
    target.cordV = Utils.findRequiredViewAsType(source, R.id.cord_v, "field 'cordV'", RelativeLayout.class);
    target.umbilicalBlood = Utils.findRequiredViewAsType(source, R.id.umbilical_blood, "field 'umbilicalBlood'", TextView.class);
    target.umbilicalC = Utils.findRequiredViewAsType(source, R.id.umbilical_c, "field 'umbilicalC'", CheckBox.class);
    target.umbilicalV = Utils.findRequiredViewAsType(source, R.id.umbilical_v, "field 'umbilicalV'", RelativeLayout.class);
    // The two vessel rows each bind a reduce view, a number view and an add view as three separate
    // fields; this code only binds them, and the counting is done elsewhere.
    target.vesselReduce1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_reduce, "field 'vesselReduce1'", TextView.class);
    target.vesselNum1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_num, "field 'vesselNum1'", TextView.class);
    target.vesselAdd1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_add, "field 'vesselAdd1'", TextView.class);
    target.vesselReduce2 = Utils.findRequiredViewAsType(source, R.id.vessel_2_reduce, "field 'vesselReduce2'", TextView.class);
    target.vesselNum2 = Utils.findRequiredViewAsType(source, R.id.vessel_2_num, "field 'vesselNum2'", TextView.class);
    target.vesselAdd2 = Utils.findRequiredViewAsType(source, R.id.vessel_2_add, "field 'vesselAdd2'", TextView.class);
    target.refrigeratorType = Utils.findRequiredViewAsType(source, R.id.refrigerator_type, "field 'refrigeratorType'", TextView.class);
    target.childBirth = Utils.findRequiredViewAsType(source, R.id.child_birth, "field 'childBirth'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    // These three are bound as plain View without a cast, so the activity can only use View
    // methods on them, such as visibility, unless it casts itself.
    target.yesDetails = Utils.findRequiredView(source, R.id.yes_details, "field 'yesDetails'");
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.bloodProduct = Utils.findRequiredViewAsType(source, R.id.blood_product, "field 'bloodProduct'", TextView.class);
    target.libraryType = Utils.findRequiredViewAsType(source, R.id.library_type, "field 'libraryType'", TextView.class);
    target.bloodProductView = Utils.findRequiredView(source, R.id.blood_product_view, "field 'bloodProductView'");
    // Three confirm questions each get a separate Yes and a separate No CheckBox; nothing here
    // links a pair, so any exclusivity between them is up to the activity.
    target.bloodConfirmOneYes = Utils.findRequiredViewAsType(source, R.id.blood_confirm_one_yes, "field 'bloodConfirmOneYes'", CheckBox.class);
    target.bloodConfirmOneNo = Utils.findRequiredViewAsType(source, R.id.blood_confirm_one_no, "field 'bloodConfirmOneNo'", CheckBox.class);
    target.bloodConfirmTwoYes = Utils.findRequiredViewAsType(source, R.id.blood_confirm_two_yes, "field 'bloodConfirmTwoYes'", CheckBox.class);
    target.bloodConfirmTwoNo = Utils.findRequiredViewAsType(source, R.id.blood_confirm_two_no, "field 'bloodConfirmTwoNo'", CheckBox.class);
    target.bloodConfirmThreeYes = Utils.findRequiredViewAsType(source, R.id.blood_confirm_three_yes, "field 'bloodConfirmThreeYes'", CheckBox.class);
    target.bloodConfirmThreeNo = Utils.findRequiredViewAsType(source, R.id.blood_confirm_three_no, "field 'bloodConfirmThreeNo'", CheckBox.class);
    target.bloodPs = Utils.findRequiredViewAsType(source, R.id.blood_ps, "field 'bloodPs'", EditText.class);
    target.uploadBloodImg = Utils.findRequiredViewAsType(source, R.id.upload_blood_img, "field 'uploadBloodImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be checked, cleared and still used for nulling the
    // activity's fields below.
    BloodDetailsActivity target = this.target;
    // A second call finds the reference already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding object no longer keeps the activity reachable.
    this.target = null;

    // Every field assigned in the constructor is reset here, letting the activity's views be
    // released while the activity itself lives on.
    target.left = null;
    target.title = null;
    target.right = null;
    target.agreeNo = null;
    target.noMatchName = null;
    target.noDetails = null;
    target.bloodHospital = null;
    target.haveMatchName = null;
    target.prenatalHospital = null;
    target.saleName = null;
    target.cordBlood = null;
    target.cordC = null;
    target.cordV = null;
    target.umbilicalBlood = null;
    target.umbilicalC = null;
    target.umbilicalV = null;
    target.vesselReduce1 = null;
    target.vesselNum1 = null;
    target.vesselAdd1 = null;
    target.vesselReduce2 = null;
    target.vesselNum2 = null;
    target.vesselAdd2 = null;
    target.refrigeratorType = null;
    target.childBirth = null;
    target.sure = null;
    target.yesDetails = null;
    target.allView = null;
    target.bloodProduct = null;
    target.libraryType = null;
    target.bloodProductView = null;
    target.bloodConfirmOneYes = null;
    target.bloodConfirmOneNo = null;
    target.bloodConfirmTwoYes = null;
    target.bloodConfirmTwoNo = null;
    target.bloodConfirmThreeYes = null;
    target.bloodConfirmThreeNo = null;
    target.bloodPs = null;
    target.uploadBloodImg = null;
  }
}
