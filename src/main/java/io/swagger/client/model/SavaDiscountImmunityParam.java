/*
 * Builds a request body with four string ids for saving an immunity discount on a contract. A
 * caller sets the fields, and Gson writes them under the contractId, discountCode, discountId and
 * discountInfoId keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 免疫优惠保存参数
 */
@ApiModel(description = "免疫优惠保存参数")
public class SavaDiscountImmunityParam {
  /**
   * Nothing here checks that the fields are set. Any field left unset stays null and, with Gson's
   * default settings, is left out of the JSON rather than sent as null. All four values go out
   * exactly as the caller set them, with no trimming or format check.
   */
  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("discountCode")
  private String discountCode = null;

  @SerializedName("discountId")
  private String discountId = null;

  @SerializedName("discountInfoId")
  private String discountInfoId = null;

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
   * 优惠编码
   * @return discountCode
  **/
  @ApiModelProperty(value = "优惠编码")
  public String getDiscountCode() {
    return discountCode;
  }

  public void setDiscountCode(String discountCode) {
    this.discountCode = discountCode;
  }

  /**
   * 优惠id
   * @return discountId
  **/
  @ApiModelProperty(value = "优惠id")
  public String getDiscountId() {
    return discountId;
  }

  public void setDiscountId(String discountId) {
    this.discountId = discountId;
  }

  /**
   * 优惠明细id
   * @return discountInfoId
  **/
  @ApiModelProperty(value = "优惠明细id")
  public String getDiscountInfoId() {
    return discountInfoId;
  }

  public void setDiscountInfoId(String discountInfoId) {
    this.discountInfoId = discountInfoId;
  }
}
