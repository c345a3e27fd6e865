/*
 * Models one record of a bank card signed as a supplement to a contract's automatic debit. The
 * record holds the card details, the contract it belongs to, the signature state with its PDF and
 * image addresses, and creation and update audit fields. Each property is a nullable field with a
 * plain getter and setter that make no checks, and Gson maps it to the JSON key in its annotation.
 * equals compares all sixteen fields, hashCode folds the same sixteen in the same order, and
 * toString prints them. Adding or renaming a field therefore means editing all three along with
 * its accessors.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 合同代扣补签银行卡信息
 */
@ApiModel(description = "合同代扣补签银行卡信息")
public class ContractSuppSign {
  /**
   * Every field starts null, so an object built with the no-arg constructor has all sixteen
   * properties unset until setters or Gson fill them.
   */
  @SerializedName("bankAddress")
  private String bankAddress = null;

  @SerializedName("bankName")
  private String bankName = null;

  /**
   * The card number is kept as a String, so leading zeros survive, and equality is an exact text
   * match.
   */
  @SerializedName("bankNum")
  private String bankNum = null;

  @SerializedName("bankPersonName")
  private String bankPersonName = null;

  /**
   * Links this record to its contract by ID only; no contract object is held.
   */
  @SerializedName("contractId")
  private String contractId = null;

  @SerializedName("createBy")
  private String createBy = null;

  /**
   * java.util.Date is mutable and the getter returns the stored instance. Changing that Date
   * afterwards also changes this object's equals and hashCode results.
   */
  @SerializedName("createTime")
  private Date createTime = null;

  /**
   * The flag is stored as text, not as a boolean. equals compares the exact string, so "1" and "
   * 1" count as different.
   */
  @SerializedName("deleted")
  private String deleted = null;

  /**
   * This is the primary key, yet equals and hashCode use every field. Two records with the same id
   * but different contents are therefore unequal.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("pdfUrl")
  private String pdfUrl = null;

  @SerializedName("photoUrl")
  private String photoUrl = null;

  /**
   * The phone number is kept as text, so a leading plus sign or zero survives.
   */
  @SerializedName("reservePhone")
  private String reservePhone = null;

  /**
   * Set independently of signTime and pdfUrl; no setter here updates the others.
   */
  @SerializedName("signStatus")
  private String signStatus = null;

  @SerializedName("signTime")
  private Date signTime = null;

  @SerializedName("updateBy")
  private String updateBy = null;

  @SerializedName("updateTime")
  private Date updateTime = null;

  /**
   * 开户银行信息
   * @return bankAddress
  **/
  @ApiModelProperty(value = "开户银行信息")
  public String getBankAddress() {
    return bankAddress;
  }

  public void setBankAddress(String bankAddress) {
    this.bankAddress = bankAddress;
  }

  /**
   * 银行名称
   * @return bankName
  **/
  @ApiModelProperty(value = "银行名称")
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
   * 开户姓名
   * @return bankPersonName
  **/
  @ApiModelProperty(value = "开户姓名")
  public String getBankPersonName() {
    return bankPersonName;
  }

  public void setBankPersonName(String bankPersonName) {
    this.bankPersonName = bankPersonName;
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
   * 创建人
   * @return createBy
  **/
  @ApiModelProperty(value = "创建人")
  public String getCreateBy() {
    return createBy;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  /**
   * 创建时间
   * @return createTime
  **/
  @ApiModelProperty(value = "创建时间")
  public Date getCreateTime() {
    return createTime;
  }

  /**
   * Stores the caller's Date reference as given, with no copy, so later changes to that Date show
   * up here.
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  /**
   * 是否已删除 (0:未删除  1:删除)
   * @return deleted
  **/
  @ApiModelProperty(value = "是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    return deleted;
  }

  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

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
   * 签字生成的pdf地址
   * @return pdfUrl
  **/
  @ApiModelProperty(value = "签字生成的pdf地址")
  public String getPdfUrl() {
    return pdfUrl;
  }

  public void setPdfUrl(String pdfUrl) {
    this.pdfUrl = pdfUrl;
  }

  /**
   * 图片的url
   * @return photoUrl
  **/
  @ApiModelProperty(value = "图片的url")
  public String getPhotoUrl() {
    return photoUrl;
  }

  public void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  /**
   * 银行预留手机号
   * @return reservePhone
  **/
  @ApiModelProperty(value = "银行预留手机号")
  public String getReservePhone() {
    return reservePhone;
  }

  public void setReservePhone(String reservePhone) {
    this.reservePhone = reservePhone;
  }

  /**
   * 签名有无(0:无 1：有)
   * @return signStatus
  **/
  @ApiModelProperty(value = "签名有无(0:无 1：有)")
  public String getSignStatus() {
    return signStatus;
  }

  public void setSignStatus(String signStatus) {
    this.signStatus = signStatus;
  }

  /**
   * 签名时间
   * @return signTime
  **/
  @ApiModelProperty(value = "签名时间")
  public Date getSignTime() {
    return signTime;
  }

  public void setSignTime(Date signTime) {
    this.signTime = signTime;
  }

  /**
   * 更新人
   * @return updateBy
  **/
  @ApiModelProperty(value = "更新人")
  public String getUpdateBy() {
    return updateBy;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  /**
   * 更新时间
   * @return updateTime
  **/
  @ApiModelProperty(value = "更新时间")
  public Date getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of any subclass never equals a plain
    // ContractSuppSign, which keeps equality symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContractSuppSign contractSuppSign = (ContractSuppSign) o;
    // Each clause treats two nulls as equal and a null against a value as unequal. The && chain
    // stops at the first differing field. Date fields compare by their millisecond time value.
    return (this.bankAddress == null ? contractSuppSign.bankAddress == null : this.bankAddress.equals(contractSuppSign.bankAddress)) &&
        (this.bankName == null ? contractSuppSign.bankName == null : this.bankName.equals(contractSuppSign.bankName)) &&
        (this.bankNum == null ? contractSuppSign.bankNum == null : this.bankNum.equals(contractSuppSign.bankNum)) &&
        (this.bankPersonName == null ? contractSuppSign.bankPersonName == null : this.bankPersonName.equals(contractSuppSign.bankPersonName)) &&
        (this.contractId == null ? contractSuppSign.contractId == null : this.contractId.equals(contractSuppSign.contractId)) &&
        (this.createBy == null ? contractSuppSign.createBy == null : this.createBy.equals(contractSuppSign.createBy)) &&
        (this.createTime == null ? contractSuppSign.createTime == null : this.createTime.equals(contractSuppSign.createTime)) &&
        (this.deleted == null ? contractSuppSign.deleted == null : this.deleted.equals(contractSuppSign.deleted)) &&
        (this.id == null ? contractSuppSign.id == null : this.id.equals(contractSuppSign.id)) &&
        (this.pdfUrl == null ? contractSuppSign.pdfUrl == null : this.pdfUrl.equals(contractSuppSign.pdfUrl)) &&
        (this.photoUrl == null ? contractSuppSign.photoUrl == null : this.photoUrl.equals(contractSuppSign.photoUrl)) &&
        (this.reservePhone == null ? contractSuppSign.reservePhone == null : this.reservePhone.equals(contractSuppSign.reservePhone)) &&
        (this.signStatus == null ? contractSuppSign.signStatus == null : this.signStatus.equals(contractSuppSign.signStatus)) &&
        (this.signTime == null ? contractSuppSign.signTime == null : this.signTime.equals(contractSuppSign.signTime)) &&
        (this.updateBy == null ? contractSuppSign.updateBy == null : this.updateBy.equals(contractSuppSign.updateBy)) &&
        (this.updateTime == null ? contractSuppSign.updateTime == null : this.updateTime.equals(contractSuppSign.updateTime));
  }

  @Override
  public int hashCode() {
    // Starting at 17 and multiplying by 31 before each field makes the result depend on field
    // order. With every field null, the result is 17 times 31 to the sixteenth power, wrapped to
    // int.
    int result = 17;
    // A null field adds 0, which matches the rule in equals that two nulls are equal. Example:
    // bankAddress "a" (hash 97) gives 31*17+97 = 624 before bankName is folded in.
    result = 31 * result + (this.bankAddress == null ? 0: this.bankAddress.hashCode());
    result = 31 * result + (this.bankName == null ? 0: this.bankName.hashCode());
    result = 31 * result + (this.bankNum == null ? 0: this.bankNum.hashCode());
    result = 31 * result + (this.bankPersonName == null ? 0: this.bankPersonName.hashCode());
    result = 31 * result + (this.contractId == null ? 0: this.contractId.hashCode());
    result = 31 * result + (this.createBy == null ? 0: this.createBy.hashCode());
    // Date.hashCode derives from the millisecond time, so two Dates for the same instant hash
    // alike, which matches Date.equals.
    result = 31 * result + (this.createTime == null ? 0: this.createTime.hashCode());
    result = 31 * result + (this.deleted == null ? 0: this.deleted.hashCode());
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.pdfUrl == null ? 0: this.pdfUrl.hashCode());
    result = 31 * result + (this.photoUrl == null ? 0: this.photoUrl.hashCode());
    result = 31 * result + (this.reservePhone == null ? 0: this.reservePhone.hashCode());
    result = 31 * result + (this.signStatus == null ? 0: this.signStatus.hashCode());
    result = 31 * result + (this.signTime == null ? 0: this.signTime.hashCode());
    result = 31 * result + (this.updateBy == null ? 0: this.updateBy.hashCode());
    result = 31 * result + (this.updateTime == null ? 0: this.updateTime.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // Builds a multi-line, indented dump with one "name: value" line per field; a null field
    // appears as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ContractSuppSign {\n");
    
    sb.append("  bankAddress: ").append(this.bankAddress).append("\n");
    sb.append("  bankName: ").append(this.bankName).append("\n");
    sb.append("  bankNum: ").append(this.bankNum).append("\n");
    sb.append("  bankPersonName: ").append(this.bankPersonName).append("\n");
    sb.append("  contractId: ").append(this.contractId).append("\n");
    sb.append("  createBy: ").append(this.createBy).append("\n");
    // Dates print through Date.toString, which formats them in the JVM's default time zone.
    sb.append("  createTime: ").append(this.createTime).append("\n");
    sb.append("  deleted: ").append(this.deleted).append("\n");
    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  pdfUrl: ").append(this.pdfUrl).append("\n");
    sb.append("  photoUrl: ").append(this.photoUrl).append("\n");
    sb.append("  reservePhone: ").append(this.reservePhone).append("\n");
    sb.append("  signStatus: ").append(this.signStatus).append("\n");
    sb.append("  signTime: ").append(this.signTime).append("\n");
    sb.append("  updateBy: ").append(this.updateBy).append("\n");
    sb.append("  updateTime: ").append(this.updateTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
