/*
 * Connects InstallDialog to its views. It looks up the content text and the two buttons under the
 * given root view, stores them in the dialog's fields, and sends both buttons' clicks to
 * onViewClicked through debouncing listeners. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set, as onCreate does before binding.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.jalrara.umbilicalcord.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class InstallDialog_ViewBinding implements Unbinder {
    private InstallDialog target;

    /**
     * Kept here so that unbind can still remove the listeners after the dialog's own fields have
     * been set to null.
     */
    private View disagreeView;
    private View agreeView;

    @UiThread
    public InstallDialog_ViewBinding(InstallDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstallDialog_ViewBinding(final InstallDialog target, View source) {
        this.target = target;

        // If the id is absent, the lookup throws, and the message names the field that needed it.
        target.installContent = Utils.findRequiredViewAsType(source, R.id.install_content, "field 'installContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.install_disagree, "field 'installDisagree' and method 'onViewClicked'");
        target.installDisagree = Utils.castView(view, R.id.install_disagree, "field 'installDisagree'", TextView.class);
        disagreeView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.install_agree, "field 'installAgree' and method 'onViewClicked'");
        target.installAgree = Utils.castView(view, R.id.install_agree, "field 'installAgree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InstallDialog target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.installContent = null;
        target.installDisagree = null;
        target.installAgree = null;

        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
