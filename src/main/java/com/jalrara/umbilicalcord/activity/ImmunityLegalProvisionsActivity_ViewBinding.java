/*
 * Connects ImmunityLegalProvisionsActivity's five view fields to views in its layout and clears
 * them again, in ButterKnife's binder pattern. One constructor looks up each id under a given
 * root, and the other passes the activity's decor view as that root.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityLegalProvisionsActivity_ViewBinding implements Unbinder {
  private ImmunityLegalProvisionsActivity target;

  @UiThread
  public ImmunityLegalProvisionsActivity_ViewBinding(ImmunityLegalProvisionsActivity target) {
    // The decor view is the window's top view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityLegalProvisionsActivity_ViewBinding(ImmunityLegalProvisionsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or holds another view type, so a layout
    // that drops one of these views fails at bind time.
    target.consentTitle = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'consentTitle'", TextView.class);
    target.consentBottom = Utils.findRequiredViewAsType(source, R.id.consent_bottom, "field 'consentBottom'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", CheckBox.class);
    target.readFalse = Utils.findRequiredViewAsType(source, R.id.readFalse, "field 'readFalse'", CheckBox.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityLegalProvisionsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentTitle = null;
    target.consentBottom = null;
    target.read = null;
    target.readFalse = null;
    target.nextStep = null;
  }
}
