/*
 * Carries a contract id, a hospital code and name, and a user id as a mutable bean that Gson maps
 * to JSON keys of the same names. The fields start null and are set one at a time. The equals,
 * hashCode and toString methods all read these four fields, so a new field must be added to each
 * of them to keep equal instances hashing alike.
 */
package io.swagger.client.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The ApiModel description is used only for Swagger documentation and does not change
 * serialization.
 */
@ApiModel(description = "转院参数")
public class ChangeHospitalParam  {
  
  @SerializedName("contractId")
  private String contractId = null;
  @SerializedName("hospitalCode")
  private String hospitalCode = null;
  @SerializedName("hospitalName")
  private String hospitalName = null;
  @SerializedName("userId")
  private String userId = null;

  /**
   * Performs a null-tolerant field-by-field comparison in which all four fields must match. The
   * getClass check keeps subclass instances unequal to this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChangeHospitalParam _request = (ChangeHospitalParam) o;
    return Objects.equals(contractId, _request.contractId)&&
        Objects.equals(hospitalCode, _request.hospitalCode)&&
        Objects.equals(hospitalName, _request.hospitalName)&&
        Objects.equals(userId, _request.userId);
  }

  /**
   * 合同id
   **/
  @ApiModelProperty(value = "合同id")
  public String getContractId() {
    return contractId;
  }

  /**
   * 医院编码
   **/
  @ApiModelProperty(value = "医院编码")
  public String getHospitalCode() {
    return hospitalCode;
  }

  /**
   * 医院名称
   **/
  @ApiModelProperty(value = "医院名称")
  public String getHospitalName() {
    return hospitalName;
  }

  /**
   * 用户id
   **/
  @ApiModelProperty(value = "用户id")
  public String getUserId() {
    return userId;
  }

  /**
   * With all four fields null, each null contributes 0 and only the multiplication by 31 applies,
   * giving 17 × 31⁴ = 15699857.
   */
  @Override
  public int hashCode() {
    int result = 17;
    for (Object field : new Object[] {contractId, hospitalCode, hospitalName, userId}) {
      result = 31 * result + Objects.hashCode(field);
    }
    return result;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }


  /**
   * A null field appears as the text "null" in its line.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChangeHospitalParam {\n");
    
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  hospitalCode: ").append(hospitalCode).append("\n");
    sb.append("  hospitalName: ").append(hospitalName).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
