/*
 * Request holder with one field, the contract id, which Gson writes under the contractId key. It
 * is null until set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同参数
 */
@ApiModel(description = "合同参数")
public class ContractParam {
  @SerializedName("contractId")
  private String contractId = null;

  /**
   * 合同id
   * @return contractId
  **/
  @ApiModelProperty(value = "合同id")
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }
}
