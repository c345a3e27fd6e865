/*
 * Shows picked payment images followed by one trailing add slot, backed by an internal list that
 * starts empty. add appends an image and redraws. The count is always the image count plus one, so
 * the last position is the add slot. Taps on a row's image or delete icon go to the listener with
 * the row position, and the listener decides whether to open the camera or remove an image.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrara.library.utils.ImageTool;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class PayImgAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBean> list;
    private OpenCameraListener listener;

    public PayImgAdapter(Context context, OpenCameraListener listener) {
        this.context = context;
        this.listener = listener;

        // Starts empty, so at first only the add slot is shown.
        list = new ArrayList<>();
    }

    public void add(ImageBean imageFile) {
        list.add(imageFile);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 2 images the count is 3 and position 2 is the add slot.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the live list, so changes made through it show only after the caller triggers a
     * redraw.
     */
    public List<ImageBean> getList() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayImgHolder holder;
        if (convertView == null) {
            holder = new PayImgHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_img, parent, false);
            holder.show = convertView.findViewById(R.id.show);
            holder.delete = convertView.findViewById(R.id.delete);
            holder.add = convertView.findViewById(R.id.add);

            convertView.setTag(holder);
        } else {
            holder = (PayImgHolder) convertView.getTag();
        }

        // Listeners are reset on each bind so they carry this row's position. On the add slot the
        // delete icon is hidden, but an image tap still reports its position, which equals the
        // image count.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteImg(position);
            }
        });

        holder.show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openCamera(position);
            }
        });

        // Positions below the image count are real images; the one remaining position is the
        // trailing add slot.
        if (list.size() > position) {
            // A null image id loads the bean's image file; otherwise the source from getImageShow
            // is loaded.
            if (list.get(position).getImageId() == null) {
                ImageTool.show(context, list.get(position).getImageFile(), holder.show);
            } else {
                ImageTool.show(context, list.get(position).getImageShow(), holder.show);
            }
            holder.add.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            // The bitmap is also set to null so a picture left from an earlier binding of this
            // recycled view does not stay in the add slot.
            ImageTool.show(context, "", holder.show);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.show.setImageBitmap(null);
        }

        return convertView;
    }

    class PayImgHolder {
        ImageView show;
        ImageView delete;
        TextView add;
    }

    public interface OpenCameraListener {
        void openCamera(int position);

        void deleteImg(int position);
    }
}
