package com.jalrara.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalrara.library.R;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.utils.WheelPicker;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The one-column picker with the extras its callers pass: "index" picks the list, "content" or
 * the wheel gives the item, and sure returns "data", "dataPosition" and the caller's "position".
 */
@RunWith(RobolectricTestRunner.class)
public class TextListActivityTest {

    /** ToolUtils' click gate remembers the last accepted tap across tests; start each one afresh. */
    @Before
    public void resetClickGate() throws Exception {
        Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    private TextListActivity start(Intent intent) {
        return Robolectric.buildActivity(TextListActivity.class, intent).setup().get();
    }

    @Test
    public void genderPickerStartsOnCurrentTextAndReturnsIt() {
        // As ImmunityInfoActivity opens it for the gender field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextListActivity.class)
                .putExtra("index", 16).putExtra("position", -1).putExtra("content", "女");
        TextListActivity activity = start(intent);
        assertEquals("性别", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, ((WheelPicker) activity.findViewById(R.id.wheel)).getSelectedItemPosition());

        activity.findViewById(R.id.sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("女", result.getStringExtra("data"));
        assertEquals(1, result.getIntExtra("dataPosition", 0));
        assertEquals(-1, result.getIntExtra("position", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrolledPayTypeIsReturnedForTheCallersRow() {
        // As ProductSetAdapter opens it for the pay type of row 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextListActivity.class)
                .putExtra("index", 3).putExtra("position", 2);
        TextListActivity activity = start(intent);
        WheelPicker wheel = activity.findViewById(R.id.wheel);
        assertEquals(0, wheel.getSelectedItemPosition());

        WheelDrag.drag(wheel, 3, 1);
        activity.findViewById(R.id.sure).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(activity.getResources().getStringArray(R.array.pay_type)[1], result.getStringExtra("data"));
        assertEquals(1, result.getIntExtra("dataPosition", 0));
        assertEquals(2, result.getIntExtra("position", 0));
    }
}
