/*
 * Holds one blood-collection record as a mutable bean that Gson maps to and from JSON by the key
 * in each @SerializedName, while the Swagger annotations on the getters carry a description of
 * each value. Each field is read and written only through its own getter and setter, and no method
 * checks, converts or links values, so the driver and salesman copies of a datum can differ
 * freely. equals, hashCode and toString each walk the same 48 fields in the same order and leave
 * out the two planned-collection fields, so adding or removing a field means editing all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * 采血记录
 */
@ApiModel(description = "采血记录")
public class AgreementCollect implements Serializable {
  /**
   * Every field but the last two starts as null; because the class has an implicit no-argument
   * constructor, a key missing from incoming JSON leaves the field at this starting value, and
   * under Gson's default settings null fields are left out of the JSON it writes.
   */
  @SerializedName("agreementCode")
  private String agreementCode = null;
  @SerializedName("bloodBoxNumber")
  private String bloodBoxNumber = null;
  /**
   * Driver and salesman values are kept in separate fields here and in the fridge, mother-name and
   * vernes pairs below; nothing in this class compares or merges the two sides of a pair.
   */
  @SerializedName("childBirthTimeByDriver")
  private String childBirthTimeByDriver = null;
  @SerializedName("childBirthTimeBySalesman")
  private String childBirthTimeBySalesman = null;
  @SerializedName("collectCode")
  private String collectCode = null;
  @SerializedName("collectHospitalCode")
  private String collectHospitalCode = null;
  @SerializedName("collectHospitalName")
  private String collectHospitalName = null;
  /**
   * Held as a String, so the codes listed on its getter are compared as text by equals, and "1"
   * and "01" count as different values; nothing keeps collectStatusName in step with this code.
   */
  @SerializedName("collectStatus")
  private String collectStatus = null;
  @SerializedName("collectStatusName")
  private String collectStatusName = null;
  /**
   * Like the personnelCode fields below, a plain string with no link to salesmanCode or any other
   * code field in this class.
   */
  @SerializedName("confirmDriverCode")
  private String confirmDriverCode = null;
  @SerializedName("createBy")
  private String createBy = null;
  /**
   * One of three java.util.Date fields, with recordTime and updateTime; how they look in JSON
   * depends on the Date handling of the Gson instance that reads or writes this class, not on
   * anything here.
   */
  @SerializedName("createTime")
  private Date createTime = null;
  /**
   * The step codes on its getter run alongside those of collectStatus, but the two fields are set
   * independently and nothing here keeps them consistent.
   */
  @SerializedName("currentStep")
  private String currentStep = null;
  /**
   * A record marked deleted still compares, hashes and prints like any other, since no method here
   * reads this field apart from equals, hashCode and toString.
   */
  @SerializedName("deleted")
  private String deleted = null;
  @SerializedName("driverRemarks")
  private String driverRemarks = null;
  /**
   * The three driver lines mirror the three searchBloodSureContextLine fields further down; each
   * holds its 1 or 2 answer as text and is set on its own.
   */
  @SerializedName("driverSearchBloodSureContextLine1")
  private String driverSearchBloodSureContextLine1 = null;
  @SerializedName("driverSearchBloodSureContextLine2")
  private String driverSearchBloodSureContextLine2 = null;
  @SerializedName("driverSearchBloodSureContextLine3")
  private String driverSearchBloodSureContextLine3 = null;
  @SerializedName("fridgeTypeByDriver")
  private String fridgeTypeByDriver = null;
  @SerializedName("fridgeTypeBySalesman")
  private String fridgeTypeBySalesman = null;
  /**
   * Unlike createTime, this time and the two childbirth times are plain strings, so no parsing or
   * format check happens here and the text is whatever the JSON carried.
   */
  @SerializedName("getBloodTime")
  private String getBloodTime = null;
  @SerializedName("hasCordBlood")
  private String hasCordBlood = null;
  @SerializedName("hasUmbilicalBlood")
  private String hasUmbilicalBlood = null;
  /**
   * Although its getter describes it as the primary key, equals and hashCode use all 48 listed
   * fields, so two copies of the same record with different updateTime values are unequal.
   */
  @SerializedName("id")
  private String id = null;
  @SerializedName("keepType")
  private String keepType = null;
  /**
   * Stored as given; this class never derives it from the driver and salesman pairs.
   */
  @SerializedName("matchStatus")
  private String matchStatus = null;
  @SerializedName("motherNameByDriver")
  private String motherNameByDriver = null;
  @SerializedName("motherNameBySalesman")
  private String motherNameBySalesman = null;
  @SerializedName("personnelCodeConfirm")
  private String personnelCodeConfirm = null;
  @SerializedName("personnelCodeGet")
  private String personnelCodeGet = null;
  @SerializedName("personnelCodeQuery")
  private String personnelCodeQuery = null;
  @SerializedName("preBirthHospitalName")
  private String preBirthHospitalName = null;
  @SerializedName("recordTime")
  private Date recordTime = null;
  @SerializedName("remarks")
  private String remarks = null;
  @SerializedName("salesmanCode")
  private String salesmanCode = null;
  @SerializedName("salesmanName")
  private String salesmanName = null;
  @SerializedName("searchBloodSureContextLine1")
  private String searchBloodSureContextLine1 = null;
  @SerializedName("searchBloodSureContextLine2")
  private String searchBloodSureContextLine2 = null;
  @SerializedName("searchBloodSureContextLine3")
  private String searchBloodSureContextLine3 = null;
  @SerializedName("updateBy")
  private String updateBy = null;
  @SerializedName("updateTime")
  private Date updateTime = null;
  /**
   * Tube counts here and in bloodCollectionTubesNum are held as strings with no numeric check, so
   * a caller has to parse them before any arithmetic and must expect non-numeric text or null.
   */
  @SerializedName("vernesNumByDriver")
  private String vernesNumByDriver = null;
  @SerializedName("vernesNumBySalesman")
  private String vernesNumBySalesman = null;
  @SerializedName("vernesSecondNumByDriver")
  private String vernesSecondNumByDriver = null;
  @SerializedName("vernesSecondNumBySalesman")
  private String vernesSecondNumBySalesman = null;
  @SerializedName("vernesStatus")
  private String vernesStatus = null;
  /**
   * Declared after vernesStatus, this field and the next are compared, hashed and printed before
   * it; the order in those methods, not declaration order, is what fixes the hash value.
   */
  @SerializedName("hospitalSamplingPoint")
  private String hospitalSamplingPoint = null;
  @SerializedName("bloodCollectionTubesNum")
  private String bloodCollectionTubesNum = null;
  /**
   * The two planned-collection fields start as empty strings rather than null, so a new object, or
   * one read from JSON that lacks these keys, returns "" from their getters.
   */
  @SerializedName("plannedCollectionDate")
  private String plannedCollectionDate = "";
  @SerializedName("plannedCollectionTime")
  private String plannedCollectionTime = "";

   @ApiModelProperty(value = "协议号")
  public String getAgreementCode() {
    return agreementCode;
  }
  public void setAgreementCode(String agreementCode) {
    this.agreementCode = agreementCode;
  }

   @ApiModelProperty(value = "血箱编号")
  public String getBloodBoxNumber() {
    return bloodBoxNumber;
  }
  public void setBloodBoxNumber(String bloodBoxNumber) {
    this.bloodBoxNumber = bloodBoxNumber;
  }

   @ApiModelProperty(value = "分娩时间(司机)")
  public String getChildBirthTimeByDriver() {
    return childBirthTimeByDriver;
  }
  public void setChildBirthTimeByDriver(String childBirthTimeByDriver) {
    this.childBirthTimeByDriver = childBirthTimeByDriver;
  }

   @ApiModelProperty(value = "采集时间(销售)")
  public String getChildBirthTimeBySalesman() {
    return childBirthTimeBySalesman;
  }
  public void setChildBirthTimeBySalesman(String childBirthTimeBySalesman) {
    this.childBirthTimeBySalesman = childBirthTimeBySalesman;
  }

   @ApiModelProperty(value = "查血码)")
  public String getCollectCode() {
    return collectCode;
  }
  public void setCollectCode(String collectCode) {
    this.collectCode = collectCode;
  }

   @ApiModelProperty(value = "采血医院CODE")
  public String getCollectHospitalCode() {
    return collectHospitalCode;
  }
  public void setCollectHospitalCode(String collectHospitalCode) {
    this.collectHospitalCode = collectHospitalCode;
  }

   @ApiModelProperty(value = "查血医院名称")
  public String getCollectHospitalName() {
    return collectHospitalName;
  }
  public void setCollectHospitalName(String collectHospitalName) {
    this.collectHospitalName = collectHospitalName;
  }

   @ApiModelProperty(value = "采血跟踪状态（10：未确认 1：已确认  2:已取血） 3：已入库 4：已冻存）")
  public String getCollectStatus() {
    return collectStatus;
  }
  public void setCollectStatus(String collectStatus) {
    this.collectStatus = collectStatus;
  }

   @ApiModelProperty(value = "采血跟踪状态名称")
  public String getCollectStatusName() {
    return collectStatusName;
  }
  public void setCollectStatusName(String collectStatusName) {
    this.collectStatusName = collectStatusName;
  }

   @ApiModelProperty(value = "确认司机Code")
  public String getConfirmDriverCode() {
    return confirmDriverCode;
  }
  public void setConfirmDriverCode(String confirmDriverCode) {
    this.confirmDriverCode = confirmDriverCode;
  }

   @ApiModelProperty(value = "创建人")
  public String getCreateBy() {
    return createBy;
  }
  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

   @ApiModelProperty(value = "创建时间")
  public Date getCreateTime() {
    return createTime;
  }
  /**
   * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
   * this record.
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

   @ApiModelProperty(value = "当前采血任务执行步骤（10：未确认 1：已确认  2:已取血  3：血袋已接收 4：已入库 5.冻存完成")
  public String getCurrentStep() {
    return currentStep;
  }
  public void setCurrentStep(String currentStep) {
    this.currentStep = currentStep;
  }

   @ApiModelProperty(value = "是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    return deleted;
  }
  public void setDeleted(String deleted) {
    this.deleted = deleted;
  }

   @ApiModelProperty(value = "司机附言")
  public String getDriverRemarks() {
    return driverRemarks;
  }
  public void setDriverRemarks(String driverRemarks) {
    this.driverRemarks = driverRemarks;
  }

   @ApiModelProperty(value = "司机查血确认内容第一项( 1.是  2.否)")
  public String getDriverSearchBloodSureContextLine1() {
    return driverSearchBloodSureContextLine1;
  }
  public void setDriverSearchBloodSureContextLine1(String driverSearchBloodSureContextLine1) {
    this.driverSearchBloodSureContextLine1 = driverSearchBloodSureContextLine1;
  }

   @ApiModelProperty(value = "司机查血确认内容第二项( 1.是  2.否)")
  public String getDriverSearchBloodSureContextLine2() {
    return driverSearchBloodSureContextLine2;
  }
  public void setDriverSearchBloodSureContextLine2(String driverSearchBloodSureContextLine2) {
    this.driverSearchBloodSureContextLine2 = driverSearchBloodSureContextLine2;
  }

   @ApiModelProperty(value = "司机查血确认内容第三项( 1.是  2.否)")
  public String getDriverSearchBloodSureContextLine3() {
    return driverSearchBloodSureContextLine3;
  }
  public void setDriverSearchBloodSureContextLine3(String driverSearchBloodSureContextLine3) {
    this.driverSearchBloodSureContextLine3 = driverSearchBloodSureContextLine3;
  }

   @ApiModelProperty(value = "冰箱位置 -- 司机（0 ：无  1：产房  2：手术室  3：普通病房  4：国疗病房  5：婴儿室  6：护士站  7：门诊办公室 ）")
  public String getFridgeTypeByDriver() {
    return fridgeTypeByDriver;
  }
  public void setFridgeTypeByDriver(String fridgeTypeByDriver) {
    this.fridgeTypeByDriver = fridgeTypeByDriver;
  }

   @ApiModelProperty(value = "冰箱位置 -- 销售（0 ：无  1：产房  2：手术室  3：普通病房  4：国疗病房  5：婴儿室  6：护士站  7：门诊办公室 ）")
  public String getFridgeTypeBySalesman() {
    return fridgeTypeBySalesman;
  }
  public void setFridgeTypeBySalesman(String fridgeTypeBySalesman) {
    this.fridgeTypeBySalesman = fridgeTypeBySalesman;
  }

   @ApiModelProperty(value = "取血发起时间")
  public String getGetBloodTime() {
    return getBloodTime;
  }
  public void setGetBloodTime(String getBloodTime) {
    this.getBloodTime = getBloodTime;
  }

   @ApiModelProperty(value = "脐血采集袋有无（1：有  2：无）")
  public String getHasCordBlood() {
    return hasCordBlood;
  }
  public void setHasCordBlood(String hasCordBlood) {
    this.hasCordBlood = hasCordBlood;
  }

   @ApiModelProperty(value = "脐带采集管有无 （1：有  2：无）")
  public String getHasUmbilicalBlood() {
    return hasUmbilicalBlood;
  }
  public void setHasUmbilicalBlood(String hasUmbilicalBlood) {
    this.hasUmbilicalBlood = hasUmbilicalBlood;
  }

   @ApiModelProperty(value = "医院存放点")
  public String getHospitalSamplingPoint() {
    return hospitalSamplingPoint;
  }
  public void setHospitalSamplingPoint(String hospitalSamplingPoint) {
    this.hospitalSamplingPoint = hospitalSamplingPoint;
  }

   @ApiModelProperty(value = "主键")
  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }

   @ApiModelProperty(value = "库类型 （12：自体 1：公库）")
  public String getKeepType() {
    return keepType;
  }
  public void setKeepType(String keepType) {
    this.keepType = keepType;
  }

   @ApiModelProperty(value = "是否匹配（0：否   1：是）")
  public String getMatchStatus() {
    return matchStatus;
  }
  public void setMatchStatus(String matchStatus) {
    this.matchStatus = matchStatus;
  }

   @ApiModelProperty(value = "产妇姓名（司机）)")
  public String getMotherNameByDriver() {
    return motherNameByDriver;
  }
  public void setMotherNameByDriver(String motherNameByDriver) {
    this.motherNameByDriver = motherNameByDriver;
  }

   @ApiModelProperty(value = "产妇姓名(销售)")
  public String getMotherNameBySalesman() {
    return motherNameBySalesman;
  }
  public void setMotherNameBySalesman(String motherNameBySalesman) {
    this.motherNameBySalesman = motherNameBySalesman;
  }

   @ApiModelProperty(value = "确认人员code")
  public String getPersonnelCodeConfirm() {
    return personnelCodeConfirm;
  }
  public void setPersonnelCodeConfirm(String personnelCodeConfirm) {
    this.personnelCodeConfirm = personnelCodeConfirm;
  }

   @ApiModelProperty(value = "取血人员code")
  public String getPersonnelCodeGet() {
    return personnelCodeGet;
  }
  public void setPersonnelCodeGet(String personnelCodeGet) {
    this.personnelCodeGet = personnelCodeGet;
  }

   @ApiModelProperty(value = "查血人员code")
  public String getPersonnelCodeQuery() {
    return personnelCodeQuery;
  }
  public void setPersonnelCodeQuery(String personnelCodeQuery) {
    this.personnelCodeQuery = personnelCodeQuery;
  }

   @ApiModelProperty(value = "预产医院名称")
  public String getPreBirthHospitalName() {
    return preBirthHospitalName;
  }
  public void setPreBirthHospitalName(String preBirthHospitalName) {
    this.preBirthHospitalName = preBirthHospitalName;
  }

   @ApiModelProperty(value = "与erp发生交互时传输的记录实际创建时间")
  public Date getRecordTime() {
    return recordTime;
  }
  /**
   * Stores the reference as passed, so the caller and this record share one Date.
   */
  public void setRecordTime(Date recordTime) {
    this.recordTime = recordTime;
  }

   @ApiModelProperty(value = "附言")
  public String getRemarks() {
    return remarks;
  }
  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

   @ApiModelProperty(value = "销售CODE")
  public String getSalesmanCode() {
    return salesmanCode;
  }
  public void setSalesmanCode(String salesmanCode) {
    this.salesmanCode = salesmanCode;
  }

   @ApiModelProperty(value = "销售姓名")
  public String getSalesmanName() {
    return salesmanName;
  }
  public void setSalesmanName(String salesmanName) {
    this.salesmanName = salesmanName;
  }

   @ApiModelProperty(value = "查血确认内容第一项( 1.是  2.否)")
  public String getSearchBloodSureContextLine1() {
    return searchBloodSureContextLine1;
  }
  public void setSearchBloodSureContextLine1(String searchBloodSureContextLine1) {
    this.searchBloodSureContextLine1 = searchBloodSureContextLine1;
  }

   @ApiModelProperty(value = "查血确认内容第二项( 1.是  2.否)")
  public String getSearchBloodSureContextLine2() {
    return searchBloodSureContextLine2;
  }
  public void setSearchBloodSureContextLine2(String searchBloodSureContextLine2) {
    this.searchBloodSureContextLine2 = searchBloodSureContextLine2;
  }

   @ApiModelProperty(value = "查血确认内容第三项( 1.是  2.否)")
  public String getSearchBloodSureContextLine3() {
    return searchBloodSureContextLine3;
  }
  public void setSearchBloodSureContextLine3(String searchBloodSureContextLine3) {
    this.searchBloodSureContextLine3 = searchBloodSureContextLine3;
  }

   @ApiModelProperty(value = "更新人")
  public String getUpdateBy() {
    return updateBy;
  }
  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

   @ApiModelProperty(value = "更新时间")
  public Date getUpdateTime() {
    return updateTime;
  }
  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

   @ApiModelProperty(value = "分离胶-EDTA.K2母血管 数量 (司机)")
  public String getVernesNumByDriver() {
    return vernesNumByDriver;
  }
  public void setVernesNumByDriver(String vernesNumByDriver) {
    this.vernesNumByDriver = vernesNumByDriver;
  }

   @ApiModelProperty(value = "分离胶-EDTA.K2母血管 数量 (销售)")
  public String getVernesNumBySalesman() {
    return vernesNumBySalesman;
  }
  public void setVernesNumBySalesman(String vernesNumBySalesman) {
    this.vernesNumBySalesman = vernesNumBySalesman;
  }

   @ApiModelProperty(value = "EDTA.K2母血管 数量 (司机)")
  public String getVernesSecondNumByDriver() {
    return vernesSecondNumByDriver;
  }
  public void setVernesSecondNumByDriver(String vernesSecondNumByDriver) {
    this.vernesSecondNumByDriver = vernesSecondNumByDriver;
  }

   @ApiModelProperty(value = "EDTA.K2母血管 数量 (销售)")
  public String getVernesSecondNumBySalesman() {
    return vernesSecondNumBySalesman;
  }
  public void setVernesSecondNumBySalesman(String vernesSecondNumBySalesman) {
    this.vernesSecondNumBySalesman = vernesSecondNumBySalesman;
  }

   @ApiModelProperty(value = "是否补母血（0：否   1：是）")
  public String getVernesStatus() {
    return vernesStatus;
  }
  public void setVernesStatus(String vernesStatus) {
    this.vernesStatus = vernesStatus;
  }

   @ApiModelProperty(value = "采血管数量")
  public String getBloodCollectionTubesNum() {
    return bloodCollectionTubesNum;
  }
  public void setBloodCollectionTubesNum(String bloodCollectionTubesNum) {
    this.bloodCollectionTubesNum = bloodCollectionTubesNum;
  }

   /**
    * Yields "" rather than null until the setter or Gson assigns something else.
    */
   @ApiModelProperty(value = "计划采集日期")
  public String getPlannedCollectionDate() {
    return plannedCollectionDate;
  }

  /**
   * Accepts null, which replaces the empty-string default; changing this value affects neither
   * equals nor hashCode.
   */
  public void setPlannedCollectionDate(String plannedCollectionDate) {
    this.plannedCollectionDate = plannedCollectionDate;
  }

   @ApiModelProperty(value = "计划采集时间")
  public String getPlannedCollectionTime() {
    return plannedCollectionTime;
  }

  /**
   * Same as the date setter: any value, null included, is stored and then ignored by equals,
   * hashCode and toString.
   */
  public void setPlannedCollectionTime(String plannedCollectionTime) {
    this.plannedCollectionTime = plannedCollectionTime;
  }


  /**
   * Two records are equal when they are of exactly the same class and all 48 compared fields
   * match; using getClass rather than instanceof means an instance of a subclass is never equal to
   * a plain AgreementCollect.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-cut that skips all 48 comparisons when both references point to the same
    // object.
    if (this == o) {
      return true;
    }
    // A null argument or one of another class is unequal, which also keeps the cast below from
    // throwing.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgreementCollect agreementCollect = (AgreementCollect) o;
    // Objects.equals treats two nulls as equal and null against a value as unequal, the chain
    // stops at the first mismatch, and Date fields match when they hold the same millisecond
    // value; plannedCollectionDate and plannedCollectionTime are not compared, so records that
    // differ only there are equal, in line with hashCode.
    return Objects.equals(this.agreementCode, agreementCollect.agreementCode) &&
        Objects.equals(this.bloodBoxNumber, agreementCollect.bloodBoxNumber) &&
        Objects.equals(this.childBirthTimeByDriver, agreementCollect.childBirthTimeByDriver) &&
        Objects.equals(this.childBirthTimeBySalesman, agreementCollect.childBirthTimeBySalesman) &&
        Objects.equals(this.collectCode, agreementCollect.collectCode) &&
        Objects.equals(this.collectHospitalCode, agreementCollect.collectHospitalCode) &&
        Objects.equals(this.collectHospitalName, agreementCollect.collectHospitalName) &&
        Objects.equals(this.collectStatus, agreementCollect.collectStatus) &&
        Objects.equals(this.collectStatusName, agreementCollect.collectStatusName) &&
        Objects.equals(this.confirmDriverCode, agreementCollect.confirmDriverCode) &&
        Objects.equals(this.createBy, agreementCollect.createBy) &&
        Objects.equals(this.createTime, agreementCollect.createTime) &&
        Objects.equals(this.currentStep, agreementCollect.currentStep) &&
        Objects.equals(this.deleted, agreementCollect.deleted) &&
        Objects.equals(this.driverRemarks, agreementCollect.driverRemarks) &&
        Objects.equals(this.driverSearchBloodSureContextLine1, agreementCollect.driverSearchBloodSureContextLine1) &&
        Objects.equals(this.driverSearchBloodSureContextLine2, agreementCollect.driverSearchBloodSureContextLine2) &&
        Objects.equals(this.driverSearchBloodSureContextLine3, agreementCollect.driverSearchBloodSureContextLine3) &&
        Objects.equals(this.fridgeTypeByDriver, agreementCollect.fridgeTypeByDriver) &&
        Objects.equals(this.fridgeTypeBySalesman, agreementCollect.fridgeTypeBySalesman) &&
        Objects.equals(this.getBloodTime, agreementCollect.getBloodTime) &&
        Objects.equals(this.hasCordBlood, agreementCollect.hasCordBlood) &&
        Objects.equals(this.hasUmbilicalBlood, agreementCollect.hasUmbilicalBlood) &&
        Objects.equals(this.id, agreementCollect.id) &&
        Objects.equals(this.keepType, agreementCollect.keepType) &&
        Objects.equals(this.matchStatus, agreementCollect.matchStatus) &&
        Objects.equals(this.motherNameByDriver, agreementCollect.motherNameByDriver) &&
        Objects.equals(this.motherNameBySalesman, agreementCollect.motherNameBySalesman) &&
        Objects.equals(this.personnelCodeConfirm, agreementCollect.personnelCodeConfirm) &&
        Objects.equals(this.personnelCodeGet, agreementCollect.personnelCodeGet) &&
        Objects.equals(this.personnelCodeQuery, agreementCollect.personnelCodeQuery) &&
        Objects.equals(this.preBirthHospitalName, agreementCollect.preBirthHospitalName) &&
        Objects.equals(this.recordTime, agreementCollect.recordTime) &&
        Objects.equals(this.remarks, agreementCollect.remarks) &&
        Objects.equals(this.salesmanCode, agreementCollect.salesmanCode) &&
        Objects.equals(this.salesmanName, agreementCollect.salesmanName) &&
        Objects.equals(this.searchBloodSureContextLine1, agreementCollect.searchBloodSureContextLine1) &&
        Objects.equals(this.searchBloodSureContextLine2, agreementCollect.searchBloodSureContextLine2) &&
        Objects.equals(this.searchBloodSureContextLine3, agreementCollect.searchBloodSureContextLine3) &&
        Objects.equals(this.updateBy, agreementCollect.updateBy) &&
        Objects.equals(this.updateTime, agreementCollect.updateTime) &&
        Objects.equals(this.vernesNumByDriver, agreementCollect.vernesNumByDriver) &&
        Objects.equals(this.vernesNumBySalesman, agreementCollect.vernesNumBySalesman) &&
        Objects.equals(this.vernesSecondNumByDriver, agreementCollect.vernesSecondNumByDriver) &&
        Objects.equals(this.vernesSecondNumBySalesman, agreementCollect.vernesSecondNumBySalesman) &&
        Objects.equals(this.hospitalSamplingPoint, agreementCollect.hospitalSamplingPoint) &&
        Objects.equals(this.bloodCollectionTubesNum, agreementCollect.bloodCollectionTubesNum) &&
        Objects.equals(this.vernesStatus, agreementCollect.vernesStatus);
  }

  /**
   * Folds the same 48 fields that equals compares into one int, so records that equals reports as
   * equal get equal hashes; since every setter can change the result, a record changed while held
   * in a HashSet or used as a HashMap key can no longer be found there.
   */
  @Override
  public int hashCode() {
    // seed 17, multiplier 31; the planned collection fields are not included
    Object[] values = {agreementCode, bloodBoxNumber, childBirthTimeByDriver, childBirthTimeBySalesman, collectCode, collectHospitalCode, collectHospitalName, collectStatus, collectStatusName, confirmDriverCode, createBy, createTime, currentStep, deleted, driverRemarks, driverSearchBloodSureContextLine1, driverSearchBloodSureContextLine2, driverSearchBloodSureContextLine3, fridgeTypeByDriver, fridgeTypeBySalesman, getBloodTime, hasCordBlood, hasUmbilicalBlood, id, keepType, matchStatus, motherNameByDriver, motherNameBySalesman, personnelCodeConfirm, personnelCodeGet, personnelCodeQuery, preBirthHospitalName, recordTime, remarks, salesmanCode, salesmanName, searchBloodSureContextLine1, searchBloodSureContextLine2, searchBloodSureContextLine3, updateBy, updateTime, vernesNumByDriver, vernesNumBySalesman, vernesSecondNumByDriver, vernesSecondNumBySalesman, hospitalSamplingPoint, bloodCollectionTubesNum, vernesStatus};
    // Each step multiplies the running value by 31 and adds the next field's hash, with null
    // adding 0 and int overflow wrapping silently; for example, if agreementCode hashes to 5 the
    // first step gives 31*17+5 = 532, and a null bloodBoxNumber then makes it 31*532 = 16492.
    int result = 17;
    // Position in the array matters, so moving a value from one field to another changes the
    // result; the array order must list exactly the fields equals compares.
    for (Object value : values) {
      result = 31 * result + (value == null ? 0 : value.hashCode());
    }
    return result;
  }


  /**
   * Builds a multi-line dump with a class header, one "name: value" line per compared field in the
   * equals order, and a closing brace; the planned-collection fields are not printed.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AgreementCollect {\n");
    
    // StringBuilder.append writes a null field as the text null, and Date fields use
    // Date.toString, so the output is for reading and is not meant to be parsed back.
    sb.append("  agreementCode: ").append(agreementCode).append("\n");
    sb.append("  bloodBoxNumber: ").append(bloodBoxNumber).append("\n");
    sb.append("  childBirthTimeByDriver: ").append(childBirthTimeByDriver).append("\n");
    sb.append("  childBirthTimeBySalesman: ").append(childBirthTimeBySalesman).append("\n");
    sb.append("  collectCode: ").append(collectCode).append("\n");
    sb.append("  collectHospitalCode: ").append(collectHospitalCode).append("\n");
    sb.append("  collectHospitalName: ").append(collectHospitalName).append("\n");
    sb.append("  collectStatus: ").append(collectStatus).append("\n");
    sb.append("  collectStatusName: ").append(collectStatusName).append("\n");
    sb.append("  confirmDriverCode: ").append(confirmDriverCode).append("\n");
    sb.append("  createBy: ").append(createBy).append("\n");
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  currentStep: ").append(currentStep).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  driverRemarks: ").append(driverRemarks).append("\n");
    sb.append("  driverSearchBloodSureContextLine1: ").append(driverSearchBloodSureContextLine1).append("\n");
    sb.append("  driverSearchBloodSureContextLine2: ").append(driverSearchBloodSureContextLine2).append("\n");
    sb.append("  driverSearchBloodSureContextLine3: ").append(driverSearchBloodSureContextLine3).append("\n");
    sb.append("  fridgeTypeByDriver: ").append(fridgeTypeByDriver).append("\n");
    sb.append("  fridgeTypeBySalesman: ").append(fridgeTypeBySalesman).append("\n");
    sb.append("  getBloodTime: ").append(getBloodTime).append("\n");
    sb.append("  hasCordBlood: ").append(hasCordBlood).append("\n");
    sb.append("  hasUmbilicalBlood: ").append(hasUmbilicalBlood).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  keepType: ").append(keepType).append("\n");
    sb.append("  matchStatus: ").append(matchStatus).append("\n");
    sb.append("  motherNameByDriver: ").append(motherNameByDriver).append("\n");
    sb.append("  motherNameBySalesman: ").append(motherNameBySalesman).append("\n");
    sb.append("  personnelCodeConfirm: ").append(personnelCodeConfirm).append("\n");
    sb.append("  personnelCodeGet: ").append(personnelCodeGet).append("\n");
    sb.append("  personnelCodeQuery: ").append(personnelCodeQuery).append("\n");
    sb.append("  preBirthHospitalName: ").append(preBirthHospitalName).append("\n");
    sb.append("  recordTime: ").append(recordTime).append("\n");
    sb.append("  remarks: ").append(remarks).append("\n");
    sb.append("  salesmanCode: ").append(salesmanCode).append("\n");
    sb.append("  salesmanName: ").append(salesmanName).append("\n");
    sb.append("  searchBloodSureContextLine1: ").append(searchBloodSureContextLine1).append("\n");
    sb.append("  searchBloodSureContextLine2: ").append(searchBloodSureContextLine2).append("\n");
    sb.append("  searchBloodSureContextLine3: ").append(searchBloodSureContextLine3).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("  vernesNumByDriver: ").append(vernesNumByDriver).append("\n");
    sb.append("  vernesNumBySalesman: ").append(vernesNumBySalesman).append("\n");
    sb.append("  vernesSecondNumByDriver: ").append(vernesSecondNumByDriver).append("\n");
    sb.append("  vernesSecondNumBySalesman: ").append(vernesSecondNumBySalesman).append("\n");
    sb.append("  hospitalSamplingPoint: ").append(hospitalSamplingPoint).append("\n");
    sb.append("  bloodCollectionTubesNum: ").append(bloodCollectionTubesNum).append("\n");
    sb.append("  vernesStatus: ").append(vernesStatus).append("\n");
    // Closes the block opened by the header line, so the result always ends with a brace followed
    // by a newline.
    sb.append("}\n");
    return sb.toString();
  }

}
