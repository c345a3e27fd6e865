/*
 * Gson data holder for an agreement discount record, pairing a primary-key id with a discount
 * code. Each private field is bound to the JSON key of the same name and is read and written only
 * through the plain getters and setters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 协议优惠
 */
@ApiModel(description = "协议优惠")
public class AgreementDiscount {
  @SerializedName("id")
  private String id = null;

  @SerializedName("code")
  private String code = null;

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
   * 优惠编码
   * @return code
  **/
  @ApiModelProperty(value = "优惠编码")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
