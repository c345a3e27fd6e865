/*
 * Pairs a Contract with an expanded flag, which is false until setExpand is called.
 */
package com.jalrara.umbilicalcord.bean;

import io.swagger.client.model.Contract;

public class ContractListBean {

    private Contract contract;

    private boolean isExpand;

    public Contract getContract() {
        return contract;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
