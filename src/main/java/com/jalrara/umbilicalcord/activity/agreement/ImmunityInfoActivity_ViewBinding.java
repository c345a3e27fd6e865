/*
 * Connects an ImmunityInfoActivity to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id under a root view and writes it into the
 * matching activity field, typed as TextView, EditText, RadioButton, ImageView, LinearLayout or
 * Button; unbind then clears those same fields. A binding should be created once the layout is in
 * place. unbind may be called only once per binding, because it clears the stored target.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.umbilicalcord.R;

public class ImmunityInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; the constructor sets it and unbind clears it, and
     * unbind treats null here as a second call.
     */
    private ImmunityInfoActivity target;

    /**
     * Uses the decor view as root, so the lookups search the whole window; the layout must already
     * be the content view, or the required lookups fail.
     */
    @UiThread
    public ImmunityInfoActivity_ViewBinding(ImmunityInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImmunityInfoActivity_ViewBinding(ImmunityInfoActivity target, View source) {
        // The target is stored before any lookup so that unbind can later reach the same activity.
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent under
        // source or the view is not of the given class. A layout edit that renames or retypes one
        // of these views therefore breaks binding here rather than leaving a null field.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        // allView is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
        target.motherName = Utils.findRequiredViewAsType(source, R.id.mother_name, "field 'motherName'", EditText.class);
        target.motherPhone = Utils.findRequiredViewAsType(source, R.id.mother_phone, "field 'motherPhone'", EditText.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.motherDocument = Utils.findRequiredViewAsType(source, R.id.mother_document, "field 'motherDocument'", EditText.class);
        target.motherId = Utils.findRequiredViewAsType(source, R.id.mother_id, "field 'motherId'", EditText.class);
        target.motherCamera = Utils.findRequiredViewAsType(source, R.id.mother_camera, "field 'motherCamera'", ImageView.class);
        target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.llAuthentication, "field 'llAuthentication'", LinearLayout.class);
        target.motherBirth = Utils.findRequiredViewAsType(source, R.id.mother_birth, "field 'motherBirth'", EditText.class);
        target.motherGender = Utils.findRequiredViewAsType(source, R.id.motherGender, "field 'motherGender'", EditText.class);
        target.motherFixedTelephone = Utils.findRequiredViewAsType(source, R.id.mother_fixed_telephone, "field 'motherFixedTelephone'", EditText.class);
        target.motherAreaCode = Utils.findRequiredViewAsType(source, R.id.mother_area_code, "field 'motherAreaCode'", EditText.class);
        target.motherMailBox = Utils.findRequiredViewAsType(source, R.id.mother_mailbox, "field 'motherMailBox'", EditText.class);
        // The two radio buttons are bound separately; nothing here groups them or sets a checked
        // state.
        target.myInfoMale = Utils.findRequiredViewAsType(source, R.id.my_info_male, "field 'myInfoMale'", RadioButton.class);
        target.myInfoFemale = Utils.findRequiredViewAsType(source, R.id.my_info_female, "field 'myInfoFemale'", RadioButton.class);
        target.mailProvince = Utils.findRequiredViewAsType(source, R.id.mail_province, "field 'mailProvince'", EditText.class);
        target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
        target.mailCode = Utils.findRequiredViewAsType(source, R.id.mail_code, "field 'mailCode'", EditText.class);
        target.mailEmail = Utils.findRequiredViewAsType(source, R.id.mail_email, "field 'mailEmail'", EditText.class);
        target.mailEmailTwo = Utils.findRequiredViewAsType(source, R.id.mail_email_two, "field 'mailEmailTwo'", EditText.class);
        target.foreverMailCode = Utils.findRequiredViewAsType(source, R.id.forever_mail_code, "field 'foreverMailCode'", EditText.class);
        target.foreverMailAddress = Utils.findRequiredViewAsType(source, R.id.forever_mail_address, "field 'foreverMailAddress'", EditText.class);
        target.foreverMailProvince = Utils.findRequiredViewAsType(source, R.id.forever_mail_province, "field 'foreverMailProvince'", EditText.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
        target.saleName = Utils.findRequiredViewAsType(source, R.id.sale_name, "field 'saleName'", EditText.class);
        target.salePhone = Utils.findRequiredViewAsType(source, R.id.sale_phone, "field 'salePhone'", EditText.class);
        // Assignments run in this order, so an exception part way through leaves the earlier
        // fields set and the later ones untouched.
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first, so a second unbind sees null and
        // throws instead of nulling the fields again.
        ImmunityInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here, so the activity no longer holds its
        // views, and code that reads these fields afterwards gets null. Keep this list in step
        // with the constructor when a view is added.
        target.left = null;
        target.title = null;
        target.right = null;
        target.allView = null;
        target.motherName = null;
        target.motherPhone = null;
        target.getCode = null;
        target.llCode = null;
        target.etCode = null;
        target.motherDocument = null;
        target.motherId = null;
        target.motherCamera = null;
        target.llAuthentication = null;
        target.motherBirth = null;
        target.motherGender = null;
        target.motherFixedTelephone = null;
        target.motherAreaCode = null;
        target.motherMailBox = null;
        target.myInfoMale = null;
        target.myInfoFemale = null;
        target.mailProvince = null;
        target.mailAddress = null;
        target.mailCode = null;
        target.mailEmail = null;
        target.mailEmailTwo = null;
        target.foreverMailCode = null;
        target.foreverMailAddress = null;
        target.foreverMailProvince = null;
        target.ivScan = null;
        target.saleName = null;
        target.salePhone = null;
        target.nextStep = null;
    }
}
