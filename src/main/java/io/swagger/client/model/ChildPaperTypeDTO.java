/*
 * Key and value pair for one identity-document type, where key holds the type code and value holds
 * its display name, each mapped by Gson to the JSON key of the same name.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 证件类型
 */
@ApiModel(description = "证件类型")
public class ChildPaperTypeDTO {
  @SerializedName("key")
  private String key = null;

  /**
   * Neither setter checks its argument, so a null or blank name is stored as given.
   */
  @SerializedName("value")
  private String value = null;

  /**
   * 证件类型编码
   * @return key
  **/
  @ApiModelProperty(value = "证件类型编码")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  /**
   * 证件类型名称
   * @return value
  **/
  @ApiModelProperty(value = "证件类型名称")
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
