/*
 * Request body that names a contract and a user and carries a free-text note, all as String fields
 * keyed for JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 免疫合同审核参数
 */
@ApiModel(description = "免疫合同审核参数")
public class ImmunityPassContractParam {
  /**
   * contractId and userId are set independently; nothing here checks that they belong together.
   */
  @SerializedName("contractId")
  private String contractId = null;

  /**
   * Free text stored unchanged: an empty note is sent as "", while a null one is left out of the
   * JSON under Gson's defaults.
   */
  @SerializedName("notes")
  private String notes = null;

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

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  /**
   * 备注
   * @return notes
  **/
  @ApiModelProperty(value = "备注")
  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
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
