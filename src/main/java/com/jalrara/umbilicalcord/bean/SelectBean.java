/*
 * Immutable name and show flag; the flag stays a String, so isShow returns text for callers to
 * compare.
 */
package com.jalrara.umbilicalcord.bean;

/**
 * 协议的一个操作按钮：名称，以及是否显示提示（"1" 显示）
 */
public class SelectBean {
    private String name;
    private String show;

    public SelectBean(String name, String show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public String isShow() {
        return show;
    }
}
