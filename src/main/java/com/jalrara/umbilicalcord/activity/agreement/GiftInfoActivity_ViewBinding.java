/*
 * Binds GiftInfoActivity's recycler and refresh layout fields to their views, and nulls them again
 * on unbind.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftInfoActivity_ViewBinding implements Unbinder {
  private GiftInfoActivity target;

  @UiThread
  public GiftInfoActivity_ViewBinding(GiftInfoActivity target) {
    // With no view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftInfoActivity_ViewBinding(GiftInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.giftInfoRecycler = Utils.findRequiredViewAsType(source, R.id.gift_info_recycler, "field 'giftInfoRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftInfoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftInfoRecycler = null;
    target.refreshLayout = null;
  }
}
