/*
 * Shows a blocking agreement prompt whose body text gets two tappable ranges, both of which open
 * RegisterAgreeActivity. onCreate sets the layout and lets ButterKnife fill the three TextView
 * fields and wire both buttons to onViewClicked, then calls changeColor, so installContent must be
 * bound before the spans are built. Agreeing stores a flag in the "install" preferences, gives the
 * OCR client its key, calls agree() on the owning WelcomeActivity and closes. Disagreeing ends the
 * process.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.WelcomeActivity;
import com.jalrara.umbilicalcord.activity.login.RegisterAgreeActivity;
import com.ocr.aliocrlibrary.http.OcrApi;

public class InstallDialog extends Dialog {

    @BindView(R.id.install_content)
    TextView installContent;
    @BindView(R.id.install_disagree)
    TextView installDisagree;
    @BindView(R.id.install_agree)
    TextView installAgree;
    /**
     * Owning activity, typed as WelcomeActivity so that agree() can be called on it once the user
     * accepts.
     */
    WelcomeActivity mContext;
    SharedPreferences mSharedPref;

    public InstallDialog(@NonNull WelcomeActivity activity) {
        super(activity, R.style.ShowDialog);
        this.mContext = activity;
    }

    public void changeColor() {
        // The spans are laid over a copy of the text from the layout, at fixed character offsets:
        // 177 to 183 and 184 to 190, end exclusive. If that text is shorter than 190 characters,
        // setSpan throws. If the text is edited, the links land on different characters.
        SpannableStringBuilder style = new SpannableStringBuilder(installContent.getText().toString());
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), RegisterAgreeActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each time the span is painted, its text is drawn in main_color with no
                // underline.
                ds.setColor(getContext().getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 177, 183, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // This link opens the same activity as the first one, but also passes a title and
                // a url extra, which the first link does not.
                getContext().startActivity(new Intent(getContext(), RegisterAgreeActivity.class)
                        .putExtra("title", "法律声明")
                        .putExtra("url", "https://www.legalsite.example/user/legal_statement.html")
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 184, 190, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        installContent.setMovementMethod(LinkMovementMethod.getInstance());
        installContent.setText(style);
        // Sets the colour drawn behind a link while it is pressed to white.
        installContent.setHighlightColor(getContext().getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_install);
        ButterKnife.bind(this);
        changeColor();
        // Neither a touch outside the dialog nor the back key closes it, so the user must tap one
        // of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @OnClick({R.id.install_agree, R.id.install_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.install_agree:
                mSharedPref = getContext().getSharedPreferences("install", Context.MODE_PRIVATE);
                // commit() writes synchronously, so "1" is stored under KEY_FIRST_INSTALL before
                // agree() runs.
                mSharedPref.edit().putString(Convention.KEY_FIRST_INSTALL, "1").commit();
                // The OCR client gets its app id and secret only on this path, after the user has
                // agreed.
                OcrApi.getInstance().setKey(Convention.OCR_APP_ID, Convention.OCR_APPSECRET);
                mContext.agree();
                dismiss();
                break;
            case R.id.install_disagree:
                // Declining ends the whole process rather than only closing the dialog.
                System.exit(0);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives a 980-pixel-wide dialog, centred on screen.
        params.width = d.getWidth() - 100;
        window.setAttributes(params);
    }

    public InstallDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
