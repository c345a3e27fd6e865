/*
 * Bottom sheet with a wheel picker listing the display values of child paper types, handing the
 * chosen position back to BabyDetailActivity.sure. The constructor fixes the window at the bottom,
 * full display width, with 0.4 dim; onCreate inflates the layout and fills the wheel from mdata.
 * The wheel listener keeps choose current so the sure button reports the latest position.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrara.library.utils.WheelPicker;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.mine.BabyDetailActivity;

import io.swagger.client.model.ChildPaperTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class  BabyIdcardDialog extends Dialog {

    public BabyIdcardDialog(BabyDetailActivity context, List<ChildPaperTypeDTO> mdata) {
        super(context, R.style.BabyBottomDialog);
        this.context = context;
        this.mdata = mdata;
        // lp.width below is set to the display width in pixels, so the row spans the screen even
        // after setAttributes replaces the layout params.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽高
        getWindow().setGravity(Gravity.BOTTOM); //显示在底部
        Window window = this.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.4f;
        lp.width = (int) (d.getWidth() * 1);
        window.setAttributes(lp);
    }
    /**
     * Source list; its indices match wheel positions and the index passed to sure.
     */
    private List<ChildPaperTypeDTO> mdata=new ArrayList<>();
    private List<String> reslist=new ArrayList<>();
    private BabyDetailActivity context;
        private WheelPicker wheel;
    /**
     * Current wheel position; starts at 0 and keeps its value between shows, since onCreate runs
     * only once.
     */
    private int choose=0;
    private TextView cancel, sure;
    private String text;
private View footView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        footView = LayoutInflater.from(context).inflate(R.layout.baby_choose_layout, null);
                wheel =  footView.findViewById(R.id.wheel);
                sure = footView.findViewById(R.id.sure);
                cancel = footView.findViewById(R.id.cancel);
        setContentView(footView);
        reslist = new ArrayList<>();
        // Each entry's getValue() is converted with toString(), so a null value throws here.
        for(int i=0;i<mdata.size();i++){
            reslist.add(mdata.get(i).getValue().toString());
        }
        wheel.setData(reslist);
        wheel.setCyclic(false);
        wheel.setSelected(true);
        wheel.setSelectedItemPosition(choose);
        wheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                choose=position;
            }
        });




        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only passes the index; the dialog stays open unless the activity dismisses it,
                // whereas cancel just closes.
                context.sure(choose);
            }
        });
    }
}
