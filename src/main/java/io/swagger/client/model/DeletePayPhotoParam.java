/*
 * Request holder naming the payment-voucher photo to delete and the user making the request, both
 * as strings sent under their field names.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 删除付款凭证参数
 */
@ApiModel(description = "删除付款凭证参数")
public class DeletePayPhotoParam {
  /**
   * Null until set, and with default Gson settings an unset id is simply absent from the JSON.
   */
  @SerializedName("photoId")
  private String photoId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 凭证id
   * @return photoId
  **/
  @ApiModelProperty(value = "凭证id")
  public String getPhotoId() {
    return photoId;
  }

  public void setPhotoId(String photoId) {
    this.photoId = photoId;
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
