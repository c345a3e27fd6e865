/*
 * Holds the three strings a contract review request sends, the contract ID, the notes and the
 * sales user ID, each bound to its JSON key by Gson's @SerializedName. All fields default to null
 * and change only through their setters. Equality, hashing and the text form each cover
 * contractId, notes and userId in that order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 合同审核参数
 */
@ApiModel(description = "合同审核参数")
public class PassContractParam {
  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("notes")
  private String notes = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 合同ID
   * @return contractId
  **/
  @ApiModelProperty("合同ID")

  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  /**
   * 批注
   * @return notes
  **/
  @ApiModelProperty("批注")

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  /**
   * 销售的用户ID
   * @return userId
  **/
  @ApiModelProperty("销售的用户ID")

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Both sides must be exactly PassContractParam, so a subclass or a null argument gives false
    // before any field is read.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PassContractParam passContractParam = (PassContractParam) o;
    return Objects.equals(this.contractId, passContractParam.contractId) &&
        Objects.equals(this.notes, passContractParam.notes) &&
        Objects.equals(this.userId, passContractParam.userId);
  }

  @Override
  public int hashCode() {
    // With contractId "a" (hash 97) and the other fields null, the result is ((17*31+97)*31)*31 =
    // 624*961 = 599664.
    int result = 17;
    result = 31 * result + Objects.hashCode(contractId);
    result = 31 * result + Objects.hashCode(notes);
    result = 31 * result + Objects.hashCode(userId);
    return result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PassContractParam {\n");
    
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  notes: ").append(notes).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
