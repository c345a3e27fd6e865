/*
 * Holds the data of an Alipay order: the order number, a QR code and a signature, as nullable
 * Strings bound to JSON keys by Gson's SerializedName. equals, hashCode and toString each cover
 * all three fields in the same order.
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
public class AliPayOrderVO {
  @SerializedName("outTradeNo")
  private String outTradeNo = null;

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

 /**
   * 二维码
   * @return qrCode
  **/
  @ApiModelProperty("二维码")
  public String getQrCode() {
    return qrCode;
  }

 /**
   * 签名
   * @return sign
  **/
  @ApiModelProperty("签名")
  public String getSign() {
    return sign;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AliPayOrderVO aliPayOrderVO = (AliPayOrderVO) o;
    return Objects.equals(this.outTradeNo, aliPayOrderVO.outTradeNo) &&
        Objects.equals(this.qrCode, aliPayOrderVO.qrCode) &&
        Objects.equals(this.sign, aliPayOrderVO.sign);
  }

  @Override
  public int hashCode() {
    // With all three fields null the hash is 17 * 31^3 = 506447. Each field that is set folds its
    // String hash in at its own position in the chain.
    int result = 17;
    result = 31 * result + Objects.hashCode(outTradeNo);
    result = 31 * result + Objects.hashCode(qrCode);
    result = 31 * result + Objects.hashCode(sign);
    return result;
  }

  public void setOutTradeNo(String outTradeNo) {
    this.outTradeNo = outTradeNo;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }


  @Override
  public String toString()  {
    // Prints all three values verbatim, one per line, with nulls shown as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class AliPayOrderVO {\n");
    sb.append("  outTradeNo: ").append(outTradeNo).append("\n");
    sb.append("  qrCode: ").append(qrCode).append("\n");
    sb.append("  sign: ").append(sign).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
