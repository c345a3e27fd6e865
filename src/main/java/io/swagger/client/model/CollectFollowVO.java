/*
 * One entry of a blood-collection tracking timeline, holding when the step was recorded, its
 * status and a title, all as strings that Gson fills from keys of the same names.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 采血跟踪记录
 */
@ApiModel(description = "采血跟踪记录")
public class CollectFollowVO {
  /**
   * The time is an unparsed string, so sorting entries by it only works if the server's format
   * sorts correctly as text.
   */
  @SerializedName("followTime")
  private String followTime = null;

  /**
   * No set of allowed status values is enforced, and any string is accepted.
   */
  @SerializedName("status")
  private String status = null;

  @SerializedName("title")
  private String title = null;

  /**
   * 跟踪时间
   * @return followTime
  **/
  @ApiModelProperty(value = "跟踪时间")
  public String getFollowTime() {
    return followTime;
  }

  public void setFollowTime(String followTime) {
    this.followTime = followTime;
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
   * 标题
   * @return title
  **/
  @ApiModelProperty(value = "标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
