/*
 * Gson holder for a contract's bank direct-debit details: a type, the bank name, the card number,
 * the branch address, the cardholder name and the phone number registered with the bank. All six
 * are plain strings with no format checks in the setters, so a card number keeps any spaces or
 * leading zeros exactly as given.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同银行代扣信息
 */
@ApiModel(description = "合同银行代扣信息")
public class ContractBankPay {
  /**
   * The type is a free-form string, and no set of allowed values is checked here.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("bankName")
  private String bankName = null;

  /**
   * Kept as a String rather than a number so that long card numbers and leading zeros survive.
   * Gson also accepts a JSON number here and turns it into text.
   */
  @SerializedName("bankNum")
  private String bankNum = null;

  @SerializedName("bankAddress")
  private String bankAddress = null;

  @SerializedName("bankPersonName")
  private String bankPersonName = null;

  /**
   * Stored as text without checks on its length or digits.
   */
  @SerializedName("reservePhone")
  private String reservePhone = null;

  /**
   * 类型
   * @return type
  **/
  @ApiModelProperty(value = "类型")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * 开户银行
   * @return bankName
  **/
  @ApiModelProperty(value = "开户银行")
  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  /**
   * 银行卡号
   * @return bankNum
  **/
  @ApiModelProperty(value = "银行卡号")
  public String getBankNum() {
    return bankNum;
  }

  public void setBankNum(String bankNum) {
    this.bankNum = bankNum;
  }

  /**
   * 开户行地址
   * @return bankAddress
  **/
  @ApiModelProperty(value = "开户行地址")
  public String getBankAddress() {
    return bankAddress;
  }

  public void setBankAddress(String bankAddress) {
    this.bankAddress = bankAddress;
  }

  /**
   * 持卡人姓名
   * @return bankPersonName
  **/
  @ApiModelProperty(value = "持卡人姓名")
  public String getBankPersonName() {
    return bankPersonName;
  }

  public void setBankPersonName(String bankPersonName) {
    this.bankPersonName = bankPersonName;
  }

  /**
   * 预留手机号
   * @return reservePhone
  **/
  @ApiModelProperty(value = "预留手机号")
  public String getReservePhone() {
    return reservePhone;
  }

  public void setReservePhone(String reservePhone) {
    this.reservePhone = reservePhone;
  }
}
