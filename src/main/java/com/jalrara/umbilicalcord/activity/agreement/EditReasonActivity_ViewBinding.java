/*
 * Finds the reason field and sure button of EditReasonActivity under a root view, stores them in
 * its fields, and clears them on unbind. The one-argument constructor uses the window's decor view
 * as the root, and a missing view or a view of the wrong type fails the lookup.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class EditReasonActivity_ViewBinding implements Unbinder {
  private EditReasonActivity target;

  @UiThread
  public EditReasonActivity_ViewBinding(EditReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReasonActivity_ViewBinding(EditReasonActivity target, View source) {
    this.target = target;

    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReasonActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
    target.sure = null;
  }
}
