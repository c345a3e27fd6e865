/*
 * Holds a contract reference ID and a user ID as a Gson-mapped request body, with equality by
 * value over both fields. Each field is an independent nullable String, and equals, hashCode and
 * toString read the same two fields in the same order. A field added later must be added to all
 * three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同关联ID参数
 */
@ApiModel(description = "合同关联ID参数")
public class ContractRefIdParam {
  /**
   * Null until a setter runs or Gson fills it from the JSON key named here.
   */
  @SerializedName("refContractId")
  private String refContractId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 合同关联ID
   * @return refContractId
  **/
  @ApiModelProperty(value = "合同关联ID")
  public String getRefContractId() {
    return refContractId;
  }

  public void setRefContractId(String refContractId) {
    this.refContractId = refContractId;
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContractRefIdParam contractRefIdParam = (ContractRefIdParam) o;
    // Each field is compared null-safely: two nulls match, and a null never matches a value.
    return (this.refContractId == null ? contractRefIdParam.refContractId == null : this.refContractId.equals(contractRefIdParam.refContractId)) &&
        (this.userId == null ? contractRefIdParam.userId == null : this.userId.equals(contractRefIdParam.userId));
  }

  @Override
  public int hashCode() {
    // Example: refContractId "a" (hash 97) and userId null gives 31*17+97 = 624, then 31*624 =
    // 19344.
    int result = 17;
    result = 31 * result + (this.refContractId == null ? 0: this.refContractId.hashCode());
    result = 31 * result + (this.userId == null ? 0: this.userId.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContractRefIdParam {\n");
    
    sb.append("  refContractId: ").append(this.refContractId).append("\n");
    sb.append("  userId: ").append(this.userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
