/*
 * One entry of a save-order-number request: it ties an agreement id to a JD order number. Both
 * fields are strings that Gson maps to "agreementId" and "jdOrderNo", and both stay null until
 * set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 京东订单号
 */
@ApiModel(description = "京东订单号")
public class SaveJdOrderNoDTO {
  @SerializedName("agreementId")
  private String agreementId = null;

  /**
   * Kept as a string, so leading zeros or long digit runs pass through unchanged.
   */
  @SerializedName("jdOrderNo")
  private String jdOrderNo = null;

  /**
   * 协议id
   * @return agreementId
  **/
  @ApiModelProperty(value = "协议id")
  public String getAgreementId() {
    return agreementId;
  }

  public void setAgreementId(String agreementId) {
    this.agreementId = agreementId;
  }

  /**
   * 京东订单号
   * @return jdOrderNo
  **/
  @ApiModelProperty(value = "京东订单号")
  public String getJdOrderNo() {
    return jdOrderNo;
  }

  public void setJdOrderNo(String jdOrderNo) {
    this.jdOrderNo = jdOrderNo;
  }
}
