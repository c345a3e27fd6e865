package com.zhy.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

/** Taps never select more tags than setMaxSelectCount allows; with 1 a tap moves the selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    @Test
    public void keepsAtMostMaxSelection() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        };
        layout.setMaxSelectCount(2);
        layout.setAdapter(adapter);

        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        assertFalse(((Checkable) layout.getChildAt(2)).isChecked());

        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), layout.getSelectedList());

        layout.setMaxSelectCount(1);
        layout.getChildAt(3).performClick();
        layout.getChildAt(0).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0)), layout.getSelectedList());
        assertTrue(((Checkable) layout.getChildAt(0)).isChecked());
        assertFalse(((Checkable) layout.getChildAt(3)).isChecked());

        adapter.setSelectedList(2);
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
        adapter.setSelectedList(new HashSet<Integer>());
        assertTrue(layout.getSelectedList().isEmpty());
    }
}
