/*
 * Carries a contract id and a user id as a mutable bean that Gson maps to same-named JSON keys,
 * with null defaults and with equals, hashCode and toString built from both fields.
 */
package io.swagger.client.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "检查合同状态参数")
public class CheckContractStatusParam  {
  
  @SerializedName("contractId")
  private String contractId = null;
  @SerializedName("userId")
  private String userId = null;

  /**
   * Two instances are equal only when both contractId and userId match, and two nulls count as a
   * match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheckContractStatusParam _request = (CheckContractStatusParam) o;
    return Objects.equals(contractId, _request.contractId)&&
        Objects.equals(userId, _request.userId);
  }

  /**
   * 合同ID
   **/
  @ApiModelProperty(value = "合同ID")
  public String getContractId() {
    return contractId;
  }

  /**
   * 用户ID
   **/
  @ApiModelProperty(value = "用户ID")
  public String getUserId() {
    return userId;
  }

  /**
   * For example, contractId "a" (hash 97) with a null userId gives (17×31+97)×31+0 = 624×31 =
   * 19344.
   */
  @Override
  public int hashCode() {
    int result = 17;
    for (Object field : new Object[] {contractId, userId}) {
      result = 31 * result + Objects.hashCode(field);
    }
    return result;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }


  /**
   * Each field gets its own line, and a null field prints as "null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckContractStatusParam {\n");
    
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
