/*
 * Looks up each view the immunity blood test screen needs from a root view and stores it in the
 * matching field of the activity, then nulls those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view, so the activity's layout has to be set
 * before binding. A binding can be released only once: a second unbind throws.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;

public class ImmunityBloodTestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ImmunityBloodTestActivity target;

  @UiThread
  public ImmunityBloodTestActivity_ViewBinding(ImmunityBloodTestActivity target) {
    // Delegates with the decor view so the lookups search the whole window content; if the layout
    // is not inflated yet, the first required id is missing and the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmunityBloodTestActivity_ViewBinding(ImmunityBloodTestActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is not of the given class,
    // ButterKnife's Utils throws with a message naming the field from the description string.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.hospitalT = Utils.findRequiredViewAsType(source, R.id.hospital_t, "field 'hospitalT'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.agreeNo = Utils.findRequiredViewAsType(source, R.id.agree_no, "field 'agreeNo'", EditText.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextView.class);
    target.agreeNoImg = Utils.findRequiredViewAsType(source, R.id.agree_no_img, "field 'agreeNoImg'", ImageView.class);
    target.agreeNoRight = Utils.findRequiredViewAsType(source, R.id.agree_no_right, "field 'agreeNoRight'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityBloodTestActivity target = this.target;
    // A second call stops here instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected once the activity goes away,
    // even if this binding object is still held.
    target.left = null;
    target.title = null;
    target.right = null;
    target.hospitalT = null;
    target.hospital = null;
    target.agreeNo = null;
    target.match = null;
    target.agreeNoImg = null;
    target.agreeNoRight = null;
    target.llSearch = null;
    target.search = null;
    target.tab = null;
    target.viewpager = null;
  }
}
