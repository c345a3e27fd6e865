/*
 * Binds IdCardInfoActivity's tab strip, view pager and save button fields to their views, and
 * nulls them again on unbind.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrara.umbilicalcord.R;

public class IdCardInfoActivity_ViewBinding implements Unbinder {
  private IdCardInfoActivity target;

  @UiThread
  public IdCardInfoActivity_ViewBinding(IdCardInfoActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardInfoActivity_ViewBinding(IdCardInfoActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or not of the stated type; the quoted field name
    // appears in that message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardInfoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.tab = null;
    target.viewpager = null;
    target.save = null;
  }
}
