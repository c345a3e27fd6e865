/*
 * Holds five text values that come back as JSON, including a token and the user's id, name, phone
 * and person number. Keys are mapped by @SerializedName. Setters store values and getters return
 * them unchanged. equals and hashCode use the same five fields, so objects that are equal always
 * share a hash. toString lists each field on its own line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "登录参数")
public class RegistVO {
  /**
   * Every field starts as null, so fields absent from the JSON stay null after deserialization.
   */
  @SerializedName("personNumber")
  private String personNumber = null;
  @SerializedName("phoneMobile")
  private String phoneMobile = null;
  @SerializedName("token")
  private String token = null;
  @SerializedName("userId")
  private String userId = null;
  @SerializedName("userName")
  private String userName = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check keeps subclass instances from ever being equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistVO _this = (RegistVO) o;
    // Two instances with the same userId but a different token are not equal, because all five
    // fields must match. Null matches only null.
    return (this.personNumber == null ? _this.personNumber == null : this.personNumber.equals(_this.personNumber))
        && (this.phoneMobile == null ? _this.phoneMobile == null : this.phoneMobile.equals(_this.phoneMobile))
        && (this.token == null ? _this.token == null : this.token.equals(_this.token))
        && (this.userId == null ? _this.userId == null : this.userId.equals(_this.userId))
        && (this.userName == null ? _this.userName == null : this.userName.equals(_this.userName));
  }

  /**
   * 登录人身份证号
   *
   * @return personNumber
   */
  @ApiModelProperty("登录人身份证号")
  public String getPersonNumber() {

    return personNumber;
  }

  /**
   * 登录人手机号
   *
   * @return phoneMobile
   */
  @ApiModelProperty("登录人手机号")
  public String getPhoneMobile() {

    return phoneMobile;
  }

  /**
   * token
   *
   * @return token
   */
  @ApiModelProperty("token")
  public String getToken() {

    return token;
  }

  /**
   * 用户id
   *
   * @return userId
   */
  @ApiModelProperty("用户id")
  public String getUserId() {

    return userId;
  }

  /**
   * 登录人姓名
   *
   * @return userName
   */
  @ApiModelProperty("登录人姓名")
  public String getUserName() {

    return userName;
  }

  @Override
  public int hashCode() {
    // With every field null the result is 486695567: 17 becomes 527, 16337, 506447, 15699857 and
    // then 486695567, since each null field adds 0.
    int _hash = 17;
    _hash = 31 * _hash + (this.personNumber == null ? 0 : this.personNumber.hashCode());
    _hash = 31 * _hash + (this.phoneMobile == null ? 0 : this.phoneMobile.hashCode());
    _hash = 31 * _hash + (this.token == null ? 0 : this.token.hashCode());
    _hash = 31 * _hash + (this.userId == null ? 0 : this.userId.hashCode());
    _hash = 31 * _hash + (this.userName == null ? 0 : this.userName.hashCode());
    return _hash;
  }

  public void setPersonNumber(String personNumber) {
    this.personNumber = personNumber;
  }

  public void setPhoneMobile(String phoneMobile) {
    this.phoneMobile = phoneMobile;
  }

  /**
   * Stores the reference as given, with no trimming or validation. An empty string stays distinct
   * from null for equals and hashCode.
   */
  public void setToken(String token) {
    this.token = token;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, and the token appears exactly as stored.
    StringBuilder sb = new StringBuilder();
    sb.append("class RegistVO {\n");
    sb.append("  personNumber: ").append(personNumber).append("\n");
    sb.append("  phoneMobile: ").append(phoneMobile).append("\n");
    sb.append("  token: ").append(token).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  userName: ").append(userName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
