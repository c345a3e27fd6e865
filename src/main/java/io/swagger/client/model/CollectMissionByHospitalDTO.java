/*
 * Holds one hospital's blood-collection task entry: a task count plus the hospital's code and
 * name, mapped to JSON by Gson under the keys in each @SerializedName. Values go in through
 * setters and come back out through getters, with no checks in between. equals, hashCode and
 * toString each cover the same three fields in declaration order, so instances with identical
 * values, nulls included, compare equal, hash alike and print alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 医院对应采血任务对象
 */
@ApiModel(description = "医院对应采血任务对象")
public class CollectMissionByHospitalDTO {
  
  /**
   * 已确认采血任务数量
   */
  @SerializedName("collectCount")
  private Integer collectCount = null;

  /**
   * 采血医院CODE
   */
  @SerializedName("collectHospitalCode")
  private String collectHospitalCode = null;

  /**
   * 采血医院名称
   */
  @SerializedName("collectHospitalName")
  private String collectHospitalName = null;

  /**
   * 已确认采血任务数量
   * @return collectCount
  **/
  @ApiModelProperty(value = "已确认采血任务数量")
  public Integer getCollectCount() {
    // The count is a boxed Integer that starts as null, so unboxing it into an int without a null
    // check throws NullPointerException.
    return collectCount;
  }

  /**
   * 采血医院CODE
   * @return collectHospitalCode
  **/
  @ApiModelProperty(value = "采血医院CODE")
  public String getCollectHospitalCode() {
    return collectHospitalCode;
  }

  /**
   * 采血医院名称
   * @return collectHospitalName
  **/
  @ApiModelProperty(value = "采血医院名称")
  public String getCollectHospitalName() {
    return collectHospitalName;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means a subclass instance never equals this class, even when all three
    // fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CollectMissionByHospitalDTO collectMissionByHospitalDTO = (CollectMissionByHospitalDTO) o;
    // Objects.equals makes two null fields equal, so two freshly created objects compare equal.
    // Code and name compare as exact text.
    return Objects.equals(this.collectCount, collectMissionByHospitalDTO.collectCount) &&
        Objects.equals(this.collectHospitalCode, collectMissionByHospitalDTO.collectHospitalCode) &&
        Objects.equals(this.collectHospitalName, collectMissionByHospitalDTO.collectHospitalName);
  }

  @Override
  public int hashCode() {
    // With all three fields null, Objects.hashCode gives 0 for each, so the hash goes 17, 527,
    // 16337, 506447.
    int result = 17;
    result = 31 * result + Objects.hashCode(collectCount);
    result = 31 * result + Objects.hashCode(collectHospitalCode);
    result = 31 * result + Objects.hashCode(collectHospitalName);
    return result;
  }

  /**
   * The count is stored as given, with no check for null or negative values.
   */
  public void setCollectCount(Integer collectCount) {
    this.collectCount = collectCount;
  }

  public void setCollectHospitalCode(String collectHospitalCode) {
    this.collectHospitalCode = collectHospitalCode;
  }

  public void setCollectHospitalName(String collectHospitalName) {
    this.collectHospitalName = collectHospitalName;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CollectMissionByHospitalDTO {\n");
    
    // A null field is written as the text null.
    sb.append("  collectCount: ").append(collectCount).append("\n");
    sb.append("  collectHospitalCode: ").append(collectHospitalCode).append("\n");
    sb.append("  collectHospitalName: ").append(collectHospitalName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
