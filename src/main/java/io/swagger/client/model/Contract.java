/*
 * Holds one contract record as a mutable bean that Gson reads from and writes to JSON, with each
 * field tied to its JSON key by @SerializedName. The @ApiModelProperty annotations on the getters
 * only describe the properties for Swagger. Values come in through the setters or Gson and go out
 * through the getters or JSON. No method checks, converts or links one field to another, so fields
 * can be set in any order and most can stay null. Most flags and codes are Strings, money is
 * BigDecimal, and some times are Date while others are String. equals and hashCode use every
 * field, and toString renders them as indented lines.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * 合同表，对应客户每次签约申请
 */
@ApiModel(description = "合同表，对应客户每次签约申请")
public class Contract implements Serializable {

    @ApiModelProperty("审核人")
    public String getApplyBy() {
        // Returns the stored reference unchanged. Like most String properties here, it stays null
        // until a setter or Gson assigns a value, because the field starts as null.
        return applyBy;
    }@SerializedName("applyBy")
  private String applyBy = null;

    /**
     * Any input is stored as given, including null or text with stray spaces. equals then compares
     * it exactly, so "abc " and "abc" make two otherwise identical contracts unequal.
     */
    public void setApplyBy(String applyBy) {
        this.applyBy = applyBy;
    }

    /**
     * applyTime is plain text, unlike createTime, signTime and updateTime, which are Date. Its
     * format is whatever the sender supplied, and nothing in this class parses or checks it.
     */
    @ApiModelProperty("审核时间")
    public String getApplyTime() {
        return applyTime;
    }@SerializedName("applyTime")
  private String applyTime = null;

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * babyNumber is text, so compare it with string equality such as "2".equals(getBabyNumber()).
     * "2" and "02" are different values here, and nothing parses them as numbers.
     */
    @ApiModelProperty("胎儿数量(1：单胎 2：双胎 3：三胎 4：四胎)")
    public String getBabyNumber() {
        return babyNumber;
    }@SerializedName("babyNumber")
  private String babyNumber = null;

    public void setBabyNumber(String babyNumber) {
        this.babyNumber = babyNumber;
    }

    /**
     * Like the other 0/1 presence flags in this class, this is a String. A test such as
     * "1".equals(getBackBankCardStatus()) returns false for null, so an unset flag reads as
     * absent.
     */
    @ApiModelProperty("退款银行卡有无(0:无 1：有)")
    public String getBackBankCardStatus() {
        return backBankCardStatus;
    }@SerializedName("backBankCardStatus")
  private String backBankCardStatus = null;

    /**
     * Setting this flag leaves bankName, bankNum, bankAddress and bankPersonName untouched.
     * Keeping the flag and the card details in step is up to the caller.
     */
    public void setBackBankCardStatus(String backBankCardStatus) {
        this.backBankCardStatus = backBankCardStatus;
    }

    @ApiModelProperty("开户行")
    public String getBankAddress() {
        return bankAddress;
    }@SerializedName("bankAddress")
  private String bankAddress = null;

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    @ApiModelProperty("银行名称")
    public String getBankName() {
        return bankName;
    }@SerializedName("bankName")
  private String bankName = null;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The card number is kept as text, so leading zeros and long digit runs survive. A numeric
     * type would drop a leading zero, and a 19-digit value such as 9999999999999999999 is larger
     * than Long.MAX_VALUE.
     */
    @ApiModelProperty("银行卡号")
    public String getBankNum() {
        return bankNum;
    }@SerializedName("bankNum")
  private String bankNum = null;

    /**
     * The value is stored without trimming or removing spaces, so "1234 5678" and "12345678" are
     * different card numbers to equals and hashCode.
     */
    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    @ApiModelProperty("持卡人姓名")
    public String getBankPersonName() {
        return bankPersonName;
    }@SerializedName("bankPersonName")
  private String bankPersonName = null;

    public void setBankPersonName(String bankPersonName) {
        this.bankPersonName = bankPersonName;
    }

    /**
     * Independent of agreementCode. Setting a code does not raise this flag, and setting this flag
     * does not require a code.
     */
    @ApiModelProperty("条码信息有无(0:无 1：有)")
    public String getBarCodeStatus() {
        return barCodeStatus;
    }@SerializedName("barCodeStatus")
  private String barCodeStatus = null;

    public void setBarCodeStatus(String barCodeStatus) {
        this.barCodeStatus = barCodeStatus;
    }

    /**
     * The hospital code and the hospital name are separate fields. Changing one does not update
     * the other, and the same holds for the pre-birth and signing hospital pairs below.
     */
    @ApiModelProperty("生产医院编码")
    public String getBirthHospitalCode() {
        return birthHospitalCode;
    }@SerializedName("birthHospitalCode")
  private String birthHospitalCode = null;

    public void setBirthHospitalCode(String birthHospitalCode) {
        this.birthHospitalCode = birthHospitalCode;
    }

    @ApiModelProperty("生产医院名称")
    public String getBirthHospitalName() {
        return birthHospitalName;
    }@SerializedName("birthHospitalName")
  private String birthHospitalName = null;

    public void setBirthHospitalName(String birthHospitalName) {
        this.birthHospitalName = birthHospitalName;
    }

    /**
     * Stored apart from motherIdCard. Nothing in this class compares the two, so they can disagree
     * unless the caller checks them.
     */
    @ApiModelProperty("前端校验用身份证号码")
    public String getCheckIdCardNum() {
        return checkIdCardNum;
    }@SerializedName("checkIdCardNum")
  private String checkIdCardNum = null;

    public void setCheckIdCardNum(String checkIdCardNum) {
        this.checkIdCardNum = checkIdCardNum;
    }

    /**
     * Stored apart from motherMobile and partyAMobile, and no code here keeps them equal.
     */
    @ApiModelProperty("前端校验用手机号码")
    public String getCheckMobile() {
        return checkMobile;
    }@SerializedName("checkMobile")
  private String checkMobile = null;

    public void setCheckMobile(String checkMobile) {
        this.checkMobile = checkMobile;
    }

    @ApiModelProperty("知情同意书有无(0:无 1：有)")
    public String getConsentStatus() {
        return consentStatus;
    }@SerializedName("consentStatus")
  private String consentStatus = null;

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    /**
     * contractDate is a String rather than a Date. Its value is not parsed, and it is not tied to
     * createTime or signTime.
     */
    @ApiModelProperty("合同日期(普通合同->签字时存入当前日期，续签合同及其他同步合同->此字段需要erp传输过来)")
    public String getContractDate() {
        return contractDate;
    }@SerializedName("contractDate")
  private String contractDate = null;

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    @ApiModelProperty("创建人")
    public String getCreateBy() {
        return createBy;
    }@SerializedName("createBy")
  private String createBy = null;

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the Date object held in the field, not a copy. Changing it through the returned
     * reference changes this contract's equals and hashCode results, which breaks lookups if the
     * contract is already a key in a hash-based collection.
     */
    @ApiModelProperty("创建时间")
    public Date getCreateTime() {
        return createTime;
    }@SerializedName("createTime")
  private Date createTime = null;

    /**
     * The caller's Date object is stored as is. Later changes the caller makes to it show up in
     * this contract.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * deleted is only a text flag. A contract marked deleted is still an ordinary object here, and
     * no method filters on it or treats it differently.
     */
    @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
    public String getDeleted() {
        return deleted;
    }@SerializedName("deleted")
  private String deleted = null;

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    @ApiModelProperty("预产期年月日")
    public String getExpectedDateOfChildbirth() {
        return expectedDateOfChildbirth;
    }@SerializedName("expectedDateOfChildbirth")
  private String expectedDateOfChildbirth = null;

    public void setExpectedDateOfChildbirth(String expectedDateOfChildbirth) {
        this.expectedDateOfChildbirth = expectedDateOfChildbirth;
    }

    /**
     * Links the contract to a family by a bare id string. No object reference is held, and this
     * class never resolves the id.
     */
    @ApiModelProperty("家庭id")
    public String getFamilyId() {
        return familyId;
    }@SerializedName("familyId")
  private String familyId = null;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    @ApiModelProperty("礼品有无 (0:无 1：有)")
    public String getGiftStatus() {
        return giftStatus;
    }@SerializedName("giftStatus")
  private String giftStatus = null;

    public void setGiftStatus(String giftStatus) {
        this.giftStatus = giftStatus;
    }

    /**
     * 主键
     * @return id
     **/
    @ApiModelProperty("主键")
    public String getId() {
        // id counts in equals like every other field. Two contracts with the same id are still
        // unequal if any other field differs.
        return id;
    }

    public void setId(String id) {
        // Nothing stops id from being changed after the object is placed in a set or used as a map
        // key. Doing so changes its hash.
        this.id = id;
    }@SerializedName("id")
  private String id = null;

    @ApiModelProperty("身份证上传有无(0:无 1：有)")
    public String getIdCardStatus() {
        return idCardStatus;
    }@SerializedName("idCardStatus")
  private String idCardStatus = null;

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    @ApiModelProperty("是否完成补签代扣 （0：否 1：是）")
    public String getIfFinishSuppSign() {
        // Kept as "0"/"1" text, so compare it by string equality. The field does not depend on
        // multiRoomStatus.
        return ifFinishSuppSign;
    }@SerializedName("ifFinishSuppSign")
  private String ifFinishSuppSign = null;

    public void setIfFinishSuppSign(String ifFinishSuppSign) {
        this.ifFinishSuppSign = ifFinishSuppSign;
    }

    /**
     * 是否为解除合同
     * @return isRemoved
     **/
    @ApiModelProperty("是否为解除合同 （0：否 1：是）")
    public String getIsRemoved() {
        // The JSON key is "isRemoved", taken from the field's @SerializedName, whatever the
        // accessor is called.
        return isRemoved;
    }

    public void setIsRemoved(String isRemoved) {
        this.isRemoved = isRemoved;
    }@SerializedName("isRemoved")
  private String isRemoved = null;

    @ApiModelProperty("母亲身份证号码")
    public String getMotherIdCard() {
        // The identity number is text, so any trailing check letter and the full length are kept.
        // Nothing here validates the format.
        return motherIdCard;
    }@SerializedName("motherIdCard")
  private String motherIdCard = null;

    public void setMotherIdCard(String motherIdCard) {
        this.motherIdCard = motherIdCard;
    }

    @ApiModelProperty("母亲手机号码")
    public String getMotherMobile() {
        return motherMobile;
    }@SerializedName("motherMobile")
  private String motherMobile = null;

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    @ApiModelProperty("母亲姓名")
    public String getMotherName() {
        // Independent of partyA and partyAName. The mother and the signing party are stored
        // separately, even when they are the same person.
        return motherName;
    }@SerializedName("motherName")
  private String motherName = null;

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    @ApiModelProperty("批注")
    public String getNotes() {
        return notes;
    }@SerializedName("notes")
  private String notes = null;

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @ApiModelProperty("甲方")
    public String getPartyA() {
        // partyA and partyAName are separate fields, and setting one leaves the other as it was.
        return partyA;
    }@SerializedName("partyA")
  private String partyA = null;

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    /**
     * 甲方证件号(续签新增)
     * @return partyACardNum
     **/
    @ApiModelProperty("甲方证件号(续签新增)")
    public String getPartyACardNum() {
        // Stored as text with no link to partyACardType. Nothing checks that the number matches
        // the declared card type.
        return partyACardNum;
    }

    public void setPartyACardNum(String partyACardNum) {
        this.partyACardNum = partyACardNum;
    }@SerializedName("partyACardNum")
  private String partyACardNum = null;

    /**
     * 甲方出生日期(续签新增)
     * @return partyABirthday
     **/
    @ApiModelProperty("甲方出生日期(续签新增)")
    public String getPartyABirthday() {
        // A birthday held as text, not a Date, so no date arithmetic or format check takes place
        // here.
        return partyABirthday;
    }

    public void setPartyABirthday(String partyABirthday) {
        this.partyABirthday = partyABirthday;
    }@SerializedName("partyABirthday")
  private String partyABirthday = null;

    /**
     * 甲方证件类型(续签新增)
     * @return partyACardType
     **/
    @ApiModelProperty("甲方证件类型(续签新增)")
    public String getPartyACardType() {
        // The card type is kept as a free string. Any code set it uses is defined outside this
        // class.
        return partyACardType;
    }

    public void setPartyACardType(String partyACardType) {
        this.partyACardType = partyACardType;
    }@SerializedName("partyACardType")
  private String partyACardType = null;

    /**
     * 甲方手机号(续签新增)
     * @return partyAMobile
     **/
    @ApiModelProperty("甲方手机号(续签新增)")
    public String getPartyAMobile() {
        return partyAMobile;
    }

    public void setPartyAMobile(String partyAMobile) {
        this.partyAMobile = partyAMobile;
    }@SerializedName("partyAMobile")
  private String partyAMobile = null;

    /**
     * 甲方姓名(续签新增)
     * @return partyAName
     **/
    @ApiModelProperty("甲方姓名(续签新增)")
    public String getPartyAName() {
        return partyAName;
    }

    public void setPartyAName(String partyAName) {
        this.partyAName = partyAName;
    }@SerializedName("partyAName")
  private String partyAName = null;

    @ApiModelProperty("代扣银行卡上传有无(0:无 1：有)")
    public String getPayBankCardStatus() {
        // Independent of backBankCardStatus. The paying card and the refund card each have their
        // own presence flag.
        return payBankCardStatus;
    }@SerializedName("payBankCardStatus")
  private String payBankCardStatus = null;

    public void setPayBankCardStatus(String payBankCardStatus) {
        this.payBankCardStatus = payBankCardStatus;
    }

    @ApiModelProperty("支付有无(0:无 1：有)")
    public String getPaymentStatus() {
        // paymentStatus is not derived from the amounts. Setting unpaidAmount to zero does not set
        // this flag, and the flag does not change the amounts.
        return paymentStatus;
    }@SerializedName("paymentStatus")
  private String paymentStatus = null;

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    @ApiModelProperty("预产医院编码")
    public String getPreBirthHospitalCode() {
        // The expected-birth hospital is kept apart from the actual birth hospital, and neither is
        // copied into the other.
        return preBirthHospitalCode;
    }@SerializedName("preBirthHospitalCode")
  private String preBirthHospitalCode = null;

    public void setPreBirthHospitalCode(String preBirthHospitalCode) {
        this.preBirthHospitalCode = preBirthHospitalCode;
    }

    @ApiModelProperty("预产医院名称")
    public String getPreBirthHospitalName() {
        return preBirthHospitalName;
    }@SerializedName("preBirthHospitalName")
  private String preBirthHospitalName = null;

    public void setPreBirthHospitalName(String preBirthHospitalName) {
        this.preBirthHospitalName = preBirthHospitalName;
    }

    @ApiModelProperty("协议信息有无(0:无 1：有)")
    public String getProductStatus() {
        return productStatus;
    }@SerializedName("productStatus")
  private String productStatus = null;

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    @ApiModelProperty("产品类型 1脐血 2脐带 3双存")
    public String getProductType() {
        // The product type codes are single-character strings, so compare them with equals rather
        // than parsing them.
        return productType;
    }@SerializedName("productType")
  private String productType = null;

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @ApiModelProperty("是否为纸质协议(1电子协议 2纸质协议) 2021年5月21日")
    public String getProtocolSource() {
        // Source codes are text. Checking for a value means an exact string match, and null
        // matches nothing.
        return protocolSource;
    }@SerializedName("protocolSource")
  private String protocolSource = null;

    public void setProtocolSource(String protocolSource) {
        this.protocolSource = protocolSource;
    }

    /**
     * 实际金额
     * @return realAmount
     **/
    @ApiModelProperty("实际金额")
    public BigDecimal getRealAmount() {
        // BigDecimal.equals takes scale into account, so 100.0 and 100.00 make two contracts
        // unequal here. When comparing amounts yourself, use compareTo, which treats them as
        // equal.
        return realAmount;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }@SerializedName("realAmount")
  private BigDecimal realAmount = null;

    @ApiModelProperty("合同关联ID，用于续签补充协议")
    public String getRefContractId() {
        // Refers to another contract only by its id string. Loading or checking that contract is
        // left to the caller, and a dangling id is accepted.
        return refContractId;
    }@SerializedName("refContractId")
  private String refContractId = null;

    public void setRefContractId(String refContractId) {
        this.refContractId = refContractId;
    }

    @ApiModelProperty("销售人员编码")
    public String getSalesmanCode() {
        // The salesperson code, name and phone are three independent fields, and none is looked up
        // from another.
        return salesmanCode;
    }@SerializedName("salesmanCode")
  private String salesmanCode = null;

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    @ApiModelProperty("销售人员名称")
    public String getSalesmanName() {
        return salesmanName;
    }@SerializedName("salesmanName")
  private String salesmanName = null;

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    @ApiModelProperty("销售人员电话")
    public String getSalesmanPhone() {
        return salesmanPhone;
    }@SerializedName("salesmanPhone")
  private String salesmanPhone = null;

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    /**
     * 签名来源
     * @return signFrom
     **/
    @ApiModelProperty("签名来源")
    public String getSignFrom() {
        // Plain text with no fixed set of values enforced here.
        return signFrom;
    }

    public void setSignFrom(String signFrom) {
        this.signFrom = signFrom;
    }
    /**
     * This annotation sits on its own line but binds the same way as the others, mapping the next
     * field to the JSON key "signFrom".
     */
    @SerializedName("signFrom")
  private String signFrom = null;

    @ApiModelProperty("签约医院编码")
    public String getSignHospitalCode() {
        return signHospitalCode;
    }@SerializedName("signHospitalCode")
  private String signHospitalCode = null;

    public void setSignHospitalCode(String signHospitalCode) {
        this.signHospitalCode = signHospitalCode;
    }

    @ApiModelProperty("签约医院名称")
    public String getSignHospitalName() {
        return signHospitalName;
    }@SerializedName("signHospitalName")
  private String signHospitalName = null;

    public void setSignHospitalName(String signHospitalName) {
        this.signHospitalName = signHospitalName;
    }

    @ApiModelProperty("签名有无(0:无 1：有)")
    public String getSignStatus() {
        // signStatus and signTime are not kept in step. A "1" flag with a null signTime, or the
        // reverse, is accepted.
        return signStatus;
    }@SerializedName("signStatus")
  private String signStatus = null;

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    @ApiModelProperty("签名时间")
    public Date getSignTime() {
        // Returns the stored Date itself, so changing the returned object changes this contract,
        // as with createTime.
        return signTime;
    }@SerializedName("signTime")
  private Date signTime = null;

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    /**
     * 协议状态 10：待续约 1：待完善 2：已审核 3：变更中 4：已变更 5：已签约 6：已付款  7：已采集（已查血） 8：已取血 9：已到库  11:检测完结  15:已预约
     * @return status
     **/
    @ApiModelProperty("协议状态 10：待续约 1：待完善 2：已审核 3：变更中 4：已变更 5：已签约 6：已付款  7：已采集（已查血） 8：已取血 9：已到库  11:检测完结  15:已预约")
    public String getStatus() {
        // Status codes are strings of one or two digits. Sorting them as text puts "10" before
        // "2", so use exact string equality for tests, and parse the value first if an order is
        // needed.
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }@SerializedName("status")
  private String status = null;

    @ApiModelProperty("合同总额")
    public BigDecimal getTotalAmount() {
        // Nothing here computes one amount from another. For example, totalAmount 100 with
        // realAmount 60 leaves unpaidAmount at whatever was set, not 40.
        return totalAmount;
    }@SerializedName("totalAmount")
  private BigDecimal totalAmount = null;

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 协议类型 （协议类型 （12：自体 1：公库 2：签约未采集解除 3：制备前废弃解除 4：制备后废弃解除 5：冻存后废弃解除 6：继续冻存协议 7：公转自 8：自转公 9：续签协议 10：公库废弃 11：未采集采集不成功  13:未检测主动放弃  14：续签解除  15：续签合同超过15天自动解除 16: 纸质协议 17：续签补充协议 20：制备前废弃解除  21：甲方主动放弃解除 22、续存公库 25、成人免疫 26-采集前放弃、27-取血前放弃、28-取血后放弃、29-细胞数量不足、30-健康情况不满足
     * @return type
     **/
    @ApiModelProperty("协议类型 （协议类型 （12：自体 1：公库 2：签约未采集解除 3：制备前废弃解除 4：制备后废弃解除 5：冻存后废弃解除 6：继续冻存协议 " +
            "7：公转自 8：自转公 9：续签协议 10：公库废弃 11：未采集采集不成功  13:未检测主动放弃  14：续签解除  15：续签合同超过15天自动解除 16: 纸质协议 " +
            "17：续签补充协议 20：制备前废弃解除  21：甲方主动放弃解除 22、续存公库 25、成人免疫 " +
            "26-采集前放弃、27-取血前放弃、28-取血后放弃、29-细胞数量不足、30-健康情况不满足")
    public String getType() {
        // Unlike most String fields, type starts as an empty string, so this getter is non-null on
        // a new object. Gson creates instances through the no-arg constructor, so a JSON object
        // with no "type" key keeps that starting value.
        return type;
    }

    /**
     * Accepts null, which replaces the non-null starting value. After that, getType can return
     * null.
     */
    public void setType(String type) {
        this.type = type;
    }@SerializedName("type")
  private String type = "";

    @ApiModelProperty("未支付金额")
    public BigDecimal getUnpaidAmount() {
        // May be null, which is different from zero. Check for null before calling arithmetic
        // methods such as subtract, which throw NullPointerException on a null receiver.
        return unpaidAmount;
    }@SerializedName("unpaidAmount")
  private BigDecimal unpaidAmount = null;

    public void setUnpaidAmount(BigDecimal unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    @ApiModelProperty("更新人")
    public String getUpdateBy() {
        // Like updateTime, updateBy is never set automatically. It only changes when a setter or
        // Gson assigns it.
        return updateBy;
    }@SerializedName("updateBy")
  private String updateBy = null;

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    @ApiModelProperty("更新时间")
    public Date getUpdateTime() {
        return updateTime;
    }@SerializedName("updateTime")
  private Date updateTime = null;

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @ApiModelProperty("基本信息有无(0:无 1：有)")
    public String getUserInfoStatus() {
        return userInfoStatus;
    }@SerializedName("userInfoStatus")
  private String userInfoStatus = null;

    public void setUserInfoStatus(String userInfoStatus) {
        this.userInfoStatus = userInfoStatus;
    }

    @ApiModelProperty("版本")
    public Integer getVersion() {
        // version is a boxed Integer that starts as null. Unboxing it to int before it is set
        // throws NullPointerException.
        return version;
    }@SerializedName("version")
  private Integer version = null;

    public void setVersion(Integer version) {
        this.version = version;
    }

    @ApiModelProperty("生产医院类型")
    public String getBirthHospitalType() {
        return birthHospitalType;
    }

    public void setBirthHospitalType(String birthHospitalType) {
        this.birthHospitalType = birthHospitalType;
    }@SerializedName("birthHospitalType")
  private String birthHospitalType = null;

    @ApiModelProperty("是否显示按钮")
    public Boolean getDisplayButton() {
        // The field is a primitive boolean, so this getter autoboxes it and never returns null. On
        // a new object it returns true.
        return displayButton;
    }

    /**
     * The Boolean argument is unboxed into the primitive field. Passing null throws
     * NullPointerException, and nothing is stored.
     */
    public void setDisplayButton(Boolean displayButton) {
        this.displayButton = displayButton;
    }@SerializedName("displayButton")
  private boolean displayButton = true;

    @ApiModelProperty("是否显示按钮-补签多份")
    public Boolean getDisplayMultiRoomButton() {
        // Backed by a primitive that starts as true, so the result is never null.
        return displayMultiRoomButton;
    }

    /**
     * As with setDisplayButton, a null argument fails when unboxed, so callers must pass true or
     * false.
     */
    public void setDisplayMultiRoomButton(Boolean displayMultiRoomButton) {
        this.displayMultiRoomButton = displayMultiRoomButton;
    }@SerializedName("displayMultiRoomButton")
  private boolean displayMultiRoomButton = true;

    /**
     * 补签多份状态·0-未发起补签多份·1-已发起补签多份·2-补签多份已签字·3-补签多份已支付
     * @return multiRoomStatus
     **/
    @ApiModelProperty("补签多份状态·0-未发起补签多份·1-已发起补签多份·2-补签多份已签字·3-补签多份已支付")
    public String getmultiRoomStatus() {
        // Gson maps the field, so the JSON key is "multiRoomStatus" regardless of this accessor's
        // spelling. A tool that maps getters may see a different property name.
        return multiRoomStatus;
    }

    public void setMultiRoomStatus(String multiRoomStatus) {
        this.multiRoomStatus = multiRoomStatus;
    }@SerializedName("multiRoomStatus")
  private String multiRoomStatus = null;

    /**
     * 待补签份数
     * @return pendingSignatureCount
     **/
    @ApiModelProperty("待补签份数")
    public String getPendingSignatureCount() {
        // The count is text. Arithmetic needs Integer.parseInt, which throws NumberFormatException
        // for null or non-digit text, so check the value before parsing.
        return pendingSignatureCount;
    }

    public void setPendingSignatureCount(String pendingSignatureCount) {
        this.pendingSignatureCount = pendingSignatureCount;
    }@SerializedName("pendingSignatureCount")
  private String pendingSignatureCount = null;

    /**
     * true包含
     * @return includeMultiRoom
     **/
    @ApiModelProperty("true包含")
    public Boolean getIncludeMultiRoom() {
        // Autoboxes a primitive that starts as false, so callers never get null from it.
        return includeMultiRoom;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException before any assignment.
     */
    public void setIncludeMultiRoom(Boolean includeMultiRoom) {
        this.includeMultiRoom = includeMultiRoom;
    }@SerializedName("includeMultiRoom")
  private boolean includeMultiRoom = false;

    /**
     * 免疫健康征询答案
     * @return healthAnswer
     **/
    @ApiModelProperty("免疫健康征询答案")
    public String getHealthAnswer() {
        // The health answers are one opaque string. Any structure inside it is not parsed or
        // checked here.
        return healthAnswer;
    }

    public void setHealthAnswer(String healthAnswer) {
        this.healthAnswer = healthAnswer;
    }@SerializedName("healthAnswer")
  private String healthAnswer = null;

    @ApiModelProperty("免疫- 补采状态 2(0:初始值、1:无需补采、2:需要补采、3:已预约补采、4:补采完成)")
    public String getReCollectStatus() {
        // Held as text codes, independent of status. Moving to a new recollection stage does not
        // change the main contract status.
        return reCollectStatus;
    }

    public void setReCollectStatus(String reCollectStatus) {
        this.reCollectStatus = reCollectStatus;
    }@SerializedName("reCollectStatus")
  private String reCollectStatus = null;

    /**
     * true大于
     * @return agreementCollectOver60Days
     **/
    @ApiModelProperty("true大于")
    public boolean isAgreementCollectOver60Days() {
        // Both the field and this accessor use primitive boolean, so neither null nor boxing is
        // involved. The flag is not computed from any date here and only reflects what was set or
        // received.
        return agreementCollectOver60Days;
    }

    public void setAgreementCollectOver60Days(boolean agreementCollectOver60Days) {
        this.agreementCollectOver60Days = agreementCollectOver60Days;
    }@SerializedName("agreementCollectOver60Days")
  private boolean agreementCollectOver60Days = false;

    /**
     * 协议条码
     * @return agreementCode
     **/
    @ApiModelProperty("协议条码")
    public String getAgreementCode() {
        // The agreement code is free text with no format check. It counts in equals, so a changed
        // code makes the contract unequal to its earlier copy.
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }@SerializedName("agreementCode")
  private String agreementCode = null;


    /**
     * Compares by value instead of identity, so two contracts built from the same JSON compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        // Shortcut for the same reference. This also keeps reflexivity true without walking every
        // field.
        if (this == o) {
            return true;
        }
        // Rejects null and any other runtime class before the cast below, so the cast cannot
        // throw. Because it uses getClass, a subclass instance never equals a plain Contract even
        // with the same values, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Contract contract = (Contract) o;
        // The && chain stops at the first mismatch. Objects.equals counts two nulls as equal and
        // null against a value as unequal. Date fields match on identical milliseconds, and the
        // primitive booleans are autoboxed. A new field must be added both here and in hashCode.
        return Objects.equals(this.applyBy, contract.applyBy) &&
                Objects.equals(this.applyTime, contract.applyTime) &&
                Objects.equals(this.babyNumber, contract.babyNumber) &&
                Objects.equals(this.backBankCardStatus, contract.backBankCardStatus) &&
                Objects.equals(this.bankAddress, contract.bankAddress) &&
                Objects.equals(this.bankName, contract.bankName) &&
                Objects.equals(this.bankNum, contract.bankNum) &&
                Objects.equals(this.bankPersonName, contract.bankPersonName) &&
                Objects.equals(this.barCodeStatus, contract.barCodeStatus) &&
                Objects.equals(this.birthHospitalCode, contract.birthHospitalCode) &&
                Objects.equals(this.birthHospitalName, contract.birthHospitalName) &&
                Objects.equals(this.checkIdCardNum, contract.checkIdCardNum) &&
                Objects.equals(this.checkMobile, contract.checkMobile) &&
                Objects.equals(this.consentStatus, contract.consentStatus) &&
                Objects.equals(this.contractDate, contract.contractDate) &&
                Objects.equals(this.createBy, contract.createBy) &&
                Objects.equals(this.createTime, contract.createTime) &&
                Objects.equals(this.deleted, contract.deleted) &&
                Objects.equals(this.expectedDateOfChildbirth, contract.expectedDateOfChildbirth) &&
                Objects.equals(this.familyId, contract.familyId) &&
                Objects.equals(this.giftStatus, contract.giftStatus) &&
                Objects.equals(this.id, contract.id) &&
                Objects.equals(this.idCardStatus, contract.idCardStatus) &&
                Objects.equals(this.ifFinishSuppSign, contract.ifFinishSuppSign) &&
                Objects.equals(this.isRemoved, contract.isRemoved) &&
                Objects.equals(this.motherIdCard, contract.motherIdCard) &&
                Objects.equals(this.motherMobile, contract.motherMobile) &&
                Objects.equals(this.motherName, contract.motherName) &&
                Objects.equals(this.notes, contract.notes) &&
                Objects.equals(this.partyA, contract.partyA) &&
                Objects.equals(this.partyACardNum, contract.partyACardNum) &&
                Objects.equals(this.partyABirthday, contract.partyABirthday) &&
                Objects.equals(this.partyACardType, contract.partyACardType) &&
                Objects.equals(this.partyAMobile, contract.partyAMobile) &&
                Objects.equals(this.partyAName, contract.partyAName) &&
                Objects.equals(this.payBankCardStatus, contract.payBankCardStatus) &&
                Objects.equals(this.paymentStatus, contract.paymentStatus) &&
                Objects.equals(this.preBirthHospitalCode, contract.preBirthHospitalCode) &&
                Objects.equals(this.preBirthHospitalName, contract.preBirthHospitalName) &&
                Objects.equals(this.productStatus, contract.productStatus) &&
                Objects.equals(this.productType, contract.productType) &&
                Objects.equals(this.protocolSource, contract.protocolSource) &&
                Objects.equals(this.realAmount, contract.realAmount) &&
                Objects.equals(this.refContractId, contract.refContractId) &&
                Objects.equals(this.salesmanCode, contract.salesmanCode) &&
                Objects.equals(this.salesmanName, contract.salesmanName) &&
                Objects.equals(this.salesmanPhone, contract.salesmanPhone) &&
                Objects.equals(this.signFrom, contract.signFrom) &&
                Objects.equals(this.signHospitalCode, contract.signHospitalCode) &&
                Objects.equals(this.signHospitalName, contract.signHospitalName) &&
                Objects.equals(this.signStatus, contract.signStatus) &&
                Objects.equals(this.signTime, contract.signTime) &&
                Objects.equals(this.status, contract.status) &&
                Objects.equals(this.totalAmount, contract.totalAmount) &&
                Objects.equals(this.type, contract.type) &&
                Objects.equals(this.unpaidAmount, contract.unpaidAmount) &&
                Objects.equals(this.updateBy, contract.updateBy) &&
                Objects.equals(this.updateTime, contract.updateTime) &&
                Objects.equals(this.userInfoStatus, contract.userInfoStatus) &&
                Objects.equals(this.multiRoomStatus, contract.multiRoomStatus) &&
                Objects.equals(this.pendingSignatureCount, contract.pendingSignatureCount) &&
                Objects.equals(this.version, contract.version) &&
                Objects.equals(this.birthHospitalType, contract.birthHospitalType) &&
                Objects.equals(this.healthAnswer, contract.healthAnswer) &&
                Objects.equals(this.reCollectStatus, contract.reCollectStatus) &&
                Objects.equals(this.agreementCode, contract.agreementCode) &&
                Objects.equals(this.displayButton, contract.displayButton) &&
                Objects.equals(this.includeMultiRoom, contract.includeMultiRoom) &&
                Objects.equals(this.displayMultiRoomButton, contract.displayMultiRoomButton) &&
                Objects.equals(this.agreementCollectOver60Days, contract.agreementCollectOver60Days);
    }

    /**
     * Mixes the same fields that equals compares, so equal contracts always get equal hashes. With
     * applyBy and applyTime null, the first steps give 31 × 17 + 0 = 527, then 31 × 527 + 0 =
     * 16337. Later steps overflow int and wrap silently, which is expected.
     */
    @Override
    public int hashCode() {
        // seed 17, factor 31; booleans count as 1 or 0
        int result = 17;
        // Objects.hashCode returns 0 for null, so unset fields still shift the running value by
        // the multiply but add nothing.
        result = 31 * result + Objects.hashCode(applyBy);
        result = 31 * result + Objects.hashCode(applyTime);
        result = 31 * result + Objects.hashCode(babyNumber);
        result = 31 * result + Objects.hashCode(backBankCardStatus);
        result = 31 * result + Objects.hashCode(bankAddress);
        result = 31 * result + Objects.hashCode(bankName);
        result = 31 * result + Objects.hashCode(bankNum);
        result = 31 * result + Objects.hashCode(bankPersonName);
        result = 31 * result + Objects.hashCode(barCodeStatus);
        result = 31 * result + Objects.hashCode(birthHospitalCode);
        result = 31 * result + Objects.hashCode(birthHospitalName);
        result = 31 * result + Objects.hashCode(checkIdCardNum);
        result = 31 * result + Objects.hashCode(checkMobile);
        result = 31 * result + Objects.hashCode(consentStatus);
        result = 31 * result + Objects.hashCode(contractDate);
        result = 31 * result + Objects.hashCode(createBy);
        result = 31 * result + Objects.hashCode(createTime);
        result = 31 * result + Objects.hashCode(deleted);
        result = 31 * result + Objects.hashCode(expectedDateOfChildbirth);
        result = 31 * result + Objects.hashCode(familyId);
        result = 31 * result + Objects.hashCode(giftStatus);
        result = 31 * result + Objects.hashCode(id);
        result = 31 * result + Objects.hashCode(idCardStatus);
        result = 31 * result + Objects.hashCode(ifFinishSuppSign);
        result = 31 * result + Objects.hashCode(isRemoved);
        result = 31 * result + Objects.hashCode(motherIdCard);
        result = 31 * result + Objects.hashCode(motherMobile);
        result = 31 * result + Objects.hashCode(motherName);
        result = 31 * result + Objects.hashCode(notes);
        result = 31 * result + Objects.hashCode(partyA);
        result = 31 * result + Objects.hashCode(partyACardNum);
        result = 31 * result + Objects.hashCode(partyABirthday);
        result = 31 * result + Objects.hashCode(partyACardType);
        result = 31 * result + Objects.hashCode(partyAMobile);
        result = 31 * result + Objects.hashCode(partyAName);
        result = 31 * result + Objects.hashCode(payBankCardStatus);
        result = 31 * result + Objects.hashCode(paymentStatus);
        result = 31 * result + Objects.hashCode(preBirthHospitalCode);
        result = 31 * result + Objects.hashCode(preBirthHospitalName);
        result = 31 * result + Objects.hashCode(productStatus);
        result = 31 * result + Objects.hashCode(productType);
        result = 31 * result + Objects.hashCode(protocolSource);
        result = 31 * result + Objects.hashCode(realAmount);
        result = 31 * result + Objects.hashCode(refContractId);
        result = 31 * result + Objects.hashCode(salesmanCode);
        result = 31 * result + Objects.hashCode(salesmanName);
        result = 31 * result + Objects.hashCode(salesmanPhone);
        result = 31 * result + Objects.hashCode(signFrom);
        result = 31 * result + Objects.hashCode(signHospitalCode);
        result = 31 * result + Objects.hashCode(signHospitalName);
        result = 31 * result + Objects.hashCode(signStatus);
        result = 31 * result + Objects.hashCode(signTime);
        result = 31 * result + Objects.hashCode(status);
        result = 31 * result + Objects.hashCode(totalAmount);
        result = 31 * result + Objects.hashCode(type);
        result = 31 * result + Objects.hashCode(unpaidAmount);
        result = 31 * result + Objects.hashCode(updateBy);
        result = 31 * result + Objects.hashCode(updateTime);
        result = 31 * result + Objects.hashCode(userInfoStatus);
        result = 31 * result + Objects.hashCode(multiRoomStatus);
        result = 31 * result + Objects.hashCode(pendingSignatureCount);
        result = 31 * result + Objects.hashCode(version);
        result = 31 * result + Objects.hashCode(birthHospitalType);
        result = 31 * result + Objects.hashCode(healthAnswer);
        result = 31 * result + Objects.hashCode(reCollectStatus);
        result = 31 * result + Objects.hashCode(agreementCode);
        // The four primitive flags come last. Reordering any of these lines changes the resulting
        // numbers but not the rule that equal contracts hash alike.
        result = 31 * result + (displayButton ? 1 : 0);
        result = 31 * result + (includeMultiRoom ? 1 : 0);
        result = 31 * result + (displayMultiRoomButton ? 1 : 0);
        result = 31 * result + (agreementCollectOver60Days ? 1 : 0);
        return result;
    }


    /**
     * Builds readable multi-line text, one indented "name: value" line per listed field, for logs
     * and debugging. It is not meant to be parsed back.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The output starts like "class Contract {", followed by lines such as "  applyBy: null".
        sb.append("class Contract {\n");

        // StringBuilder.append writes the four characters "null" for a null String, so unset
        // fields show up rather than being skipped.
        sb.append("  applyBy: ").append(applyBy).append("\n");
        sb.append("  applyTime: ").append(applyTime).append("\n");
        sb.append("  babyNumber: ").append(babyNumber).append("\n");
        sb.append("  backBankCardStatus: ").append(backBankCardStatus).append("\n");
        sb.append("  bankAddress: ").append(bankAddress).append("\n");
        sb.append("  bankName: ").append(bankName).append("\n");
        sb.append("  bankNum: ").append(bankNum).append("\n");
        sb.append("  bankPersonName: ").append(bankPersonName).append("\n");
        sb.append("  barCodeStatus: ").append(barCodeStatus).append("\n");
        sb.append("  birthHospitalCode: ").append(birthHospitalCode).append("\n");
        sb.append("  birthHospitalName: ").append(birthHospitalName).append("\n");
        sb.append("  checkIdCardNum: ").append(checkIdCardNum).append("\n");
        sb.append("  checkMobile: ").append(checkMobile).append("\n");
        sb.append("  consentStatus: ").append(consentStatus).append("\n");
        sb.append("  contractDate: ").append(contractDate).append("\n");
        sb.append("  createBy: ").append(createBy).append("\n");
        sb.append("  createTime: ").append(createTime).append("\n");
        sb.append("  deleted: ").append(deleted).append("\n");
        sb.append("  expectedDateOfChildbirth: ").append(expectedDateOfChildbirth).append("\n");
        sb.append("  familyId: ").append(familyId).append("\n");
        sb.append("  giftStatus: ").append(giftStatus).append("\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  idCardStatus: ").append(idCardStatus).append("\n");
        sb.append("  ifFinishSuppSign: ").append(ifFinishSuppSign).append("\n");
        sb.append("  isRemoved: ").append(isRemoved).append("\n");
        sb.append("  motherIdCard: ").append(motherIdCard).append("\n");
        sb.append("  motherMobile: ").append(motherMobile).append("\n");
        sb.append("  motherName: ").append(motherName).append("\n");
        sb.append("  notes: ").append(notes).append("\n");
        sb.append("  partyA: ").append(partyA).append("\n");
        sb.append("  partyACardNum: ").append(partyACardNum).append("\n");
        sb.append("  partyACardType: ").append(partyACardType).append("\n");
        sb.append("  partyAMobile: ").append(partyAMobile).append("\n");
        sb.append("  partyAName: ").append(partyAName).append("\n");
        sb.append("  payBankCardStatus: ").append(payBankCardStatus).append("\n");
        sb.append("  paymentStatus: ").append(paymentStatus).append("\n");
        sb.append("  preBirthHospitalCode: ").append(preBirthHospitalCode).append("\n");
        sb.append("  preBirthHospitalName: ").append(preBirthHospitalName).append("\n");
        sb.append("  productStatus: ").append(productStatus).append("\n");
        sb.append("  productType: ").append(productType).append("\n");
        sb.append("  protocolSource: ").append(protocolSource).append("\n");
        // BigDecimal values print through their own toString, which keeps scale, so 100.00 prints
        // as 100.00.
        sb.append("  realAmount: ").append(realAmount).append("\n");
        sb.append("  refContractId: ").append(refContractId).append("\n");
        sb.append("  salesmanCode: ").append(salesmanCode).append("\n");
        sb.append("  salesmanName: ").append(salesmanName).append("\n");
        sb.append("  salesmanPhone: ").append(salesmanPhone).append("\n");
        sb.append("  signFrom: ").append(signFrom).append("\n");
        sb.append("  signHospitalCode: ").append(signHospitalCode).append("\n");
        sb.append("  signHospitalName: ").append(signHospitalName).append("\n");
        sb.append("  signStatus: ").append(signStatus).append("\n");
        // A Date prints through Date.toString, which uses the JVM's default time zone, so the same
        // contract can print differently on machines set to different zones.
        sb.append("  signTime: ").append(signTime).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  totalAmount: ").append(totalAmount).append("\n");
        sb.append("  type: ").append(type).append("\n");
        sb.append("  unpaidAmount: ").append(unpaidAmount).append("\n");
        sb.append("  updateBy: ").append(updateBy).append("\n");
        sb.append("  updateTime: ").append(updateTime).append("\n");
        sb.append("  userInfoStatus: ").append(userInfoStatus).append("\n");
        sb.append("  multiRoomStatus: ").append(multiRoomStatus).append("\n");
        sb.append("  pendingSignatureCount: ").append(pendingSignatureCount).append("\n");
        sb.append("  version: ").append(version).append("\n");
        sb.append("  birthHospitalType: ").append(birthHospitalType).append("\n");
        // Primitive booleans print as true or false and never as null.
        sb.append("  displayButton: ").append(displayButton).append("\n");
        sb.append("  includeMultiRoom: ").append(includeMultiRoom).append("\n");
        sb.append("  displayMultiRoomButton: ").append(displayMultiRoomButton).append("\n");
        sb.append("  agreementCollectOver60Days: ").append(agreementCollectOver60Days).append("\n");
        // Closes the block with a trailing newline, so consecutive outputs in a log stay on
        // separate lines.
        sb.append("}\n");
        return sb.toString();
    }

}
