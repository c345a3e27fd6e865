/*
 * Looks up MainActivity's three tab views by id and assigns them to its fields, then nulls them
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyTextView;
import com.jalrara.umbilicalcord.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", MyTextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MyTextView.class);
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.notice = null;
    target.mine = null;
  }
}
