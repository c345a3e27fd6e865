/*
 * Request holder for updating a consent form: the contract id plus the ids of the options that are
 * now selected.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 知情同意书修改参数
 */
@ApiModel(description = "知情同意书修改参数")
public class ConsentModifyParam {
  @SerializedName("contractId")
  private String contractId = null;

  /**
   * The setter keeps the caller's list object itself, so later changes to that list show up here.
   * Null and an empty list differ: with Gson's default settings, null omits the key while an empty
   * list writes [].
   */
  @SerializedName("optionList")
  private List<String> optionList = null;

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
   * 选中的选项id
   * @return optionList
  **/
  @ApiModelProperty(value = "选中的选项id")
  public List<String> getOptionList() {
    return optionList;
  }

  public void setOptionList(List<String> optionList) {
    this.optionList = optionList;
  }
}
