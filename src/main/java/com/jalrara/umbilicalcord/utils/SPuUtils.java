/*
 * Keeps small app state in SharedPreferences through the application context: the welcome image
 * URL, a first-run flag and the logged-in user's fields. Each group lives in its own preference
 * file, named after its constant, and clear takes that name to wipe a group. Setters use commit,
 * so the write is done before they return. Getters fall back to "", false or 0 when nothing was
 * stored.
 */
package com.jalrara.umbilicalcord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.bean.UserBean;

import io.swagger.client.api.AuthorizationControllerApi;

public class SPuUtils {
    /**
     * Used both as the preference file name and as the key inside it.
     */
    private static String WELCOME_IMG_URL="welcome_img_url";
    /**
     * Public so callers can pass it, like USER, to clear.
     */
    public static String FIRST="first";
    public static String FIRSTOpen="firstopen";
    public static String USER="user";
    private static String USER_ID="user_id";
    private static String USER_ACCOUNT="account";
    private static String USER_NAME="user_name";
    private static String USER_TOKEN="token";
    private static String USER_PHONE="phone";
    private static String USER_ID_CARD="id_card";
    private static String USER_CODE="code";
    private static String LOGIN_TYPE="login_type";
    /**
     * Same string as FIRST; here it is the key inside that file.
     */
    private static String USER_FIRST="first";
    private static String USER_FIRSTOpen="firstopen";
    public static void setWelcomeImgUrl(String exampleInputURL){
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(WELCOME_IMG_URL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(WELCOME_IMG_URL, exampleInputURL);
        //提交
        editor.commit();
    }
    public static String getWelcomeImgUrl(){
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(WELCOME_IMG_URL, Context.MODE_PRIVATE);
       return sp.getString(WELCOME_IMG_URL,"");

    }

    /**
     * Only ever writes true. getFirst returns false until this runs, and again after clear(FIRST).
     */
    public static void setFirst() {
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(USER_FIRST, true);
        //提交
        editor.commit();
    }
    public static boolean getFirst(){
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(FIRST, Context.MODE_PRIVATE);
        return  sp.getBoolean(USER_FIRST,false);
    }

    /**
     * Writes all eight fields in one commit. A null string is stored as absent, so getUser reads
     * it back as "".
     */
    public static void setUser(UserBean userBean){
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt(LOGIN_TYPE, userBean.getLogin_type());
        editor.putString(USER_ID, userBean.getUserId());
        editor.putString(USER_TOKEN, userBean.getToken());
        editor.putString(USER_ACCOUNT, userBean.getAccount());
        editor.putString(USER_NAME, userBean.getName());
        editor.putString(USER_ID_CARD, userBean.getIdCard());
        editor.putString(USER_PHONE, userBean.getPhone());
        editor.putString(USER_CODE, userBean.getCode());
        //提交
        editor.commit();
    }
    /**
     * Returns a new bean, never null. With no stored user it has login type 0 and empty strings,
     * which checkToken treats as having no token.
     */
    public static UserBean getUser(){
        SharedPreferences sp = AppContext.mContext.getSharedPreferences(USER, Context.MODE_PRIVATE);

        UserBean userBean = new UserBean();
        userBean.setLogin_type(sp.getInt(LOGIN_TYPE,0));
        userBean.setToken(sp.getString(USER_TOKEN,""));
        userBean.setUserId(sp.getString(USER_ID,""));
        userBean.setAccount(sp.getString(USER_ACCOUNT,""));
        userBean.setName(sp.getString(USER_NAME,""));
        userBean.setIdCard(sp.getString(USER_ID_CARD,""));
        userBean.setPhone(sp.getString(USER_PHONE,""));
        userBean.setCode(sp.getString(USER_CODE,""));
        return  userBean;
    }

    //清空
    public static void clear(String TYPE) {
        // For the user file, AppContext.onLoginQuit runs before the wipe. TYPE must be non-null
        // because equals is called on it. The clear uses apply, so unlike the setters the disk
        // write finishes asynchronously.
        if (TYPE.equals(USER)) {
            AppContext.onLoginQuit();
        }
        AppContext.mContext.getSharedPreferences(TYPE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void checkToken(Activity activity){
        // getUser never returns a null token, so an empty string is the case that skips the check.
        if (SPuUtils.getUser().getToken() != null && !SPuUtils.getUser().getToken().equals("")) {
            AuthorizationControllerApi authorizationControllerApi = new AuthorizationControllerApi();
            // The success listener does nothing, and errors go to ErrorResponse.
            authorizationControllerApi.checkTokenUsingPOST(SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
                @Override
                public void onResponse(io.swagger.client.model.Response response) {


                }
            }, new ErrorResponse());
        }
    }


}
