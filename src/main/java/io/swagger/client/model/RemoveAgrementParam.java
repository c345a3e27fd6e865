/*
 * Holds a list of agreement entries plus three text ids as a JSON request body. Keys are set by
 * @SerializedName. The list is kept by reference, so equals and hashCode depend on its current
 * contents. They also depend on the equals and hashCode of each AgreementForRemoveDTO element.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "解除协议参数")
public class RemoveAgrementParam {
  /**
   * Starts as null rather than an empty list. A null list and an empty list are therefore not
   * equal, and they hash differently (0 versus the empty list's hash of 1).
   */
  @SerializedName("agreementList")
  private List<AgreementForRemoveDTO> agreementList = null;
  @SerializedName("babyNum")
  private String babyNum = null;
  @SerializedName("contractId")
  private String contractId = null;
  @SerializedName("userId")
  private String userId = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoveAgrementParam _this = (RemoveAgrementParam) o;
    // List.equals compares the elements pairwise in order, so the same agreements in a different
    // order make the objects unequal.
    return (this.agreementList == null ? _this.agreementList == null : this.agreementList.equals(_this.agreementList))
        && (this.babyNum == null ? _this.babyNum == null : this.babyNum.equals(_this.babyNum))
        && (this.contractId == null ? _this.contractId == null : this.contractId.equals(_this.contractId))
        && (this.userId == null ? _this.userId == null : this.userId.equals(_this.userId));
  }

  /**
   * 待解除协议
   *
   * @return agreementList
   */
  @ApiModelProperty("待解除协议")
  public List<AgreementForRemoveDTO> getAgreementList() {

    return agreementList;
  }

  /**
   * 胎数
   *
   * @return babyNum
   */
  @ApiModelProperty("胎数")
  public String getBabyNum() {

    return babyNum;
  }

  /**
   * 合同id
   *
   * @return contractId
   */
  @ApiModelProperty("合同id")
  public String getContractId() {

    return contractId;
  }

  /**
   * 用户id
   *
   * @return userId
   */
  @ApiModelProperty("用户id")
  public String getUserId() {

    return userId;
  }

  @Override
  public int hashCode() {
    int _hash = 17;
    // List.hashCode depends on element order and each element's hash, so reordering the list
    // changes this result too.
    _hash = 31 * _hash + (this.agreementList == null ? 0 : this.agreementList.hashCode());
    _hash = 31 * _hash + (this.babyNum == null ? 0 : this.babyNum.hashCode());
    _hash = 31 * _hash + (this.contractId == null ? 0 : this.contractId.hashCode());
    _hash = 31 * _hash + (this.userId == null ? 0 : this.userId.hashCode());
    return _hash;
  }

  /**
   * Keeps the caller's list itself. Adding to or removing from that list later changes this
   * object's equals, hashCode and toString output.
   */
  public void setAgreementList(List<AgreementForRemoveDTO> agreementList) {
    this.agreementList = agreementList;
  }

  public void setBabyNum(String babyNum) {
    this.babyNum = babyNum;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoveAgrementParam {\n");
    // The list is printed through its own toString, which in turn calls each element's toString.
    sb.append("  agreementList: ").append(agreementList).append("\n");
    sb.append("  babyNum: ").append(babyNum).append("\n");
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
