/*
 * Binds BloodTestActivity's header texts, hospital row, code input, scan icon, match button, tab
 * strip and pager to views found by id, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. A missing view, or one of
 * the wrong type, throws with the field named in the message.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrara.umbilicalcord.R;

public class BloodTestActivity_ViewBinding implements Unbinder {
  private BloodTestActivity target;

  @UiThread
  public BloodTestActivity_ViewBinding(BloodTestActivity target) {
    // Uses the decor view as the root; this fails if called before the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodTestActivity_ViewBinding(BloodTestActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    // Each lookup is independent; the order only affects which missing id is reported first.
    target.hospitalT = Utils.findRequiredViewAsType(source, R.id.hospital_t, "field 'hospitalT'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.agreeNo = Utils.findRequiredViewAsType(source, R.id.agree_no, "field 'agreeNo'", EditText.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextView.class);
    target.agreeNoImg = Utils.findRequiredViewAsType(source, R.id.agree_no_img, "field 'agreeNoImg'", ImageView.class);
    target.agreeNoRight = Utils.findRequiredViewAsType(source, R.id.agree_no_right, "field 'agreeNoRight'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodTestActivity target = this.target;
    // Throws on a second call, because the first one nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any listener of the activity that still touches these fields sees null.
    target.left = null;
    target.title = null;
    target.right = null;
    target.hospitalT = null;
    target.hospital = null;
    target.agreeNo = null;
    target.match = null;
    target.agreeNoImg = null;
    target.agreeNoRight = null;
    target.tab = null;
    target.viewpager = null;
  }
}
