/*
 * Looks up MyConsultantActivity's consultant list and tip text by id in a root view, assigns them
 * to the activity's fields, and nulls them on unbind. The one-argument constructor takes the
 * window's decor view as the root.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class MyConsultantActivity_ViewBinding implements Unbinder {
  private MyConsultantActivity target;

  @UiThread
  public MyConsultantActivity_ViewBinding(MyConsultantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultantActivity_ViewBinding(MyConsultantActivity target, View source) {
    this.target = target;

    target.consultantListView = Utils.findRequiredViewAsType(source, R.id.consultant_listView, "field 'consultantListView'", ListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultantActivity target = this.target;
    // Guards against a second unbind(): target is nulled below, so repeat calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultantListView = null;
    target.tvTip = null;
  }
}
