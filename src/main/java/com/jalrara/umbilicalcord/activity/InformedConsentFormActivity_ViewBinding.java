/*
 * Binds InformedConsentFormActivity's scroll view, text, check box and button, and clears them
 * again, in ButterKnife's binder pattern. The single-argument constructor uses the window's decor
 * view as the root for all lookups.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class InformedConsentFormActivity_ViewBinding implements Unbinder {
  private InformedConsentFormActivity target;

  @UiThread
  public InformedConsentFormActivity_ViewBinding(InformedConsentFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformedConsentFormActivity_ViewBinding(InformedConsentFormActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or holds another view type, so layout
    // mismatches fail at bind time.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.consentTitle = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'consentTitle'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", CheckBox.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformedConsentFormActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.consentTitle = null;
    target.read = null;
    target.nextStep = null;
  }
}
