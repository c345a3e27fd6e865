/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): a dialog at
 * the bottom of the screen with up to three linked columns (e.g. province, city, district).
 * Picking in one column refills the columns after it; the confirm button hands the three chosen
 * indexes to the OnOptionsSelectListener. Items show IPickerViewData's text, else toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final ListView[] mColumns = new ListView[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundColor);
        // Tapping the mask always closes the dialog here; the library lets the builder turn that
        // off with setOutSideCancelable.
        root.setOnClickListener(v -> mDialog.dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = titleText(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView title = titleText(context, builder.titleText, 0xFF000000);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleText(context, "确定", builder.submitColor);
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mBuilder.listener != null) {
                mBuilder.listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < mColumns.length; i++) {
            final int level = i;
            ListView column = new ListView(context);
            column.setDivider(null);
            column.setAdapter(new ColumnAdapter(level));
            // A row is chosen by tapping it, unlike the library's wheels, which select the item
            // that scrolling stops on.
            column.setOnItemClickListener((parent, view, position, id) -> select(level, position));
            mColumns[i] = column;
            columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        panel.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Sets the three levels: options2.get(i) are the children of options1's item i, and
     * options3.get(i).get(j) the children of options2.get(i)'s item j. Later levels may be null.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mColumns[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mColumns[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        // Every column starts at its first item, because this stub has no setSelectOptions to
        // start elsewhere as the library does.
        select(0, 0);
    }

    public void show() {
        mDialog.show();
    }

    private void select(int level, int position) {
        mSelected[level] = position;
        for (int i = level + 1; i < mSelected.length; i++) {
            mSelected[i] = 0;
        }
        for (int i = level; i < mColumns.length; i++) {
            ((BaseAdapter) mColumns[i].getAdapter()).notifyDataSetChanged();
            if (i > level) {
                mColumns[i].setSelection(0);
            }
        }
    }

    /** The items of a column, given the choices in the columns before it. */
    private List<?> items(int level) {
        if (level == 0) {
            return mOptions1 == null ? Collections.emptyList() : mOptions1;
        }
        if (level == 1) {
            return child(mOptions2, mSelected[0]);
        }
        List<List<T>> cities = child(mOptions3, mSelected[0]);
        return cities.isEmpty() ? cities : child(cities, mSelected[1]);
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private TextView titleText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mBuilder.context.getResources().getDisplayMetrics());
    }

    private class ColumnAdapter extends BaseAdapter {
        private final int mLevel;

        ColumnAdapter(int level) {
            mLevel = level;
        }

        @Override
        public int getCount() {
            return items(mLevel).size();
        }

        @Override
        public Object getItem(int position) {
            return items(mLevel).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setSingleLine(true);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize);
                int lineHeight = view.getLineHeight();
                int padding = (int) (lineHeight * Math.max(0f, mBuilder.lineSpacingMultiplier - 1f) / 2f);
                view.setPadding(dp(4), padding, dp(4), padding);
            }
            Object item = getItem(position);
            view.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            // textColorCenter colours the tapped row here, whereas the library uses it for the
            // item in the wheel's centre.
            view.setTextColor(position == mSelected[mLevel] ? mBuilder.textColorCenter : mBuilder.textColorOut);
            return view;
        }
    }
}
