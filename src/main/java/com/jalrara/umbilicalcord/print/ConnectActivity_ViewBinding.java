/*
 * Butter Knife binding that fills ConnectActivity's three @BindView fields from a root view and
 * clears them again on unbind.
 */
package com.jalrara.umbilicalcord.print;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // Looks the views up from the activity window's decor view, so the layout must already be set;
    // a missing view makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", RecyclerView.class);
    target.btnStopSearch = Utils.findRequiredViewAsType(source, R.id.btnStopSearch, "field 'btnStopSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.rvDeviceList = null;
    target.btnStopSearch = null;
  }
}
