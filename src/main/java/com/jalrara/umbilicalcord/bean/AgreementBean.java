/*
 * Holds a status label together with its integer id; both come from the constructor and can be
 * replaced later through the setters.
 */
package com.jalrara.umbilicalcord.bean;

public class AgreementBean {

    private String agreeStatus;

    private int agreeStatusId;

    public AgreementBean(String agreeStatus, int agreeStatusId) {
        this.agreeStatus = agreeStatus;
        this.agreeStatusId = agreeStatusId;
    }

    public String getAgreeStatus() {
        return agreeStatus;
    }

    public int getAgreeStatusId() {
        return agreeStatusId;
    }

    public void setAgreeStatus(String agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public void setAgreeStatusId(int agreeStatusId) {
        this.agreeStatusId = agreeStatusId;
    }
}
