/*
 * Request body that updates the family record on a contract: the contract and family ids, a nested
 * Family object, the party A name, the due date, and two hospitals, each given as a name plus a
 * code. Every field maps to a JSON key and starts null, and the caller sets what the request
 * should carry. Nothing here checks the fields against each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 修改家庭信息参数
 */
@ApiModel(description = "修改家庭信息参数")
public class ModifyUserInfoParam {
  /**
   * Name and code are separate fields, and setting one neither sets nor checks the other, so a
   * name and a code that disagree are sent as they are.
   */
  @SerializedName("birthHospital")
  private String birthHospital = null;

  @SerializedName("birthHospitalCode")
  private String birthHospitalCode = null;

  /**
   * A String that is never parsed here, so the date format is whatever the caller sets.
   */
  @SerializedName("childBirth")
  private String childBirth = null;

  @SerializedName("contractId")
  private String contractId = null;

  /**
   * Sent as a nested JSON object mapped by Family's own fields; familyId is a separate key, and
   * nothing here ties it to this object.
   */
  @SerializedName("family")
  private Family family = null;

  @SerializedName("familyId")
  private String familyId = null;

  @SerializedName("partyA")
  private String partyA = null;

  /**
   * The same name-and-code pairing as birthHospital applies to preBirthHospital and
   * preBirthHospitalCode.
   */
  @SerializedName("preBirthHospital")
  private String preBirthHospital = null;

  @SerializedName("preBirthHospitalCode")
  private String preBirthHospitalCode = null;

  /**
   * 分娩医院
   * @return birthHospital
  **/
  @ApiModelProperty(value = "分娩医院")
  public String getBirthHospital() {
    return birthHospital;
  }

  public void setBirthHospital(String birthHospital) {
    this.birthHospital = birthHospital;
  }

  /**
   * 分娩医院编码
   * @return birthHospitalCode
  **/
  @ApiModelProperty(value = "分娩医院编码")
  public String getBirthHospitalCode() {
    return birthHospitalCode;
  }

  public void setBirthHospitalCode(String birthHospitalCode) {
    this.birthHospitalCode = birthHospitalCode;
  }

  /**
   * 预产期
   * @return childBirth
  **/
  @ApiModelProperty(value = "预产期")
  public String getChildBirth() {
    return childBirth;
  }

  public void setChildBirth(String childBirth) {
    this.childBirth = childBirth;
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
   * 家庭信息id
   * @return familyId
  **/
  @ApiModelProperty(value = "家庭信息id")
  public String getFamilyId() {
    return familyId;
  }

  public void setFamilyId(String familyId) {
    this.familyId = familyId;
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
   * 预产医院
   * @return preBirthHospital
  **/
  @ApiModelProperty(value = "预产医院")
  public String getPreBirthHospital() {
    return preBirthHospital;
  }

  public void setPreBirthHospital(String preBirthHospital) {
    this.preBirthHospital = preBirthHospital;
  }

  /**
   * 预产医院编码
   * @return preBirthHospitalCode
  **/
  @ApiModelProperty(value = "预产医院编码")
  public String getPreBirthHospitalCode() {
    return preBirthHospitalCode;
  }

  public void setPreBirthHospitalCode(String preBirthHospitalCode) {
    this.preBirthHospitalCode = preBirthHospitalCode;
  }
}
