/*
 * Response carrying initialization information: an agreement list, a contract, a bank card list, a
 * withholding bank card record, a family record, a consent-form flag and the list of uploaded
 * certificate files. Gson fills each field from the JSON key named in its @SerializedName, and the
 * nested values are instances of the other model classes. equals and hashCode delegate to those
 * classes and to List equality over all seven fields, so two responses are equal only when every
 * nested object is equal as well.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 初始化信息返回值（基本信息、证件信息）
 */
@ApiModel(description = "初始化信息返回值（基本信息、证件信息）")
public class BaseInfoIndexVO {
  
  @SerializedName("agreementList")
  private List<Agreement> agreementList = null;
  
  @SerializedName("contract")
  private Contract contract = null;
  
  @SerializedName("contractBankPayList")
  private List<ContractBankPay> contractBankPayList = null;
  
  @SerializedName("contractSuppSign")
  private ContractSuppSign contractSuppSign = null;
  
  @SerializedName("family")
  private Family family = null;
  
  /**
   * Consent-form flag stored as text: per the getter, "1" means there is none and "2" means one is
   * present.
   */
  @SerializedName("hasConsentForm")
  private String hasConsentForm = null;
  
  @SerializedName("uploadFileList")
  private List<UploadFile> uploadFileList = null;

  /**
   * 协议信息
   * @return agreementList
   **/
  @ApiModelProperty("协议信息")
  public List<Agreement> getAgreementList() {
    // Returns the list object stored by the setter, not a copy; edits made through either
    // reference show up in this object and alter its hash.
    return agreementList;
  }

  /**
   * 合同信息
   * @return contract
   **/
  @ApiModelProperty("合同信息")
  public Contract getContract() {
    return contract;
  }

  /**
   * 银行卡信息
   * @return contractBankPayList
   **/
  @ApiModelProperty("银行卡信息")
  public List<ContractBankPay> getContractBankPayList() {
    return contractBankPayList;
  }

  /**
   * 代扣银行卡信息
   * @return contractSuppSign
   **/
  @ApiModelProperty("代扣银行卡信息")
  public ContractSuppSign getContractSuppSign() {
    return contractSuppSign;
  }

  /**
   * 家庭信息
   * @return family
   **/
  @ApiModelProperty("家庭信息")
  public Family getFamily() {
    return family;
  }

  /**
   * 是否有知情同意书（1：无 2：有）
   * @return hasConsentForm
   **/
  @ApiModelProperty("是否有知情同意书（1：无 2：有）")
  public String getHasConsentForm() {
    return hasConsentForm;
  }

  /**
   * 证件信息
   * @return uploadFileList
   **/
  @ApiModelProperty("证件信息")
  public List<UploadFile> getUploadFileList() {
    return uploadFileList;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BaseInfoIndexVO baseInfoIndexVO = (BaseInfoIndexVO) o;
    // List fields compare element by element in order, so the same agreements in a different order
    // are unequal. A null list and an empty list are also unequal, because Objects.equals(null,
    // list) is false.
    return Objects.equals(this.agreementList, baseInfoIndexVO.agreementList) &&
        Objects.equals(this.contract, baseInfoIndexVO.contract) &&
        Objects.equals(this.contractBankPayList, baseInfoIndexVO.contractBankPayList) &&
        Objects.equals(this.contractSuppSign, baseInfoIndexVO.contractSuppSign) &&
        Objects.equals(this.family, baseInfoIndexVO.family) &&
        Objects.equals(this.hasConsentForm, baseInfoIndexVO.hasConsentForm) &&
        Objects.equals(this.uploadFileList, baseInfoIndexVO.uploadFileList);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // A null list contributes 0, while an empty list contributes its List.hashCode of 1, which
    // matches the null-versus-empty distinction in equals.
    result = 31 * result + (agreementList == null ? 0 : agreementList.hashCode());
    result = 31 * result + (contract == null ? 0 : contract.hashCode());
    result = 31 * result + (contractBankPayList == null ? 0 : contractBankPayList.hashCode());
    result = 31 * result + (contractSuppSign == null ? 0 : contractSuppSign.hashCode());
    result = 31 * result + (family == null ? 0 : family.hashCode());
    result = 31 * result + (hasConsentForm == null ? 0 : hasConsentForm.hashCode());
    result = 31 * result + (uploadFileList == null ? 0 : uploadFileList.hashCode());
    return result;
  }

  /**
   * Stores the caller's list reference directly; the caller keeps sharing it afterwards.
   */
  public void setAgreementList(List<Agreement> agreementList) {
    this.agreementList = agreementList;
  }

  public void setContract(Contract contract) {
    this.contract = contract;
  }

  public void setContractBankPayList(List<ContractBankPay> contractBankPayList) {
    this.contractBankPayList = contractBankPayList;
  }

  public void setContractSuppSign(ContractSuppSign contractSuppSign) {
    this.contractSuppSign = contractSuppSign;
  }

  public void setFamily(Family family) {
    this.family = family;
  }

  public void setHasConsentForm(String hasConsentForm) {
    this.hasConsentForm = hasConsentForm;
  }

  public void setUploadFileList(List<UploadFile> uploadFileList) {
    this.uploadFileList = uploadFileList;
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    // Nested objects and lists are printed through their own toString, so the output depends on
    // those classes.
    sb.append("class BaseInfoIndexVO {\n");
    
    sb.append("  agreementList: ").append(agreementList).append("\n");
    sb.append("  contract: ").append(contract).append("\n");
    sb.append("  contractBankPayList: ").append(contractBankPayList).append("\n");
    sb.append("  contractSuppSign: ").append(contractSuppSign).append("\n");
    sb.append("  family: ").append(family).append("\n");
    sb.append("  hasConsentForm: ").append(hasConsentForm).append("\n");
    sb.append("  uploadFileList: ").append(uploadFileList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
