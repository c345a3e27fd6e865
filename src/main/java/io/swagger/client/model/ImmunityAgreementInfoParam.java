/*
 * Wraps a single contract id that Gson maps from the JSON key contractId and that toString prints
 * in quotes; the class defines no equals or hashCode, so instances compare by identity.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 协议详情参数-免疫
 */
@ApiModel(description = "协议详情参数-免疫")

public class ImmunityAgreementInfoParam {
  @SerializedName("contractId")
  private String contractId = null;

  /**
   * 合同id
   *
   * @return contractId
   */
  @ApiModelProperty(value = "合同id")
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  @ApiModelProperty(value = "用户id")
  @Override
  public String toString() {
    // A null id prints as 'null' inside the quotes.
    return "ImmunityAgreementInfoParam{" +
        "contractId='" + contractId + '\'' +
        '}';
  }
}
