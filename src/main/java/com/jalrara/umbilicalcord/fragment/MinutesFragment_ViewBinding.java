/*
 * Binds MinutesFragment's grid RecyclerView by id, failing if it is missing or of another type;
 * unbind nulls it, and a second unbind throws IllegalStateException.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class MinutesFragment_ViewBinding implements Unbinder {
  private MinutesFragment target;

  @UiThread
  public MinutesFragment_ViewBinding(MinutesFragment target, View source) {
    this.target = target;

    target.hourRecycler = Utils.findRequiredViewAsType(source, R.id.hour_recycler, "field 'hourRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinutesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourRecycler = null;
  }
}
