/*
 * Plain mutable holder of the logged-in user's fields with unchecked getters and setters; unset
 * Strings stay null and login_type starts at 0.
 */
package com.jalrara.umbilicalcord.bean;

/**
 * 当前登录用户，由 SPuUtils 保存在 "user" 文件中
 * login_type: 0 用户, 1 销售
 */
public class UserBean {
    /**
     * The ID-card screens compare this with 0: there the save button follows isEdit, and for any
     * other value save is enabled outright.
     */
    private int login_type;
    private String userId;
    /**
     * Passed with upload requests, as in the renewal ID-card screen's saveUploadUsingPOST call.
     */
    private String token;
    private String account;
    private String name;
    private String idCard;
    private String phone;
    private String code;

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
