package com.jalrara.umbilicalcord.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A customer's password travels to the backend as the lower-case hex MD5 of its UTF-8 bytes.
 */
public class MD5UtilsTest {

    @Test
    public void customerPasswordHash() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5(""));
    }
}
