/*
 * SMS reply data pairing a mobile number with a user id. Both are strings that Gson fills from
 * "mobile" and "userId" and that stay null when the reply leaves them out.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 短信信息
 */
@ApiModel(description = "短信信息")
public class SendSmsVO {
  @SerializedName("mobile")
  private String mobile = null;

  @SerializedName("userId")
  private String userId = null;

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
