/*
 * Request body pairing an agreement code with a user id, both Strings mapped to JSON keys and null
 * until set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 匹配协议参数
 */
@ApiModel(description = "匹配协议参数")
public class MatchAgreementParam {
  /**
   * The code is sent exactly as set, with no trimming, so stray spaces from user input travel with
   * it.
   */
  @SerializedName("agreementCode")
  private String agreementCode = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 协议编号
   * @return agreementCode
  **/
  @ApiModelProperty(value = "协议编号")
  public String getAgreementCode() {
    return agreementCode;
  }

  public void setAgreementCode(String agreementCode) {
    this.agreementCode = agreementCode;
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
