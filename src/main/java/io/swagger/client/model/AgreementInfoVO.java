/*
 * Bundles the result of an agreement lookup: a list of agreements, a contract, its pay phases and
 * a consent-form flag, each bound to a JSON key by Gson's SerializedName. Fields start null, and
 * the setters store references as passed, so the list and the nested objects are shared with
 * whoever supplied them. equals and hashCode delegate to the nested types, so their results depend
 * on how Agreement, Contract and ContractPayPhases define equality.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 返回值
 */
@ApiModel(description = "返回值")
public class AgreementInfoVO {
  /**
   * Null when the list is absent, which is distinct from an empty list, so callers that iterate it
   * must check for null first.
   */
  @SerializedName("agreementList")
  private List<Agreement> agreementList = null;

  @SerializedName("contract")
  private Contract contract = null;

  @SerializedName("contractPayPhases")
  private ContractPayPhases contractPayPhases = null;

  @SerializedName("hasConsentForm")
  private String hasConsentForm = null;

 /**
   * 协议信息
   * @return agreementList
  **/
  @ApiModelProperty("协议信息")
  public List<Agreement> getAgreementList() {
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
   * 订单信息
   * @return contractPayPhases
  **/
  @ApiModelProperty("订单信息")
  public ContractPayPhases getContractPayPhases() {
    return contractPayPhases;
  }

 /**
   * 知情同意书有无异常选项（1：无 2：有）
   * @return hasConsentForm
  **/
  @ApiModelProperty("知情同意书有无异常选项（1：无 2：有）")
  public String getHasConsentForm() {
    return hasConsentForm;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgreementInfoVO agreementInfoVO = (AgreementInfoVO) o;
    // List equality compares element by element in order, so the same agreements in a different
    // order make two objects unequal.
    return Objects.equals(this.agreementList, agreementInfoVO.agreementList) &&
        Objects.equals(this.contract, agreementInfoVO.contract) &&
        Objects.equals(this.contractPayPhases, agreementInfoVO.contractPayPhases) &&
        Objects.equals(this.hasConsentForm, agreementInfoVO.hasConsentForm);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // The list's own hash is folded in, so adding to or removing from the list afterwards changes
    // this object's hash. With every field null the result is 17 * 31^4 = 15699857.
    result = 31 * result + Objects.hashCode(agreementList);
    result = 31 * result + Objects.hashCode(contract);
    result = 31 * result + Objects.hashCode(contractPayPhases);
    result = 31 * result + Objects.hashCode(hasConsentForm);
    return result;
  }

  /**
   * The list is kept by reference, not copied, so later changes made by the caller show through
   * getAgreementList.
   */
  public void setAgreementList(List<Agreement> agreementList) {
    this.agreementList = agreementList;
  }

  public void setContract(Contract contract) {
    this.contract = contract;
  }

  public void setContractPayPhases(ContractPayPhases contractPayPhases) {
    this.contractPayPhases = contractPayPhases;
  }

  public void setHasConsentForm(String hasConsentForm) {
    this.hasConsentForm = hasConsentForm;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AgreementInfoVO {\n");
    sb.append("  agreementList: ").append(agreementList).append("\n");
    sb.append("  contract: ").append(contract).append("\n");
    sb.append("  contractPayPhases: ").append(contractPayPhases).append("\n");
    sb.append("  hasConsentForm: ").append(hasConsentForm).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
