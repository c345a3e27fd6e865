/*
 * Holds the home-page data that Gson fills from JSON: a list of Banner entries, a flag for whether
 * a paid contract exists, and a questionnaire URL. Every field starts null, so a key missing from
 * the response stays null instead of becoming false or an empty list. equals and hashCode both
 * cover all three fields, so two instances built from identical responses compare equal and hash
 * alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 首页返回值
 */
@ApiModel(description = "首页返回值")

public class HomePageVO {
  @SerializedName("bannerList")
  private List<Banner> bannerList = null;

  @SerializedName("hasPayOrder")
  private Boolean hasPayOrder = null;

  @SerializedName("questionnaireUrl")
  private String questionnaireUrl = null;

  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: the same reference is always equal, even when every field is null.
    if (this == o) {
      return true;
    }
    // getClass() is compared instead of using instanceof, so an instance of a subclass never
    // equals a HomePageVO even when its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomePageVO homePageVO = (HomePageVO) o;
    // Objects.equals is null-safe, and the banner lists are compared by List.equals, which means
    // element by element and in order.
    return Objects.equals(this.bannerList, homePageVO.bannerList) &&
        Objects.equals(this.hasPayOrder, homePageVO.hasPayOrder) &&
        Objects.equals(this.questionnaireUrl, homePageVO.questionnaireUrl);
  }

  /**
   * banner
   * @return bannerList
   */
  @ApiModelProperty(value = "banner")
  public List<Banner> getBannerList() {
    return bannerList;
  }

  /**
   * 是否有支付过的合同
   * @return hasPayOrder
   */
  @ApiModelProperty(value = "是否有支付过的合同")
  public Boolean getHasPayOrder() {
    return hasPayOrder;
  }

  /**
   * 调查问卷URL
   * @return questionnaireUrl
   */
  @ApiModelProperty(value = "调查问卷URL")
  public String getQuestionnaireUrl() {
    return questionnaireUrl;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With all three fields null the result is 17*31*31*31 = 506447, because
    // Objects.hashCode(null) is 0.
    result = 31 * result + Objects.hashCode(bannerList);
    result = 31 * result + Objects.hashCode(hasPayOrder);
    result = 31 * result + Objects.hashCode(questionnaireUrl);
    return result;
  }

  public void setBannerList(List<Banner> bannerList) {
    this.bannerList = bannerList;
  }

  public void setHasPayOrder(Boolean hasPayOrder) {
    this.hasPayOrder = hasPayOrder;
  }

  public void setQuestionnaireUrl(String questionnaireUrl) {
    this.questionnaireUrl = questionnaireUrl;
  }


  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class HomePageVO {\n");
    
    sb.append("  bannerList: ").append(bannerList).append("\n");
    sb.append("  hasPayOrder: ").append(hasPayOrder).append("\n");
    sb.append("  questionnaireUrl: ").append(questionnaireUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
