/*
 * Binds MineActivity's phone text, phone container and update text views from a root view, and
 * clears them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that root. unbind() may run only once per binding.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", LinearLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneV = null;
    target.update = null;
  }
}
