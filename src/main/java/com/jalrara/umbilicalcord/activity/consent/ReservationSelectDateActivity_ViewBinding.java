/*
 * Connects ReservationSelectDateActivity's annotated view fields to its layout: the constructor
 * looks up each bound view by id under a root view and assigns it to the matching field, and
 * unbind later sets those fields back to null.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jalrara.umbilicalcord.R;

public class ReservationSelectDateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ReservationSelectDateActivity target;

  @UiThread
  public ReservationSelectDateActivity_ViewBinding(ReservationSelectDateActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationSelectDateActivity_ViewBinding(ReservationSelectDateActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name appears in that error.
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.ivLastMonth = Utils.findRequiredViewAsType(source, R.id.ivLastMonth, "field 'ivLastMonth'", ImageView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.ivNextMonth, "field 'ivNextMonth'", ImageView.class);
    target.tvRemainingCapacity = Utils.findRequiredViewAsType(source, R.id.tvRemainingCapacity, "field 'tvRemainingCapacity'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.mCalendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectDateActivity target = this.target;
    // A second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the instance no longer
    // refers to the activity.
    this.target = null;

    target.hospital = null;
    target.tvMonth = null;
    target.ivLastMonth = null;
    target.ivNextMonth = null;
    target.tvRemainingCapacity = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
  }
}
