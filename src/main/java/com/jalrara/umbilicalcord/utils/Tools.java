/*
 * Holds one shared helper object that opens the app's private SharedPreferences stores, names the
 * keys used in them, and offers stateless helpers for unit conversion, image and Base64 encoding,
 * date text and request tags. Preference access always goes through the application context from
 * AppContext, so the same store can be read before any Activity exists. The single instance is
 * created lazily by a holder class, and every caller reaches the key names and helpers through
 * getInstance(). Only getTag has side effects: it records each tag in the calling BaseActivity's
 * tags collection.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.TypedValue;
import android.view.WindowManager;

import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {

    /**
     * The JVM initialises this holder class only on the first getInstance() call, and class
     * initialisation runs once under a lock, so exactly one Tools is built, lazily and without
     * explicit synchronisation.
     */
    private static class SingletonHolder {
        private static Tools instance = new Tools();
    }

    private Tools() {
    }

    /**
     * SharedPreferences文件名
     **/
    private String sharedPreferencesName = "OSPA";

    /**
     * 获取SharedPreferences
     **/
    public SharedPreferences getAppSharedPreferences() {
        // With no name given, every read or write targets the default store named by
        // sharedPreferencesName in private mode; the editor accessor below uses the same file, so
        // values written through it are seen here.
        SharedPreferences sharedPreferences = AppContext.getInstance().getApplicationContext().getSharedPreferences(sharedPreferencesName, AppContext.getInstance().MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * 获取Editor
     **/
    public SharedPreferences.Editor getAppSharedPreferencesEditor() {
        // A new Editor is returned on each call; changes stay pending until the caller invokes
        // apply() or commit() on that same Editor.
        SharedPreferences.Editor sharedEDiter = AppContext.getInstance().getApplicationContext().getSharedPreferences(sharedPreferencesName, AppContext.getInstance().MODE_PRIVATE).edit();
        return sharedEDiter;
    }

    /**
     * 获取指定名称的SharedPreferences
     **/
    public SharedPreferences getAppSharedPreferences(String name) {
        // Lets callers keep data in a separate named store; null or a new name is passed straight
        // to getSharedPreferences.
        SharedPreferences sharedPreferences = AppContext.getInstance().getApplicationContext().getSharedPreferences(name, AppContext.getInstance().MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * 获取指定名称的Editor
     **/
    public SharedPreferences.Editor getAppSharedPreferencesEditor(String name) {
        SharedPreferences.Editor sharedEDiter = AppContext.getInstance().getApplicationContext().getSharedPreferences(name, AppContext.getInstance().MODE_PRIVATE).edit();
        return sharedEDiter;
    }

    /**
     * 获取单例
     **/
    public static Tools getInstance() {
        return SingletonHolder.instance;
    }

    //纬度的元数据
    public String USER_LAT = "user_lat";
    //经度的元数据
    public String USER_LNG = "user_lng";
    //登录账号的元数据
    public String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    //登录密码的元数据
    public String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    //记住密码的标识
    public String REMEMBER_LOGIN = "REMEMBER_LOGIN";
    //国家名称的元数据
    public String USER_COUNTRY = "USER_COUNTRY";
    //国家ID的元数据
    public String USER_COUNTRY_ID = "USER_COUNTRY_ID";
    //邮箱地址
    public String CONTACT_EMAIL = "CONTACT_EMAIL";
    //用户名称的元数据
    public String USR_NAME = "USR_NAME";
    //用户真实名称
    public String REAL_USR_NAME = "REAL_USR_NAME";
    //地区名称的元数据
    public String SITE = "SITE";
    //用户电话的元数据
    public String CONTACT_24_HR_PHONE_NUM = "CONTACT_24_HR_PHONE_NUM";
    //员工证号的元数据
    public String EMP_ID_NUM = "EMP_ID_NUM";
    //通行证号元数据
    public String PASSPORT_NUM = "PASSPORT_NUM";
    //用户id元数据
    public String USR_MANAGE_ID = "USR_MANAGE_ID";
    //站点id元数据
    public String VLD_SITE_ID = "VLD_SITE_ID";
    //是否管理员员工元数据
    public String IS_ADMIN = "IS_ADMIN";
    //管理员类型元数据
    public String USER_ROLES_TYPE = "USER_ROLES_TYPE";
    //是否在后台更新位置
    public String CAN_UPDATE_LOCATION_BACKGROUND = "CAN_UPDATE_LOCATION_BACKGROUND";
    //是否开启实时上传
    public String REAL_TIME_LOCATION = "REAL_TIME_LOCATION";
    // 是否开启GPS定位
    public String USE_GPS = "USE_GPS";
    //纬度的元数据1
    public String USER_LAT1 = "user_lat1";
    //经度的元数据1
    public String USER_LNG1 = "user_lng1";
    //紧急联系人电话信息
    public String EMERGENCY_CONTACT = "EMERGENCY_CONTACT";
    //发布保存当前发布的经纬度
    public String EDITING_POSITION = "editing_positon";
    //发布信息上次编辑记录的时间
    public String EDITING_DATE = "editing_date";
    //发布信息上次编辑记录的详细地址
    public String EDITING_ADDRESS = "editing_address";
    //发布信息上次编辑记录的类型
    public String EDITING_TYPE = "editing_type";
    //发布信息上次编辑记录的类别id
    public String EDITING_TYPEID = "editing_typeid";
    //发布信息上次编辑记录的描述
    public String EDITING_DESCRIBE = "editing_describe";
    //发布信息上次编辑记录的紧急联系人
    public String EDITING_EMER = "editing_emer";
    //发布信息上次编辑记录的紧急联系人电话
    public String EDITING_PHONE = "editing_phone";
    //发布信息上次编辑记录的文件（图片）类型
    public String EDITING_FILETYPE = "editing_filetype";
    //发布信息上次编辑记录的图片内容
    public String EDITING_IMAGEDATA = "editing_imagedata";
    //上次记录描述内容
    public String INFO_CONTENT = "info_content";
    //上次记录状态
    public String INFO_TYPE = "info_type";
    //上次记录图片内容
    public String INFO_IMGDATA = "info_imgdata";
    //消息内容信息
    public String MESSAGE_CONTENT = "MESSAGE_CONTENT";
    //紧急求救电话
    public String EMERGENCY_PHONE = "EMERGENCY_PHONE";
    //网址
    public String HREF = "HREF";
    //最新apk
    public String NEW_APK = "NEW_APK";
    //语言
    public String LANGUAGE = "language";
    //secretToken
    public String SecretToken = "secretToken";
    //token
    public String Token = "token";
    //sms内容
    public String Smsbody = "smsbody";
    //sms电话
    public String Smsto = "smsto";

    //RSA密钥
    public String RsaExponent = "RsaExponent";
    /**
     * Like the other key fields these are public, non-final instance members, so a caller that
     * reassigns one changes the key name for every later user of the singleton.
     */
    public String RsaModulus = "RsaModulus";
    public String publicKey = "publicKey";
    public String RsaKey = "RsaKey";

    public String VPN_SUCCESS = "vpn_success";

    /**
     * Pattern with comma grouping, exactly two decimals and at least one integer digit; the
     * separator symbols come from the default locale.
     */
    private DecimalFormat thousandFormatDouble = new DecimalFormat("###,##0.00");
    /**
     * 定位提供者
     **/
    private String locationProvider;
    public static String videoImg;


    /**
     * applyDimension multiplies dp by the screen density and the cast truncates: at density 2.0,
     * 10.3 dp gives 20.6 and returns 20.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Inverse of dp2px, also truncating: 45 px at density 3.0 gives 15.
     */
    public int px2dp(Context context, float pxVal) {
        return (int) (pxVal / context.getResources().getDisplayMetrics().density);
    }

    /**
     * bitmap转换string
     *
     * @param bitmap
     * @return
     */
    public String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the decoded bitmap matches
        // the original pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks; stringtoBitmap decodes with the same
        // flag, which accepts them.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * string转换成bitmap 字符串转换成Bitmap类型
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // A comma marks a prefix such as a data-URI header before the Base64 text; Base64 has
            // no commas, so the part after the first comma is the whole payload.
            if (string.contains(",")) {
                String[] stra = string.split(",");
                bitmapArray = Base64.decode(stra[1], Base64.DEFAULT);
            } else {
                bitmapArray = Base64.decode(string, Base64.DEFAULT);
            }
            // Returns null when the bytes are not a decodable image; bad Base64 or a null input
            // throws inside the try and also ends with null.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取当前app的版本号
     *
     * @return
     */
	public static String getVersionName(){
        // Reads versionName for the app's own package; if the lookup fails, "0" is returned
        // instead.
        PackageManager packageManager = AppContext.getInstance().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(AppContext.getInstance().getPackageName(),0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    //判断是否是数字类型
    public static boolean isNumeric(String str) {
        // Walks backwards from the last character and stops at the first non-digit; falling below
        // index 0 means every character was a digit.
        int i = str.length();
        do {
            // An empty string never enters the digit check and returns true. A sign or decimal
            // point fails: "-1" and "12.5" both give false, and "007" gives true.
            // Character.isDigit also accepts non-ASCII digits.
            --i;
            if (i >= 0)
                ;
            else
                return true;
        }
        while (Character.isDigit(str.charAt(i)));
        return false;
    }

    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Errors from setDataSource, such as a missing path, are not caught and reach the
            // caller; the finally block still releases the retriever.
            media.setDataSource(path);
            // With no time argument, the retriever picks a representative frame and may return
            // null if none can be read.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBackgroundAlpha(float bgAlpha,Context mcontext) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Activity mActivity=(Activity)mcontext;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Sets the alpha of the whole window: 1.0 is fully opaque and smaller values let what is
        // behind show through. FLAG_DIM_BEHIND is added as well.
        lp.alpha = bgAlpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    public String getTime() {//可根据需要自行截取数据显示
        // Current day as year-month-day in the device's default time zone; a new formatter on each
        // call avoids sharing a non-thread-safe SimpleDateFormat.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return time;
    }


    /**
     *  20xx-xx-xxTxx:xx:xx
     * @param dateAndTime
     * @return 20xx-xx-xx
     */
    public String formatJsonDate(String dateAndTime) {
        String returnTime;
        // Keeps only the part before "T" and rebuilds it from its first three dash-separated
        // parts, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd; input without "T" is returned
        // unchanged.
        if (dateAndTime.contains("T")) {
            int end = dateAndTime.indexOf("T");
            returnTime = dateAndTime.substring(0, end);
            String[] split = returnTime.split("-");
            returnTime = split[0] + "-" + split[1] + "-" + split[2];
        } else {
            returnTime = dateAndTime;
        }
        return returnTime;
    }

    /**
     * Date转换
     * @param dateTime
     * @return
     */
    public Date getDate(String dateTime) {
        // Turns the ISO "T" separator into a space to fit the pattern below; parse reads only a
        // matching prefix, so trailing fractional seconds are ignored.
        String s = dateTime.replace("T"," ");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(s);
            return parse;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the current time is returned, so callers cannot tell a bad input from
        // "now".
        return new Date();
    }

    /**
     * 生成请求标记并记录到Activity,线程安全
     * @param activity
     * @return
     */
    public synchronized Double getTag(Activity activity) {
        BaseActivity baseActivity =(BaseActivity) activity;
        // Milliseconds plus a random fraction in [0,1): two calls in the same millisecond share
        // the integer part and differ only in the fraction. The activity must be a BaseActivity,
        // or the cast throws.
        Double i = System.currentTimeMillis() + Math.random();
        baseActivity.tags.add(i);
        return i;
    }

    public String round(double num) {
        // Uses thousandFormatDouble with DecimalFormat's default HALF_EVEN rounding: 1234.5 gives
        // "1,234.50" and 0.125 gives "0.12".
        return thousandFormatDouble.format(num);
    }

}
