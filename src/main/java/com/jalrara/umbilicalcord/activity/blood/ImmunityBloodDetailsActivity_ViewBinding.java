/*
 * Wires each view field of ImmunityBloodDetailsActivity to its widget in the layout, and clears
 * those fields again on unbind. The one-argument constructor looks the views up under the
 * activity's window decor view, and the two-argument constructor does the lookups, so the
 * activity's content must already be set when either runs. A binding can be unbound once; a second
 * unbind throws.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityBloodDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fields; set to null on unbind, which marks this binding as
     * spent.
     */
    private ImmunityBloodDetailsActivity target;

    @UiThread
    public ImmunityBloodDetailsActivity_ViewBinding(ImmunityBloodDetailsActivity target) {
        // Passing the decor view lets every id in the activity's whole window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImmunityBloodDetailsActivity_ViewBinding(ImmunityBloodDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws if the id is missing or the view is not of
        // the given class, and the quoted field name is used in that error message.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.cordBlood = Utils.findRequiredViewAsType(source, R.id.cord_blood, "field 'cordBlood'", TextView.class);
        target.cordC = Utils.findRequiredViewAsType(source, R.id.cord_c, "field 'cordC'", CheckBox.class);
        target.cordV = Utils.findRequiredViewAsType(source, R.id.cord_v, "field 'cordV'", RelativeLayout.class);
        target.umbilicalBlood = Utils.findRequiredViewAsType(source, R.id.umbilical_blood, "field 'umbilicalBlood'", TextView.class);
        target.umbilicalC = Utils.findRequiredViewAsType(source, R.id.umbilical_c, "field 'umbilicalC'", CheckBox.class);
        target.umbilicalV = Utils.findRequiredViewAsType(source, R.id.umbilical_v, "field 'umbilicalV'", RelativeLayout.class);
        target.vesselReduce1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_reduce, "field 'vesselReduce1'", TextView.class);
        target.vesselNum1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_num, "field 'vesselNum1'", TextView.class);
        target.vesselAdd1 = Utils.findRequiredViewAsType(source, R.id.vessel_1_add, "field 'vesselAdd1'", TextView.class);
        target.childBirth = Utils.findRequiredViewAsType(source, R.id.child_birth, "field 'childBirth'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
        // allView is bound as a plain View, so no type cast is checked for it.
        target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
        target.bloodPs = Utils.findRequiredViewAsType(source, R.id.blood_ps, "field 'bloodPs'", EditText.class);
        target.uploadBloodImg = Utils.findRequiredViewAsType(source, R.id.upload_blood_img, "field 'uploadBloodImg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmunityBloodDetailsActivity target = this.target;
        // A second call fails here because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.left = null;
        target.title = null;
        target.right = null;
        target.cordBlood = null;
        target.cordC = null;
        target.cordV = null;
        target.umbilicalBlood = null;
        target.umbilicalC = null;
        target.umbilicalV = null;
        target.vesselReduce1 = null;
        target.vesselNum1 = null;
        target.vesselAdd1 = null;
        target.childBirth = null;
        target.sure = null;
        target.allView = null;
        target.bloodPs = null;
        target.uploadBloodImg = null;
    }
}
