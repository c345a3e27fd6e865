/*
 * Decodes a reply whose data is a list of the nested DataDTO rows. Each row pairs server fields
 * (agreement code, type and a selectable flag) with babayIndex and check, which the client writes
 * while the user picks rows. Because babayIndex and check also carry serialized names, Gson writes
 * them out as well if a DataDTO is ever serialized.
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
public class ResponseListUmbilicalCordBloods {
  @SerializedName("code")
  private String code = null;

  /**
   * Other replies in this package also have a nested class named DataDTO, so code that uses more
   * than one of them must write this one as ResponseListUmbilicalCordBloods.DataDTO.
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
   * 脐血协议列表
   * @return data
  **/
  @ApiModelProperty(value = "脐血协议列表")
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
   * 脐血协议
   */
  @ApiModel(description = "脐血协议")
  public static class DataDTO {
    @SerializedName("agreementCode")
    private String agreementCode = null;

    @SerializedName("agreementType")
    private String agreementType = null;

    /**
     * button is text, so a selectability test must compare strings. A missing key leaves it null,
     * which matches neither documented value.
     */
    @SerializedName("button")
    private String button = null;

    /**
     * Set on the client when a baby is bound to the agreement.
     */
    @SerializedName("babayIndex")
    private int babayIndex = 0;

    /**
     * Set on the client when the row is ticked.
     */
    @SerializedName("check")
    private boolean check = false;

    /**
     * 协议编号
     * @return agreementCode
    **/
    @ApiModelProperty(value = "协议编号")
    public String getAgreementCode() {
      return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
      this.agreementCode = agreementCode;
    }

    /**
     * 库类型
     * @return agreementType
    **/
    @ApiModelProperty(value = "库类型")
    public String getAgreementType() {
      return agreementType;
    }

    public void setAgreementType(String agreementType) {
      this.agreementType = agreementType;
    }

    /**
     * 是否可选（0：否 1：是）
     * @return button
    **/
    @ApiModelProperty(value = "是否可选（0：否 1：是）")
    public String getButton() {
      return button;
    }

    public void setButton(String button) {
      this.button = button;
    }

    /**
     * 绑定的宝宝序号
     * @return babayIndex
    **/
    @ApiModelProperty(value = "绑定的宝宝序号")
    public int getBabayIndex() {
      return babayIndex;
    }

    /**
     * babayIndex is a primitive int, so a reply without babayIndex leaves 0 here, the same value
     * an explicit 0 would give. Callers cannot tell the two apart.
     */
    public void setBabayIndex(int babayIndex) {
      this.babayIndex = babayIndex;
    }

    /**
     * 是否选中
     * @return check
    **/
    @ApiModelProperty(value = "是否选中")
    public boolean isCheck() {
      return check;
    }

    /**
     * check starts as false and changes only through this setter or a check key in the JSON. A
     * fresh decode therefore leaves every row unticked unless the reply sends the key.
     */
    public void setCheck(boolean check) {
      this.check = check;
    }
  }
}
