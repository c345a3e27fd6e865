/*
 * Lists payment options as rows with an icon, a name and a checkbox, keeping at most one option
 * selected through a single position index. Each bind rewrites the bean's check flag from that
 * index, so the beans' flags reflect the selection only after their rows are drawn. Tapping a
 * checkbox toggles the selection at that row, tells the listener and redraws all rows.
 * setSelectPosition sets the selection from outside.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.PayBean;

import java.util.List;

public class PayAdapter extends BaseAdapter {
    private Context context;
    private List<PayBean> list;
    private SelectPayListener listener;
    /**
     * -1 means nothing is selected; 2 would check the third option.
     */
    private int selectPosition = -1;

    public PayAdapter(Context context, List<PayBean> list, SelectPayListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public List<PayBean> getList() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayHolder holder;
        if (convertView == null) {
            holder = new PayHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay, parent, false);
            holder.icon = convertView.findViewById(R.id.pay_icon);
            holder.name = convertView.findViewById(R.id.pay_name);
            holder.check = convertView.findViewById(R.id.pay_check);

            convertView.setTag(holder);
        } else {
            holder = (PayHolder) convertView.getTag();
        }

        holder.icon.setImageResource(list.get(position).getImg());
        holder.name.setText(list.get(position).getName());

        // The bean flag is overwritten on every bind, so any check state set on the beans
        // elsewhere is replaced by selectPosition.
        list.get(position).setCheck(position == selectPosition);
        holder.check.setChecked(list.get(position).isCheck());
        // A new listener on each bind carries this row's position instead of the one the recycled
        // view was first built for.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row again clears the choice to -1, and tapping another row
                // moves it there. The listener gets the tapped position in both cases, so it
                // cannot tell a clear from a select by the argument alone.
                if (position == selectPosition) {//取消
                    selectPosition = -1;
                } else {
                    selectPosition = position;
                }
                listener.changeSelectPay(position);

                // Redrawing rebinds every row, which unchecks the previously selected one.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class PayHolder {
        ImageView icon;
        TextView name;
        CheckBox check;
    }

    /**
     * Does not call the listener; it only moves the mark and redraws.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public interface SelectPayListener {
        void changeSelectPay(int position);
    }
}
