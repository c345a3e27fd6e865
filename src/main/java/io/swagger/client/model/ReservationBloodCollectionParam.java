/*
 * Holds four text ids as a JSON request body. Keys are set by @SerializedName. appointmentId is
 * declared last, but equals and hashCode treat it third, after scheduleId. The field order only
 * changes the hash value, not the rule that equal objects hash alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "预约采血参数")
public class ReservationBloodCollectionParam {
  @SerializedName("contractId")
  private String contractId = null;
  @SerializedName("scheduleId")
  private String scheduleId = null;
  @SerializedName("userId")
  private String userId = null;
  /**
   * Starts as null. When unset it adds 0 to the hash and prints as null.
   */
  @SerializedName("appointmentId")
  private String appointmentId = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReservationBloodCollectionParam _this = (ReservationBloodCollectionParam) o;
    // Null-safe comparison of all four ids. The order of the checks affects only which mismatch
    // ends the comparison first.
    return (this.contractId == null ? _this.contractId == null : this.contractId.equals(_this.contractId))
        && (this.scheduleId == null ? _this.scheduleId == null : this.scheduleId.equals(_this.scheduleId))
        && (this.appointmentId == null ? _this.appointmentId == null : this.appointmentId.equals(_this.appointmentId))
        && (this.userId == null ? _this.userId == null : this.userId.equals(_this.userId));
  }

  /**
   * 预约表ID(用于取消已有预约使用)
   *
   * @return appointmentId
   */
  @ApiModelProperty("预约表ID(用于取消已有预约使用)")
  public String getAppointmentId() {

    return appointmentId;
  }

  /**
   * 合同id
   *
   * @return contractId
   */
  @ApiModelProperty("合同id")
  public String getContractId() {

    return contractId;
  }

  /**
   * 排期表ID
   *
   * @return scheduleId
   */
  @ApiModelProperty("排期表ID")
  public String getScheduleId() {

    return scheduleId;
  }

  /**
   * 用户id
   *
   * @return userId
   */
  @ApiModelProperty("用户id")
  public String getUserId() {

    return userId;
  }

  @Override
  public int hashCode() {
    // The order matters for the value. With only scheduleId set to "2" (hash 50), the steps give
    // 527, 16387, 507997 and 15747907. With only appointmentId set to "2", they give 527, 16337,
    // 506497 and 15701407.
    int _hash = 17;
    _hash = 31 * _hash + (this.contractId == null ? 0 : this.contractId.hashCode());
    _hash = 31 * _hash + (this.scheduleId == null ? 0 : this.scheduleId.hashCode());
    _hash = 31 * _hash + (this.appointmentId == null ? 0 : this.appointmentId.hashCode());
    _hash = 31 * _hash + (this.userId == null ? 0 : this.userId.hashCode());
    return _hash;
  }

  public void setAppointmentId(String appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  public void setScheduleId(String scheduleId) {
    this.scheduleId = scheduleId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    // Prints contractId, scheduleId, appointmentId and userId in that order, one per line, with
    // null shown as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ChangeHospitalParam {\n");
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  scheduleId: ").append(scheduleId).append("\n");
    sb.append("  appointmentId: ").append(appointmentId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
