/*
 * The two ways a calendar can pick days: one day or a span.
 */
package com.jalrara.umbilicalcord.calendarlibrary;

public enum SelectionMode {
    /**
     * 单选
     */
    SINGLE,
    /**
     * 范围选择
     */
    RANGE
}
