/*
 * Payment order reply from WeChat Pay: the order number, a QR code address and the fields an app
 * passes on to start payment (app id, partner id, prepay id, package, nonce, timestamp and sign).
 * Each value is a string. Several JSON keys are all lower case while the Java names are camel
 * case, so the @SerializedName values, not the field names, decide what is read.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 微信订单
 */
@ApiModel(description = "微信订单")
public class WXPayOrderVo {
  @SerializedName("outTradeNo")
  private String outTradeNo = null;

  /**
   * Holds the QR code address. It can be used alongside the app-payment fields below.
   */
  @SerializedName("qrCode")
  private String qrCode = null;

  /**
   * The JSON key is "appid", while the accessors say AppId. Renaming the field is fine, but the
   * annotation must keep "appid".
   */
  @SerializedName("appid")
  private String appId = null;

  /**
   * Read from "partnerid".
   */
  @SerializedName("partnerid")
  private String partnerId = null;

  /**
   * Read from "prepayid", which is all lower case.
   */
  @SerializedName("prepayid")
  private String prepayId = null;

  /**
   * The reply names it "package", a Java keyword.
   */
  @SerializedName("package")
  private String packageValue = null;

  /**
   * Read from "noncestr".
   */
  @SerializedName("noncestr")
  private String nonceStr = null;

  /**
   * Kept as a string exactly as sent, so no numeric conversion or time zone handling happens here.
   */
  @SerializedName("timestamp")
  private String timeStamp = null;

  /**
   * The signature is stored as received and never computed or checked in this class.
   */
  @SerializedName("sign")
  private String sign = null;

  /**
   * 订单号
   * @return outTradeNo
  **/
  @ApiModelProperty(value = "订单号")
  public String getOutTradeNo() {
    return outTradeNo;
  }

  public void setOutTradeNo(String outTradeNo) {
    this.outTradeNo = outTradeNo;
  }

  /**
   * 二维码地址
   * @return qrCode
  **/
  @ApiModelProperty(value = "二维码地址")
  public String getQrCode() {
    return qrCode;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }

  /**
   * 应用id
   * @return appId
  **/
  @ApiModelProperty(value = "应用id")
  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  /**
   * 商户号
   * @return partnerId
  **/
  @ApiModelProperty(value = "商户号")
  public String getPartnerId() {
    return partnerId;
  }

  public void setPartnerId(String partnerId) {
    this.partnerId = partnerId;
  }

  /**
   * 预支付id
   * @return prepayId
  **/
  @ApiModelProperty(value = "预支付id")
  public String getPrepayId() {
    return prepayId;
  }

  public void setPrepayId(String prepayId) {
    this.prepayId = prepayId;
  }

  /**
   * 扩展字段
   * @return packageValue
  **/
  @ApiModelProperty(value = "扩展字段")
  public String getPackageValue() {
    return packageValue;
  }

  public void setPackageValue(String packageValue) {
    this.packageValue = packageValue;
  }

  /**
   * 随机字符串
   * @return nonceStr
  **/
  @ApiModelProperty(value = "随机字符串")
  public String getNonceStr() {
    return nonceStr;
  }

  public void setNonceStr(String nonceStr) {
    this.nonceStr = nonceStr;
  }

  /**
   * 时间戳
   * @return timeStamp
  **/
  @ApiModelProperty(value = "时间戳")
  public String getTimeStamp() {
    return timeStamp;
  }

  public void setTimeStamp(String timeStamp) {
    this.timeStamp = timeStamp;
  }

  /**
   * 签名
   * @return sign
  **/
  @ApiModelProperty(value = "签名")
  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
