/*
 * Gathers the inputs for signing a new contract: pregnancy and hospital details, the contract
 * date, a nested Family object, the login type, the contracting party, the product, the storage
 * option and the sales user. Every field is a nullable value that Gson maps to the JSON key in its
 * annotation, with getters and setters that make no checks. equals, hashCode and toString each
 * walk the same twelve fields in the same order, storeHouse before saleUserId, so the three must
 * be edited together. The class is Serializable and declares no serialVersionUID, so the JVM
 * computes one from the class's shape.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 签约参数
 */
@ApiModel(description = "签约参数")
public class CreateContractParam implements Serializable{
  /**
   * The count of babies is a digit string rather than an int. No range check is made here, so any
   * text is accepted.
   */
  @SerializedName("babyNumber")
  private String babyNumber = null;

  @SerializedName("birthHospitalName")
  private String birthHospitalName = null;

  /**
   * This date is a plain String, unlike the Date fields in ContractSuppSign. Gson passes its text
   * through unparsed, and no format is enforced.
   */
  @SerializedName("contractDate")
  private String contractDate = null;

  @SerializedName("expectedDateOfChildbirth")
  private String expectedDateOfChildbirth = null;

  /**
   * Serialized as a nested JSON object under family. equals, hashCode and toString each delegate
   * to Family's own method for this field.
   */
  @SerializedName("family")
  private Family family = null;

  /**
   * The login type is a code held as text, compared in equals by exact string.
   */
  @SerializedName("loginType")
  private String loginType = null;

  @SerializedName("partyA")
  private String partyA = null;

  /**
   * The hospital code and name are separate fields with no link enforced between them, and both
   * are independent of birthHospitalName.
   */
  @SerializedName("preBirthHospitalCode")
  private String preBirthHospitalCode = null;

  @SerializedName("preBirthHospitalName")
  private String preBirthHospitalName = null;

  /**
   * The product code is held as text and is not mapped to any enum here, so an unknown code passes
   * through unchanged.
   */
  @SerializedName("productType")
  private String productType = null;

  /**
   * Declared before saleUserId, and equals, hashCode and toString follow this order even though
   * the getters list saleUserId first.
   */
  @SerializedName("storeHouse")
  private String storeHouse = null;

  @SerializedName("saleUserId")
  private String saleUserId = null;

  /**
   * 胎数(单胎：1 双胎：2  三胎：3  四胎：4)
   * @return babyNumber
  **/
  @ApiModelProperty(value = "胎数(单胎：1 双胎：2  三胎：3  四胎：4)")
  public String getBabyNumber() {
    return babyNumber;
  }

  /**
   * Setters store values as given with no trimming or validation, so an empty string and null
   * remain distinct for equals.
   */
  public void setBabyNumber(String babyNumber) {
    this.babyNumber = babyNumber;
  }

  /**
   * 生产医院
   * @return birthHospitalName
   *
   */
  @ApiModelProperty(value = "生产医院")
  public String getBirthHospitalName() {
    return birthHospitalName;
  }

  public void setBirthHospitalName(String birthHospitalName) {
    this.birthHospitalName = birthHospitalName;
  }

  /**
   * 合同日期
   * @return contractDate
   *
   */
  @ApiModelProperty(value = "合同日期")
  public String getContractDate() {
    return contractDate;
  }

  public void setContractDate(String contractDate) {
    this.contractDate = contractDate;
  }

  /**
   * 预产期
   * @return expectedDateOfChildbirth
   *
   */
  @ApiModelProperty(value = "预产期")
  public String getExpectedDateOfChildbirth() {
    return expectedDateOfChildbirth;
  }

  public void setExpectedDateOfChildbirth(String expectedDateOfChildbirth) {
    this.expectedDateOfChildbirth = expectedDateOfChildbirth;
  }

  /**
   * 基本信息
   * @return family
   *
   */
  @ApiModelProperty(value = "基本信息")
  public Family getFamily() {
    return family;
  }

  public void setFamily(Family family) {
    this.family = family;
  }

  /**
   * 登录类型 0:用户 1：销售 2：游客
   * @return loginType
   *
   */
  @ApiModelProperty(value = "登录类型 0:用户 1：销售 2：游客")
  public String getLoginType() {
    return loginType;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
  }

  /**
   * 甲方信息(母亲：0 父亲：1 双亲：2  甲方:3)
   * @return partyA
   *
   */
  @ApiModelProperty(value = "甲方信息(母亲：0 父亲：1 双亲：2  甲方:3)")
  public String getPartyA() {
    return partyA;
  }

  public void setPartyA(String partyA) {
    this.partyA = partyA;
  }

  /**
   * 预产医院编码
   * @return preBirthHospitalCode
   *
   */
  @ApiModelProperty(value = "预产医院编码")
  public String getPreBirthHospitalCode() {
    return preBirthHospitalCode;
  }

  public void setPreBirthHospitalCode(String preBirthHospitalCode) {
    this.preBirthHospitalCode = preBirthHospitalCode;
  }

  /**
   * 预产医院
   * @return preBirthHospitalName
   *
   */
  @ApiModelProperty(value = "预产医院")
  public String getPreBirthHospitalName() {
    return preBirthHospitalName;
  }

  public void setPreBirthHospitalName(String preBirthHospitalName) {
    this.preBirthHospitalName = preBirthHospitalName;
  }

  /**
   * 产品类型 1脐血 2脐带 3双存
   * @return productType
   *
   */
  @ApiModelProperty(value = "产品类型 1脐血 2脐带 3双存")
  public String getProductType() {
    return productType;
  }

  public void setProductType(String productType) {
    this.productType = productType;
  }

  /**
   * 销售ID
   * @return saleUserId
   *
   */
  @ApiModelProperty(value = " 销售ID")
  public String getSaleUserId() {
    return saleUserId;
  }

  public void setSaleUserId(String saleUserId) {
    this.saleUserId = saleUserId;
  }

  /**
   * 库 （12：自库 1：公库）
   * @return storeHouse
   *
   */
  @ApiModelProperty(value = "库 （12：自库 1：公库）")
  public String getStoreHouse() {
    return storeHouse;
  }

  public void setStoreHouse(String storeHouse) {
    this.storeHouse = storeHouse;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check makes any subclass instance unequal to an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateContractParam createContractParam = (CreateContractParam) o;
    // Each field is compared null-safely. For family, the non-null case calls Family.equals, so
    // equality here goes only as deep as Family defines it.
    return (this.babyNumber == null ? createContractParam.babyNumber == null : this.babyNumber.equals(createContractParam.babyNumber)) &&
        (this.birthHospitalName == null ? createContractParam.birthHospitalName == null : this.birthHospitalName.equals(createContractParam.birthHospitalName)) &&
        (this.contractDate == null ? createContractParam.contractDate == null : this.contractDate.equals(createContractParam.contractDate)) &&
        (this.expectedDateOfChildbirth == null ? createContractParam.expectedDateOfChildbirth == null : this.expectedDateOfChildbirth.equals(createContractParam.expectedDateOfChildbirth)) &&
        (this.family == null ? createContractParam.family == null : this.family.equals(createContractParam.family)) &&
        (this.loginType == null ? createContractParam.loginType == null : this.loginType.equals(createContractParam.loginType)) &&
        (this.partyA == null ? createContractParam.partyA == null : this.partyA.equals(createContractParam.partyA)) &&
        (this.preBirthHospitalCode == null ? createContractParam.preBirthHospitalCode == null : this.preBirthHospitalCode.equals(createContractParam.preBirthHospitalCode)) &&
        (this.preBirthHospitalName == null ? createContractParam.preBirthHospitalName == null : this.preBirthHospitalName.equals(createContractParam.preBirthHospitalName)) &&
        (this.productType == null ? createContractParam.productType == null : this.productType.equals(createContractParam.productType)) &&
            (this.storeHouse == null ? createContractParam.storeHouse == null : this.storeHouse.equals(createContractParam.storeHouse)) &&
        (this.saleUserId == null ? createContractParam.saleUserId == null : this.saleUserId.equals(createContractParam.saleUserId));
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and multiplies by 31 per field, in the same order as equals. Example:
    // babyNumber "1" (hash 49) with all other fields null starts at 31*17+49 = 576.
    int result = 17;
    result = 31 * result + (this.babyNumber == null ? 0: this.babyNumber.hashCode());
    result = 31 * result + (this.birthHospitalName == null ? 0: this.birthHospitalName.hashCode());
    result = 31 * result + (this.contractDate == null ? 0: this.contractDate.hashCode());
    result = 31 * result + (this.expectedDateOfChildbirth == null ? 0: this.expectedDateOfChildbirth.hashCode());
    // Family.hashCode must agree with Family.equals for this hash to stay consistent with equals.
    result = 31 * result + (this.family == null ? 0: this.family.hashCode());
    result = 31 * result + (this.loginType == null ? 0: this.loginType.hashCode());
    result = 31 * result + (this.partyA == null ? 0: this.partyA.hashCode());
    result = 31 * result + (this.preBirthHospitalCode == null ? 0: this.preBirthHospitalCode.hashCode());
    result = 31 * result + (this.preBirthHospitalName == null ? 0: this.preBirthHospitalName.hashCode());
    result = 31 * result + (this.productType == null ? 0: this.productType.hashCode());
    result = 31 * result + (this.storeHouse == null ? 0: this.storeHouse.hashCode());
    result = 31 * result + (this.saleUserId == null ? 0: this.saleUserId.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // Produces an indented dump of all twelve fields. family is appended through its own toString,
    // so its text is nested inside this one.
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateContractParam {\n");
    
    sb.append("  babyNumber: ").append(this.babyNumber).append("\n");
    sb.append("  birthHospitalName: ").append(this.birthHospitalName).append("\n");
    sb.append("  contractDate: ").append(this.contractDate).append("\n");
    sb.append("  expectedDateOfChildbirth: ").append(this.expectedDateOfChildbirth).append("\n");
    sb.append("  family: ").append(this.family).append("\n");
    sb.append("  loginType: ").append(this.loginType).append("\n");
    sb.append("  partyA: ").append(this.partyA).append("\n");
    sb.append("  preBirthHospitalCode: ").append(this.preBirthHospitalCode).append("\n");
    sb.append("  preBirthHospitalName: ").append(this.preBirthHospitalName).append("\n");
    sb.append("  productType: ").append(this.productType).append("\n");
    sb.append("  storeHouse: ").append(this.storeHouse).append("\n");
    sb.append("  saleUserId: ").append(this.saleUserId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
