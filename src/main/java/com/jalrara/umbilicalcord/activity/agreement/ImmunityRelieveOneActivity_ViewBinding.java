/*
 * Connects each @BindView field of ImmunityRelieveOneActivity to its view, and clears those fields
 * again on unbind. The constructors look up all 26 views by id under a source view and store them
 * straight into the activity's fields. unbind sets the same 26 fields back to null and may run
 * only once per binding object.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;

public class ImmunityRelieveOneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so that a second call can be detected.
   */
  private ImmunityRelieveOneActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ImmunityRelieveOneActivity_ViewBinding(ImmunityRelieveOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityRelieveOneActivity_ViewBinding(ImmunityRelieveOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found, or when the
    // view is not of the given class; the field name is in the message. For example, a layout
    // without R.id.sure fails here rather than at the first click.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.productUpdate = Utils.findRequiredViewAsType(source, R.id.product_update, "field 'productUpdate'", TextView.class);
    target.agreeDetailsProductV = Utils.findRequiredViewAsType(source, R.id.agree_details_product_v, "field 'agreeDetailsProductV'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.infoUpdate = Utils.findRequiredViewAsType(source, R.id.info_update, "field 'infoUpdate'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.phoneT = Utils.findRequiredViewAsType(source, R.id.phone_t, "field 'phoneT'", TextView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", LinearLayout.class);
    target.noT = Utils.findRequiredViewAsType(source, R.id.no_t, "field 'noT'", TextView.class);
    target.infoNo = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'infoNo'", TextView.class);
    target.infoHospitalT = Utils.findRequiredViewAsType(source, R.id.info_hospital_t, "field 'infoHospitalT'", TextView.class);
    target.infoHospital = Utils.findRequiredViewAsType(source, R.id.info_hospital, "field 'infoHospital'", TextView.class);
    target.infoBirthT = Utils.findRequiredViewAsType(source, R.id.info_birth_t, "field 'infoBirthT'", TextView.class);
    target.infoBirth = Utils.findRequiredViewAsType(source, R.id.info_birth, "field 'infoBirth'", TextView.class);
    target.hospitalV = Utils.findRequiredViewAsType(source, R.id.hospital_v, "field 'hospitalV'", LinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollview.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.noTView = Utils.findRequiredViewAsType(source, R.id.no_t_view, "field 'noTView'", LinearLayout.class);
    target.ll_cord_relieve_type = Utils.findRequiredViewAsType(source, R.id.ll_cord_relieve_type, "field 'll_cord_relieve_type'", LinearLayout.class);
    target.cord_relieve_type = Utils.findRequiredViewAsType(source, R.id.cord_relieve_type, "field 'cord_relieve_type'", TextView.class);
    target.ll_cord_refund_type = Utils.findRequiredViewAsType(source, R.id.ll_cord_refund_type, "field 'll_cord_refund_type'", LinearLayout.class);
    target.cord_refund_type = Utils.findRequiredViewAsType(source, R.id.cord_refund_type, "field 'cord_refund_type'", TextView.class);
  }

  /**
   * Nulls every field that the constructor bound. A second call throws IllegalStateException,
   * because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImmunityRelieveOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call fails at the null check above.
    this.target = null;

    // After this point the activity must not use these views, because the fields now hold null.
    target.left = null;
    target.title = null;
    target.right = null;
    target.productUpdate = null;
    target.agreeDetailsProductV = null;
    target.recycler = null;
    target.infoUpdate = null;
    target.infoName = null;
    target.phoneT = null;
    target.infoPhone = null;
    target.phoneV = null;
    target.noT = null;
    target.infoNo = null;
    target.infoHospitalT = null;
    target.infoHospital = null;
    target.infoBirthT = null;
    target.infoBirth = null;
    target.hospitalV = null;
    target.reason = null;
    target.scroll = null;
    target.sure = null;
    target.noTView = null;
    target.ll_cord_relieve_type = null;
    target.cord_relieve_type = null;
    target.ll_cord_refund_type = null;
    target.cord_refund_type = null;
  }
}
