/*
 * Describes one insurance policy returned by the server: its number, its status, a validity window
 * given by two dates, and the list of past claims. Every field is read from its JSON key and stays
 * null when the reply leaves it out.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 保险信息
 */
@ApiModel(description = "保险信息")
public class InsuranceVO {
  @SerializedName("insuranceOrderNum")
  private String insuranceOrderNum = null;

  /**
   * A String, so nothing here limits it to a fixed set of states.
   */
  @SerializedName("status")
  private String status = null;

  /**
   * Both dates are Strings and are never parsed here, so working out whether the policy is in
   * force means parsing validDate and deadlineDate in whatever format the server sends.
   */
  @SerializedName("validDate")
  private String validDate = null;

  @SerializedName("deadlineDate")
  private String deadlineDate = null;

  /**
   * Null, not empty, when the reply has no such key, so guard it before iterating.
   */
  @SerializedName("claimHistoryList")
  private List<ClaimHistory> claimHistoryList = null;

  /**
   * 保单号
   * @return insuranceOrderNum
  **/
  @ApiModelProperty(value = "保单号")
  public String getInsuranceOrderNum() {
    return insuranceOrderNum;
  }

  public void setInsuranceOrderNum(String insuranceOrderNum) {
    this.insuranceOrderNum = insuranceOrderNum;
  }

  /**
   * 状态
   * @return status
  **/
  @ApiModelProperty(value = "状态")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * 生效日期
   * @return validDate
  **/
  @ApiModelProperty(value = "生效日期")
  public String getValidDate() {
    return validDate;
  }

  public void setValidDate(String validDate) {
    this.validDate = validDate;
  }

  /**
   * 截止日期
   * @return deadlineDate
  **/
  @ApiModelProperty(value = "截止日期")
  public String getDeadlineDate() {
    return deadlineDate;
  }

  public void setDeadlineDate(String deadlineDate) {
    this.deadlineDate = deadlineDate;
  }

  /**
   * 理赔记录
   * @return claimHistoryList
  **/
  @ApiModelProperty(value = "理赔记录")
  public List<ClaimHistory> getClaimHistoryList() {
    return claimHistoryList;
  }

  public void setClaimHistoryList(List<ClaimHistory> claimHistoryList) {
    this.claimHistoryList = claimHistoryList;
  }
}
