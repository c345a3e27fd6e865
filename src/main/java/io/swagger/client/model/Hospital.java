/*
 * Models a hospital record with its code, name, id, a deletion marker and create/update audit
 * fields, each deserialized by Gson under the JSON key in its annotation. Every field starts null
 * and stays null when its key is absent. equals and hashCode cover all eight fields in the same
 * order, so they stay consistent: any difference, including in either timestamp, makes two records
 * unequal even when their ids match. The two Date fields are stored and returned as the same
 * objects the caller passes in or Gson creates.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * 医院基础信息表
 */
@ApiModel(description = "医院基础信息表")

public class Hospital {
  @SerializedName("createBy")
  private String createBy = null;

  @SerializedName("createTime")
  private Date createTime = null;

  /**
   * The deletion marker is a String, so equals compares it as text: "1" and "01" are different
   * values.
   */
  @SerializedName("deleted")
  private String deleted = null;

  @SerializedName("hospitalCode")
  private String hospitalCode = null;

  @SerializedName("hospitalName")
  private String hospitalName = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("updateBy")
  private String updateBy = null;

  @SerializedName("updateTime")
  private Date updateTime = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Hospital hospital = (Hospital) o;
    // The timestamps are compared through Date.equals, which looks only at the millisecond
    // instant, so two Dates for the same instant are equal.
    return Objects.equals(this.createBy, hospital.createBy) &&
        Objects.equals(this.createTime, hospital.createTime) &&
        Objects.equals(this.deleted, hospital.deleted) &&
        Objects.equals(this.hospitalCode, hospital.hospitalCode) &&
        Objects.equals(this.hospitalName, hospital.hospitalName) &&
        Objects.equals(this.id, hospital.id) &&
        Objects.equals(this.updateBy, hospital.updateBy) &&
        Objects.equals(this.updateTime, hospital.updateTime);
  }

  /**
   * 创建人
   * @return createBy
   */
  @ApiModelProperty(value = "创建人")
  public String getCreateBy() {
    return createBy;
  }

  /**
   * 创建时间
   * @return createTime
   */
  @ApiModelProperty(value = "创建时间")
  public Date getCreateTime() {
    // Returns the stored Date itself, so calling setTime on it changes this record's equals and
    // hashCode results.
    return createTime;
  }

  /**
   * 是否已删除 (0:未删除  1:删除)
   * @return deleted
   */
  @ApiModelProperty(value = "是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    return deleted;
  }

  /**
   * 医院编码
   * @return hospitalCode
   */
  @ApiModelProperty(value = "医院编码")
  public String getHospitalCode() {
    return hospitalCode;
  }

  /**
   * 医院名称
   * @return hospitalName
   */
  @ApiModelProperty(value = "医院名称")
  public String getHospitalName() {
    return hospitalName;
  }

  /**
   * 主键
   * @return id
   */
  @ApiModelProperty(value = "主键")
  public String getId() {
    return id;
  }

  /**
   * 更新人
   * @return updateBy
   */
  @ApiModelProperty(value = "更新人")
  public String getUpdateBy() {
    return updateBy;
  }

  /**
   * 更新时间
   * @return updateTime
   */
  @ApiModelProperty(value = "更新时间")
  public Date getUpdateTime() {
    return updateTime;
  }

  @Override
  public int hashCode() {
    // Seed 17, multiplied by 31 before each field's hash is added; int overflow wraps, which
    // changes the number but not the rule that equal records hash alike.
    int result = 17;
    result = 31 * result + Objects.hashCode(createBy);
    result = 31 * result + Objects.hashCode(createTime);
    result = 31 * result + Objects.hashCode(deleted);
    result = 31 * result + Objects.hashCode(hospitalCode);
    result = 31 * result + Objects.hashCode(hospitalName);
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(updateBy);
    result = 31 * result + Objects.hashCode(updateTime);
    return result;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  /**
   * Keeps the caller's Date reference as is, with no copy.
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }


  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    // StringBuilder.append(Object) prints a null field as null, and a Date as Date.toString
    // renders it in the default time zone.
    sb.append("class Hospital {\n");
    
    sb.append("  createBy: ").append(createBy).append("\n");
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  hospitalCode: ").append(hospitalCode).append("\n");
    sb.append("  hospitalName: ").append(hospitalName).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
