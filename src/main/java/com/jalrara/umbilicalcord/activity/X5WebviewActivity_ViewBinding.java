/*
 * Connects X5WebviewActivity to its four views when the binding is built, and unbind nulls them
 * again. The fields can be used only between those two calls. After unbind they are null.
 */
package com.jalrara.umbilicalcord.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

/**
 * Binds left, title, progress and the web view of X5WebviewActivity. Each view is required, so a
 * missing id fails during binding.
 */
public class X5WebviewActivity_ViewBinding implements Unbinder {
  private X5WebviewActivity target;

  @UiThread
  public X5WebviewActivity_ViewBinding(X5WebviewActivity target) {
    // With no source view given, the whole window decor view is searched, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebviewActivity_ViewBinding(X5WebviewActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind hits the check
    // above and throws instead of clearing twice.
    this.target = null;

    target.left = null;
    target.title = null;
    target.progress = null;
    target.mWebView = null;
  }
}
