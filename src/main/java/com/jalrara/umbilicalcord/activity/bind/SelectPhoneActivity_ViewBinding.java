/*
 * Binds SelectPhoneActivity's recycler field to the view with id recycler and clears it again on
 * unbind; there are no click bindings.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class SelectPhoneActivity_ViewBinding implements Unbinder {
  private SelectPhoneActivity target;

  @UiThread
  public SelectPhoneActivity_ViewBinding(SelectPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhoneActivity_ViewBinding(SelectPhoneActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhoneActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
