/*
 * Gson response holder for the status of a contract and the status of its signing, both carried as
 * strings and accessed only through the plain getters and setters below.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同状态
 */
@ApiModel(description = "合同状态")
public class CheckContractStatusVO {
  /**
   * The JSON key is spelled contractStaus exactly as the field is, so the key and the field must
   * stay in step for Gson to fill this value.
   */
  @SerializedName("contractStaus")
  private String contractStaus = null;

  @SerializedName("signStatus")
  private String signStatus = null;

  /**
   * 合同状态
   * @return contractStaus
  **/
  @ApiModelProperty(value = "合同状态")
  public String getContractStaus() {
    return contractStaus;
  }

  public void setContractStaus(String contractStaus) {
    this.contractStaus = contractStaus;
  }

  /**
   * 签署状态
   * @return signStatus
  **/
  @ApiModelProperty(value = "签署状态")
  public String getSignStatus() {
    return signStatus;
  }

  public void setSignStatus(String signStatus) {
    this.signStatus = signStatus;
  }
}
