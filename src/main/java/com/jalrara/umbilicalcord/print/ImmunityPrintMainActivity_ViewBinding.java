/*
 * Connects the view fields of ImmunityPrintMainActivity to views in its layout and later clears
 * them. Either constructor looks up twenty views by resource id under one root view and assigns
 * them straight into the activity's fields, so those fields must be visible to this class.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, so every
 * view listed here must exist in the layout. unbind() drops the activity reference first and then
 * nulls each field; a second call throws.
 */
package com.jalrara.umbilicalcord.print;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityPrintMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private ImmunityPrintMainActivity target;

  @UiThread
  public ImmunityPrintMainActivity_ViewBinding(ImmunityPrintMainActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content can be found; the
    // content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityPrintMainActivity_ViewBinding(ImmunityPrintMainActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails.
    target.btnConnect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btnConnect'", Button.class);
    target.btnSinglePagePrint = Utils.findRequiredViewAsType(source, R.id.btn_single_page_print, "field 'btnSinglePagePrint'", Button.class);
    target.btnMultiplePagePrint = Utils.findRequiredViewAsType(source, R.id.btn_multiple_page_print, "field 'btnMultiplePagePrint'", Button.class);
    target.btnImagePrint = Utils.findRequiredViewAsType(source, R.id.btn_image_print, "field 'btnImagePrint'", Button.class);
    target.btnBitmapPrint = Utils.findRequiredViewAsType(source, R.id.btn_bitmap_print, "field 'btnBitmapPrint'", Button.class);
    target.rbThermal = Utils.findRequiredViewAsType(source, R.id.rb_thermal, "field 'rbThermal'", RadioButton.class);
    target.rbThermalTransfer = Utils.findRequiredViewAsType(source, R.id.rb_thermal_transfer, "field 'rbThermalTransfer'", RadioButton.class);
    target.rgPrintMode = Utils.findRequiredViewAsType(source, R.id.rg_print_mode, "field 'rgPrintMode'", RadioGroup.class);
    target.llNotConnected = Utils.findRequiredViewAsType(source, R.id.llNotConnected, "field 'llNotConnected'", LinearLayout.class);
    target.llConnected = Utils.findRequiredViewAsType(source, R.id.llConnected, "field 'llConnected'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDisconnect = Utils.findRequiredViewAsType(source, R.id.tvDisconnect, "field 'tvDisconnect'", TextView.class);
    target.llPrintView = Utils.findRequiredViewAsType(source, R.id.llPrintView, "field 'llPrintView'", LinearLayout.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCardID = Utils.findRequiredViewAsType(source, R.id.tvCardID, "field 'tvCardID'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'btnPrint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before touching views, so a second unbind
    // sees null and throws IllegalStateException.
    ImmunityPrintMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the views; the activity must not use
    // these fields after unbind.
    target.btnConnect = null;
    target.btnSinglePagePrint = null;
    target.btnMultiplePagePrint = null;
    target.btnImagePrint = null;
    target.btnBitmapPrint = null;
    target.rbThermal = null;
    target.rbThermalTransfer = null;
    target.rgPrintMode = null;
    target.llNotConnected = null;
    target.llConnected = null;
    target.tvDeviceName = null;
    target.tvAddress = null;
    target.tvDisconnect = null;
    target.llPrintView = null;
    target.tvID = null;
    target.tvName = null;
    target.tvCardID = null;
    target.tvTime = null;
    target.ivQrCode = null;
    target.btnPrint = null;
  }
}
