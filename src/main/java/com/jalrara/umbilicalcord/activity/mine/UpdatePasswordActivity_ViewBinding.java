/*
 * Binds the views of UpdatePasswordActivity's layout to its fields and releases them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * looks up each id under the given root and casts it to the field's type; ButterKnife throws if a
 * view is missing or has another class. unbind may run only once: it clears the target reference
 * first, so a second call throws IllegalStateException, and then nulls every bound field so the
 * activity no longer holds its views.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // The description string is used only in ButterKnife's error message when this id is absent or
    // of the wrong class.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.accountV = Utils.findRequiredViewAsType(source, R.id.account_v, "field 'accountV'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", LinearLayout.class);
    target.codeT = Utils.findRequiredViewAsType(source, R.id.code_t, "field 'codeT'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.accountV = null;
    target.phone = null;
    target.phoneV = null;
    target.codeT = null;
    target.code = null;
    target.getCode = null;
    target.password = null;
    target.sure = null;
  }
}
