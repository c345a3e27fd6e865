package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A child click reaches the listener only for ids registered with addOnClickListener, with the
 * row's data position: the layout position less the header row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    @Test
    public void childClickGivesPositionLessHeader() {
        Context context = RuntimeEnvironment.getApplication();
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
            }
        };
        adapter.addHeaderView(new TextView(context));
        final int[] position = {-1};
        final Object[] item = {null};
        adapter.setOnItemChildClickListener((a, view, p) -> {
            position[0] = p;
            item[0] = a.getItem(p);
        });

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(4, adapter.getItemCount());

        View row = recyclerView.findViewHolderForLayoutPosition(2).itemView;
        row.findViewById(android.R.id.text2).performClick();
        assertEquals(1, position[0]);
        assertEquals("b", item[0]);

        // text1 was not registered, so it reports nothing.
        position[0] = -1;
        assertFalse(row.findViewById(android.R.id.text1).performClick());
        assertEquals(-1, position[0]);
    }
}
