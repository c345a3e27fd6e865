/*
 * Wraps a single list of Hospital entries under the hospitalList key, decoded by Gson.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 销售及司机医院列表
 */
@ApiModel(description = "销售及司机医院列表")
public class SalesmanAndDriverHospitalListVO {
  /**
   * Null, not empty, when the key is absent. The getter returns the stored list itself.
   */
  @SerializedName("hospitalList")
  private List<Hospital> hospitalList = null;

  /**
   * 医院列表
   * @return hospitalList
  **/
  @ApiModelProperty(value = "医院列表")
  public List<Hospital> getHospitalList() {
    return hospitalList;
  }

  public void setHospitalList(List<Hospital> hospitalList) {
    this.hospitalList = hospitalList;
  }
}
