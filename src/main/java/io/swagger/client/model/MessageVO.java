/*
 * One message as read from the server: title, content and send time, each a String filled from its
 * JSON key and null when absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 消息
 */
@ApiModel(description = "消息")
public class MessageVO {
  @SerializedName("title")
  private String title = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Kept as the server's text, so sorting by it or showing it in another format means parsing it
   * first.
   */
  @SerializedName("sendTime")
  private String sendTime = null;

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

  /**
   * 内容
   * @return content
  **/
  @ApiModelProperty(value = "内容")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * 发送时间
   * @return sendTime
  **/
  @ApiModelProperty(value = "发送时间")
  public String getSendTime() {
    return sendTime;
  }

  public void setSendTime(String sendTime) {
    this.sendTime = sendTime;
  }
}
