/*
 * Connects RelieveOneActivity's annotated view fields to the views of its layout and later
 * releases them. Each field is looked up by its id under a root view, either one given by the
 * caller or the window's decor view. unbind sets every field back to null and can run only once.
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

public class RelieveOneActivity_ViewBinding implements Unbinder {
  /**
   * Held from binding until unbind and null afterwards, which marks the binding as cleared.
   */
  private RelieveOneActivity target;

  @UiThread
  public RelieveOneActivity_ViewBinding(RelieveOneActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelieveOneActivity_ViewBinding(RelieveOneActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. Otherwise ButterKnife throws an exception
    // whose message uses the field description, so the layout and the field types must match.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RelieveOneActivity target = this.target;
    // A second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer refers to the activity.
    this.target = null;

    // Dropping every view reference lets the views be released even while the activity object
    // still exists.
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
  }
}
