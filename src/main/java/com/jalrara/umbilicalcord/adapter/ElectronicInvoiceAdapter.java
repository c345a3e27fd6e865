/*
 * Backs an AdapterView of electronic invoices using the view-holder pattern: a row is inflated
 * once, its date TextView is cached in the view's tag, and the row is reused on later calls. Each
 * row shows the invoice date and, when tapped, hands the invoice URL to PdfUtils.downloadPdfRead
 * with a title made of "发票" plus the current time. The list is held by reference, so the caller
 * changes it in place and then calls notifyDataSetChanged.
 */
package com.jalrara.umbilicalcord.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.MyDateUtils;
import com.jalrara.umbilicalcord.utils.PdfUtils;

import io.swagger.client.model.EInvoiceVO;

import java.util.List;

public class ElectronicInvoiceAdapter extends BaseAdapter {

    private Context context;
    private List<EInvoiceVO> list;

    public ElectronicInvoiceAdapter(Context context, List<EInvoiceVO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list passed in.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ElectronicInvoiceAdapter.ElectronicInvoiceHolder holder = null;
        if (convertView == null) {
            holder = new ElectronicInvoiceAdapter.ElectronicInvoiceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_electronic_invoice, parent, false);
            holder.date = convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (ElectronicInvoiceAdapter.ElectronicInvoiceHolder) convertView.getTag();
        }

        holder.date.setText(list.get(position).getInvoiceDate());
        // The listener is replaced on every bind, so the captured position always refers to the
        // row currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity.
                PdfUtils.downloadPdfRead((Activity) context, list.get(position).getInvoiceUrl(), "发票" + MyDateUtils.getNowTime());
            }
        });
        return convertView;
    }

    class ElectronicInvoiceHolder {
        TextView date;
    }
}
