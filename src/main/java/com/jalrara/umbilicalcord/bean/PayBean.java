/*
 * Holds a payment option's image id and name, fixed at construction, plus a check flag that starts
 * false and is the only mutable field.
 */
package com.jalrara.umbilicalcord.bean;

/**
 * 支付方式：图标、名称、是否选中
 */
public class PayBean {
    private int img;
    private String name;
    private boolean check;

    public PayBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
