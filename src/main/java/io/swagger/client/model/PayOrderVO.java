/*
 * Carries the fields of a payment order: the order number, a prepay ID, a QR code string and a
 * signature, mapped from JSON keys by Gson's @SerializedName. Each field is a String that starts
 * as null and is set only through its setter. equals compares all four fields with null-safe
 * Objects.equals, and hashCode mixes the same four in the same order, so equal objects always hash
 * alike.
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
public class PayOrderVO {
  @SerializedName("outTradeNo")
  private String outTradeNo = null;

  @SerializedName("prepayId")
  private String prepayId = null;

  @SerializedName("qrCode")
  private String qrCode = null;

  @SerializedName("sign")
  private String sign = null;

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

  /**
   * 微信必要参数
   * @return prepayId
  **/
  @ApiModelProperty("微信必要参数")

  public String getPrepayId() {
    return prepayId;
  }

  public void setPrepayId(String prepayId) {
    this.prepayId = prepayId;
  }

  /**
   * 二维码
   * @return qrCode
  **/
  @ApiModelProperty("二维码")

  public String getQrCode() {
    return qrCode;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }

  /**
   * 签名
   * @return sign
  **/
  @ApiModelProperty("签名")

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here, because the getClass check above has already matched the exact
    // type.
    PayOrderVO payOrderVO = (PayOrderVO) o;
    return Objects.equals(this.outTradeNo, payOrderVO.outTradeNo) &&
        Objects.equals(this.prepayId, payOrderVO.prepayId) &&
        Objects.equals(this.qrCode, payOrderVO.qrCode) &&
        Objects.equals(this.sign, payOrderVO.sign);
  }

  @Override
  public int hashCode() {
    // Four rounds of 31*result+fieldHash starting from 17, so with every field null the value is
    // 17*31^4 = 15699857.
    int result = 17;
    result = 31 * result + Objects.hashCode(outTradeNo);
    result = 31 * result + Objects.hashCode(prepayId);
    result = 31 * result + Objects.hashCode(qrCode);
    result = 31 * result + Objects.hashCode(sign);
    return result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PayOrderVO {\n");
    
    // Each field goes on its own line, indented by two spaces, and the closing brace is on a line
    // of its own.
    sb.append("  outTradeNo: ").append(outTradeNo).append("\n");
    sb.append("  prepayId: ").append(prepayId).append("\n");
    sb.append("  qrCode: ").append(qrCode).append("\n");
    sb.append("  sign: ").append(sign).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
