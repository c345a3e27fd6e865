/*
 * Response holder that wraps one blood-collection record together with a flag saying whether it
 * matches.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 采血信息
 */
@ApiModel(description = "采血信息")
public class CollectInfoVO {
  /**
   * Gson builds this nested object from the JSON object under the agreementCollect key, or leaves
   * it null when that key is missing.
   */
  @SerializedName("agreementCollect")
  private AgreementCollect agreementCollect = null;

  /**
   * The flag is a string, so callers compare it against "1" for a match and "0" for no match, per
   * the annotation, rather than treating it as a boolean.
   */
  @SerializedName("isMatch")
  private String isMatch = null;

  /**
   * 采血记录
   * @return agreementCollect
  **/
  @ApiModelProperty(value = "采血记录")
  public AgreementCollect getAgreementCollect() {
    return agreementCollect;
  }

  public void setAgreementCollect(AgreementCollect agreementCollect) {
    this.agreementCollect = agreementCollect;
  }

  /**
   * 是否匹配（0：否 1：是）
   * @return isMatch
  **/
  @ApiModelProperty(value = "是否匹配（0：否 1：是）")
  public String getIsMatch() {
    return isMatch;
  }

  public void setIsMatch(String isMatch) {
    this.isMatch = isMatch;
  }
}
