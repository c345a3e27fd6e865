/*
 * Finds the TabLayout and ViewPager of MyContributionActivity by id in a root view and stores them
 * in its fields; unbind() clears both and releases the activity. With one argument, the window's
 * decor view serves as the root.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrara.umbilicalcord.R;

public class MyContributionActivity_ViewBinding implements Unbinder {
  private MyContributionActivity target;

  @UiThread
  public MyContributionActivity_ViewBinding(MyContributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContributionActivity_ViewBinding(MyContributionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the layout and the field types must agree.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
