/*
 * Request body for one page of a user's messages: a page number and a user id mapped to JSON keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 消息列表参数
 */
@ApiModel(description = "消息列表参数")
public class ListMessageParam {
  @SerializedName("currentPage")
  private Long currentPage = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * 当前页 从1开始
   * @return currentPage
  **/
  @ApiModelProperty(value = "当前页 从1开始")
  public Long getCurrentPage() {
    return currentPage;
  }

  /**
   * Takes a Long, and an int literal will not box to it: write setCurrentPage(2L), not
   * setCurrentPage(2).
   */
  public void setCurrentPage(Long currentPage) {
    this.currentPage = currentPage;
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
