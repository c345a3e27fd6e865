/*
 * Finds the single ListView of ElectronicInvoiceActivity under a root view, stores it in the
 * recycler field, and sets that field back to null on unbind. The one-argument constructor uses
 * the window's decor view as the root, and a second unbind throws IllegalStateException.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ElectronicInvoiceActivity_ViewBinding implements Unbinder {
  private ElectronicInvoiceActivity target;

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target, View source) {
    this.target = target;

    // Fails if the view with id recycler is missing or is not a ListView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
