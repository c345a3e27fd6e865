/*
 * Binds the views of BloodRecordActivity's layout to that activity's fields, and clears them
 * again. The constructor looks up each view by id under a root view and assigns it to a field of
 * the target. A view that is missing, or that has the wrong type, raises an error. unbind nulls
 * the same fields and then refuses to run a second time. The content layout must be in place
 * before construction, because the lookups search the window's view tree.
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

/**
 * Set only between construction and unbind; a null value marks the binding as already cleared.
 */
public class BloodRecordActivity_ViewBinding implements Unbinder {
  private BloodRecordActivity target;

  @UiThread
  public BloodRecordActivity_ViewBinding(BloodRecordActivity target) {
    // Searches from the activity's decor view, so setContentView must already have run or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodRecordActivity_ViewBinding(BloodRecordActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view cannot be cast to the requested class.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.recordNum = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'recordNum'", TextView.class);
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sortImg'", ImageView.class);
    // recordFilter and recordFilterView are bound as plain View with no cast, so any view type at
    // those ids is accepted.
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
    // The id input_blood_hospital differs from the field name; error messages use the field name
    // bloodHospital.
    target.bloodHospital = Utils.findRequiredViewAsType(source, R.id.input_blood_hospital, "field 'bloodHospital'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodRecordActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulled target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call on this binding always reaches the check above.
    this.target = null;

    // After this the activity holds no view references; any code that touches these fields
    // afterwards sees null.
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
