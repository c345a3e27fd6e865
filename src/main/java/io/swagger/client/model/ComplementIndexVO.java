/*
 * Response holder that groups three nested objects for completing a contract: the contract's
 * family record, the family itself and the contract. Gson builds each one from the JSON object
 * under its key, and each stays null when that key is absent, so callers should check every one
 * before use.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 补全信息
 */
@ApiModel(description = "补全信息")
public class ComplementIndexVO {
  @SerializedName("contractFamily")
  private ContractFamily contractFamily = null;

  @SerializedName("family")
  private Family family = null;

  @SerializedName("contract")
  private Contract contract = null;

  /**
   * 合同家庭信息
   * @return contractFamily
  **/
  @ApiModelProperty(value = "合同家庭信息")
  public ContractFamily getContractFamily() {
    return contractFamily;
  }

  public void setContractFamily(ContractFamily contractFamily) {
    this.contractFamily = contractFamily;
  }

  /**
   * 家庭信息
   * @return family
  **/
  @ApiModelProperty(value = "家庭信息")
  public Family getFamily() {
    return family;
  }

  public void setFamily(Family family) {
    this.family = family;
  }

  /**
   * 合同信息
   * @return contract
  **/
  @ApiModelProperty(value = "合同信息")
  public Contract getContract() {
    return contract;
  }

  public void setContract(Contract contract) {
    this.contract = contract;
  }
}
