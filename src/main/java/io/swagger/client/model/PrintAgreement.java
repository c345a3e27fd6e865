/*
 * Holds one agreement record as listed for barcode printing. It is a plain mutable bean: Gson
 * reads it from and writes it to JSON using the @SerializedName keys, and the swagger annotations
 * on the getters only document each property. There is no logic beyond field access. Each getter
 * returns its field and each setter overwrites it, so no call order is required and no value is
 * checked. Most status-like properties are strings holding small codes such as "0" and "1", money
 * values are BigDecimal, and timestamps are either Date or raw strings. Nothing is synchronized,
 * so a caller that shares one instance across threads must provide its own ordering.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 打印条码列表，对应合同表
 */
@ApiModel(description = "打印条码列表，对应合同表")
public class PrintAgreement implements Serializable {

    /**
     * Each reference field starts as null or as an empty string. The class keeps Java's implicit
     * no-argument constructor, so Gson runs these initializers, and a key missing from the JSON
     * leaves the initial value in place.
     */
    @SerializedName("applyBy")
    private String applyBy = null;
    /**
     * Kept as a raw string, unlike createTime and the other Date fields, so the text passes
     * through exactly as received and no date parsing happens in this class.
     */
    @SerializedName("applyTime")
    private String applyTime = null;

    /**
     * The fetus count is held as text, for example "2" for twins. Compare it with String.equals,
     * because == on strings tests identity, not content.
     */
    @SerializedName("babyNumber")
    private String babyNumber = null;


    /**
     * The "...Status" presence flags in this class use "0" for absent and "1" for present. Null
     * means the flag was never set or was not sent, which is a third state that callers must
     * handle apart from "0".
     */
    @SerializedName("backBankCardStatus")
    private String backBankCardStatus = null;

    @SerializedName("bankAddress")
    private String bankAddress = null;

    @SerializedName("bankName")
    private String bankName = null;

    /**
     * Kept as a String, so leading zeros and digit runs longer than a long can hold survive
     * unchanged.
     */
    @SerializedName("bankNum")
    private String bankNum = null;

    @SerializedName("bankPersonName")
    private String bankPersonName = null;

    @SerializedName("barCodeStatus")
    private String barCodeStatus = null;

    @SerializedName("birthHospitalCode")
    private String birthHospitalCode = null;

    @SerializedName("birthHospitalName")
    private String birthHospitalName = null;

    /**
     * Stored separately from motherIdCard and motherMobile. Setting one pair never updates the
     * other, so any comparison between them is up to the caller.
     */
    @SerializedName("checkIdCardNum")
    private String checkIdCardNum = null;

    @SerializedName("checkMobile")
    private String checkMobile = null;

    @SerializedName("consentStatus")
    private String consentStatus = null;

    /**
     * Held as text rather than a Date, so whatever format the sender uses is kept as is and is
     * never validated here.
     */
    @SerializedName("contractDate")
    private String contractDate = null;

    @SerializedName("createBy")
    private String createBy = null;

    /**
     * The getter returns this same Date object, not a copy, because java.util.Date is mutable.
     * Calling setTime on the returned value therefore changes this record too.
     */
    @SerializedName("createTime")
    private Date createTime = null;

    /**
     * This is a soft-delete marker in string form, "0" or "1". Nothing in this class filters out
     * records that are marked deleted.
     */
    @SerializedName("deleted")
    private String deleted = null;

    @SerializedName("expectedDateOfChildbirth")
    private String expectedDateOfChildbirth = null;

    @SerializedName("familyId")
    private String familyId = null;

    @SerializedName("giftStatus")
    private String giftStatus = null;

    /**
     * This is the primary key as a string. Equality between two records is not based on it,
     * because equals and hashCode are not overridden and Object identity applies.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("idCardStatus")
    private String idCardStatus = null;
    /**
     * 是否完成补签代扣 （0：否 1：是）
     */
    @SerializedName("ifFinishSuppSign")
    private String ifFinishSuppSign = null;
    /**
     * 是否为解除合同 （0：否 1：是）
     */
    @SerializedName("isRemoved")
    private String isRemoved = null;

    @SerializedName("motherIdCard")
    private String motherIdCard = null;

    @SerializedName("motherMobile")
    private String motherMobile = null;

    @SerializedName("motherName")
    private String motherName = null;

    @SerializedName("notes")
    private String notes = null;

    @SerializedName("partyA")
    private String partyA = null;

    /**
     * This is one of four fields that start as "" instead of null; the others are partyAName, type
     * and agreementCode. A fresh instance returns "" from its getter, but the setter accepts null,
     * so callers cannot rely on a non-null value after a set.
     */
    @SerializedName("partyACardNum")
    private String partyACardNum = "";

    @SerializedName("partyACardType")
    private String partyACardType = null;

    @SerializedName("partyAMobile")
    private String partyAMobile = null;

    /**
     * The default of "" lets a fresh object's party A name be concatenated or measured with
     * length() without a null check, until a setter replaces it.
     */
    @SerializedName("partyAName")
    private String partyAName = "";

    @SerializedName("payBankCardStatus")
    private String payBankCardStatus = null;


    @SerializedName("paymentStatus")
    private String paymentStatus = null;

    @SerializedName("preBirthHospitalCode")
    private String preBirthHospitalCode = null;

    @SerializedName("preBirthHospitalName")
    private String preBirthHospitalName = null;

    @SerializedName("productStatus")
    private String productStatus = null;

    @SerializedName("productType")
    private String productType = null;


    /**
     * 是否为纸质协议(1电子协议 2纸质协议)
     */
    @SerializedName("protocolSource")
    private String protocolSource = null;

    /**
     * Money is held as BigDecimal so decimal amounts keep their exact digits. Compare amounts with
     * compareTo, because equals also compares scale: 10.0 and 10.00 are not equal under equals,
     * but compareTo returns 0 for them.
     */
    @SerializedName("realAmount")
    private BigDecimal realAmount = null;

    @SerializedName("refContractId")
    private String refContractId = null;

    @SerializedName("salesmanCode")
    private String salesmanCode = null;

    @SerializedName("salesmanName")
    private String salesmanName = null;

    @SerializedName("salesmanPhone")
    private String salesmanPhone = null;

    @SerializedName("signFrom")
    private String signFrom = null;

    @SerializedName("signHospitalCode")
    private String signHospitalCode = null;

    @SerializedName("signHospitalName")
    private String signHospitalName = null;

    @SerializedName("signStatus")
    private String signStatus = null;

    /**
     * This is a Date like createTime, so the same shared-reference rule applies to the getter and
     * the setter.
     */
    @SerializedName("signTime")
    private Date signTime = null;

    /**
     * Status codes are strings such as "5" for signed or "6" for paid. Compare them by equality,
     * never by string order, since "10" sorts before "2" as text.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * No code here links totalAmount, realAmount and unpaidAmount. Each one is set on its own, so
     * any sum or difference among them is the caller's responsibility.
     */
    @SerializedName("totalAmount")
    private BigDecimal totalAmount = null;

    /**
     * The type code defaults to "" rather than null. That empty value matches none of the
     * documented codes, which run from "1" to "30".
     */
    @SerializedName("type")
    private String type = "";

    @SerializedName("unpaidAmount")
    private BigDecimal unpaidAmount = null;

    @SerializedName("updateBy")
    private String updateBy = null;

    @SerializedName("updateTime")
    private Date updateTime = null;

    @SerializedName("userInfoStatus")
    private String userInfoStatus = null;

    /**
     * This is a boxed Integer, so it can be null. Unboxing it into an int while it is null, for
     * example in arithmetic, throws NullPointerException.
     */
    @SerializedName("version")
    private Integer version = null;

    /**
     *  生产医院类型
     */
    @SerializedName("birthHospitalType")
    private String birthHospitalType = null;

    /**
     *  是否显示按钮
     */
    @SerializedName("displayButton")
    private boolean displayButton = true;
    /**
     *  是否显示按钮-补签多份
     */
    @SerializedName("displayMultiRoomButton")
    private boolean displayMultiRoomButton = true;
    /**
     *   补签多份状态·0-未发起补签多份·1-已发起补签多份·2-补签多份已签字·3-补签多份已支付
     */
    @SerializedName("multiRoomStatus")
    private String multiRoomStatus = null;
    /**
     *   待补签份数
     */
    @SerializedName("pendingSignatureCount")
    private String pendingSignatureCount = null;
    /**
     * 打印多签
     */
    @SerializedName("includeMultiRoom")
    private boolean includeMultiRoom = false;
    /**
     *   免疫健康征询答案
     */
    @SerializedName("healthAnswer")
    private String healthAnswer = null;

    // 免疫-补采状态
    @SerializedName("reCollectStatus")
    private String reCollectStatus = null;
    /**
     * 协议条码
     */
    @SerializedName("agreementCode")
    private String agreementCode = "";

    /**
     * Unlike the other booleans, this one has no swagger getter. Its accessor pair, isSelect() and
     * setSelect(), follows the JavaBeans pattern for a property named "select", while Gson still
     * uses the field and its JSON key "isSelect".
     */
    @SerializedName("isSelect")
    private boolean isSelect = false;

    /**
     * 协议条码
     **/
    @ApiModelProperty(value = "协议条码")
    public String getAgreementCode() {
        // Returns the empty string on a fresh instance because of the field initializer, and
        // returns null only after setAgreementCode(null).
        return agreementCode;
    }

    @ApiModelProperty(value = "审核人")
    public String getApplyBy() {
        // Like every getter below, this returns the field directly without any defaulting or
        // formatting.
        return applyBy;
    }

    @ApiModelProperty(value = "审核时间")
    public String getApplyTime() {
        return applyTime;
    }

    @ApiModelProperty(value = "胎儿数量(1：单胎 2：双胎 3：三胎 4：四胎)")
    public String getBabyNumber() {
        return babyNumber;
    }

    @ApiModelProperty(value = "退款银行卡有无(0:无 1：有)")
    public String getBackBankCardStatus() {
        return backBankCardStatus;
    }

    @ApiModelProperty(value = "开户行")
    public String getBankAddress() {
        return bankAddress;
    }

    @ApiModelProperty(value = "银行名称")
    public String getBankName() {
        return bankName;
    }

    @ApiModelProperty(value = "银行卡号")
    public String getBankNum() {
        return bankNum;
    }

    @ApiModelProperty(value = "持卡人姓名")
    public String getBankPersonName() {
        return bankPersonName;
    }

    @ApiModelProperty(value = "条码信息有无(0:无 1：有)")
    public String getBarCodeStatus() {
        // Returns the presence flag as stored. A missing value comes back as null, not "0".
        return barCodeStatus;
    }

    @ApiModelProperty(value = "生产医院编码")
    public String getBirthHospitalCode() {
        return birthHospitalCode;
    }

    @ApiModelProperty(value = "生产医院名称")
    public String getBirthHospitalName() {
        return birthHospitalName;
    }

    @ApiModelProperty(value = "生产医院类型")
    public String getBirthHospitalType() {
        return birthHospitalType;
    }

    @ApiModelProperty(value = "前端校验用身份证号码")
    public String getCheckIdCardNum() {
        return checkIdCardNum;
    }

    @ApiModelProperty(value = "前端校验用手机号码")
    public String getCheckMobile() {
        return checkMobile;
    }

    @ApiModelProperty(value = "知情同意书有无(0:无 1：有)")
    public String getConsentStatus() {
        return consentStatus;
    }

    @ApiModelProperty(value = "合同日期(普通合同->签字时存入当前日期，续签合同及其他同步合同->此字段需要erp传输过来)")
    public String getContractDate() {
        return contractDate;
    }

    @ApiModelProperty(value = "创建人")
    public String getCreateBy() {
        return createBy;
    }

    @ApiModelProperty(value = "创建时间")
    public Date getCreateTime() {
        // Returns the stored Date reference itself, so callers that need an independent value
        // should copy it.
        return createTime;
    }

    @ApiModelProperty(value = "是否已删除 (0:未删除  1:删除)")
    public String getDeleted() {
        return deleted;
    }

    /**
     * The return type is a boxed Boolean, but it is autoboxed from a primitive field, so it is
     * never null. A fresh instance returns true.
     */
    @ApiModelProperty(value = "是否显示按钮")
    public Boolean getDisplayButton() {
        return displayButton;
    }

    @ApiModelProperty(value = "是否显示按钮-补签多份")
    public Boolean getDisplayMultiRoomButton() {
        // This is autoboxed from a primitive that starts as true, so it is never null.
        return displayMultiRoomButton;
    }

    @ApiModelProperty(value = "预产期年月日")
    public String getExpectedDateOfChildbirth() {
        return expectedDateOfChildbirth;
    }

    @ApiModelProperty(value = "家庭id")
    public String getFamilyId() {
        return familyId;
    }

    @ApiModelProperty(value = "礼品有无 (0:无 1：有)")
    public String getGiftStatus() {
        return giftStatus;
    }

    @ApiModelProperty(value = "免疫健康征询答案")
    public String getHealthAnswer() {
        return healthAnswer;
    }

    @ApiModelProperty(value = "主键")
    public String getId() {
        return id;
    }

    @ApiModelProperty(value = "身份证上传有无(0:无 1：有)")
    public String getIdCardStatus() {
        return idCardStatus;
    }

    @ApiModelProperty(value = "是否完成补签代扣 （0：否 1：是）")
    public String getIfFinishSuppSign() {
        // The value is text, so a check for completion means comparing with "1" through equals.
        return ifFinishSuppSign;
    }

    @ApiModelProperty(value = "true包含")
    public Boolean getIncludeMultiRoom() {
        // This is autoboxed from a primitive that starts as false, so it is never null and is
        // false unless it has been set.
        return includeMultiRoom;
    }

    @ApiModelProperty(value = "是否为解除合同 （0：否 1：是）")
    public String getIsRemoved() {
        return isRemoved;
    }

    @ApiModelProperty(value = "母亲身份证号码")
    public String getMotherIdCard() {
        return motherIdCard;
    }

    @ApiModelProperty(value = "母亲手机号码")
    public String getMotherMobile() {
        return motherMobile;
    }

    @ApiModelProperty(value = "母亲姓名")
    public String getMotherName() {
        return motherName;
    }

    @ApiModelProperty(value = "补签多份状态·0-未发起补签多份·1-已发起补签多份·2-补签多份已签字·3-补签多份已支付")
    public String getMultiRoomStatus() {
        // The stored code is expected to be "0" through "3", but nothing here restricts it to that
        // range.
        return multiRoomStatus;
    }

    @ApiModelProperty(value = "批注")
    public String getNotes() {
        return notes;
    }

    @ApiModelProperty(value = "甲方")
    public String getPartyA() {
        return partyA;
    }

    @ApiModelProperty(value = "甲方证件号(续签新增)")
    public String getPartyACardNum() {
        return partyACardNum;
    }

    @ApiModelProperty(value = "甲方证件类型(续签新增)")
    public String getPartyACardType() {
        return partyACardType;
    }

    @ApiModelProperty(value = "甲方手机号(续签新增)")
    public String getPartyAMobile() {
        return partyAMobile;
    }

    @ApiModelProperty(value = "甲方姓名(续签新增)")
    public String getPartyAName() {
        return partyAName;
    }

    @ApiModelProperty(value = "代扣银行卡上传有无(0:无 1：有)")
    public String getPayBankCardStatus() {
        return payBankCardStatus;
    }

    @ApiModelProperty(value = "支付有无(0:无 1：有)")
    public String getPaymentStatus() {
        return paymentStatus;
    }

    @ApiModelProperty(value = "待补签份数")
    public String getPendingSignatureCount() {
        // The count is stored as text. A caller that needs a number must parse it, and must handle
        // null and non-numeric input, because Integer.parseInt throws NumberFormatException on
        // both.
        return pendingSignatureCount;
    }

    @ApiModelProperty(value = "预产医院编码")
    public String getPreBirthHospitalCode() {
        return preBirthHospitalCode;
    }

    @ApiModelProperty(value = "预产医院名称")
    public String getPreBirthHospitalName() {
        return preBirthHospitalName;
    }

    @ApiModelProperty(value = "协议信息有无(0:无 1：有)")
    public String getProductStatus() {
        return productStatus;
    }

    @ApiModelProperty(value = "产品类型 1脐血 2脐带 3双存")
    public String getProductType() {
        // The product type is a string code. Checking for dual storage, for example, means
        // comparing with "3".
        return productType;
    }

    @ApiModelProperty(value = "是否为纸质协议(1电子协议 2纸质协议) 2021年5月21日")
    public String getProtocolSource() {
        return protocolSource;
    }

    @ApiModelProperty(value = "免疫- 补采状态 2(0:初始值、1:无需补采、2:需要补采、3:已预约补采、4:补采完成)")
    public String getReCollectStatus() {
        return reCollectStatus;
    }

    @ApiModelProperty(value = "实际金额")
    public BigDecimal getRealAmount() {
        // Returns the stored BigDecimal, which is immutable, so sharing the reference cannot alter
        // this record.
        return realAmount;
    }

    @ApiModelProperty(value = "合同关联ID，用于续签补充协议")
    public String getRefContractId() {
        return refContractId;
    }

    @ApiModelProperty(value = "销售人员编码")
    public String getSalesmanCode() {
        return salesmanCode;
    }

    @ApiModelProperty(value = "销售人员名称")
    public String getSalesmanName() {
        return salesmanName;
    }

    @ApiModelProperty(value = "销售人员电话")
    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    @ApiModelProperty(value = "签名来源")
    public String getSignFrom() {
        return signFrom;
    }

    @ApiModelProperty(value = "签约医院编码")
    public String getSignHospitalCode() {
        return signHospitalCode;
    }

    @ApiModelProperty(value = "签约医院名称")
    public String getSignHospitalName() {
        return signHospitalName;
    }

    @ApiModelProperty(value = "签名有无(0:无 1：有)")
    public String getSignStatus() {
        return signStatus;
    }

    @ApiModelProperty(value = "签名时间")
    public Date getSignTime() {
        return signTime;
    }

    @ApiModelProperty(value = "协议状态 10：待续约 1：待完善 2：已审核 3：变更中 4：已变更 5：已签约 6：已付款  7：已采集（已查血） 8：已取血 9：已到库  11:检测完结  15:已预约")
    public String getStatus() {
        // Returns the raw status code string. Mapping it to a label is left to the caller.
        return status;
    }

    @ApiModelProperty(value = "合同总额")
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    @ApiModelProperty(value = "协议类型 （协议类型 （12：自体 1：公库 2：签约未采集解除 3：制备前废弃解除 4：制备后废弃解除 5：冻存后废弃解除 6：继续冻存协议 7：公转自 8：自转公 9：续签协议 10：公库废弃 11：未采集采集不成功  13:未检测主动放弃  14：续签解除  15：续签合同超过15天自动解除 16: 纸质协议 17：续签补充协议 20：制备前废弃解除  21：甲方主动放弃解除 22、续存公库 25、成人免疫 26-采集前放弃、27-取血前放弃、28-取血后放弃、29-细胞数量不足、30-健康情况不满足")
    public String getType() {
        // Returns "" for a fresh instance, which lets callers tell an unset type apart from a null
        // that was set explicitly.
        return type;
    }

    @ApiModelProperty(value = "未支付金额")
    public BigDecimal getUnpaidAmount() {
        return unpaidAmount;
    }

    @ApiModelProperty(value = "更新人")
    public String getUpdateBy() {
        return updateBy;
    }

    @ApiModelProperty(value = "更新时间")
    public Date getUpdateTime() {
        return updateTime;
    }

    @ApiModelProperty(value = "基本信息有无(0:无 1：有)")
    public String getUserInfoStatus() {
        return userInfoStatus;
    }

    @ApiModelProperty(value = "版本")
    public Integer getVersion() {
        // May return null, so callers should null-check it before unboxing.
        return version;
    }

    public boolean isSelect() {
        // This uses the JavaBeans is-prefix form for the primitive field, so bean tools see a
        // property named "select", not "isSelect".
        return isSelect;
    }

    public void setAgreementCode(String agreementCode) {
        // Like every setter below, this assigns the argument as given. Null and empty strings are
        // accepted and replace any default.
        this.agreementCode = agreementCode;
    }

    public void setApplyBy(String applyBy) {
        this.applyBy = applyBy;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBabyNumber(String babyNumber) {
        this.babyNumber = babyNumber;
    }

    public void setBackBankCardStatus(String backBankCardStatus) {
        this.backBankCardStatus = backBankCardStatus;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankPersonName(String bankPersonName) {
        this.bankPersonName = bankPersonName;
    }

    public void setBarCodeStatus(String barCodeStatus) {
        this.barCodeStatus = barCodeStatus;
    }

    public void setBirthHospitalCode(String birthHospitalCode) {
        this.birthHospitalCode = birthHospitalCode;
    }

    public void setBirthHospitalName(String birthHospitalName) {
        this.birthHospitalName = birthHospitalName;
    }

    /**
     * Stores any string given, with no check against a fixed set of hospital types.
     */
    public void setBirthHospitalType(String birthHospitalType) { this.birthHospitalType = birthHospitalType; }

    public void setCheckIdCardNum(String checkIdCardNum) {
        this.checkIdCardNum = checkIdCardNum;
    }

    public void setCheckMobile(String checkMobile) {
        this.checkMobile = checkMobile;
    }

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setContractDate(String contractDate) { this.contractDate = contractDate; }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        // Keeps the caller's Date object, not a copy. Later changes the caller makes to that
        // object are visible through getCreateTime.
        this.createTime = createTime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Takes a boxed Boolean but stores it into a primitive. Auto-unboxing a null argument throws
     * NullPointerException before the assignment, so the previous value stays.
     */
    public void setDisplayButton(Boolean b) {     this.displayButton = b;  }

    /**
     * The parameter is boxed and the field is primitive, so passing null throws
     * NullPointerException and leaves the old value unchanged.
     */
    public void setDisplayMultiRoomButton(Boolean b) {     this.displayMultiRoomButton = b;  }

    public void setExpectedDateOfChildbirth(String expectedDateOfChildbirth) {
        this.expectedDateOfChildbirth = expectedDateOfChildbirth;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setGiftStatus(String giftStatus) {
        this.giftStatus = giftStatus;
    }

    public void setHealthAnswer(String healthAnswer) { this.healthAnswer = healthAnswer; }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public void setIfFinishSuppSign(String ifFinishSuppSign) {
        this.ifFinishSuppSign = ifFinishSuppSign;
    }

    /**
     * Unboxes its argument into the primitive field, so null is rejected with
     * NullPointerException.
     */
    public void setIncludeMultiRoom(Boolean b) {     this.includeMultiRoom = b;  }

    public void setIsRemoved(String isRemoved) {
        this.isRemoved = isRemoved;
    }

    public void setMotherIdCard(String motherIdCard) {
        this.motherIdCard = motherIdCard;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setMultiRoomStatus(String multiRoomStatus) { this.multiRoomStatus = multiRoomStatus; }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPartyACardNum(String partyACardNum) {
        // Overwrites the "" default. Passing null here makes the getter return null from then on.
        this.partyACardNum = partyACardNum;
    }

    public void setPartyACardType(String partyACardType) {
        this.partyACardType = partyACardType;
    }

    public void setPartyAMobile(String partyAMobile) {
        this.partyAMobile = partyAMobile;
    }

    public void setPartyAName(String partyAName) {
        this.partyAName = partyAName;
    }

    public void setPayBankCardStatus(String payBankCardStatus) {
        this.payBankCardStatus = payBankCardStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Accepts any text, so a value such as "two" is stored and fails only when a caller later
     * parses it.
     */
    public void setPendingSignatureCount(String pendingSignatureCount) { this.pendingSignatureCount = pendingSignatureCount; }

    public void setPreBirthHospitalCode(String preBirthHospitalCode) {
        this.preBirthHospitalCode = preBirthHospitalCode;
    }

    public void setPreBirthHospitalName(String preBirthHospitalName) {
        this.preBirthHospitalName = preBirthHospitalName;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProtocolSource(String protocolSource) { this.protocolSource = protocolSource; }

    public void setReCollectStatus(String reCollectStatus) { this.reCollectStatus = reCollectStatus; }

    public void setRealAmount(BigDecimal realAmount) {
        // Stores the BigDecimal reference. Because BigDecimal is immutable, sharing that reference
        // with the caller is harmless.
        this.realAmount = realAmount;
    }

    public void setRefContractId(String refContractId) {
        this.refContractId = refContractId;
    }

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setSelect(boolean isSelect) {
        // Takes a primitive boolean, so unlike the display setters it cannot receive null.
        this.isSelect = isSelect;
    }

    public void setSignFrom(String signFrom) {
        this.signFrom = signFrom;
    }

    public void setSignHospitalCode(String signHospitalCode) {
        this.signHospitalCode = signHospitalCode;
    }

    public void setSignHospitalName(String signHospitalName) {
        this.signHospitalName = signHospitalName;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignTime(Date signTime) {
        // Stores the caller's Date reference directly, so later changes to it by the caller show
        // up in this record.
        this.signTime = signTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        // Replaces the "" default. Null is accepted and is then returned by getType.
        this.type = type;
    }

    public void setUnpaidAmount(BigDecimal unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserInfoStatus(String userInfoStatus) {
        this.userInfoStatus = userInfoStatus;
    }

    public void setVersion(Integer version) {
        // Null is accepted and clears the version, which getVersion then returns as null.
        this.version = version;
    }


}
