/*
 * Typed reply envelope: Gson binds the data key to an AliPayOrderVO, so no cast is needed. Code
 * and msg are plain strings, and every accessor just reads or writes its own field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 返回值
 */
@ApiModel(description = "返回值")
public class ResponseAliPayOrderVO {
  @SerializedName("code")
  private String code = null;

  /**
   * Null when the reply has no data key or sends JSON null, so check code and this field before
   * use.
   */
  @SerializedName("data")
  private AliPayOrderVO data = null;

  @SerializedName("msg")
  private String msg = null;

  /**
   * 状态码（200：成功）
   * @return code
  **/
  @ApiModelProperty(value = "状态码（200：成功）")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 支付宝订单
   * @return data
  **/
  @ApiModelProperty(value = "支付宝订单")
  public AliPayOrderVO getData() {
    return data;
  }

  public void setData(AliPayOrderVO data) {
    this.data = data;
  }

  /**
   * 返回信息
   * @return msg
  **/
  @ApiModelProperty(value = "返回信息")
  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
