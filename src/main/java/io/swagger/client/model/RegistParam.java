/*
 * Carries five text fields, with lowercase JSON keys set by @SerializedName, as a request body.
 * The object is filled through setters and read back through getters without any checks. equals,
 * hashCode and toString each cover all five fields, including password, so equality and hashing
 * stay consistent with each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "注册参数")
public class RegistParam {
  @SerializedName("code")
  private String code = null;
  @SerializedName("loginType")
  private String loginType = null;
  @SerializedName("mobile")
  private String mobile = null;
  @SerializedName("password")
  private String password = null;
  @SerializedName("userId")
  private String userId = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistParam _this = (RegistParam) o;
    // Every field takes part, so two requests that differ only in code or password are not equal.
    // A null field matches only another null.
    return (this.code == null ? _this.code == null : this.code.equals(_this.code))
        && (this.loginType == null ? _this.loginType == null : this.loginType.equals(_this.loginType))
        && (this.mobile == null ? _this.mobile == null : this.mobile.equals(_this.mobile))
        && (this.password == null ? _this.password == null : this.password.equals(_this.password))
        && (this.userId == null ? _this.userId == null : this.userId.equals(_this.userId));
  }

  /**
   * 验证码
   *
   * @return code
   */
  @ApiModelProperty("验证码")
  public String getCode() {

    return code;
  }

  /**
   * 登录类型 0用户 1销售 2司机
   *
   * @return loginType
   */
  @ApiModelProperty("登录类型 0用户 1销售 2司机")
  public String getLoginType() {

    // The type is kept as a String, so it travels as text such as "1". Nothing here checks that it
    // is one of the listed values.
    return loginType;
  }

  /**
   * 电话号码
   *
   * @return mobile
   */
  @ApiModelProperty("电话号码")
  public String getMobile() {

    return mobile;
  }

  /**
   * 密码
   *
   * @return password
   */
  @ApiModelProperty("密码")
  public String getPassword() {

    return password;
  }

  /**
   * 用户ID
   *
   * @return userId
   */
  @ApiModelProperty("用户ID")
  public String getUserId() {

    return userId;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order as hash = 31 * hash + fieldHash, with 0 for null. If
    // only code is "a" (hash 97), the steps give 624, 19344, 599664, 18589584 and 576277104.
    int _hash = 17;
    _hash = 31 * _hash + (this.code == null ? 0 : this.code.hashCode());
    _hash = 31 * _hash + (this.loginType == null ? 0 : this.loginType.hashCode());
    _hash = 31 * _hash + (this.mobile == null ? 0 : this.mobile.hashCode());
    _hash = 31 * _hash + (this.password == null ? 0 : this.password.hashCode());
    _hash = 31 * _hash + (this.userId == null ? 0 : this.userId.hashCode());
    return _hash;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegistParam {\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  loginType: ").append(loginType).append("\n");
    sb.append("  mobile: ").append(mobile).append("\n");
    // The password is appended like every other field, so the returned text contains it exactly as
    // stored.
    sb.append("  password: ").append(password).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
