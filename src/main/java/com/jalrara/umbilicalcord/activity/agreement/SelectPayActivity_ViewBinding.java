/*
 * Binds the views of SelectPayActivity's layout to the activity's fields, then releases them. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor, which looks up each id once and stores the view in the matching field
 * of the target. unbind later sets the same fields back to null. The binding holds the only
 * reference to the target, so unbind can succeed only once.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.views.ExpandView;

public class SelectPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set in the constructor and nulled by unbind, which
   * uses the null to detect a second call.
   */
  private SelectPayActivity target;

  @UiThread
  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    // The search root is the whole window's decor view. The content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayActivity_ViewBinding(SelectPayActivity target, View source) {
    // The target is stored before any lookup so that unbind can reach it. If a lookup throws, the
    // caller never receives the binding.
    this.target = target;

    // Each findRequiredViewAsType call searches the source tree by id and throws if the view is
    // absent or of another class. The quoted string names the field in that error. A new bound
    // field needs a line here and a null assignment in unbind.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.morePay = Utils.findRequiredViewAsType(source, R.id.more_pay, "field 'morePay'", TextView.class);
    target.payImgOne = Utils.findRequiredViewAsType(source, R.id.pay_img_one, "field 'payImgOne'", ImageView.class);
    target.postNameOne = Utils.findRequiredViewAsType(source, R.id.post_name_one, "field 'postNameOne'", TextView.class);
    target.posCOne = Utils.findRequiredViewAsType(source, R.id.pos_c_one, "field 'posCOne'", CheckBox.class);
    target.payImgTwo = Utils.findRequiredViewAsType(source, R.id.pay_img_two, "field 'payImgTwo'", ImageView.class);
    target.postNameTwo = Utils.findRequiredViewAsType(source, R.id.post_name_two, "field 'postNameTwo'", TextView.class);
    target.posCTwo = Utils.findRequiredViewAsType(source, R.id.pos_c_two, "field 'posCTwo'", CheckBox.class);
    target.posV = Utils.findRequiredViewAsType(source, R.id.pos_v, "field 'posV'", LinearLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.moreV = Utils.findRequiredViewAsType(source, R.id.more_v, "field 'moreV'", LinearLayout.class);
    target.moreAllV = Utils.findRequiredViewAsType(source, R.id.more_all_v, "field 'moreAllV'", RelativeLayout.class);
    // The view at this id must be the app's ExpandView, or a subclass of it, for the cast to
    // succeed.
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", ExpandView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.payMoneyT = Utils.findRequiredViewAsType(source, R.id.pay_money_t, "field 'payMoneyT'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", Button.class);
    target.selectV = Utils.findRequiredViewAsType(source, R.id.select_v, "field 'selectV'", LinearLayout.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", ImageView.class);
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LinearLayout.class);
    // Only the reference is bound here. The RecyclerView gets no adapter or layout manager.
    target.payJdRecycler = Utils.findRequiredViewAsType(source, R.id.pay_jd_recycler, "field 'payJdRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared. A second call then
    // finds null and throws.
    SelectPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.morePay = null;
    target.payImgOne = null;
    target.postNameOne = null;
    target.posCOne = null;
    target.payImgTwo = null;
    target.postNameTwo = null;
    target.posCTwo = null;
    target.posV = null;
    target.more = null;
    target.moreImg = null;
    target.moreV = null;
    target.moreAllV = null;
    target.expandView = null;
    target.qrCode = null;
    target.payMoneyT = null;
    target.payMoney = null;
    target.goPay = null;
    target.selectV = null;
    target.payStatus = null;
    target.payResult = null;
    target.payPrice = null;
    target.sure = null;
    target.success = null;
    target.payJdRecycler = null;
  }
}
