/*
 * Request body naming a contract and a user and listing the agreements to take off it; the list
 * elements are serialized by their own type's mapping.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 免疫解除协议参数
 */
@ApiModel(description = "免疫解除协议参数")
public class ImmunityRemoveAgrementParam {
  /**
   * Null and empty differ on the wire: an empty list is sent as [], while null is left out under
   * Gson's defaults.
   */
  @SerializedName("agreementList")
  private List<ImmunityAgreementForRemoveDTO> agreementList = null;

  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 解除的协议
   * @return agreementList
  **/
  @ApiModelProperty(value = "解除的协议")
  public List<ImmunityAgreementForRemoveDTO> getAgreementList() {
    return agreementList;
  }

  /**
   * Keeps the caller's list object itself, so later changes to that list show up in this request.
   */
  public void setAgreementList(List<ImmunityAgreementForRemoveDTO> agreementList) {
    this.agreementList = agreementList;
  }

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
