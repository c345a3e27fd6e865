/*
 * Request body for saving JD order numbers: a user id plus a list of SaveJdOrderNoDTO entries,
 * each pairing an agreement id with an order number. Gson maps them to "jdOrderNoList" and
 * "userId".
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 保存京东订单号参数
 */
@ApiModel(description = "保存京东订单号参数")
public class SaveJdOrderNoParam {
  @SerializedName("jdOrderNoList")
  private List<SaveJdOrderNoDTO> jdOrderNoList = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 订单号列表
   * @return jdOrderNoList
  **/
  @ApiModelProperty(value = "订单号列表")
  public List<SaveJdOrderNoDTO> getJdOrderNoList() {
    return jdOrderNoList;
  }

  /**
   * Stores the given list reference directly, so later edits to that list reach this body.
   */
  public void setJdOrderNoList(List<SaveJdOrderNoDTO> jdOrderNoList) {
    this.jdOrderNoList = jdOrderNoList;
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
