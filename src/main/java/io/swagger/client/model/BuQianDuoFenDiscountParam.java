/*
 * Request parameters for the multi-copy supplementary-signing discount: a contract id, the
 * mother's ID card number, a multi-room flag and the agreement list. The list reuses the nested
 * AgreementListDTO of BuQianDuoFenParam. The class overrides neither equals nor hashCode, so two
 * instances compare by identity.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;

/**
 * 补签多份优惠参数
 */
@ApiModel(description = "补签多份优惠参数")

public class BuQianDuoFenDiscountParam {
    private String contractId = null;
    private String motherIdCard = null;
    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the other fields.
     */
    private boolean multiRoom = false;
    private ArrayList<BuQianDuoFenParam.AgreementListDTO> agreementList;

    public BuQianDuoFenDiscountParam() {
    }

    public ArrayList<BuQianDuoFenParam.AgreementListDTO> getAgreementList() {
        return agreementList;
    }

    public String getContractId() {
        return contractId;
    }

    public String getMotherIdCard() {
        return motherIdCard;
    }

    public boolean isMultiRoom() {
        return multiRoom;
    }

    public void setAgreementList(ArrayList<BuQianDuoFenParam.AgreementListDTO> agreementList) {
        this.agreementList = agreementList;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setMotherIdCard(String motherIdCard) {
        this.motherIdCard = motherIdCard;
    }

    public void setMultiRoom(boolean multiRoom) {
        this.multiRoom = multiRoom;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; a null value prints as 'null' inside them.
        return "BuQianDuoFenDiscountParam{" +
            "agreementList=" + agreementList +
            ", contractId='" + contractId + '\'' +
            ", motherIdCard='" + motherIdCard + '\'' +
            ", multiRoom=" + multiRoom +
            '}';
    }
}
