/*
 * Connects the eleven view fields of LoginActivity to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view. The lookups take
 * the field types declared in LoginActivity: Button for login, RadioButton for the two roles,
 * ImageView for the eye and TextView for the links and the agreement check.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not the expected type. The quoted
    // field name appears in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", RadioButton.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", RadioButton.class);
    target.passwordEye = Utils.findRequiredViewAsType(source, R.id.password_eye, "field 'passwordEye'", ImageView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    target.legalStatement = Utils.findRequiredViewAsType(source, R.id.legal_statement, "field 'legalStatement'", TextView.class);
    target.login_sure = Utils.findRequiredViewAsType(source, R.id.login_sure, "field 'login_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, LoginActivity.onDestroy skips clearing the text because phone is null.
    target.phone = null;
    target.password = null;
    target.login = null;
    target.forget = null;
    target.register = null;
    target.user = null;
    target.sales = null;
    target.passwordEye = null;
    target.privacyPolicy = null;
    target.legalStatement = null;
    target.login_sure = null;
  }
}
