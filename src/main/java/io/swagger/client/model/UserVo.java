/*
 * User profile as the server returns it: birthday, user code, gender, ID card number, phone and
 * name. Gson fills each string field from its annotated key and leaves absent keys null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 用户信息
 */
@ApiModel(description = "用户信息")
public class UserVo {
  /**
   * Held as a string, not a date type, so its format is whatever the server sends and nothing here
   * parses it.
   */
  @SerializedName("birthday")
  private String birthday = null;

  @SerializedName("code")
  private String code = null;

  /**
   * Kept as text. This class does not define which values stand for which gender.
   */
  @SerializedName("gender")
  private String gender = null;

  /**
   * Kept as a string so a trailing letter or leading zeros in the number are preserved.
   */
  @SerializedName("idCardNum")
  private String idCardNum = null;

  @SerializedName("phone")
  private String phone = null;

  /**
   * The display name, sent under the key "userName".
   */
  @SerializedName("userName")
  private String userName = null;

  /**
   * 出生日期
   * @return birthday
  **/
  @ApiModelProperty(value = "出生日期")
  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  /**
   * 用户编码
   * @return code
  **/
  @ApiModelProperty(value = "用户编码")
  public String getCode() {
    return code;
  }

  /**
   * The user code is distinct from the id fields used in the request bodies above. This class does
   * not link the two.
   */
  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 性别
   * @return gender
  **/
  @ApiModelProperty(value = "性别")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  /**
   * 身份证号
   * @return idCardNum
  **/
  @ApiModelProperty(value = "身份证号")
  public String getIdCardNum() {
    return idCardNum;
  }

  public void setIdCardNum(String idCardNum) {
    this.idCardNum = idCardNum;
  }

  /**
   * 手机号
   * @return phone
  **/
  @ApiModelProperty(value = "手机号")
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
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
}
