/*
 * Response holder with what a supplementary-signature view shows for a contract: the agreement
 * code, the id of the contract's family record, a remark, a consent-form flag, the party-A
 * description with name, and the payment method. Every field is a string that Gson fills from the
 * JSON key of the same name, and the class adds no logic beyond its getters and setters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 补签信息
 */
@ApiModel(description = "补签信息")
public class ComplementSignIndexVO {
  @SerializedName("agreementCode")
  private String agreementCode = null;

  /**
   * ComplementSignParam carries a field under this same contractFamilyId JSON key.
   */
  @SerializedName("contractFamilyId")
  private String contractFamilyId = null;

  @SerializedName("contractRemark")
  private String contractRemark = null;

  /**
   * This is a string code, not a boolean: per the annotation, "1" means the consent form has no
   * anomalous option and "2" means it has one. Any other value is stored unchanged.
   */
  @SerializedName("hasConsentForm")
  private String hasConsentForm = null;

  @SerializedName("partAWithName")
  private String partAWithName = null;

  /**
   * The payment method is a free string, and no fixed set of values is checked here.
   */
  @SerializedName("payType")
  private String payType = null;

  /**
   * 协议编号
   * @return agreementCode
  **/
  @ApiModelProperty(value = "协议编号")
  public String getAgreementCode() {
    return agreementCode;
  }

  public void setAgreementCode(String agreementCode) {
    this.agreementCode = agreementCode;
  }

  /**
   * 合同家庭信息id
   * @return contractFamilyId
  **/
  @ApiModelProperty(value = "合同家庭信息id")
  public String getContractFamilyId() {
    return contractFamilyId;
  }

  public void setContractFamilyId(String contractFamilyId) {
    this.contractFamilyId = contractFamilyId;
  }

  /**
   * 合同备注
   * @return contractRemark
  **/
  @ApiModelProperty(value = "合同备注")
  public String getContractRemark() {
    return contractRemark;
  }

  public void setContractRemark(String contractRemark) {
    this.contractRemark = contractRemark;
  }

  /**
   * 知情同意书有无异常选项（1：无 2：有）
   * @return hasConsentForm
  **/
  @ApiModelProperty(value = "知情同意书有无异常选项（1：无 2：有）")
  public String getHasConsentForm() {
    return hasConsentForm;
  }

  public void setHasConsentForm(String hasConsentForm) {
    this.hasConsentForm = hasConsentForm;
  }

  /**
   * 甲方及姓名
   * @return partAWithName
  **/
  @ApiModelProperty(value = "甲方及姓名")
  public String getPartAWithName() {
    return partAWithName;
  }

  public void setPartAWithName(String partAWithName) {
    this.partAWithName = partAWithName;
  }

  /**
   * 付款方式
   * @return payType
  **/
  @ApiModelProperty(value = "付款方式")
  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }
}
