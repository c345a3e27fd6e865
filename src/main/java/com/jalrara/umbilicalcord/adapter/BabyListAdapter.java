/*
 * Lists BabyInfoBean records in a RecyclerView, each row showing the mother's name and up to two
 * pairs of protocol and storage ids. onBindViewHolder picks which pairs to show from which
 * protocol ids are present and stores the row position in the item view's tag. The adapter itself
 * is the click listener for every row. On a click it reads that tag back and forwards the view and
 * position to the registered OnItemClickListener.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrara.umbilicalcord.R;

import io.swagger.client.model.BabyInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BabyListAdapter extends RecyclerView.Adapter<BabyListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference, so
     * the caller's changes show up in the count and bindings.
     */
    private List<BabyInfoBean> mData = new ArrayList<>();

    /**
     * This stays null until setOnItemClickListener is called, and clicks before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public BabyListAdapter(Context context, List<BabyInfoBean> data) {
        this.mContext = context;
        this.mData = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public void onClick(View v) {
        // The tag holds the position stored at the last bind, and the cast unboxes it to an int.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The holder keeps each value TextView together with its LinearLayout container, so bind can
     * show or hide a whole label-and-value row at once.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView id;
        TextView qxxy_code;
        TextView qx_code;
        TextView qdxy_code;
        TextView qd_code;
        LinearLayout qxxy_code_view;
        LinearLayout qx_code_view;
        LinearLayout qdxy_code_view;
        LinearLayout qd_code_view;


        public MyViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            qxxy_code = (TextView) itemView.findViewById(R.id.qxxy_code);
            qx_code = (TextView) itemView.findViewById(R.id.qx_code);
            qdxy_code = (TextView) itemView.findViewById(R.id.qdxy_code);
            qd_code = (TextView) itemView.findViewById(R.id.qd_code);

            qxxy_code_view = (LinearLayout) itemView.findViewById(R.id.qxxy_code_view);
            qx_code_view = (LinearLayout) itemView.findViewById(R.id.qx_code_view);
            qdxy_code_view = (LinearLayout) itemView.findViewById(R.id.qdxy_code_view);
            qd_code_view = (LinearLayout) itemView.findViewById(R.id.qd_code_view);
        }


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.id.setText(mContext.getText(R.string.maternal_name)+"："+mData.get(position).getMotherName());
        // The code handles three cases. If both protocol ids are non-empty, all four rows show. If
        // only the blood protocol id is present, only the blood rows show. Otherwise only the
        // umbilical rows show, which includes the case where both ids are empty and the rows show
        // empty values. Every branch sets all four visibilities, so a recycled row keeps nothing
        // from its previous binding.
        if (!TextUtils.isEmpty(mData.get(position).getBloodProtocolId()) && !TextUtils.isEmpty(mData.get(position).getUmbilicalProtocolId())) {
            holder.qxxy_code_view.setVisibility(View.VISIBLE);
            holder.qx_code_view.setVisibility(View.VISIBLE);
            holder.qdxy_code_view.setVisibility(View.VISIBLE);
            holder.qd_code_view.setVisibility(View.VISIBLE);
            holder.qxxy_code.setText(mData.get(position).getBloodProtocolId());
            holder.qx_code.setText(mData.get(position).getBloodStorageId());
            holder.qdxy_code.setText(mData.get(position).getUmbilicalProtocolId());
            holder.qd_code.setText(mData.get(position).getUmbilicalStorageId());
        } else if (!TextUtils.isEmpty(mData.get(position).getBloodProtocolId()) && TextUtils.isEmpty(mData.get(position).getUmbilicalProtocolId()))
        {
            holder.qxxy_code_view.setVisibility(View.VISIBLE);
            holder.qxxy_code.setText(mData.get(position).getBloodProtocolId());
            holder.qx_code_view.setVisibility(View.VISIBLE);
            holder.qx_code.setText(mData.get(position).getBloodStorageId());
            holder.qdxy_code_view.setVisibility(View.GONE);
            holder.qd_code_view.setVisibility(View.GONE);
        }

        else {
            holder.qxxy_code_view.setVisibility(View.GONE);
            holder.qx_code_view.setVisibility(View.GONE);
            holder.qdxy_code_view.setVisibility(View.VISIBLE);
            holder.qdxy_code.setText(mData.get(position).getUmbilicalProtocolId());
            holder.qd_code_view.setVisibility(View.VISIBLE);
            holder.qd_code.setText(mData.get(position).getUmbilicalStorageId());
        }


        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new item view gets this adapter as its single click listener, and later binds only
        // refresh the position tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.babylist_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

}
