/*
 * Binds the activity's grid and save button from the layout by id and clears them again on unbind.
 * The one-argument constructor binds against the window's decor view, and unbind may run only once
 * because a second call finds no target and throws.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
  private UploadVoucherActivity target;

  @UiThread
  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.save = null;
  }
}
