/*
 * Connects InformedConsentActivity's five annotated view fields to views found by id, and clears
 * them again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which assigns each field; unbind nulls the target and every
 * field.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class InformedConsentActivity_ViewBinding implements Unbinder {
  private InformedConsentActivity target;

  @UiThread
  public InformedConsentActivity_ViewBinding(InformedConsentActivity target) {
    // The decor view holds the inflated layout only after it is set, so binding must follow
    // setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformedConsentActivity_ViewBinding(InformedConsentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.consentTitle = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'consentTitle'", TextView.class);
    target.consentBottom = Utils.findRequiredViewAsType(source, R.id.consent_bottom, "field 'consentBottom'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", CheckBox.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformedConsentActivity target = this.target;
    // The target is nulled below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentTitle = null;
    target.consentBottom = null;
    target.recycler = null;
    target.read = null;
    target.nextStep = null;
  }
}
