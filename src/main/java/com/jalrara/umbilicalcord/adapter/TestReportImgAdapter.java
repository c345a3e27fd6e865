/*
 * Shows a list of images loaded by URL with Glide, and opens BigImgActivity with the tapped
 * image's URL. getView inflates item_img only for a new row and keeps its ImageView in a holder
 * stored in the view tag. On every bind it loads the current URL and replaces the click listener.
 * The context must be a BaseActivity, because the tap handler casts it to start the viewer.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrara.library.activity.BigImgActivity;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;

import java.util.List;

public class TestReportImgAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;

    /**
     * Keeps the caller's URL list by reference; its size drives getCount.
     */
    public TestReportImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0; nothing here looks rows up through them.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TestReportImgHolder testReportImgHolder;
        View view;
        if (convertView == null) {
            testReportImgHolder = new TestReportImgHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
            testReportImgHolder.show = (ImageView) view.findViewById(R.id.show);
            view.setTag(testReportImgHolder);
        } else {
            view = convertView;
            testReportImgHolder = (TestReportImgHolder) view.getTag();
        }
        // Loading into the recycled ImageView lets Glide replace any request left from that view's
        // earlier row.
        Glide.with(context).load(list.get(position)).into(testReportImgHolder.show);
        // The listener is replaced on each bind so it captures this row's position; -1 is passed
        // as the request code.
        testReportImgHolder.show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).startActivityWithExtra(BigImgActivity.class,"url",list.get(position),false,-1);
            }
        });
        return view;
    }

    class TestReportImgHolder {
        ImageView show;
    }
}
