package com.jalrara.library.interfaces;

import android.view.View;

/**
 * Row click callback of the app's plain adapters. object is the row's data item, of whatever type
 * the adapter holds.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, Object object);
}
