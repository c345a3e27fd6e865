/*
 * Feeds a list of titles to a grid: getView puts the title at each position into a cell, reusing a
 * recycled cell when the grid offers one.
 */
package com.jalrara.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrara.library.R;

import java.util.List;

/**
 * Header cells of a table shown in a GridView: one cell per title.
 */
public class TitleAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public TitleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when titles are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false lets the grid add the cell itself, while the parent still supplies the
            // layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_library_title, parent, false);
        }
        TextView title = convertView.findViewById(R.id.library_title);
        title.setText(list.get(position));
        return convertView;
    }
}
