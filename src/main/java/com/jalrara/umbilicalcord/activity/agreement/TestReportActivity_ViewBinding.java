/*
 * Binds TestReportActivity's eight annotated fields to views from its layout, then clears them.
 * Construction looks up every id once and throws if any view is missing or of the wrong class.
 * unbind nulls the fields and fails on a second call.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // The decor view is used as the root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.testReport = Utils.findRequiredViewAsType(source, R.id.test_report, "field 'testReport'", TextView.class);
    target.bloodTime = Utils.findRequiredViewAsType(source, R.id.blood_time, "field 'bloodTime'", TextView.class);
    target.reportResult = Utils.findRequiredViewAsType(source, R.id.report_result, "field 'reportResult'", TextView.class);
    // The gridView id must hold the library's MyGridViews, and refreshLayout must hold a
    // SmartRefreshLayout, or the cast fails during binding.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridViews.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is nulled before the views are released, so a repeated unbind throws rather
    // than clearing twice.
    TestReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.testReport = null;
    target.bloodTime = null;
    target.reportResult = null;
    target.gridView = null;
    target.refreshLayout = null;
  }
}
