/*
 * Finds the views of the agreement list screen by id under a root view and assigns them to the
 * activity's fields: header, search box, sort and filter controls, the refreshable list, and the
 * tag and date fields of the filter panel. unbind later sets the same fields to null. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Every lookup is required, so a missing id or a view of another class makes construction
 * throw. unbind succeeds once, then throws.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AgreementListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as spent.
   */
  private AgreementListActivity target;

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target) {
    // Delegates with the decor view as root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted
    // description appears only in the exception thrown when the id is absent or the class differs.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.sortT = Utils.findRequiredViewAsType(source, R.id.sort_t, "field 'sortT'", TextView.class);
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sortImg'", ImageView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
    target.filterT = Utils.findRequiredViewAsType(source, R.id.filter_t, "field 'filterT'", TextView.class);
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // SmartRefreshLayout, ClassicsFooter and TagFlowLayout come from third-party libraries; the
    // layout must declare these exact classes, or subclasses, at these ids for the casts to pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // agreementSort and agreementFilter use the uncast lookup, so any view class is accepted at
    // these ids; filterView at the end does the same.
    target.agreementSort = Utils.findRequiredView(source, R.id.agreement_sort, "field 'agreementSort'");
    target.agreementFilter = Utils.findRequiredView(source, R.id.agreement_filter, "field 'agreementFilter'");
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.flowlayout_media = Utils.findRequiredViewAsType(source, R.id.flowlayout_media, "field 'flowlayout_media'", TagFlowLayout.class);
    target.statusFlow = Utils.findRequiredViewAsType(source, R.id.statusFlow, "field 'statusFlow'", TagFlowLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.startBirth = Utils.findRequiredViewAsType(source, R.id.start_birth, "field 'startBirth'", TextView.class);
    target.endBirth = Utils.findRequiredViewAsType(source, R.id.end_birth, "field 'endBirth'", TextView.class);
    target.agreeListNum = Utils.findRequiredViewAsType(source, R.id.agree_list_num, "field 'agreeListNum'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.contractStartDate = Utils.findRequiredViewAsType(source, R.id.contract_start_date, "field 'contractStartDate'", TextView.class);
    target.contractEndDate = Utils.findRequiredViewAsType(source, R.id.contract_end_date, "field 'contractEndDate'", TextView.class);
    target.createStartDate = Utils.findRequiredViewAsType(source, R.id.create_start_date, "field 'createStartDate'", TextView.class);
    target.createEndDate = Utils.findRequiredViewAsType(source, R.id.create_end_date, "field 'createEndDate'", TextView.class);
    // The ids start_blood and end_blood feed bloodStartDate and bloodEndDate, so searching the
    // layout for the field names will not find them.
    target.bloodStartDate = Utils.findRequiredViewAsType(source, R.id.start_blood, "field 'bloodStartDate'", TextView.class);
    target.bloodEndDate = Utils.findRequiredViewAsType(source, R.id.end_blood, "field 'bloodEndDate'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sort_listView, "field 'sortListView'", ListView.class);
    target.filterView = Utils.findRequiredView(source, R.id.filter_view, "field 'filterView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementListActivity target = this.target;
    // Throws if unbind already ran, so the activity's fields are cleared exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above fail on any later call.
    this.target = null;

    // Mirrors the constructor field for field, leaving no view of the old hierarchy reachable from
    // the activity; any newly bound field needs a null here too.
    target.left = null;
    target.title = null;
    target.right = null;
    target.search = null;
    target.sortT = null;
    target.sortImg = null;
    target.sort = null;
    target.filterT = null;
    target.filterImg = null;
    target.filter = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.agreementSort = null;
    target.agreementFilter = null;
    target.classicsFooter = null;
    target.flowlayout = null;
    target.flowlayout_media = null;
    target.statusFlow = null;
    target.startDate = null;
    target.endDate = null;
    target.startBirth = null;
    target.endBirth = null;
    target.agreeListNum = null;
    target.clear = null;
    target.confirm = null;
    target.contractStartDate = null;
    target.contractEndDate = null;
    target.createStartDate = null;
    target.createEndDate = null;
    target.bloodStartDate = null;
    target.bloodEndDate = null;
    target.sortListView = null;
    target.filterView = null;
  }
}
