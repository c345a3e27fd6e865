/*
 * Holds app-wide values read once when the class loads: the server address and the OCR credentials
 * come from JVM system properties with fallbacks, and consentformList is shared mutable state.
 */
package com.jalrara.umbilicalcord;

import java.util.List;

import io.swagger.client.model.Consentform;

/**
 * 全局常量
 */
public class Convention {
    /**
     * 后台接口地址。由系统属性 umbilicalcord.base_uri 设定，默认指向本机。
     */
    public static String base_uri = System.getProperty("umbilicalcord.base_uri", "http://localhost:8080");

    /**
     * 首次安装同意隐私政策后写入 "1"
     */
    public static final String KEY_FIRST_INSTALL = "key_first_install";

    /**
     * 身份证、银行卡识别服务的 AppKey 和 AppSecret，由系统属性设定
     */
    public static final String OCR_APP_ID = System.getProperty("umbilicalcord.ocr_app_id", "");
    /**
     * Both OCR values are final, so a property set after this class loads is not seen; only
     * base_uri can be reassigned later.
     */
    public static final String OCR_APPSECRET = System.getProperty("umbilicalcord.ocr_app_secret", "");

    /**
     * 首页取得的知情同意书列表
     */
    public static List<Consentform> consentformList;
}
