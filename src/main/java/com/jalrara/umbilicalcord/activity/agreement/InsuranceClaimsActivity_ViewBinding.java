/*
 * Binds InsuranceClaimsActivity's view fields to its layout and releases them again. The
 * constructor assigns each field through a required, typed lookup, and unbind() nulls them all and
 * may run only once.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class InsuranceClaimsActivity_ViewBinding implements Unbinder {
  private InsuranceClaimsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public InsuranceClaimsActivity_ViewBinding(InsuranceClaimsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID, or a view of a different type from the field's, makes the lookup throw instead
   * of leaving the field null.
   */
  @UiThread
  public InsuranceClaimsActivity_ViewBinding(InsuranceClaimsActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The all_View ID is spelled with a capital V, unlike the other IDs, and the layout must use
    // the same spelling.
    target.allView = Utils.findRequiredViewAsType(source, R.id.all_View, "field 'allView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceClaimsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.status = null;
    target.num = null;
    target.startTime = null;
    target.endTime = null;
    target.recycler = null;
    target.allView = null;
  }
}
