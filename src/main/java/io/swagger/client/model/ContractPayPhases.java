/*
 * Gson holder for one instalment plan of a contract payment: its key, the contract id, an
 * agreement reference, the number of phases, the mother's name and phone, and four money amounts.
 * The amounts are BigDecimal so they keep exact decimal values, while the ids, the count and the
 * contact data are strings. The class implements Serializable and every field type is
 * serializable, so instances can also be written with Java serialization.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 合同缴费分期
 */
@ApiModel(description = "合同缴费分期")
public class ContractPayPhases implements Serializable {
  @SerializedName("id")
  private String id = null;

  @SerializedName("contractId")
  private String contractId = null;

  /**
   * Held as a single String, not a collection, so any splitting into separate codes happens
   * outside this class.
   */
  @SerializedName("agreementIdList")
  private String agreementIdList = null;

  /**
   * The phase count is text and must be parsed before any arithmetic. Gson reads a JSON number
   * such as 3 into the string "3".
   */
  @SerializedName("phases")
  private String phases = null;

  @SerializedName("motherName")
  private String motherName = null;

  @SerializedName("motherMobile")
  private String motherMobile = null;

  /**
   * Gson reads a JSON number such as 1000.50 into a BigDecimal that keeps its scale, so it writes
   * back as 1000.50. No relation among realAmount, paidAmount and unpaidAmount is checked here, so
   * each holds whatever the server sent.
   */
  @SerializedName("realAmount")
  private BigDecimal realAmount = null;

  @SerializedName("paidAmount")
  private BigDecimal paidAmount = null;

  @SerializedName("unpaidAmount")
  private BigDecimal unpaidAmount = null;

  /**
   * Compare amounts with compareTo rather than equals, because BigDecimal.equals treats 1.0 and
   * 1.00 as different.
   */
  @SerializedName("debt")
  private BigDecimal debt = null;

  /**
   * 主键
   * @return id
  **/
  @ApiModelProperty(value = "主键")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * 合同id
   * @return contractId
  **/
  @ApiModelProperty(value = "合同id")
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  /**
   * 协议编号
   * @return agreementIdList
  **/
  @ApiModelProperty(value = "协议编号")
  public String getAgreementIdList() {
    return agreementIdList;
  }

  public void setAgreementIdList(String agreementIdList) {
    this.agreementIdList = agreementIdList;
  }

  /**
   * 期数
   * @return phases
  **/
  @ApiModelProperty(value = "期数")
  public String getPhases() {
    return phases;
  }

  public void setPhases(String phases) {
    this.phases = phases;
  }

  /**
   * 母亲姓名
   * @return motherName
  **/
  @ApiModelProperty(value = "母亲姓名")
  public String getMotherName() {
    return motherName;
  }

  public void setMotherName(String motherName) {
    this.motherName = motherName;
  }

  /**
   * 母亲手机号
   * @return motherMobile
  **/
  @ApiModelProperty(value = "母亲手机号")
  public String getMotherMobile() {
    return motherMobile;
  }

  public void setMotherMobile(String motherMobile) {
    this.motherMobile = motherMobile;
  }

  /**
   * 应付金额
   * @return realAmount
  **/
  @ApiModelProperty(value = "应付金额")
  public BigDecimal getRealAmount() {
    return realAmount;
  }

  public void setRealAmount(BigDecimal realAmount) {
    this.realAmount = realAmount;
  }

  /**
   * 已付金额
   * @return paidAmount
  **/
  @ApiModelProperty(value = "已付金额")
  public BigDecimal getPaidAmount() {
    return paidAmount;
  }

  public void setPaidAmount(BigDecimal paidAmount) {
    this.paidAmount = paidAmount;
  }

  /**
   * 未付金额
   * @return unpaidAmount
  **/
  @ApiModelProperty(value = "未付金额")
  public BigDecimal getUnpaidAmount() {
    return unpaidAmount;
  }

  public void setUnpaidAmount(BigDecimal unpaidAmount) {
    this.unpaidAmount = unpaidAmount;
  }

  /**
   * 欠款
   * @return debt
  **/
  @ApiModelProperty(value = "欠款")
  public BigDecimal getDebt() {
    return debt;
  }

  public void setDebt(BigDecimal debt) {
    this.debt = debt;
  }
}
