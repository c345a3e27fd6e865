/*
 * Request parameters for listing baby information: an agreement code and a user id, each bound by
 * Gson's @SerializedName to a JSON key of the same name. Value equality and the hash both cover
 * exactly these two fields, so two instances holding the same pair, including both null, are equal
 * and hash alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 宝宝信息列表参数
 */
@ApiModel(description = "宝宝信息列表参数")
public class BabyListParam {
  
  @SerializedName("agreementCode")
  private String agreementCode = null;
  
  @SerializedName("userId")
  private String userId = null;
  
  /**
   * 查询协议号
   * @return agreementCode
   **/
  @ApiModelProperty("查询协议号")
  public String getAgreementCode() {
    return agreementCode;
  }
  
  /**
   * 用户id
   * @return userId
   **/
  @ApiModelProperty("用户id")
  public String getUserId() {
    return userId;
  }
  
  
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BabyListParam babyEditParam = (BabyListParam) o;
    return Objects.equals(this.agreementCode, babyEditParam.agreementCode) &&
        Objects.equals(this.userId, babyEditParam.userId);
  }

  @Override
  public int hashCode() {
    // Seeds 17 and folds each field in as 31 * result + fieldHash, with null counting as 0; with
    // both fields null the result is 31 * (31 * 17) = 16337.
    int result = 17;
    result = 31 * result + (agreementCode == null ? 0 : agreementCode.hashCode());
    result = 31 * result + (userId == null ? 0 : userId.hashCode());
    return result;
  }

  
  public void setAgreementCode(String agreementCode) {
    this.agreementCode = agreementCode;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class BabyEditParam {\n");
    
    sb.append("  agreementCode: ").append(agreementCode).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
