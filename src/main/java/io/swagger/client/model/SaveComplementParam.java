/*
 * Builds the request body for saving extra contract details: expected birth date, party A,
 * pre-birth hospital, a nested Family object, a type flag, and the contract and user ids. Every
 * field is a string or an object reference with no validation, and Gson writes each one under its
 * serialized name.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 保存补全信息参数
 */
@ApiModel(description = "保存补全信息参数")
public class SaveComplementParam {
  /**
   * childBirthDate is a plain string. The caller must format it as the server expects, because
   * nothing here converts or checks a date.
   */
  @SerializedName("childBirthDate")
  private String childBirthDate = null;

  @SerializedName("contractId")
  private String contractId = null;

  /**
   * family is written as a nested JSON object built from the Family instance, or left out when
   * null under Gson's defaults.
   */
  @SerializedName("family")
  private Family family = null;

  @SerializedName("partyA")
  private String partyA = null;

  /**
   * preHospitalCode and preHospitalName are set separately and never checked against each other. A
   * caller who changes the hospital must update both.
   */
  @SerializedName("preHospitalCode")
  private String preHospitalCode = null;

  @SerializedName("preHospitalName")
  private String preHospitalName = null;

  /**
   * type holds the mode as a string, so pass the text "1" or "2", not a number.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 预产期
   * @return childBirthDate
  **/
  @ApiModelProperty(value = "预产期")
  public String getChildBirthDate() {
    return childBirthDate;
  }

  public void setChildBirthDate(String childBirthDate) {
    this.childBirthDate = childBirthDate;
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
   * 家庭信息
   * @return family
  **/
  @ApiModelProperty(value = "家庭信息")
  public Family getFamily() {
    return family;
  }

  public void setFamily(Family family) {
    this.family = family;
  }

  /**
   * 甲方
   * @return partyA
  **/
  @ApiModelProperty(value = "甲方")
  public String getPartyA() {
    return partyA;
  }

  public void setPartyA(String partyA) {
    this.partyA = partyA;
  }

  /**
   * 预产医院编码
   * @return preHospitalCode
  **/
  @ApiModelProperty(value = "预产医院编码")
  public String getPreHospitalCode() {
    return preHospitalCode;
  }

  public void setPreHospitalCode(String preHospitalCode) {
    this.preHospitalCode = preHospitalCode;
  }

  /**
   * 预产医院名称
   * @return preHospitalName
  **/
  @ApiModelProperty(value = "预产医院名称")
  public String getPreHospitalName() {
    return preHospitalName;
  }

  public void setPreHospitalName(String preHospitalName) {
    this.preHospitalName = preHospitalName;
  }

  /**
   * 类型（1：新增 2：修改）
   * @return type
  **/
  @ApiModelProperty(value = "类型（1：新增 2：修改）")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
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
}
