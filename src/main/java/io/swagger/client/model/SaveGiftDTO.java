/*
 * One gift entry of a save-gift request: it pairs an agreement id with a gift code. Gson reads and
 * writes each field under the JSON key in its @SerializedName, and a field left unset stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 礼品
 */
@ApiModel(description = "礼品")
public class SaveGiftDTO {
  @SerializedName("agreementId")
  private String agreementId = null;

  /**
   * Sent as a plain string. Nothing here checks it against known gift codes or rejects an empty
   * value.
   */
  @SerializedName("giftCode")
  private String giftCode = null;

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
