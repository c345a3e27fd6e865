/*
 * Binds the eight views of UpdatePhoneActivity's layout to its fields and releases them. The
 * one-argument constructor searches the activity's decor view; each lookup casts to the field's
 * type, and ButterKnife throws when a view is missing or mismatched. unbind clears the target
 * first, so a second call throws IllegalStateException, then nulls every field.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, marking the bindings as cleared.
   */
  private UpdatePhoneActivity target;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    target.codeT = Utils.findRequiredViewAsType(source, R.id.code_t, "field 'codeT'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.newPhone = null;
    target.codeT = null;
    target.code = null;
    target.getCode = null;
    target.confirm = null;
    target.account = null;
  }
}
