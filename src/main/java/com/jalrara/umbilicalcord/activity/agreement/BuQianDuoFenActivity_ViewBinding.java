/*
 * Binds the views of the BuQianDuoFen screen, found by id under a root view, to fields of the
 * activity, and sets those fields back to null in unbind. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. Any missing id or wrongly
 * typed view makes construction throw.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class BuQianDuoFenActivity_ViewBinding implements Unbinder {
  private BuQianDuoFenActivity target;

  @UiThread
  public BuQianDuoFenActivity_ViewBinding(BuQianDuoFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuQianDuoFenActivity_ViewBinding(BuQianDuoFenActivity target, View source) {
    this.target = target;

    // As in the other bindings, each required lookup throws with the quoted field name in its
    // message instead of returning null.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.childNum = Utils.findRequiredViewAsType(source, R.id.child_num, "field 'childNum'", TextView.class);
    target.library = Utils.findRequiredViewAsType(source, R.id.library, "field 'library'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    // allView and line use the uncast lookup, so they accept any view class; one and two come from
    // the ids one_button and two_button.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.one = Utils.findRequiredViewAsType(source, R.id.one_button, "field 'one'", Button.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.two = Utils.findRequiredViewAsType(source, R.id.two_button, "field 'two'", Button.class);
    target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom_v, "field 'bottomV'", LinearLayout.class);
    target.bankDeduction = Utils.findRequiredViewAsType(source, R.id.bankDeduction, "field 'bankDeduction'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuQianDuoFenActivity target = this.target;
    // unbind works once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so the activity holds none of the old views
    // after unbind.
    target.left = null;
    target.title = null;
    target.right = null;
    target.childNum = null;
    target.library = null;
    target.recycler = null;
    target.save = null;
    target.allView = null;
    target.one = null;
    target.line = null;
    target.two = null;
    target.bottomV = null;
    target.bankDeduction = null;
    target.tvSign = null;
  }
}
