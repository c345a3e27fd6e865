/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个账号：客户（loginType 0，注册得来，密码存的是App发来的MD5）或销售（loginType 1，来自种子文件，明文密码）。
 */
public class User {

    public static final int CUSTOMER = 0;
    public static final int SALES = 1;

    public String id;
    public int loginType;
    /** 登录名：客户是注册手机号，销售是工号 */
    public String account;
    /** 绑定手机号 */
    public String mobile;
    /** 客户：密码的MD5（App发来的样子）；销售：明文 */
    public String password;
    public String name;
    /** "1" 男，"2" 女 */
    public String gender;
    /** yyyy-MM-dd */
    public String birthday;
    public String idCard;
    /** 本人编码：客户的二维码内容；销售的工号编码（saleId） */
    public String code;
    /** 销售负责的医院编码 */
    public List<String> hospitalCodes = new ArrayList<>();

    public boolean isSales() {
        return loginType == SALES;
    }

    /** 按App的规矩比较密码：客户发MD5；销售登录发明文，换绑手机时发明文的MD5。 */
    public boolean passwordMatches(String sent) {
        if (sent == null || password == null) {
            return false;
        }
        if (sent.equals(password)) {
            return true;
        }
        return isSales() && sent.equalsIgnoreCase(State.md5(password));
    }
}
