/*
 * Request holder with a single contract id, used to ask for that contract's consent form. Gson
 * writes it under the contractId key, and with default settings leaves it out while it is null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 知情同意书查看参数
 */
@ApiModel(description = "知情同意书查看参数")
public class ConsentFormShowParam {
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
