/*
 * Connects ContractReadActivity's view fields to the views in its layout. The constructor looks up
 * each id in source, which by default is the window's decor view, and assigns the result to the
 * matching field. The lookup fails when a required view is missing or has the wrong type. unbind
 * sets those fields and the stored target to null.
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

public class ContractReadActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a second call detects that it is already null.
   */
  private ContractReadActivity target;

  @UiThread
  public ContractReadActivity_ViewBinding(ContractReadActivity target) {
    // The decor view is used so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractReadActivity_ViewBinding(ContractReadActivity target, View source) {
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
    ContractReadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
