/*
 * Builds a request body for saving a blood-collection record. It holds a nested AgreementCollect
 * plus a type string and a user id, serialized by Gson.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 保存采血记录参数
 */
@ApiModel(description = "保存采血记录参数")
public class SaveCollectRecordParam {
  /**
   * The nested AgreementCollect is written in place as a JSON object under agreementCollect, and
   * is left out when null under Gson's defaults.
   */
  @SerializedName("agreementCollect")
  private AgreementCollect agreementCollect = null;

  /**
   * type is free text with no check here, so whatever string the caller sets is sent unchanged.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("userId")
  private String userId = null;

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
   * 类型
   * @return type
  **/
  @ApiModelProperty(value = "类型")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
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
