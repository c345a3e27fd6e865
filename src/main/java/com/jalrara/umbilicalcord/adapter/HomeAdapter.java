/*
 * Builds the home-screen grid of tiles, each an icon and title that opens a bundled PDF from
 * assets when tapped. titles and imgId are built in parallel in the constructor and must stay
 * aligned by index: a user with login type 1 gets an extra agreement-template tile at the front of
 * both. The PDF list comes from one of three string arrays chosen by login state and type, indexed
 * by the same position, so each array's order must match the tile order for that user. The user
 * data is read once at construction, so a login change needs a new adapter.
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

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> imgId;
    private List<String> titles;
    private List<String> pdfList;

    public HomeAdapter(Context context) {
        this.context = context;
        titles = new ArrayList<>();
        // This check and the one for imgId must agree, or titles and icons shift against each
        // other.
        if (SPuUtils.getUser().getLogin_type() == 1) {
            titles.add("协议范本");
        }
        titles.add("关于脐血库");
        titles.add("脐带血储存");
        titles.add("脐带储存");
        titles.add("储存流程");
        titles.add("预约参观");
        titles.add("联系我们");

        imgId = new ArrayList<>();
        if (SPuUtils.getUser().getLogin_type() == 1) {
            imgId.add(R.mipmap.model_agreement);
        }
        imgId.add(R.mipmap.about_cord);
        imgId.add(R.mipmap.cord_storage);
        imgId.add(R.mipmap.umbilical_storage);
        imgId.add(R.mipmap.storage_process);
        imgId.add(R.mipmap.order_visit);
        imgId.add(R.mipmap.contact_us);

        // An empty token means not logged in; logged-in users of type 0 get homePdf and every
        // other type gets sales_homePdf.
        if (context != null) {
            // 判断是否登录
            if (TextUtils.isEmpty(SPuUtils.getUser().getToken())) {
                // 没有登录
                pdfList = Arrays.asList(context.getResources().getStringArray(R.array.homePdfnologin));
            } else {
                if (SPuUtils.getUser().getLogin_type() == 0) {
                    pdfList = Arrays.asList(context.getResources().getStringArray(R.array.homePdf));
                } else {
                    // 销售代表登录
                    pdfList = Arrays.asList(context.getResources().getStringArray(R.array.sales_homePdf));
                }
            }
        }
    }

    @Override
    public int getCount() {
        // The tile count follows imgId, so titles and pdfList need at least this many entries.
        return imgId.size();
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

        SalesHomeHolder holder = null;
        if (convertView == null) {
            holder = new SalesHomeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            holder.name = convertView.findViewById(R.id.item_name);
            holder.show = convertView.findViewById(R.id.item_show);
            convertView.setTag(holder);
        } else {
            holder = (SalesHomeHolder) convertView.getTag();
        }

        // For example, for login type 1, position 0 shows model_agreement with "协议范本"; for other
        // types position 0 is about_cord with "关于脐血库".
        holder.show.setImageResource(imgId.get(position));
        holder.name.setText(titles.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured tile position picks the PDF at the same index.
                PdfUtils.downloadAssetsPdfRead(context, pdfList.get(position));
            }
        });
        return convertView;
    }

    class SalesHomeHolder {
        TextView name;
        ImageView show;
    }
}
