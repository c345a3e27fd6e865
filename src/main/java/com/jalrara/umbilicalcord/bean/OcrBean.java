/*
 * Mutable holder for personal and card fields (name, sex, birth, address, nationality, a card
 * number and a bank name) plus a success flag and a request id. Every String field is null and
 * success is false until a setter runs.
 */
package com.jalrara.umbilicalcord.bean;

public class OcrBean {

    private String bank_name;
    private boolean success;
    private String request_id;
    private String sex;
    private String address;
    private String card_num;
    private String nationality;
    private String name;
    private String birth;
    private String num;

    /**
     * outputValue, outputs and dataValue are themselves OcrBean, so one class describes every
     * nesting level and any level can carry plain fields as well as further nested instances. Each
     * reference is null until set, so a chain such as getOutputs().getOutputValue() needs a null
     * check at every step.
     */
    private OcrBean outputValue;

    private OcrBean outputs;

    private OcrBean dataValue;

    public OcrBean getOutputs() {
        return outputs;
    }

    public void setOutputs(OcrBean outputs) {
        this.outputs = outputs;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public OcrBean getOutputValue() {
        return outputValue;
    }

    public void setOutputValue(OcrBean outputValue) {
        this.outputValue = outputValue;
    }

    public OcrBean getDataValue() {
        return dataValue;
    }

    public void setDataValue(OcrBean dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * A primitive boolean, so a value never set reads as false, not null.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


}
