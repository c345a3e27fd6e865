/*
 * Body for a real-name check: an ID number, a mobile number and a name. Gson writes them under
 * "idNo", "mobileNo" and "name".
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 实名校验参数
 */
@ApiModel(description = "实名校验参数")
public class VerificationInformationParam {
  /**
   * A string, so a trailing check letter or leading zeros stay intact. No format check happens
   * here.
   */
  @SerializedName("idNo")
  private String idNo = null;

  @SerializedName("mobileNo")
  private String mobileNo = null;

  @SerializedName("name")
  private String name = null;

  /**
   * 身份证号
   * @return idNo
  **/
  @ApiModelProperty(value = "身份证号")
  public String getIdNo() {
    return idNo;
  }

  public void setIdNo(String idNo) {
    this.idNo = idNo;
  }

  /**
   * 手机号
   * @return mobileNo
  **/
  @ApiModelProperty(value = "手机号")
  public String getMobileNo() {
    return mobileNo;
  }

  public void setMobileNo(String mobileNo) {
    this.mobileNo = mobileNo;
  }

  /**
   * 姓名
   * @return name
  **/
  @ApiModelProperty(value = "姓名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
