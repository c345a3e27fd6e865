/*
 * Supplies the rows of a contract-details action list. The constructor picks one label list from
 * the contract's protocol source, its type and the logged-in user's login type. getView binds each
 * label to a recycled row and shows a sign icon only on the signing row of a contract in a
 * matching state. The list is fixed at construction, so a changed contract or user needs a new
 * adapter.
 */
package com.jalrara.umbilicalcord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrara.library.utils.ToolUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.model.Contract;

import java.util.ArrayList;
import java.util.List;

public class AgreeDetailsListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private Contract contract;

    /**
     * Labels are chosen in order of precedence. Protocol source "2" yields only the single item
     * 支付, whatever the type. Otherwise types 9, 14, 15, 17 and 22 take a renewal array, types 25
     * to 30 an immunity array, and anything else the default array. For renewal and default, login
     * type 0 selects the user_ variant. Example: source null, type "14" and login type 1 gives
     * renewal_details_list.
     */
    public AgreeDetailsListAdapter(Context context, Contract contract) {
        this.context = context;
        if (!TextUtils.isEmpty(contract.getProtocolSource()) && contract.getProtocolSource().equals("2")) {
            list = new ArrayList<>();
            list.add("支付");
        } else if ("9".equals(contract.getType()) || "14".equals(contract.getType()) || "15".equals(contract.getType())||"17".equals(contract.getType())||"22".equals(contract.getType())) {
            if (SPuUtils.getUser().getLogin_type()==0){
                list = ToolUtils.changeArray(context, R.array.user_renewal_details_list);
            }else{
                list = ToolUtils.changeArray(context, R.array.renewal_details_list);
            }
        } else if ("25".equals(contract.getType()) ||"26".equals(contract.getType())||"27".equals(contract.getType())||"28".equals(contract.getType())||"29".equals(contract.getType())||"30".equals(contract.getType())) {
            list = ToolUtils.changeArray(context, R.array.immunity_details_list);
        } else {
            if (SPuUtils.getUser().getLogin_type()==0){
                list = ToolUtils.changeArray(context, R.array.user_details_list);
            }else{
                list = ToolUtils.changeArray(context, R.array.details_list);
            }
        }
        // Kept for getView, which reads its status and sign status on every bind.
        this.contract = contract;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgreeDetailsListHolder holder;
        // A row is inflated only when no recycled view is given, and its two child views are
        // cached in the tag. A recycled view reuses that holder, so text and icon visibility must
        // both be set on every call.
        if (convertView == null) {
            holder = new AgreeDetailsListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agree_details_list, parent, false);
            holder.item = convertView.findViewById(R.id.list_text);
            holder.signIcon = convertView.findViewById(R.id.list_img);
            convertView.setTag(holder);
        } else {
            holder = (AgreeDetailsListHolder) convertView.getTag();
        }
        holder.item.setText(list.get(position));
        // The icon shows only when the status is 2 or 3, the sign status is 1 and the row's label
        // is exactly 签字. The else branch hides an icon left visible on a recycled row.
        if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus()))&& "1".equals(contract.getSignStatus())&& "签字".equals(list.get(position))){
            holder.signIcon.setVisibility(View.VISIBLE);
        }else{
            holder.signIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds one row's label and sign icon so getView can skip the view lookups on reuse.
     */
    public class AgreeDetailsListHolder {
        TextView item;
        ImageView signIcon;
    }
}
