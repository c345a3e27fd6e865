/*
 * Send-SMS body that carries only a mobile number, which Gson writes under the key "mobile".
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 发送短信参数
 */
@ApiModel(description = "发送短信参数")
public class SendSmsVO1 {
  @SerializedName("mobile")
  private String mobile = null;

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
