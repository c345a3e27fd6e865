/*
 * Connects a ProductSetActivity to its layout views. The constructor finds 13 ids under a root
 * view, casting each to its field's view class, and unbind sets the same 13 fields back to null.
 * The single-argument constructor searches the window's decor view. unbind may be called once
 * only.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ProductSetActivity_ViewBinding implements Unbinder {
  private ProductSetActivity target;

  @UiThread
  public ProductSetActivity_ViewBinding(ProductSetActivity target) {
    // The decor view is only a usable root after the activity's content view is set, because every
    // lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSetActivity_ViewBinding(ProductSetActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.childNum = Utils.findRequiredViewAsType(source, R.id.child_num, "field 'childNum'", TextView.class);
    target.library = Utils.findRequiredViewAsType(source, R.id.library, "field 'library'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    // allView uses the untyped lookup, so any view class with that id is accepted.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.bankUpload = Utils.findRequiredViewAsType(source, R.id.bank_upload, "field 'bankUpload'", TextView.class);
    target.bankUploadView = Utils.findRequiredViewAsType(source, R.id.bank_upload_view, "field 'bankUploadView'", RelativeLayout.class);
    // The two radio buttons and their group are bound separately, so the activity can read either
    // button or the group's checked state; all three ids must exist in the layout.
    target.bankDeductionNo = Utils.findRequiredViewAsType(source, R.id.bank_deduction_no, "field 'bankDeductionNo'", RadioButton.class);
    target.bankDeductionYes = Utils.findRequiredViewAsType(source, R.id.bank_deduction_yes, "field 'bankDeductionYes'", RadioButton.class);
    target.bankRadioGroup = Utils.findRequiredViewAsType(source, R.id.bank_radioGroup, "field 'bankRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.childNum = null;
    target.library = null;
    target.recycler = null;
    target.save = null;
    target.allView = null;
    target.bankUpload = null;
    target.bankUploadView = null;
    target.bankDeductionNo = null;
    target.bankDeductionYes = null;
    target.bankRadioGroup = null;
  }
}
