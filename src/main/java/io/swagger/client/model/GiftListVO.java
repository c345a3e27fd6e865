/*
 * Describes one gift entry returned by the server: the agreement it belongs to (code, id and
 * type), a baby ordinal and a gift code, all read from JSON keys into Strings. Fields absent from
 * the reply stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 礼品信息
 */
@ApiModel(description = "礼品信息")
public class GiftListVO {
  /**
   * agreementCode and agreementId are separate keys, and nothing here checks that they refer to
   * the same agreement.
   */
  @SerializedName("agreementCode")
  private String agreementCode = null;

  @SerializedName("agreementId")
  private String agreementId = null;

  @SerializedName("agreementType")
  private String agreementType = null;

  /**
   * The ordinal is text, so compare it as a number only after parsing: "10".compareTo("2") is
   * negative and would put baby 10 before baby 2.
   */
  @SerializedName("babySort")
  private String babySort = null;

  @SerializedName("giftCode")
  private String giftCode = null;

  /**
   * 协议编号
   * @return agreementCode
  **/
  @ApiModelProperty(value = "协议编号")
  public String getAgreementCode() {
    return agreementCode;
  }

  public void setAgreementCode(String agreementCode) {
    this.agreementCode = agreementCode;
  }

  /**
   * 协议id
   * @return agreementId
  **/
  @ApiModelProperty(value = "协议id")
  public String getAgreementId() {
    return agreementId;
  }

  public void setAgreementId(String agreementId) {
    this.agreementId = agreementId;
  }

  /**
   * 库类型
   * @return agreementType
  **/
  @ApiModelProperty(value = "库类型")
  public String getAgreementType() {
    return agreementType;
  }

  public void setAgreementType(String agreementType) {
    this.agreementType = agreementType;
  }

  /**
   * 宝宝序号
   * @return babySort
  **/
  @ApiModelProperty(value = "宝宝序号")
  public String getBabySort() {
    return babySort;
  }

  public void setBabySort(String babySort) {
    this.babySort = babySort;
  }

  /**
   * 礼品编码
   * @return giftCode
  **/
  @ApiModelProperty(value = "礼品编码")
  public String getGiftCode() {
    return giftCode;
  }

  public void setGiftCode(String giftCode) {
    this.giftCode = giftCode;
  }
}
