/*
 * Builds a request body that ties a list of Agreement entries to a contract id and a user id,
 * written by Gson under agreementList, contractId and userId.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 保存协议编号参数
 */
@ApiModel(description = "保存协议编号参数")
public class SaveCodeParam {
  /**
   * The list reference is stored as given, so any changes made to it after setAgreementList and
   * before serialization are what gets sent. An empty list is written as an empty array, while
   * null is left out under Gson's defaults.
   */
  @SerializedName("agreementList")
  private List<Agreement> agreementList = null;

  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 协议列表
   * @return agreementList
  **/
  @ApiModelProperty(value = "协议列表")
  public List<Agreement> getAgreementList() {
    return agreementList;
  }

  public void setAgreementList(List<Agreement> agreementList) {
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
