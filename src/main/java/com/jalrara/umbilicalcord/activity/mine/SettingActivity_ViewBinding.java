/*
 * Binds SettingActivity's version label, button and the two link texts to views found by id, each
 * required and cast to its type. unbind nulls these fields, and using target as the bound flag
 * makes a second unbind throw.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit source, lookups search the window's decor view, so the layout must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.yinsi_text = Utils.findRequiredViewAsType(source, R.id.yinsi_text, "field 'yinsi_text'", TextView.class);
    target.falv_text = Utils.findRequiredViewAsType(source, R.id.falv_text, "field 'falv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.button = null;
    target.yinsi_text = null;
    target.falv_text = null;
  }
}
