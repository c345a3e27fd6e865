/*
 * Body for a version query: an app type and a version number, both strings mapped to "appType" and
 * "versionNo".
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 版本参数
 */
@ApiModel(description = "版本参数")
public class VersionParam {
  @SerializedName("appType")
  private String appType = null;

  /**
   * Kept as text, so any comparison of versions happens outside this class.
   */
  @SerializedName("versionNo")
  private String versionNo = null;

  /**
   * app类型
   * @return appType
  **/
  @ApiModelProperty(value = "app类型")
  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  /**
   * 版本号
   * @return versionNo
  **/
  @ApiModelProperty(value = "版本号")
  public String getVersionNo() {
    return versionNo;
  }

  public void setVersionNo(String versionNo) {
    this.versionNo = versionNo;
  }
}
