/*
 * Binds thirteen views of the withholding bank screen to the activity's fields by id, and clears
 * all of them on unbind. The one-argument constructor uses the window's decor view as the source,
 * so every id must already be in the activity's content when it runs. Unbind can run only once,
 * because it drops its target first and a second call throws IllegalStateException.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class WithholdBankActivity_ViewBinding implements Unbinder {
  private WithholdBankActivity target;

  @UiThread
  public WithholdBankActivity_ViewBinding(WithholdBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithholdBankActivity_ViewBinding(WithholdBankActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source, and the typed lookups also fail if
    // the view has another class.
    target.uploadBank = Utils.findRequiredViewAsType(source, R.id.upload_bank, "field 'uploadBank'", ImageView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", RadioButton.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", RadioButton.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", EditText.class);
    target.openBank = Utils.findRequiredViewAsType(source, R.id.open_bank, "field 'openBank'", EditText.class);
    target.lookContractView = Utils.findRequiredViewAsType(source, R.id.look_contract_view, "field 'lookContractView'", LinearLayout.class);
    target.goSign = Utils.findRequiredViewAsType(source, R.id.go_sign, "field 'goSign'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    // These two are bound as plain View with no cast, so any view type fits.
    target.contractV = Utils.findRequiredView(source, R.id.contract_v, "field 'contractV'");
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'bankPhone'", EditText.class);
    target.bankPhoneView = Utils.findRequiredViewAsType(source, R.id.bank_phone_view, "field 'bankPhoneView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithholdBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.uploadBank = null;
    target.bank = null;
    target.oneName = null;
    target.twoName = null;
    target.bankNo = null;
    target.openBank = null;
    target.lookContractView = null;
    target.goSign = null;
    target.save = null;
    target.contractV = null;
    target.allView = null;
    target.bankPhone = null;
    target.bankPhoneView = null;
  }
}
