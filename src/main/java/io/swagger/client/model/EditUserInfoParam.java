/*
 * Holds the editable profile fields of one user as a bean that is filled through setters and
 * turned into JSON under the keys in its @SerializedName annotations. Every field is a String and
 * starts null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 修改用户信息参数
 */
@ApiModel(description = "修改用户信息参数")
public class EditUserInfoParam {
  /**
   * Kept as text and never parsed here, so whatever date format the caller sets is the format the
   * server gets.
   */
  @SerializedName("birthDate")
  private String birthDate = null;

  /**
   * The key is the mixed-case "passWD", and JSON keys match case-sensitively, so "passwd" would
   * not fill this field.
   */
  @SerializedName("passWD")
  private String passWD = null;

  @SerializedName("personNumber")
  private String personNumber = null;

  @SerializedName("phoneMobile")
  private String phoneMobile = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("userName")
  private String userName = null;

  /**
   * A String, not an enum, so any value can be set; nothing here limits it to a fixed set.
   */
  @SerializedName("userSex")
  private String userSex = null;

  /**
   * 出生日期
   * @return birthDate
  **/
  @ApiModelProperty(value = "出生日期")
  public String getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  /**
   * 密码
   * @return passWD
  **/
  @ApiModelProperty(value = "密码")
  public String getPassWD() {
    return passWD;
  }

  public void setPassWD(String passWD) {
    this.passWD = passWD;
  }

  /**
   * 身份证号
   * @return personNumber
  **/
  @ApiModelProperty(value = "身份证号")
  public String getPersonNumber() {
    return personNumber;
  }

  public void setPersonNumber(String personNumber) {
    this.personNumber = personNumber;
  }

  /**
   * 手机号
   * @return phoneMobile
  **/
  @ApiModelProperty(value = "手机号")
  public String getPhoneMobile() {
    return phoneMobile;
  }

  /**
   * Stores the number as text, which keeps leading zeros or a leading plus sign that a numeric
   * type would drop.
   */
  public void setPhoneMobile(String phoneMobile) {
    this.phoneMobile = phoneMobile;
  }

  /**
   * 用户id
   * @return userId
  **/
  @ApiModelProperty(value = "用户id")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * 姓名
   * @return userName
  **/
  @ApiModelProperty(value = "姓名")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * 性别
   * @return userSex
  **/
  @ApiModelProperty(value = "性别")
  public String getUserSex() {
    return userSex;
  }

  public void setUserSex(String userSex) {
    this.userSex = userSex;
  }
}
