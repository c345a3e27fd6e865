/*
 * Carries the result of a blood-collection list query: a list of AgreementCollect entries and a
 * separate record count, mapped to JSON by Gson through the @SerializedName keys. equals and
 * hashCode cover both fields in the same order, and toString prints each field on its own line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * 查血列表返回值
 */
@ApiModel(description = "查血列表返回值")
public class CollectListVO {
  
  /**
   * 查血列表
   */
  @SerializedName("agreementCollectList")
  private List<AgreementCollect> agreementCollectList = null;

  /**
   * 查血记录条数
   */
  @SerializedName("sourceNum")
  private Long sourceNum = null;

  /**
   * 查血列表
   * @return agreementCollectList
  **/
  @ApiModelProperty(value = "查血列表")
  public List<AgreementCollect> getAgreementCollectList() {
    return agreementCollectList;
  }

  /**
   * 查血记录条数
   * @return sourceNum
  **/
  @ApiModelProperty(value = "查血记录条数")
  public Long getSourceNum() {
    return sourceNum;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CollectListVO collectListVO = (CollectListVO) o;
    // List equality follows the List contract, comparing elements in order with
    // AgreementCollect.equals. Two null lists are equal, but a null list never equals an empty
    // one.
    return Objects.equals(this.agreementCollectList, collectListVO.agreementCollectList) &&
        Objects.equals(this.sourceNum, collectListVO.sourceNum);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Objects.hashCode(agreementCollectList);
    // With a null list and a sourceNum of 5, the hash is 31 * 527 + 5 = 16342.
    result = 31 * result + Objects.hashCode(sourceNum);
    return result;
  }

  /**
   * The list reference is stored, not copied, so later changes to the caller's list show up in
   * this object and change its hash.
   */
  public void setAgreementCollectList(List<AgreementCollect> agreementCollectList) {
    this.agreementCollectList = agreementCollectList;
  }

  public void setSourceNum(Long sourceNum) {
    this.sourceNum = sourceNum;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CollectListVO {\n");
    
    sb.append("  agreementCollectList: ").append(agreementCollectList).append("\n");
    sb.append("  sourceNum: ").append(sourceNum).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
