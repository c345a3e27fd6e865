package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 免疫知情同意书问题
 */
@ApiModel(description = "免疫知情同意书问题")
public class ImmunityInformedConsentform {
  @SerializedName("id")
  private String id = null;

  @SerializedName("version")
  private String version = null;

  @SerializedName("categorySort")
  private String categorySort = null;

  @SerializedName("categoryName")
  private String categoryName = null;

  @SerializedName("questionSort")
  private String questionSort = null;

  @SerializedName("question")
  private String question = null;

  @SerializedName("special")
  private String special = null;

  /**
   * Starts at -1 (unanswered) when the reply leaves it out, so the next-step check asks for
   * an answer.
   */
  @SerializedName("isChooseTrue")
  private int isChooseTrue = -1;

  /**
   * Starts expanded: the read-only view of the answers (ImmunityInformedConsentActivity index 1)
   * has no toggle, so collapsed rows would hide them.
   */
  private transient boolean show = true;

  private transient boolean allChooseTrue = false;

  /**
   * Filled on the client: the questions of this one's category are added after parsing, so it is
   * never null. A header question is the first entry of its own subList, so this and the other
   * client-side flags are transient and Gson leaves them out.
   */
  private transient List<ImmunityInformedConsentform> subList = new ArrayList<>();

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
   * 版本号
   * @return version
  **/
  @ApiModelProperty(value = "版本号")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * 分类序号
   * @return categorySort
  **/
  @ApiModelProperty(value = "分类序号")
  public String getCategorySort() {
    return categorySort;
  }

  public void setCategorySort(String categorySort) {
    this.categorySort = categorySort;
  }

  /**
   * 分类名称
   * @return categoryName
  **/
  @ApiModelProperty(value = "分类名称")
  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  /**
   * 问题序号
   * @return questionSort
  **/
  @ApiModelProperty(value = "问题序号")
  public String getQuestionSort() {
    return questionSort;
  }

  public void setQuestionSort(String questionSort) {
    this.questionSort = questionSort;
  }

  /**
   * 问题
   * @return question
  **/
  @ApiModelProperty(value = "问题")
  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  /**
   * 是否特殊问题（1：选是不可签约）
   * @return special
  **/
  @ApiModelProperty(value = "是否特殊问题（1：选是不可签约）")
  public String getSpecial() {
    return special;
  }

  public void setSpecial(String special) {
    this.special = special;
  }

  /**
   * 是否选是（1：是 0：否 -1：未选）
   * @return isChooseTrue
  **/
  @ApiModelProperty(value = "是否选是（1：是 0：否 -1：未选）")
  public int getIsChooseTrue() {
    return isChooseTrue;
  }

  public void setIsChooseTrue(int isChooseTrue) {
    this.isChooseTrue = isChooseTrue;
  }

  /**
   * 是否展开
   * @return show
  **/
  @ApiModelProperty(value = "是否展开")
  public boolean isShow() {
    return show;
  }

  public void setShow(boolean show) {
    this.show = show;
  }

  /**
   * 是否全部选是
   * @return allChooseTrue
  **/
  @ApiModelProperty(value = "是否全部选是")
  public boolean isAllChooseTrue() {
    return allChooseTrue;
  }

  public void setAllChooseTrue(boolean allChooseTrue) {
    this.allChooseTrue = allChooseTrue;
  }

  /**
   * 同分类问题
   * @return subList
  **/
  @ApiModelProperty(value = "同分类问题")
  public List<ImmunityInformedConsentform> getSubList() {
    return subList;
  }

  public void setSubList(List<ImmunityInformedConsentform> subList) {
    this.subList = subList;
  }
}
