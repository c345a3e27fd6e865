/*
 * Gson holder for one claim record: the receiving account number, the amount paid, the payout date
 * and the submission date. Every field, including the amount and both dates, is a String, so no
 * number or date parsing happens here and callers must parse these values themselves.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 理赔记录
 */
@ApiModel(description = "理赔记录")
public class ClaimHistory {
  @SerializedName("accountNum")
  private String accountNum = null;

  /**
   * The amount is kept as text, so Gson reads a JSON number such as 120.5 into the string "120.5"
   * rather than into a numeric type.
   */
  @SerializedName("payAmount")
  private String payAmount = null;

  /**
   * Both dates are raw strings in whatever format the server sends, and nothing here checks their
   * format or their order.
   */
  @SerializedName("payCustDate")
  private String payCustDate = null;

  @SerializedName("submitDate")
  private String submitDate = null;

  /**
   * 收款账号
   * @return accountNum
  **/
  @ApiModelProperty(value = "收款账号")
  public String getAccountNum() {
    return accountNum;
  }

  public void setAccountNum(String accountNum) {
    this.accountNum = accountNum;
  }

  /**
   * 赔付金额
   * @return payAmount
  **/
  @ApiModelProperty(value = "赔付金额")
  public String getPayAmount() {
    return payAmount;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  /**
   * 赔付日期
   * @return payCustDate
  **/
  @ApiModelProperty(value = "赔付日期")
  public String getPayCustDate() {
    return payCustDate;
  }

  public void setPayCustDate(String payCustDate) {
    this.payCustDate = payCustDate;
  }

  /**
   * 提交日期
   * @return submitDate
  **/
  @ApiModelProperty(value = "提交日期")
  public String getSubmitDate() {
    return submitDate;
  }

  public void setSubmitDate(String submitDate) {
    this.submitDate = submitDate;
  }
}
