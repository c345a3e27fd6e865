/*
 * Binds MyInfoActivity's view fields to views found by id and sends clicks on the birthday field
 * and the save button to the activity's single onViewClicked. It must be constructed after the
 * activity's layout is inflated, because every lookup is required and fails if the id is missing.
 * unbind reverses everything, and the target field doubles as the "still bound" flag, so unbind
 * works only once.
 */
package com.jalrara.umbilicalcord.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Held only so unbind can detach the birthday field's click listener.
   */
  private View myInfoBirthdayView;
  /**
   * The save button has no field on the activity, so this is the only reference that lets unbind
   * clear its listener.
   */
  private View mySaveView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no explicit source, every lookup searches the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_info_birthday, "field 'myInfoBirthday' and method 'onViewClicked'");
    target.myInfoBirthday = Utils.castView(view, R.id.my_info_birthday, "field 'myInfoBirthday'", EditText.class);
    myInfoBirthdayView = view;
    // The clicked view is passed through unchanged; it is the only thing that tells a birthday
    // click from a save click inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myInfoName = Utils.findRequiredViewAsType(source, R.id.my_info_name, "field 'myInfoName'", EditText.class);
    target.myInfoId = Utils.findRequiredViewAsType(source, R.id.my_info_id, "field 'myInfoId'", EditText.class);
    target.myInfoPhone = Utils.findRequiredViewAsType(source, R.id.my_info_phone, "field 'myInfoPhone'", EditText.class);
    target.myInfoMale = Utils.findRequiredViewAsType(source, R.id.my_info_male, "field 'myInfoMale'", RadioButton.class);
    target.myInfoFemale = Utils.findRequiredViewAsType(source, R.id.my_info_female, "field 'myInfoFemale'", RadioButton.class);
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    // Bound for its click alone, so it is never assigned to a field on the activity.
    view = Utils.findRequiredView(source, R.id.my_info_save, "method 'onViewClicked'");
    mySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Clearing target before anything else turns a second unbind into an IllegalStateException
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInfoBirthday = null;
    target.myInfoName = null;
    target.myInfoId = null;
    target.myInfoPhone = null;
    target.myInfoMale = null;
    target.myInfoFemale = null;
    target.dataView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    myInfoBirthdayView.setOnClickListener(null);
    myInfoBirthdayView = null;
    mySaveView.setOnClickListener(null);
    mySaveView = null;
  }
}
