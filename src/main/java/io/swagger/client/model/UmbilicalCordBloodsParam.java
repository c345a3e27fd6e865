/*
 * Wraps a single contract id as a Gson-mapped request body. Its equals, hashCode and toString are
 * all keyed on that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 查询脐带可绑定的脐血列表参数
 */
@ApiModel(description = "查询脐带可绑定的脐血列表参数")

public class UmbilicalCordBloodsParam   {
  @SerializedName("contractId")
  private String contractId = null;

   /**
   * 合同id
   * @return contractId
  **/
  @ApiModelProperty("合同id")
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }


  /**
   * Uses Objects.equals, so two instances whose contractId is null on both sides are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UmbilicalCordBloodsParam umbilicalCordBloodsParam = (UmbilicalCordBloodsParam) o;
    return Objects.equals(this.contractId, umbilicalCordBloodsParam.contractId);
  }

  /**
   * The constant 527 is 31 * 17, which gives the same value as the 17/31 scheme applied to one
   * field. A null contractId hashes to exactly 527.
   */
  @Override
  public int hashCode() {
    return 527 + (contractId == null ? 0 : contractId.hashCode());
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UmbilicalCordBloodsParam {\n");
    
    sb.append("  contractId: ").append(contractId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
