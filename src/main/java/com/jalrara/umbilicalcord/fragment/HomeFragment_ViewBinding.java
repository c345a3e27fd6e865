/*
 * Fills and clears HomeFragment's view fields. ButterKnife.bind(this, view) in
 * HomeFragment.onCreateView constructs this class, which looks up each id in the inflated view and
 * casts it to the field's type. HomeFragment keeps the returned Unbinder and calls unbind from
 * onDestroyView. unbind nulls the same fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.jalrara.umbilicalcord.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyGridViews;
import com.jalrara.library.views.MyTextView;
import com.jalrara.umbilicalcord.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the view or has another type, so
    // the layout must contain all fifteen ids looked up here.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", MyTextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", MyTextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", MyTextView.class);
    target.twoThree = Utils.findRequiredViewAsType(source, R.id.two_three, "field 'twoThree'", LinearLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", MyTextView.class);
    target.questionTop = Utils.findRequiredViewAsType(source, R.id.question_top, "field 'questionTop'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.questionNext = Utils.findRequiredViewAsType(source, R.id.question_next, "field 'questionNext'", ImageView.class);
    target.questionBg = Utils.findRequiredViewAsType(source, R.id.question_bg, "field 'questionBg'", LinearLayout.class);
    target.gridviews = Utils.findRequiredViewAsType(source, R.id.gridviews, "field 'gridviews'", MyGridViews.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    // Looked up without a cast, matching the plain View type of questionV.
    target.questionV = Utils.findRequiredView(source, R.id.question_v, "field 'questionV'");
    target.bannerEmpty = Utils.findRequiredViewAsType(source, R.id.banner_empty, "field 'bannerEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.one = null;
    target.two = null;
    target.three = null;
    target.twoThree = null;
    target.four = null;
    target.questionTop = null;
    target.question = null;
    target.questionNext = null;
    target.questionBg = null;
    target.gridviews = null;
    target.left = null;
    target.title = null;
    target.right = null;
    target.questionV = null;
    target.bannerEmpty = null;
  }
}
