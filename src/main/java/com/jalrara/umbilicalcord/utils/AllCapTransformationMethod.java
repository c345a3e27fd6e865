/*
 * Maps each lowercase ASCII letter to the uppercase letter at the same index in two arrays of
 * equal length. Digits, punctuation and non-ASCII letters display unchanged.
 */
package com.jalrara.umbilicalcord.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框以大写显示小写字母（如身份证末位x、协议号），只改显示，getText()仍是输入的原文。
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
