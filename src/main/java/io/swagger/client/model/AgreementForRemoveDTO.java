/*
 * Carries the request data for removing an agreement as twelve nullable String fields, each bound
 * to a JSON key through Gson's SerializedName. Callers fill it through the setters and read it
 * through the getters. No method checks or converts a value, so codes such as the cancel type or
 * the refund status travel as raw text. equals, hashCode and toString each walk the same twelve
 * fields, so any field added later has to be added to all three, or equal objects may stop hashing
 * alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 解除协议传输对象
 */
@ApiModel(description = "解除协议传输对象")
public class AgreementForRemoveDTO {
  /**
   * Every field starts as null. A key that is missing from the JSON, or a field that is never set,
   * stays null, and toString prints it as the word null.
   */
  @SerializedName("babySort")
  private String babySort = null;

  /**
   * Held as text, not a number or enum, so a check against the codes listed on the getter must
   * compare the exact string, for example "14" and not 14.
   */
  @SerializedName("cancelProtocolType")
  private String cancelProtocolType = null;

  @SerializedName("cordBloodCode")
  private String cordBloodCode = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("originalCode")
  private String originalCode = null;

  @SerializedName("originalId")
  private String originalId = null;

  @SerializedName("refundStatus")
  private String refundStatus = null;

  @SerializedName("removeReason")
  private String removeReason = null;

  @SerializedName("umbilicalBloodCode")
  private String umbilicalBloodCode = null;

  @SerializedName("veinesCode")
  private String veinesCode = null;

  @SerializedName("veinesCodeSecond")
  private String veinesCodeSecond = null;

  /**
   * The JSON key keeps the field's mixed casing. Renaming the field alone leaves the wire name
   * unchanged, while changing the SerializedName value changes which key is read and written.
   */
  @SerializedName("isReNewFamilyDiscount")
  private String isReNewFamilyDiscount = null;

   /**
   * 胎序
   * @return babySort
  **/
  @ApiModelProperty("胎序")
  public String getBabySort() {
    return babySort;
  }

   /**
   * 解约类型 (2：签约未采集解除 3：制备前废弃解除  11:未采集  13:未检测主动放弃 14：续签解除)
   * @return cancelProtocolType
  **/
  @ApiModelProperty("解约类型 (2：签约未采集解除 3：制备前废弃解除  11:未采集  13:未检测主动放弃 14：续签解除)")
  public String getCancelProtocolType() {
    return cancelProtocolType;
  }

   /**
   * 脐血管条码
   * @return cordBloodCode
  **/
  @ApiModelProperty("脐血管条码")
  public String getCordBloodCode() {
    return cordBloodCode;
  }

   /**
   * 是否是续存家族传承
   * @return isReNewFamilyDiscount
  **/
  @ApiModelProperty("是否是续存家族传承")
  public String getIsReNewFamilyDiscount() {
    return isReNewFamilyDiscount;
  }

   /**
   * 产品名称 1：脐血 2：脐带
   * @return name
  **/
  @ApiModelProperty("产品名称 1：脐血 2：脐带")
  public String getName() {
    return name;
  }

   /**
   * 原协议号
   * @return originalCode
  **/
  @ApiModelProperty("原协议号")
  public String getOriginalCode() {
    return originalCode;
  }

   /**
   * 原协议id
   * @return originalId
  **/
  @ApiModelProperty("原协议id")
  public String getOriginalId() {
    return originalId;
  }

   /**
   * 退款类型（0：全退 1：全不退）
   * @return refundStatus
  **/
  @ApiModelProperty("退款类型（0：全退 1：全不退）")
  public String getRefundStatus() {
    // Returned exactly as stored, so any value outside the codes in the description passes through
    // unchanged.
    return refundStatus;
  }

   /**
   * 解除原因
   * @return removeReason
  **/
  @ApiModelProperty("解除原因")
  public String getRemoveReason() {
    return removeReason;
  }

   /**
   * 脐带盒条码
   * @return umbilicalBloodCode
  **/
  @ApiModelProperty("脐带盒条码")
  public String getUmbilicalBloodCode() {
    return umbilicalBloodCode;
  }

   /**
   * 母血管条码
   * @return veinesCode
  **/
  @ApiModelProperty("母血管条码")
  public String getVeinesCode() {
    return veinesCode;
  }

   /**
   * 母血管二条码
   * @return veinesCodeSecond
  **/
  @ApiModelProperty("母血管二条码")
  public String getVeinesCodeSecond() {
    return veinesCodeSecond;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // When both sides are the same reference, this returns before any field is compared.
    if (this == o) {
      return true;
    }
    // The check uses getClass() rather than instanceof, so an instance of a subclass never equals
    // an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgreementForRemoveDTO agreementForRemoveDTO = (AgreementForRemoveDTO) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects compare equal. The
    // chain stops at the first field that differs.
    return Objects.equals(this.babySort, agreementForRemoveDTO.babySort) &&
        Objects.equals(this.cancelProtocolType, agreementForRemoveDTO.cancelProtocolType) &&
        Objects.equals(this.cordBloodCode, agreementForRemoveDTO.cordBloodCode) &&
        Objects.equals(this.name, agreementForRemoveDTO.name) &&
        Objects.equals(this.originalCode, agreementForRemoveDTO.originalCode) &&
        Objects.equals(this.originalId, agreementForRemoveDTO.originalId) &&
        Objects.equals(this.refundStatus, agreementForRemoveDTO.refundStatus) &&
        Objects.equals(this.removeReason, agreementForRemoveDTO.removeReason) &&
        Objects.equals(this.umbilicalBloodCode, agreementForRemoveDTO.umbilicalBloodCode) &&
        Objects.equals(this.veinesCode, agreementForRemoveDTO.veinesCode) &&
        Objects.equals(this.veinesCodeSecond, agreementForRemoveDTO.veinesCodeSecond) &&
        Objects.equals(this.isReNewFamilyDiscount, agreementForRemoveDTO.isReNewFamilyDiscount);
  }

  @Override
  public int hashCode() {
    // Starts from the seed 17, then for each field in declaration order computes result = 31 *
    // result + hash, where a null field adds 0. With all twelve fields null the result is 17 *
    // 31^12 wrapped to int. Reordering the lines changes most hashes, but equal objects still
    // match because both sides use the same order.
    int result = 17;
    result = 31 * result + Objects.hashCode(babySort);
    result = 31 * result + Objects.hashCode(cancelProtocolType);
    result = 31 * result + Objects.hashCode(cordBloodCode);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(originalCode);
    result = 31 * result + Objects.hashCode(originalId);
    result = 31 * result + Objects.hashCode(refundStatus);
    result = 31 * result + Objects.hashCode(removeReason);
    result = 31 * result + Objects.hashCode(umbilicalBloodCode);
    result = 31 * result + Objects.hashCode(veinesCode);
    result = 31 * result + Objects.hashCode(veinesCodeSecond);
    result = 31 * result + Objects.hashCode(isReNewFamilyDiscount);
    return result;
  }

  /**
   * Each setter stores its argument as given, null included, with no validation. A value set here
   * changes what equals and hashCode return, so an instance should not be changed while it is a
   * key in a hash-based collection.
   */
  public void setBabySort(String babySort) {
    this.babySort = babySort;
  }

  public void setCancelProtocolType(String cancelProtocolType) {
    this.cancelProtocolType = cancelProtocolType;
  }

  public void setCordBloodCode(String cordBloodCode) {
    this.cordBloodCode = cordBloodCode;
  }

  public void setIsReNewFamilyDiscount(String isReNewFamilyDiscount) {
    this.isReNewFamilyDiscount = isReNewFamilyDiscount;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOriginalCode(String originalCode) {
    this.originalCode = originalCode;
  }

  public void setOriginalId(String originalId) {
    this.originalId = originalId;
  }

  public void setRefundStatus(String refundStatus) {
    this.refundStatus = refundStatus;
  }

  public void setRemoveReason(String removeReason) {
    this.removeReason = removeReason;
  }

  public void setUmbilicalBloodCode(String umbilicalBloodCode) {
    this.umbilicalBloodCode = umbilicalBloodCode;
  }

  public void setVeinesCode(String veinesCode) {
    this.veinesCode = veinesCode;
  }

  public void setVeinesCodeSecond(String veinesCodeSecond) {
    this.veinesCodeSecond = veinesCodeSecond;
  }


  @Override
  public String toString()  {
    // Writes each field on its own two-space-indented line, in the same order as equals, with
    // nulls shown as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class AgreementForRemoveDTO {\n");
    sb.append("  babySort: ").append(babySort).append("\n");
    sb.append("  cancelProtocolType: ").append(cancelProtocolType).append("\n");
    sb.append("  cordBloodCode: ").append(cordBloodCode).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  originalCode: ").append(originalCode).append("\n");
    sb.append("  originalId: ").append(originalId).append("\n");
    sb.append("  refundStatus: ").append(refundStatus).append("\n");
    sb.append("  removeReason: ").append(removeReason).append("\n");
    sb.append("  umbilicalBloodCode: ").append(umbilicalBloodCode).append("\n");
    sb.append("  veinesCode: ").append(veinesCode).append("\n");
    sb.append("  veinesCodeSecond: ").append(veinesCodeSecond).append("\n");
    sb.append("  isReNewFamilyDiscount: ").append(isReNewFamilyDiscount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
