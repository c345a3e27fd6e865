/*
 * Holds one product or agreement record: identifiers, agreement code and type, discount type,
 * protocol source, storage method, a linked blood protocol id, library, bank and payment type,
 * plus a checked flag. It only stores and returns values. Nothing is validated or converted, and
 * unlike the region beans it has no picker label.
 */
package com.jalrara.library.bean;

public class ProductBean {


    private String id;
    /**
     * Stored as an int, not text, unlike the other descriptive fields; it reads as 0 until set.
     */
    private int name;
    /**
     * Int count that reads as 0 until set.
     */
    private int child_num;
    private String pay_type;
    private String library;
    private String bank;
    /**
     * String fields from here down stay null until their setters are called.
     */
    private String agreementCode;
    private String agreementType;
    private String discountType;
    private String protocolSource;
    private String storageMethod;
    private String refBloodProtocolId;
    /**
     * Selection flag, false by default; isCheck() reads it and setCheck() writes it.
     */
    private boolean isCheck;

    public String getAgreementCode() {
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getProtocolSource() {
        return protocolSource;
    }

    public void setProtocolSource(String protocolSource) {
        this.protocolSource = protocolSource;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    public String getRefBloodProtocolId() {
        return refBloodProtocolId;
    }

    public void setRefBloodProtocolId(String refBloodProtocolId) {
        this.refBloodProtocolId = refBloodProtocolId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
