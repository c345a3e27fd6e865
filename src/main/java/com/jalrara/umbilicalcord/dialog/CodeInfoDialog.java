/*
 * Simple message dialog with a title, content and one button; the layout is inflated in the
 * constructor so the setters can fill it before show, and onCreate only installs it.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrara.umbilicalcord.R;

public class CodeInfoDialog extends Dialog implements View.OnClickListener{

    TextView title,sure,content;
    View allView;
    Context context;
    public CodeInfoDialog(Context context) {
        super(context, R.style.ShowDialog);
        this.context = context;
        allView = LayoutInflater.from(context).inflate(R.layout.dialog_code_info, null);
    }

    /**
     * Uses the given theme but inflates no layout; only the single-argument constructor prepares
     * allView and context.
     */
    public CodeInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Closes the dialog on any click; setSure installs the caller's listener on the button instead
     * of this one.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(allView);
    }

    public void setContent(String str) {
        content = allView.findViewById(R.id.content);
        content.setText(str);
    }

    /**
     * Resolves the string resource through the context saved by the constructor.
     */
    public void setContent(int str){
        content = allView.findViewById(R.id.content);
        content.setText(context.getResources().getString(str));
    }

    public void setNoTitle(){
        title = allView.findViewById(R.id.title);
        title.setVisibility(View.GONE);
    }

    /**
     * The button gets the caller's listener, so it closes the dialog only if that listener calls
     * dismiss.
     */
    public void setSure(int str, View.OnClickListener onClickListener){
        sure = allView.findViewById(R.id.sure);
        sure.setText(context.getResources().getString(str));
        sure.setOnClickListener(onClickListener);
    }

    public void setTitle(String str){
        title = allView.findViewById(R.id.title);
        title.setText(str);
    }
}
