/*
 * Binds the activity's five annotated views by looking up their ids in a source view and assigning
 * them to its fields. It clears those fields again on unbind. Each lookup fails if an id is
 * missing or the view has the wrong type, and the failure message names the field.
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

public class LegalProvisionsActivity_ViewBinding implements Unbinder {
  private LegalProvisionsActivity target;

  @UiThread
  public LegalProvisionsActivity_ViewBinding(LegalProvisionsActivity target) {
    // Without an explicit source view, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalProvisionsActivity_ViewBinding(LegalProvisionsActivity target, View source) {
    this.target = target;

    target.consentTitle = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'consentTitle'", TextView.class);
    target.consentBottom = Utils.findRequiredViewAsType(source, R.id.consent_bottom, "field 'consentBottom'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", CheckBox.class);
    target.readFalse = Utils.findRequiredViewAsType(source, R.id.readFalse, "field 'readFalse'", CheckBox.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalProvisionsActivity target = this.target;
    // Unbinding works once only: target is nulled afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentTitle = null;
    target.consentBottom = null;
    target.read = null;
    target.readFalse = null;
    target.nextStep = null;
  }
}
