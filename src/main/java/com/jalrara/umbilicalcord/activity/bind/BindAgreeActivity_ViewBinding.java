/*
 * Connects BindAgreeActivity to its layout with ButterKnife. The constructor finds the agree_no
 * EditText and the next_step Button and stores them in the activity's fields. Clicks on next_step
 * and agree_edit are routed to onViewClicked through debouncing listeners. unbind reverses all of
 * this and can succeed only once.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class BindAgreeActivity_ViewBinding implements Unbinder {
  private BindAgreeActivity target;

  private View view7f0a032a;

  private View view7f0a005a;

  @UiThread
  public BindAgreeActivity_ViewBinding(BindAgreeActivity target) {
    // Lookups search the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAgreeActivity_ViewBinding(final BindAgreeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or the view has another type, so the
    // layout must contain each of these ids.
    target.agreeNo = Utils.findRequiredViewAsType(source, R.id.agree_no, "field 'agreeNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_edit, "method 'onViewClicked'");
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAgreeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeNo = null;
    target.nextStep = null;

    // Removing the listeners drops the references from the views back to the activity.
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
  }
}
