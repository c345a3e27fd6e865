/*
 * Looks up the seven annotated views of DiscountSetActivity under a root view and stores them in
 * its fields, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup fails if the view is missing or has the wrong type.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountSetActivity_ViewBinding implements Unbinder {
  private DiscountSetActivity target;

  @UiThread
  public DiscountSetActivity_ViewBinding(DiscountSetActivity target) {
    // The decor view covers the whole content set through setContentView, so binding has to happen
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountSetActivity_ViewBinding(DiscountSetActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.discountNo = Utils.findRequiredViewAsType(source, R.id.discount_no, "field 'discountNo'", TextView.class);
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", MyGridViews.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountSetActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail rather than null the fields twice.
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.discountNo = null;
    target.titleList = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
