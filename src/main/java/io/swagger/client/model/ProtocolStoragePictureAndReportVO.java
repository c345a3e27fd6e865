/*
 * Carries a storage check result: a blood result string, a collection time kept as a plain string,
 * a list of picture strings and a report URL, each mapped from its JSON key by Gson's
 * @SerializedName. The time is not parsed here, so its format is whatever the JSON holds. equals,
 * hashCode and toString each cover the four fields in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 存储检测返回值
 */
@ApiModel(description = "存储检测返回值")
public class ProtocolStoragePictureAndReportVO {
  @SerializedName("bloodResult")
  private String bloodResult = null;

  @SerializedName("collectTime")
  private String collectTime = null;

  /**
   * Starts as null rather than as an empty list, so a caller must check for null before iterating
   * it.
   */
  @SerializedName("picturelist")
  private List<String> picturelist = null;

  @SerializedName("reportUrl")
  private String reportUrl = null;

  /**
   * Get bloodResult
   * @return bloodResult
  **/
  @ApiModelProperty("")

  public String getBloodResult() {
    return bloodResult;
  }

  public void setBloodResult(String bloodResult) {
    this.bloodResult = bloodResult;
  }

  /**
   * Get collectTime
   * @return collectTime
  **/
  @ApiModelProperty("")

  public String getCollectTime() {
    return collectTime;
  }

  public void setCollectTime(String collectTime) {
    this.collectTime = collectTime;
  }

  /**
   * Get picturelist
   * @return picturelist
  **/
  @ApiModelProperty("")

  public List<String> getPicturelist() {
    // Returns the stored list itself, so any change a caller makes to it also changes this
    // object's equality and hash.
    return picturelist;
  }

  public void setPicturelist(List<String> picturelist) {
    this.picturelist = picturelist;
  }

  /**
   * Get reportUrl
   * @return reportUrl
  **/
  @ApiModelProperty("")

  public String getReportUrl() {
    return reportUrl;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProtocolStoragePictureAndReportVO protocolStoragePictureAndReportVO = (ProtocolStoragePictureAndReportVO) o;
    // picturelist is compared with List.equals, which needs the same elements in the same order. A
    // null list equals only another null list, not an empty one.
    return Objects.equals(this.bloodResult, protocolStoragePictureAndReportVO.bloodResult) &&
        Objects.equals(this.collectTime, protocolStoragePictureAndReportVO.collectTime) &&
        Objects.equals(this.picturelist, protocolStoragePictureAndReportVO.picturelist) &&
        Objects.equals(this.reportUrl, protocolStoragePictureAndReportVO.reportUrl);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Objects.hashCode(bloodResult);
    result = 31 * result + Objects.hashCode(collectTime);
    result = 31 * result + Objects.hashCode(picturelist);
    result = 31 * result + Objects.hashCode(reportUrl);
    return result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProtocolStoragePictureAndReportVO {\n");
    
    sb.append("  bloodResult: ").append(bloodResult).append("\n");
    sb.append("  collectTime: ").append(collectTime).append("\n");
    // The list prints through its own toString, for example [a, b] for an ArrayList, or as null
    // when unset.
    sb.append("  picturelist: ").append(picturelist).append("\n");
    sb.append("  reportUrl: ").append(reportUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
