/*
 * Hooks MyContributionFragment's recycler and refreshLayout fields to views found under the given
 * source view, and releases them in unbind. The binding holds the fragment until unbind, and the
 * fragment holds its views until then.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns MyContributionFragment's view fields from the inflated layout. A missing view or one of
 * the wrong type throws at bind time.
 */
public class MyContributionFragment_ViewBinding implements Unbinder {
  private MyContributionFragment target;

  @UiThread
  public MyContributionFragment_ViewBinding(MyContributionFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind fails the check above with an IllegalStateException,
    // so each binding can be unbound only once.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
