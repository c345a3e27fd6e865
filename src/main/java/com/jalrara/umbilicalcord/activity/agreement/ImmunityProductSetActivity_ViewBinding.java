/*
 * Connects an ImmunityProductSetActivity to its header views, product label, list, save button and
 * content container, and releases them on unbind. The one-argument constructor searches the
 * window's decor view, and each required lookup throws when an id is missing or has the wrong
 * type. unbind nulls the same seven fields and throws on a second call, because it clears the
 * stored target first.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityProductSetActivity_ViewBinding implements Unbinder {
    private ImmunityProductSetActivity target;

    @UiThread
    public ImmunityProductSetActivity_ViewBinding(ImmunityProductSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImmunityProductSetActivity_ViewBinding(ImmunityProductSetActivity target, View source) {
        this.target = target;

        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
        // allView is bound as a plain View, unlike the other six fields, which are cast to their
        // classes.
        target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmunityProductSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Keep this list matching the constructor so that no view stays referenced after unbind.
        target.left = null;
        target.title = null;
        target.right = null;
        target.tvProduct = null;
        target.recycler = null;
        target.save = null;
        target.allView = null;
    }
}
