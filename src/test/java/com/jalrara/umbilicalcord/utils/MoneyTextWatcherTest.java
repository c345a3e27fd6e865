/*
 * Checks MoneyTextWatcher two ways: its static isNumeric check alone, and the watcher attached to
 * a Robolectric EditText, where each setText fires it and the field's text is rewritten in place.
 */
package com.jalrara.umbilicalcord.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bar codes and kit batch numbers must be digits only; an amount field keeps one point and at
 * most two decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    @Test
    public void digitsOnly() {
        assertTrue(MoneyTextWatcher.isNumeric("20240501"));
        assertFalse(MoneyTextWatcher.isNumeric("2024A"));
        // isNumeric rejects the empty string as well as letters.
        assertFalse(MoneyTextWatcher.isNumeric(""));
    }

    @Test
    public void amountInput() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new MoneyTextWatcher(amount));
        // A third decimal is cut off, a leading point gets a 0 before it, and leading zeros are
        // dropped, as the next three assertions show.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".5");
        assertEquals("0.5", amount.getText().toString());
        amount.setText("007");
        assertEquals("7", amount.getText().toString());
    }
}
