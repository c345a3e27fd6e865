/*
 * Request body for saving gifts: one user id plus a list of SaveGiftDTO entries, each tying a gift
 * code to an agreement id. Gson maps them to the keys "giftList" and "userId".
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 保存礼品参数
 */
@ApiModel(description = "保存礼品参数")
public class SaveGiftParam {
  @SerializedName("giftList")
  private List<SaveGiftDTO> giftList = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 礼品列表
   * @return giftList
  **/
  @ApiModelProperty(value = "礼品列表")
  public List<SaveGiftDTO> getGiftList() {
    return giftList;
  }

  /**
   * Keeps the caller's list object itself, so changes made to that list after this call still show
   * in the body.
   */
  public void setGiftList(List<SaveGiftDTO> giftList) {
    this.giftList = giftList;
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
