/*
 * Binds BloodTrackActivity's recycler and refreshLayout fields by looking up their view ids and
 * checking their types. unbind sets both fields to null and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodTrackActivity_ViewBinding implements Unbinder {
  private BloodTrackActivity target;

  @UiThread
  public BloodTrackActivity_ViewBinding(BloodTrackActivity target) {
    // With no source given, views are found in the window's decor view, so this must run after the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodTrackActivity_ViewBinding(BloodTrackActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
