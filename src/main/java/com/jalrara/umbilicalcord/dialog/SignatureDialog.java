/*
 * Shows a consent-and-signature prompt whose checkboxes, text and close rules depend on an integer
 * type set through showType. The one-argument constructor inflates the layout and finds its views
 * once, onCreate installs them, and showType then shows or hides parts for the chosen type.
 * setContent reads the same type to pick its prompt, so showType must run before it. Pressing sure
 * closes the dialog only when the checkboxes the type needs are ticked; cancel also finishes the
 * hosting activity.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;

public class SignatureDialog extends Dialog implements View.OnClickListener {

    TextView sure;
    TextView cancel;
    View allView;
    View sure_v;
    TextView renewContent;
    ScrollView checkBoxView;
    CheckBox blood;
    CheckBox umbilical;
    Context context;
    /**
     * Set by showType and read by onClick and setContent; while it is still 0, sure never closes
     * the dialog and only shows the toast.
     */
    int type;
    /**
     * onCreate, onClick, setContent and showType rely on the views found here; the two-argument
     * constructor does not set them.
     */
    public SignatureDialog(Context context) {
        super(context, R.style.ShowDialog);
        this.context = context;
        allView = LayoutInflater.from(context).inflate(
                R.layout.dialog_signature,
                null);
        cancel = allView.findViewById(R.id.cancel);
        sure = allView.findViewById(R.id.sure);
        renewContent = allView.findViewById(R.id.renew_content);
        sure_v = allView.findViewById(R.id.sure_v);
        checkBoxView = allView.findViewById(R.id.check_box_view);
        sure_v.setVisibility(View.VISIBLE);
        blood = allView.findViewById(R.id.signature_blood);
        umbilical = allView.findViewById(R.id.signature_umbilical);
    }

    public SignatureDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                ((Activity) context).finish();
                break;
            case R.id.sure:
                if (type == 4 || type == 5 || type == 6 || type == 12)
                    dismiss();
                else {
                    // Type 22 shows only the blood box, so ticking it is enough; if it is
                    // unticked, control falls to the check below, which no type 22 case passes, so
                    // the toast appears.
                    if (type == 22) {
                        if (blood.isChecked()) {
                            dismiss();
                            return;
                        }
                    }
                    // && binds tighter than ||, so this reads as three cases: type 1 needs blood,
                    // type 2 needs umbilical, type 3 needs both. For example, type 3 with only
                    // blood ticked fails every case and gets the toast asking the user to read and
                    // agree.
                    if (type == 1 && (blood.isChecked()) || type == 2 && (umbilical.isChecked())
                            || type == 3 && (blood.isChecked() && umbilical.isChecked()))
                        dismiss();
                    else
                        ToastUtils.showToast(getContext(), "请阅读内容并点击同意");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(allView);
        // Only outside touches are blocked; the back key can still close the dialog, and that does
        // not pass through onClick, so the activity stays open.
        setCanceledOnTouchOutside(false);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Does nothing for a null or empty name. Otherwise it picks a template by type, puts name in
     * place of %s and shows it in renewContent. For example, type 12 asks the user to check the
     * party and storage details and then asks that party, by name, to sign.
     */
    public void setContent(String name) {
        if (!TextUtils.isEmpty(name)) {
            String content;
            if (type == 5) {
                content = getContext().getResources().getString(R.string.renew_relieve_content);
                // Only type 5 centres the text, and no other branch resets the gravity.
                renewContent.setGravity(Gravity.CENTER);
            } else if (type == 6) {
                content = getContext().getResources().getString(R.string.new_renew_content);
            } else if (type == 12) {
                content = "请核对甲方、储存方式等信息，确认无误后，请甲方%s签字";
            } else if (type == 22) {
                content = "请核对捐献者姓名、证件信息、联系方式及电子邮箱等信息，无误后，请使用正楷签上%s，点击开始签名";
                // Type 22 also puts the filled-in prompt on the blood checkbox, so the box the
                // user must tick shows the same text.
                String both = String.format("请核对捐献者姓名、证件信息、联系方式及电子邮箱等信息，无误后，请使用正楷签上%s，点击开始签名", name);
                blood.setText(both);
            } else {
                content = getContext().getResources().getString(R.string.renew_content);
            }
            content = String.format(content, name);
            renewContent.setText(content);
        }
    }

    /**
     * Stores the type and sets what is visible. Types 1, 2, 3 and 22 show the checkbox area with
     * the boxes each one needs, while 4, 5, 6 and 12 hide every box and show renewContent. Any
     * other value changes only type and leaves visibility as it was.
     */
    public void showType(int tye) {
        type = tye;
        if (tye == 1) {
            checkBoxView.setVisibility(View.VISIBLE);
            blood.setVisibility(View.VISIBLE);
            umbilical.setVisibility(View.GONE);
        } else if (tye == 2) {
            checkBoxView.setVisibility(View.VISIBLE);
            blood.setVisibility(View.GONE);
            umbilical.setVisibility(View.VISIBLE);
        } else if (tye == 3) {
            checkBoxView.setVisibility(View.VISIBLE);
            blood.setVisibility(View.VISIBLE);
            umbilical.setVisibility(View.VISIBLE);
        } else if (tye == 4) {
            checkBoxView.setVisibility(View.GONE);
            blood.setVisibility(View.GONE);
            umbilical.setVisibility(View.GONE);
            renewContent.setVisibility(View.VISIBLE);
        } else if (tye == 5) {
            checkBoxView.setVisibility(View.GONE);
            blood.setVisibility(View.GONE);
            umbilical.setVisibility(View.GONE);
            renewContent.setVisibility(View.VISIBLE);

        } else if (tye == 6) {
            checkBoxView.setVisibility(View.GONE);
            blood.setVisibility(View.GONE);
            umbilical.setVisibility(View.GONE);
            renewContent.setVisibility(View.VISIBLE);
        } else if (tye == 12) {
            checkBoxView.setVisibility(View.GONE);
            blood.setVisibility(View.GONE);
            umbilical.setVisibility(View.GONE);
            renewContent.setVisibility(View.VISIBLE);

        }else if (tye == 22) {
            checkBoxView.setVisibility(View.VISIBLE);
            blood.setVisibility(View.VISIBLE);
            umbilical.setVisibility(View.GONE);
        }
    }
}
