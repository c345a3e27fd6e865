/*
 * Collects the data used to sign an adult immunity contract: Party A's identity and contact
 * details, two parallel address groups, the salesman's name, code and phone, and
 * health-questionnaire answers together with their questionnaire version. Gson maps each field by
 * the key in its annotation, and every field is null until it is set or deserialized. The class
 * defines no equals or hashCode, so two instances holding identical values are still unequal and
 * hash by identity. The getters and setters only read and write their field, with no validation or
 * conversion.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

/**
 * 签约成人免疫参数
 */
@ApiModel(description = "签约成人免疫参数")
public class ImmunityInfoParam {
  /**
   * 调查问卷版本号
   */
  @SerializedName("healthQuestionVersion")
  private String healthQuestionVersion;

  /**
   * Unlike healthQuestionVersion above, this field and the ones after it are set to null
   * explicitly, which is the same default a field gets without an initializer.
   */
  @SerializedName("partyAName")
  private String partyAName = null;

  /**
   * The card type is a free String; nothing here restricts its values or checks the card number
   * against it.
   */
  @SerializedName("partyACardType")
  private String partyACardType = null;

  @SerializedName("partyACardNum")
  private String partyACardNum = null;

  @SerializedName("partyAMobile")
  private String partyAMobile = null;

  /**
   * The birthday is a String, so Gson copies whatever text the JSON holds without parsing it as a
   * date.
   */
  @SerializedName("partyABirthday")
  private String partyABirthday = null;

  @SerializedName("partyAGender")
  private String partyAGender = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("province")
  private String province = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("district")
  private String district = null;

  /**
   * The JSON key is spelled adress, the same as the field; the key in the annotation, not the
   * getter name, is what must match the server, so it has to stay as written.
   */
  @SerializedName("adress")
  private String adress = null;

  @SerializedName("zipCode")
  private String zipCode = null;

  /**
   * A second address group with the same five parts as the one above, each under its own key, so
   * the two groups can hold different values.
   */
  @SerializedName("foreverAdress")
  private String foreverAdress = null;

  @SerializedName("foreverProvince")
  private String foreverProvince = null;

  @SerializedName("foreverCity")
  private String foreverCity = null;

  @SerializedName("foreverDistrict")
  private String foreverDistrict = null;

  @SerializedName("foreverZipCode")
  private String foreverZipCode = null;

  @SerializedName("salesmanName")
  private String salesmanName = null;

  @SerializedName("salesmanCode")
  private String salesmanCode = null;

  @SerializedName("salesmanPhone")
  private String salesmanPhone = null;
  /**
   * 健康调查问卷答案(选项号)
   */
  @SerializedName("healthAnswer")
  private HashMap<String, Integer> healthAnswer = null;
  /**
   * 固定电话
   */
  @SerializedName("partyAFixedPhone")
  private String partyAFixedPhone = null;

  public String getAdress() {
    return adress;
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }

  public String getEmail() {
    return email;
  }

  public String getForeverAdress() {
    return foreverAdress;
  }

  public String getForeverCity() {
    return foreverCity;
  }

  public String getForeverDistrict() {
    return foreverDistrict;
  }

  public String getForeverProvince() {
    return foreverProvince;
  }

  public String getForeverZipCode() {
    return foreverZipCode;
  }

  /**
   * Returns the stored map itself, so changes made through it show up in this object and in
   * toString.
   */
  public HashMap<String, Integer> getHealthAnswer() {
    return healthAnswer;
  }

  /**
   * Nothing here checks that this version matches the questionnaire that the healthAnswer option
   * numbers were taken from.
   */
  public String getHealthQuestionVersion() {
    return healthQuestionVersion;
  }

  public String getPartyABirthday() {
    return partyABirthday;
  }

  public String getPartyACardNum() {
    return partyACardNum;
  }

  public String getPartyACardType() {
    return partyACardType;
  }

  public String getPartyAFixedPhone() {
    return partyAFixedPhone;
  }

  public String getPartyAGender() {
    return partyAGender;
  }

  public String getPartyAMobile() {
    return partyAMobile;
  }

  public String getPartyAName() {
    return partyAName;
  }

  public String getProvince() {
    return province;
  }

  public String getSalesmanCode() {
    return salesmanCode;
  }

  public String getSalesmanName() {
    return salesmanName;
  }

  public String getSalesmanPhone() {
    return salesmanPhone;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setAdress(String adress) {
    this.adress = adress;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setForeverAdress(String foreverAdress) {
    this.foreverAdress = foreverAdress;
  }

  public void setForeverCity(String foreverCity) {
    this.foreverCity = foreverCity;
  }

  public void setForeverDistrict(String foreverDistrict) {
    this.foreverDistrict = foreverDistrict;
  }

  public void setForeverProvince(String foreverProvince) {
    this.foreverProvince = foreverProvince;
  }

  public void setForeverZipCode(String foreverZipCode) {
    this.foreverZipCode = foreverZipCode;
  }

  /**
   * Stores the caller's map as is; when reading JSON, Gson builds a HashMap with String keys and
   * Integer values for the answer object.
   */
  public void setHealthAnswer(HashMap<String, Integer> healthAnswer) {
    this.healthAnswer = healthAnswer;
  }

  public void setHealthQuestionVersion(String healthQuestionVersion) {
    this.healthQuestionVersion = healthQuestionVersion;
  }

  public void setPartyABirthday(String partyABirthday) {
    this.partyABirthday = partyABirthday;
  }

  public void setPartyACardNum(String partyACardNum) {
    this.partyACardNum = partyACardNum;
  }

  public void setPartyACardType(String partyACardType) {
    this.partyACardType = partyACardType;
  }

  public void setPartyAFixedPhone(String partyAFixedPhone) {
    this.partyAFixedPhone = partyAFixedPhone;
  }

  public void setPartyAGender(String partyAGender) {
    this.partyAGender = partyAGender;
  }

  public void setPartyAMobile(String partyAMobile) {
    this.partyAMobile = partyAMobile;
  }

  public void setPartyAName(String partyAName) {
    this.partyAName = partyAName;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setSalesmanCode(String salesmanCode) {
    this.salesmanCode = salesmanCode;
  }

  public void setSalesmanName(String salesmanName) {
    this.salesmanName = salesmanName;
  }

  public void setSalesmanPhone(String salesmanPhone) {
    this.salesmanPhone = salesmanPhone;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes, so a null prints as 'null' and cannot be told
    // apart from the text null; healthAnswer is unquoted and prints through HashMap.toString as
    // {key=value, ...} in no fixed key order; healthQuestionVersion comes last even though it is
    // declared first.
    return "ImmunityInfoParam{" +
        "partyAName='" + partyAName + '\'' +
        ", partyACardType='" + partyACardType + '\'' +
        ", partyACardNum='" + partyACardNum + '\'' +
        ", partyAMobile='" + partyAMobile + '\'' +
        ", partyABirthday='" + partyABirthday + '\'' +
        ", partyAGender='" + partyAGender + '\'' +
        ", email='" + email + '\'' +
        ", province='" + province + '\'' +
        ", city='" + city + '\'' +
        ", district='" + district + '\'' +
        ", adress='" + adress + '\'' +
        ", zipCode='" + zipCode + '\'' +
        ", foreverAdress='" + foreverAdress + '\'' +
        ", foreverProvince='" + foreverProvince + '\'' +
        ", foreverCity='" + foreverCity + '\'' +
        ", foreverDistrict='" + foreverDistrict + '\'' +
        ", foreverZipCode='" + foreverZipCode + '\'' +
        ", salesmanName='" + salesmanName + '\'' +
        ", salesmanCode='" + salesmanCode + '\'' +
        ", salesmanPhone='" + salesmanPhone + '\'' +
        ", healthAnswer=" + healthAnswer +
        ", partyAFixedPhone='" + partyAFixedPhone + '\'' +
        ", healthQuestionVersion='" + healthQuestionVersion + '\'' +
        '}';
  }
}
