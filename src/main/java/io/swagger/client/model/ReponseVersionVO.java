/*
 * Holds a response envelope made of a code, a message and a nested DataDTO that carries one
 * version record. Plain getters and setters move values in and out. No equals or hashCode is
 * overridden, so two instances are equal only if they are the same object. Both classes implement
 * Serializable so the whole envelope can be written with Java serialization.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(description = "")
public class ReponseVersionVO implements Serializable {
  /**
   * Fields have no initial values and stay null until set.
   */
  private String code;

  private DataDTO data;

  private String msg;

  public String getCode() {

    return code;
  }

  public DataDTO getData() {

    return data;
  }

  public String getMsg() {

    return msg;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(DataDTO data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * It is static, so it can be created without an outer instance. It must be Serializable because
   * an outer object holding a non-null data would otherwise fail Java serialization with
   * NotSerializableException.
   */
  public static class DataDTO implements Serializable {
    private String appType;

    /**
     * The boxed Integer can be null, and assigning a null value to an int throws
     * NullPointerException.
     */
    private Integer constructNo;

    private String createBy;

    private String createTime;

    private String deleted;

    private String downloadUrl;

    /**
     * Like constructNo, this is a nullable Integer, so callers must check for null before unboxing
     * it.
     */
    private Integer forceUpdate;

    private String id;

    private String updateBy;

    private String updateTime;

    private String versionInfo;

    private String versionNo;

    public String getAppType() {

      return appType;
    }

    public Integer getConstructNo() {

      return constructNo;
    }

    public String getCreateBy() {

      return createBy;
    }

    public String getCreateTime() {

      return createTime;
    }

    public String getDeleted() {

      return deleted;
    }

    public String getDownloadUrl() {

      return downloadUrl;
    }

    public Integer getForceUpdate() {

      return forceUpdate;
    }

    public String getId() {

      return id;
    }

    public String getUpdateBy() {

      return updateBy;
    }

    public String getUpdateTime() {

      return updateTime;
    }

    public String getVersionInfo() {

      return versionInfo;
    }

    public String getVersionNo() {

      return versionNo;
    }

    public void setAppType(String appType) {
      this.appType = appType;
    }

    public void setConstructNo(Integer constructNo) {
      this.constructNo = constructNo;
    }

    public void setCreateBy(String createBy) {
      this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setDeleted(String deleted) {
      this.deleted = deleted;
    }

    public void setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(Integer forceUpdate) {
      this.forceUpdate = forceUpdate;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setUpdateBy(String updateBy) {
      this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setVersionInfo(String versionInfo) {
      this.versionInfo = versionInfo;
    }

    public void setVersionNo(String versionNo) {
      this.versionNo = versionNo;
    }
  }
}
