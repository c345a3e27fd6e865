/*
 * Form dialog for a name, an ID number and a phone number. On save, it checks the fields in a
 * fixed order and passes all three to the listener only when every check passes. As in the order
 * dialog, the views are inflated in the constructor and the listeners are attached in onCreate.
 * Each failed check shows a single toast and leaves the dialog open, so the user sees only the
 * first problem found.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;

public class PartyAInfoDialog extends Dialog {
    private View customer;
    private EditText mother_name;
    private EditText mother_id;
    private EditText mother_phone;
    private Button btnSave;
    private Button btnCancel;
    private PartyAInfoInputListener partyAInfoInputListener;

    public PartyAInfoDialog(@NonNull Context context, PartyAInfoInputListener partyAInfoInputListener) {
        super(context, R.style.ShowDialog);
        this.partyAInfoInputListener = partyAInfoInputListener;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        customer = layoutInflater.inflate(R.layout.dialog_party_a_info, null);
        mother_name = customer.findViewById(R.id.mother_name);
        mother_id = customer.findViewById(R.id.mother_id);
        mother_phone = customer.findViewById(R.id.mother_phone);
        btnSave = customer.findViewById(R.id.btnSave);
        btnCancel = customer.findViewById(R.id.btnCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customer);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: empty name, empty ID, empty phone, ID format, phone
                // length, and the first failure decides the message. For example, a filled name,
                // the ID "123" and an empty phone show the phone message, because emptiness is
                // checked before format.
                if (TextUtils.isEmpty(mother_name.getText().toString().trim())) {
                    ToastUtils.showToast(getContext(), "请输入姓名");
                } else if (TextUtils.isEmpty(mother_id.getText().toString().trim())) {
                    ToastUtils.showToast(getContext(), "请输入身份证号");
                } else if (TextUtils.isEmpty(mother_phone.getText().toString().trim())) {
                    ToastUtils.showToast(getContext(), "请输入手机号");
                } else if (!RegexUtils.isIDCard18Exact(mother_id.getText().toString().trim())) {
                    ToastUtils.showToast(getContext(), "输入的身份证不正确，请重新输入");
                } else if (mother_phone.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(getContext(), "手机号长度不正确");
                } else {
                    // Values are passed trimmed, matching the text that the checks above accepted.
                    partyAInfoInputListener.partyAInfoInput(mother_name.getText().toString().trim(), mother_id.getText().toString().trim(), mother_phone.getText().toString().trim());
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener, so nothing typed is passed back.
                dismiss();
            }
        });
    }

    public interface PartyAInfoInputListener {
        void partyAInfoInput(String name, String idCard, String phone);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives a 980-pixel-wide dialog.
        params.width = d.getWidth() - 100;
        window.setAttributes(params);
    }

    public PartyAInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
