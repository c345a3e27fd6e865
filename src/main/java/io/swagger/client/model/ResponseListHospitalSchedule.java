/*
 * Reply envelope whose data key holds an array of schedule entries. Gson reads the array into a
 * list of the nested DataDTO type declared below. DataDTO is static, so Gson can create it without
 * an enclosing ResponseListHospitalSchedule instance. Code and msg are plain strings, and every
 * accessor in both classes just reads or writes one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 返回值
 */
@ApiModel(description = "返回值")
public class ResponseListHospitalSchedule {
  @SerializedName("code")
  private String code = null;

  /**
   * The element type is the nested DataDTO, which Gson finds through the field's generic
   * declaration. The field stays null when the data key is absent.
   */
  @SerializedName("data")
  private List<DataDTO> data = null;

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
   * 医院排班列表
   * @return data
  **/
  @ApiModelProperty(value = "医院排班列表")
  public List<DataDTO> getData() {
    return data;
  }

  public void setData(List<DataDTO> data) {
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
   * 医院排班
   */
  @ApiModel(description = "医院排班")
  public static class DataDTO {
    /**
     * The id, schedule date, time period, start time and end time are all kept as raw strings, so
     * any date or time parsing and any ordering of entries falls to the caller.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("scheduleDate")
    private String scheduleDate = null;

    @SerializedName("timePeriod")
    private String timePeriod = null;

    @SerializedName("startTime")
    private String startTime = null;

    @SerializedName("endTime")
    private String endTime = null;

    /**
     * A primitive int, so a reply that leaves out this key reads as 0, the same value as a real
     * capacity of zero.
     */
    @SerializedName("maxCapacity")
    private int maxCapacity = 0;

    /**
     * Also defaults to 0 when the key is missing. The setter stores any int, and this class keeps
     * no bound tying it to maxCapacity.
     */
    @SerializedName("remainingCapacity")
    private int remainingCapacity = 0;

    /**
     * 排班id
     * @return id
    **/
    @ApiModelProperty(value = "排班id")
    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    /**
     * 排班日期
     * @return scheduleDate
    **/
    @ApiModelProperty(value = "排班日期")
    public String getScheduleDate() {
      return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
      this.scheduleDate = scheduleDate;
    }

    /**
     * 时间段
     * @return timePeriod
    **/
    @ApiModelProperty(value = "时间段")
    public String getTimePeriod() {
      return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
      this.timePeriod = timePeriod;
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

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    /**
     * 最大预约数
     * @return maxCapacity
    **/
    @ApiModelProperty(value = "最大预约数")
    public int getMaxCapacity() {
      return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
      this.maxCapacity = maxCapacity;
    }

    /**
     * 剩余预约数
     * @return remainingCapacity
    **/
    @ApiModelProperty(value = "剩余预约数")
    public int getRemainingCapacity() {
      return remainingCapacity;
    }

    public void setRemainingCapacity(int remainingCapacity) {
      this.remainingCapacity = remainingCapacity;
    }
  }
}
