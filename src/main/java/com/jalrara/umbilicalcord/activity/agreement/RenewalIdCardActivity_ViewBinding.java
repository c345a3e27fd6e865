package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

/**
 * Binds save of RenewalIdCardActivity (a field it inherits from IdCardInfoActivity). Its layout
 * has no tabs, so IdCardInfoActivity's tab and viewpager stay null there.
 */
public class RenewalIdCardActivity_ViewBinding implements Unbinder {
  private RenewalIdCardActivity target;

  @UiThread
  public RenewalIdCardActivity_ViewBinding(RenewalIdCardActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalIdCardActivity_ViewBinding(RenewalIdCardActivity target, View source) {
    this.target = target;

    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalIdCardActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
  }
}
