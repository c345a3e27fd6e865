/*
 * Holds a consultant hospital string and a list of Salesman entries, which Gson fills from the
 * JSON keys named in the @SerializedName annotations. The getters and setters only read and write
 * these two fields, with no checks and no copying.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 我的顾问
 */
@ApiModel(description = "我的顾问")
public class MyConsultantVO {
  @SerializedName("consultantHospital")
  private String consultantHospital = null;

  /**
   * Stays null when the reply leaves out the key, so test for null before iterating. An empty JSON
   * array gives an empty list instead.
   */
  @SerializedName("salesManList")
  private List<Salesman> salesManList = null;

  /**
   * 顾问医院
   * @return consultantHospital
  **/
  @ApiModelProperty(value = "顾问医院")
  public String getConsultantHospital() {
    return consultantHospital;
  }

  public void setConsultantHospital(String consultantHospital) {
    this.consultantHospital = consultantHospital;
  }

  /**
   * 顾问列表
   * @return salesManList
  **/
  @ApiModelProperty(value = "顾问列表")
  public List<Salesman> getSalesManList() {
    return salesManList;
  }

  public void setSalesManList(List<Salesman> salesManList) {
    this.salesManList = salesManList;
  }
}
