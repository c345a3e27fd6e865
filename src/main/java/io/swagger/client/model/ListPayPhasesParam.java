/*
 * Request body for one page of a user's payment phases, narrowed by a status string; all three
 * fields map to JSON keys and start null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 缴费列表参数
 */
@ApiModel(description = "缴费列表参数")
public class ListPayPhasesParam {
  @SerializedName("currentPage")
  private Long currentPage = null;

  /**
   * Free text, with no fixed set of values enforced here; leaving it null omits it under Gson's
   * defaults.
   */
  @SerializedName("status")
  private String status = null;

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
   * A Long parameter, so pass 1L for the first page; a plain int literal does not compile here.
   */
  public void setCurrentPage(Long currentPage) {
    this.currentPage = currentPage;
  }

  /**
   * 状态
   * @return status
  **/
  @ApiModelProperty(value = "状态")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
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
