/*
 * Request body pairing a contract id with a user id, each a String mapped to its JSON key and null
 * until set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 礼品列表参数
 */
@ApiModel(description = "礼品列表参数")
public class GiftListParam {
  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 合同id
   * @return contractId
  **/
  @ApiModelProperty(value = "合同id")
  public String getContractId() {
    return contractId;
  }

  /**
   * Assigns without checks, so a null id stays null and, under Gson's defaults, is left out of the
   * request.
   */
  public void setContractId(String contractId) {
    this.contractId = contractId;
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
