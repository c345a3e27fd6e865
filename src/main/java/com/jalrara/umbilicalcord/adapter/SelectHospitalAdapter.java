/*
 * Lists hospital names in a RecyclerView from one of two sources chosen by index. With index 1 it
 * shows Hospital objects from salesList; otherwise it shows maps from list, read by their
 * "hospitalName" key. add and addSales each replace one source and refresh, and clear empties
 * both. A tap passes the position and the matching Hospital or Map to the OnItemClickListener, so
 * the receiver must cast by the same index.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrara.library.interfaces.OnItemClickListener;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.Hospital;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectHospitalAdapter extends RecyclerView.Adapter<SelectHospitalAdapter.SelectHospitalHolder> {

    private Context context;
    /**
     * Fixed at construction: 1 selects salesList for count, binding and clicks, and any other
     * value selects list.
     */
    private int index;
    private List<Map> list;
    private List<Hospital> salesList;
    private OnItemClickListener listener;

    public SelectHospitalAdapter(Context context, OnItemClickListener listener, int index) {
        this.context = context;
        this.listener = listener;
        this.index = index;
        list = new ArrayList<>();
        salesList = new ArrayList<>();
    }

    /**
     * Replaces the map list rather than appending to it.
     */
    public void add(List<Map> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addSales(List<Hospital> list2) {
        salesList.clear();
        this.salesList.addAll(list2);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        this.salesList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only the list chosen by index is counted, so filling the other one changes nothing on
        // screen.
        if (index == 1) {
            return salesList.size();
        } else {
            return list.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHospitalHolder holder, int position) {
        if (index == 1) {
            holder.name.setText(salesList.get(position).getHospitalName());
        } else {
            // Each map needs a non-null "hospitalName" entry, since toString is called on it.
            holder.name.setText(list.get(position).get("hospitalName").toString());
        }

    }

    @NonNull
    @Override
    public SelectHospitalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hospital, parent, false);
        return new SelectHospitalHolder(view);
    }

    class SelectHospitalHolder extends RecyclerView.ViewHolder {

        TextView name;

        public SelectHospitalHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text);
            // Sets 20dp of horizontal and 10dp of vertical padding, converted to pixels for the
            // screen density.
            name.setPadding(ToolUtils.dip2px(context, 20), ToolUtils.dip2px(context, 10), ToolUtils.dip2px(context, 20), ToolUtils.dip2px(context, 10));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 1) {
                        // getLayoutPosition gives the position as currently laid out, so the
                        // object passed belongs to the row the user tapped.
                        listener.onItemClick(v, getLayoutPosition(), salesList.get(getLayoutPosition()));
                    } else {
                        listener.onItemClick(v, getLayoutPosition(), list.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
