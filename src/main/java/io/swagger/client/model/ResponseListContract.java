package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 返回值
 */
@ApiModel(description = "返回值")
public class ResponseListContract {
  @SerializedName("code")
  private String code = null;

  @SerializedName("data")
  private List<Contract> data = null;

  /**
   * Total count over all pages; null when the reply leaves it out.
   */
  @SerializedName("sum")
  private Integer sum = null;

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
   * 合同列表
   * @return data
  **/
  @ApiModelProperty(value = "合同列表")
  public List<Contract> getData() {
    return data;
  }

  public void setData(List<Contract> data) {
    this.data = data;
  }

  /**
   * 合同总数
   * @return sum
  **/
  @ApiModelProperty(value = "合同总数")
  public Integer getSum() {
    return sum;
  }

  public void setSum(Integer sum) {
    this.sum = sum;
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
}
