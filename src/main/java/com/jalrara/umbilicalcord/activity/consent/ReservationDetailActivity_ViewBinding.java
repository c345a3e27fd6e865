/*
 * Fills the view fields of ReservationDetailActivity by ID from a root view, and clears them on
 * unbind. The single-argument constructor searches the activity window's decor view. Every lookup
 * is a required one that checks the type, so a missing or mismatched view throws at bind time.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ReservationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private ReservationDetailActivity target;

  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCardID = Utils.findRequiredViewAsType(source, R.id.tvCardID, "field 'tvCardID'", TextView.class);
    target.tvReservationHospital = Utils.findRequiredViewAsType(source, R.id.tvReservationHospital, "field 'tvReservationHospital'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.reAppointment = Utils.findRequiredViewAsType(source, R.id.reAppointment, "field 'reAppointment'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationDetailActivity target = this.target;
    // A second unbind finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.tvName = null;
    target.tvPhone = null;
    target.tvCardID = null;
    target.tvReservationHospital = null;
    target.tvTime = null;
    target.cancel = null;
    target.reAppointment = null;
    target.llBottom = null;
  }
}
