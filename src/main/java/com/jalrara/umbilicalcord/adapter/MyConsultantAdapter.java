/*
 * A ListView adapter for one group's salesmen, showing each name and phone. Tapping a row that has
 * a phone number opens a dialog whose confirm button dials it through CallUtils and then closes.
 * The context must be an Activity, because dialling casts it.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.CallUtils;

import io.swagger.client.model.Salesman;

import java.util.List;

public class MyConsultantAdapter extends BaseAdapter {
    private Context context;
    private List<Salesman> list;

    public MyConsultantAdapter(Context context, List<Salesman> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a group without salesmen shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyConsultantHolder holder;
        View rowView;
        // A row is inflated, and its two text views cached in the tag, only when no recycled view
        // is passed in.
        if (view == null) {
            holder = new MyConsultantHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_consultant, viewGroup, false);
            holder.name = rowView.findViewById(R.id.name);
            holder.phone = rowView.findViewById(R.id.phone);
            rowView.setTag(holder);
        } else {
            holder = (MyConsultantHolder) view.getTag();
            rowView = view;
        }
        final Salesman bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        // A new listener is attached on every bind and captures the current bean, so a recycled
        // row calls the number it now shows.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with a null or empty phone number ignores the tap.
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    final ShowDialog showDialog = new ShowDialog(context);
                    // The dialog has no title, shows the number as its content, and has the
                    // default cancel button.
                    showDialog.setNoTitle();
                    showDialog.setContent(bean.getPhone());
                    showDialog.setCancel();
                    showDialog.setSure(R.string.call_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CallUtils.callPhone((Activity) context, bean.getPhone());
                            showDialog.dismiss();
                        }
                    });
                    showDialog.show();
                }
            }
        });
        return rowView;
    }

    class MyConsultantHolder {
        TextView name, phone;
    }
}
