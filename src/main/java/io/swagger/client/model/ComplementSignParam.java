/*
 * Request holder for submitting a supplementary signature. It names the contract family record,
 * the contract and the user, and carries the address of the signature image. All four values are
 * strings that Gson writes under their field names.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 补签参数
 */
@ApiModel(description = "补签参数")
public class ComplementSignParam {
  /**
   * Uses the same JSON key as the matching field in ComplementSignIndexVO.
   */
  @SerializedName("contractFamilyId")
  private String contractFamilyId = null;

  @SerializedName("contractId")
  private String contractId = null;

  /**
   * Holds a URL pointing to the signature picture rather than the image bytes, so the image itself
   * is not part of this payload.
   */
  @SerializedName("picUrl")
  private String picUrl = null;

  @SerializedName("userId")
  private String userId = null;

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
   * 签名图片地址
   * @return picUrl
  **/
  @ApiModelProperty(value = "签名图片地址")
  public String getPicUrl() {
    return picUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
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
