/*
 * Looks up each bound view of an IDCardFragment in the given root by id and assigns it to the
 * matching field, failing with the quoted field name if one is missing; unbind sets those same
 * fields back to null.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class IDCardFragment_ViewBinding implements Unbinder {
  private IDCardFragment target;

  @UiThread
  public IDCardFragment_ViewBinding(IDCardFragment target, View source) {
    this.target = target;

    // The typed lookup also requires the view to be an ImageView; allView only has to exist.
    target.uploadFront = Utils.findRequiredViewAsType(source, R.id.upload_front, "field 'uploadFront'", ImageView.class);
    target.uploadBehind = Utils.findRequiredViewAsType(source, R.id.upload_behind, "field 'uploadBehind'", ImageView.class);
    target.uploadFrontDelete = Utils.findRequiredViewAsType(source, R.id.upload_front_delete, "field 'uploadFrontDelete'", ImageView.class);
    target.uploadBehindDelete = Utils.findRequiredViewAsType(source, R.id.upload_behind_delete, "field 'uploadBehindDelete'", ImageView.class);
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadFront = null;
    target.uploadBehind = null;
    target.uploadFrontDelete = null;
    target.uploadBehindDelete = null;
    target.allView = null;
  }
}
