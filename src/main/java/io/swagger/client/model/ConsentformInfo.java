/*
 * One option on a consent form: its id, its text and whether it is chosen. The class implements
 * Serializable and every field is a String, so instances can also go through Java serialization.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 知情同意书选项
 */
@ApiModel(description = "知情同意书选项")
public class ConsentformInfo implements Serializable {
  @SerializedName("id")
  private String id = null;

  @SerializedName("optionContent")
  private String optionContent = null;

  /**
   * The chosen state is the string "1" or "0" per the annotation, so compare it with "1" rather
   * than treating it as a boolean.
   */
  @SerializedName("isChoose")
  private String isChoose = null;

  /**
   * 主键
   * @return id
  **/
  @ApiModelProperty(value = "主键")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * 选项内容
   * @return optionContent
  **/
  @ApiModelProperty(value = "选项内容")
  public String getOptionContent() {
    return optionContent;
  }

  public void setOptionContent(String optionContent) {
    this.optionContent = optionContent;
  }

  /**
   * 是否选中（0：否 1：是）
   * @return isChoose
  **/
  @ApiModelProperty(value = "是否选中（0：否 1：是）")
  public String getIsChoose() {
    return isChoose;
  }

  public void setIsChoose(String isChoose) {
    this.isChoose = isChoose;
  }
}
