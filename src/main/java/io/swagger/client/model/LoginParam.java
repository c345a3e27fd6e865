/*
 * Login request body: account, password, login type and the app's version string, each a String
 * sent under its JSON key. Nothing here validates the values or links them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 登录参数
 */
@ApiModel(description = "登录参数")
public class LoginParam {
  /**
   * Whatever version text the caller sets is sent unchanged; this class does not read it from the
   * app itself.
   */
  @SerializedName("appVersion")
  private String appVersion = null;

  @SerializedName("loginType")
  private String loginType = null;

  @SerializedName("password")
  private String password = null;

  /**
   * The key is the all-lower-case "username", unlike "userName" in GetMobileParam, and JSON keys
   * match case-sensitively.
   */
  @SerializedName("username")
  private String username = null;

  /**
   * app版本号
   * @return appVersion
  **/
  @ApiModelProperty(value = "app版本号")
  public String getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  /**
   * 登录类型（0：客户 1：销售）
   * @return loginType
  **/
  @ApiModelProperty(value = "登录类型（0：客户 1：销售）")
  public String getLoginType() {
    return loginType;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
  }

  /**
   * 密码
   * @return password
  **/
  @ApiModelProperty(value = "密码")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * 账号
   * @return username
  **/
  @ApiModelProperty(value = "账号")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
