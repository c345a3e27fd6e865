/*
 * Collects an order number in a small form dialog. On save, it hands the typed text, together with
 * the position given at construction, to the listener. The constructor inflates the layout and
 * finds the field and buttons at once, so setContent can be called before show. onCreate then sets
 * that view as the content and attaches the button handlers. Cancel only closes the dialog.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jalrara.umbilicalcord.R;

public class JDOrderDialog extends Dialog {
    private View customer;
    private EditText jdOrderEditText;
    private Button jdOrderButton;
    private Button cancelButton;
    private JDOrderInputListener jdOrderInputListener;
    /**
     * Handed back unchanged with the text, so the caller can tell which entry the input is for.
     */
    private int selectPosition;

    public JDOrderDialog(@NonNull Context context, JDOrderInputListener jdOrderInputListener,int select) {
        super(context, R.style.ShowDialog);
        this.jdOrderInputListener = jdOrderInputListener;
        this.selectPosition=select;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent here, so the views exist before onCreate runs.
        customer = layoutInflater.inflate(R.layout.dialog_jd_order, null);
        jdOrderEditText=customer.findViewById(R.id.jd_order_editText);
        jdOrderButton=customer.findViewById(R.id.save_jd_order);
        cancelButton=customer.findViewById(R.id.cancel_jd_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customer);
        jdOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed exactly as typed, untrimmed and possibly empty, and the
                // dialog then closes.
                jdOrderInputListener.jdOrderInput(jdOrderEditText.getText().toString(),selectPosition);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        // String concatenation turns a null argument into the literal text "null".
        jdOrderEditText.setText(""+content);
    }

    public interface JDOrderInputListener{
        void jdOrderInput(String jdOrderNum, int position);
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

    public JDOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
