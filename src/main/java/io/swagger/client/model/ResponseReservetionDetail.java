/*
 * Decodes the reply for a single reservation. The envelope's data is the nested DataDTO, whose ten
 * string fields Gson fills from matching keys and exposes through plain getters and setters. No
 * field is parsed or checked, so dates, times and ids reach callers exactly as the server sent
 * them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 返回值
 */
@ApiModel(description = "返回值")
public class ResponseReservetionDetail {
  @SerializedName("code")
  private String code = null;

  /**
   * Refers to this file's own nested DataDTO, not the same-named classes in other replies. Outside
   * this class it must be written as ResponseReservetionDetail.DataDTO.
   */
  @SerializedName("data")
  private DataDTO data = null;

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
   * 预约详情
   * @return data
  **/
  @ApiModelProperty(value = "预约详情")
  public DataDTO getData() {
    return data;
  }

  public void setData(DataDTO data) {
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

  /**
   * 预约详情
   */
  @ApiModel(description = "预约详情")
  public static class DataDTO {
    /**
     * id, contractId and scheduleId are all strings. Compare them with equals, because == only
     * tests whether two references are the same String object.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("contractId")
    private String contractId = null;

    @SerializedName("scheduleId")
    private String scheduleId = null;

    /**
     * The party A name, mobile and card number are kept as text with no format check. A number
     * with leading zeros keeps them, because nothing converts it to a numeric type.
     */
    @SerializedName("partyAName")
    private String partyAName = null;

    @SerializedName("partyAMobile")
    private String partyAMobile = null;

    @SerializedName("partyACardNum")
    private String partyACardNum = null;

    @SerializedName("hospitalName")
    private String hospitalName = null;

    /**
     * appointmentDate, startTime and endTime are raw strings. Any ordering or range check, such as
     * whether startTime comes before endTime, must first parse them in the format the server uses.
     */
    @SerializedName("appointmentDate")
    private String appointmentDate = null;

    @SerializedName("startTime")
    private String startTime = null;

    @SerializedName("endTime")
    private String endTime = null;

    /**
     * 预约id
     * @return id
    **/
    @ApiModelProperty(value = "预约id")
    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    /**
     * 合同id
     * @return contractId
    **/
    @ApiModelProperty(value = "合同id")
    public String getContractId() {
      return contractId;
    }

    public void setContractId(String contractId) {
      this.contractId = contractId;
    }

    /**
     * 排班id
     * @return scheduleId
    **/
    @ApiModelProperty(value = "排班id")
    public String getScheduleId() {
      return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
    }

    /**
     * 甲方姓名
     * @return partyAName
    **/
    @ApiModelProperty(value = "甲方姓名")
    public String getPartyAName() {
      return partyAName;
    }

    public void setPartyAName(String partyAName) {
      this.partyAName = partyAName;
    }

    /**
     * 甲方手机号
     * @return partyAMobile
    **/
    @ApiModelProperty(value = "甲方手机号")
    public String getPartyAMobile() {
      return partyAMobile;
    }

    public void setPartyAMobile(String partyAMobile) {
      this.partyAMobile = partyAMobile;
    }

    /**
     * 甲方证件号
     * @return partyACardNum
    **/
    @ApiModelProperty(value = "甲方证件号")
    public String getPartyACardNum() {
      return partyACardNum;
    }

    public void setPartyACardNum(String partyACardNum) {
      this.partyACardNum = partyACardNum;
    }

    /**
     * 医院名称
     * @return hospitalName
    **/
    @ApiModelProperty(value = "医院名称")
    public String getHospitalName() {
      return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
      this.hospitalName = hospitalName;
    }

    /**
     * 预约日期
     * @return appointmentDate
    **/
    @ApiModelProperty(value = "预约日期")
    public String getAppointmentDate() {
      return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
      this.appointmentDate = appointmentDate;
    }

    /**
     * 开始时间
     * @return startTime
    **/
    @ApiModelProperty(value = "开始时间")
    public String getStartTime() {
      return startTime;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }

    /**
     * 结束时间
     * @return endTime
    **/
    @ApiModelProperty(value = "结束时间")
    public String getEndTime() {
      return endTime;
    }

    /**
     * Each setter stores the given reference, including null, and each getter returns it
     * unchanged. A DataDTO built by hand can therefore hold any mix of set and unset fields.
     */
    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }
  }
}
