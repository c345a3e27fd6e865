/*
 * Holds one agreement discount together with its list of discount detail entries, both read from
 * JSON keys and null when absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;

/**
 * 优惠信息
 */
@ApiModel(description = "优惠信息")
public class ListDiscountVO {
  @SerializedName("agreementDiscount")
  private AgreementDiscount agreementDiscount = null;

  /**
   * An ArrayList, as callers hand it on with putParcelableArrayList.
   */
  @SerializedName("agreementDiscountInfoList")
  private ArrayList<AgreementDiscountInfo> agreementDiscountInfoList = null;

  /**
   * 协议优惠
   * @return agreementDiscount
  **/
  @ApiModelProperty(value = "协议优惠")
  public AgreementDiscount getAgreementDiscount() {
    return agreementDiscount;
  }

  public void setAgreementDiscount(AgreementDiscount agreementDiscount) {
    this.agreementDiscount = agreementDiscount;
  }

  /**
   * 优惠明细
   * @return agreementDiscountInfoList
  **/
  @ApiModelProperty(value = "优惠明细")
  public ArrayList<AgreementDiscountInfo> getAgreementDiscountInfoList() {
    // Returns the stored list itself, so changes by the caller change this object.
    return agreementDiscountInfoList;
  }

  /**
   * Takes an ArrayList, not a List, so a List from elsewhere must first be copied, as in new
   * ArrayList<>(list).
   */
  public void setAgreementDiscountInfoList(ArrayList<AgreementDiscountInfo> agreementDiscountInfoList) {
    this.agreementDiscountInfoList = agreementDiscountInfoList;
  }
}
