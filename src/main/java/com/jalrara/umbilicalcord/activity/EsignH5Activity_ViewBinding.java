/*
 * Binds the activity's WebView and two TextViews to their layout ids, failing if any is missing,
 * and clears those fields again on unbind.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class EsignH5Activity_ViewBinding implements Unbinder {
  private EsignH5Activity target;

  @UiThread
  public EsignH5Activity_ViewBinding(EsignH5Activity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsignH5Activity_ViewBinding(EsignH5Activity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsignH5Activity target = this.target;
    // A second unbind call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvLeft = null;
    target.tvTitle = null;
  }
}
