/*
 * Looks up SelectListActivity's RecyclerView by id and assigns it to selectRecycler, then nulls it
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class SelectListActivity_ViewBinding implements Unbinder {
  private SelectListActivity target;

  @UiThread
  public SelectListActivity_ViewBinding(SelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectListActivity_ViewBinding(SelectListActivity target, View source) {
    this.target = target;

    target.selectRecycler = Utils.findRequiredViewAsType(source, R.id.select_recycler, "field 'selectRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectListActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRecycler = null;
  }
}
