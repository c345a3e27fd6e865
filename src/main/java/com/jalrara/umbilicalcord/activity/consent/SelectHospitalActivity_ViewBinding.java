/*
 * Generated ButterKnife binder: it fills SelectHospitalActivity's three bound view fields by id
 * from a root view, and nulls them again on unbind.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;

public class SelectHospitalActivity_ViewBinding implements Unbinder {
  private SelectHospitalActivity target;

  @UiThread
  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.searchV = Utils.findRequiredView(source, R.id.search_v, "field 'searchV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHospitalActivity target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recycler = null;
    target.searchV = null;
  }
}
