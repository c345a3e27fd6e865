/*
 * Gson holder for a consent form: a title, the body text, a remark and the list of selectable
 * options. Each option is a ConsentformInfo with its own id and chosen flag.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 知情同意书
 */
@ApiModel(description = "知情同意书")
public class Consentform {
  @SerializedName("title")
  private String title = null;

  @SerializedName("consentformInfo")
  private String consentformInfo = null;

  @SerializedName("remark")
  private String remark = null;

  /**
   * Gson builds this list from a JSON array, creating one ConsentformInfo for each element. It
   * stays null, not empty, when the key is absent, so check for null before iterating.
   */
  @SerializedName("consentformInfoList")
  private List<ConsentformInfo> consentformInfoList = null;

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
   * @return consentformInfo
  **/
  @ApiModelProperty(value = "内容")
  public String getConsentformInfo() {
    return consentformInfo;
  }

  public void setConsentformInfo(String consentformInfo) {
    this.consentformInfo = consentformInfo;
  }

  /**
   * 说明
   * @return remark
  **/
  @ApiModelProperty(value = "说明")
  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * 选项列表
   * @return consentformInfoList
  **/
  @ApiModelProperty(value = "选项列表")
  public List<ConsentformInfo> getConsentformInfoList() {
    return consentformInfoList;
  }

  public void setConsentformInfoList(List<ConsentformInfo> consentformInfoList) {
    this.consentformInfoList = consentformInfoList;
  }
}
