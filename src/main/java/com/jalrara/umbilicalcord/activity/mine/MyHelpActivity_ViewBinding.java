/*
 * Finds MyHelpActivity's search box, recycler and call button by id in a root view, assigns them
 * to its fields, and clears them on unbind. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;

public class MyHelpActivity_ViewBinding implements Unbinder {
  private MyHelpActivity target;

  @UiThread
  public MyHelpActivity_ViewBinding(MyHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHelpActivity_ViewBinding(MyHelpActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHelpActivity target = this.target;
    // Throws on a second unbind(), since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recycler = null;
    target.call = null;
  }
}
