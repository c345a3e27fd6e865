/*
 * Confirmation dialog that shows the contract party and the parents' names, ID documents and phone
 * numbers before a contract is created. The constructor inflates the layout and finds every field
 * so setInfo can fill them before show; onCreate installs the view and wires both buttons. setInfo
 * hides the parent rows not named as party A, picks a document label per card type code, then
 * recolors each line's label prefix. Confirming calls MyListener.onCallBack and closes; the other
 * button only closes.
 */
package com.jalrara.umbilicalcord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.Family;

import java.util.List;

public class CheckInfoDialog extends Dialog implements View.OnClickListener {
    private TextView a_info, mother_name, father_name, mother_id, father_id, mother_phone, father_phone, repeat, sure;
    private View footView;
    private Context context;

    /**
     * Told only of confirmation; may be null, which onClick checks.
     */
    public MyListener listener;

    public CheckInfoDialog(Context context, MyListener listener) {
        super(context, R.style.ShowDialog);
        this.context = context;
        this.listener = listener;
        footView = LayoutInflater.from(context).inflate(R.layout.dialog_check_info, null);
        a_info = footView.findViewById(R.id.a_info);
        mother_name = footView.findViewById(R.id.mother_name);
        father_name = footView.findViewById(R.id.father_name);
        mother_id = footView.findViewById(R.id.mother_id);
        father_id = footView.findViewById(R.id.father_id);
        mother_phone = footView.findViewById(R.id.mother_phone);
        father_phone = footView.findViewById(R.id.father_phone);
        repeat = footView.findViewById(R.id.repeat);
        sure = footView.findViewById(R.id.sure);
    }

    /**
     * Uses the default theme and ignores themeResId; no views are inflated or found and no
     * listener is set.
     */
    public CheckInfoDialog(Context context, int themeResId) {
        super(context);
    }

    /**
     * Clicks act only when ToolUtils.isFastClick() returns true; otherwise the tap is dropped.
     */
    @Override
    public void onClick(View v) {
        if (ToolUtils.isFastClick()) {
            if (v.getId() == R.id.repeat) {
                dismiss();
            } else if (v.getId() == R.id.sure) {
                // Listener runs before dismiss, while the dialog is still showing.
                if (null != listener)
                    listener.onCallBack();
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(footView);
        repeat.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    private CreateContractParam param;
    private List<String> checkList;

    /**
     * Relies on the views found by the listener constructor; reads party and family data from
     * param, while checkList is only stored.
     */
    public void setInfo(CreateContractParam param, List<String> checkList) {
        this.param = param;
        this.checkList = checkList;
        String name = "";
        // PartyA "0" shows only the mother's rows, "1" only the father's, and any other value both
        // parents, naming both in the header.
        if(param.getPartyA().equals("0")){
            father_name.setVisibility(View.GONE);
            father_id.setVisibility(View.GONE);
            father_phone.setVisibility(View.GONE);
            name = "母亲";
        }else if (param.getPartyA().equals("1")) {
            mother_id.setVisibility(View.GONE);
            mother_name.setVisibility(View.GONE);
            mother_phone.setVisibility(View.GONE);
            name = "父亲";
        } else {
            name = "母亲、父亲";
        }
        Family family = param.getFamily();
        a_info.setText("甲方信息：" + name);
        mother_name.setText("母亲姓名：" + family.getMotherName());
        String motherType = "";
        // Maps card type codes "1" to "8" to resource labels; any other code falls back to a
        // generic label, and the father's block below does the same.
        if (family.getMotherCardType().equals("1")) {
            motherType = getContext().getResources().getString(R.string.passports);
        } else if (family.getMotherCardType().equals("2")) {
            motherType = getContext().getResources().getString(R.string.certificate_officerss);
        } else if (family.getMotherCardType().equals("3")) {
            motherType = getContext().getResources().getString(R.string.taiwan_compatriotss);
        } else if (family.getMotherCardType().equals("4")) {
            motherType = getContext().getResources().getString(R.string.id_cards);
        } else if (family.getMotherCardType().equals("5")) {
            motherType = getContext().getResources().getString(R.string.taiwan_pass_num);
        } else if (family.getMotherCardType().equals("6")) {
            motherType = getContext().getResources().getString(R.string.permanent_residence_num);
        } else if (family.getMotherCardType().equals("7")) {
            motherType = getContext().getResources().getString(R.string.xianggang_pass_num);
        } else if (family.getMotherCardType().equals("8")) {
            motherType = getContext().getResources().getString(R.string.aomen_pass_num);
        } else {
            motherType = "证件号：";
        }
        mother_id.setText(motherType + family.getMotherCardNum());
        father_name.setText("父亲姓名：" + family.getFatherName());
        String fatherType = "";
        if (family.getFatherCardType().equals("1")) {
            fatherType = getContext().getResources().getString(R.string.passports);
        } else if (family.getFatherCardType().equals("2")) {
            fatherType = getContext().getResources().getString(R.string.certificate_officerss);
        } else if (family.getFatherCardType().equals("3")) {
            fatherType = getContext().getResources().getString(R.string.taiwan_compatriotss);
        } else if (family.getFatherCardType().equals("4")) {
            fatherType = getContext().getResources().getString(R.string.id_cards);
        } else if (family.getFatherCardType().equals("5")) {
            fatherType = getContext().getResources().getString(R.string.taiwan_pass_num);
        } else if (family.getFatherCardType().equals("6")) {
            fatherType = getContext().getResources().getString(R.string.permanent_residence_num);
        } else if (family.getFatherCardType().equals("7")) {
            fatherType = getContext().getResources().getString(R.string.xianggang_pass_num);
        } else if (family.getFatherCardType().equals("8")) {
            fatherType = getContext().getResources().getString(R.string.aomen_pass_num);
        } else {
            fatherType = "证件号：";
        }
        father_id.setText(fatherType + family.getFatherCardNum());
        mother_phone.setText("手机号码：" + family.getMotherMobile());
        father_phone.setText("手机号码：" + family.getFatherMobile());

        // Must follow all setText calls because it reads each view's text back; 0 to 5 spans
        // five-character labels such as "母亲姓名：".
        a_info.setText(ToolUtils.setColorType(a_info.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, 5));
        mother_name.setText(ToolUtils.setColorType(mother_name.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, 5));
        // Document labels come from resources and vary in length, so the range ends just after the
        // full-width colon; with no colon indexOf gives -1 and the range is 0 to 0.
        mother_id.setText(ToolUtils.setColorType(mother_id.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, mother_id.getText().toString().indexOf("：") + 1));
        mother_phone.setText(ToolUtils.setColorType(mother_phone.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, 5));
        father_name.setText(ToolUtils.setColorType(father_name.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, 5));
        father_id.setText(ToolUtils.setColorType(father_id.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, father_id.getText().toString().indexOf("：") + 1));
        father_phone.setText(ToolUtils.setColorType(father_phone.getText().toString(), context.getResources().getColor(R.color.edit_text), 0, 5));
    }

    /**
     * Callback fired when the user confirms the shown details.
     */
    public interface MyListener {
        void onCallBack();
    }
}
