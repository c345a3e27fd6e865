/*
 * A Serializable record of a relieve type, reason, blood type, refund type and a check flag, so it
 * can travel as a Serializable extra in an Intent or Bundle.
 */
package com.jalrara.umbilicalcord.bean;

import java.io.Serializable;

public class RelieveBean implements Serializable {
    /**
     * The int fields read 0 until set, while the String fields stay null.
     */
    private int relieve_type;

    private String relieve_reason;

    private int blood_type;

    private String refund_type;

    /**
     * false until setCheck(true) is called.
     */
    private boolean check;

    public int getBlood_type() {
        return blood_type;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public String getRelieve_reason() {
        return relieve_reason;
    }

    public int getRelieve_type() {
        return relieve_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setBlood_type(int blood_type) {
        this.blood_type = blood_type;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public void setRelieve_reason(String relieve_reason) {
        this.relieve_reason = relieve_reason;
    }

    public void setRelieve_type(int relieve_type) {
        this.relieve_type = relieve_type;
    }
}
