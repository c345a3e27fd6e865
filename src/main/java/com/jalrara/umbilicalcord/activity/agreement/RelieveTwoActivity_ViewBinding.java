/*
 * Binds each annotated view field of RelieveTwoActivity to its view in the layout, and clears them
 * again on unbind, following the Butter Knife pattern. The constructors are the entry point: the
 * one-argument form searches under the activity window's decor view, and the two-argument form
 * searches under any given root. Each lookup uses the id from the field's @BindView annotation
 * plus a description naming the field, so a missing view or a wrong type fails with an exception
 * that names the field. unbind reverses this by nulling every field and the stored target, and it
 * can run only once.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrara.library.views.MyGridViews;
import com.jalrara.library.views.MyListView;
import com.jalrara.library.views.MyScrollview;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.views.ExpandView;

public class RelieveTwoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It is held until unbind, which nulls it and then treats
     * that null as the sign that bindings were already cleared.
     */
    private RelieveTwoActivity target;

    @UiThread
    public RelieveTwoActivity_ViewBinding(RelieveTwoActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelieveTwoActivity_ViewBinding(RelieveTwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and casts it to the given class; the quoted
        // string is used only in the error message.
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.productUpdate = Utils.findRequiredViewAsType(source, R.id.product_update, "field 'productUpdate'", TextView.class);
        target.agreeDetailsProductV = Utils.findRequiredViewAsType(source, R.id.agree_details_product_v, "field 'agreeDetailsProductV'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.infoUpdate = Utils.findRequiredViewAsType(source, R.id.info_update, "field 'infoUpdate'", TextView.class);
        target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
        target.phoneT = Utils.findRequiredViewAsType(source, R.id.phone_t, "field 'phoneT'", TextView.class);
        target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
        target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", LinearLayout.class);
        target.noT = Utils.findRequiredViewAsType(source, R.id.no_t, "field 'noT'", TextView.class);
        target.infoNo = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'infoNo'", TextView.class);
        target.infoHospitalT = Utils.findRequiredViewAsType(source, R.id.info_hospital_t, "field 'infoHospitalT'", TextView.class);
        target.infoHospital = Utils.findRequiredViewAsType(source, R.id.info_hospital, "field 'infoHospital'", TextView.class);
        target.infoBirthT = Utils.findRequiredViewAsType(source, R.id.info_birth_t, "field 'infoBirthT'", TextView.class);
        target.infoBirth = Utils.findRequiredViewAsType(source, R.id.info_birth, "field 'infoBirth'", TextView.class);
        target.hospitalV = Utils.findRequiredViewAsType(source, R.id.hospital_v, "field 'hospitalV'", LinearLayout.class);
        target.birthHospital = Utils.findRequiredViewAsType(source, R.id.birth_hospital, "field 'birthHospital'", TextView.class);
        target.accountList = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'accountList'", MyListView.class);
        target.uploadVoucher = Utils.findRequiredViewAsType(source, R.id.upload_voucher, "field 'uploadVoucher'", TextView.class);
        target.annotationT = Utils.findRequiredViewAsType(source, R.id.annotation_t, "field 'annotationT'", TextView.class);
        target.detailsWarning = Utils.findRequiredViewAsType(source, R.id.details_warning, "field 'detailsWarning'", TextView.class);
        target.annotationV = Utils.findRequiredViewAsType(source, R.id.annotation_v, "field 'annotationV'", LinearLayout.class);
        target.annotation = Utils.findRequiredViewAsType(source, R.id.annotation, "field 'annotation'", EditText.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
        target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
        target.moreV = Utils.findRequiredViewAsType(source, R.id.more_v, "field 'moreV'", LinearLayout.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", ExpandView.class);
        target.salesMore = Utils.findRequiredViewAsType(source, R.id.sales_more, "field 'salesMore'", LinearLayout.class);
        target.selectGridView = Utils.findRequiredViewAsType(source, R.id.selectGridView, "field 'selectGridView'", MyGridViews.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollview.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one_button, "field 'one'", Button.class);
        // Fields declared as plain View use findRequiredView, which finds the view but skips the
        // cast to a subtype.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.two = Utils.findRequiredViewAsType(source, R.id.two_button, "field 'two'", Button.class);
        target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom_v, "field 'bottomV'", LinearLayout.class);
        target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
        target.birthHospitalTView = Utils.findRequiredView(source, R.id.birth_hospital_t_view, "field 'birthHospitalTView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RelieveTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds its views once unbound. Each
        // line here mirrors one assignment in the constructor, so a new @BindView field needs a
        // line in both places.
        target.left = null;
        target.title = null;
        target.right = null;
        target.productUpdate = null;
        target.agreeDetailsProductV = null;
        target.recycler = null;
        target.infoUpdate = null;
        target.infoName = null;
        target.phoneT = null;
        target.infoPhone = null;
        target.phoneV = null;
        target.noT = null;
        target.infoNo = null;
        target.infoHospitalT = null;
        target.infoHospital = null;
        target.infoBirthT = null;
        target.infoBirth = null;
        target.hospitalV = null;
        target.birthHospital = null;
        target.accountList = null;
        target.uploadVoucher = null;
        target.annotationT = null;
        target.detailsWarning = null;
        target.annotationV = null;
        target.annotation = null;
        target.more = null;
        target.moreImg = null;
        target.moreV = null;
        target.expandView = null;
        target.salesMore = null;
        target.selectGridView = null;
        target.reason = null;
        target.scroll = null;
        target.one = null;
        target.line = null;
        target.two = null;
        target.bottomV = null;
        target.allView = null;
        target.birthHospitalTView = null;
    }
}
