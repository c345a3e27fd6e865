/*
 * Binds ObjectionContentActivity's recycler and sure fields to views found by id and nulls them on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ObjectionContentActivity_ViewBinding implements Unbinder {
  private ObjectionContentActivity target;

  @UiThread
  public ObjectionContentActivity_ViewBinding(ObjectionContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectionContentActivity_ViewBinding(ObjectionContentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectionContentActivity target = this.target;
    // A second unbind throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.sure = null;
  }
}
