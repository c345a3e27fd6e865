/*
 * Gson holder for the family data attached to a contract: its key, the expected due date, which
 * parent is party A, and the planned delivery hospital by code and name. All values are strings
 * bound to JSON keys of the same names.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同家庭信息
 */
@ApiModel(description = "合同家庭信息")
public class ContractFamily {
  @SerializedName("id")
  private String id = null;

  /**
   * The due date is an unparsed string in whatever format the server sends.
   */
  @SerializedName("childBirthDate")
  private String childBirthDate = null;

  /**
   * Coded as a string per the annotation: "0" for the mother, "1" for the father and "2" for both
   * parents. Other values are stored without complaint.
   */
  @SerializedName("partA")
  private String partA = null;

  /**
   * The hospital code and name are set separately, so nothing here keeps them consistent with each
   * other.
   */
  @SerializedName("preHospitalCode")
  private String preHospitalCode = null;

  @SerializedName("preHospitalName")
  private String preHospitalName = null;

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
   * 甲方（0：母亲 1：父亲 2：父母）
   * @return partA
  **/
  @ApiModelProperty(value = "甲方（0：母亲 1：父亲 2：父母）")
  public String getPartA() {
    return partA;
  }

  public void setPartA(String partA) {
    this.partA = partA;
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
}
