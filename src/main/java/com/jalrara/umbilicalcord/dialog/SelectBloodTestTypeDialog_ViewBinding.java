/*
 * Wires the blood test dialog's two type options and its close icon to onViewClicked, each through
 * a debouncing listener. The dialog has no bound view fields, so only these three views are kept,
 * for unbind to detach. The one-argument constructor searches the dialog window's decor view,
 * which therefore needs the content view set first.
 */
package com.jalrara.umbilicalcord.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class SelectBloodTestTypeDialog_ViewBinding implements Unbinder {
    private SelectBloodTestTypeDialog target;

    private View type1View;
    private View type2View;
    private View closeView;

    @UiThread
    public SelectBloodTestTypeDialog_ViewBinding(SelectBloodTestTypeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBloodTestTypeDialog_ViewBinding(final SelectBloodTestTypeDialog target, View source) {
        this.target = target;

        View view;
        // If the layout lacks the id, the lookup throws, and the message names the method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.tvType1, "method 'onViewClicked'");
        type1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvType2, "method 'onViewClicked'");
        type2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        closeView = view;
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
        SelectBloodTestTypeDialog target = this.target;
        // Bindings can be cleared only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only listeners are removed here, since no dialog fields were assigned during binding.
        type1View.setOnClickListener(null);
        type1View = null;
        type2View.setOnClickListener(null);
        type2View = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
