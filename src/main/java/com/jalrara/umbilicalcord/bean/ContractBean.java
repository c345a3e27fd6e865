/*
 * Immutable pair of a numeric status code and the text shown for it, both set in the constructor
 * and only read afterwards.
 */
package com.jalrara.umbilicalcord.bean;

/**
 * 协议列表筛选中的一个状态标签：状态码和显示的文字
 */
public class ContractBean {
    private int statusId;
    private String status;

    public ContractBean(int statusId, String status) {
        this.statusId = statusId;
        this.status = status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatus() {
        return status;
    }
}
