/*
 * Response holder for an electronic invoice: the date it was issued and the address where the
 * invoice can be fetched, both kept as plain strings.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 电子发票
 */
@ApiModel(description = "电子发票")
public class EInvoiceVO {
  @SerializedName("invoiceDate")
  private String invoiceDate = null;

  /**
   * The address is a plain string, not a URL object, so nothing checks its form when it is set.
   */
  @SerializedName("invoiceUrl")
  private String invoiceUrl = null;

  /**
   * 开票日期
   * @return invoiceDate
  **/
  @ApiModelProperty(value = "开票日期")
  public String getInvoiceDate() {
    return invoiceDate;
  }

  public void setInvoiceDate(String invoiceDate) {
    this.invoiceDate = invoiceDate;
  }

  /**
   * 发票地址
   * @return invoiceUrl
  **/
  @ApiModelProperty(value = "发票地址")
  public String getInvoiceUrl() {
    return invoiceUrl;
  }

  public void setInvoiceUrl(String invoiceUrl) {
    this.invoiceUrl = invoiceUrl;
  }
}
