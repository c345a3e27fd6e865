/*
 * A time string paired with a selection flag, which is false until setSelect changes it.
 */
package com.jalrara.umbilicalcord.bean;

public class TimeBean {

    private String time;

    private boolean isSelect;

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
