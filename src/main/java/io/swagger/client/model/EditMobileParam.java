/*
 * Carries the fields of a mobile-number change request as a plain bean: callers fill it through
 * the setters, and the JSON mapper reads the fields by their @SerializedName keys. Nothing here
 * checks the values or links them to each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 修改手机号参数
 */
@ApiModel(description = "修改手机号参数")
public class EditMobileParam {
  @SerializedName("code")
  private String code = null;

  @SerializedName("newMobile")
  private String newMobile = null;

  @SerializedName("password")
  private String password = null;

  @SerializedName("userAccount")
  private String userAccount = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 验证码
   * @return code
  **/
  @ApiModelProperty(value = "验证码")
  public String getCode() {
    return code;
  }

  /**
   * Stores the value as given, with no trimming or checks, so an empty string is sent as an empty
   * string.
   */
  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 新手机号
   * @return newMobile
  **/
  @ApiModelProperty(value = "新手机号")
  public String getNewMobile() {
    return newMobile;
  }

  public void setNewMobile(String newMobile) {
    this.newMobile = newMobile;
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
   * @return userAccount
  **/
  @ApiModelProperty(value = "账号")
  public String getUserAccount() {
    return userAccount;
  }

  public void setUserAccount(String userAccount) {
    this.userAccount = userAccount;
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
}
