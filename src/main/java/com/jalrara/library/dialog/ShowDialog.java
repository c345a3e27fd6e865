package com.jalrara.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrara.library.R;

/**
 * The app's confirmation dialog: a title, a message and a cancel and a sure button. Views are
 * inflated in the constructor, so the setters work before show(). Cancel closes the dialog unless
 * a listener is given; sure does only what its listener does.
 */
public class ShowDialog extends Dialog implements View.OnClickListener {
    TextView title, content, contentLeft, cancel, sure;
    View allView, line;
    Context context;

    public ShowDialog(Context context) {
        super(context, R.style.ShowDialog);
        this.context = context;
        allView = LayoutInflater.from(context).inflate(R.layout.dialog_show, null);
        title = allView.findViewById(R.id.title);
        content = allView.findViewById(R.id.content);
        contentLeft = allView.findViewById(R.id.content_left);
        cancel = allView.findViewById(R.id.cancel);
        sure = allView.findViewById(R.id.sure);
        line = allView.findViewById(R.id.line);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(allView);
    }

    public void setTitle(String str) {
        title.setText(str);
        title.setVisibility(View.VISIBLE);
    }

    public void setNoTitle() {
        title.setVisibility(View.GONE);
    }

    /**
     * Centred message.
     */
    public void setContent(String str) {
        content.setText(str);
        content.setVisibility(View.VISIBLE);
        contentLeft.setVisibility(View.GONE);
    }

    /**
     * Left-aligned message, for longer texts.
     */
    public void setContentleft(String str) {
        contentLeft.setText(str);
        contentLeft.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    /**
     * Cancel closes the dialog.
     */
    public void setCancel() {
        cancel.setOnClickListener(this);
    }

    public void setCancel(int text, View.OnClickListener onClickListener) {
        cancel.setText(context.getResources().getString(text));
        cancel.setOnClickListener(onClickListener);
    }

    /**
     * Only the sure button stays.
     */
    public void setNoCancel() {
        cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    public void setShowCancel() {
        cancel.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    public void setSure(int text, View.OnClickListener onClickListener) {
        sure.setText(context.getResources().getString(text));
        sure.setOnClickListener(onClickListener);
    }
}
