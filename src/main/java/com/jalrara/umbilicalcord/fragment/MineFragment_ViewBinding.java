/*
 * Binds MineFragment's @BindView fields to views in the inflated layout and releases them later.
 * The constructor finds each view by id, fails if one is missing or of the wrong type, and assigns
 * it to the matching fragment field. unbind drops the link to the fragment and nulls every field,
 * so the fragment holds no views after its view is gone. MineFragment's initView depends on all
 * these fields being set before it runs.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head_v, "field 'headV'", LinearLayout.class);
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", TextView.class);
    target.paid = Utils.findRequiredViewAsType(source, R.id.paid, "field 'paid'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.myCode = Utils.findRequiredViewAsType(source, R.id.myCode, "field 'myCode'", TextView.class);
    target.completedAgree = Utils.findRequiredViewAsType(source, R.id.completed_agree, "field 'completedAgree'", TextView.class);
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", TextView.class);
    target.paidAgree = Utils.findRequiredViewAsType(source, R.id.paid_agree, "field 'paidAgree'", TextView.class);
    target.bindAgree = Utils.findRequiredViewAsType(source, R.id.bind_agree, "field 'bindAgree'", TextView.class);
    target.myContribution = Utils.findRequiredViewAsType(source, R.id.my_contribution, "field 'myContribution'", TextView.class);
    target.myConsultant = Utils.findRequiredViewAsType(source, R.id.my_consultant, "field 'myConsultant'", TextView.class);
    target.helpService = Utils.findRequiredViewAsType(source, R.id.help_service, "field 'helpService'", TextView.class);
    // salesV and customerV are declared as plain View, so they are looked up without a type check;
    // every other view is cast to its declared widget class.
    target.salesV = Utils.findRequiredView(source, R.id.sales_v, "field 'salesV'");
    target.customerV = Utils.findRequiredView(source, R.id.customer_v, "field 'customerV'");
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.my_baby_info = Utils.findRequiredViewAsType(source, R.id.my_baby_info, "field 'my_baby_info'", TextView.class);
    target.viewInsurance = Utils.findRequiredViewAsType(source, R.id.view_insurance, "field 'viewInsurance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.setting = null;
    target.ivScan = null;
    target.head = null;
    target.phone = null;
    target.headV = null;
    target.completed = null;
    target.paid = null;
    target.help = null;
    target.myCode = null;
    target.completedAgree = null;
    target.myInfo = null;
    target.paidAgree = null;
    target.bindAgree = null;
    target.myContribution = null;
    target.myConsultant = null;
    target.helpService = null;
    target.salesV = null;
    target.customerV = null;
    target.button = null;
    target.my_baby_info = null;
    target.viewInsurance = null;
  }
}
