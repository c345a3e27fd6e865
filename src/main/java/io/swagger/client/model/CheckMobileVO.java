/*
 * Gson request holder that carries a mobile number together with the verification code sent to it,
 * both as plain strings with no checks in the setters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 校验手机号参数
 */
@ApiModel(description = "校验手机号参数")
public class CheckMobileVO {
  /**
   * Stays null when the JSON has no code key, because Gson leaves the field initializer's value in
   * place.
   */
  @SerializedName("code")
  private String code = null;

  @SerializedName("mobile")
  private String mobile = null;

  /**
   * 验证码
   * @return code
  **/
  @ApiModelProperty(value = "验证码")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 手机号
   * @return mobile
  **/
  @ApiModelProperty(value = "手机号")
  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }
}
