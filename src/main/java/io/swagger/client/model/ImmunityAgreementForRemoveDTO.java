/*
 * Describes the cancellation of an immunity agreement: the original agreement's id and code, a
 * cancellation type code, a product code, a refund choice and a free-text reason. Gson maps each
 * field from the JSON key in its annotation, and any field left unset stays null. All six fields
 * are plain Strings, so the numeric codes listed in the getter comments are carried and compared
 * as text. equals and hashCode use the same six fields in the same order, which keeps the two
 * consistent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 解除协议传输对象-免疫
 */
@ApiModel(description = "解除协议传输对象-免疫")

public class ImmunityAgreementForRemoveDTO {
  @SerializedName("cancelProtocolType")
  private String cancelProtocolType = null;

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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImmunityAgreementForRemoveDTO agreementForRemoveDTO = (ImmunityAgreementForRemoveDTO) o;
    // Every field must match, so two cancellations of the same original agreement with different
    // reasons are not equal.
    return Objects.equals(this.cancelProtocolType, agreementForRemoveDTO.cancelProtocolType) &&
        Objects.equals(this.name, agreementForRemoveDTO.name) &&
        Objects.equals(this.originalCode, agreementForRemoveDTO.originalCode) &&
        Objects.equals(this.originalId, agreementForRemoveDTO.originalId) &&
        Objects.equals(this.refundStatus, agreementForRemoveDTO.refundStatus) &&
        Objects.equals(this.removeReason, agreementForRemoveDTO.removeReason);
  }

  /**
   * 解约类型 (2：签约未采集解除 3：制备前废弃解除  11:未采集  13:未检测主动放弃 14：续签解除)
   * @return cancelProtocolType
   */
  @ApiModelProperty(value = "解约类型 (2：签约未采集解除 3：制备前废弃解除  11:未采集  13:未检测主动放弃 14：续签解除)")
  public String getCancelProtocolType() {
    // The code is returned as stored; nothing here checks it against the listed values, so any
    // string the caller or the JSON supplies passes through unchanged.
    return cancelProtocolType;
  }

  /**
   * 产品名称 1：脐血 2：脐带
   * @return name
   */
  @ApiModelProperty(value = "产品名称 1：脐血 2：脐带")
  public String getName() {
    return name;
  }

  /**
   * 原协议号
   * @return originalCode
   */
  @ApiModelProperty(value = "原协议号")
  public String getOriginalCode() {
    return originalCode;
  }

  /**
   * 原协议id
   * @return originalId
   */
  @ApiModelProperty(value = "原协议id")
  public String getOriginalId() {
    return originalId;
  }

  /**
   * 退款类型（0：全退 1：全不退）
   * @return refundStatus
   */
  @ApiModelProperty(value = "退款类型（0：全退 1：全不退）")
  public String getRefundStatus() {
    // The refund code works the same way: a value other than the two listed is kept unchanged.
    return refundStatus;
  }

  /**
   * 解除原因
   * @return removeReason
   */
  @ApiModelProperty(value = "解除原因")
  public String getRemoveReason() {
    return removeReason;
  }

  @Override
  public int hashCode() {
    // With all six fields null, the product 17*31^6 = 15087562577 wraps to -2092306607, so
    // negative hashes are normal here.
    int result = 17;
    result = 31 * result + Objects.hashCode(cancelProtocolType);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(originalCode);
    result = 31 * result + Objects.hashCode(originalId);
    result = 31 * result + Objects.hashCode(refundStatus);
    result = 31 * result + Objects.hashCode(removeReason);
    return result;
  }

  public void setCancelProtocolType(String cancelProtocolType) {
    this.cancelProtocolType = cancelProtocolType;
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


  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    // Fields print in declaration order, one per line, and a null field appears as null.
    sb.append("class AgreementForRemoveDTO {\n");
    
    sb.append("  cancelProtocolType: ").append(cancelProtocolType).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  originalCode: ").append(originalCode).append("\n");
    sb.append("  originalId: ").append(originalId).append("\n");
    sb.append("  refundStatus: ").append(refundStatus).append("\n");
    sb.append("  removeReason: ").append(removeReason).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
