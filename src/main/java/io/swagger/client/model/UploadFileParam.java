/*
 * Body describing one uploaded attachment. It holds the file's path and type, the record it
 * belongs to (a contract or a blood-test record), the side of an ID document and bank card
 * details. Every field is an unvalidated string, mapped by Gson to the JSON key in its annotation
 * and left null until set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 上传附件参数
 */
@ApiModel(description = "上传附件参数")
public class UploadFileParam {
  /**
   * Key of the attachment record itself. This is separate from the two owner ids below.
   */
  @SerializedName("id")
  private String id = null;

  /**
   * Links the file to a contract. Both this and searchBloodId can be set at once, since no code
   * here makes them exclusive.
   */
  @SerializedName("contractId")
  private String contractId = null;

  /**
   * Links the file to a blood-test record, the same id type that SearchBloodFileVO lists
   * attachments for.
   */
  @SerializedName("searchBloodId")
  private String searchBloodId = null;

  /**
   * Passed through as given. The path or address is not checked or resolved here.
   */
  @SerializedName("filePath")
  private String filePath = null;

  @SerializedName("fileType")
  private String fileType = null;

  /**
   * Marks which face of an ID document the file shows. The accepted values are not defined in this
   * class.
   */
  @SerializedName("fileFace")
  private String fileFace = null;

  @SerializedName("gender")
  private String gender = null;

  /**
   * The four bank fields (bank, card number, branch address and cardholder name) travel as
   * separate plain strings, with no check that they match each other.
   */
  @SerializedName("bankName")
  private String bankName = null;

  /**
   * A string rather than a number, so long card numbers and leading zeros survive unchanged.
   */
  @SerializedName("bankNum")
  private String bankNum = null;

  @SerializedName("bankAddress")
  private String bankAddress = null;

  @SerializedName("bankPersonName")
  private String bankPersonName = null;

  /**
   * Phone number registered with the bank card. It is distinct from any login mobile field in
   * other bodies.
   */
  @SerializedName("reservePhone")
  private String reservePhone = null;

  /**
   * 主键
   * @return id
  **/
  @ApiModelProperty(value = "主键")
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
   * 查血id
   * @return searchBloodId
  **/
  @ApiModelProperty(value = "查血id")
  public String getSearchBloodId() {
    return searchBloodId;
  }

  public void setSearchBloodId(String searchBloodId) {
    this.searchBloodId = searchBloodId;
  }

  /**
   * 文件地址
   * @return filePath
  **/
  @ApiModelProperty(value = "文件地址")
  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * 文件类型
   * @return fileType
  **/
  @ApiModelProperty(value = "文件类型")
  public String getFileType() {
    return fileType;
  }

  public void setFileType(String fileType) {
    this.fileType = fileType;
  }

  /**
   * 证件正反面
   * @return fileFace
  **/
  @ApiModelProperty(value = "证件正反面")
  public String getFileFace() {
    return fileFace;
  }

  public void setFileFace(String fileFace) {
    this.fileFace = fileFace;
  }

  /**
   * 性别
   * @return gender
  **/
  @ApiModelProperty(value = "性别")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  /**
   * 开户银行
   * @return bankName
  **/
  @ApiModelProperty(value = "开户银行")
  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  /**
   * 银行卡号
   * @return bankNum
  **/
  @ApiModelProperty(value = "银行卡号")
  public String getBankNum() {
    return bankNum;
  }

  public void setBankNum(String bankNum) {
    this.bankNum = bankNum;
  }

  /**
   * 开户行地址
   * @return bankAddress
  **/
  @ApiModelProperty(value = "开户行地址")
  public String getBankAddress() {
    return bankAddress;
  }

  public void setBankAddress(String bankAddress) {
    this.bankAddress = bankAddress;
  }

  /**
   * 持卡人姓名
   * @return bankPersonName
  **/
  @ApiModelProperty(value = "持卡人姓名")
  public String getBankPersonName() {
    return bankPersonName;
  }

  public void setBankPersonName(String bankPersonName) {
    this.bankPersonName = bankPersonName;
  }

  /**
   * 预留手机号
   * @return reservePhone
  **/
  @ApiModelProperty(value = "预留手机号")
  public String getReservePhone() {
    return reservePhone;
  }

  public void setReservePhone(String reservePhone) {
    this.reservePhone = reservePhone;
  }
}
