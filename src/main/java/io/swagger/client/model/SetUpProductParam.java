/*
 * Holds the product setup request as a Gson-mapped bean. Each private field is bound to a JSON key
 * by its @SerializedName and is read and written through a getter and setter pair. All seven
 * fields feed equals, hashCode and toString. Every reference field starts as null and multiRoom
 * starts as false, so a key missing from the JSON leaves that default in place.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 产品设置参数
 */
@ApiModel(description = "产品设置参数")
public class SetUpProductParam {
  /**
   * The setter stores the caller's list reference and the getter returns it. Changing that list
   * after setting it therefore also changes this object's equals and hashCode results.
   */
  @SerializedName("agreementList")
  private List<Agreement> agreementList = null;

  @SerializedName("babyNum")
  private String babyNum = null;

  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("payBankStatus")
  private String payBankStatus = null;

  @SerializedName("storeHouse")
  private String storeHouse = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * Because this field is a primitive, it can never hold null, and it stays false until it is set.
   */
  @SerializedName("multiRoom")
  private boolean multiRoom = false;

  @ApiModelProperty("产品名称(1：脐血 2：脐带)")
  public List<Agreement> getAgreementList() {
    return agreementList;
  }
  public void setAgreementList(List<Agreement> agreementList) {
    this.agreementList = agreementList;
  }

  @ApiModelProperty("胎数 1：一胎 2：二胎 3：三胎 4：四胎")
  public String getBabyNum() {
    return babyNum;
  }
  public void setBabyNum(String babyNum) {
    this.babyNum = babyNum;
  }

  @ApiModelProperty("合同ID")
  public String getContractId() {
    return contractId;
  }
  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  @ApiModelProperty("银行代扣 0:否 1：是")
  public String getPayBankStatus() {
    return payBankStatus;
  }
  public void setPayBankStatus(String payBankStatus) {
    this.payBankStatus = payBankStatus;
  }

  @ApiModelProperty("库 （0：自库 1：公库）")
  public String getStoreHouse() {
    return storeHouse;
  }
  public void setStoreHouse(String storeHouse) {
    this.storeHouse = storeHouse;
  }

  @ApiModelProperty("用户ID")
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  @ApiModelProperty("是否补签多份")
  public boolean isMultiRoom() {
    return multiRoom;
  }
  public void setMultiRoom(boolean multiRoom) {
    this.multiRoom = multiRoom;
  }


  /**
   * Two instances are equal only when they have exactly the same class and all seven fields match.
   * Objects.equals counts two nulls as a match, and multiRoom is boxed before it is compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetUpProductParam setUpProductParam = (SetUpProductParam) o;
    return Objects.equals(this.agreementList, setUpProductParam.agreementList) &&
        Objects.equals(this.babyNum, setUpProductParam.babyNum) &&
        Objects.equals(this.contractId, setUpProductParam.contractId) &&
        Objects.equals(this.payBankStatus, setUpProductParam.payBankStatus) &&
        Objects.equals(this.storeHouse, setUpProductParam.storeHouse) &&
        Objects.equals(this.multiRoom, setUpProductParam.multiRoom) &&
        Objects.equals(this.userId, setUpProductParam.userId);
  }

  /**
   * Runs a seed of 17 and a multiplier of 31 over the same seven fields that equals reads, so
   * equal objects always get equal hashes. A null field adds 0, multiRoom adds 1 or 0, and the int
   * arithmetic wraps on overflow. For example, with agreementList and babyNum both null, the
   * running value is 31 * (31 * 17) = 16337.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (agreementList == null ? 0 : agreementList.hashCode());
    result = 31 * result + (babyNum == null ? 0 : babyNum.hashCode());
    result = 31 * result + (contractId == null ? 0 : contractId.hashCode());
    result = 31 * result + (payBankStatus == null ? 0 : payBankStatus.hashCode());
    result = 31 * result + (storeHouse == null ? 0 : storeHouse.hashCode());
    result = 31 * result + (userId == null ? 0 : userId.hashCode());
    return 31 * result + (multiRoom ? 1 : 0);
  }


  /**
   * Builds a multi-line dump with one indented "name: value" line per field. Null fields print as
   * the word null, and the list prints through its own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetUpProductParam {\n");

    sb.append("  agreementList: ").append(agreementList).append("\n");
    sb.append("  babyNum: ").append(babyNum).append("\n");
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  payBankStatus: ").append(payBankStatus).append("\n");
    sb.append("  storeHouse: ").append(storeHouse).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  multiRoom: ").append(multiRoom).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
