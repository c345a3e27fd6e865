/*
 * A ListView adapter that groups consultants by hospital. Each row shows a hospital name above a
 * MyListView filled with that group's salesmen. Rows are reached by position in getView, because
 * getItem and getItemId return no data.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrara.library.views.MyListView;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.MyConsultantVO;

import java.util.ArrayList;
import java.util.List;

public class MyAllConsultantAdapter extends BaseAdapter {
    private Context context;
    private List<MyConsultantVO> list;

    public MyAllConsultantAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the held list and refreshes the view. The argument must not be null, and earlier
     * items are kept, so repeated calls accumulate.
     */
    public void add(List<MyConsultantVO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        MyAllConsultantHolder holder;
        View rowView;
        // A row is inflated, and its views cached in a tagged holder, only when no recycled row is
        // given.
        if (view == null) {
            holder = new MyAllConsultantHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_all_consultant, viewGroup, false);
            holder.hospitalName = rowView.findViewById(R.id.hospital_name);
            holder.listView = rowView.findViewById(R.id.listView);
            rowView.setTag(holder);
        } else {
            holder = (MyAllConsultantHolder) view.getTag();
            rowView = view;
        }
        MyConsultantVO bean = list.get(position);
        holder.hospitalName.setText(bean.getConsultantHospital());
        // The nested adapter is rebuilt on each call, so a recycled row always shows the salesmen
        // for its current position.
        MyConsultantAdapter adapter = new MyConsultantAdapter(context, bean.getSalesManList());
        holder.listView.setAdapter(adapter);
        return rowView;
    }

    class MyAllConsultantHolder {
        TextView hospitalName;
        MyListView listView;
    }
}
