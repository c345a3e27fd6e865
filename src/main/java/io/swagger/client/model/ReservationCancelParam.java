/*
 * Holds four text ids, including an appointment id and a schedule id, as a JSON request body. Keys
 * are set by @SerializedName. equals and hashCode cover all four fields, so objects that are equal
 * always hash alike. toString prints appointmentId second, which differs from the order used for
 * hashing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "取消预约采血参数")
public class ReservationCancelParam {
  @SerializedName("contractId")
  private String contractId = null;
  @SerializedName("appointmentId")
  private String appointmentId = null;
  @SerializedName("scheduleId")
  private String scheduleId = null;
  @SerializedName("userId")
  private String userId = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReservationCancelParam _this = (ReservationCancelParam) o;
    // A null id matches only null, and every id must match for the objects to be equal.
    return (this.contractId == null ? _this.contractId == null : this.contractId.equals(_this.contractId))
        && (this.scheduleId == null ? _this.scheduleId == null : this.scheduleId.equals(_this.scheduleId))
        && (this.appointmentId == null ? _this.appointmentId == null : this.appointmentId.equals(_this.appointmentId))
        && (this.userId == null ? _this.userId == null : this.userId.equals(_this.userId));
  }

  /**
   * 预约ID
   *
   * @return appointmentId
   */
  @ApiModelProperty("预约ID")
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
    // For each field in order: contractId, scheduleId, appointmentId, userId. If only contractId
    // is "1" (hash 49), the steps give 576, 17856, 553536 and 17159616.
    int _hash = 17;
    _hash = 31 * _hash + (this.contractId == null ? 0 : this.contractId.hashCode());
    _hash = 31 * _hash + (this.scheduleId == null ? 0 : this.scheduleId.hashCode());
    _hash = 31 * _hash + (this.appointmentId == null ? 0 : this.appointmentId.hashCode());
    _hash = 31 * _hash + (this.userId == null ? 0 : this.userId.hashCode());
    return _hash;
  }

  /**
   * Stores the value as given, with no validation. An empty string is kept and is not treated as
   * null.
   */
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
    // Unset ids appear as null in the output, one field per line.
    StringBuilder sb = new StringBuilder();
    sb.append("class ChangeHospitalParam {\n");
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("  appointmentId: ").append(appointmentId).append("\n");
    sb.append("  scheduleId: ").append(scheduleId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
