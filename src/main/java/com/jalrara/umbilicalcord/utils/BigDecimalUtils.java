package com.jalrara.umbilicalcord.utils;

import java.math.BigDecimal;

/**
 * 高精度浮点类
 */
public class BigDecimalUtils {

    /***************************************************
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @throws IllegalArgumentException
     */
    public static String div(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        // Every method here throws NumberFormatException for a non-numeric string and
        // NullPointerException for null.
        BigDecimal b1 = new BigDecimal(dividend);
        BigDecimal b2 = new BigDecimal(divisor);
        // A divisor of "0" throws ArithmeticException. For example, div("2","3",2) gives "0.67".
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /***************************************************
     * 取余运算
     * @param dataOne 被除数
     * @param dataTwo 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     */
    public static String remainder(String dataOne, String dataTwo, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(dataOne);
        BigDecimal b2 = new BigDecimal(dataTwo);
        // The result takes the sign of dataOne, so remainder("-7","3",0) gives "-1". Scale rounds
        // only the remainder.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较两个数的大小（即判断dataOne是否大于dataTwo）
     * @param dataOne
     * @param dataTwo
     * @return boolean
     */
    public static boolean compare(String dataOne, String dataTwo) {
        boolean isbig = false;
        BigDecimal b1 = new BigDecimal(dataOne);
        BigDecimal b2 = new BigDecimal(dataTwo);
        // compareTo ignores scale, so "2.0" and "2.00" count as equal here and in compareEquals.
        if (b1.compareTo(b2) > 0) {
            isbig = true;
        }
        return isbig;
    }

    /**
     * 判断两个数是否相等
     * @param dataOne
     * @param dataTwo
     * @return boolean
     */
    public static boolean compareEquals(String dataOne, String dataTwo) {
        boolean isbig = false;
        BigDecimal b1 = new BigDecimal(dataOne);
        BigDecimal b2 = new BigDecimal(dataTwo);
        if (b1.compareTo(b2) == 0) {
            isbig = true;
        }
        return isbig;
    }

    /**
     * 提供精确的加法运算
     * @param dataOne 被加数
     * @param dataTwo 加数
     * @param scale 精确范围
     * @return 两个参数的和（取整）
     */
    public static int add(String dataOne, String dataTwo, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        // Values pass through double, and intValue then drops the fraction, so scale changes the
        // integer result. add("2.5","1.0",0) gives 4, but with scale 1 it gives 3.
        int value=new BigDecimal(Double.valueOf(dataOne).doubleValue()).add(new BigDecimal(Double.valueOf(dataTwo).doubleValue())).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .intValue();
        return value;
    }
    /**
     * 提供精确的加法运算
     * @param dataOne 被加数
     * @param dataTwo 加数
     * @param scale 仅校验不能小于零，结果不做舍入
     * @return 两个参数的和
     */
    public static BigDecimal newadd(BigDecimal dataOne, BigDecimal dataTwo, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        // scale is only checked and never applied to the sum.
        return dataOne.add(dataTwo);
    }
    /**
     * 提供精确的减法运算
     *
     * @param dataOne 被减数
     * @param dataTwo 减数
     * @param scale 精确范围
     * @return 两个参数的差
     */
    public static String sub(String dataOne, String dataTwo, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(dataOne);
        BigDecimal b2 = new BigDecimal(dataTwo);
        // For example, sub("1","0.005",2) takes 0.995 to "1.00" under half-up rounding.
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param dataOne 被乘数
     * @param dataTwo 乘数
     * @param scale 精确范围
     * @return 两个参数的积
     */
    public static String mul(String dataOne, String dataTwo, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(dataOne);
        BigDecimal b2 = new BigDecimal(dataTwo);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的四舍五入，将浮点数保留指定位数的小数
     * @param data 要保留的字符串
     * @param scale 精确范围
     * @throws IllegalArgumentException
     */
    public static String round(String data, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(data);
        // Half-up rounds a 5 away from zero, so round("-2.345",2) gives "-2.35".
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
}
