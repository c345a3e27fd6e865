package com.jalrara.umbilicalcord.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class ParentBean implements Serializable {

    /**
     * id
     */
    @Id(autoincrement = true)
    private Long id;

    private String partyA;
    private String motherName;
    private String motherBirthday;
    private String motherCardNum;
    private String motherCardType;
    private String motherMobile;

    private String fatherName;
    private String fatherMobile;
    private String fatherCardNum;
    private String fatherCardType;
    private String fatherBirthday;

    private String province;
    private String city;
    private String district;
    private String adress;
    private String zipCode;
    private String email;
    private String expectedDateOfChildbirth;

    private String preBirthHospitalName;
    private String preBirthHospitalCode;
    private String babyNumber;
    private String productType;
    private String consentList;
    private String consentInfoList;
    private static final long serialVersionUID = -3023407466943002890L;

    @Generated(hash = 1986170185)
    public ParentBean(Long id, String partyA, String motherName,
                      String motherBirthday, String motherCardNum, String motherCardType,
                      String motherMobile, String fatherName, String fatherMobile,
                      String fatherCardNum, String fatherCardType, String fatherBirthday,
                      String province, String city, String district, String adress,
                      String zipCode, String email, String expectedDateOfChildbirth,
                      String preBirthHospitalName, String preBirthHospitalCode,
                      String babyNumber, String productType, String consentList,
                      String consentInfoList) {
        this.id = id;
        this.partyA = partyA;
        this.motherName = motherName;
        this.motherBirthday = motherBirthday;
        this.motherCardNum = motherCardNum;
        this.motherCardType = motherCardType;
        this.motherMobile = motherMobile;
        this.fatherName = fatherName;
        this.fatherMobile = fatherMobile;
        this.fatherCardNum = fatherCardNum;
        this.fatherCardType = fatherCardType;
        this.fatherBirthday = fatherBirthday;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adress = adress;
        this.zipCode = zipCode;
        this.email = email;
        this.expectedDateOfChildbirth = expectedDateOfChildbirth;
        this.preBirthHospitalName = preBirthHospitalName;
        this.preBirthHospitalCode = preBirthHospitalCode;
        this.babyNumber = babyNumber;
        this.productType = productType;
        this.consentList = consentList;
        this.consentInfoList = consentInfoList;
    }

    @Generated(hash = 1530159921)
    public ParentBean() {
    }

    public String getAdress() {
        return adress;
    }

    public String getBabyNumber() {
        return babyNumber;
    }

    public String getCity() {
        return city;
    }

    public String getConsentInfoList() {
        return consentInfoList;
    }

    public String getConsentList() {
        return consentList;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getExpectedDateOfChildbirth() {
        return expectedDateOfChildbirth;
    }

    public String getFatherBirthday() {
        return fatherBirthday;
    }

    public String getFatherCardNum() {
        return fatherCardNum;
    }

    public String getFatherCardType() {
        return fatherCardType;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public String getFatherName() {
        return fatherName;
    }

    public Long getId() {
        return id;
    }

    public String getMotherBirthday() {
        return motherBirthday;
    }

    public String getMotherCardNum() {
        return motherCardNum;
    }

    public String getMotherCardType() {
        return motherCardType;
    }

    public String getMotherMobile() {
        return motherMobile;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getPartyA() {
        return partyA;
    }

    public String getPreBirthHospitalCode() {
        return preBirthHospitalCode;
    }

    public String getPreBirthHospitalName() {
        return preBirthHospitalName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProvince() {
        return province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setBabyNumber(String babyNumber) {
        this.babyNumber = babyNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsentInfoList(String consentInfoList) {
        this.consentInfoList = consentInfoList;
    }

    public void setConsentList(String consentList) {
        this.consentList = consentList;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpectedDateOfChildbirth(String expectedDateOfChildbirth) {
        this.expectedDateOfChildbirth = expectedDateOfChildbirth;
    }

    public void setFatherBirthday(String fatherBirthday) {
        this.fatherBirthday = fatherBirthday;
    }

    public void setFatherCardNum(String fatherCardNum) {
        this.fatherCardNum = fatherCardNum;
    }

    public void setFatherCardType(String fatherCardType) {
        this.fatherCardType = fatherCardType;
    }

    public void setFatherMobile(String fatherMobile) {
        this.fatherMobile = fatherMobile;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMotherBirthday(String motherBirthday) {
        this.motherBirthday = motherBirthday;
    }

    public void setMotherCardNum(String motherCardNum) {
        this.motherCardNum = motherCardNum;
    }

    public void setMotherCardType(String motherCardType) {
        this.motherCardType = motherCardType;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPreBirthHospitalCode(String preBirthHospitalCode) {
        this.preBirthHospitalCode = preBirthHospitalCode;
    }

    public void setPreBirthHospitalName(String preBirthHospitalName) {
        this.preBirthHospitalName = preBirthHospitalName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
