/*
 * Connects a PayAgreeActivity to the views in its layout. A constructor looks up each view by its
 * resource id under a root view and stores it in a field of the activity, and unbind later sets
 * those same fields back to null. The one-argument constructor uses the window's decor view as
 * that root, so the activity's content view must already be set or the lookups fail. The binding
 * holds the activity until unbind, which may run once. The lookup list and the clearing list name
 * the same 38 fields, so a field added to one must also be added to the other.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;

public class PayAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; its null value is how unbind recognises a repeated
   * call.
   */
  private PayAgreeActivity target;

  @UiThread
  public PayAgreeActivity_ViewBinding(PayAgreeActivity target) {
    // Delegates with the decor view as the root, so the ids are searched across the whole window
    // hierarchy instead of a single subtree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Callers passing their own source view choose where the ids are searched; every lookup here is
   * required, so the layout under source must contain all 38 ids.
   */
  @UiThread
  public PayAgreeActivity_ViewBinding(PayAgreeActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text names the
    // field in the exception raised when the view is missing or has another type.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.productUpdate = Utils.findRequiredViewAsType(source, R.id.product_update, "field 'productUpdate'", TextView.class);
    target.agreeDetailsProductV = Utils.findRequiredViewAsType(source, R.id.agree_details_product_v, "field 'agreeDetailsProductV'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.infoUpdate = Utils.findRequiredViewAsType(source, R.id.info_update, "field 'infoUpdate'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.phoneT = Utils.findRequiredViewAsType(source, R.id.phone_t, "field 'phoneT'", TextView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", LinearLayout.class);
    target.noT = Utils.findRequiredViewAsType(source, R.id.no_t, "field 'noT'", TextView.class);
    target.infoNo = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'infoNo'", TextView.class);
    target.infoHospitalT = Utils.findRequiredViewAsType(source, R.id.info_hospital_t, "field 'infoHospitalT'", TextView.class);
    target.infoHospital = Utils.findRequiredViewAsType(source, R.id.info_hospital, "field 'infoHospital'", TextView.class);
    target.infoBirthT = Utils.findRequiredViewAsType(source, R.id.info_birth_t, "field 'infoBirthT'", TextView.class);
    target.infoBirth = Utils.findRequiredViewAsType(source, R.id.info_birth, "field 'infoBirth'", TextView.class);
    target.hospitalV = Utils.findRequiredViewAsType(source, R.id.hospital_v, "field 'hospitalV'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.paidMoney = Utils.findRequiredViewAsType(source, R.id.paid_money, "field 'paidMoney'", TextView.class);
    target.amountPaidT = Utils.findRequiredViewAsType(source, R.id.amount_paid_t, "field 'amountPaidT'", TextView.class);
    target.amountPaid = Utils.findRequiredViewAsType(source, R.id.amount_paid, "field 'amountPaid'", EditText.class);
    target.amountPaidS = Utils.findRequiredViewAsType(source, R.id.amount_paid_s, "field 'amountPaidS'", TextView.class);
    target.arrearsC = Utils.findRequiredViewAsType(source, R.id.arrears_c, "field 'arrearsC'", CheckBox.class);
    target.amountArrears = Utils.findRequiredViewAsType(source, R.id.amount_arrears, "field 'amountArrears'", TextView.class);
    target.benefitsC = Utils.findRequiredViewAsType(source, R.id.benefits_c, "field 'benefitsC'", CheckBox.class);
    target.benefits = Utils.findRequiredViewAsType(source, R.id.benefits, "field 'benefits'", TextView.class);
    target.totalPriceTitle = Utils.findRequiredViewAsType(source, R.id.total_price_title, "field 'totalPriceTitle'", TextView.class);
    target.payMoneyTitle = Utils.findRequiredViewAsType(source, R.id.pay_money_title, "field 'payMoneyTitle'", TextView.class);
    target.paidMoneyTitle = Utils.findRequiredViewAsType(source, R.id.paid_money_title, "field 'paidMoneyTitle'", TextView.class);
    target.among = Utils.findRequiredViewAsType(source, R.id.among, "field 'among'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollview.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.benefitsCheckBox = Utils.findRequiredViewAsType(source, R.id.benefits_checkbox, "field 'benefitsCheckBox'", CheckBox.class);
    target.amountArrearsV = Utils.findRequiredViewAsType(source, R.id.amount_arrears_v, "field 'amountArrearsV'", LinearLayout.class);
    // These two use the untyped lookup, so the view is stored without a cast and any kind of view
    // carrying that id is accepted.
    target.benefitsV = Utils.findRequiredView(source, R.id.benefits_v, "field 'benefitsV'");
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local and clearing this.target before touching the fields makes a second call
    // hit the null check and throw, instead of silently clearing again.
    PayAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code reading these
    // fields after unbind gets null.
    target.left = null;
    target.title = null;
    target.right = null;
    target.productUpdate = null;
    target.agreeDetailsProductV = null;
    target.recycler = null;
    target.infoUpdate = null;
    target.infoName = null;
    target.phoneT = null;
    target.infoPhone = null;
    target.phoneV = null;
    target.noT = null;
    target.infoNo = null;
    target.infoHospitalT = null;
    target.infoHospital = null;
    target.infoBirthT = null;
    target.infoBirth = null;
    target.hospitalV = null;
    target.payMoney = null;
    target.totalPrice = null;
    target.paidMoney = null;
    target.amountPaidT = null;
    target.amountPaid = null;
    target.amountPaidS = null;
    target.arrearsC = null;
    target.amountArrears = null;
    target.benefitsC = null;
    target.benefits = null;
    target.totalPriceTitle = null;
    target.payMoneyTitle = null;
    target.paidMoneyTitle = null;
    target.among = null;
    target.scroll = null;
    target.pay = null;
    target.benefitsCheckBox = null;
    target.amountArrearsV = null;
    target.benefitsV = null;
    target.allView = null;
  }
}
