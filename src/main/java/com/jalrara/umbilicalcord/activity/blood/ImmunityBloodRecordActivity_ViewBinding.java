/*
 * Binds the views of ImmunityBloodRecordActivity's layout into that activity's fields by resource
 * id, and clears them again. The one-argument constructor uses the window's decor view as the
 * lookup root and hands off to the two-argument one. That constructor fills every field from that
 * root. unbind releases them all. The binding object keeps the activity only between construction
 * and unbind, so unbind may run once per binding; a second call throws.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ImmunityBloodRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings have already been cleared.
   */
  private ImmunityBloodRecordActivity target;

  @UiThread
  public ImmunityBloodRecordActivity_ViewBinding(ImmunityBloodRecordActivity target) {
    // The decor view must already contain the inflated layout, so setContentView has to run before
    // this constructor, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityBloodRecordActivity_ViewBinding(ImmunityBloodRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted text names the field in that error. Removing or retyping an id in the layout
    // therefore breaks the screen as soon as it binds.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.recordNum = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'recordNum'", TextView.class);
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sortImg'", ImageView.class);
    // recordFilter and recordFilterView are fetched as plain View, so any view type under these
    // two ids is accepted.
    target.recordFilter = Utils.findRequiredView(source, R.id.record_filter, "field 'recordFilter'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recordFilterView = Utils.findRequiredView(source, R.id.record_filter_view, "field 'recordFilterView'");
    target.productTag = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'productTag'", TagFlowLayout.class);
    target.libraryTag = Utils.findRequiredViewAsType(source, R.id.library_tag, "field 'libraryTag'", TagFlowLayout.class);
    target.motherBloodTag = Utils.findRequiredViewAsType(source, R.id.mother_blood_tag, "field 'motherBloodTag'", TagFlowLayout.class);
    target.matchTag = Utils.findRequiredViewAsType(source, R.id.match_tag, "field 'matchTag'", TagFlowLayout.class);
    target.statusTag = Utils.findRequiredViewAsType(source, R.id.status_tag, "field 'statusTag'", TagFlowLayout.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.vesselOne1 = Utils.findRequiredViewAsType(source, R.id.vessel_one_1, "field 'vesselOne1'", EditText.class);
    target.vesselOne2 = Utils.findRequiredViewAsType(source, R.id.vessel_one_2, "field 'vesselOne2'", EditText.class);
    target.vesselTwo1 = Utils.findRequiredViewAsType(source, R.id.vessel_two_1, "field 'vesselTwo1'", EditText.class);
    target.vesselTwo2 = Utils.findRequiredViewAsType(source, R.id.vessel_two_2, "field 'vesselTwo2'", EditText.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.bloodHospital = Utils.findRequiredViewAsType(source, R.id.input_blood_hospital, "field 'bloodHospital'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // sees null and throws instead of clearing twice.
    ImmunityBloodRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the activity's references to the view tree. Any
    // activity code that runs after unbind and touches these fields gets null.
    target.left = null;
    target.title = null;
    target.right = null;
    target.search = null;
    target.recordNum = null;
    target.sortImg = null;
    target.recordFilter = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.recordFilterView = null;
    target.productTag = null;
    target.libraryTag = null;
    target.motherBloodTag = null;
    target.matchTag = null;
    target.statusTag = null;
    target.clear = null;
    target.confirm = null;
    target.vesselOne1 = null;
    target.vesselOne2 = null;
    target.vesselTwo1 = null;
    target.vesselTwo2 = null;
    target.start_date = null;
    target.end_date = null;
    target.bloodHospital = null;
  }
}
