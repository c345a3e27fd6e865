/*
 * Body of a send-SMS request: the mobile number, the kind of message and which side is logging in.
 * Each value is a string that Gson maps to the key in its annotation.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 发送短信参数
 */
@ApiModel(description = "发送短信参数")
public class SendSmsParam {
  /**
   * The property note gives "0" for a customer and "1" for sales. The field is a free string, so
   * nothing here rejects other values.
   */
  @SerializedName("loginType")
  private String loginType = null;

  @SerializedName("mobile")
  private String mobile = null;

  /**
   * Kept as text. No set of allowed message types is defined in this class.
   */
  @SerializedName("type")
  private String type = null;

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

  /**
   * 短信类型
   * @return type
  **/
  @ApiModelProperty(value = "短信类型")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
