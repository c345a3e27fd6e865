/*
 * Holds the parameters for an agreement detail lookup: three nullable String ids and a primitive
 * multiRoom flag, each bound to a JSON key by Gson's SerializedName. equals, hashCode and toString
 * all cover the same four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 协议详情参数
 */
@ApiModel(description = "协议详情参数")
public class AgreementInfoParam {
  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("phasesId")
  private String phasesId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * A primitive boolean, so it is never null and reads false until it is set or the JSON supplies
   * it. Its getter is named getMultiRoom rather than isMultiRoom.
   */
  @SerializedName("multiRoom")
  private boolean multiRoom = false;

 /**
   * 合同id
   * @return contractId
  **/
  @ApiModelProperty("合同id")
  public String getContractId() {
    return contractId;
  }

 /**
   * 是否多份储存
   * @return multiRoom
  **/
  @ApiModelProperty("是否多份储存")
  public boolean getMultiRoom() {
    return multiRoom;
  }

 /**
   * 账单id
   * @return phasesId
  **/
  @ApiModelProperty("账单id")
  public String getPhasesId() {
    return phasesId;
  }

 /**
   * 用户id
   * @return userId
  **/
  @ApiModelProperty("用户id")
  public String getUserId() {
    return userId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgreementInfoParam agreementInfoParam = (AgreementInfoParam) o;
    // The ids use null-tolerant Objects.equals, while the flag is compared with == because a
    // primitive cannot be null.
    return Objects.equals(this.contractId, agreementInfoParam.contractId) &&
        Objects.equals(this.phasesId, agreementInfoParam.phasesId) &&
        Objects.equals(this.userId, agreementInfoParam.userId) &&
        this.multiRoom == agreementInfoParam.multiRoom;
  }

  @Override
  public int hashCode() {
    // With all ids null and multiRoom false, the hash is 17 * 31^4 = 15699857. Setting multiRoom
    // to true adds the 1 from the ternary, giving 15699858.
    int result = 17;
    result = 31 * result + Objects.hashCode(contractId);
    result = 31 * result + Objects.hashCode(phasesId);
    result = 31 * result + Objects.hashCode(userId);
    result = 31 * result + (multiRoom ? 1 : 0);
    return result;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  public void setMultiRoom(boolean multiRoom) {
    this.multiRoom = multiRoom;
  }

  public void setPhasesId(String phasesId) {
    this.phasesId = phasesId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AgreementInfoParam {\n");
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  phasesId: ").append(phasesId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  multiRoom: ").append(multiRoom).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
