/*
 * Fills the title text, question list and next-step button fields of the consent activity from a
 * root view and nulls them in unbind. The one-argument form searches the window's decor view, and
 * a second unbind throws.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityInformedConsentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private ImmunityInformedConsentActivity target;

  @UiThread
  public ImmunityInformedConsentActivity_ViewBinding(ImmunityInformedConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityInformedConsentActivity_ViewBinding(ImmunityInformedConsentActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is absent or the view
    // is not of the given class.
    target.consentTitle = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'consentTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityInformedConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentTitle = null;
    target.recycler = null;
    target.nextStep = null;
  }
}
