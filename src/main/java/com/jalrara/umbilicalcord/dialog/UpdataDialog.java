/*
 * Shows a version-update prompt with the given version name and description, and starts the
 * download through MainActivity.getdownload when the user confirms. The constructor only stores
 * the values; onCreate builds the view, sizes the window and sets up the buttons. When updatatype
 * is "1", the second bottom row is shown and the dialog stays up after confirming; any other value
 * shows the first row and closes it after confirming.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.MainActivity;

public class UpdataDialog extends AlertDialog {
    private TextView vision_name;
    private TextView vision_content;
    private TextView cancel;
    private TextView sure;
    private String updatatype;
    private String download_url;
    private String visioncontent;
    private String visionname;
    private MainActivity context;
    private LinearLayout bottomLayout1;
    private RelativeLayout bottomLayout2;
    private Button only_sure;

    /**
     * Takes MainActivity rather than a plain Context because the button handlers call its
     * getdownload method.
     */
    public UpdataDialog(MainActivity context, String updatatype,
                        String visionname, String visioncontent, String download_url) {
        super(context);
        this.context = context;
        this.updatatype = updatatype;
        this.download_url = download_url;
        this.visionname = visionname;
        this.visioncontent = visioncontent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.updata_dialog_layout);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        vision_name = findViewById(R.id.vision_name);
        vision_content = findViewById(R.id.vision_content);
        vision_name.setText(visionname);
        vision_content.setText(visioncontent);
        bottomLayout1 = findViewById(R.id.bottomLayout1);
        bottomLayout2 = findViewById(R.id.bottomLayout2);
        only_sure = findViewById(R.id.only_sure);
        // equals is called on updatatype, so it must be non-null here and in both click handlers.
        if (updatatype.equals("1")) {
            bottomLayout1.setVisibility(View.GONE);
            bottomLayout2.setVisibility(View.VISIBLE);
        } else {
            bottomLayout1.setVisibility(View.VISIBLE);
            bottomLayout2.setVisibility(View.GONE);
        }
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // dimAmount 0.40 darkens the screen behind the dialog, and the width is 80% of the
        // display, for example 864 px on a 1080 px screen.
        p.dimAmount = (float) 0.40;
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        setCanceledOnTouchOutside(false);// dialog以外点击无响应
        // Together with the line above, only the buttons can close the dialog.
        setCancelable(false);// 返回键无响应
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        sure.setOnClickListener(v -> {
                    // Made unclickable first so repeated taps don't start more than one download;
                    // it is never enabled again, which matters when type "1" keeps the dialog
                    // open.
                    sure.setClickable(false);
                    context.getdownload(download_url);
                    ToastUtils.showToast(context, "已切换到后台下载更新");
                    if (!updatatype.equals("1")) {
                        dismiss();
                    }
                }
        );
        // Does the same as sure, for the single button in the other bottom row.
        only_sure.setOnClickListener(v -> {
            only_sure.setClickable(false);
            context.getdownload(download_url);
            ToastUtils.showToast(context, "已切换到后台下载更新");

            if (!updatatype.equals("1")) {
                dismiss();
            }
        });
    }
}
