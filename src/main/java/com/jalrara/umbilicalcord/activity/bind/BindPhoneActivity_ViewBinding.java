/*
 * Wires BindPhoneActivity's views with ButterKnife. Each annotated field gets the view with the
 * matching id. get_code, next_step, continue_bind and return_main forward clicks to onViewClicked
 * through DebouncingOnClickListener. Those four views are also kept in view7f0a01d6, view7f0a032a,
 * view7f0a012a and view7f0a03da, so that unbind can detach their listeners. unbind nulls the
 * activity's fields, drops the listeners and refuses a second call.
 */
package com.jalrara.umbilicalcord.activity.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyListView;
import com.jalrara.umbilicalcord.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f0a01d6;

  private View view7f0a032a;

  private View view7f0a012a;

  private View view7f0a03da;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Lookups search under the window's decor view, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is absent or the view has another type, and
    // names the field in its message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.codeT = Utils.findRequiredViewAsType(source, R.id.code_t, "field 'codeT'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a field and a click source, so the found view is cast for the field and
    // also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.bless = Utils.findRequiredViewAsType(source, R.id.bless, "field 'bless'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    // bottom is declared as a plain View, so no cast is needed.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    // continue_bind and return_main have no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.continue_bind, "method 'onViewClicked'");
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_main, "method 'onViewClicked'");
    view7f0a03da = view;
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
    BindPhoneActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.codeT = null;
    target.code = null;
    target.getCode = null;
    target.nextStep = null;
    target.top = null;
    target.bless = null;
    target.listView = null;
    target.bottom = null;

    // Removing the listeners drops the references from the views back to the activity.
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
