/*
 * Request body that identifies a user by id and account name, plus a login type, through three
 * String fields mapped to JSON keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 获取手机号参数
 */
@ApiModel(description = "获取手机号参数")
public class GetMobileParam {
  /**
   * Held as a String, so the type code travels as a JSON string such as "0", not as a number.
   */
  @SerializedName("loginType")
  private String loginType = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * Sent under the key "userName"; the same role is keyed "userAccount" in EditMobileParam, so the
   * keys are not interchangeable.
   */
  @SerializedName("userName")
  private String userName = null;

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
   * 账号
   * @return userName
  **/
  @ApiModelProperty(value = "账号")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
