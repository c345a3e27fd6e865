package com.jalrara.umbilicalcord.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks the agreement and account forms rest on: the 18-digit ID with its checksum (and the
 * birthday and gender read from it), and the mainland mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void idCard() {
        assertTrue(IDCardUtils.validate_effective("11010519491231002X"));
        assertEquals("1949-12-31", IDCardUtils.getIDCardBirthDay("11010519491231002X"));
        assertEquals("女", IDCardUtils.getIDCardGender("11010519491231002X"));
        assertEquals("男", IDCardUtils.getIDCardGender("440304199003071512"));
        // Same number with a wrong check digit.
        assertFalse(IDCardUtils.validate_effective("110105194912310021"));
        assertTrue(IDCardUtils.isAdult("1990-03-07"));
        assertFalse(IDCardUtils.isAdult(MyDateUtils.getNowTime("yyyy-MM-dd")));
    }

    @Test
    public void mobile() {
        assertTrue(PhoneUtils.isMobile("13812345678"));
        assertFalse(PhoneUtils.isMobile("12812345678"));
        assertEquals("138****5678", PhoneUtils.getPhoneStar("13812345678"));
    }
}
