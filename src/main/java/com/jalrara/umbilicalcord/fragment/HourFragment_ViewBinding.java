/*
 * Binds and clears HourFragment's hourRecycler for ButterKnife. The constructor requires a
 * RecyclerView with id hour_recycler in the view. unbind nulls the field and throws
 * IllegalStateException if it is called twice.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class HourFragment_ViewBinding implements Unbinder {
  private HourFragment target;

  @UiThread
  public HourFragment_ViewBinding(HourFragment target, View source) {
    this.target = target;

    target.hourRecycler = Utils.findRequiredViewAsType(source, R.id.hour_recycler, "field 'hourRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.hourRecycler = null;
  }
}
