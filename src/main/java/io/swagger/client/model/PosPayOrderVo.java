/*
 * Holds only an order number under the JSON key outTradeNo, and two instances are equal exactly
 * when that number matches, with null equal to null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 支付宝订单参数
 */
@ApiModel(description = "支付宝订单参数")
public class PosPayOrderVo {
  @SerializedName("outTradeNo")
  private String outTradeNo = null;

  /**
   * 订单号
   * @return outTradeNo
  **/
  @ApiModelProperty("订单号")

  public String getOutTradeNo() {
    return outTradeNo;
  }

  public void setOutTradeNo(String outTradeNo) {
    this.outTradeNo = outTradeNo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or any other class, a subclass included, is unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PosPayOrderVo posPayOrderVo = (PosPayOrderVo) o;
    return Objects.equals(this.outTradeNo, posPayOrderVo.outTradeNo);
  }

  @Override
  public int hashCode() {
    // Equals 31*17 plus the hash of outTradeNo, so an unset order number gives 527 and equal order
    // numbers always give equal hashes.
    return 31 * 17 + Objects.hashCode(outTradeNo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PosPayOrderVo {\n");
    
    sb.append("  outTradeNo: ").append(outTradeNo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
