/*
 * Fills the activity's eight view fields from the views with matching ids, and clears them again
 * on unbind.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrara.umbilicalcord.R;

public class ImmunityContractReadActivity_ViewBinding implements Unbinder {
  private ImmunityContractReadActivity target;

  @UiThread
  public ImmunityContractReadActivity_ViewBinding(ImmunityContractReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityContractReadActivity_ViewBinding(ImmunityContractReadActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PDFView.class);
    target.page_count = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'page_count'", TextView.class);
    target.page_num = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'page_num'", TextView.class);
    target.to_signature = Utils.findRequiredViewAsType(source, R.id.to_signature, "field 'to_signature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityContractReadActivity target = this.target;
    // unbind may run only once: it sets target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    target.file_name = null;
    target.pdf_view = null;
    target.page_count = null;
    target.page_num = null;
    target.to_signature = null;
  }
}
