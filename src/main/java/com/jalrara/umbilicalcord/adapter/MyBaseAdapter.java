/*
 * An abstract ListView adapter that keeps a typed item list and the owning BaseActivity for
 * subclasses, which supply getView. Both addItems methods change the list without notifying, so
 * callers must refresh afterwards. clear refreshes by itself.
 */
package com.jalrara.umbilicalcord.adapter;

import android.util.AndroidRuntimeException;
import android.widget.BaseAdapter;

import com.jalrara.umbilicalcord.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> mDataList;
    protected BaseActivity mActivity;

    public MyBaseAdapter(BaseActivity activity) {
        this(activity, new ArrayList());
    }

    public MyBaseAdapter(BaseActivity activity, List<T> list) {
        mActivity = activity;
        // The field is set before this check, but a null activity still ends construction with an
        // AndroidRuntimeException.
        if (activity == null) {
            throw new AndroidRuntimeException(" activity parameter can not be Null");
        }
        mDataList = list;
    }

    public void addItems(int position, List<T> list) {
        // Inserts at the given index, so a position beyond the list size throws
        // IndexOutOfBoundsException.
        mDataList.addAll(position, list);
    }

    public void addItems(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }
}
