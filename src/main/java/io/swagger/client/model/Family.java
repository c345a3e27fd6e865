/*
 * Holds a family's contact, address and identity-document details as a flat mutable record that
 * Gson reads from and writes to JSON. Each private field is bound to a JSON key by @SerializedName
 * and exposed through a plain getter and setter that do no checking. Data enters either through
 * Gson filling the fields from a response or through the setters, and leaves through the getters
 * or Gson serialization. equals, hashCode and toString each walk all 43 fields, so a field added
 * to the class has to be added to all three to keep equality, hashing and log output in step.
 * Instances are mutable and unsynchronized, and the two Date fields are shared by reference with
 * callers.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同申请时创建的家庭信息表
 */
@ApiModel(description = "合同申请时创建的家庭信息表")

public class Family  implements Serializable {
  
  @SerializedName("adress")
  private String adress = null;
  /**
   * Like every field here, this is plain text with no format check, so whatever string the JSON
   * carries is kept unchanged.
   */
  @SerializedName("backupMobile")
  private String backupMobile = null;
  @SerializedName("city")
  private String city = null;
  @SerializedName("cordBloodNum")
  private String cordBloodNum = null;
  @SerializedName("createBy")
  private String createBy = null;
  /**
   * createTime is one of only two Date fields. Gson builds the Date from the JSON value with
   * whatever Date handling its Gson instance is set up with, whereas the birthday fields below are
   * plain strings and are never parsed.
   */
  @SerializedName("createTime")
  private Date createTime = null;
  /**
   * The flag is held as a String, not a boolean or int, so callers must compare it to the text
   * codes with equals. A null value means the key was absent and matches neither code.
   */
  @SerializedName("deleted")
  private String deleted = null;
  @SerializedName("district")
  private String district = null;
  @SerializedName("email")
  private String email = null;
  @SerializedName("emailSecond")
  private String emailSecond = null;
  /**
   * Birthdays are kept as raw text, so Gson passes the string through as is and no date format is
   * checked, normalised or converted to a time zone.
   */
  @SerializedName("fatherBirthday")
  private String fatherBirthday = null;
  @SerializedName("fatherCardNum")
  private String fatherCardNum = null;
  /**
   * The document-type code is held as text and is not tied to fatherCardNum in any way, so nothing
   * here checks that the type and the number belong together.
   */
  @SerializedName("fatherCardType")
  private String fatherCardType = null;
  @SerializedName("fatherMobile")
  private String fatherMobile = null;
  @SerializedName("fatherName")
  private String fatherName = null;
  /**
   * id gets no special treatment: equals and hashCode weigh it the same as every other field, so
   * two objects with the same id but any other differing field count as unequal.
   */
  @SerializedName("id")
  private String id = null;
  @SerializedName("motherBirthday")
  private String motherBirthday = null;
  @SerializedName("motherCardNum")
  private String motherCardNum = null;
  @SerializedName("motherCardType")
  private String motherCardType = null;
  @SerializedName("motherMobile")
  private String motherMobile = null;
  @SerializedName("motherName")
  private String motherName = null;
  /**
   * partyABirthday is declared before partyAGender, but equals, hashCode and toString visit
   * partyAGender first; the order only affects hash values and output order, not correctness.
   */
  @SerializedName("partyABirthday")
  private String partyABirthday = null;
  @SerializedName("partyAGender")
  private String partyAGender = null;
  @SerializedName("partyACardNum")
  private String partyACardNum = null;
  @SerializedName("partyACardType")
  private String partyACardType = null;
  @SerializedName("partyAMobile")
  private String partyAMobile = null;
  @SerializedName("partyAName")
  private String partyAName = null;
  @SerializedName("partyAFixedPhone")
  private String partyAFixedPhone = null;
  /**
   * primaryContactName and the three relation fields below are independent strings; nothing here
   * links them to the father, mother or partyA fields.
   */
  @SerializedName("primaryContactName")
  private String primaryContactName = null;
  @SerializedName("province")
  private String province = null;
  @SerializedName("relationIdCardNum")
  private String relationIdCardNum = null;
  @SerializedName("relationIdType")
  private String relationIdType = null;
  @SerializedName("relationName")
  private String relationName = null;
  @SerializedName("updateBy")
  private String updateBy = null;
  /**
   * Like createTime, updateTime takes part in equality, so two copies of one record taken before
   * and after an update compare unequal.
   */
  @SerializedName("updateTime")
  private Date updateTime = null;
  @SerializedName("zipCode")
  private String zipCode = null;
  /**
   * The five forever* fields form a second address set that parallels adress, city, district,
   * province and zipCode; the class never copies one set into the other or keeps them consistent.
   */
  @SerializedName("foreverAdress")
  private String foreverAdress = null;
  @SerializedName("foreverCity")
  private String foreverCity = null;
  @SerializedName("foreverDistrict")
  private String foreverDistrict = null;
  @SerializedName("foreverProvince")
  private String foreverProvince = null;
  @SerializedName("foreverZipCode")
  private String foreverZipCode = null;
  /**
   * The two fixed-phone fields are declared last and stay last in equals, hashCode and toString,
   * while their getters and setters sit among the other parent accessors.
   */
  @SerializedName("motherFixedPhone")
  private String motherFixedPhone = null;
  @SerializedName("fatherFixedPhone")
  private String fatherFixedPhone = null;
  
   /**
   * 详细地址 
   * @return adress
  **/
  @ApiModelProperty("详细地址")
  public String getAdress() {
    // Getters return the stored reference with no defaulting, so callers must handle null for any
    // field the JSON left out or no setter filled.
    return adress;
  }
  
  /**
   * 详细地址 
   * @param adress
   */
  public void setAdress(String adress) {
    // Setters store the argument as given, with no trimming, validation or null check. Passing
    // null clears the field, and with Gson's default settings a null field is then left out of the
    // JSON it writes.
    this.adress = adress;
  }

   /**
   * 备用手机号(续签新增) 
   * @return backupMobile
  **/
  @ApiModelProperty("备用手机号(续签新增)")
  public String getBackupMobile() {
    return backupMobile;
  }
  
  /**
   * 备用手机号(续签新增) 
   * @param backupMobile
   */
  public void setBackupMobile(String backupMobile) {
    this.backupMobile = backupMobile;
  }

   /**
   * 城市 
   * @return city
  **/
  @ApiModelProperty("城市")
  public String getCity() {
    return city;
  }
  
  /**
   * 城市 
   * @param city
   */
  public void setCity(String city) {
    this.city = city;
  }

   /**
   * 脐血编号 
   * @return cordBloodNum
  **/
  @ApiModelProperty("脐血编号")
  public String getCordBloodNum() {
    return cordBloodNum;
  }
  
  /**
   * 脐血编号 
   * @param cordBloodNum
   */
  public void setCordBloodNum(String cordBloodNum) {
    this.cordBloodNum = cordBloodNum;
  }

   /**
   * 创建人 
   * @return createBy
  **/
  @ApiModelProperty("创建人")
  public String getCreateBy() {
    return createBy;
  }
  
  /**
   * 创建人 
   * @param createBy
   */
  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

   /**
   * 创建时间 
   * @return createTime
  **/
  @ApiModelProperty("创建时间")
  public Date getCreateTime() {
    // Returns the stored Date itself, not a copy, so mutating it through the returned reference
    // changes this object's state, its equality and its hash code.
    return createTime;
  }
  
  /**
   * 创建时间 
   * @param createTime
   */
  public void setCreateTime(Date createTime) {
    // Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
    // this object too.
    this.createTime = createTime;
  }

   /**
   * 是否已删除 (0:未删除  1:删除) 
   * @return deleted
  **/
  @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    // Returns the raw text flag; a caller wanting a boolean must compare it to the code itself and
    // decide how to treat null.
    return deleted;
  }
  
  /**
   * 是否已删除 (0:未删除  1:删除) 
   * @param deleted
   */
  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

   /**
   * 区县 
   * @return district
  **/
  @ApiModelProperty("区县")
  public String getDistrict() {
    return district;
  }
  
  /**
   * 区县 
   * @param district
   */
  public void setDistrict(String district) {
    this.district = district;
  }

   /**
   * 电子邮件 
   * @return email
  **/
  @ApiModelProperty("电子邮件")
  public String getEmail() {
    return email;
  }
  
  /**
   * 电子邮件 
   * @param email
   */
  public void setEmail(String email) {
    this.email = email;
  }

   /**
   * 电子邮件二 
   * @return emailSecond
  **/
  @ApiModelProperty("电子邮件二")
  public String getEmailSecond() {
    return emailSecond;
  }
  
  /**
   * 电子邮件二 
   * @param emailSecond
   */
  public void setEmailSecond(String emailSecond) {
    this.emailSecond = emailSecond;
  }

   /**
   * 父亲出生日期 
   * @return fatherBirthday
  **/
  @ApiModelProperty("父亲出生日期")
  public String getFatherBirthday() {
    return fatherBirthday;
  }
  
  /**
   * 父亲出生日期 
   * @param fatherBirthday
   */
  public void setFatherBirthday(String fatherBirthday) {
    this.fatherBirthday = fatherBirthday;
  }

   /**
   * 父亲证件号码 
   * @return fatherCardNum
  **/
  @ApiModelProperty("父亲证件号码")
  public String getFatherCardNum() {
    return fatherCardNum;
  }
  
  /**
   * 父亲证件号码 
   * @param fatherCardNum
   */
  public void setFatherCardNum(String fatherCardNum) {
    this.fatherCardNum = fatherCardNum;
  }

   /**
   * 父亲证件类型（ 1:护照 2:军官证 3:台胞证 4:身份证） 
   * @return fatherCardType
  **/
  @ApiModelProperty("父亲证件类型（ 1:护照 2:军官证 3:台胞证 4:身份证）")
  public String getFatherCardType() {
    // Returns the code as stored text, so comparisons must use String equals rather than ==.
    return fatherCardType;
  }
  
  /**
   * 父亲证件类型（ 1:护照 2:军官证 3:台胞证 4:身份证） 
   * @param fatherCardType
   */
  public void setFatherCardType(String fatherCardType) {
    this.fatherCardType = fatherCardType;
  }

   /**
   * 父亲固定电话 
   * @return fatherFixedPhone
  **/
  @ApiModelProperty("父亲固定电话")
  public String getFatherFixedPhone() {
    return fatherFixedPhone;
  }
  
  /**
   * 父亲固定电话 
   * @param fatherFixedPhone
   */
  public void setFatherFixedPhone(String fatherFixedPhone) {
    this.fatherFixedPhone = fatherFixedPhone;
  }

   /**
   * 父亲手机号码 
   * @return fatherMobile
  **/
  @ApiModelProperty("父亲手机号码")
  public String getFatherMobile() {
    return fatherMobile;
  }
  
  /**
   * 父亲手机号码 
   * @param fatherMobile
   */
  public void setFatherMobile(String fatherMobile) {
    this.fatherMobile = fatherMobile;
  }

   /**
   * 父亲姓名 
   * @return fatherName
  **/
  @ApiModelProperty("父亲姓名")
  public String getFatherName() {
    return fatherName;
  }
  
  /**
   * 父亲姓名 
   * @param fatherName
   */
  public void setFatherName(String fatherName) {
    this.fatherName = fatherName;
  }

   /**
   *主键 
   * @return id
  **/
  @ApiModelProperty("主键")
  public String getId() {
    return id;
  }
  
  /**
   * 主键 
   * @param id
   */
  public void setId(String id) {
    // Every field feeds hashCode, so calling this or any other setter on an object that already
    // sits in a HashSet or serves as a HashMap key changes its hash and leaves it in the wrong
    // bucket, where lookups stop finding it.
    this.id = id;
  }

   /**
   * 母亲出生日期 
   * @return motherBirthday
  **/
  @ApiModelProperty("母亲出生日期")
  public String getMotherBirthday() {
    return motherBirthday;
  }
  
  /**
   * 母亲出生日期 
   * @param motherBirthday
   */
  public void setMotherBirthday(String motherBirthday) {
    this.motherBirthday = motherBirthday;
  }

   /**
   * 母亲证件号码 
   * @return motherCardNum
  **/
  @ApiModelProperty("母亲证件号码")
  public String getMotherCardNum() {
    return motherCardNum;
  }
  
  /**
   * 母亲证件号码 
   * @param motherCardNum
   */
  public void setMotherCardNum(String motherCardNum) {
    this.motherCardNum = motherCardNum;
  }

   /**
   * 母亲证件类型（1:护照 2:军官证 3:台胞证 4:身份证） 
   * @return motherCardType
  **/
  @ApiModelProperty("母亲证件类型（1:护照 2:军官证 3:台胞证 4:身份证）")
  public String getMotherCardType() {
    return motherCardType;
  }
  
  /**
   * 母亲证件类型（1:护照 2:军官证 3:台胞证 4:身份证） 
   * @param motherCardType
   */
  public void setMotherCardType(String motherCardType) {
    this.motherCardType = motherCardType;
  }

   /**
   * 母亲固定电话 
   * @return motherFixedPhone
  **/
  @ApiModelProperty("母亲固定电话")
  public String getMotherFixedPhone() {
    return motherFixedPhone;
  }
  
  /**
   * 母亲固定电话 
   * @param motherFixedPhone
   */
  public void setMotherFixedPhone(String motherFixedPhone) {
    this.motherFixedPhone = motherFixedPhone;
  }

   /**
   * 母亲手机号码 
   * @return motherMobile
  **/
  @ApiModelProperty("母亲手机号码")
  public String getMotherMobile() {
    return motherMobile;
  }
  
  /**
   * 母亲手机号码 
   * @param motherMobile
   */
  public void setMotherMobile(String motherMobile) {
    this.motherMobile = motherMobile;
  }

   /**
   * 母亲姓名 
   * @return motherName
  **/
  @ApiModelProperty("母亲姓名")
  public String getMotherName() {
    return motherName;
  }
  
  /**
   * 母亲姓名 
   * @param motherName
   */
  public void setMotherName(String motherName) {
    this.motherName = motherName;
  }

   /**
   * 甲方出生日期 
   * @return partyABirthday
  **/
  @ApiModelProperty("甲方出生日期")
  public String getPartyABirthday() {
    return partyABirthday;
  }
  
  /**
   * 甲方出生日期 
   * @param partyABirthday
   */
  public void setPartyABirthday(String partyABirthday) {
    this.partyABirthday = partyABirthday;
  }

   /**
   * 甲方证件号码 
   * @return partyACardNum
  **/
  @ApiModelProperty("甲方证件号码")
  public String getPartyACardNum() {
    return partyACardNum;
  }
  
  /**
   * 甲方证件号码 
   * @param partyACardNum
   */
  public void setPartyACardNum(String partyACardNum) {
    this.partyACardNum = partyACardNum;
  }

   /**
   * 甲方证件类型 
   * @return partyACardType
  **/
  @ApiModelProperty("甲方证件类型")
  public String getPartyACardType() {
    return partyACardType;
  }
  
  /**
   * 甲方证件类型 
   * @param partyACardType
   */
  public void setPartyACardType(String partyACardType) {
    this.partyACardType = partyACardType;
  }

   /**
   * 甲方固定电话 
   * @return partyAFixedPhone
  **/
  @ApiModelProperty("甲方固定电话")
  public String getPartyAFixedPhone() {
    return partyAFixedPhone;
  }
  
  /**
   * 甲方固定电话 
   * @param partyAFixedPhone
   */
  public void setPartyAFixedPhone(String partyAFixedPhone) {
    this.partyAFixedPhone = partyAFixedPhone;
  }

   /**
   * 甲方性别 
   * @return partyAGender
  **/
  @ApiModelProperty("甲方性别")
  public String getPartyAGender() {
    return partyAGender;
  }
  
  /**
   * 甲方性别 
   * @param partyAGender
   */
  public void setPartyAGender(String partyAGender) {
    this.partyAGender = partyAGender;
  }

   /**
   * 甲方手机号码 
   * @return partyAMobile
  **/
  @ApiModelProperty("甲方手机号码")
  public String getPartyAMobile() {
    return partyAMobile;
  }
  
  /**
   * 甲方手机号码 
   * @param partyAMobile
   */
  public void setPartyAMobile(String partyAMobile) {
    this.partyAMobile = partyAMobile;
  }

   /**
   * 甲方姓名 
   * @return partyAName
  **/
  @ApiModelProperty("甲方姓名")
  public String getPartyAName() {
    return partyAName;
  }
  
  /**
   * 甲方姓名 
   * @param partyAName
   */
  public void setPartyAName(String partyAName) {
    this.partyAName = partyAName;
  }

   /**
   * 主要联系人(续签新增) 
   * @return primaryContactName
  **/
  @ApiModelProperty("主要联系人(续签新增)")
  public String getPrimaryContactName() {
    return primaryContactName;
  }
  
  /**
   * 主要联系人(续签新增) 
   * @param primaryContactName
   */
  public void setPrimaryContactName(String primaryContactName) {
    this.primaryContactName = primaryContactName;
  }

   /**
   * 省份 
   * @return province
  **/
  @ApiModelProperty("省份")
  public String getProvince() {
    return province;
  }
  
  /**
   * 省份 
   * @param province
   */
  public void setProvince(String province) {
    this.province = province;
  }

   /**
   * 关联人证件号(续签新增) 
   * @return relationIdCardNum
  **/
  @ApiModelProperty("关联人证件号(续签新增)")
  public String getRelationIdCardNum() {
    return relationIdCardNum;
  }
  
  /**
   * 关联人证件号(续签新增) 
   * @param relationIdCardNum
   */
  public void setRelationIdCardNum(String relationIdCardNum) {
    this.relationIdCardNum = relationIdCardNum;
  }

   /**
   * 关联人证件类型(续签新增) 
   * @return relationIdType
  **/
  @ApiModelProperty("关联人证件类型(续签新增)")
  public String getRelationIdType() {
    return relationIdType;
  }
  
  /**
   * 关联人证件类型(续签新增) 
   * @param relationIdType
   */
  public void setRelationIdType(String relationIdType) {
    this.relationIdType = relationIdType;
  }

   /**
   * 关联人姓名(续签新增) 
   * @return relationName
  **/
  @ApiModelProperty("关联人姓名(续签新增)")
  public String getRelationName() {
    return relationName;
  }
  
  /**
   * 关联人姓名(续签新增) 
   * @param relationName
   */
  public void setRelationName(String relationName) {
    this.relationName = relationName;
  }

   /**
   * 更新人 
   * @return updateBy
  **/
  @ApiModelProperty("更新人")
  public String getUpdateBy() {
    return updateBy;
  }
  
  /**
   * 更新人 
   * @param updateBy
   */
  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

   /**
   * 更新时间 
   * @return updateTime
  **/
  @ApiModelProperty("更新时间")
  public Date getUpdateTime() {
    // Same sharing rule as getCreateTime: the returned Date is the live field.
    return updateTime;
  }
  
  /**
   * 更新时间 
   * @param updateTime
   */
  public void setUpdateTime(Date updateTime) {
    // Stores the reference as given, so the caller and this object share one mutable Date.
    this.updateTime = updateTime;
  }

   /**
   * 邮政编码 
   * @return zipCode
  **/
  @ApiModelProperty("邮政编码")
  public String getZipCode() {
    return zipCode;
  }
  
  /**
   * 邮政编码 
   * @param zipCode
   */
  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  /**
   * 永久详细地址
   * @return foreverAdress
   */
  @ApiModelProperty("永久详细地址")
  public String getForeverAdress() {
    // The forever* accessors below follow the same plain read/write pattern as the current-address
    // accessors and never fall back to them when empty.
    return foreverAdress;
  }

  /**
   * 永久详细地址
   * @param foreverAdress
   */
  public void setForeverAdress(String foreverAdress) {
    this.foreverAdress = foreverAdress;
  }

  /**
   * 永久城市
   * @return foreverCity
   */
  @ApiModelProperty("永久城市")
  public String getForeverCity() {
    return foreverCity;
  }

  /**
   * 永久城市
   * @param foreverCity
   */
  public void setForeverCity(String foreverCity) {
    this.foreverCity = foreverCity;
  }

  /**
   * 永久区县
   * @return foreverDistrict
   */
  @ApiModelProperty("永久区县")
  public String getForeverDistrict() {
    return foreverDistrict;
  }

  /**
   * 永久区县
   * @param foreverDistrict
   */
  public void setForeverDistrict(String foreverDistrict) {
    this.foreverDistrict = foreverDistrict;
  }

  /**
   * 永久省份
   * @return foreverProvince
   */
  @ApiModelProperty("永久省份")
  public String getForeverProvince() {
    return foreverProvince;
  }

  /**
   * 永久省份
   * @param foreverProvince
   */
  public void setForeverProvince(String foreverProvince) {
    this.foreverProvince = foreverProvince;
  }

  /**
   * 永久邮政编码
   * @return foreverZipCode
   */
  @ApiModelProperty("永久邮政编码")
  public String getForeverZipCode() {
    return foreverZipCode;
  }

  /**
   * 永久邮政编码
   * @param foreverZipCode
   */
  public void setForeverZipCode(String foreverZipCode) {
    this.foreverZipCode = foreverZipCode;
  }

  /**
   * Value equality across all 43 fields: each field is compared null-safely, and the first
   * mismatch returns false without looking at the rest.
   */
  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits before any field is read.
    if (this == o) return true;
    // getClass is used instead of instanceof, so an instance of any subclass never equals a plain
    // Family, which keeps equals symmetric if the class is extended.
    if (o == null || getClass() != o.getClass()) return false;
    
    // The cast cannot fail here because the class check above already passed.
    Family family = (Family) o;
    
    // Each line follows one pattern: if this side is null, fail unless the other side is null too;
    // otherwise delegate to the field's own equals. For example, null against null passes, null
    // against "" fails, and "x" against "x" passes.
    if ((adress == null) ? (family.adress != null) : !adress.equals(family.adress)) return false;
    if ((backupMobile == null) ? (family.backupMobile != null) : !backupMobile.equals(family.backupMobile)) return false;
    if ((city == null) ? (family.city != null) : !city.equals(family.city)) return false;
    if ((cordBloodNum == null) ? (family.cordBloodNum != null) : !cordBloodNum.equals(family.cordBloodNum)) return false;
    if ((createBy == null) ? (family.createBy != null) : !createBy.equals(family.createBy)) return false;
    // Date.equals compares millisecond timestamps, so two Dates one millisecond apart make the
    // whole objects unequal.
    if ((createTime == null) ? (family.createTime != null) : !createTime.equals(family.createTime)) return false;
    if ((deleted == null) ? (family.deleted != null) : !deleted.equals(family.deleted)) return false;
    if ((district == null) ? (family.district != null) : !district.equals(family.district)) return false;
    if ((email == null) ? (family.email != null) : !email.equals(family.email)) return false;
    if ((emailSecond == null) ? (family.emailSecond != null) : !emailSecond.equals(family.emailSecond)) return false;
    if ((fatherBirthday == null) ? (family.fatherBirthday != null) : !fatherBirthday.equals(family.fatherBirthday)) return false;
    if ((fatherCardNum == null) ? (family.fatherCardNum != null) : !fatherCardNum.equals(family.fatherCardNum)) return false;
    if ((fatherCardType == null) ? (family.fatherCardType != null) : !fatherCardType.equals(family.fatherCardType)) return false;
    if ((fatherMobile == null) ? (family.fatherMobile != null) : !fatherMobile.equals(family.fatherMobile)) return false;
    if ((fatherName == null) ? (family.fatherName != null) : !fatherName.equals(family.fatherName)) return false;
    if ((id == null) ? (family.id != null) : !id.equals(family.id)) return false;
    if ((motherBirthday == null) ? (family.motherBirthday != null) : !motherBirthday.equals(family.motherBirthday)) return false;
    if ((motherCardNum == null) ? (family.motherCardNum != null) : !motherCardNum.equals(family.motherCardNum)) return false;
    if ((motherCardType == null) ? (family.motherCardType != null) : !motherCardType.equals(family.motherCardType)) return false;
    if ((motherMobile == null) ? (family.motherMobile != null) : !motherMobile.equals(family.motherMobile)) return false;
    if ((motherName == null) ? (family.motherName != null) : !motherName.equals(family.motherName)) return false;
    // partyAGender is checked before partyABirthday here and in hashCode; the check order only
    // decides which mismatch ends the method first.
    if ((partyAGender == null) ? (family.partyAGender != null) : !partyAGender.equals(family.partyAGender)) return false;
    if ((partyABirthday == null) ? (family.partyABirthday != null) : !partyABirthday.equals(family.partyABirthday)) return false;
    if ((partyACardNum == null) ? (family.partyACardNum != null) : !partyACardNum.equals(family.partyACardNum)) return false;
    if ((partyACardType == null) ? (family.partyACardType != null) : !partyACardType.equals(family.partyACardType)) return false;
    if ((partyAFixedPhone == null) ? (family.partyAFixedPhone != null) : !partyAFixedPhone.equals(family.partyAFixedPhone)) return false;
    if ((partyAMobile == null) ? (family.partyAMobile != null) : !partyAMobile.equals(family.partyAMobile)) return false;
    if ((partyAName == null) ? (family.partyAName != null) : !partyAName.equals(family.partyAName)) return false;
    if ((primaryContactName == null) ? (family.primaryContactName != null) : !primaryContactName.equals(family.primaryContactName)) return false;
    if ((province == null) ? (family.province != null) : !province.equals(family.province)) return false;
    if ((relationIdCardNum == null) ? (family.relationIdCardNum != null) : !relationIdCardNum.equals(family.relationIdCardNum)) return false;
    if ((relationIdType == null) ? (family.relationIdType != null) : !relationIdType.equals(family.relationIdType)) return false;
    if ((relationName == null) ? (family.relationName != null) : !relationName.equals(family.relationName)) return false;
    if ((updateBy == null) ? (family.updateBy != null) : !updateBy.equals(family.updateBy)) return false;
    if ((updateTime == null) ? (family.updateTime != null) : !updateTime.equals(family.updateTime)) return false;
    if ((zipCode == null) ? (family.zipCode != null) : !zipCode.equals(family.zipCode)) return false;
    if ((foreverAdress == null) ? (family.foreverAdress != null) : !foreverAdress.equals(family.foreverAdress)) return false;
    if ((foreverCity == null) ? (family.foreverCity != null) : !foreverCity.equals(family.foreverCity)) return false;
    if ((foreverDistrict == null) ? (family.foreverDistrict != null) : !foreverDistrict.equals(family.foreverDistrict)) return false;
    if ((foreverProvince == null) ? (family.foreverProvince != null) : !foreverProvince.equals(family.foreverProvince)) return false;
    if ((foreverZipCode == null) ? (family.foreverZipCode != null) : !foreverZipCode.equals(family.foreverZipCode)) return false;
    if ((motherFixedPhone == null) ? (family.motherFixedPhone != null) : !motherFixedPhone.equals(family.motherFixedPhone)) return false;

    // A field added to hashCode must also be compared here, or two objects that equals calls equal
    // could hash differently; a field compared here but left out of hashCode only weakens the hash
    // spread.
    if ((fatherFixedPhone == null) ? (family.fatherFixedPhone != null) : !fatherFixedPhone.equals(family.fatherFixedPhone)) return false;
    // Reached only when all 43 fields matched.
    return true ;
  }
  
  /**
   * Folds the fields in the same order as equals with the usual multiply-by-31 scheme, so objects
   * that equals calls equal always get the same hash.
   */
  @Override
  public int hashCode() {
    // Seed 17 and multiplier 31 are both odd, so an object whose fields are all null still hashes
    // to an odd, and therefore non-zero, value.
    int result = 17;
    // A null field adds 0. Worked case: with adress "a" (String hash 97), result becomes 31 * 17 +
    // 97 = 624; with adress null it becomes 527.
    result = 31 * result + (adress == null ? 0 : adress.hashCode());
    // int arithmetic silently overflows over 43 rounds; the wrap-around is expected and keeps
    // every result a valid int.
    result = 31 * result + (backupMobile == null ? 0 : backupMobile.hashCode());
    result = 31 * result + (city == null ? 0 : city.hashCode());
    result = 31 * result + (cordBloodNum == null ? 0 : cordBloodNum.hashCode());
    result = 31 * result + (createBy == null ? 0 : createBy.hashCode());
    // Date.hashCode is derived from the millisecond timestamp, matching the Date.equals check in
    // equals.
    result = 31 * result + (createTime == null ? 0 : createTime.hashCode());
    result = 31 * result + (deleted == null ? 0 : deleted.hashCode());
    result = 31 * result + (district == null ? 0 : district.hashCode());
    result = 31 * result + (email == null ? 0 : email.hashCode());
    result = 31 * result + (emailSecond == null ? 0 : emailSecond.hashCode());
    result = 31 * result + (fatherBirthday == null ? 0 : fatherBirthday.hashCode());
    result = 31 * result + (fatherCardNum == null ? 0 : fatherCardNum.hashCode());
    result = 31 * result + (fatherCardType == null ? 0 : fatherCardType.hashCode());
    result = 31 * result + (fatherMobile == null ? 0 : fatherMobile.hashCode());
    result = 31 * result + (fatherName == null ? 0 : fatherName.hashCode());
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (motherBirthday == null ? 0 : motherBirthday.hashCode());
    result = 31 * result + (motherCardNum == null ? 0 : motherCardNum.hashCode());
    result = 31 * result + (motherCardType == null ? 0 : motherCardType.hashCode());
    result = 31 * result + (motherMobile == null ? 0 : motherMobile.hashCode());
    result = 31 * result + (motherName == null ? 0 : motherName.hashCode());
    // Swapping any two of these lines changes the hash values but not correctness, as long as
    // equals still compares the same set of fields.
    result = 31 * result + (partyAGender == null ? 0 : partyAGender.hashCode());
    result = 31 * result + (partyABirthday == null ? 0 : partyABirthday.hashCode());
    result = 31 * result + (partyACardNum == null ? 0 : partyACardNum.hashCode());
    result = 31 * result + (partyACardType == null ? 0 : partyACardType.hashCode());
    result = 31 * result + (partyAFixedPhone == null ? 0 : partyAFixedPhone.hashCode());
    result = 31 * result + (partyAMobile == null ? 0 : partyAMobile.hashCode());
    result = 31 * result + (partyAName == null ? 0 : partyAName.hashCode());
    result = 31 * result + (primaryContactName == null ? 0 : primaryContactName.hashCode());
    result = 31 * result + (province == null ? 0 : province.hashCode());
    result = 31 * result + (relationIdCardNum == null ? 0 : relationIdCardNum.hashCode());
    result = 31 * result + (relationIdType == null ? 0 : relationIdType.hashCode());
    result = 31 * result + (relationName == null ? 0 : relationName.hashCode());
    result = 31 * result + (updateBy == null ? 0 : updateBy.hashCode());
    result = 31 * result + (updateTime == null ? 0 : updateTime.hashCode());
    result = 31 * result + (zipCode == null ? 0 : zipCode.hashCode());
    result = 31 * result + (foreverAdress == null ? 0 : foreverAdress.hashCode());
    result = 31 * result + (foreverCity == null ? 0 : foreverCity.hashCode());
    result = 31 * result + (foreverDistrict == null ? 0 : foreverDistrict.hashCode());
    result = 31 * result + (foreverProvince == null ? 0 : foreverProvince.hashCode());
    result = 31 * result + (foreverZipCode == null ? 0 : foreverZipCode.hashCode());
    result = 31 * result + (motherFixedPhone == null ? 0 : motherFixedPhone.hashCode());
    // Last fold; a new field's line belongs here or anywhere in the sequence, as long as it is
    // also compared in equals.
    result = 31 * result + (fatherFixedPhone == null ? 0 : fatherFixedPhone.hashCode());
    return result ;
  }

  /**
   * Builds a multi-line dump: a "class Family {" header, one indented "name: value" line per field
   * in the same order as equals, then a closing brace and a trailing newline.
   */
  @Override
  public String toString()  {
    // One StringBuilder collects all 45 lines before a single String is made at the end.
    StringBuilder sb = new StringBuilder();
    sb.append("class Family {\n");
    
    // StringBuilder.append writes a null field as the text "null", so absent values are listed
    // instead of skipped.
    sb.append("  adress: ").append(adress).append("\n");
    sb.append("  backupMobile: ").append(backupMobile).append("\n");
    sb.append("  city: ").append(city).append("\n");
    sb.append("  cordBloodNum: ").append(cordBloodNum).append("\n");
    sb.append("  createBy: ").append(createBy).append("\n");
    // A Date prints through Date.toString, which uses the JVM default time zone and not any format
    // used on the wire.
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  district: ").append(district).append("\n");
    sb.append("  email: ").append(email).append("\n");
    sb.append("  emailSecond: ").append(emailSecond).append("\n");
    sb.append("  fatherBirthday: ").append(fatherBirthday).append("\n");
    // Identity numbers, mobile numbers and email addresses are printed in full, so any log that
    // prints this object contains them verbatim.
    sb.append("  fatherCardNum: ").append(fatherCardNum).append("\n");
    sb.append("  fatherCardType: ").append(fatherCardType).append("\n");
    sb.append("  fatherMobile: ").append(fatherMobile).append("\n");
    sb.append("  fatherName: ").append(fatherName).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  motherBirthday: ").append(motherBirthday).append("\n");
    sb.append("  motherCardNum: ").append(motherCardNum).append("\n");
    sb.append("  motherCardType: ").append(motherCardType).append("\n");
    sb.append("  motherMobile: ").append(motherMobile).append("\n");
    sb.append("  motherName: ").append(motherName).append("\n");
    // Follows the equals order, so partyAGender is printed before partyABirthday even though it is
    // declared after it.
    sb.append("  partyAGender: ").append(partyAGender).append("\n");
    sb.append("  partyABirthday: ").append(partyABirthday).append("\n");
    sb.append("  partyACardNum: ").append(partyACardNum).append("\n");
    sb.append("  partyACardType: ").append(partyACardType).append("\n");
    sb.append("  partyAFixedPhone: ").append(partyAFixedPhone).append("\n");
    sb.append("  partyAMobile: ").append(partyAMobile).append("\n");
    sb.append("  partyAName: ").append(partyAName).append("\n");
    sb.append("  primaryContactName: ").append(primaryContactName).append("\n");
    sb.append("  province: ").append(province).append("\n");
    sb.append("  relationIdCardNum: ").append(relationIdCardNum).append("\n");
    sb.append("  relationIdType: ").append(relationIdType).append("\n");
    sb.append("  relationName: ").append(relationName).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("  zipCode: ").append(zipCode).append("\n");
    sb.append("  foreverAdress: ").append(foreverAdress).append("\n");
    sb.append("  foreverCity: ").append(foreverCity).append("\n");
    sb.append("  foreverDistrict: ").append(foreverDistrict).append("\n");
    sb.append("  foreverProvince: ").append(foreverProvince).append("\n");
    sb.append("  foreverZipCode: ").append(foreverZipCode).append("\n");
    sb.append("  motherFixedPhone: ").append(motherFixedPhone).append("\n");
    // Each field line ends with "\n", including the last, so the closing brace always starts its
    // own line.
    sb.append("  fatherFixedPhone: ").append(fatherFixedPhone).append("\n");
    // The result ends with a newline, so callers that add their own line break get an extra blank
    // line.
    sb.append("}\n");
    return sb.toString();
  }
}
