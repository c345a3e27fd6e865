/*
 * Binds RegisterActivity's package-private view fields to views found by id under a root view, in
 * the ButterKnife manner. Utils.findRequiredViewAsType fails if an id is absent or the view has
 * the wrong type. unbind nulls every field and clears target.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;
        target.left = Utils.findRequiredViewAsType(source,R.id.left,"field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
        target.agreeRead = Utils.findRequiredViewAsType(source, R.id.agree_read, "field 'agreeRead'", CheckBox.class);
        target.readContent = Utils.findRequiredViewAsType(source, R.id.read_content, "field 'readContent'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running again.
        this.target = null;

        target.left = null;
        target.title = null;
        target.right = null;
        target.phone = null;
        target.code = null;
        target.send=null;
        target.password = null;
        target.register = null;
        target.agreeRead = null;
        target.readContent = null;


    }
}
