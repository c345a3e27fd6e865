/*
 * Carries the reply to a contract reference lookup: a message string and a nullable Boolean flag,
 * mapped to JSON by Gson. equals, hashCode and toString each cover msg and then status. They stay
 * consistent only while all three list the same fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同关联ID返回值
 */
@ApiModel(description = "合同关联ID返回值")
public class ContractRefIdVO {
  @SerializedName("msg")
  private String msg = null;

  /**
   * Boxed Boolean, so it has three states: true, false, or null when the reply omits it. A caller
   * that unboxes it must handle null first.
   */
  @SerializedName("status")
  private Boolean status = null;

  /**
   * 错误消息
   * @return msg
  **/
  @ApiModelProperty(value = "错误消息")
  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * 支付状态 :true为已支付,false为未支付
   * @return status
  **/
  @ApiModelProperty(value = "支付状态 :true为已支付,false为未支付")
  public Boolean getStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContractRefIdVO contractRefIdVO = (ContractRefIdVO) o;
    return (this.msg == null ? contractRefIdVO.msg == null : this.msg.equals(contractRefIdVO.msg)) &&
        (this.status == null ? contractRefIdVO.status == null : this.status.equals(contractRefIdVO.status));
  }

  @Override
  public int hashCode() {
    // Example: msg null and status true (Boolean hash 1231) gives 31*17 = 527, then 31*527+1231 =
    // 17568.
    int result = 17;
    result = 31 * result + (this.msg == null ? 0: this.msg.hashCode());
    result = 31 * result + (this.status == null ? 0: this.status.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContractRefIdVO {\n");
    
    sb.append("  msg: ").append(this.msg).append("\n");
    sb.append("  status: ").append(this.status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
