/*
 * Holds the filter and paging values for a blood-collection list query as a mutable bean. Gson
 * maps each field to and from the JSON key named in its @SerializedName. Callers fill it through
 * the setters, which store each argument as given with no checks, and read it back through the
 * getters. equals and hashCode cover the same twenty fields in the same order, so two instances
 * built with identical values, nulls included, compare equal and hash alike. toString prints every
 * field on its own line. Every field but currentPage is a String, so codes, counts and time bounds
 * travel as text.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 采血列表参数
 */
@ApiModel(description = "采血列表参数")
public class CollectListParam implements Serializable {
  
  /**
   * 库类型 （12：自体 1：公库 25、成人免疫）
   */
  @SerializedName("agreementType")
  private String agreementType = null;

  /**
   * 查血医院Code
   */
  @SerializedName("collectHospitalCode")
  private String collectHospitalCode = null;

  /**
   * 查血医院名称（模糊）
   */
  @SerializedName("collectHospitalName")
  private String collectHospitalName = null;

  /**
   * 查血状态（10：未确认 1：已确认  2:已取血 3：已入库 6、未查血）
   */
  @SerializedName("collectStatus")
  private String collectStatus = null;

  /**
   * 当前页 从1开始
   */
  @SerializedName("currentPage")
  private Long currentPage = null;

  /**
   * 取血结束时间
   */
  @SerializedName("getBloodEndDate")
  private String getBloodEndDate = null;

  /**
   * 取血开始时间
   */
  @SerializedName("getBloodStartDate")
  private String getBloodStartDate = null;

  /**
   * 是否首页进入 ( 1 是 2 否)
   */
  @SerializedName("ifHomepageInto")
  private String ifHomepageInto = null;

  /**
   * 关键字
   */
  @SerializedName("likeStr")
  private String likeStr = null;

  /**
   * 是否匹配（0：否   1：是）
   */
  @SerializedName("matchStatus")
  private String matchStatus = null;

  /**
   * 产品名称 (1:脐血  2:脐带  6:免疫) 
   */
  @SerializedName("name")
  private String name = null;

  /**
   * 查血结束时间
   */
  @SerializedName("searchBloodEndDate")
  private String searchBloodEndDate = null;

  /**
   * 查血开始时间
   */
  @SerializedName("searchBloodStartDate")
  private String searchBloodStartDate = null;

  /**
   * 用户id
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 分离胶-EDTA.K2母血管-结束数量
   */
  @SerializedName("vernesFristNumEnd")
  private String vernesFristNumEnd = null;

  /**
   * 分离胶-EDTA.K2母血管-开始数量
   */
  @SerializedName("vernesFristNumStart")
  private String vernesFristNumStart = null;

  /**
   * EDTA.K2母血管-结束数量
   */
  @SerializedName("vernesSecondNumEnd")
  private String vernesSecondNumEnd = null;

  /**
   * EDTA.K2母血管-开始数量
   */
  @SerializedName("vernesSecondNumStart")
  private String vernesSecondNumStart = null;

  /**
   * 脐血0 外周血1 免疫2
   */
  @SerializedName("clientType")
  private String clientType = null;

  /**
   * 是否补母血（0：否   1：是）
   */
  @SerializedName("vernesStatus")
  private String vernesStatus = null;

  /**
   * 库类型 （12：自体 1：公库 25、成人免疫） 
   * @return agreementType
  **/
  @ApiModelProperty(value = "库类型 （12：自体 1：公库 25、成人免疫） ")
  public String getAgreementType() {
    // Returns the stored String unchanged, which is null when the value was never set, because
    // every field here starts as null.
    return agreementType;
  }

  /**
   * 查血医院Code
   * @return collectHospitalCode
  **/
  @ApiModelProperty(value = "查血医院Code")
  public String getCollectHospitalCode() {
    return collectHospitalCode;
  }

  /**
   * 查血医院名称（模糊）
   * @return collectHospitalName
  **/
  @ApiModelProperty(value = "查血医院名称（模糊）")
  public String getCollectHospitalName() {
    return collectHospitalName;
  }

  /**
   * 查血状态（10：未确认 1：已确认  2:已取血 3：已入库 6、未查血）
   * @return collectStatus
  **/
  @ApiModelProperty(value = "查血状态（10：未确认 1：已确认  2:已取血 3：已入库 6、未查血）")
  public String getCollectStatus() {
    return collectStatus;
  }

  /**
   * 当前页 从1开始
   * @return currentPage
  **/
  @ApiModelProperty(value = "当前页 从1开始")
  public Long getCurrentPage() {
    // Returns the boxed Long, so a caller that unboxes it into a long gets a NullPointerException
    // when no page was set.
    return currentPage;
  }

  /**
   * 取血结束时间
   * @return getBloodEndDate
  **/
  @ApiModelProperty(value = "取血结束时间")
  public String getGetBloodEndDate() {
    // The getter name repeats "get" because the field itself is named getBloodEndDate; Gson reads
    // and writes the JSON key through the field annotation, not through this method.
    return getBloodEndDate;
  }

  /**
   * 取血开始时间
   * @return getBloodStartDate
  **/
  @ApiModelProperty(value = "取血开始时间")
  public String getGetBloodStartDate() {
    return getBloodStartDate;
  }

  /**
   * 是否首页进入 ( 1 是 2 否)
   * @return ifHomepageInto
  **/
  @ApiModelProperty(value = "是否首页进入 ( 1 是 2 否)")
  public String getIfHomepageInto() {
    return ifHomepageInto;
  }

  /**
   * 关键字
   * @return likeStr
  **/
  @ApiModelProperty(value = "关键字")
  public String getLikeStr() {
    return likeStr;
  }

  /**
   * 是否匹配（0：否   1：是）
   * @return matchStatus
  **/
  @ApiModelProperty(value = "是否匹配（0：否   1：是）")
  public String getMatchStatus() {
    return matchStatus;
  }

  /**
   * 产品名称 (1:脐血  2:脐带  6:免疫) 
   * @return name
  **/
  @ApiModelProperty(value = "产品名称 (1:脐血  2:脐带  6:免疫) ")
  public String getName() {
    return name;
  }

  /**
   * 查血结束时间
   * @return searchBloodEndDate
  **/
  @ApiModelProperty(value = "查血结束时间")
  public String getSearchBloodEndDate() {
    // Start and end bounds are separate Strings, so nothing in this class checks that the start
    // precedes the end or that either value has any particular format.
    return searchBloodEndDate;
  }

  /**
   * 查血开始时间
   * @return searchBloodStartDate
  **/
  @ApiModelProperty(value = "查血开始时间")
  public String getSearchBloodStartDate() {
    return searchBloodStartDate;
  }

  /**
   * 用户id
   * @return userId
  **/
  @ApiModelProperty(value = "用户id")
  public String getUserId() {
    return userId;
  }

  /**
   * 分离胶-EDTA.K2母血管-结束数量
   * @return vernesFristNumEnd
  **/
  @ApiModelProperty(value = "分离胶-EDTA.K2母血管-结束数量")
  public String getVernesFristNumEnd() {
    // The tube-count bounds are text, so a range such as "2" to "10" is carried as two strings and
    // never compared numerically here.
    return vernesFristNumEnd;
  }

  /**
   * 分离胶-EDTA.K2母血管-开始数量
   * @return vernesFristNumStart
  **/
  @ApiModelProperty(value = "分离胶-EDTA.K2母血管-开始数量")
  public String getVernesFristNumStart() {
    return vernesFristNumStart;
  }

  /**
   * EDTA.K2母血管-结束数量
   * @return vernesSecondNumEnd
  **/
  @ApiModelProperty(value = "EDTA.K2母血管-结束数量")
  public String getVernesSecondNumEnd() {
    return vernesSecondNumEnd;
  }

  /**
   * EDTA.K2母血管-开始数量
   * @return vernesSecondNumStart
  **/
  @ApiModelProperty(value = "EDTA.K2母血管-开始数量")
  public String getVernesSecondNumStart() {
    return vernesSecondNumStart;
  }

  /**
   * 脐血0 外周血1 免疫2
   * @return clientType
  **/
  @ApiModelProperty(value = "脐血0 外周血1 免疫2")
  public String getClientType() {
    return clientType;
  }

  /**
   * 是否补母血（0：否   1：是）
   * @return vernesStatus
  **/
  @ApiModelProperty(value = "是否补母血（0：否   1：是）")
  public String getVernesStatus() {
    return vernesStatus;
  }

  /**
   * Equality is value-based over all twenty fields, so two separately built query objects with the
   * same settings compare equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // The same reference needs no field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // CollectListParam, which keeps the relation symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CollectListParam collectListParam = (CollectListParam) o;
    // Objects.equals treats two nulls as equal and never throws on a null field. Strings compare
    // exactly, so "1" and " 1" differ. currentPage compares Long values, so two distinct Long
    // objects holding 3 are equal.
    return Objects.equals(this.agreementType, collectListParam.agreementType) &&
        Objects.equals(this.collectHospitalCode, collectListParam.collectHospitalCode) &&
        Objects.equals(this.collectHospitalName, collectListParam.collectHospitalName) &&
        Objects.equals(this.collectStatus, collectListParam.collectStatus) &&
        Objects.equals(this.currentPage, collectListParam.currentPage) &&
        Objects.equals(this.getBloodEndDate, collectListParam.getBloodEndDate) &&
        Objects.equals(this.getBloodStartDate, collectListParam.getBloodStartDate) &&
        Objects.equals(this.ifHomepageInto, collectListParam.ifHomepageInto) &&
        Objects.equals(this.likeStr, collectListParam.likeStr) &&
        Objects.equals(this.matchStatus, collectListParam.matchStatus) &&
        Objects.equals(this.name, collectListParam.name) &&
        Objects.equals(this.searchBloodEndDate, collectListParam.searchBloodEndDate) &&
        Objects.equals(this.searchBloodStartDate, collectListParam.searchBloodStartDate) &&
        Objects.equals(this.userId, collectListParam.userId) &&
        Objects.equals(this.vernesFristNumEnd, collectListParam.vernesFristNumEnd) &&
        Objects.equals(this.vernesFristNumStart, collectListParam.vernesFristNumStart) &&
        Objects.equals(this.vernesSecondNumEnd, collectListParam.vernesSecondNumEnd) &&
        Objects.equals(this.vernesSecondNumStart, collectListParam.vernesSecondNumStart) &&
        Objects.equals(this.clientType, collectListParam.clientType) &&
        Objects.equals(this.vernesStatus, collectListParam.vernesStatus);
  }

  /**
   * Uses exactly the fields that equals uses, which equal objects need in order to hash alike; a
   * field added to one method must be added to the other.
   */
  @Override
  public int hashCode() {
    // Starting at 17 and multiplying by 31 before each field makes the result depend on field
    // order. With every field null, the first step gives 31 * 17 + 0 = 527 and the second gives 31
    // * 527 = 16337.
    int result = 17;
    // Objects.hashCode returns 0 for null, so an unset field adds nothing beyond the multiply. The
    // int multiplication wraps on overflow, which still yields a usable hash.
    result = 31 * result + Objects.hashCode(agreementType);
    result = 31 * result + Objects.hashCode(collectHospitalCode);
    result = 31 * result + Objects.hashCode(collectHospitalName);
    result = 31 * result + Objects.hashCode(collectStatus);
    // Long.hashCode folds the high and low 32 bits together, so a page of 2 contributes 2.
    result = 31 * result + Objects.hashCode(currentPage);
    result = 31 * result + Objects.hashCode(getBloodEndDate);
    result = 31 * result + Objects.hashCode(getBloodStartDate);
    result = 31 * result + Objects.hashCode(ifHomepageInto);
    result = 31 * result + Objects.hashCode(likeStr);
    result = 31 * result + Objects.hashCode(matchStatus);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(searchBloodEndDate);
    result = 31 * result + Objects.hashCode(searchBloodStartDate);
    result = 31 * result + Objects.hashCode(userId);
    result = 31 * result + Objects.hashCode(vernesFristNumEnd);
    result = 31 * result + Objects.hashCode(vernesFristNumStart);
    result = 31 * result + Objects.hashCode(vernesSecondNumEnd);
    result = 31 * result + Objects.hashCode(vernesSecondNumStart);
    result = 31 * result + Objects.hashCode(clientType);
    result = 31 * result + Objects.hashCode(vernesStatus);
    return result;
  }

  /**
   * Each setter stores its argument unchanged, accepting null and empty strings. Changing a field
   * after the object is used as a HashMap key or HashSet element changes its hash, and the
   * collection may no longer find it.
   */
  public void setAgreementType(String agreementType) {
    this.agreementType = agreementType;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setCollectHospitalCode(String collectHospitalCode) {
    this.collectHospitalCode = collectHospitalCode;
  }

  public void setCollectHospitalName(String collectHospitalName) {
    this.collectHospitalName = collectHospitalName;
  }

  public void setCollectStatus(String collectStatus) {
    this.collectStatus = collectStatus;
  }

  /**
   * No range check is made, so 0 or a negative page is stored as given.
   */
  public void setCurrentPage(Long currentPage) {
    this.currentPage = currentPage;
  }

  public void setGetBloodEndDate(String getBloodEndDate) {
    this.getBloodEndDate = getBloodEndDate;
  }

  public void setGetBloodStartDate(String getBloodStartDate) {
    this.getBloodStartDate = getBloodStartDate;
  }

  public void setIfHomepageInto(String ifHomepageInto) {
    this.ifHomepageInto = ifHomepageInto;
  }

  public void setLikeStr(String likeStr) {
    this.likeStr = likeStr;
  }

  public void setMatchStatus(String matchStatus) {
    this.matchStatus = matchStatus;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSearchBloodEndDate(String searchBloodEndDate) {
    this.searchBloodEndDate = searchBloodEndDate;
  }

  public void setSearchBloodStartDate(String searchBloodStartDate) {
    this.searchBloodStartDate = searchBloodStartDate;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVernesFristNumEnd(String vernesFristNumEnd) {
    this.vernesFristNumEnd = vernesFristNumEnd;
  }

  public void setVernesFristNumStart(String vernesFristNumStart) {
    this.vernesFristNumStart = vernesFristNumStart;
  }

  public void setVernesSecondNumEnd(String vernesSecondNumEnd) {
    this.vernesSecondNumEnd = vernesSecondNumEnd;
  }

  public void setVernesSecondNumStart(String vernesSecondNumStart) {
    this.vernesSecondNumStart = vernesSecondNumStart;
  }

  public void setVernesStatus(String vernesStatus) {
    this.vernesStatus = vernesStatus;
  }

  /**
   * Builds a multi-line dump with one two-space-indented "name: value" line per field.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header is a literal, so a subclass instance would still print CollectListParam.
    sb.append("class CollectListParam {\n");
    
    sb.append("  agreementType: ").append(agreementType).append("\n");
    sb.append("  collectHospitalCode: ").append(collectHospitalCode).append("\n");
    sb.append("  collectHospitalName: ").append(collectHospitalName).append("\n");
    sb.append("  collectStatus: ").append(collectStatus).append("\n");
    sb.append("  currentPage: ").append(currentPage).append("\n");
    sb.append("  getBloodEndDate: ").append(getBloodEndDate).append("\n");
    sb.append("  getBloodStartDate: ").append(getBloodStartDate).append("\n");
    sb.append("  ifHomepageInto: ").append(ifHomepageInto).append("\n");
    sb.append("  likeStr: ").append(likeStr).append("\n");
    sb.append("  matchStatus: ").append(matchStatus).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  searchBloodEndDate: ").append(searchBloodEndDate).append("\n");
    sb.append("  searchBloodStartDate: ").append(searchBloodStartDate).append("\n");
    // The dump includes userId, so wherever this string is logged the user id appears with it.
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  vernesFristNumEnd: ").append(vernesFristNumEnd).append("\n");
    sb.append("  vernesFristNumStart: ").append(vernesFristNumStart).append("\n");
    sb.append("  vernesSecondNumEnd: ").append(vernesSecondNumEnd).append("\n");
    sb.append("  vernesSecondNumStart: ").append(vernesSecondNumStart).append("\n");
    sb.append("  clientType: ").append(clientType).append("\n");
    sb.append("  vernesStatus: ").append(vernesStatus).append("\n");
    // StringBuilder.append writes any null field above as the text null, and the result ends with
    // a newline after the closing brace.
    sb.append("}\n");
    return sb.toString();
  }
}
