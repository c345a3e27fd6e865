/*
 * Holds five text fields that are sent as a JSON request body. Each field's JSON key is fixed by
 * @SerializedName and keeps the capitalised Java name, such as PersonNumber. Callers fill the
 * object through the setters, and the getters return the stored values unchanged. equals, hashCode
 * and toString all read the same five fields, so two equal objects always hash alike. A new field
 * must be added to all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "重置账户参数")
public class RearrangeAccountParam {
  /**
   * Gson uses this exact key both when writing and when reading JSON, so renaming the Java field
   * alone leaves the wire name unchanged.
   */
  @SerializedName("PersonNumber")
  private String PersonNumber = null;
  @SerializedName("PhoneMobile")
  private String PhoneMobile = null;
  @SerializedName("UserName")
  private String UserName = null;
  @SerializedName("UserSex")
  private String UserSex = null;
  @SerializedName("ProtocolList")
  private String ProtocolList = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RearrangeAccountParam _this = (RearrangeAccountParam) o;
    // Each field is compared null-safely: null matches only null, and otherwise String.equals
    // decides, so an empty string and null count as different.
    return (this.PersonNumber == null ? _this.PersonNumber == null : this.PersonNumber.equals(_this.PersonNumber))
        && (this.PhoneMobile == null ? _this.PhoneMobile == null : this.PhoneMobile.equals(_this.PhoneMobile))
        && (this.UserName == null ? _this.UserName == null : this.UserName.equals(_this.UserName))
        && (this.UserSex == null ? _this.UserSex == null : this.UserSex.equals(_this.UserSex))
        && (this.ProtocolList == null ? _this.ProtocolList == null : this.ProtocolList.equals(_this.ProtocolList));
  }

  /**
   * 身份证号
   *
   * @return PersonNumber
   */
  @ApiModelProperty("身份证号")
  public String getPersonNumber() {

    return PersonNumber;
  }

  /**
   * 电话号码
   *
   * @return PhoneMobile
   */
  @ApiModelProperty("电话号码")
  public String getPhoneMobile() {

    return PhoneMobile;
  }

  /**
   * 协议号
   *
   * @return ProtocolList
   */
  @ApiModelProperty("协议号")
  public String getProtocolList() {

    return ProtocolList;
  }

  /**
   * 姓名
   *
   * @return UserName
   */
  @ApiModelProperty("姓名")
  public String getUserName() {

    return UserName;
  }

  /**
   * 性别
   *
   * @return UserSex
   */
  @ApiModelProperty("性别")
  public String getUserSex() {

    return UserSex;
  }

  @Override
  public int hashCode() {
    // Starts from 17 and, for each field in order, multiplies by 31 and adds the field's hash, or
    // 0 when it is null. With all fields null the steps give 527, 16337, 506447, 15699857 and
    // finally 486695567.
    int _hash = 17;
    _hash = 31 * _hash + (this.PersonNumber == null ? 0 : this.PersonNumber.hashCode());
    _hash = 31 * _hash + (this.PhoneMobile == null ? 0 : this.PhoneMobile.hashCode());
    _hash = 31 * _hash + (this.UserName == null ? 0 : this.UserName.hashCode());
    _hash = 31 * _hash + (this.UserSex == null ? 0 : this.UserSex.hashCode());
    _hash = 31 * _hash + (this.ProtocolList == null ? 0 : this.ProtocolList.hashCode());
    return _hash;
  }

  public void setPersonNumber(String PersonNumber) {
    this.PersonNumber = PersonNumber;
  }

  public void setPhoneMobile(String PhoneMobile) {
    this.PhoneMobile = PhoneMobile;
  }

  public void setProtocolList(String ProtocolList) {
    this.ProtocolList = ProtocolList;
  }

  public void setUserName(String UserName) {
    this.UserName = UserName;
  }

  public void setUserSex(String UserSex) {
    this.UserSex = UserSex;
  }

  @Override
  public String toString() {
    // A null field is appended as the text null, so an unset PhoneMobile prints as "  PhoneMobile:
    // null".
    StringBuilder sb = new StringBuilder();
    sb.append("class EditMobileParam {\n");
    sb.append("  PersonNumber: ").append(PersonNumber).append("\n");
    sb.append("  PhoneMobile: ").append(PhoneMobile).append("\n");
    sb.append("  UserName: ").append(UserName).append("\n");
    sb.append("  UserSex: ").append(UserSex).append("\n");
    sb.append("  ProtocolList: ").append(ProtocolList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
