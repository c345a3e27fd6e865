/*
 * Data holder for a banner entry: an image path, a link address, a sort value, a deletion flag,
 * and audit fields recording who created or updated it and when. Gson maps each field to the JSON
 * key named in its @SerializedName, and the getters carry the Swagger property descriptions.
 * equals, hashCode and toString all walk the same nine fields in the same order, so value equality
 * and hashing stay consistent with each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

@ApiModel(description = "")

public class Banner {
  
  @SerializedName("createBy")
  private String createBy = null;
  
  @SerializedName("createTime")
  private Date createTime = null;
  
  /**
   * Deletion flag kept as text; the getter documents "0" as not deleted and "1" as deleted, so
   * checks must compare strings rather than numbers or booleans.
   */
  @SerializedName("deleted")
  private String deleted = null;
  
  @SerializedName("id")
  private String id = null;
  
  @SerializedName("image")
  private String image = null;
  
  /**
   * Held as text, so ordering banners by comparing these strings places "10" before "9".
   */
  @SerializedName("sort")
  private String sort = null;
  
  @SerializedName("updateBy")
  private String updateBy = null;
  
  @SerializedName("updateTime")
  private Date updateTime = null;
  
  @SerializedName("url")
  private String url = null;

  /**
   * 创建人
   * @return createBy
   **/
  @ApiModelProperty("创建人")
  public String getCreateBy() {
    return createBy;
  }

  /**
   * 创建时间
   * @return createTime
   **/
  @ApiModelProperty("创建时间")
  public Date getCreateTime() {
    // Returns the stored Date object itself, not a copy, so changing it through this reference
    // also changes the banner and its hash.
    return createTime;
  }

  /**
   * 是否已删除 (0:未删除  1:删除)
   * @return deleted
   **/
  @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    return deleted;
  }

  /**
   * 主键
   * @return id
   **/
  @ApiModelProperty("主键")
  public String getId() {
    return id;
  }

  /**
   * 图片路径
   * @return image
   **/
  @ApiModelProperty("图片路径")
  public String getImage() {
    return image;
  }

  /**
   * 排序
   * @return sort
   **/
  @ApiModelProperty("排序")
  public String getSort() {
    return sort;
  }

  /**
   * 更新人
   * @return updateBy
   **/
  @ApiModelProperty("更新人")
  public String getUpdateBy() {
    return updateBy;
  }

  /**
   * 更新时间
   * @return updateTime
   **/
  @ApiModelProperty("更新时间")
  public Date getUpdateTime() {
    return updateTime;
  }

  /**
   * 链接地址
   * @return url
   **/
  @ApiModelProperty("链接地址")
  public String getUrl() {
    return url;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Banner banner = (Banner) o;
    // Two banners are equal only when all nine fields match by Objects.equals; a field that is
    // null on both sides counts as a match, and the two Date fields compare by their millisecond
    // values.
    return Objects.equals(this.createBy, banner.createBy) &&
        Objects.equals(this.createTime, banner.createTime) &&
        Objects.equals(this.deleted, banner.deleted) &&
        Objects.equals(this.id, banner.id) &&
        Objects.equals(this.image, banner.image) &&
        Objects.equals(this.sort, banner.sort) &&
        Objects.equals(this.updateBy, banner.updateBy) &&
        Objects.equals(this.updateTime, banner.updateTime) &&
        Objects.equals(this.url, banner.url);
  }

  @Override
  public int hashCode() {
    // Uses the same 17/31 fold as the other models over the nine fields; a banner whose fields
    // change after it is placed in a hash-based set or map gets a new hash and can no longer be
    // found there.
    int result = 17;
    result = 31 * result + (createBy == null ? 0 : createBy.hashCode());
    result = 31 * result + (createTime == null ? 0 : createTime.hashCode());
    result = 31 * result + (deleted == null ? 0 : deleted.hashCode());
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (image == null ? 0 : image.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    result = 31 * result + (updateBy == null ? 0 : updateBy.hashCode());
    result = 31 * result + (updateTime == null ? 0 : updateTime.hashCode());
    result = 31 * result + (url == null ? 0 : url.hashCode());
    return result;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public java.lang.String toString()  {
    // Lists each field on its own indented line; null fields print as "null", and the Date fields
    // use Date.toString, which renders in the default time zone.
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class Banner {\n");
    
    sb.append("  createBy: ").append(createBy).append("\n");
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  sort: ").append(sort).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
