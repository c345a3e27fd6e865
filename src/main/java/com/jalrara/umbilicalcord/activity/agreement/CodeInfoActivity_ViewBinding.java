/*
 * ButterKnife binding that looks up the eleven views of CodeInfoActivity by id, assigns them to
 * its annotated fields, and clears them again on unbind.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class CodeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private CodeInfoActivity target;

    @UiThread
    public CodeInfoActivity_ViewBinding(CodeInfoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeInfoActivity_ViewBinding(CodeInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view is not of the given type,
        // and the text names the field in that error.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.maternalT = Utils.findRequiredViewAsType(source, R.id.maternal_t, "field 'maternalT'", TextView.class);
        target.maternalVessel = Utils.findRequiredViewAsType(source, R.id.maternal_vessel, "field 'maternalVessel'", EditText.class);
        target.maternalImg = Utils.findRequiredViewAsType(source, R.id.maternal_img, "field 'maternalImg'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
        target.maternalT2 = Utils.findRequiredViewAsType(source, R.id.maternal_t_2, "field 'maternalT2'", TextView.class);
        target.maternalVessel2 = Utils.findRequiredViewAsType(source, R.id.maternal_vessel_2, "field 'maternalVessel2'", EditText.class);
        target.maternalImg2 = Utils.findRequiredViewAsType(source, R.id.maternal_img_2, "field 'maternalImg2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeInfoActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.left = null;
        target.title = null;
        target.right = null;
        target.maternalT = null;
        target.maternalVessel = null;
        target.maternalImg = null;
        target.recycler = null;
        target.save = null;
        target.maternalT2 = null;
        target.maternalVessel2 = null;
        target.maternalImg2 = null;
    }
}
