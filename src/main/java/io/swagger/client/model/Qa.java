/*
 * Holds one entry with a question, an answer, an ID, a sort value, a soft-delete flag, a tourl
 * string and creator and updater audit fields, each bound to its JSON key by Gson's
 * @SerializedName. The two timestamps are java.util.Date, every other field is a String, and all
 * fields start as null. The getters follow alphabetical order, while equals, hashCode and toString
 * follow the declaration order starting with tourl. Because the two orders differ, a new field
 * must be added by hand to all three methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * The description is empty, so the API docs show no text for this model.
 */
@ApiModel(description = "")
public class Qa {
  @SerializedName("tourl")
  private String tourl = null;

  @SerializedName("answer")
  private String answer = null;

  @SerializedName("createBy")
  private String createBy = null;

  @SerializedName("createTime")
  private Date createTime = null;

  /**
   * The flag is kept as a String, so code that checks it must compare against a string such as
   * "1", not the int 1.
   */
  @SerializedName("deleted")
  private String deleted = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("question")
  private String question = null;

  /**
   * sort is a String, so ordering by it compares text: "10" comes before "9" unless the caller
   * converts it to a number first.
   */
  @SerializedName("sort")
  private String sort = null;

  @SerializedName("updateBy")
  private String updateBy = null;

  @SerializedName("updateTime")
  private Date updateTime = null;

  /**
   * 答案
   * @return answer
  **/
  @ApiModelProperty("答案")

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  /**
   * 创建人
   * @return createBy
  **/
  @ApiModelProperty("创建人")

  public String getCreateBy() {
    return createBy;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  /**
   * 创建时间
   * @return createTime
  **/
  @ApiModelProperty("创建时间")

  public Date getCreateTime() {
    // Returns the stored Date itself. Since Date is mutable, changing it through this reference
    // also changes this object's equality and hash.
    return createTime;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  /**
   * 是否已删除 (0:未删除  1:删除)
   * @return deleted
  **/
  @ApiModelProperty("是否已删除 (0:未删除  1:删除)")

  public String getDeleted() {
    return deleted;
  }

  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

  /**
   * 主键
   * @return id
  **/
  @ApiModelProperty("主键")

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * 问题
   * @return question
  **/
  @ApiModelProperty("问题")

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  /**
   * 排序
   * @return sort
  **/
  @ApiModelProperty("排序")

  public String getSort() {
    return sort;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  /**
   * Get tourl
   * @return tourl
  **/
  @ApiModelProperty("")

  public String getTourl() {
    return tourl;
  }

  public void setTourl(String tourl) {
    this.tourl = tourl;
  }

  /**
   * 更新人
   * @return updateBy
  **/
  @ApiModelProperty("更新人")

  public String getUpdateBy() {
    return updateBy;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  /**
   * 更新时间
   * @return updateTime
  **/
  @ApiModelProperty("更新时间")

  public Date getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Qa qA = (Qa) o;
    // All ten fields must match. The Date fields compare by Date.equals, which compares the
    // millisecond instant.
    return Objects.equals(this.tourl, qA.tourl) &&
        Objects.equals(this.answer, qA.answer) &&
        Objects.equals(this.createBy, qA.createBy) &&
        Objects.equals(this.createTime, qA.createTime) &&
        Objects.equals(this.deleted, qA.deleted) &&
        Objects.equals(this.id, qA.id) &&
        Objects.equals(this.question, qA.question) &&
        Objects.equals(this.sort, qA.sort) &&
        Objects.equals(this.updateBy, qA.updateBy) &&
        Objects.equals(this.updateTime, qA.updateTime);
  }

  @Override
  public int hashCode() {
    // Folds the ten field hashes as 31*result+h starting from 17. int arithmetic wraps on
    // overflow, so the result can be negative, which is allowed for a hash.
    int result = 17;
    result = 31 * result + Objects.hashCode(tourl);
    result = 31 * result + Objects.hashCode(answer);
    result = 31 * result + Objects.hashCode(createBy);
    result = 31 * result + Objects.hashCode(createTime);
    result = 31 * result + Objects.hashCode(deleted);
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(question);
    result = 31 * result + Objects.hashCode(sort);
    result = 31 * result + Objects.hashCode(updateBy);
    result = 31 * result + Objects.hashCode(updateTime);
    return result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Qa {\n");
    
    sb.append("  tourl: ").append(tourl).append("\n");
    sb.append("  answer: ").append(answer).append("\n");
    sb.append("  createBy: ").append(createBy).append("\n");
    // The Date fields print through Date.toString, which formats in the JVM's default time zone
    // rather than as the JSON text that was received.
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  question: ").append(question).append("\n");
    sb.append("  sort: ").append(sort).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
