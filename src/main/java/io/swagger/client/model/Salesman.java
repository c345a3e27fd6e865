/*
 * Holds a sales consultant's name and phone as two strings, which Gson maps from the name and
 * phone keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 销售顾问
 */
@ApiModel(description = "销售顾问")
public class Salesman {
  /**
   * Both fields start as null and stay null when the JSON omits them. No format check is applied
   * to the phone.
   */
  @SerializedName("name")
  private String name = null;

  @SerializedName("phone")
  private String phone = null;

  /**
   * 姓名
   * @return name
  **/
  @ApiModelProperty(value = "姓名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 电话
   * @return phone
  **/
  @ApiModelProperty(value = "电话")
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
