/*
 * Binds the views of SignatureActivity's layout to its fields, then releases them. The
 * one-argument constructor searches from the window's decor view; the two-argument constructor
 * looks up each id once and assigns the view to the target. unbind nulls every field it assigned.
 * Three fields must hold the app's PaintOrignalView class, and one field takes any view at all.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.views.PaintOrignalView;

public class SignatureActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. A null value here means unbind has already run.
   */
  private SignatureActivity target;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // The decor view is only usable as a root after the activity has set its content. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    // The target is kept before the lookups so that unbind can clear the same object later.
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view cannot be cast. The
    // quoted text identifies the field in that error. Every new field here needs a matching null
    // line in unbind.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.saveType = Utils.findRequiredViewAsType(source, R.id.saveType, "field 'saveType'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name_v, "field 'nameV'", LinearLayout.class);
    // paintView, guardianPaintView and oneselfPaintView each require a PaintOrignalView at their
    // id. A layout holding another view type at any of these ids fails when binding.
    target.paintView = Utils.findRequiredViewAsType(source, R.id.paintView, "field 'paintView'", PaintOrignalView.class);
    target.twoPaintView = Utils.findRequiredViewAsType(source, R.id.twoPaintView, "field 'twoPaintView'", LinearLayout.class);
    target.guardianPaintView = Utils.findRequiredViewAsType(source, R.id.guardianPaintView, "field 'guardianPaintView'", PaintOrignalView.class);
    target.oneselfPaintView = Utils.findRequiredViewAsType(source, R.id.oneselfPaintView, "field 'oneselfPaintView'", PaintOrignalView.class);
    target.partInfo = Utils.findRequiredViewAsType(source, R.id.part_info, "field 'partInfo'", TextView.class);
    target.clickSign = Utils.findRequiredViewAsType(source, R.id.click_sign, "field 'clickSign'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click_v, "field 'clickV'", RelativeLayout.class);
    target.twoClickV = Utils.findRequiredViewAsType(source, R.id.two_click_v, "field 'twoClickV'", LinearLayout.class);
    target.guardianClickV = Utils.findRequiredViewAsType(source, R.id.guardian_click_v, "field 'guardianClickV'", RelativeLayout.class);
    target.guardianPartInfo = Utils.findRequiredViewAsType(source, R.id.guardian_part_info, "field 'guardianPartInfo'", TextView.class);
    target.guardianClickSign = Utils.findRequiredViewAsType(source, R.id.guardian_click_sign, "field 'guardianClickSign'", TextView.class);
    target.oneselfClickV = Utils.findRequiredViewAsType(source, R.id.oneself_click_v, "field 'oneselfClickV'", RelativeLayout.class);
    target.oneselfPartInfo = Utils.findRequiredViewAsType(source, R.id.oneself_part_info, "field 'oneselfPartInfo'", TextView.class);
    target.oneselfClickSign = Utils.findRequiredViewAsType(source, R.id.oneself_click_sign, "field 'oneselfClickSign'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom_v, "field 'bottomV'", RelativeLayout.class);
    // findRequiredView returns a plain View with no cast, so any view type at all_view is
    // accepted. It still throws if the id is absent.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before clearing, so a repeated call hits the null check and throws
    // "Bindings already cleared."
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment is independent, so their order has no effect. They drop the activity's
    // references to its views.
    target.left = null;
    target.title = null;
    target.right = null;
    target.name = null;
    target.saveType = null;
    target.no = null;
    target.payType = null;
    target.nameV = null;
    target.paintView = null;
    target.twoPaintView = null;
    target.guardianPaintView = null;
    target.oneselfPaintView = null;
    target.partInfo = null;
    target.clickSign = null;
    target.clickV = null;
    target.twoClickV = null;
    target.guardianClickV = null;
    target.guardianPartInfo = null;
    target.guardianClickSign = null;
    target.oneselfClickV = null;
    target.oneselfPartInfo = null;
    target.oneselfClickSign = null;
    target.clear = null;
    target.save = null;
    target.bottomV = null;
    target.allView = null;
  }
}
