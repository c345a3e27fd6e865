/*
 * Turns the numeric codes and flags stored for records into display text, and builds fixed option
 * lists and hour and minute pickers. Most lookups parse the string with Integer.parseInt and
 * choose a label by switch or if chains. A few labels come from resources through the static
 * AppContext.mContext, and the rest are fixed strings. Each method sets its own rule for empty
 * input: some return "--", some return "", and some let parseInt throw NumberFormatException.
 * Every method is static and keeps no state, and each list method returns a new list on each call.
 */
package com.jalrara.umbilicalcord.utils;

import android.text.TextUtils;

import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeUtils {
    public static String payType(String payway) {

        // No empty check: null, "" or non-numeric text throws NumberFormatException. Codes other
        // than 1 to 3 leave the result "".
        int payWays = Integer.parseInt(payway);

        String payWayText = "";

        switch (payWays) {
            case 1:
                payWayText = AppContext.mContext.getResources().getString(R.string.stages);
                break;
            case 2:
                payWayText = AppContext.mContext.getResources().getString(R.string.standard);
                break;
            case 3:
                payWayText = AppContext.mContext.getResources().getString(R.string.focus);
                break;

        }

        return payWayText;
    }


    public static String bankType(String imm) {

        // Empty or null input counts as 0 and gets the "no" label. Only 1 maps to "yes"; any other
        // number keeps "--".
        int immNO = TextUtils.isEmpty(imm) ? 0 : Integer.parseInt(imm);
        String immonostu = "--";
        switch (immNO) {
            case 0:
                immonostu = AppContext.mContext.getResources().getString(R.string.no);
                break;
            case 1:
                immonostu = AppContext.mContext.getResources().getString(R.string.yes);
                break;

        }
        return immonostu;
    }

    /**
     * 判断是否为空 为空返回--
     *
     * @param emp
     * @return
     */
    public static String emptyData(String emp) {
        String empString = "";
        // Also treats the literal text "null", as produced by concatenating a null value, as
        // missing.
        if (emp == null || emp.equals("") || emp.equals("null")) {
            empString = "--";
        } else {
            empString = emp;
        }

        return empString;
    }


    /**
     * 过滤多称服务方式 输出String
     *
     * @param signPayType
     * @return
     */
    public static String getSignPayType(String signPayType) {
        if (TextUtils.isEmpty(signPayType)) {
            return "";
        }

        // Each comma-separated code goes through payType and the results are rejoined with commas.
        // "1,3" becomes the stages label, a comma, then the focus label. Unknown codes add empty
        // items, so "1,9" ends in a trailing comma.
        String[] split = signPayType.split(",");
        String typeString = "";
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            typeString += payType(s) + ",";

        }
        // Drops the comma added after the last item; split always returns at least one element
        // here, so typeString is never empty at this point.
        typeString = typeString.substring(0, typeString.length() - 1);
        return typeString;
    }


    /**
     * 根据胎数名称获取索引
     *
     * @param total
     * @return
     */
    public static int getChildNum(String total) {
        int childeNumIndex = 1;

        // Three fixed strings map to 1, 2 and 3 and anything else maps to 4; a null argument
        // throws NullPointerException.
        if (total.equals("\u5355")) {
            childeNumIndex = 1;
        } else if (total.equals("\u53cc")) {
            childeNumIndex = 2;
        } else if (total.equals("\u4e09")) {
            childeNumIndex = 3;
        } else {
            childeNumIndex = 4;
        }

        return childeNumIndex;
    }


    /**
     * 根据索引获取胎数显示值
     * @param indext
     * @return
     */
    public static String getChildNumName(String indext) {
        String childeNumIndex = "";
        if (TextUtils.isEmpty(indext)){
            return childeNumIndex;
        }
        // The index is 1-based, matching getChildNum: "1" reads element 0 of R.array.child_num.
        // "0" or a value beyond the array length throws ArrayIndexOutOfBoundsException.
        childeNumIndex = AppContext.mContext.getResources().getStringArray(R.array.child_num)[Integer.parseInt(indext)-1];

        return childeNumIndex;
    }

    /**
     * 获取存储类型名称
     *
     * @param immuno
     * @return
     */
    public static String bloodType(String immuno) {
        // Only null falls back to code 0, which gives ""; an empty string still throws. Known
        // codes are 1, 2 and 6.
        int immuStu = Integer.parseInt(immuno == null ? "0" : immuno);
        String immonostu = "";
        switch (immuStu) {

            case 1:
                immonostu = AppContext.mContext.getResources().getString(R.string.cord_blood);
                break;
            case 2:
                immonostu = AppContext.mContext.getResources().getString(R.string.umbilical_cord);
                break;
            case 6:
                immonostu = AppContext.mContext.getResources().getString(R.string.seed_storage);
                break;
            default:
                break;
        }

        return immonostu;
    }

    /**
     * 获取整点
     *
     * @return
     */
    public static List<TimeBean> getHourList() {
        List<TimeBean> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            TimeBean timeBean = new TimeBean();
            timeBean.setSelect(false);
            // %1$02d pads to two digits, so hour 7 becomes "07" plus a fixed suffix, giving 24
            // entries from 00 to 23, all unselected.
            timeBean.setTime(String.format("%1$02d", i) + "\u70b9");
            hourList.add(timeBean);
        }

        return hourList;
    }

    /**
     * 获取分钟
     *
     * @return
     */
    public static List<TimeBean> getMinutesList() {
        List<TimeBean> minutesList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            TimeBean timeBean = new TimeBean();
            timeBean.setSelect(false);
            // Same padding as getHourList, giving 60 entries from 00 to 59 with their own suffix.
            timeBean.setTime(String.format("%1$02d", i) + "\u5206");
            minutesList.add(timeBean);
        }

        return minutesList;
    }


    /**
     * 匹配状态
     */
    public static List<String> getMatchList() {
        List<String> statusList = new ArrayList<>();
        // Two fixed entries in this order, in a new list that the caller may change.
        statusList.add("\u672a\u5339\u914d");
        statusList.add("\u5df2\u5339\u914d");
        return statusList;
    }

    /**
     * 产品类型
     */
    public static List<String> getProductList() {
        List<String> statusList = new ArrayList<>();
        statusList.add("\u8110\u8840");
        statusList.add("\u8110\u5e26");
        return statusList;
    }

    /**
     * 取血状态
     */
    public static List<String> getBloodStatusList() {
        List<String> statusList = new ArrayList<>();
        // Five fixed entries; getImmunityBloodStatusList repeats these same five after one extra
        // first entry.
        statusList.add("\u672a\u786e\u8ba4");
        statusList.add("\u5df2\u786e\u8ba4");
        statusList.add("\u5df2\u53d6\u8840");
        statusList.add("\u5df2\u63a5\u6536");
        statusList.add("\u5df2\u5230\u5e93");
        return statusList;
    }

    /**
     * 母血状态
     */
    public static List<String> getMotherBloodtList() {
        List<String> statusList = new ArrayList<>();
        statusList.add("\u662f");
        statusList.add("\u5426");
        return statusList;
    }

    /**
     * 免疫原状态
     */
    public static List<String> getImmunityBloodStatusList() {
        List<String> statusList = new ArrayList<>();
        statusList.add("\u672a\u67e5\u8840");
        statusList.add("\u672a\u786e\u8ba4");
        statusList.add("\u5df2\u786e\u8ba4");
        statusList.add("\u5df2\u53d6\u8840");
        statusList.add("\u5df2\u63a5\u6536");
        statusList.add("\u5df2\u5230\u5e93");
        return statusList;
    }


    /**
     * 库别列表
     */
    public static List<String> getLisbraryList() {
        List<String> statusList = new ArrayList<>();
        // Holds the same two labels that getLibrary returns for codes 12 and 1, in that order.
        statusList.add("\u81ea\u4f53");
        statusList.add("\u516c\u5e93");
        return statusList;
    }

    /**
     * 退款状态
     */
    public static String getRefund(String isRefund) {
        // Null gives ""; "2" and "1" give two fixed labels, any other number gives "", and an
        // empty string throws NumberFormatException.
        if (isRefund == null) {
            return "";
        } else {
            int refund = Integer.parseInt(isRefund);

            if (refund == 2) {
                return "\u9000\u6b3e";
            } else if (refund == 1) {
                return "\u65e0\u9700\u9000\u6b3e";
            }
            return "";
        }

    }

    /**
     * 库别
     */
    public static String getLibrary(String library) {
        // Empty input gives "--", but a number outside the listed codes gives "".
        if (TextUtils.isEmpty(library)) {
            return "--";
        }
        int libraryNum = Integer.parseInt(library);
        String libraryName = "";
        switch (libraryNum) {
            case 1:
                libraryName = "\u516c\u5e93";
                break;
            case 12:
                libraryName = "\u81ea\u4f53";
                break;
            case 9:
                libraryName = "\u7eed\u5b58";
                break;
            case 14:
                libraryName = "\u7eed\u5b58\u89e3\u9664";
                break;
            case 15:
                libraryName = "\u7eed\u5b58\u89e3\u9664\u901a\u77e5";
                break;
            case 17:
                libraryName = "\u7eed\u5b58\u4f20\u627f";
                break;
            case 22:
                libraryName = "\u7eed\u5b58\u516c\u5e93";
                break;
        }

        return libraryName;
    }


    /**
     * 续存时长
     */
    public static String getRenew(String renew) {
        if (TextUtils.isEmpty(renew)) {
            return "--";
        }
        String time = "";
        // Only "1" selects the first duration label; any other non-empty value, such as "2" or
        // "x", gets the second.
        if (renew.equals("1")) {
            time = "10\u5e74";
        } else {
            time = "20\u5e74";
        }
        return time;

    }


    /**
     * 冰箱位置
     */
    public static String getRefrigerator(String library) {
        String refrigeratorName = "";

        // Null counts as 0 and gets the label for code 0; an empty string throws, and codes
        // outside 0 to 7 give "".
        int refrigeratorId = library == null ? 0 : Integer.parseInt(library);

        switch (refrigeratorId) {

            case 0:
                refrigeratorName = "\u65e0";
                break;
            case 1:
                refrigeratorName = "\u4ea7\u623f";
                break;
            case 2:
                refrigeratorName = "\u624b\u672f\u5ba4";
                break;
            case 3:
                refrigeratorName = "\u666e\u901a\u75c5\u623f";
                break;
            case 4:
                refrigeratorName = "\u56fd\u7597\u75c5\u623f";
                break;
            case 5:
                refrigeratorName = "\u5a74\u513f\u5ba4";
                break;
            case 6:
                refrigeratorName = "\u62a4\u58eb\u7ad9";
                break;
            case 7:
                refrigeratorName = "\u95e8\u8bca\u529e\u516c\u5ba4";
                break;
        }

        return refrigeratorName;
    }

    /*
     * 获取意向扩增类型（6折扩增；7折扩增；8经典存储）
     */
    public static String getIntendedMultiRoomStorageType2String(String intendedMultiRoomStorageType) {
        String type = "";
        if (TextUtils.isEmpty(intendedMultiRoomStorageType)) {
            return "--";
        }
        // Empty input gives "--"; codes 6, 7 and 8 get fixed labels and any other number gives "".
        switch (Integer.parseInt(intendedMultiRoomStorageType)) {
            case 6:
                type = "\u516d\u6298\u6269\u589e";
                break;
            case 7:
                type = "\u4e03\u6298\u6269\u589e";
                break;
            case 8:
                type = "\u7ecf\u5178\u5b58\u50a8";
                break;
        }
        return type;
    }

}
