/*
 * Fills the view fields of ProductInfoActivity by looking each one up by ID under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Each lookup uses ButterKnife's required-view helpers, which throw when the ID is
 * not in the layout.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private ProductInfoActivity target;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // Delegates with the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target, View source) {
    this.target = target;

    // Typed lookups also check that the found view is of the given class, for example that
    // child_num is a TextView.
    target.childNum = Utils.findRequiredViewAsType(source, R.id.child_num, "field 'childNum'", TextView.class);
    target.cordC = Utils.findRequiredViewAsType(source, R.id.cord_c, "field 'cordC'", CheckBox.class);
    target.cordBlood = Utils.findRequiredViewAsType(source, R.id.cord_blood, "field 'cordBlood'", TextView.class);
    target.umbilicalC = Utils.findRequiredViewAsType(source, R.id.umbilical_c, "field 'umbilicalC'", CheckBox.class);
    target.umbilicalCord = Utils.findRequiredViewAsType(source, R.id.umbilical_cord, "field 'umbilicalCord'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info_v, "field 'infoV'", LinearLayout.class);
    target.signStatus = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'signStatus'", ImageView.class);
    target.signResult = Utils.findRequiredViewAsType(source, R.id.sign_result, "field 'signResult'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LinearLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    // cordView and umbilicalView are bound as plain View, so any view type under these IDs is
    // accepted.
    target.cordView = Utils.findRequiredView(source, R.id.cord_view, "field 'cordView'");
    target.umbilicalView = Utils.findRequiredView(source, R.id.umbilical_view, "field 'umbilicalView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared first, so a second unbind call throws
    // instead of clearing twice.
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childNum = null;
    target.cordC = null;
    target.cordBlood = null;
    target.umbilicalC = null;
    target.umbilicalCord = null;
    target.infoV = null;
    target.signStatus = null;
    target.signResult = null;
    target.success = null;
    target.confirm = null;
    target.cordView = null;
    target.umbilicalView = null;
  }
}
